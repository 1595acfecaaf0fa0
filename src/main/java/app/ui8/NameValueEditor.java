/*
 * Composable body that lays out a column of up to two full-width text fields, one bound to a name
 * state and one to a value state, each emitted only when its flag is true. Each field shows its
 * state's string, with null shown as empty, and gets a change callback remembered per state
 * object. The composer matches groups by their order, so every start below is paired with an end
 * on both branches of each flag.
 */
package app.ui8;

import C.M0_2;

import K0.A1_2;
import K0.x0_2;

import U.N3_2;

import Y.d1_2;
import Y.h0_2;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NameValueEditor extends kotlin.jvm.internal.Lambda implements Function2 {
    /**
     * Turns the name field on or off; when false its group is still opened and closed, just left
     * empty, and the value flag below works the same way.
     */
    public final boolean showName;
    public final MutableState nameState;
    public final boolean showValue;
    public final MutableState valueState;

    public NameValueEditor(boolean showName, MutableState nameState, boolean showValue, MutableState valueState) {
        super(2);
        this.showName = showName;
        this.nameState = nameState;
        this.showValue = showValue;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        androidx.compose.runtime.ComposerImpl skipping;
        // The body is bypassed only when the flags masked with 0xb equal 2 and the composer's
        // check passes; flags 2 or 6 give 2, while 3 gives 3 and always lays out again.
        if ((((Number) changed).intValue() & 0xb) == 2 && (skipping = (androidx.compose.runtime.ComposerImpl) currentComposer).F()) {
            skipping.T();
        } else {
            k0.m_2 baseModifier = k0.m_2.a;
            androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.b_2.r(baseModifier, 0.0F, 8, 0.0F, 0.0F, 13);
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) currentComposer;
            // column layout node
            composerImpl.startReplaceableGroup(-483455358);
            F.c_2 arrangement = F.i_2.c;
            F.A_2 measurePolicy = F.y_2.a(arrangement, k0.b_2.n, composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            f1.c_2 density = (f1.c_2) composerImpl.consume(x0_2.f);
            f1.r_2 layoutDirection = (f1.r_2) composerImpl.consume(x0_2.l);
            A1_2 viewConfiguration = (A1_2) composerImpl.consume(x0_2.q);
            J0.j_2 nodeFactory = J0.k_2.b;
            androidx.compose.runtime.internal.ComposableLambdaImpl content = H0.H_2.b(paddedModifier);
            // If composerImpl.a is null the body ends here by throwing, before any node has been
            // started.
            if (composerImpl.a == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            // A first composition creates the node from the factory; later ones reuse the node
            // already at this position.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            // Reuse is switched off only while the measure policy and the three locals are
            // applied, then switched back on before the content runs.
            composerImpl.disableReusing();
            Y.w_2.J(composerImpl, measurePolicy, J0.k_2.g);
            Y.w_2.J(composerImpl, density, J0.k_2.e);
            Y.w_2.J(composerImpl, layoutDirection, J0.k_2.h);
            Y.w_2.J(composerImpl, viewConfiguration, J0.k_2.i);
            composerImpl.enableReusing();
            content.e(new d1_2(composerImpl), composerImpl, 0);
            composerImpl.startReplaceableGroup(2058660585);
            composerImpl.startReplaceableGroup(1878181574);
            // Compared with rememberedValue below; a match means that slot holds no stored
            // callback yet.
            h0_2 empty = Y.n_2.a;
            if (this.showName) {
                androidx.compose.ui.Modifier fullWidth = androidx.compose.foundation.layout.r_2.f(baseModifier, 1.0F);
                MutableState name = this.nameState;
                String value = (String) name.getValue();
                // A null name shows as an empty field, so the field always gets a string; "abc" is
                // shown as is.
                String text = value == null ? "" : value;
                // remembered callback, recreated when the state changes
                composerImpl.startReplaceableGroup(1157296644);
                // A new callback is made when a different state object arrives or the slot is
                // still empty, as on first composition; the same state object reuses the stored
                // callback, and the value callback below is keyed the same way.
                boolean stateChanged = composerImpl.changed(name);
                Object callback = composerImpl.rememberedValue();
                if (stateChanged || callback == empty) {
                    callback = new M0_2(8, name);
                    composerImpl.updateRememberedValue(callback);
                }
                composerImpl.endReplaceGroup();
                // Both field calls use the same argument list, differing only in the text, the
                // callback and lambda6 versus lambda7.
                N3_2.a(text, (Function1) callback, fullWidth, false, false, null, ComposableSingletons.lambda6, null, null,
                        null, false, null, null, null, true, 0, 0, null, null, null, composerImpl, 1573248, 24576,
                        1032120);
            }
            // Ends the name group on both branches, keeping starts and ends balanced when showName
            // is false.
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceableGroup(-1062854792);
            if (this.showValue) {
                androidx.compose.ui.Modifier fullWidth = androidx.compose.foundation.layout.r_2.f(baseModifier, 1.0F);
                MutableState valueHolder = this.valueState;
                String value = (String) valueHolder.getValue();
                // Same null-to-empty rule as the name.
                if (value == null) {
                    value = "";
                }
                composerImpl.startReplaceableGroup(1157296644);
                boolean stateChanged = composerImpl.changed(valueHolder);
                Object callback = composerImpl.rememberedValue();
                if (stateChanged || callback == empty) {
                    callback = new M0_2(9, valueHolder);
                    composerImpl.updateRememberedValue(callback);
                }
                composerImpl.endReplaceGroup();
                N3_2.a(value, (Function1) callback, fullWidth, false, false, null, ComposableSingletons.lambda7, null, null,
                        null, false, null, null, null, true, 0, 0, null, null, null, composerImpl, 1573248, 24576,
                        1032120);
            }
            // Closes the value group, then the outer groups in reverse order of their starts.
            composerImpl.endReplaceGroup();
            composerImpl.endReplaceGroup();
            composerImpl.t(true);
            composerImpl.endReplaceGroup();
            composerImpl.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
