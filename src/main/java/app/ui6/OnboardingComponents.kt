/*
 * Compose building blocks for an onboarding flow: two lazy-list wrappers that fix the scroll axis,
 * a scrolling debug screen of bordered buttons that navigate to DebugSection destinations, an icon
 * card built from a TextCardWithIconModel, and a helper that registers an activity-result
 * contract. DesignSystemPreview composes several DesignSystemSection rows, and each row reads the
 * current navigation controller. The sections and the card read composition locals (onboarding
 * colors and typography, the extended theme and the nav controller), so they must run under the
 * matching providers. The launcher helper keeps one launcher object across recompositions, while
 * its contract and callback are refreshed through state and registration happens in an effect.
 */
@file:JvmName("OnboardingComponents")
package app.ui6

import androidx.activity.compose.ActivityResultLauncherHolder
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose2.TextCardWithIconModel
import app.debug.DebugSection
import app.effects.TextStyles
import app.navigation.compose.LocalNavController
import app.onboarding.LocalOnBoardingColors
import app.onboarding.LocalOnBoardingTypography
import app.theme.ExtendedColors
import app.theme.LocalExtendedTheme
import java.util.UUID

/**
 * Vertical lazy list that forwards every argument to LazyList with isVertical = true; the default
 * arrangement follows reverseLayout, so items pack at the top normally and at the bottom when the
 * list is reversed.
 */
@Composable
fun SelectionButton(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical =
        if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit
) {
    LazyList(
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        reverseLayout = reverseLayout,
        isVertical = true,
        flingBehavior = flingBehavior,
        userScrollEnabled = userScrollEnabled,
        horizontalAlignment = horizontalAlignment,
        verticalArrangement = verticalArrangement,
        content = content
    )
}

/**
 * Horizontal counterpart of SelectionButton, calling LazyList with isVertical = false; the default
 * horizontal arrangement is Start, or End when reverseLayout is true.
 */
@Composable
fun SelectionChip(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    reverseLayout: Boolean = false,
    horizontalArrangement: Arrangement.Horizontal =
        if (!reverseLayout) Arrangement.Start else Arrangement.End,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit
) {
    LazyList(
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        reverseLayout = reverseLayout,
        isVertical = false,
        flingBehavior = flingBehavior,
        userScrollEnabled = userScrollEnabled,
        verticalAlignment = verticalAlignment,
        horizontalArrangement = horizontalArrangement,
        content = content
    )
}

@Composable
fun DesignSystemPreview(modifier: Modifier) {
    // The column fills the screen and scrolls with its own remembered scroll state, so every
    // section button stays reachable when the list is taller than the display.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Text(
            "Onboarding design system",
            modifier = Modifier.padding(horizontal = 12.dp).padding(top = 32.dp),
            style = LocalOnBoardingTypography.current.title,
            color = LocalOnBoardingColors.current.text,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(24.dp))
        // Each section renders as a tappable bordered box that navigates to the given
        // DebugSection; the 8dp top padding spaces the boxes apart.
        DesignSystemSection(
            "Colors",
            DebugSection.COLORS,
            Modifier.padding(top = 8.dp)
        )
        DesignSystemSection(
            "Text Styles",
            DebugSection.STYLES,
            Modifier.padding(top = 8.dp)
        )
        Spacer(Modifier.height(24.dp))
        // The heading style comes from passing the onboarding heading typography through
        // TextStyles.heading, unlike the title above, which uses the title typography directly.
        Text(
            "Components",
            style = TextStyles.heading(LocalOnBoardingTypography.current.heading),
            color = LocalOnBoardingColors.current.text
        )
        DesignSystemSection(
            "Option Big",
            DebugSection.COMPONENT_OPTION_BIG,
            Modifier.padding(top = 8.dp)
        )
        DesignSystemSection(
            "Option Little",
            DebugSection.COMPONENT_OPTION_LITTLE,
            Modifier.padding(top = 8.dp)
        )
        DesignSystemSection(
            "Option Centered",
            DebugSection.COMPONENT_OPTION_CENTERED,
            Modifier.padding(top = 8.dp)
        )
        DesignSystemSection(
            "Tab",
            DebugSection.COMPONENT_TAB,
            Modifier.padding(top = 8.dp)
        )
    }
}


/**
 * The nav controller is read once during composition and captured by the click lambda, which calls
 * navTo with this row's section.
 */
@Composable
fun DesignSystemSection(
    title: String,
    section: DebugSection,
    modifier: Modifier
) {
    val navController = LocalNavController.current
    // The caller's modifier comes first in the chain, so its padding sits outside the clickable
    // area. For example, with top = 8.dp, that 8dp gap is not clickable, while the 50dp bordered
    // box is.
    Box(
        modifier = modifier.fillMaxWidth()
            .height(50.dp)
            .border(2.dp, LocalOnBoardingColors.current.border, RoundedCornerShape(4.dp))
            .clickable {
                navController.navTo(section)
            },
        contentAlignment = Alignment.Center
    ) {
        Text(
            style = LocalOnBoardingTypography.current.label,
            text = title,
            color = LocalOnBoardingColors.current.text,
            textAlign = TextAlign.Center
        )

    }
}

/**
 * The default styles are derived from MaterialTheme body1 and body2 through TextStyles, so callers
 * can override the title and description styles separately.
 */
@Composable
fun InfoCard(
    card: TextCardWithIconModel,
    modifier: Modifier = Modifier,
    titleStyle: TextStyle = TextStyles.cardTitle(
        MaterialTheme.typography.body1
    ),
    descriptionStyle: TextStyle = TextStyles.cardDescription(
        MaterialTheme.typography.body2
    )
) {
    MaterialTheme.colors
    // LocalExtendedTheme must hold an ExtendedColors instance; any other value, or none, throws
    // IllegalStateException during composition.
    val extendedColors = LocalExtendedTheme.current as? ExtendedColors
        ?: throw IllegalStateException(
            "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    // The background is applied before the 12dp padding, so the rounded 10dp surface also covers
    // the padded area around the icon and text.
    Row(
        modifier
            .fillMaxWidth()
            .background(extendedColors.surface, RoundedCornerShape(10.dp))
            .padding(12.dp)
    ) {
        // Color.Unspecified leaves the drawable's own colors untinted, and the null content
        // description marks the icon as decorative.
        Icon(
            painter = painterResource(card.image),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified
        )
        Column(Modifier.padding(start = 8.dp)) {
            // The title is resolved during composition, so it reflects the current configuration
            // each time the card recomposes.
            val title = card.title.resolve()
            MaterialTheme.colors
            // The same ExtendedColors lookup is repeated here and fails the same way; the title
            // uses textPrimary from it.
            val titleColors = LocalExtendedTheme.current as? ExtendedColors
                ?: throw IllegalStateException(
                    "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(
                title,
                color = titleColors.textPrimary,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = titleStyle
            )
            val description = card.description.resolve()
            MaterialTheme.colors
            val descriptionColors = LocalExtendedTheme.current as? ExtendedColors
                ?: throw IllegalStateException(
                    "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            // The description sits 4dp below the title and uses textSecondary, keeping it visually
            // subordinate to the title.
            Text(
                description,
                color = descriptionColors.textSecondary,
                modifier = Modifier.padding(top = 4.dp).fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = descriptionStyle
            )
        }
    }

}

@Composable
fun <I, O> rememberActivityLauncher(
    contract: ActivityResultContract<I, O>,
    onResult: (O) -> Unit
): ManagedActivityResultLauncher<I, O> {
    // Wrapping the contract and the callback in updated state lets the remembered launcher and the
    // registered callback use the latest values without recreating the launcher.
    val contractState = rememberUpdatedState(contract)
    val onResultState = rememberUpdatedState(onResult)
    // Saving the key with rememberSaveable keeps the same registry key across recreation, so a
    // result returned after a restart is delivered to the new registration under that key.
    val key = rememberSaveable { UUID.randomUUID().toString() }

    // Composition fails with IllegalStateException unless an ActivityResultRegistryOwner is
    // provided through the composition local.
    val registryOwner = LocalActivityResultRegistryOwner.current
        ?: throw IllegalStateException(
            "No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner"
        )
    val registry = registryOwner.activityResultRegistry

    // The holder and the launcher are created once; the launcher works through the holder, whose
    // inner launcher is assigned only when the effect below runs.
    val holder = remember { ActivityResultLauncherHolder<I>() }
    val launcher = remember { ManagedActivityResultLauncher(holder, contractState) }

    // Registers under the saved key and unregisters when the effect leaves the composition
    DisposableEffect(registry, key, contract) {
        // The effect is keyed on registry, key and contract, so a new contract instance triggers a
        // fresh registration, while a changed onResult does not; results always reach the latest
        // callback through onResultState.
        holder.launcher = registry.register(key, contract) { result ->
            onResultState.value(result)
        }
        // Runs when the composable leaves the composition or before any re-registration caused by
        // a changed key, so registrations do not pile up in the registry.
        onDispose {
            holder.unregister()
        }
    }
    return launcher
}
