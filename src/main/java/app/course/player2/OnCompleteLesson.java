/*
 * Player event reporting that the lesson at a given playlist index has completed. Equality,
 * hashing and text all follow that single int, so two events with the same index are equal.
 */
package app.course.player2;

public final class OnCompleteLesson implements PlayerEvent {
    public final int playlistIndex;

    /**
     * No range check is made, so any int, including a negative one, is stored and compared as
     * given.
     */
    public OnCompleteLesson(int playlistIndex) {
        this.playlistIndex = playlistIndex;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OnCompleteLesson)) {
            return false;
        }
        OnCompleteLesson onCompleteLesson = (OnCompleteLesson)object;
        return this.playlistIndex == onCompleteLesson.playlistIndex;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.playlistIndex);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("OnCompleteLesson(playlistIndex=");
        return stringBuilder.append(this.playlistIndex).append(")").toString();
    }
}
