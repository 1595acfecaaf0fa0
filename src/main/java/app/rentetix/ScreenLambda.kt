package app.rentetix

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.compose.EmojiIcon
import app.ui.strings.ResourceString

/**
 * Restartable content lambda that forwards to one of four composables;
 * [kind] selects the target and the meaning of the captured values.
 */
internal class ScreenLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val changedBits: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The changed argument is ignored. Every branch reuses the flags captured at construction,
     * with bit 0 set so the target is forced to run rather than skip.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Each secondary constructor fixes kind together with the value types its branch casts to.
        // A primary-constructor call with mismatched values fails with ClassCastException here.
        // Any kind other than 0, 1 or 2 falls to the else branch, which expects the kind 3 layout.
        when (kind) {
            // Kind 0: fourth and fifth may be null, and both casts accept that because their
            // target types are nullable.
            0 -> ScreenSections.TimerCard(
                first as app.navigation2.ImageData,
                second as java.time.Duration,
                third as String,
                modifier,
                enabled,
                fourth as app.planner.SolteBexDifficulty?,
                fifth as Int?,
                composer,
                updateChangedFlags(changedBits or 1),
            )

            // Kind 1: the List<*> cast checks only that fourth is a list, never its element type.
            // A wrong element type would surface later, inside Calendar.
            1 -> app.ui6.Calendar(
                first as java.time.YearMonth,
                second as (java.time.YearMonth) -> Unit,
                third as (java.time.YearMonth) -> Unit,
                fourth as List<*>,
                enabled,
                fifth as () -> Unit,
                modifier,
                composer,
                updateChangedFlags(changedBits or 1),
            )

            // Kind 2: only fourth may be null, and fifth must be a ComposableLambda. Modifier and
            // enabled sit at different positions in each target, so keep each branch's argument
            // order matched to its constructor.
            2 -> app.ui6.ThemedCards.SettingsCardContent(
                first as EmojiIcon,
                second as ResourceString,
                third as () -> Unit,
                modifier,
                fourth as (() -> Unit)?,
                enabled,
                fifth as app.runtime.ComposableLambda,
                composer,
                updateChangedFlags(changedBits or 1),
            )

            else -> app.onboarding.ui.IconOption(
                first as String,
                enabled,
                second as String?,
                modifier,
                third as String?,
                fourth as app.onboarding.ui.GoalType?,
                fifth as (app.onboarding.ui.GoalType) -> Unit,
                composer,
                updateChangedFlags(changedBits or 1),
            )
        }
    }

    /**
     * Kind 0: build arguments.
     * @param first app.navigation2.ImageData
     * @param second java.time.Duration
     * @param third String
     * @param modifier Modifier
     * @param enabled Boolean
     * @param fourth app.planner.SolteBexDifficulty?
     * @param fifth Int?
     * @param changedBits captured changed flags from the call site
     */
    constructor(
        first: app.navigation2.ImageData,
        second: java.time.Duration,
        third: String,
        modifier: Modifier,
        enabled: Boolean,
        fourth: app.planner.SolteBexDifficulty?,
        fifth: Int?,
        changedBits: Int,
    ) : this(
        kind = 0,
        first = first,
        second = second,
        third = third,
        fourth = fourth,
        fifth = fifth,
        modifier = modifier,
        enabled = enabled,
        changedBits = changedBits,
    )

    /**
     * Kind 1: build arguments.
     * @param first java.time.YearMonth
     * @param second (java.time.YearMonth) -> Unit
     * @param third (java.time.YearMonth) -> Unit
     * @param fourth List<*>
     * @param enabled Boolean
     * @param fifth () -> Unit
     * @param modifier Modifier
     * @param changedBits captured changed flags from the call site
     */
    constructor(
        first: java.time.YearMonth,
        second: (java.time.YearMonth) -> Unit,
        third: (java.time.YearMonth) -> Unit,
        fourth: List<*>,
        enabled: Boolean,
        fifth: () -> Unit,
        modifier: Modifier,
        changedBits: Int,
    ) : this(
        kind = 1,
        first = first,
        second = second,
        third = third,
        fourth = fourth,
        fifth = fifth,
        modifier = modifier,
        enabled = enabled,
        changedBits = changedBits,
    )

    /**
     * Kind 2: build arguments.
     * @param first EmojiIcon
     * @param second ResourceString
     * @param third () -> Unit
     * @param modifier Modifier
     * @param fourth (() -> Unit)?
     * @param enabled Boolean
     * @param fifth app.runtime.ComposableLambda
     * @param changedBits captured changed flags from the call site
     */
    constructor(
        first: EmojiIcon,
        second: ResourceString,
        third: () -> Unit,
        modifier: Modifier,
        fourth: (() -> Unit)?,
        enabled: Boolean,
        fifth: app.runtime.ComposableLambda,
        changedBits: Int,
    ) : this(
        kind = 2,
        first = first,
        second = second,
        third = third,
        fourth = fourth,
        fifth = fifth,
        modifier = modifier,
        enabled = enabled,
        changedBits = changedBits,
    )

    /**
     * Kind 3: build arguments.
     * @param first String
     * @param enabled Boolean
     * @param second String?
     * @param modifier Modifier
     * @param third String?
     * @param fourth app.onboarding.ui.GoalType?
     * @param fifth (app.onboarding.ui.GoalType) -> Unit
     * @param changedBits captured changed flags from the call site
     */
    constructor(
        first: String,
        enabled: Boolean,
        second: String?,
        modifier: Modifier,
        third: String?,
        fourth: app.onboarding.ui.GoalType?,
        fifth: (app.onboarding.ui.GoalType) -> Unit,
        changedBits: Int,
    ) : this(
        kind = 3,
        first = first,
        second = second,
        third = third,
        fourth = fourth,
        fifth = fifth,
        modifier = modifier,
        enabled = enabled,
        changedBits = changedBits,
    )

}
