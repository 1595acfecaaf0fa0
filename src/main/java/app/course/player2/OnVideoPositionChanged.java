/*
 * Player event carrying the new video position as a float, compared, hashed and printed by that
 * value alone.
 */
package app.course.player2;

public final class OnVideoPositionChanged implements PlayerEvent {
    public final float position;

    public OnVideoPositionChanged(float position) {
        this.position = position;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OnVideoPositionChanged)) {
            return false;
        }
        OnVideoPositionChanged onVideoPositionChanged = (OnVideoPositionChanged)object;
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f,
        // which keeps equals consistent with Float.hashCode.
        return Float.compare(this.position, onVideoPositionChanged.position) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.position);
    }

    @Override
    public final String toString() {
        return "OnVideoPositionChanged(position=" + this.position + ")";
    }
}
