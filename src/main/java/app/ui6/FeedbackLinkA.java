package app.ui6;

import R7.d_2;

/** The fallback encoder of {@link HandlerRegistry}: a type with no registered encoder fails. */
public final class FeedbackLinkA implements d_2 {
    public static final FeedbackLinkA DEFAULT = new FeedbackLinkA();

    @Override
    public void a(Object value, Object ctx) {
        throw new IllegalArgumentException("Couldn't find encoder for type "
                + (value == null ? "null" : value.getClass().getCanonicalName()));
    }
}
