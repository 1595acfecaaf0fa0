/*
 * Gathers Compose UI pieces and one JSON helper. DismissableScreen clears a remembered cache once,
 * then shows TimeoutButton, whose dialog calls onClose after ten seconds. The other pieces stand
 * alone: two event buttons, a screen-data view built through ScreenHelpers, a tappable header that
 * shows another installed app's icon and opens it, and numbered rows, with LabeledTitleItem
 * delegating to LabeledItem. The last helper decodes a JsonObject through a tree decoder that uses
 * a caller-chosen discriminator key.
 */
package app.ui6

import android.content.pm.PackageManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.R
import app.button.TextButton
import app.button.TextButtonWithoutEnabled
import app.theme.ExtendedColors
import app.theme.LocalExtendedColors
import app.effects.TextStyles
import app.listitem.BaseOnBoardingBuilderScreenConfig
import app.onboarding13.DataOwner
import app.onboarding17.BaseOnBoardingScreen
import app.ui.ReferenceCallback
import app.ui.ReferenceCallbackEvent
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import app.ui.strings.resolveString
import androidx.compose.ui.draw.clip
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import kotlinx.coroutines.delay
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import onboarding4.ScreenData
import setup.SetupScreenContent

object ComposeScreens4 {
    @Composable
    fun DismissableScreen(onClose: () -> Unit) {
        val cache = rememberCache()
        // A LaunchedEffect keyed on Unit runs once per entry into composition, so the cache is
        // cleared once per showing of the screen and not on each recomposition.
        LaunchedEffect(Unit) {
            cache.clear()
        }
        TimeoutButton(onClose)
    }

    @Composable
    fun TimeoutButton(onClose: () -> Unit, modifier: Modifier = Modifier) {
        DialogScaffold(
            modifier.composed {
                LaunchedEffect(Unit) {
                    // If the element leaves composition before 10000 ms, the coroutine is
                    // cancelled and the timer never calls onClose.
                    delay(10000L)
                    onClose()
                }
                Modifier
            },
            false
        ) {
            // The same onClose is also passed here, and the timer does not check whether it has
            // already been called.
            SetupScreenContent(onClose)
        }
    }

    @Composable
    fun EventControls(modifier: Modifier = Modifier, onNewEvent: ReferenceCallback) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each button sends one fixed event, first or second, and both stretch to the column
            // width.
            TextButton(
                ResourceString(R.string.trigger_event_a),
                { onNewEvent.invoke(ReferenceCallbackEvent.first) },
                Modifier.fillMaxWidth()
            )
            TextButtonWithoutEnabled(
                ResourceString(R.string.trigger_event_b),
                { onNewEvent.invoke(ReferenceCallbackEvent.second) },
                Modifier.fillMaxWidth(),
                true
            )
        }
    }

    @Composable
    fun ScreenDataView(screenData: ScreenData) {
        // Only the title resource is set; every other config field keeps its default.
        val screenConfig = BaseOnBoardingBuilderScreenConfig(titleRes = R.string.feature_prompt_header)
        // Remembered so the same mapper instance survives recomposition.
        // The continue click's extra params: "fitness_level" (DataOwner kind 16).
        ScreenHelpers.ScreenContent(
            currentScreen = screenData,
            config = screenConfig,
            onAction = remember { DataOwner(16) },
            content = { BaseOnBoardingScreen(this) }
        )
    }

    @Composable
    fun AppInfoHeader(modifier: Modifier = Modifier) {
        // The icon and the launch intent below both read this one fixed package.
        val packageName = "com.google.android.apps.chromecast.app"
        val context = LocalContext.current
        val shapedModifier = modifier.clip(RoundedCornerShape(8.dp))
        // Throws IllegalStateException when LocalExtendedColors does not hold an ExtendedColors,
        // so the header fails fast outside a theme that provides one.
        val colors = LocalExtendedColors.current as? ExtendedColors
            ?: throw IllegalStateException(
                "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )

        // Order matters here. clip comes first so the tint and the ripple take the 8.dp rounding,
        // and background and clickable come before padding so the tint and the tap target cover
        // the padded area.
        Row(
            modifier = shapedModifier
                .background(colors.accent.copy(alpha = 0.2f), RectangleShape)
                .clickable {
                    // getLaunchIntentForPackage returns null when the package has no launchable
                    // activity, and the tap then does nothing.
                    context.packageManager.getLaunchIntentForPackage(packageName)?.let { context.startActivity(it) }
                }
                .padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A remember with no keys loads the icon once for this composition, so a later install
            // or removal is not seen. runCatching turns a lookup failure such as
            // NameNotFoundException into null.
            val appIconCompat = remember {
                runCatching {
                    context.packageManager.getPackageInfo(packageName, PackageManager.MATCH_UNINSTALLED_PACKAGES)
                }.getOrNull()?.applicationInfo?.loadIcon(context.packageManager)
            }
            if (appIconCompat != null) {
                Image(
                    painter = rememberDrawablePainter(appIconCompat),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
            } else {
                // Fallback when no icon loads: the bundled drawable is drawn on a white
                // 6.dp-rounded tile inset by 2.dp.
                Image(
                    painter = painterResource(R.drawable.ic_google_home),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .background(Color.White, RoundedCornerShape(6.dp))
                        .padding(2.dp)
                )
            }
            val title = UiText.resolveString(R.string.google_home)
            Text(title, style = MaterialTheme.typography.bodyLarge)
        }
    }

    @Composable
    fun LabeledItem(index: Int, value: AnnotatedString, modifier: Modifier = Modifier,
                    content: @Composable (() -> Unit)? = null,
                    placeholders: Map<String, InlineTextContent> = emptyMap()) {
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            val colors = LocalExtendedColors.current as? ExtendedColors
                ?: throw IllegalStateException(
                    "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            // A 24.dp circular badge holding the index. Because clip runs before background, the
            // RectangleShape fill is cut to a circle.
            Box(
                modifier = Modifier.size(24.dp).clip(CircleShape)
                    .background(colors.badgeBackground, RectangleShape),
                contentAlignment = Alignment.Center
            ) {
                Text(index.toString(), style = TextStyles.withFontStyleBold(MaterialTheme.typography.bodyLarge))
            }
            // placeholders supplies the inline content for placeholder annotations in value, and
            // it is empty by default.
            Text(
                value,
                Modifier.padding(start = 12.dp),
                inlineContent = placeholders,
                style = MaterialTheme.typography.bodyLarge
            )
            // Optional trailing content sits after the text in the same row; a null adds nothing.
            content?.invoke()
        }
    }

    @Composable
    fun LabeledTitleItem(index: Int, value: String, modifier: Modifier = Modifier,
                         content: @Composable (() -> Unit)? = null) {
        // Wraps the plain string as an AnnotatedString with no styles and passes no placeholders,
        // so the map stays empty.
        LabeledItem(index, AnnotatedString(value), modifier, content)
    }

    // JsonTreeDecoder is internal to kotlinx.serialization
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun <T : Any> Json.decodeDiscriminatedValue(
        discriminator: String,
        element: JsonObject,
        deserializer: DeserializationStrategy<T>
    ): T {
        // The given discriminator key, not the Json instance's configured classDiscriminator, is
        // treated as the type key when properties are read for deserializer.descriptor.
        val decoder = kotlinx.serialization.json.internal.JsonTreeDecoder(
            this, element, discriminator, deserializer.descriptor
        )
        // Decoding failures propagate from here as kotlinx.serialization exceptions, and nothing
        // is caught.
        return decoder.decodeSerializableValue(deserializer)
    }
}
