/*
 * Preview body whose sample is a root object of three entries: a primitive, an object of two
 * primitives, and an array of two primitives followed by an object of four primitives. Every leaf
 * starts with the same string in a state using structural equality, and TreeRoot receives the tree
 * with the EmptyAction callback.
 */
package app.ui8;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.collections.MapsKt;

/**
 * Builds a sample tree once and renders it with TreeRoot.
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
        // Skipping needs the flags masked with 0xb to equal 2 and the composer to report it may
        // skip; flags 2 give 2 and skip, flags 3 give 3 and always rebuild.
        if ((((Number) changed).intValue() & 0xb) == 2 && (skipping = (androidx.compose.runtime.ComposerImpl) currentComposer).getSkipping()) {
            skipping.skipToGroupEnd();
        } else {
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) currentComposer;
            composerImpl.startReplaceableGroup(-492369756);
            // Later compositions get the stored root back from this slot, so edits made to its
            // states survive recomposition instead of being reset to the sample.
            Object root = composerImpl.rememberedValue();
            // build the sample tree once and remember it
            if (root == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                String str = "simple value";
                // One policy object is shared by every state in the tree: writing a string equal
                // to the current one does not count as a change.
                SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
                Pair[] rootEntries = new Pair[3];
                rootEntries[0] = new Pair<>("update_feature_flags_date",
                        new ConfigValue.PrimitiveValue(SnapshotStateKt.mutableStateOf(str, policy)));
                Pair[] objectEntries = new Pair[2];
                objectEntries[0] = new Pair<>("embedded1", new ConfigValue.PrimitiveValue(SnapshotStateKt.mutableStateOf(str, policy)));
                objectEntries[1] = new Pair<>("embedded2", new ConfigValue.PrimitiveValue(SnapshotStateKt.mutableStateOf(str, policy)));
                SnapshotStateMap objectMap = new SnapshotStateMap();
                // The pairs are copied into a snapshot-aware map, so later puts and removes on it
                // are observed by composition.
                objectMap.putAll(MapsKt.mapOf(objectEntries));
                rootEntries[1] = new Pair<>("test_object", new ConfigValue.ObjectValue(objectMap));
                ConfigValue.PrimitiveValue firstItem = new ConfigValue.PrimitiveValue(SnapshotStateKt.mutableStateOf(str, policy));
                ConfigValue.PrimitiveValue secondItem = new ConfigValue.PrimitiveValue(SnapshotStateKt.mutableStateOf(str, policy));
                Pair[] nestedEntries = new Pair[4];
                nestedEntries[0] = new Pair<>("embedded1", new ConfigValue.PrimitiveValue(SnapshotStateKt.mutableStateOf(str, policy)));
                nestedEntries[1] = new Pair<>("embedded2", new ConfigValue.PrimitiveValue(SnapshotStateKt.mutableStateOf(str, policy)));
                nestedEntries[2] = new Pair<>("embedded3", new ConfigValue.PrimitiveValue(SnapshotStateKt.mutableStateOf(str, policy)));
                nestedEntries[3] = new Pair<>("embedded4", new ConfigValue.PrimitiveValue(SnapshotStateKt.mutableStateOf(str, policy)));
                SnapshotStateMap nestedMap = new SnapshotStateMap();
                nestedMap.putAll(MapsKt.mapOf(nestedEntries));
                // Items keep the order given: two primitives, then the four-entry object.
                SnapshotStateList items = SnapshotStateKt.mutableStateListOf(new ConfigValue[]{firstItem, secondItem,
                        new ConfigValue.ObjectValue(nestedMap)});
                rootEntries[2] = new Pair<>("test_arary", new ConfigValue.ArrayValue(items));
                SnapshotStateMap rootMap = new SnapshotStateMap();
                rootMap.putAll(MapsKt.mapOf(rootEntries));
                // Only the root gets an explicit expanded state, set to true; the nested objects
                // and the array use the one-argument constructors.
                root = new ConfigValue.ObjectValue(rootMap, SnapshotStateKt.mutableStateOf(Boolean.TRUE, policy));
                composerImpl.updateRememberedValue(root);
            }
            composerImpl.endReplaceGroup();
            TreeNodeComposables.TreeRoot((ConfigValue.ObjectValue) root, EmptyAction.INSTANCE, null, composerImpl, 54, 4);
        }
        return Unit.INSTANCE;
    }
}
