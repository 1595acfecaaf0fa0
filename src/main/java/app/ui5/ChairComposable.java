/*
 * Renders PlaybackControls.showProgress with a fixed OblaNiaState built around a hard-coded
 * PlanPoint, plus a callback kept in a composer slot; PlayerComposables wraps INSTANCE in a
 * ComposableLambdaImpl.
 */
package app.ui5;

import app.collections.EmptyList;
import androidx.compose.runtime.Composer;
import app.compose.ComposerEmpty;
import androidx.compose.runtime.ComposerImpl;
import app.navigation.NavigationRoute;
import app.navigation.WorkoutPoint;
import app.workout.player.OblaNiaState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import reminder.actions.ReducerLambda;

public final class ChairComposable implements Function2 {
    public static final ChairComposable INSTANCE = new ChairComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // When the changed flags masked with 11 equal 2 and the composer can skip, the body is
        // skipped and only Unit is returned.
        if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            WorkoutPoint.PlanPoint point = new WorkoutPoint.PlanPoint(1L, "chair", "focus", EmptyList.INSTANCE, "level", NavigationRoute.MAIN, null, null, null, null, 1, 1L, false, null, false, null, 58304, null);
            OblaNiaState oblaNiaState = new OblaNiaState(point, null, null, false, null, false, null, null, false, false, false, 2046, null);
            ComposerImpl composerImpl2 = (ComposerImpl) composer;
            composerImpl2.startReplaceableGroup(-1723747321);
            // The first composition finds ComposerEmpty.VALUE here, so a ReducerLambda(12) is
            // created and stored; later recompositions get the same instance back, which keeps the
            // callback stable across passes.
            Object remembered = composerImpl2.rememberedValue();
            if (remembered == ComposerEmpty.VALUE) {
                remembered = new ReducerLambda(12);
                composerImpl2.updateRememberedValue(remembered);
            }
            Function1 function1 = (Function1) remembered;
            // This call must pair with the startReplaceableGroup call above.
            composerImpl2.end(false);
            PlaybackControls.showProgress(oblaNiaState, function1, null, composerImpl2, 56, 4);
        }
        return Unit.INSTANCE;
    }
}
