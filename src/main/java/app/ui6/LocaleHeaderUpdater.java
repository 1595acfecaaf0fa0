/*
 * Runnable that completes an event with report metadata and hands it to the context's sink. run
 * attaches the response handler to the event's builder, fills a ReportBuilder from the context,
 * the app version and the system locales, stores it on the event holder and only then sends the
 * event. System locale tags are cached in ReportContext.cachedLocales and reused while that field
 * is non-null.
 */
package app.ui6;

import android.content.res.Resources;
import android.os.LocaleList;

import app.config.LocaleTag;
import app.constants.Constants;
import app.os.LocaleCompat;
import app.os.LocaleListImpl;
import app.os.LocaleListWrapper;

import java.util.Locale;

public final class LocaleHeaderUpdater implements Runnable {
    public final EventRecord         event;
    public final ReportContext       owner;
    public final String              tag;
    public final ResponseHandler     callback;

    public LocaleHeaderUpdater(ReportContext ctx, EventRecord evt, ResponseHandler cb, String tag) {
        this.owner    = ctx;
        this.event    = evt;
        this.callback = cb;
        this.tag      = tag;
    }

    @Override
    public final void run() {
        ReportContext       ctx   = owner;
        EventRecord         evt   = event;
        ResponseHandler     cb    = callback;
        String              t     = tag;
        ctx.getClass();
        // The event must be an EventHolder whose builder is an EventBuilder, or these casts throw
        // ClassCastException.
        EventHolder h      = (EventHolder) evt;
        EventBuilder eb    = (EventBuilder) h.builder;
        eb.responseHandler = cb;
        AppInfo info       = eb.appInfo;
        // "NA" is used when there is no AppInfo or its version is null or empty.
        String  ver = "NA";
        if (info != null) {
            int sentinel = ReportConstants.DEFAULT;
            ver          = info.version;
            if (ver == null || ver.isEmpty()) ver = "NA";
        }
        ReportBuilder rb = new ReportBuilder();
        rb.packageName   = ctx.packageName;
        rb.versionCode   = ctx.versionCode;
        LanguageTagSet locs = null;
        // Locking on ReportContext.class makes runs that find the cache empty build it one at a
        // time; the first fills it and the rest reuse it.
        synchronized (ReportContext.class) {
            locs = ReportContext.cachedLocales;
            if (locs == null) {
                LocaleList ll = LocaleCompat.getLocales(Resources.getSystem().getConfiguration());
                LocaleListWrapper wrapper = new LocaleListWrapper(new LocaleListImpl(ll));
                LanguageTagBuilder b = new LanguageTagBuilder();
                int i = 0;
                while (i < wrapper.impl.list.size()) {
                    Locale l = wrapper.impl.list.get(i++);
                    LocaleTag tag2 = Constants.DEFAULT;
                    b.add(l.toLanguageTag());
                }
                b.closed = true;
                Object[]  arr  = b.tags;
                int       size = b.size;
                LocaleStub stub = LocaleStubs.INSTANCE;
                // An empty locale list maps to the shared LanguageTagSet.EMPTY rather than a new
                // set.
                if (size == 0) {
                    locs = LanguageTagSet.EMPTY;
                } else {
                    locs = new LanguageTagSet(arr, size);
                }
                ReportContext.cachedLocales = locs;
            }
        }
        rb.languages = locs;
        rb.debug = Boolean.TRUE;
        rb.versionName = ver;
        rb.messageId = t;
        // Uses the context's session id when present, otherwise the device id.
        rb.sessionId = ctx.sessionId.isPresent()
                ? (String) ctx.sessionId.get()
                : ctx.deviceInfo.getId();
        rb.eventType = 10;
        rb.flags = ctx.flags;
        h.report = rb;
        ctx.sink.send(evt);
    }
}
