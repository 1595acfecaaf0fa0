package app.forms;

import android.content.Context;
import android.widget.TextView;

import app.ui6.I_2;

import kotlin.Unit;

// Shows each collected text in the view
public final class TextBindingCollector implements Rj.k_2 {
    public final TextView view;
    public final TextElement binder;
    public final Context context;

    public TextBindingCollector(TextView textView, TextElement textElement, Context context) {
        this.view = textView;
        this.binder = textElement;
        this.context = context;
    }

    @Override
    public final Object a(Object obj, pj.a_2 continuation) {
        I_2.f(continuation.f());
        // Every collected value must be a CharSequence. The view, element and context are passed
        // through unchanged.
        TextElement.updateText(this.view, this.binder, this.context, (CharSequence) obj);
        return Unit.a;
    }
}
