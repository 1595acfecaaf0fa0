/*
 * Stores the arguments of one of three composable calls and replays them by mode. Mode 0 draws a
 * header section with leading and trailing slots, mode 1 draws a rating bar, and any other value
 * draws a chip row of zones. Each constructor fixes the mode and stores its differently typed
 * arguments in the shared content, handler and state fields, which invoke casts back.
 */
package app.compose2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.guides3.CallbackDispatcher
import app.rating.RatingColors
import app.rating.ratingBar
import app.ui6.UiComponents
import app.ui.strings.UiText
import app.zones.ChipRow

/**
 * Builds one of several screen sections, chosen by [mode].
 */
class ScreenContentLambda : (Composer, Int) -> Unit {
    private val mode: Int
    /**
     * Holds the rating value only in mode 1. In modes 0 and 2 it carries the changed bits that are
     * fed to updateChangedFlags.
     */
    private val rating: Int
    private val content: Any
    private val modifier: Modifier
    private val handler: Any
    private val state: Any
    private val spacing: Float
    /**
     * In mode 1 these are the changed bits. In modes 0 and 2 they pass through unchanged as the
     * callee's last argument.
     */
    private val changedFlags: Int

    /**
     * Mode 1: content is the change callback, handler holds the colors and state holds the
     * arrangement.
     */
    constructor(
        rating: Int,
        onRatingChange: (Int) -> Unit,
        modifier: Modifier,
        colors: RatingColors,
        arrangement: Arrangement.Horizontal,
        spacing: Float,
        changedFlags: Int
    ) {
        mode = 1
        this.rating = rating
        content = onRatingChange
        this.modifier = modifier
        handler = colors
        state = arrangement
        this.spacing = spacing
        this.changedFlags = changedFlags
    }

    /**
     * Mode 0: handler and state hold the leading and trailing composable slots.
     */
    constructor(
        header: UiText,
        modifier: Modifier,
        spacing: Float,
        leading: (Composer, Int) -> Unit,
        trailing: (Composer, Int) -> Unit,
        rating: Int,
        changedFlags: Int
    ) {
        mode = 0
        content = header
        this.modifier = modifier
        this.spacing = spacing
        handler = leading
        state = trailing
        this.rating = rating
        this.changedFlags = changedFlags
    }

    /**
     * Mode 2: handler holds the selected list and state holds the selection dispatcher.
     */
    constructor(
        zones: List<Any>,
        selected: List<Any>,
        onChangeSelection: CallbackDispatcher,
        modifier: Modifier,
        spacing: Float,
        rating: Int,
        changedFlags: Int
    ) {
        mode = 2
        content = zones
        handler = selected
        state = onChangeSelection
        this.modifier = modifier
        this.spacing = spacing
        this.rating = rating
        this.changedFlags = changedFlags
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) {
        when (mode) {
            0 -> {
                UiComponents.HeaderSection(
                    content as UiText,
                    modifier,
                    spacing,
                    handler as (Composer, Int) -> Unit,
                    state as (Composer, Int) -> Unit,
                    composer,
                    updateChangedFlags(rating or 1),
                    changedFlags
                )
            }

            // ratingBar takes no trailing flags argument, so changedFlags is the mask that gets
            // bit 0 set here.
            1 -> {
                ratingBar(
                    rating,
                    content as (Int) -> Unit,
                    modifier,
                    handler as RatingColors,
                    state as Arrangement.Horizontal,
                    spacing,
                    composer,
                    updateChangedFlags(changedFlags or 1)
                )
            }

            else -> {
                ChipRow(
                    content as List<Any>,
                    handler as List<Any>,
                    state as CallbackDispatcher, modifier, spacing, composer, updateChangedFlags(rating or 1), changedFlags
                )
            }
        }
    }
}
