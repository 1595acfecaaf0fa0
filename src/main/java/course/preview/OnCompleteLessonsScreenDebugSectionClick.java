/*
 * Screen action that carries a lesson count and has value semantics. Two instances are equal
 * exactly when their lessonsAmount values match, and hashCode agrees with that. For a count of 3,
 * toString prints OnCompleteLessonsScreenDebugSectionClick(lessonsAmount=3).
 */
package course.preview;

public final class OnCompleteLessonsScreenDebugSectionClick implements ScreenAction {

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof OnCompleteLessonsScreenDebugSectionClick)) {
            return false;
        }
        OnCompleteLessonsScreenDebugSectionClick that = (OnCompleteLessonsScreenDebugSectionClick) other;
        return lessonsAmount == that.lessonsAmount;
    }

    public final int hashCode() {
        return Integer.hashCode(lessonsAmount);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("OnCompleteLessonsScreenDebugSectionClick(lessonsAmount=");
        return sb.append(lessonsAmount).append(")").toString();
    }

    public final int lessonsAmount;

    public OnCompleteLessonsScreenDebugSectionClick(int lessonsAmount) {
        super();
        this.lessonsAmount = lessonsAmount;
    }

}
