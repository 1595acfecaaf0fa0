/*
 * Composes the plan content from a fixed state. It starts from ObmeTiaV2State.DEFAULT and sets the
 * plan's first two arguments to true with a 21-day duration. It also sets the level to
 * INTERMEDIATE and the areas to face, buttocks and arms, keeps the result in remembered state, and
 * hands it to PlanComposablesKt.ContentContainer along with an update callback.
 */
package app.plan.ui2;

import Y.Composer;
import Y.ComposerImpl;
import Y.n_2;
import Y.r0_2;

import app.account.StateUpdateLambda;
import app.consent.state.SolteBexSettings;
import app.gender.BodyArea;
import app.gender.ExperienceLevel;
import app.ui6.TextFieldStateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import mj.y_2;

import planning.ObmeTiaV2State;

public final class PlanScreen implements Function2 {
    public static final PlanScreen INSTANCE = new PlanScreen();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The body is skipped only when the flags masked with 11 equal 2 and the composer reports
        // skipping. For example, flags 2 give 2 & 11 = 2 and may skip, while flags 3 give 3 and
        // always run the body.
        if ((((Number) obj2).intValue() & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
            ObmeTiaV2State defaultState = ObmeTiaV2State.DEFAULT;
            r0_2 state = TextFieldStateHolder.rememberState(ObmeTiaV2State.copy(defaultState, ObmeTiaV2State.Plan.copy(defaultState.plan, true, true, null, SolteBexSettings.Duration.DAYS_21, null, null, 52), ExperienceLevel.INTERMEDIATE, y_2.i(new BodyArea[]{BodyArea.FACE, BodyArea.BUTTOCKS, BodyArea.ARMS}), false, null, 16), composer, 0);
            ObmeTiaV2State obmeTiaV2State = (ObmeTiaV2State) state.getValue();
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.Z(-14445367);
            boolean stateChanged = composerImpl.changed(state);
            Object remembered = composerImpl.rememberedValue();
            // The StateUpdateLambda is rebuilt only when state changed or the slot still holds
            // n_2.a, so later recompositions reuse the same onAction object.
            if (stateChanged || remembered == n_2.a) {
                remembered = new StateUpdateLambda(19, state);
                composerImpl.updateRememberedValue(remembered);
            }
            Function1 onAction = (Function1) remembered;
            composerImpl.t(false);
            PlanComposablesKt.ContentContainer(obmeTiaV2State, onAction, null, composerImpl, 0);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
