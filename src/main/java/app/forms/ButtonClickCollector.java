package app.forms;

import android.widget.Button;

import app.ui6.I_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Applies each collected action to the button
public final class ButtonClickCollector implements Rj.k_2 {
    public final Button button;

    public ButtonClickCollector(Button button) {
        this.button = button;
    }

    @Override
    public final Object a(Object obj, pj.a_2 continuation) {
        I_2.f(continuation.f());
        ((Function1) obj).invoke(this.button);
        return Unit.a;
    }
}
