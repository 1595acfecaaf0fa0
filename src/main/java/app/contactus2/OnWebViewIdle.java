package app.contactus2;

/**
 * Event sent when the current request of the web view has an error.
 */
public final class OnWebViewIdle implements WebViewEvent {
    public static final OnWebViewIdle instance = new OnWebViewIdle();

    private OnWebViewIdle() {
    }

    @Override
    public final String toString() {
        return "OnWebViewIdle";
    }
}
