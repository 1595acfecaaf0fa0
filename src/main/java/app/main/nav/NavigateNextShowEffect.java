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
     * Each emitted Unit opens the NPS dialog destination with the next-show type and the
     * NPS_NEXT_SHOW feature flag key.
     */
    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        kotlinx.coroutines.JobKt.ensureActive(continuation.getContext());
        // A value that is not Unit throws ClassCastException.
        Unit unit = (Unit) value;
        NpsDialogDestination destination = NpsDialogDestination.INSTANCE;
        ShowType showType = ShowType.NEXT_SHOW;
        FeatureFlags.Key key = FeatureFlags.Key.NPS_NEXT_SHOW;
        destination.navigate(navController, showType, key);
        return Unit.INSTANCE;
    }
}
