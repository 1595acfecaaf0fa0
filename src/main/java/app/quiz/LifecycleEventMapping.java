/*
 * Lookup table built once at class load that gives Lifecycle.Event.ON_STOP the case number 1.
 * Every other event ordinal stays 0, and a missing constant is caught.
 */
package app.quiz;

import androidx.lifecycle.Lifecycle;

// Ordinal lookup table for switches over lifecycle events
public abstract class LifecycleEventMapping {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    public LifecycleEventMapping() {
    }

    static {
        int[] events = new int[Lifecycle.Event.values().length];
        try {
            events[Lifecycle.Event.ON_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = events;
    }
}
