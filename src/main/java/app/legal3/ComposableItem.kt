package app.legal3

import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.Composable
import navigation.Destination
import screens.ComposableScreen

class ComposableItem(
    path: String,
) : Destination.Screen(path), ComposableScreen {

    @Composable
    override fun NavBackStackEntry.Content() {
        LegalPopupScreen()
    }

    companion object {
        @JvmField
        val INSTANCE = ComposableItem("legal_popup")
    }
}
