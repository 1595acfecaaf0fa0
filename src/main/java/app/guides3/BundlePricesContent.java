/*
 * Composes a guides screen from fixed data. Three GuideProduct entries, a bundle and two single
 * categories, are remembered once in the composer's slot table. They are wrapped with a false flag
 * into a GuidesBState and passed to Modifiers.scaffold with a remembered SwitchLambda dispatcher.
 * Both remembered values survive recomposition, so the list and the dispatcher keep their identity
 * from one pass to the next.
 */
package app.guides3;

import Y.Composer;
import Y.ComposerImpl;
import Y.h0_2;
import Y.n_2;
import Y.w_2;

import app.ui.SwitchLambda;

import com.bralerio.R;

import guides.state.GuidesBState;

import i0.x_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BundlePricesContent implements Function2 {
    public static final BundlePricesContent INSTANCE = new BundlePricesContent();

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ComposerImpl impl;
        // The body is skipped only when the changed bits masked with 0b1011 equal 0b0010 and the
        // composer reports that it may skip. For example, changed 2 gives 2 & 11 = 2 and can skip,
        // while changed 3 gives 3 and always recomposes.
        if ((((Number) changedObj).intValue() & 0b1011) != 0b0010 || !(impl = (ComposerImpl) composer).getSkipping()) {
            x_2 guides;
            ComposerImpl implCopy = (ComposerImpl) composer;
            implCopy.startReplaceableGroup(-1133588096);
            Object value = implCopy.rememberedValue();
            h0_2 marker = n_2.a;
            // The list is built and stored only while the slot still holds the marker, so later
            // passes reuse the same object.
            if (value == marker) {
                value = w_2.C(new GuidesBState.GuideProduct[]{
                    new GuidesBState.GuideProduct(
                        GuidesBState.GuideCategory.Bundle,
                        R.string.pur_all_bundle,
                        "$10.99",
                        "$21.99",
                        R.drawable.ic_price_bundle,
                        true, 50
                    ),
                    new GuidesBState.GuideProduct(
                        GuidesBState.GuideCategory.HealthyEating,
                        R.string.pur_healthy_eating,
                        "$6.99", "$9.99",
                        R.drawable.ic_price_healthy_eat_blue, false, 33
                    ),
                    new GuidesBState.GuideProduct(
                        GuidesBState.GuideCategory.HealthySleep,
                        R.string.pur_healthy_sleep,
                        "$6.99", "$9.99",
                        R.drawable.ic_price_healthy_slp_purpl, false, 33
                    )
                });
                implCopy.updateRememberedValue(value);
            }
            guides = (x_2) value;
            implCopy.end(false);
            GuidesBState newState = new GuidesBState(guides, false, null, 4, null);
            implCopy.startReplaceableGroup(-1133544155);
            Object changedLambda = implCopy.rememberedValue();
            if (changedLambda == marker) {
                // The dispatcher is built around the same remembered list that newState holds.
                changedLambda = new SwitchLambda(guides, 21);
                implCopy.updateRememberedValue(changedLambda);
            }
            Function1 dispatch = (Function1) changedLambda;
            implCopy.end(false);
            Modifiers.scaffold(newState, dispatch, null, implCopy, 0b110110);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
