/*
 * Hosts a promotion screen backed by an injected view model, and offers precondition helpers that
 * throw with descriptive messages. ViewModelScreen builds the view model from its arguments and
 * feeds the collected state into StateContent. Events from the screen go back through handleEvent,
 * while one-shot effects go to the host controller. The index checks share message building
 * through badPositionIndex, and intersectRange shifts a text range after a span of text is
 * removed.
 */
package app.ui6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.hilt.navigation.compose.hiltViewModel
import args.BigScreenPromotionArgs
import host.LocalHostController
import navigation.LocalNavController
import promotion.BigScreenPromotionButtons
import promotion.BigScreenPromotionContent
import promotion.BigScreenPromotionEvent
import syrofen.SyroFenViewModel
import app.promotion.bigscreen.SyroFenState

@Composable
public fun ViewModelScreen(args: BigScreenPromotionArgs) {
    val viewModel = hiltViewModel<SyroFenViewModel, SyroFenViewModel.Factory> { factory ->
        factory.create(args)
    }
    val uiState by viewModel.uiStateFlow.collectAsState()
    val navController = LocalNavController.current
    val hostController = LocalHostController.current

    // Keyed on Unit, so onScreenOpened runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.onScreenOpened()
    }
    CollectEffects(viewModel) { effect ->
        hostController.handleEffect(effect, navController)
    }

    StateContent(
        state = uiState,
        onEvent = viewModel::handleEvent,
    )
}

@Composable
public fun StateContent(
    state: SyroFenState,
    onEvent: (BigScreenPromotionEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    ContentPanel(
        modifier = modifier,
        isLoading = state.loading,
        content = { BigScreenPromotionContent(onEvent) },
        bottomBar = { BigScreenPromotionButtons(onEvent) },
    )
}

/**
 * Returns a message rather than throwing, and a negative index is reported first. So index -1 with
 * size -5 yields the negative-index message, and only a non-negative index with a negative size
 * throws.
 */
public fun badPositionIndex(index: Int, size: Int, desc: String) =
    when {
        index < 0 -> "$desc ($index) must not be negative"
        size < 0 -> throw IllegalArgumentException("negative size: $size")
        else -> "$desc ($index) must not be greater than size ($size)"
    }

public fun checkArgument(errorMessageTemplate: String, p1: Long, value: Boolean) {
    if (!value) {
        // lenientFormat runs only on failure, so checks that pass build no message.
        throw IllegalArgumentException(lenientFormat(errorMessageTemplate, p1))
    }
}

public fun checkElementIndex(index: Int, size: Int) {
    if (index !in 0 until size) {
        throw IndexOutOfBoundsException(when {
            index < 0 -> "index ($index) must not be negative"
            // With a non-negative index and a negative size, this throws IllegalArgumentException
            // while the message is being chosen, before the IndexOutOfBoundsException is created.
            size < 0 -> throw IllegalArgumentException("negative size: $size")
            else -> "index ($index) must be less than size ($size)"
        })
    }
}

public fun checkNotNull(value: Any?, errorMessage: String?) {
    if (value == null) {
        throw NullPointerException(errorMessage)
    }
}

public fun checkPositionIndex(index: Int, size: Int) {
    // Positions allow index equal to size: with size 3, index 3 passes and index 4 fails.
    if (index !in 0..size) {
        throw IndexOutOfBoundsException(badPositionIndex(index, size, "index"))
    }
}

public fun checkState(errorMessage: String?, value: Boolean) {
    if (!value) {
        throw IllegalStateException(errorMessage)
    }
}

public fun checkPositionIndexes(start: Int, end: Int, size: Int) {
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            when {
                // A bad start index is reported before a bad end index. Start 2, end 1, size 5 has
                // both in bounds and falls through to the ordering message.
                start !in 0..size -> badPositionIndex(start, size, "start index")
                end !in 0..size -> badPositionIndex(end, size, "end index")
                else -> "end index ($end) must not be less than start index ($start)"
            },
        )
    }
}

// Adjusts the `start` range for the removal of the text covered by the `end` range.
public fun intersectRange(start: TextRange, end: TextRange): TextRange {
    var lower = start.start
    var upper = start.end

    if (end.start < start.end && start.start < end.end) {
        if (end.start <= start.start && start.end <= end.end) {
            // the removed text covers the whole range
            lower = end.start
            upper = lower
        } else if (start.start <= end.start && end.end <= start.end) {
            // the removed text lies inside the range
            upper -= end.length
        } else if (lower >= end.end || end.start > lower) {
            // the removed text overlaps the end of the range
            upper = end.start
        } else {
            // the removed text overlaps the start of the range
            lower = end.start
            // Range (5,10) with removed (3,7) becomes (3,6), since the kept characters 7 to 10
            // slide back by the removed length 4.
            upper -= end.length
        }
    } else if (upper > end.start) {
        // no intersection, the range lies after the removed text
        lower -= end.length
        upper -= end.length
    }

    return TextRange(lower, upper)
}
