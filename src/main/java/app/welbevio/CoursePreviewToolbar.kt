package app.welbevio

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.course.preview.previewContent
import course.preview.CoursePreviewState

/** The preview's collapsing toolbar: the course's picture, title, lessons and length (the header of [state]). */
@Composable
fun CoursePreviewToolbar(state: CoursePreviewState) {
    previewContent(isPreview = false, progress = 0f, state = state.header, modifier = Modifier.fillMaxSize())
}
