package app.ui6

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.account2.CloseScreenAction
import app.account2.ConfirmDeleteAccount
import app.account2.DeleteAccountState
import app.account2.DismissDialogAction
import app.account2.LoadScreenAction
import app.account2.NavigationHost
import app.deleteaccount.DeleteAccountViewModel
import app.deleteaccount.OpenSubscriptionsCoroutine
import app.mvi.CollectEffects
import app.navigation.LocalNavController
import app.profile.dialogs.ProfileDialogs
import app.theme.LocalExtendedColors
import app.theme.ExtendedColors
import app.ui.scaffold.ScreenScaffold
import app.ui.snackbar.LocalSnackbarController
import app.ui.strings.UiText

// The delete account screen (delete_account_screen), moved here from ComposeScreens.kt (whose
// meet-instructor screen doesn't compile yet). DeleteAccountEvent.BackClicked/DeleteConfirmed/
// DialogDismissed are the view model's CloseScreenAction/ConfirmDeleteAccount/DismissDialogAction.

@Suppress("unused")
@Composable
fun FeatureScreen() {
    val viewModel: DeleteAccountViewModel = hiltViewModel()
    val screenState by viewModel.state.collectAsState()
    val navigationController = LocalNavController.current
    val context: Context = LocalContext.current
    val snackbarHostState = LocalSnackbarController.current

    // Keyed on Unit, this starts once when the screen enters composition and is not restarted on
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.handleEvent(LoadScreenAction)
    }

    CollectEffects(viewModel,
        OpenSubscriptionsCoroutine(navigationController, snackbarHostState, context)
    )

    // System back sends the same event as the toolbar icon, so both paths go through the view
    // model.
    BackHandler { viewModel.handleEvent(CloseScreenAction) }

    DeleteAccountScreenContent(
        state = screenState,
        onEvent = viewModel::handleEvent
    )
}

@Suppress("unused")
@Composable
internal fun DeleteAccountScreenContent(
    state: DeleteAccountState,
    onEvent: (NavigationHost) -> Unit,
    modifier: Modifier = Modifier
) {
    val backIcon = painterResource(id = R.drawable.ic_arrow_back_dark)
    val tintColor = requireExtendedColors().textMain
    val navIcon = navigationIcon(backIcon, tintColor) { onEvent(CloseScreenAction) }

    // The confirmation dialog is emitted on every composition while showAlertDialog is true.
    // Dismissing it only sends DialogDismissed, so it stays until the state clears that flag.
    if (state.showAlertDialog) {
        ProfileDialogs.showDeleteConfirmation(
            onDelete = { onEvent(ConfirmDeleteAccount) },
            onDismiss = { onEvent(DismissDialogAction) }
        )
    }

    ScreenScaffold(
        modifier = modifier,
        isLoading = state.loading,
        topBar = topBarWithTitle(UiText.EMPTY, navIcon)
    ) {
        DeleteAccountBody(onEvent = onEvent)
    }
}

@Composable
private inline fun requireExtendedColors(): ExtendedColors {
    // The Material colors are read before the extended ones
    MaterialTheme.colors
    // A null or non-ExtendedColors value fails the safe cast, and this throws instead of falling
    // back to default colors.
    return LocalExtendedColors.current as? ExtendedColors
        ?: throw IllegalStateException(
            "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
}
