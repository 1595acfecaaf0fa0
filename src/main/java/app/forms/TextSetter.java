package app.forms;

import android.widget.TextView;

import app.ui6.I_2;

import kotlin.Unit;

// Sets each collected string as the view's text
public final class TextSetter implements Rj.k_2 {
    public final TextView view;

    public TextSetter(TextView textView) {
        this.view = textView;
    }

    @Override
    public final Object a(Object obj, pj.a_2 continuation) {
        I_2.f(continuation.f());
        // Each collected value must be a String. Other types throw ClassCastException before
        // setText runs.
        this.view.setText((String) obj);
        return Unit.a;
    }
}
