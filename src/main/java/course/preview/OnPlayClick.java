/*
 * Screen action for a play click that carries a lesson id. It is equal to another OnPlayClick
 * exactly when the ids match, and for id 7 toString gives OnPlayClick(lessonId=7).
 */
package course.preview;

public final class OnPlayClick implements ScreenAction {

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null argument fails this instanceof test, so equals returns false.
        if (!(other instanceof OnPlayClick)) {
            return false;
        }
        OnPlayClick that = (OnPlayClick) other;
        return lessonId == that.lessonId;
    }

    public final int hashCode() {
        return Integer.hashCode(lessonId);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("OnPlayClick(lessonId=");
        return sb.append(lessonId).append(")").toString();
    }

    public final int lessonId;

    public OnPlayClick(int lessonId) {
        super();
        this.lessonId = lessonId;

    }
}
