/*
 * Fans each event out to its listeners in list order; the list gets one LoggingListener only when
 * the config reports enabled, otherwise events go nowhere.
 */
package app.ui6;

import android.content.Context;

import java.util.ArrayList;

public final class CompositeLogger implements EventListener {
    public final ArrayList listeners;

    public CompositeLogger(Context ctx, ConfigSnapshot cfg) {
        listeners = new ArrayList();
        if (cfg.isEnabled()) {
            listeners.add(new LoggingListener(ctx, cfg));
        }
    }

    @Override
    public final void onEvent(EventRecord event) {
        for (EventListener l : (ArrayList<EventListener>) listeners) {
            l.onEvent(event);
        }
    }
}
