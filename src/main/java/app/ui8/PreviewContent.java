package app.ui8;

import Y.h0_2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import mj.W_2;

/**
 * Builds a sample tree once and renders it with ObjectNode.
 */
public final class PreviewContent extends kotlin.jvm.internal.Lambda implements Function2 {
    public static final PreviewContent INSTANCE = new PreviewContent(2);

    public PreviewContent(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        androidx.compose.runtime.ComposerImpl skipping;
        if ((((Number) changed).intValue() & 0xb) == 2 && (skipping = (androidx.compose.runtime.ComposerImpl) currentComposer).F()) {
            skipping.T();
        } else {
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) currentComposer;
            // The group opened here is closed by t(false) once the remembered tree has been read
            // or built.
            composerImpl.startReplaceableGroup(-492369756);
            Object root = composerImpl.rememberedValue();
            // build the sample tree once and remember it
            if (root == Y.n_2.a) {
                // Every sample leaf uses the same text and the same policy.
                String str = "simple value";
                h0_2 policy = h0_2.A;
                // Three root entries: one leaf, one object with two leaves, and one array.
                Pair[] rootEntries = new Pair[3];
                rootEntries[0] = new Pair<>("update_feature_flags_date",
                        new ConfigValue.PrimitiveValue(Y.w_2.D(str, policy)));
                Pair[] objectEntries = new Pair[2];
                objectEntries[0] = new Pair<>("embedded1", new ConfigValue.PrimitiveValue(Y.w_2.D(str, policy)));
                objectEntries[1] = new Pair<>("embedded2", new ConfigValue.PrimitiveValue(Y.w_2.D(str, policy)));
                i0.A_2 objectMap = new i0.A_2();
                objectMap.putAll(W_2.m(objectEntries));
                rootEntries[1] = new Pair<>("test_object", new ConfigValue.ObjectValue(objectMap, null, 2, null));
                ConfigValue.PrimitiveValue firstItem = new ConfigValue.PrimitiveValue(Y.w_2.D(str, policy));
                ConfigValue.PrimitiveValue secondItem = new ConfigValue.PrimitiveValue(Y.w_2.D(str, policy));
                Pair[] nestedEntries = new Pair[4];
                nestedEntries[0] = new Pair<>("embedded1", new ConfigValue.PrimitiveValue(Y.w_2.D(str, policy)));
                nestedEntries[1] = new Pair<>("embedded2", new ConfigValue.PrimitiveValue(Y.w_2.D(str, policy)));
                nestedEntries[2] = new Pair<>("embedded3", new ConfigValue.PrimitiveValue(Y.w_2.D(str, policy)));
                nestedEntries[3] = new Pair<>("embedded4", new ConfigValue.PrimitiveValue(Y.w_2.D(str, policy)));
                i0.A_2 nestedMap = new i0.A_2();
                nestedMap.putAll(W_2.m(nestedEntries));
                // The array holds two leaves and an object with four leaves.
                i0.x_2 items = Y.w_2.C(new ConfigValue[]{firstItem, secondItem,
                        new ConfigValue.ObjectValue(nestedMap, null, 2, null)});
                rootEntries[2] = new Pair<>("test_arary", new ConfigValue.ArrayValue(items, null, 2, null));
                i0.A_2 rootMap = new i0.A_2();
                rootMap.putAll(W_2.m(rootEntries));
                // Only the root receives a state holding TRUE; nested containers get null and 2.
                root = new ConfigValue.ObjectValue(rootMap, Y.w_2.D(Boolean.TRUE, policy));
                // Stored so that later recompositions reuse this tree rather than rebuild it.
                composerImpl.updateRememberedValue(root);
            }
            composerImpl.endReplaceGroup();
            // EmptyAction makes clicks do nothing; flags 54 and 4 pass through unchanged.
            TreeNodeComposables.ObjectNode((ConfigValue.ObjectValue) root, EmptyAction.INSTANCE, null, composerImpl, 54, 4);
        }
        return Unit.INSTANCE;
    }
}
