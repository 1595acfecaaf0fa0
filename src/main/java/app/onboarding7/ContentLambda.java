/*
 * Composable body that draws an ErrorRetryButton and may skip its work on recomposition. The
 * button's click handler is created only when the composer's P() yields n_2.a, and is otherwise
 * the object P() returned.
 */
package app.onboarding7;

import Y.n_2;
import Y.o_2;
import Y.p_2;

import app.onboarding6.SerializerSupplier;

import app.ui6.ScreenContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public static final ContentLambda INSTANCE = new ContentLambda();

    @Override
    public final Object invoke(Object composer, Object changed) {
        o_2 currentComposer = (o_2) composer;
        // Nothing changed: skip the group when the composer allows it
        if ((((Number) changed).intValue() & 0xb) == 2) {
            p_2 skippingComposer = (p_2) currentComposer;
            if (skippingComposer.F()) {
                skippingComposer.T();
                return Unit.INSTANCE;
            }
        }

        p_2 composerImpl = (p_2) currentComposer;
        composerImpl.Z(-893600312);
        Object remembered = composerImpl.P();
        // In the n_2.a case a new SerializerSupplier(4) is made and passed to j0 before use as
        // onClick.
        if (remembered == n_2.a) {
            remembered = new SerializerSupplier(4);
            composerImpl.j0(remembered);
        }

        Function0 onClick = (Function0) remembered;
        composerImpl.t(false);
        ScreenContent.ErrorRetryButton(48, composerImpl, null, onClick);
        return Unit.INSTANCE;
    }
}
