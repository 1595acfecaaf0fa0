package app.image

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** The painter of a card's preview image, a drawable of the app (app.common.QuizState.previewImage). */
@Composable
fun rememberPreviewPainter(@DrawableRes previewImage: Int): Painter = painterResource(previewImage)
