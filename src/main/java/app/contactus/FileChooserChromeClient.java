package app.contactus;

import app.contactus2.OnWebFileChooserCancel;

import Y.r0_2;

import android.webkit.ValueCallback;
import com.google.accompanist.web.AccompanistWebChromeClient;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import kotlin.jvm.functions.Function1;

public final class FileChooserChromeClient
extends AccompanistWebChromeClient {
    public final r0_2 onFileChooser;
    public final r0_2 onDismiss;

    public FileChooserChromeClient(r0_2 fileChooserState, r0_2 dismissState) {
        super();
        this.onFileChooser = fileChooserState;
        this.onDismiss = dismissState;
    }

    /**
     * Passes the callback to the file-chooser handler, then sends a cancel event. Returning true
     * tells WebView that valueCallback will be answered later.
     */
    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        ((Function1)this.onFileChooser.getValue()).invoke((Object)valueCallback);
        ((Function1)this.onDismiss.getValue()).invoke(OnWebFileChooserCancel.instance);
        return true;
    }
}
