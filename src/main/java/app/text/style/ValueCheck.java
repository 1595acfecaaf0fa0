/*
 * Reads a value two references deep inside a style and returns false only when its wrapped value
 * equals the constant on h_2.
 */
package app.text.style;

import S0.B_2;
import S0.h_2;
import S0.l0_2;
import S0.z_2;

public abstract class ValueCheck {
    public static final boolean isNotDefault(l0_2 textStyle) {
        h_2 wrapped;
        B_2 outer = textStyle.c;
        if (outer != null) {
            z_2 inner = outer.b;
            if (inner != null) {
                wrapped = new h_2(inner.b);
                h_2.b.getClass();
                return !(wrapped != null && wrapped.a == h_2.c);
            }
        }
        // Reached when either reference is null; the wrapper stays null, so the method returns
        // true.
        wrapped = null;
        h_2.b.getClass();
        return !(wrapped != null && wrapped.a == h_2.c);
    }
}
