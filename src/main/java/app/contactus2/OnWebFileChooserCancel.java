package app.contactus2;

/**
 * Event sent when the web page opens its file chooser (after the chooser callback has been handed
 * over); the contact-us view model answers it by opening the system file picker.
 */
public final class OnWebFileChooserCancel implements WebViewEvent {
    public static final OnWebFileChooserCancel instance = new OnWebFileChooserCancel();

    private OnWebFileChooserCancel() {
    }

    @Override
    public final String toString() {
        return "OnWebFileChooserCancel";
    }
}
