/*
 * Maps a type to the d_2 handler registered for it; registering a type again replaces its handler
 * and drops the type from pendingRemoval.
 */
package app.ui6;

import R7.d_2;
import S7.a_2;

import java.util.HashMap;

public final class HandlerRegistry implements a_2 {
    public final HashMap handlers = new HashMap<>();
    public final HashMap pendingRemoval = new HashMap<>();
    public final FeedbackLinkA defaultConfig = FeedbackLinkA.DEFAULT;

    @Override
    public final a_2 a(Class type, d_2 handler) {
        handlers.put(type, handler);
        pendingRemoval.remove(type);

        return this;
    }
}
