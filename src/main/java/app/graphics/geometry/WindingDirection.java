/*
 * Two path winding directions: CounterClockwise has ordinal 0 and Clockwise has ordinal 1.
 */
package app.graphics.geometry;

public enum WindingDirection {
    CounterClockwise,
    Clockwise;

    private WindingDirection() {
    }


}
