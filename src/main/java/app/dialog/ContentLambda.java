package app.dialog;

import app.ui6.D3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One class holds four composable bodies, chosen by kind. Kinds 0 and 1 run the same call, and any
 * kind other than 0, 1 or 2 takes the default branch.
 */
public final class ContentLambda implements Function2 {
    public final int kind;
    public final w0.c_2 content;

    public ContentLambda(w0.c_2 painter, int i) {
        this.kind = i;
        this.content = painter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Y.o_2 composer = (Y.o_2) obj;
                // Skip when nothing changed and the composer allows skipping.
                if ((((Number) obj2).intValue() & 11) == 2 && ((Y.p_2) composer).F()) {
                    ((Y.p_2) composer).T();
                } else {
                    D3_2.a(null, this.content, 0L, null, composer, 0, 13);
                }
                return Unit.INSTANCE;
            case 1:
                Y.o_2 composer2 = (Y.o_2) obj;
                // Same skip test as case 0. The mask 11 is binary 1011, so only bits 0, 1 and 3
                // count, and only the value 2 allows a skip.
                if ((((Number) obj2).intValue() & 11) == 2 && ((Y.p_2) composer2).F()) {
                    ((Y.p_2) composer2).T();
                } else {
                    D3_2.a(null, this.content, 0L, null, composer2, 0, 13);
                }
                return Unit.INSTANCE;
            case 2:
                Y.o_2 composer3 = (Y.o_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && ((Y.p_2) composer3).F()) {
                    ((Y.p_2) composer3).T();
                } else {
                    k0.m_2 companion = k0.m_2.a;
                    f1.f_2 alignment = f1.g_2.e;
                    // Case 2 and the default differ only in these numbers. Here it is 10, 0, 0, 0
                    // with 14, then 88. Below it is 10, 0, 24, 0 with 10, then 32.
                    k0.p_2 modifier = androidx.compose.foundation.layout.r_2.r(androidx.compose.foundation.layout.b_2.r(companion, 10, 0.0f, 0.0f, 0.0f, 14), 88);
                    // The flags 432 and 120 are the same in both branches that call this function.
                    d4.a_2.a(this.content, null, modifier, null, null, 0.0f, null, composer3, 432, 120);
                }
                return Unit.INSTANCE;
            default:
                Y.o_2 composer4 = (Y.o_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && ((Y.p_2) composer4).F()) {
                    ((Y.p_2) composer4).T();
                } else {
                    k0.m_2 companion2 = k0.m_2.a;
                    f1.f_2 alignment2 = f1.g_2.e;
                    k0.p_2 modifier2 = androidx.compose.foundation.layout.r_2.r(androidx.compose.foundation.layout.b_2.r(companion2, 10, 0.0f, 24, 0.0f, 10), 32);
                    d4.a_2.a(this.content, null, modifier2, null, null, 0.0f, null, composer4, 432, 120);
                }
                return Unit.INSTANCE;
        }
    }
}
