/*
 * Player event with one visibility flag that is equal, hashed and printed by that flag alone.
 */
package app.course.player2;

public final class SetControlsVisibility implements PlayerEvent {
    public final boolean visible;

    public SetControlsVisibility(boolean visible) {
        this.visible = visible;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // The check is against this exact type, so a ChangeControlsVisibility holding the same
        // flag is still not equal to this event. The check also returns false for null.
        if (!(object instanceof SetControlsVisibility)) {
            return false;
        }
        SetControlsVisibility setControlsVisibility = (SetControlsVisibility)object;
        return this.visible == setControlsVisibility.visible;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.visible);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("SetControlsVisibility(visible=");
        return stringBuilder.append(this.visible).append(")").toString();
    }
}
