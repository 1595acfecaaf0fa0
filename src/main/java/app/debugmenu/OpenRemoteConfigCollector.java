package app.debugmenu;

import android.content.Intent;

import kotlinx.coroutines.flow.FlowCollector;
import app.ui6.ImageUtils;
import androidx.appcompat.app.AppCompatActivity;
import com.bralerio.debug_menu.EditRemoteConfigActivity;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Flow collector that opens EditRemoteConfigActivity from the captured activity on each emission;
 * the Unit payload is only cast, never read.
 */
public final class OpenRemoteConfigCollector implements FlowCollector {
    public final AppCompatActivity $activity;

    public OpenRemoteConfigCollector(AppCompatActivity appContext) {
        this.$activity = appContext;
    }

    @Override
    public final Object emit(Object unit, Continuation continuation) {
        // Runs ImageUtils.ensureActive on the coroutine context before starting anything.
        ImageUtils.ensureActive(continuation.getContext());
        Unit params = (Unit) unit;
        // The activity itself is the Context for the explicit Intent, so no new-task flag is
        // needed.
        this.$activity.startActivity(new Intent(this.$activity, EditRemoteConfigActivity.class));
        return Unit.INSTANCE;
    }
}
