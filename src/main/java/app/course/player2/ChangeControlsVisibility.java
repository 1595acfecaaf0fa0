/*
 * Player event that carries one boolean asking for the playback controls to be shown or hidden.
 * Equality, hashing and the printed form all depend on that flag alone, so two events with the
 * same flag are interchangeable.
 */
package app.course.player2;

public final class ChangeControlsVisibility implements PlayerEvent {
    public final boolean visible;

    public ChangeControlsVisibility(boolean visible) {
        this.visible = visible;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // The instanceof test also rejects null, so equals returns false rather than throwing.
        if (!(object instanceof ChangeControlsVisibility)) {
            return false;
        }
        ChangeControlsVisibility changeControlsVisibility = (ChangeControlsVisibility)object;
        return this.visible == changeControlsVisibility.visible;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.visible);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ChangeControlsVisibility(visible=");
        return stringBuilder.append(this.visible).append(")").toString();
    }
}
