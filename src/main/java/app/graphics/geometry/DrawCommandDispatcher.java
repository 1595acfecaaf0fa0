/*
 * Adds an outline's shape to a path according to its concrete type: a rect, a rounded rect or a
 * whole path.
 */
package app.graphics.geometry;

public abstract class DrawCommandDispatcher {

    public static final void dispatch(Modifiers path, Outline2 outline) {
        if (outline instanceof Outline2.OutlineRect) {
            Path2.addRect(path, ((Outline2.OutlineRect) outline).rect);
        } else if (outline instanceof Outline2.OutlineRounded) {
            Path2.addRoundRect(path, ((Outline2.OutlineRounded) outline).roundRect);
        } else {
            // Any other outline throws lj.p_2, including null, since instanceof fails on it.
            if (!(outline instanceof Outline2.OutlinePath)) {
                throw new lj.p_2();
            }

            Path2.addPath(path, ((Outline2.OutlinePath) outline).path);
        }
    }
}
