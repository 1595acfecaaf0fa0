/*
 * Writes each String emitted by a flow into one TextView as its text, after checking that the
 * coroutine has not been cancelled.
 */
package app.forms;

import android.widget.TextView;


import kotlin.Unit;

// Sets each collected string as the view's text
public final class TextSetter implements kotlinx.coroutines.flow.FlowCollector<Object> {
    public final TextView view;

    public TextSetter(TextView textView) {
        this.view = textView;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation<? super Unit> continuation) {
        kotlinx.coroutines.JobKt.ensureActive(continuation.getContext());
        // A value that is not a String throws ClassCastException; a null value passes the cast and
        // goes to setText.
        this.view.setText((String) obj);
        return Unit.INSTANCE;
    }
}
