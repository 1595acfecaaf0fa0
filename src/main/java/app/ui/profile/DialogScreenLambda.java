/*
 * Composable that lays out the personal details screen. It may build a text action, reads the
 * email field state and snackbar host from composition locals, wraps the action in a title lambda
 * and the form in a DialogBodyLambda, and hands both to ContentPanel with the loading flag from
 * $dialogState.
 */
package app.ui.profile;

import platform.CompositionLocals;
import platform.EmailFieldState;

import androidx.compose.runtime.Composer;
import composer.ComposerEmpty;
import androidx.compose.runtime.ComposerImpl;
import composer.EmptyMarker;
import composer.MutableState2;

import account.PersonalDetailsState;

import app.events.EventInvoker;
import app.focus2.SnackbarHost;
import app.progress.IconContentLambda;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.internal.ComposableLambda;
import app.runtime.ComposableLambdas;
import app.ui.strings.ResourceString;
import app.ui.strings.UiText;
import app.ui6.DialogComposablesKt;
import app.ui6.UiComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogScreenLambda implements Function2 {
    public final PersonalDetailsState $dialogState;
    public final Function1 $onDismiss;
    public final MutableState2 $onSelect;
    public final CoroutineScope $scope;
    public final androidx.compose.material.h_2 $colors;
    public final MutableState2 $onClose;

    public DialogScreenLambda(PersonalDetailsState personalDetailsState, Function1 function1, MutableState2 mutableState2, CoroutineScope coroutineScope, androidx.compose.material.h_2 colors, MutableState2 mutableState22) {
        this.$dialogState = personalDetailsState;
        this.$onDismiss = function1;
        this.$onSelect = mutableState2;
        this.$scope = coroutineScope;
        this.$colors = colors;
        this.$onClose = mutableState22;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) != 2 || !((ComposerImpl) composer).F()) {
            ComposerImpl impl = (ComposerImpl) composer;
            impl.Z(1622010373);
            // Stays null when hasChanges is false, and IconContentLambda then receives null
            // instead of an action.
            ComposableLambda composableLambda = null;
            // A discard action is only offered while there are unsaved changes
            if (this.$dialogState.hasChanges) {
                UiText.Companion.getClass();
                // The label comes from a string resource resolved against the current composer.
                String str = new ResourceString(2131886153).asString(impl, 0);
                impl.Z(1622014080);
                boolean aBoolean = impl.h(this.$onDismiss);
                Object remembered = impl.P();
                EmptyMarker empty = ComposerEmpty.EMPTY;
                // The EventInvoker wrapping $onDismiss is rebuilt only when impl.h($onDismiss)
                // returns true or the slot holds EMPTY, so the cached handler follows the current
                // $onDismiss.
                if (aBoolean || remembered == empty) {
                    Object created = new EventInvoker(15, this.$onDismiss);
                    impl.j0(created);
                    remembered = created;
                }
                Function0 function0 = (Function0) remembered;
                impl.t(false);
                composableLambda = UiComponents.createTextAction(str, function0);
            }
            // Reached on both paths, pairing with the Z call made before the hasChanges test.
            impl.t(false);
            // Both values are read from composition locals on every run and forwarded to
            // DialogBodyLambda, which has no other source for them.
            EmailFieldState DensityCalculatorState = (EmailFieldState) impl.m(CompositionLocals.LocalEmailFieldState);
            SnackbarHost snackbarHost = (SnackbarHost) impl.m(CompositionLocals.LocalSnackbarHost);
            ComposableLambda title = ComposableLambdas.composableLambdaInstance(-49361615, new IconContentLambda(composableLambda, 1), impl);
            // Because of DialogBodyLambda's constructor parameter order, $onSelect and $onClose
            // land in its $density and $onSelect, in that order.
            ComposableLambda body = ComposableLambdas.composableLambdaInstance(1422916978, new DialogBodyLambda(this.$dialogState, this.$onDismiss, this.$onSelect, DensityCalculatorState, snackbarHost, this.$scope, this.$colors, this.$onClose), impl);
            // loading comes straight from $dialogState, and the remaining numbers are passed as
            // given.
            DialogComposablesKt.ContentPanel(null, false, this.$dialogState.loading, false, title, body, impl, 221184, 11);
        } else {
            ((ComposerImpl) composer).T();
        }
        return Unit.INSTANCE;
    }
}
