package app.main.nav;

import app.marketing.ShowType;
import app.featureflags3.FeatureFlags;
import app.nps2.NpsDialogDestination;

import kotlin.Unit;

public final class NavigateNextShowEffect implements kotlinx.coroutines.flow.FlowCollector {
    public final androidx.navigation.NavController navController;

    public NavigateNextShowEffect(androidx.navigation.NavController navController) {
        this.navController = navController;
    }

    /**
     * Each emitted Unit (the debug menu's Rate Us "Test present") opens the NPS dialog destination
     * as the rate-us sheet with the next-show type and the rate-us variant E.
     */
    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        kotlinx.coroutines.JobKt.ensureActive(continuation.getContext());
        // A value that is not Unit throws ClassCastException.
        Unit unit = (Unit) value;
        NpsDialogDestination destination = NpsDialogDestination.INSTANCE;
        ShowType showType = ShowType.NEXT_SHOW;
        FeatureFlags.RateUsVariant key = FeatureFlags.RateUsVariant.E;
        destination.navigateToRateUs(navController, showType, key);
        return Unit.INSTANCE;
    }
}
