package app.consent

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.button.IconTextButton
import app.dialog.YogaColors
import app.effects.TextStyles
import app.theme.LocalExtendedColors
import app.ui.strings.ResourceString

/**
 * Content of the sign_up_email constraint layout. It places a background, a gradient, three
 * images, a title, a subtitle, a note and a button ([onBack], the caller's continue action).
 */
@Composable
fun ConstraintLayoutScope.SettingsContent(onBack: () -> Unit) {
    // There are nine references, one per child. Each is used in exactly one constrainAs call
    // below.
    val backgroundRef = createRef()
    val centerImageRef = createRef()
    val titleRef = createRef()
    val startImageRef = createRef()
    val endImageRef = createRef()
    val subtitleRef = createRef()
    val noteRef = createRef()
    val buttonRef = createRef()
    val gradientRef = createRef()
    Image(
        painter = painterResource(2131231517),
        contentDescription = null,
        modifier = Modifier.constrainAs(backgroundRef, ParentCenterConstraints),
        contentScale = ContentScale.FillBounds,
    )
    // Vertical strip painted with a two-stop gradient from gradientStart to gradientEnd.
    Box(
        Modifier.background(Brush.verticalGradient(listOf(Color.Transparent, Color(4280361249L))))
            .constrainAs(gradientRef, ParentEndConstraints)
    )
    // The center image is placed between the start and end images. Those two are in turn
    // anchored to the center image below.
    Image(
        painter = painterResource(2131231214),
        contentDescription = null,
        modifier = Modifier.constrainAs(centerImageRef, remember(startImageRef, endImageRef) { ChainedAnchorConstraints(startImageRef, endImageRef) })
            .wrapContentSize(),
    )
    Image(
        painter = painterResource(2131231216),
        contentDescription = null,
        modifier = Modifier.constrainAs(startImageRef, remember(centerImageRef) { StartAnchorConstraints(centerImageRef) }).wrapContentSize(),
    )
    Image(
        painter = painterResource(2131231217),
        contentDescription = null,
        modifier = Modifier.constrainAs(endImageRef, remember(centerImageRef) { EndAnchorConstraints(centerImageRef) }).wrapContentSize(),
    )
    // The title depends on all three image references.
    Text(
        text = stringResource(2131887706),
        modifier = Modifier.constrainAs(titleRef, remember(startImageRef, endImageRef, centerImageRef) { ThreeAnchorConstraints(startImageRef, endImageRef, centerImageRef) }),
        color = Color.White,
        textAlign = TextAlign.Center,
        maxLines = 2,
        style = TextStyles.resolve(MaterialTheme.typography.h1),
    )
    // Missing extended colors are a theme setup error. Composition fails here instead of drawing
    // with some default color.
    val colors = LocalExtendedColors.current as? YogaColors
        ?: throw IllegalStateException("No instance of ${YogaColors::class.qualifiedName} provided. Check your ExtendedMaterialTheme declaration")
    // The subtitle is anchored to the button reference.
    Text(
        text = stringResource(2131887708),
        modifier = Modifier.constrainAs(subtitleRef, remember(buttonRef) { TopAnchorConstraints(buttonRef) }),
        color = colors.textSecondary,
        textAlign = TextAlign.Center,
        style = TextStyles.resolve(MaterialTheme.typography.h2),
    )
    // Unlike the title and subtitle styles, the note style is used as-is. The note shares the
    // subtitle color.
    Text(
        text = stringResource(2131887707),
        modifier = Modifier.constrainAs(noteRef, remember(buttonRef) { BottomAnchorConstraints(buttonRef) }),
        color = colors.textSecondary,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body1,
    )
    IconTextButton(ResourceString(2131886138), onBack, Modifier.fillMaxWidth().constrainAs(buttonRef, FullWidthConstraints), false)
}
