/*
 * Draws the pieces of a quiz question screen: the question text, an explanation with a success or
 * failure icon and title, the two circular status icons, and a full-width bordered box built by
 * FourthScreen.spacedBox. Every composable reads YogaColors from LocalExtendedColors and throws
 * IllegalStateException when another color set is provided. The lower functions get ViewModels
 * from a ViewModelStoreOwner through one shared resolver that picks the factory.
 * buildViewModelProvider builds a ProviderHolder from the activity's component graph.
 */
package app.ui6

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.dialog.YogaColors
import app.theme.LocalYogaPaddings
import app.dialog.LocalLoadingStyle
import app.effects.TextStyles
import app.theme.LocalExtendedColors
import app.ui.strings.UiText
import app.di.ActivityComponentImpl
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint as ComponentKey
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory as ProviderHolder
import app.base.BaseActivity
import app.ui.strings.localizedText
import java.util.Objects
import kotlin.reflect.KClass

@Composable
fun QuestionExplanation(
    questionExplanation: String,
    modifier: Modifier,
    isSuccess: Boolean
) {
    // The theme's default horizontal padding is added to the caller's modifier, and vertical
    // padding is zero, so the caller controls vertical spacing.
    val padded = modifier.padding(horizontal = LocalYogaPaddings.current.defaultHorizontalPadding, vertical = 0.dp)
    Column(modifier = padded) {
        Row {
            // isSuccess picks both the icon and the title resource: true gives DefaultIcon with
            // the first string id, and false gives StatusIcon with the second.
            if (isSuccess) {
                DefaultIcon()
            } else {
                StatusIcon()
            }
            Spacer(Modifier.width(8.dp))
            // The title comes from a string resource id resolved by localizedText, not from a
            // parameter, so only the body text varies per question.
            val titleText = UiText.localizedText(if (isSuccess) 2131887540 else 2131887542)
            val textStyle = TextStyles.withFontStyleNormal(MaterialTheme.typography.h1)
            // The safe cast means a theme that provides a different ExtendedColors type fails here
            // at composition time instead of falling back to default colors.
            val colors = LocalExtendedColors.current as? YogaColors
                ?: throw IllegalStateException("No instance of ${YogaColors::class.simpleName} provided. " +
                        "Check your ExtendedMaterialTheme declaration")
            Text(
                text = titleText,
                modifier = Modifier.fillMaxWidth(),
                color = colors.textMain,
                style = textStyle
            )
        }
        Spacer(Modifier.height(8.dp))
        // The explanation body uses the bold variant of body1 in textSecondary, under the title
        // row's h1 in textMain, separated by the 8dp spacer.
        val bodyStyle = TextStyles.withFontStyleBold(MaterialTheme.typography.body1)
        val colors3 = LocalExtendedColors.current as? YogaColors
            ?: throw IllegalStateException("No instance of ${YogaColors::class.simpleName} provided. " +
                    "Check your ExtendedMaterialTheme declaration")
        Text(
            text = questionExplanation,
            modifier = Modifier.fillMaxWidth(),
            color = colors3.textSecondary,
            style = bodyStyle
        )
    }
}

@Composable
fun DefaultIcon(modifier: Modifier = Modifier) {
    val colors = LocalExtendedColors.current as? YogaColors
        ?: throw IllegalStateException("No instance of ${YogaColors::class.simpleName} provided. " +
                "Check your ExtendedMaterialTheme declaration")
    // This is a 32dp circle with a fixed fill color. The 20dp icon's align(Center) overrides the
    // box's TopStart content alignment, so the icon always sits in the middle.
    Box(
        modifier = modifier
            .size(32.dp)
            .background(Color(4291884253), CircleShape),
        contentAlignment = Alignment.TopStart
    ) {
        Icon(
            painter = androidx.compose.ui.res.painterResource(2131231132),
            contentDescription = "icon",
            modifier = Modifier.size(20.dp).align(Alignment.Center),
            tint = colors.textBlack
        )
    }
}

@Composable
fun StatusIcon(modifier: Modifier = Modifier) {
    val colors = LocalExtendedColors.current as? YogaColors
        ?: throw IllegalStateException("No instance of ${YogaColors::class.simpleName} provided. " +
                "Check your ExtendedMaterialTheme declaration")
    // When LocalLoadingStyle is true, the icon is tinted accentWhite on the red circle; otherwise
    // it uses textBlack, the same tint as DefaultIcon.
    val iconColor = if (LocalLoadingStyle.current) colors.accentWhite else colors.textBlack
    Box(
        modifier = modifier
            .size(32.dp)
            .background(colors.accentRed, CircleShape),
        contentAlignment = Alignment.TopStart
    ) {
        // The failure icon is 16dp, smaller than DefaultIcon's 20dp, inside the same 32dp circle.
        Icon(
            painter = androidx.compose.ui.res.painterResource(2131231170),
            contentDescription = "icon",
            modifier = Modifier.size(16.dp).align(Alignment.Center),
            tint = iconColor
        )
    }
}

@Composable
fun QuestionText(question: String, modifier: Modifier) {
    val padded = modifier.padding(horizontal = LocalYogaPaddings.current.defaultHorizontalPadding, vertical = 0.dp)
    Box(modifier = padded) {
        val textStyle = TextStyles.withFontStyleNormal(MaterialTheme.typography.h1)
        val colors = LocalExtendedColors.current as? YogaColors
            ?: throw IllegalStateException("No instance of ${YogaColors::class.simpleName} provided. " +
                    "Check your ExtendedMaterialTheme declaration")
        Text(
            text = question,
            modifier = Modifier.fillMaxWidth(),
            color = colors.textMain,
            style = textStyle
        )
    }
}

/**
 * The default colors are evaluated during composition, so even a caller that passes both colors
 * needs nothing from the theme, but omitting either one needs YogaColors. The border default is
 * accentWhite at 30% alpha.
 */
@Composable
fun BorderedBox(
    width: Float,
    modifier: Modifier = Modifier,
    borderColor: Color = (LocalExtendedColors.current as? YogaColors
        ?: throw IllegalStateException("No instance of ${YogaColors::class.simpleName} provided. " +
                "Check your ExtendedMaterialTheme declaration")).accentWhite.copy(alpha = 0.3f),
    fillColor: Color = (LocalExtendedColors.current as? YogaColors
        ?: throw IllegalStateException("No instance of ${YogaColors::class.simpleName} provided. " +
                "Check your ExtendedMaterialTheme declaration")).accentPrimary,
    spacing: Dp = 6.dp
) {
    // This local shadows the parameter, so the box is always full width whatever the caller's
    // modifier sets.
    val modifier = modifier.fillMaxWidth()
    FourthScreen.spacedBox(width, modifier, fillColor, spacing, borderColor)
}

internal fun ViewModelStoreOwner.resolveViewModel(
    viewModelClass: KClass<out ViewModel>,
    key: String?,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras
): ViewModel {
    // Factory precedence: an explicit factory comes first, then the owner's default factory, both
    // with the given extras. The last branch passes only the owner, so extras are not used there.
    val provider = if (factory != null) {
        ViewModelProvider(viewModelStore, factory, extras)
    } else if (this is HasDefaultViewModelProviderFactory) {
        ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, extras)
    } else {
        ViewModelProvider(this)
    }
    // A non-null key lets several instances of the same class live in one store. Without one, the
    // provider falls back to its class-based default key, so repeated calls return the same
    // instance.
    return if (key != null) {
        provider.get(key, viewModelClass.java)
    } else {
        provider.get(viewModelClass.java)
    }
}

/**
 * Builds a [ProviderHolder] for view models that need the component-graph instances.
 */
fun buildViewModelProvider(
    activity: BaseActivity,
    factoryPromise: ViewModelProvider.Factory?
): ProviderHolder {
    // The cast throws ClassCastException if the activity's component is not ActivityComponentImpl.
    val component = ComposeScreens2.castComponent(ComponentKey::class.java, activity)
        as ActivityComponentImpl
    val graphInstances = component.graphInstances()
    // The holder gets both the singleton and the retained components from the same activity
    // component, next to the graph instances.
    val eventHolder = EventHolder(component.singletonComponent, component.retainedComponent)
    // requireNonNull throws NullPointerException when factoryPromise is null, even though the
    // parameter type allows null.
    return ProviderHolder(graphInstances, Objects.requireNonNull<ViewModelProvider.Factory>(factoryPromise), eventHolder)
}

/**
 * Compose-aware `viewModel` equivalent that mirrors the behavior of
 * `androidx.lifecycle.viewmodel.compose.viewModel`.
 */
@Composable
fun rememberViewModel(
    viewModelClass: Class<out ViewModel>,
    owner: ViewModelStoreOwner,
    key: String?,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras =
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
        else CreationExtras.Empty
): ViewModel {
    // The Java class is converted to a KClass so that both entry points share resolveViewModel.
    val kClass = viewModelClass.kotlin
    return owner.resolveViewModel(kClass, key, factory, extras)
}

/**
 * The key is always null, so each ViewModel class gets one instance per owner store.
 */
@Composable
fun rememberViewModelByClass(
    viewModelClass: KClass<out ViewModel>,
    owner: ViewModelStoreOwner,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras
): ViewModel = owner.resolveViewModel(viewModelClass, null, factory, extras)
