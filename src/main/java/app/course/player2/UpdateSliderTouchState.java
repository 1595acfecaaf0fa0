/*
 * Player event recording whether the position slider is currently touched. Equality and hashing
 * use only isTouched, and toString prints, for example, UpdateSliderTouchState(isTouched=true).
 */
package app.course.player2;

public final class UpdateSliderTouchState implements PlayerEvent {
    public final boolean isTouched;

    public UpdateSliderTouchState(boolean isTouched) {
        this.isTouched = isTouched;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Null and objects of other event types fail this test, so equals returns false for them.
        if (!(object instanceof UpdateSliderTouchState)) {
            return false;
        }
        UpdateSliderTouchState updateSliderTouchState = (UpdateSliderTouchState)object;
        return this.isTouched == updateSliderTouchState.isTouched;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isTouched);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("UpdateSliderTouchState(isTouched=");
        return stringBuilder.append(this.isTouched).append(")").toString();
    }
}
