/*
 * Builds the personal details screen in Compose. DiscardConfirmDialog is the root: it wraps
 * PersonalDetailsContent in a modal bottom sheet and keeps which confirmation dialog is open and
 * which picker the sheet shows. Buttons in the content only set those two holders or send actions.
 * The dialogs and pickers turn user choices into PersonalDetailsAction values through onEvent. All
 * state flows down unchanged from the caller, so the screen re-renders from whatever
 * PersonalDetailsState the caller passes next.
 */
package app.ui.profile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import account.PersonalDetailsAction
import account.PersonalDetailsState
import account.AccountActionDelete
import account.OnDeleteData
import account.OnDiscardChanges
import account.OnPublicId
import account.OnOpenDeleteAccountScreen
import app.dialog.DialogScreens
import app.theme.ExtendedColors
import app.theme.LocalDimensions
import app.gender.Gender
import app.profile.dialogs.ProfileDialogs
import app.ui.help.openGenderHelp
import app.ui.help.openUnitsHelp
import app.ui.strings.LocalizedStringPartB as RawString
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import app.ui.theme.semiBold
import app.theme.LocalExtendedColors
import app.ui6.AccentButton
import androidx.activity.compose.BackHandler as BackPressHandler
import app.ui6.PublicIdButton
import app.ui6.SectionCard
import app.ui6.rememberStateOf
import units2.MeasurementSystem
import androidx.compose.ui.res.stringResource

/**
 * Each selection callback sends its update action first and then calls context. The new value is
 * therefore handed to onEvent before the sheet action runs.
 */
@Composable
fun PersonalDetailField(
    state:        PersonalDetailsState,
    onEvent:      (PersonalDetailsAction) -> Unit,
    kind:         ProfileDialogType,
    context:      SheetLaunchAction
) {
    // Captured once so the gender and units dialogs can bind their help callbacks to this context
    // as method references.
    val localContext = LocalContext.current
    when (kind) {
        ProfileDialogType.DialogAge    -> ProfileDialogs.showAgePicker(UiText.resource(2131887671), state.age, { onEvent(PersonalDetailsAction.OnUpdateAge(it)); context() }, Modifier)
        ProfileDialogType.DialogHeight -> ProfileDialogs.showHeightPicker(UiText.resource(2131886458), state.height ?: state.defaultHeight, state.units, { onEvent(PersonalDetailsAction.OnUpdateHeight(it.toDouble())); context() }, Modifier)
        ProfileDialogType.DialogWeight -> ProfileDialogs.showWeightPicker(UiText.resource(2131886439), state.weight ?: state.defaultWeight, state.units, { onEvent(PersonalDetailsAction.OnUpdateWeight(it.toDouble())); context() }, Modifier)
        ProfileDialogType.DialogGender -> DialogScreens.ItemListDialog(UiText.resource(2131886423), Gender.values().asList(), { onEvent(PersonalDetailsAction.OnUpdateGender(it)); context() }, null, selectedItem = state.gender, onHelp = localContext::openGenderHelp)
        // Only METRIC and IMPERIAL are offered, in that order, with the current units preselected.
        ProfileDialogType.DialogUnits  -> DialogScreens.ItemListDialog(UiText.resource(2131886457), listOf(MeasurementSystem.METRIC, MeasurementSystem.IMPERIAL), { onEvent(PersonalDetailsAction.OnUpdateUnits(it)); context() }, null, selectedItem = state.units, onHelp = localContext::openUnitsHelp)
    }
}

/**
 * Owns the back-press guard, the confirmation dialog state and the bottom sheet that hosts the
 * pickers.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable fun DiscardConfirmDialog(
    state:        PersonalDetailsState,
    onEvent:      (PersonalDetailsAction) -> Unit,
    modifier:     Modifier = Modifier
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Holds at most one open dialog at a time. Null means none, and every dismiss callback sets it
    // back to null.
    val dialogState = rememberStateOf<DeleteDialogType?>(null)
    // Back is intercepted only while there are unsaved changes and the discard dialog is not
    // already showing. For example, with hasChanges=true and no dialog, back opens DialogDiscard.
    // After that, show is false and this handler is disabled.
    val show = state.hasChanges && dialogState.value != DeleteDialogType.DialogDiscard
    BackPressHandler(show) { dialogState.value = DeleteDialogType.DialogDiscard }
    when (dialogState.value) {
        DeleteDialogType.DialogDiscard -> ProfileDialogs.showDiscardConfirmation(
            onDiscard  = { onEvent(OnDiscardChanges) },
            onDismiss   = { dialogState.value = null },
            Modifier
        )
        DeleteDialogType.DialogDeleteData -> ProfileDialogs.showDeleteConfirmation(
            { onEvent(AccountActionDelete) },
            { dialogState.value = null }
        )
        DeleteDialogType.DialogDownloadData -> ProfileDialogs.showEmailDialog(
            state.email,
            { onEvent(PersonalDetailsAction.OnDownloadData(it)) },
            { dialogState.value = null },
            Modifier
        )
        null -> {}
    }
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // Null leaves the sheet empty. Nothing in this file writes it except through the
    // PickerLauncher handed to the content, which receives this holder along with the same scope
    // and sheet state.
    val selectedPicker = rememberStateOf<ProfileDialogType?>(null)
    // The extended colors are only available inside ExtendedMaterialTheme
    val extendedColors = LocalExtendedColors.current as? ExtendedColors
        ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    ModalBottomSheetLayout(
        sheetContent = {
            // A minimum height keeps the sheet measurable while no picker is chosen (as the first
            // commit's SheetContentRenderer does), so show() finds the sheet's anchors.
            Box(modifier = Modifier.navigationBarsPadding().heightIn(min = 1.dp)) {
            val kind = selectedPicker.value
            if (kind != null) {
                // A SheetLaunchAction built from this screen's scope and sheet state is what every
                // picker callback invokes after sending its update.
                PersonalDetailField(state, onEvent, kind, SheetLaunchAction(0, scope, sheetState))
            }
            }
        },
        modifier = modifier,
        sheetState = sheetState,
        sheetShape = RectangleShape,
        sheetElevation = 0.dp,
        sheetBackgroundColor = extendedColors.sheetBackground,
        scrimColor = Color.Black.copy(alpha = 0.4f),
        content = {
            PersonalDetailsContent(
                state,
                onEvent,
                PickerLauncher(LocalSoftwareKeyboardController.current, LocalFocusManager.current, scope, sheetState, selectedPicker),
                onEvent,
                { onEvent(OnPublicId) },
                { dialogState.value = DeleteDialogType.DialogDeleteData },
                onDownload = { dialogState.value = DeleteDialogType.DialogDownloadData }
            )
        }
    )
}

/**
 * Lays out a scrollable column: title, details card, optional public-id button, download button
 * and two deletion buttons. onEvent feeds the card, and onAction feeds the deletion buttons; the
 * root passes the same function for both. onSubmit receives the public id.
 */
@Composable fun PersonalDetailsContent(
    state:                  PersonalDetailsState,
    onEvent:                (PersonalDetailsAction) -> Unit,
    pickerLauncher:         PickerLauncher,
    onAction:               (PersonalDetailsAction) -> Unit,
    onSubmit:               (String) -> Unit,
    onDelete:               () -> Unit,
    modifier:               Modifier = Modifier,
    onDownload:             () -> Unit = {}
){
    val context = LocalContext.current
    val horizontalPadding = LocalDimensions.current.horizontalPadding
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = horizontalPadding, vertical = 24.dp)
    ) {
        // Throws IllegalStateException during composition if the theme supplies no ExtendedColors,
        // instead of drawing with missing colors. The same lookup is repeated before each button
        // below.
        val titleColors = LocalExtendedColors.current as? ExtendedColors
            ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        Text(
            text = stringResource(2131886123),
            modifier = Modifier.padding(bottom = 10.dp),
            color = titleColors.textPrimary,
            style = MaterialTheme.typography.body2.semiBold()
        )
        SectionCard {
            PersonalDetailsCardContent(state, onEvent, pickerLauncher, context)
        }
        Spacer(Modifier.height(24.dp))
        // Copied to a local so the null check holds for the value passed on. When there is no
        // public id, the button is left out.
        val publicId = state.publicId
        if (publicId != null) {
            PublicIdButton(RawString(publicId), Modifier) { onSubmit(publicId) }
        }
        // checks: the personal data download, asked in its e-mail dialog (DeleteDialogType.DialogDownloadData).
        AccentButton(ResourceString(app.R.string.checks_download_data), onDownload, Modifier.padding(top = 8.dp), titleColors.secondaryButton)
        Spacer(Modifier.weight(1f))
        val saveColors = LocalExtendedColors.current as? ExtendedColors
            ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        // Sends OnDeleteData straight through onAction, with no confirmation dialog in this file.
        AccentButton(
            text = ResourceString(2131887678),
            onClick = { onAction(OnDeleteData) },
            modifier = Modifier.padding(top = 24.dp),
            color = saveColors.primaryButton
        )
        // Both the label and the click branch on hasSubscription. With a subscription, the button
        // sends OnOpenDeleteAccountScreen. Without one, it calls onDelete, which at the root opens
        // DialogDeleteData, and only that dialog's confirm sends AccountActionDelete.
        val deletionText = if (state.hasSubscription) ResourceString(2131887676) else ResourceString(2131887677)
        val deletionColors = LocalExtendedColors.current as? ExtendedColors
            ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        AccentButton(
            text = deletionText,
            onClick = { if (state.hasSubscription) onAction(OnOpenDeleteAccountScreen) else onDelete() },
            modifier = Modifier.padding(top = 8.dp),
            color = deletionColors.secondaryButton
        )
    }
}
