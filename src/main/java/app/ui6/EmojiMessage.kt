package app.ui6

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.effects.TextStyles
import app.onboarding9.BadgeDefaults.ThemeTypographyLocal

// units: moved as is out of listed app/ui6/EmojiMessages.kt (the message card of the units and
// weight screens).

@Composable
fun EmojiMessageContent(
    title: AnnotatedString,
    text: AnnotatedString,
    emojiImage: Painter,
    modifier: Modifier,
    titleMaxLines: Int = 2,
    textMaxLines: Int = 7,
    textColor: Color,
    backgroundColor: Color,
    borderColor: Color?,
) {
    // The background is applied before the optional border, so the 1dp border draws over it using
    // the same 12dp rounded shape.
    var containerModifier = modifier.background(backgroundColor, RoundedCornerShape(12.dp))
    if (borderColor != null) {
        containerModifier = containerModifier.border(1.dp, borderColor, RoundedCornerShape(12.dp))
    }
    // Padding comes after background and border, so the 8dp inset sits inside the painted rounded
    // box.
    Row(
        modifier = containerModifier.fillMaxWidth().padding(8.dp).wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // No content description is given, so accessibility services skip the emoji image.
        Image(
            painter = emojiImage,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
        Spacer(modifier = Modifier.width(8.dp))
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title uses a bold variant of the same h0 style as the body text.
            val textStyle = TextStyles.withFontStyleBold(ThemeTypographyLocal.current.h0)
            TextComposable(
                text = title,
                color = textColor,
                maxLines = titleMaxLines,
                textStyle = textStyle,
                minFontSize = 4.sp,
            )
            Spacer(modifier = Modifier.height(4.dp))
            TextComposable(
                text = text,
                color = textColor,
                maxLines = textMaxLines,
                textStyle = ThemeTypographyLocal.current.h0,
                minFontSize = 4.sp,
            )
        }
    }
}
@Composable
fun EmojiMessage(
    title: String,
    text: String,
    emojiImage: Painter,
    modifier: Modifier,
    titleMaxLines: Int = 2,
    textMaxLines: Int = 7,
    textColor: Color,
    backgroundColor: Color,
    borderColor: Color? = null,
) {
    // AnnotatedString is rebuilt only when the string itself changes.
    val titleText = remember(title) { AnnotatedString(title) }
    val messageText = remember(text) { AnnotatedString(text) }
    EmojiMessageContent(
        title = titleText,
        text = messageText,
        emojiImage = emojiImage,
        modifier = modifier,
        titleMaxLines = titleMaxLines,
        textMaxLines = textMaxLines,
        textColor = textColor,
        backgroundColor = backgroundColor,
        borderColor = borderColor,
    )
}
