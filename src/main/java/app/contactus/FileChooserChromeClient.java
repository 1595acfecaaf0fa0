/*
 * Chrome client that answers a page's file-chooser request by passing its ValueCallback to the
 * function held in onFileChooser, then passing OnWebFileChooserCancel.instance to the function
 * held in onDismiss.
 */
package app.contactus;

import app.contactus2.OnWebFileChooserCancel;

import androidx.compose.runtime.State;

import android.webkit.ValueCallback;
import com.google.accompanist.web.AccompanistWebChromeClient;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import kotlin.jvm.functions.Function1;

public final class FileChooserChromeClient
extends AccompanistWebChromeClient {
    public final State onFileChooser;
    public final State onDismiss;

    public FileChooserChromeClient(State fileChooserState, State dismissState) {
        super();
        this.onFileChooser = fileChooserState;
        this.onDismiss = dismissState;
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        ((Function1)this.onFileChooser.getValue()).invoke((Object)valueCallback);
        ((Function1)this.onDismiss.getValue()).invoke(OnWebFileChooserCancel.instance);
        // Returning true tells WebView the request is handled here, so the callback must later be
        // answered by whoever received it.
        return true;
    }
}
