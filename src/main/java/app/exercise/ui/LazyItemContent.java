/*
 * Per-index content lambda for a Compose lazy list: given the item scope, an index, the composer
 * and change flags, it looks up the ScreenItem at that index in the captured list and renders it
 * through ExerciseComposablesKt.RenderItem inside a replace group. The list is read at render
 * time, so its size must cover every index the lazy list asks for.
 */
package app.exercise.ui;

import java.util.List;

import kotlin.Unit;

import workout2.ScreenItem;

public final class LazyItemContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function4 {
    public final List $items;

    public LazyItemContent(List list) {
        super(4);
        this.$items = list;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        androidx.compose.foundation.lazy.LazyItemScope $receiver = (androidx.compose.foundation.lazy.LazyItemScope) p0;
        int index = ((Number) p1).intValue();
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p2;
        int $changed = ((Number) p3).intValue();
        int dirty;
        // When bits 0x6 are clear the caller has not reported whether the scope changed, so the
        // composer is asked and 4 (changed) or 2 (unchanged) is recorded.
        if (($changed & 0x6) == 0) {
            dirty = (((androidx.compose.runtime.ComposerImpl) $composer).changed($receiver) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        androidx.compose.runtime.ComposerImpl composerImpl;
        // Skip recomposition when neither the scope nor the index changed.
        if (((($changed & 0x30) == 0 ? dirty | (((androidx.compose.runtime.ComposerImpl) $composer).changed(index) ? 32 : 16) : dirty) & 0x93) == 146
                && (composerImpl = (androidx.compose.runtime.ComposerImpl) $composer).getSkipping()) {
            // Reached only when the masked flags equal 146 (0x92): scope unchanged (2), index
            // unchanged (16) and bit 0x80 set, with bit 0x01 clear; for example 2 | 16 | 0x80
            // gives 146.
            composerImpl.skipToGroupEnd();
        } else {
            // The cast assumes every list element is a ScreenItem; any other type throws
            // ClassCastException here.
            ScreenItem item = (ScreenItem) this.$items.get(index);
            androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) $composer;
            // The start and end group calls must stay paired so the composer's group structure
            // stays balanced on this branch.
            composer.startReplaceGroup(-205549153);
            ExerciseComposablesKt.RenderItem(item, null, composer, 0);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
