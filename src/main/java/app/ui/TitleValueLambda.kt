/*
 * Restart callback for five title/value composables. An instance keeps a title, an optional value,
 * a p_2 object and flags. invoke picks its target by sourceRef and passes N of the flags with bit
 * 0 set, followed by the composer it receives.
 */
package app.ui

import Y.o_2
import Y.w_2.N
import k0.p_2
import app.ui6.SubtitleValue
import app.reminder.concurrency.TitleWithSubtitle
import app.ui6.ScreenHelpers
import app.ui6.ProfileContent

/**
 * Restart lambda shared by the title/value composables: [sourceRef] selects the composable to run
 * again and [dispatch] holds the changed flags.
 */
private class TitleValueLambda(
    private val title: String,
    private val value: String?,
    private val composer: p_2,
    private val dispatch: Int,
    private val sourceRef: Int,
) : Function2<o_2, Int, Unit> {

    /**
     * This constructor fixes sourceRef at 3, the only branch that accepts a null value. It takes
     * the p_2 argument before the value.
     */
    constructor(title: String, composer: p_2, value: String?, dispatch: Int) : this(
        title = title,
        value = value,
        composer = composer,
        dispatch = dispatch,
        sourceRef = 3
    )

    /**
     * The composer parameter shadows the stored p_2 field, so the field is reached as
     * this.composer.
     */
    override fun invoke(composer: o_2, p2: Int) {
        when (sourceRef) {
            // Every branch except 3 applies !! to value, so a null stored with any other selector
            // throws NullPointerException here.
            0 -> LabeledValue(N(dispatch or 1), composer, title, value!!, this.composer)
            1 -> SubtitleValue.showSubtitle(
                N(dispatch or 1),
                composer,
                title,
                value!!,
                this.composer
            )

            2 -> TitleWithSubtitle(N(dispatch or 1), composer, title, value!!, this.composer)
            3 -> ScreenHelpers.showTitleBar(
                N(dispatch or 1),
                composer,
                title = title,
                value = value,
                this.composer
            )

            else -> ProfileContent.showLabeledValue(
                N(dispatch or 1),
                composer,
                title,
                value!!,
                this.composer
            )
        }
    }
}
