/*
 * Provides a Compose container that switches content with enter and exit animations driven by a
 * Transition, plus helpers that build kotlinx.serialization JSON error exceptions and messages.
 * AnimatedContent creates a Transition from the target state and passes it to AnimatedContentImpl.
 * AnimatedContentImpl tracks which states are still on screen, wraps each one in
 * AnimatedVisibility, and lays them out together, animating the container size when asked. The
 * error helpers that quote input or output text pass it through sourceExcerpt, which caps how much
 * text a message shows.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("JsonErrors")
package app.ui6

import android.text.format.DateFormat

import androidx.collection.mutableScatterMapOf
import androidx.compose.animation.AnimatedContentMeasurePolicy
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentScopeImpl
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.createDeferredAnimation
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.IntSize

import onboarding6.OnboardingViewModel as ProfileFlow
import app.util2.DateFormats.formatDateTime
import app.picker.Pickers
import app.picker.TimeSelectionCallback
import app.picker.TimeWheelPicker
import app.picker.TimeWheelPickerState
import app.picker.TwelveHourPickerState
import app.picker.TwentyFourHourPickerState
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.saveable.rememberSaveable
import app.listitem.BaseOnBoardingBuilderScreenConfig
import app.listitem.OnBoardingBackHandlerState
import onboarding3.OnboardingContentComposable
import onboarding3.ScreenState
import onboarding4.ScreenData
import app.ui.strings.UiText

import java.time.LocalTime

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.internal.AbstractJsonLexer
import kotlinx.serialization.json.internal.JsonDecodingException
import kotlinx.serialization.json.internal.JsonEncodingException

/**
 * The default transitionSpec cross-fades content through createAnimatedContentState. The default
 * contentKey is the state itself, so every distinct state gets its own slot.
 */
@Composable
fun <T> AnimatedContent(
    targetState: T,
    modifier: Modifier = Modifier,
    transitionSpec: AnimatedContentTransitionScope<T>.() -> ContentTransform = {
        createAnimatedContentState(fadeIn(), fadeOut())
    },
    contentAlignment: Alignment = Alignment.TopStart,
    label: String = "AnimatedContent",
    contentKey: (T) -> Any? = { it },
    content: @Composable AnimatedContentScope.(T) -> Unit,
) {
    // updateTransition starts a new segment whenever targetState changes, and AnimatedContentImpl
    // reacts to that change.
    val defaultTransitionState = updateTransition(targetState, label)
    AnimatedContentImpl(
        defaultTransitionState,
        modifier,
        transitionSpec,
        contentAlignment,
        contentKey,
        content
    )
}

@Composable
fun <T> AnimatedContentImpl(
    transition: Transition<T>,
    modifier: Modifier,
    transitionSpec: AnimatedContentTransitionScope<T>.() -> ContentTransform,
    contentAlignment: Alignment,
    contentKey: (T) -> Any?,
    content: @Composable AnimatedContentScope.(T) -> Unit,
) {
    val layoutDirection = LocalLayoutDirection.current
    val rootScope = remember(transition) {
        AnimatedContentTransitionScopeImpl(transition, contentAlignment, layoutDirection)
    }
    // Holds the states whose content is composed, in layout order. It starts with the current
    // state and is recreated only when the transition object changes.
    val currentlyVisible = remember(transition) { mutableStateListOf(transition.currentState) }
    // Maps each visible state to its wrapper lambda. It is rebuilt below whenever the current or
    // target state is missing from it.
    val contentMap = remember(transition) { mutableScatterMapOf<T, @Composable () -> Unit>() }

    // If the current state is no longer in the list, for example after a jump between states, the
    // list is reset to hold only that state.
    if (!currentlyVisible.contains(transition.currentState)) {
        currentlyVisible.clear()
        currentlyVisible.add(transition.currentState)
    }
    // Once the transition has settled, only the current state should remain. Alignment and layout
    // direction are refreshed here so that new parameter values apply without recreating
    // rootScope.
    if (transition.currentState == transition.targetState) {
        if (currentlyVisible.size != 1 || currentlyVisible[0] != transition.currentState) {
            currentlyVisible.clear()
            currentlyVisible.add(transition.currentState)
        }
        if (contentMap.size != 1 || contentMap.containsKey(transition.currentState)) {
            contentMap.clear()
        }
        rootScope.contentAlignment = contentAlignment
        rootScope.layoutDirection = layoutDirection
    }
    // A new target replaces the visible entry with the same content key, or is appended
    if (transition.currentState != transition.targetState &&
        !currentlyVisible.contains(transition.targetState)
    ) {
        // Reusing the matching index keeps that entry's layout position and its key() group,
        // instead of adding a second child.
        val index = currentlyVisible.indexOfFirst { contentKey(it) == contentKey(transition.targetState) }
        if (index == -1) {
            currentlyVisible.add(transition.targetState)
        } else {
            currentlyVisible[index] = transition.targetState
        }
    }
    // The rebuild recreates a lambda for every visible state. Each lambda captures its own
    // stateForContent, so the wrappers stay in step with currentlyVisible.
    if (!contentMap.containsKey(transition.targetState) || !contentMap.containsKey(transition.currentState)) {
        contentMap.clear()
        for (i in 0 until currentlyVisible.size) {
            val stateForContent = currentlyVisible[i]
            // Each wrapper is visible only while the transition targets its state. The spec is
            // evaluated once, when the wrapper is first composed.
            contentMap[stateForContent] = {
                val specOnEnter = remember { rootScope.transitionSpec() }
                transition.AnimatedVisibility(
                    visible = { it == stateForContent },
                    enter = specOnEnter.targetContentEnter,
                    exit = specOnEnter.initialContentExit
                ) {
                    // When the exit animation finishes, the wrapper leaves composition and its
                    // state is removed from currentlyVisible, so finished content stops being laid
                    // out.
                    DisposableEffect(this) {
                        onDispose { currentlyVisible.remove(stateForContent) }
                    }
                    with(AnimatedContentScopeImpl(this)) { content(stateForContent) }
                }
            }
        }
    }

    // The spec is re-evaluated once per segment (initial state to target state), so sizeTransform
    // matches the change that is running.
    val contentTransform = remember(rootScope, transition.segment) { rootScope.transitionSpec() }

    // This flag turns on while a change with a size transform is running and turns off only when
    // the transition settles.
    var shouldAnimateSize by remember(rootScope) { mutableStateOf(false) }
    val sizeTransform = rememberUpdatedState(contentTransform.sizeTransform)
    if (rootScope.transition.currentState == rootScope.transition.targetState) {
        shouldAnimateSize = false
    } else if (sizeTransform.value != null) {
        shouldAnimateSize = true
    }
    val sizeModifier = if (shouldAnimateSize) {
        // Adds a deferred IntSize animation to the transition, which SizeModifier uses with the
        // remembered sizeTransform.
        val sizeAnimation = rootScope.transition.createDeferredAnimation(IntSize.VectorConverter)
        remember(sizeAnimation) {
            // A null clip counts as true, so content is clipped unless the size transform sets
            // clip to false.
            val clip = sizeTransform.value?.clip
            (if (clip == null || clip) Modifier.clipToBounds() else Modifier)
                .then(rootScope.SizeModifier(sizeAnimation, sizeTransform))
        }
    } else {
        // Clears any animated size left from an earlier change, while no size animation is active.
        rootScope.animatedSize = null
        Modifier
    }

    // The policy holds rootScope, which keeps its own state, so the policy is created only once.
    val measurePolicy = remember { AnimatedContentMeasurePolicy(rootScope) }
    Layout(
        content = {
            for (i in 0 until currentlyVisible.size) {
                val state = currentlyVisible[i]
                // key() ties each child composition to its content key, so entries that are
                // replaced or removed keep their state with the right content.
                key(contentKey(state)) {
                    contentMap[state]?.invoke()
                }
            }
        },
        modifier = modifier.then(sizeModifier),
        measurePolicy = measurePolicy
    )
}

/**
 * For output of 200 characters or more, sourceExcerpt keeps only "....." followed by the last 60
 * characters.
 */
internal fun specialFloatValueException(value: Number, output: String): JsonEncodingException {
    return JsonEncodingException("Unexpected special floating-point value $value. By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: ${sourceExcerpt(output)}")
}

internal fun mapKeyException(keyDescriptor: SerialDescriptor): JsonEncodingException {
    return JsonEncodingException("Value of type '${keyDescriptor.serialName}' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '${keyDescriptor.kind}'.\nUse 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.")
}

/**
 * A negative offset means no position is known, so the message passes through unchanged. For
 * example, offset 12 produces "Unexpected JSON token at offset 12: " followed by the message.
 */
internal fun unexpectedTokenException(offset: Int, message: String): JsonDecodingException {
    return JsonDecodingException(
        when {
            offset >= 0 -> "Unexpected JSON token at offset $offset: $message"
            else -> message
        }
    )
}

internal fun jsonExceptionWithInput(
    message: String,
    input: CharSequence,
    offset: Int
): JsonDecodingException {
    // The excerpt is a window of about 60 characters centred on offset.
    val excerpt = sourceExcerpt(input, offset)
    return unexpectedTokenException(offset, "$message\nJSON input: $excerpt")
}

/**
 * Reports the position one character before the lexer's current position. The function returns
 * Nothing, so fail always throws.
 */
internal fun throwTrailingCommaError(lexer: AbstractJsonLexer, entity: String): Nothing {
    lexer.fail(
        "Trailing comma before the end of JSON $entity",
        lexer.currentPosition - 1,
        "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingCommas = true' in 'Json {}' builder to support them."
    )
}

/**
 * Text shorter than 200 characters is returned whole. Longer text is cut to a window marked with
 * "....." wherever text was dropped.
 */
fun sourceExcerpt(sequence: CharSequence, offset: Int = -1): CharSequence {
    val maxLength = 200
    if (sequence.length < maxLength) {
        return sequence
    }
    val half = 60
    val suffix = "....."
    // With no offset, the tail is shown. For a 500-character input, the result is "....." followed
    // by characters 440 to 499.
    if (offset == -1) {
        val fromIndex = sequence.length - half
        return when {
            fromIndex > 0 -> suffix + sequence.subSequence(fromIndex, sequence.length).toString()
            else -> sequence
        }
    }
    // For example, with length 500 and offset 100, prefixIndex is 70 and suffixIndex is 130. Both
    // ends get "....." because 70 > 0 and 130 < 500, and characters 70 to 129 sit between the two
    // markers.
    val halfMin = half / 2
    val prefixIndex = offset - halfMin
    val suffixIndex = offset + halfMin
    val startPrefix = when {
        prefixIndex > 0 -> suffix
        else -> ""
    }
    val endSuffix = when {
        suffixIndex < sequence.length -> suffix
        else -> ""
    }
    // Clamps the window to the text bounds, so an offset near either end still yields valid
    // indices.
    val index = if (prefixIndex >= 0) prefixIndex else 0
    val toIndex = if (suffixIndex > sequence.length) sequence.length else suffixIndex
    return StringBuilder(startPrefix)
        .append(sequence.subSequence(index, toIndex).toString())
        .append(endSuffix)
        .toString()
}

/**
 * Uses the same wording as specialFloatValueException, but the error is raised through the lexer,
 * which never returns.
 */
internal fun throwSpecialFloatError(lexer: AbstractJsonLexer, result: Number): Nothing {
    lexer.fail(
        "Unexpected special floating-point value $result." +
                " By default, non-finite floating point values are prohibited because they do not conform JSON specification",
        hint = "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'"
    )
}

fun createAnimatedContentState(
    enter: EnterTransition,
    exit: ExitTransition
): ContentTransform {
    return ContentTransform(enter, exit)
}

/**
 * Builds text like specialFloatValueException's message, but names the map key and returns a
 * String instead of an exception.
 */
fun specialFloatMessage(
    number: Number,
    key: String,
    output: String
): String {
    return "Unexpected special floating-point value $number with key $key." +
            " By default, non-finite floating point values are prohibited because they do not conform JSON specification" +
            ". It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'" +
            "\nCurrent output: ${sourceExcerpt(output)}"
}
