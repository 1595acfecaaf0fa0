/*
 * Composable body of the personal details dialog: it builds four callbacks from captured state and
 * passes them, with $dialogState and $clipboard, to PersonalDetailsContent. Three of the callbacks
 * are kept in composer slots and rebuilt only when impl.h on their captured value returns true or
 * the slot holds ComposerEmpty.EMPTY. DialogFieldLambda is created anew on each run.
 * DialogScreenLambda constructs this body with the snackbar host, scope and states it shares.
 */
package app.ui.profile;

import platform.EmailFieldState;

import androidx.compose.runtime.Composer;
import composer.ComposerEmpty;
import androidx.compose.runtime.ComposerImpl;
import composer.EmptyMarker;
import composer.MutableState2;

import account.PersonalDetailsState;

import app.account.StateUpdateLambda;
import app.rentetix.EventForwarder;
import app.events.EventInvoker;
import app.focus2.SnackbarHost;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogBodyLambda implements Function2 {
    public final PersonalDetailsState $dialogState;
    public final EmailFieldState $onClose;
    public final Function1 $clipboard;
    public final SnackbarHost $modifier;
    public final CoroutineScope $scope;
    public final MutableState2 $density;
    public final androidx.compose.material.h_2 $colors;
    public final MutableState2 $onSelect;

    /**
     * Constructor order differs from field order: the first MutableState2 goes to $density and the
     * second to $onSelect.
     */
    public DialogBodyLambda(PersonalDetailsState personalDetailsState, Function1 function1, MutableState2 mutableState2, EmailFieldState DensityCalculatorState, SnackbarHost snackbarHost, CoroutineScope coroutineScope, androidx.compose.material.h_2 colors, MutableState2 mutableState22) {
        this.$dialogState = personalDetailsState;
        this.$clipboard = function1;
        this.$density = mutableState2;
        this.$onClose = DensityCalculatorState;
        this.$modifier = snackbarHost;
        this.$scope = coroutineScope;
        this.$colors = colors;
        this.$onSelect = mutableState22;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The body runs unless the flags masked with 11 equal 2 and F() returns true. For example,
        // flags 3 give 3 & 11 = 3 and always render, while flags 2 give 2 and defer to F(),
        // falling to T() when F() returns true.
        if ((((Number) obj2).intValue() & 11) != 2 || !((ComposerImpl) composer).F()) {
            ComposerImpl impl = (ComposerImpl) composer;
            impl.Z(-1550268086);
            boolean aBoolean = impl.h(this.$clipboard);
            Object remembered = impl.P();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            // The EventForwarder around $clipboard is reused across runs, and a new one is stored
            // only when impl.h($clipboard) returns true or the slot holds EMPTY.
            if (aBoolean || remembered == empty) {
                Object created = new EventForwarder(5, this.$clipboard);
                impl.j0(created);
                remembered = created;
            }
            Function1 function1 = (Function1) remembered;
            impl.t(false);
            SnackbarHost snackbarHost = this.$modifier;
            CoroutineScope coroutineScope = this.$scope;
            EmailFieldState DensityCalculatorState = this.$onClose;
            androidx.compose.material.h_2 colors = this.$colors;
            MutableState2 mutableState2 = this.$onSelect;
            // Not remembered, so a new DialogFieldLambda is built on every run from the snackbar
            // host, scope, EmailFieldState, colors and $onSelect.
            DialogFieldLambda fieldLambda = new DialogFieldLambda(DensityCalculatorState, snackbarHost, coroutineScope, colors, mutableState2, 0);

            impl.Z(-1550254768);
            boolean aBoolean2 = impl.h(this.$density);
            Object remembered2 = impl.P();

            if (aBoolean2 || remembered2 == empty) {
                Object created2 = new StateUpdateLambda(8, this.$density);
                impl.j0(created2);
                remembered2 = created2;
            }
            Function1 function12 = (Function1) remembered2;
            impl.t(false);
            impl.Z(-1550250225);
            boolean aBoolean3 = impl.h(this.$clipboard);
            Object remembered3 = impl.P();

            // $clipboard feeds two cached callbacks, the EventForwarder and this EventInvoker,
            // each checked separately against the same value.
            if (aBoolean3 || remembered3 == empty) {
                Object created3 = new EventInvoker(16, this.$clipboard);
                impl.j0(created3);
                remembered3 = created3;
            }
            Function0 onClose = (Function0) remembered3;
            impl.t(false);
            Function1 clipboard = this.$clipboard;
            // $clipboard is also passed raw, next to the two wrappers built from it, and the
            // trailing null and 8 are passed as given.
            PersonalDetailsComposablesKt.PersonalDetailsContent(this.$dialogState, function1, fieldLambda, function12, clipboard, onClose, null, impl, 8);
        } else {
            ((ComposerImpl) composer).T();
        }
        return Unit.INSTANCE;
    }
}
