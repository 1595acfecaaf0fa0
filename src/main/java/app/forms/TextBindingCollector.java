/*
 * Pushes each text emitted by a flow into a TextView by calling the static TextElement.updateText
 * with the view, the bound TextElement and the Context held here.
 */
package app.forms;

import android.content.Context;
import android.widget.TextView;


import kotlin.Unit;

// Shows each collected text in the view
public final class TextBindingCollector implements kotlinx.coroutines.flow.FlowCollector<Object> {
    public final TextView view;
    public final TextElement binder;
    public final Context context;

    public TextBindingCollector(TextView textView, TextElement textElement, Context context) {
        this.view = textView;
        this.binder = textElement;
        this.context = context;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation<? super Unit> continuation) {
        // Cancellation is checked first, so a cancelled collector never updates the view; a value
        // that is not a CharSequence fails the cast with ClassCastException.
        kotlinx.coroutines.JobKt.ensureActive(continuation.getContext());
        TextElement.updateText(this.view, this.binder, this.context, (CharSequence) obj);
        return Unit.INSTANCE;
    }
}
