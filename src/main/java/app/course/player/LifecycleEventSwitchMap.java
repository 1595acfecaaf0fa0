/*
 * Maps Lifecycle.Event ordinals to small case numbers so a switch can branch on them. ON_PAUSE
 * maps to 1, ON_RESUME to 2, and all other events read 0.
 */
package app.course.player;

public abstract class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$u_2$a_2;

    static {
        int[] ordinals = new int[androidx.lifecycle.Lifecycle.Event.values().length];
        try {
            ordinals[androidx.lifecycle.Lifecycle.Event.ON_PAUSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[androidx.lifecycle.Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$u_2$a_2 = ordinals;
    }
}
