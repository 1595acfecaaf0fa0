/*
 * Player event that wraps one boolean flag. Its equals, hashCode and toString all derive from that
 * flag, so events with equal flags are equal, and an event prints as
 * TryClosePlayerScreen(shouldClosePlayer=true) or TryClosePlayerScreen(shouldClosePlayer=false).
 */
package app.course.player2;

public final class TryClosePlayerScreen implements PlayerEvent {
    public final boolean shouldClosePlayer;

    public TryClosePlayerScreen(boolean shouldClosePlayer) {
        this.shouldClosePlayer = shouldClosePlayer;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Null and objects of other types fail this test, so equals returns false without
        // throwing.
        if (!(object instanceof TryClosePlayerScreen)) {
            return false;
        }
        TryClosePlayerScreen tryClosePlayerScreen = (TryClosePlayerScreen)object;
        return this.shouldClosePlayer == tryClosePlayerScreen.shouldClosePlayer;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.shouldClosePlayer);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("TryClosePlayerScreen(shouldClosePlayer=");
        return stringBuilder.append(this.shouldClosePlayer).append(")").toString();
    }
}
