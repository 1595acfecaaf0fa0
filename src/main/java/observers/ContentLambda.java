/*
 * A shared composable lambda that shows a ConsentCheckbox with true as its first argument and a
 * remembered ReducerLambda(29) as its callback. When the change flags mask to 2 and the composer
 * is skipping, it skips to the group end and creates nothing.
 */
package observers;

import androidx.compose.runtime.Composer;

import app.ui6.PaywallScreensKt;

import reminder.actions.ReducerLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {


    public static final ContentLambda INSTANCE = new ContentLambda();

    @Override
    public final Object invoke(Object composer, Object obj2) {
        Composer composerBase = (Composer) composer;

        if ((((Number) obj2).intValue() & 0xb) == 0x2 && composerBase.getSkipping()) {
            composerBase.skipToGroupEnd();
        } else {
            Object remembered;

            Composer composerImpl = composerBase;
            // startReplaceGroup and endReplaceGroup must stay paired around the remembered value,
            // so that the slot read by rememberedValue lines up on every recomposition.
            composerImpl.startReplaceGroup(1523175888);
            // ReducerLambda(29) is created only when the slot holds the empty value, so the same callback is
            // kept across runs.
            if ((remembered = composerImpl.rememberedValue()) == Composer.Companion.getEmpty()) {
                remembered = new ReducerLambda(29);
                composerImpl.updateRememberedValue(remembered);
            }

            Function1 function1 = (Function1) remembered;
            composerImpl.endReplaceGroup();
            // The checkbox receives the same callback object on every run, because it comes from
            // the remembered slot.
            PaywallScreensKt.ConsentCheckbox(true, function1, null, composerImpl, 54, 4);
        }
        return Unit.INSTANCE;
    }
}
