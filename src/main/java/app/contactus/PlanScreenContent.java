/*
 * Composable body for the contact screen. When layoutState reports an error, it shows a full-size
 * retry screen whose retry sends ContactUsAction.Done to actions. Otherwise it shows the WebView
 * driven by uiState and the navigator in colors, with a remembered FileChooserChromeClient built
 * from onOpen and onClose. Each branch keeps its remembered values in its own replace group.
 */
package app.contactus;

import app.ui.ReferenceCallback;

import app.compose.ScreenCallbacks;

import app.contactus2.ContactUsAction;
import app.contactus2.ContactUsState;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import app.ui6.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.google.accompanist.web.WebViewKt;
import com.google.accompanist.web.WebViewNavigator;
import com.google.accompanist.web.WebViewState;

public final class PlanScreenContent
implements Function2 {
    public final ContactUsState layoutState;
    public final ReferenceCallback actions;
    public final Modifier modifier;
    public final WebViewState uiState;
    public final WebViewNavigator colors;
    /**
     * These stay as State objects so the chrome client reads the newest functions when a chooser
     * opens, not the ones present when it was built.
     */
    public final State onOpen;
    public final State onClose;

    public PlanScreenContent(ContactUsState contactUsState, ReferenceCallback reference2, Modifier modifier, WebViewState webState, WebViewNavigator navigator, State openState, State closeState) {
        this.layoutState = contactUsState;
        this.actions = reference2;
        this.modifier = modifier;
        this.uiState = webState;
        this.colors = navigator;
        this.onOpen = openState;
        this.onClose = closeState;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The whole body is skipped only when the mask ANDed with 0xB is exactly 2 and the
        // composer is skipping; a mask of 3 gives 3 and runs the body.
        Composer composer = (Composer)object;
        ComposerImpl impl;
        // Skip recomposition when nothing changed
        if ((((Number)object2).intValue() & 0xB) == 2 && (impl = (ComposerImpl)composer).getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            boolean error = this.layoutState.getError();
            // Both branches compare remembered slots to this marker to tell a first composition
            // from a later one.
            Object empty = Composer.Companion.getEmpty();
            if (error) {
                ComposerImpl impl2 = (ComposerImpl)composer;
                // The error and content groups use different keys, so switching branch drops the
                // other branch's remembered values.
                impl2.startReplaceGroup(762920930);
                // The error branch starts from Modifier.Companion, not this.modifier, so the caller's modifier
                // does not reach it.
                Modifier fillModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                impl2.startReplaceGroup(-529575777);
                ReferenceCallback callback = this.actions;
                // The retry runner is rebuilt only when the callback instance changes or the slot
                // still holds the empty marker.
                boolean bl = impl2.changed(callback);
                Object object5 = impl2.rememberedValue();
                if (bl || object5 == empty) {
                    object5 = (Function0<Unit>) () -> {
                        callback.invoke(ContactUsAction.Done.INSTANCE);
                        return Unit.INSTANCE;
                    };
                    impl2.updateRememberedValue(object5);
                }
                Function0 onRetry = (Function0)object5;
                // Each startReplaceGroup call here is paired with an endReplaceGroup. Keep them balanced when adding
                // branches.
                impl2.endReplaceGroup();
                UiHelpers.INSTANCE.RetryErrorScreen(fillModifier, onRetry, impl2, 6, 0);
                impl2.endReplaceGroup();
            } else {
                ComposerImpl impl2 = (ComposerImpl)composer;
                impl2.startReplaceGroup(763125158);
                impl2.startReplaceGroup(-529561118);
                Object object6 = impl2.rememberedValue();
                // There is no change key here: the client is built the first time the slot is
                // empty and reused on every later recomposition.
                if (object6 == empty) {
                    object6 = new FileChooserChromeClient(this.onOpen, this.onClose);
                    impl2.updateRememberedValue(object6);
                }
                FileChooserChromeClient chromeClient = (FileChooserChromeClient)object6;
                impl2.endReplaceGroup();
                // The content branch applies the caller's modifier before filling the size.
                Modifier fillModifier = SizeKt.fillMaxSize(this.modifier, 1.0f);
                impl2.startReplaceGroup(-529567539);
                Object object7 = impl2.rememberedValue();
                if (object7 == empty) {
                    // ScreenCallbacks(12) is likewise built once and reused; it is handed to
                    // WebView as its function argument.
                    object7 = new ScreenCallbacks(12);
                    impl2.updateRememberedValue(object7);
                }
                Function1 function = (Function1)object7;
                impl2.endReplaceGroup();
                // The remembered chrome client is passed so file-chooser requests from the page
                // reach onOpen and onClose.
                WebViewKt.WebView(this.uiState, fillModifier, false, this.colors, function, null, null, chromeClient, null, impl2, 12607872, 352);
                impl2.endReplaceGroup();
            }
        }
        return Unit.INSTANCE;
    }
}
