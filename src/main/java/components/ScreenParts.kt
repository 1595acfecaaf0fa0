package components

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import app.compose2.TextCardWithIconModel
import app.effects.TextStyles
import app.ui.strings.UiText

/** A card of [model] (its icon, title and description) in the body styles. */
@Composable
fun TextCardWithIcon(model: TextCardWithIconModel, modifier: Modifier) =
    app.ui6.TextCardWithIcon(model, modifier, TextStyles.heading(MaterialTheme.typography.body1), MaterialTheme.typography.body2)

/** A top bar's leading icon: [icon] tinted [tint], calling [onClick] when tapped. */
fun navigationIcon(icon: Painter, tint: Color, onClick: () -> Unit): @Composable () -> Unit =
    app.ui6.navigationIcon(icon, tint, onClick)

/** A 56 dp top bar: [navigationIcon] at the start, [title] after it. */
fun topBar(title: UiText, navigationIcon: @Composable () -> Unit): @Composable () -> Unit =
    app.ui6.topBarWithTitle(title, navigationIcon)
