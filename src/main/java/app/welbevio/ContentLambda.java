package app.welbevio;

import app.course.preview.PreviewComposables;

import course.preview.CoursePreviewState;

import kotlin.Unit;

public final class ContentLambda implements yj.c_2 {
    public final CoursePreviewState $state;

    public ContentLambda(CoursePreviewState coursePreviewState) {
        this.$state = coursePreviewState;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        float fFloatValue = ((Number) obj).floatValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        // If the caller did not pass the float's change bits, ask the composer: 4 means changed, 2
        // means unchanged.
        if ((iIntValue & 14) == 0) {
            iIntValue |= ((androidx.compose.runtime.ComposerImpl) composer).e(fFloatValue) ? 4 : 2;
        }
        // Drawing is skipped only when nothing changed and the composer allows a skip.
        if ((iIntValue & 91) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).F()) {
            CoursePreviewState coursePreviewState = this.$state;
            // The float's change bits are shifted left by 3 into the mask-112 slot, the second
            // parameter of previewContent.
            PreviewComposables.previewContent(coursePreviewState.loading, fFloatValue, coursePreviewState.header, androidx.compose.foundation.layout.r_2.d(k0.m_2.a, 1.0f), composer, ((iIntValue << 3) & 112) | 3072);
        } else {
            ((androidx.compose.runtime.ComposerImpl) composer).T();
        }
        return Unit.a;
    }
}
