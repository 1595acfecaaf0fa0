package app.contactus;

import A.x_2;

import app.ui.ReferenceCallback;
import app.ui.ActionRunner;

import app.compose.ScreenCallbacks;

import app.contactus2.ContactUsState;

import Y.h0_2;
import Y.n_2;
import Y.o_2;
import Y.r0_2;

import androidx.compose.foundation.layout.r_2;

import app.ui6.y3_2;

import k0.m_2;
import k0.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.google.accompanist.web.WebViewKt;
import com.google.accompanist.web.WebViewNavigator;
import com.google.accompanist.web.WebViewState;

/**
 * Shows an error view with retry when layoutState.error is set, and the web view otherwise.
 */
public final class PlanScreenContent
implements Function2 {
    public final ContactUsState layoutState;
    public final ReferenceCallback actions;
    public final p_2 modifier;
    public final WebViewState uiState;
    public final WebViewNavigator colors;
    public final r0_2 onOpen;
    public final r0_2 onClose;

    public PlanScreenContent(ContactUsState contactUsState, ReferenceCallback reference2, p_2 modifier, WebViewState webState, WebViewNavigator navigator, r0_2 openState, r0_2 closeState) {
        this.layoutState = contactUsState;
        this.actions = reference2;
        this.modifier = modifier;
        this.uiState = webState;
        this.colors = navigator;
        this.onOpen = openState;
        this.onClose = closeState;
    }

    @Override
    public final Object g(Object object, Object object2) {
        o_2 composer = (o_2)object;
        Y.p_2 impl;
        // Skip recomposition when nothing changed
        if ((((Number)object2).intValue() & 0xB) == 2 && (impl = (Y.p_2)composer).F()) {
            impl.T();
        } else {
            boolean error = this.layoutState.error;
            h0_2 empty = n_2.a;
            if (error) {
                Y.p_2 impl2 = (Y.p_2)composer;
                impl2.Z(762920930);
                // The error branch starts from m_2.a, not this.modifier, so the caller's modifier
                // does not reach it.
                p_2 fillModifier = r_2.d(m_2.a, 1.0f);
                impl2.Z(-529575777);
                ReferenceCallback callback = this.actions;
                // The retry runner is rebuilt only when the callback instance changes or the slot
                // still holds n_2.a.
                boolean bl = impl2.h(callback);
                Object object5 = impl2.P();
                if (bl || object5 == empty) {
                    object5 = new ActionRunner(callback, 5);
                    impl2.j0(object5);
                }
                Function0 onRetry = (Function0)object5;
                // Each Z call here is paired with a t(false). Keep them balanced when adding
                // branches.
                impl2.t(false);
                y3_2.b(fillModifier, onRetry, impl2, 6, 0);
                impl2.t(false);
            } else {
                Y.p_2 impl2 = (Y.p_2)composer;
                // Created once and never rebuilt. It still sees new handlers, because it reads
                // onOpen and onClose at call time.
                Object object6 = x_2.e(763125158, -529561118, impl2);
                if (object6 == empty) {
                    object6 = new FileChooserChromeClient(this.onOpen, this.onClose);
                    impl2.j0(object6);
                }
                FileChooserChromeClient chromeClient = (FileChooserChromeClient)object6;
                impl2.t(false);
                p_2 fillModifier = r_2.d(this.modifier, 1.0f);
                impl2.Z(-529567539);
                Object object7 = impl2.P();
                if (object7 == empty) {
                    // Remembered with no keys, so the same ScreenCallbacks(12) instance is reused
                    // on every recomposition.
                    object7 = new ScreenCallbacks(12);
                    impl2.j0(object7);
                }
                Function1 function = (Function1)object7;
                impl2.t(false);
                // The chrome client and the remembered callbacks are handed over together with the
                // caller's modifier.
                WebViewKt.WebView(this.uiState, fillModifier, false, this.colors, function, null, null, chromeClient, null, impl2, 12607872, 352);
                impl2.t(false);
            }
        }
        return Unit.INSTANCE;
    }
}
