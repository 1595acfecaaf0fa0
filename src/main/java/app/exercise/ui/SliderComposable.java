/*
 * Composable content lambda that takes a float progress value and draws
 * ExerciseComposablesKt.ProgressHeader at full width for the toolbar of the captured
 * WbPreviewState. The toolbar is read on each composition, and nothing is drawn while it is null.
 */
package app.exercise.ui;

import kotlin.Unit;

import workout2.WbPreviewState;

public final class SliderComposable implements kotlin.jvm.functions.Function3 {
    public final WbPreviewState state;

    public SliderComposable(WbPreviewState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        float value = ((Number) p0).floatValue();
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
        int $changed = ((Number) p2).intValue();
        // Bits 0xE clear mean the caller did not report whether value changed, so the composer is
        // asked and 4 (changed) or 2 (unchanged) is recorded.
        if (($changed & 0xE) == 0) {
            $changed |= ((androidx.compose.runtime.ComposerImpl) $composer).changed(value) ? 4 : 2;
        }
        androidx.compose.runtime.ComposerImpl composerImpl;
        // Skip recomposition when nothing changed and the composer allows it.
        if (($changed & 0x5B) == 18 && (composerImpl = (androidx.compose.runtime.ComposerImpl) $composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            WbPreviewState.Toolbar toolbar = state.getToolbar();
            if (toolbar != null) {
                // Forwards only the value's change bits and adds the fixed bits 0x180; for example
                // $changed 2 becomes 0x182.
                ExerciseComposablesKt.ProgressHeader(value, toolbar,
                        androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1f), $composer,
                        $changed & 0xE | 0x180);
            }
        }
        return Unit.INSTANCE;
    }
}
