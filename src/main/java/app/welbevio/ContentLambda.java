/*
 * Composable content block that draws the course preview from a captured CoursePreviewState; it
 * takes a float, the Composer and change flags as its three arguments.
 */
package app.welbevio;

import app.course.preview.PreviewComposablesKt;

import course.preview.CoursePreviewState;

import kotlin.Unit;

public final class ContentLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final CoursePreviewState $state;

    public ContentLambda(CoursePreviewState coursePreviewState) {
        this.$state = coursePreviewState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        float fFloatValue = ((Number) obj).floatValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        // If the caller gave no change info for the float (bits 1 to 3 clear), it asks the
        // Composer: 4 means changed, 2 means unchanged.
        if ((iIntValue & 14) == 0) {
            iIntValue |= composer.changed(fFloatValue) ? 4 : 2;
        }
        // Masking with 91 and getting 18 means no input changed, so if the Composer is also
        // skipping, the body is skipped.
        if ((iIntValue & 91) != 18 || !composer.getSkipping()) {
            CoursePreviewState coursePreviewState = this.$state;
            // The float's change bits move into the second argument's slot (mask 112), and 3072
            // sets the flags for the fourth argument, the fixed fill-size modifier.
            PreviewComposablesKt.previewContent(coursePreviewState.getLoading(), fFloatValue, coursePreviewState.getHeader(), androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), composer, ((iIntValue << 3) & 112) | 3072);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
