package app.debugmenu;

import android.widget.Toast;

import kotlinx.coroutines.flow.FlowCollector;
import app.ui6.ImageUtils;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Flow collector that shows each emitted String as a short toast over the captured activity.
 */
public final class ToastCollector implements FlowCollector {
    public final AppCompatActivity $activity;

    public ToastCollector(AppCompatActivity appContext) {
        this.$activity = appContext;
    }

    @Override
    public final Object emit(Object str, Continuation continuation) {
        ImageUtils.ensureActive(continuation.getContext());
        // A non-String emission throws ClassCastException here.
        String code = (String) str;
        // Duration 0 is the value of Toast.LENGTH_SHORT.
        Toast.makeText(this.$activity, code, 0).show();
        return Unit.INSTANCE;
    }
}
