/*
 * Rebuilds the call to one of four composables when Compose asks for recomposition, and holds that
 * call's arguments in eight shared slots. Each secondary constructor fixes variant at 0 to 3 and
 * files its typed arguments into the slots. invoke reads them back by the same variant and casts
 * each slot to the type that constructor put there, so callback holds a String for variant 2 but a
 * MeasurementSystem for variant 3. The file-level suppression lets the file compile references
 * that Kotlin would otherwise reject as not visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.profile

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.onboarding13.UnitsPickerContent
import app.onboarding6.UserFieldBConfig
import functions.ComposeSlotTriple
import app.ui.strings.FormattedText
import app.ui6.ExploreAllHeader
import units2.MeasurementSystem
import profile.ProfileFieldUpdater

/**
 * Recomposition callback for several composables; [variant] selects which one is
 * invoked again, and the meaning of the stored values depends on it.
 */
class ComposableBindingLambda private constructor(
    val variant: Int,
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val callback: Any?,
    val modifier: Modifier?,
    val action: Any?,
    val extra: Any?,
    val changedFlags: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Variant 0 fills the slots out of parameter order, with onPublicId in secondary and
     * onUpdateName in callback; invoke reverses this, so PersonalDetailsContent gets the arguments
     * in the order listed here.
     */
    constructor(
        state: PersonalDetailsState,
        onUpdateName: Function1<*, *>,
        openBottomDialog: PersonalDetailsScreenOpener,
        openAlertDialog: Function1<*, *>,
        onPublicId: Function1<*, *>,
        openDeleteAccountScreen: Function0<*>,
        modifier: Modifier?,
        changedFlags: Int,
    ) : this(0, state, onPublicId, openBottomDialog, onUpdateName, modifier, openDeleteAccountScreen, openAlertDialog, changedFlags)

    /**
     * Variant 1 makes dialogs the receiver of ItemListDialog; selectedValue may be null and is
     * passed on from action without a cast.
     */
    constructor(
        dialogs: DialogScreens,
        title: FormattedText,
        items: List<*>,
        selectedListener: Function1<*, *>,
        modifier: Modifier?,
        selectedValue: Any?,
        onValueChanged: Function1<*, *>?,
        changedFlags: Int,
    ) : this(1, dialogs, title, items, selectedListener, modifier, selectedValue, onValueChanged, changedFlags)

    /**
     * Variant 2 stores icon in secondary and subtitleText in callback, so invoke casts those slots
     * to Int? and String?.
     */
    constructor(
        titleText: String,
        subtitleText: String?,
        exploreAllClick: Function0<*>,
        modifier: Modifier?,
        onClick: Function0<*>?,
        icon: Int?,
        slots: ComposeSlotTriple?,
        changedFlags: Int,
    ) : this(2, titleText, icon, slots, subtitleText, modifier, exploreAllClick, onClick, changedFlags)

    constructor(
        userHeight: Y.r0_2<*>,
        units: MeasurementSystem,
        modification: UserFieldBConfig.Modification,
        onHeightSelected: ProfileFieldUpdater,
        onUnitsSelected: ProfileFieldUpdater,
        onContinueClick: Function0<*>,
        modifier: Modifier?,
        changedFlags: Int,
    ) : this(3, userHeight, onHeightSelected, onUnitsSelected, units, modifier, onContinueClick, modification, changedFlags)

    /**
     * The changed argument from Compose is ignored, and the flags captured at construction are
     * reused with bit 0 set to force the body to run: captured 6 becomes 7 before
     * updateChangedFlags. The primary constructor is private, so variant is only ever 0 to 3, and
     * else always means variant 3.
     */
    override fun invoke(composer: Composer, changed: Int) = when (variant) {
        0 -> PersonalDetailsContent(
            primary as PersonalDetailsState,
            callback as Function1<*, *>,
            tertiary as PersonalDetailsScreenOpener,
            extra as Function1<*, *>,
            secondary as Function1<*, *>,
            action as Function0<*>,
            modifier,
            composer,
            updateChangedFlags(changedFlags or 1),
        )
        1 -> (primary as DialogScreens).ItemListDialog(
            secondary as FormattedText,
            tertiary as List<*>,
            callback as Function1<*, *>,
            modifier,
            action,
            extra as Function1<*, *>?,
            composer,
            updateChangedFlags(changedFlags or 1),
        )
        2 -> ExploreAllHeader(
            primary as String,
            callback as String?,
            action as Function0<*>,
            modifier,
            extra as Function0<*>?,
            secondary as Int?,
            tertiary as ComposeSlotTriple?,
            composer,
            updateChangedFlags(changedFlags or 1),
        )
        else -> UnitsPickerContent(
            primary as Y.r0_2<*>,
            callback as MeasurementSystem,
            extra as UserFieldBConfig.Modification,
            secondary as ProfileFieldUpdater,
            tertiary as ProfileFieldUpdater,
            action as Function0<*>,
            modifier,
            composer,
            updateChangedFlags(changedFlags or 1),
        )
    }
}
