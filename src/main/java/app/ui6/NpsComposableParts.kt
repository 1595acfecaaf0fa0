package app.ui6

// nps3: moved out of NpsComposables.kt (which compiles); these three have no compiled caller and still
// miss ViewCreator/EmbedContent, OptionGroup/OptionSelectHandler/OptionList, PropertyConfiguration/PropertyKey.

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.R
import app.button.PrimaryButton
import app.content.EmbedContent
import app.theme.LocalExtendedColors
import app.embed.ViewCreator
import app.nps.NpsContract
import app.nps2.NpsViewModel
import app.properties.PropertyConfiguration
import app.properties.PropertyKey
import app.rating.RatingScale
import app.selection.OptionSelectHandler
import app.survey.OptionGroup
import app.text.bodyStyle
import app.text.headingStyle
import app.theme.ExtendedColors
import app.theme.LocalSpacing
import app.typography.LocalAppTypography
import app.uitext.ResourceText
import app.ui.strings.UiText
import app.yoga.YogaNpsContract
import app.yoga.YogaNpsViewModel
import com.google.android.gms.internal.measurement.D3_2

@Composable
fun embedView(
    creator: ViewCreator,
    modifier: Modifier,
    content: EmbedContent
) {
    // factory builds the view once; update binds it after creation and again when state it reads
    // changes.
    AndroidView(
        factory = { context -> content.createView(context) },
        modifier = modifier,
        update = { view -> creator.bind(view) }
    )
    // Keyed on creator: when a different creator is passed, or the view leaves composition, the
    // previous one is released.
    DisposableEffect(creator) {
        onDispose { creator.release() }
    }
}

@Composable
fun titledOptions(
    title: String,
    options: OptionGroup?,
    onSelect: OptionSelectHandler,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        // A fixed 108dp height with at most three lines keeps the option list at the same position
        // whatever the title length.
        AppText(
            title,
            modifier = Modifier
                .padding(top = 8.dp)
                .padding(horizontal = 24.dp)
                .height(108.dp),
            textAlign = TextAlign.Center,
            maxLines = 3,
            style = headingStyle(LocalAppTypography.current.heading)
        )
        // options is handed through unchanged and may be null.
        OptionList { option ->
            onSelect.onSelect(options, option)
        }
    }
}

/**
 * Returns the value stored under key, or null when the key has no entry.
 */
fun getLocalValue(
    config: PropertyConfiguration,
    key: PropertyKey
): Any? {
    var any: Any? = config.props[key]
    if (any == null) {
        any = null
    }
    return any
}
