package app.text.style;

import Oj.V_2;
import Oj.y0_2;

/**
 * Holds one shared default value, set once when the class first loads.
 */
public abstract class DefaultsHolder {

    public static final y0_2 defaultValue;

    static {
        Vj.d_2 dispatchers = V_2.a;
        defaultValue = Tj.o_2.a;
    }
}
