package app.legal3

import G3.j_2
import androidx.compose.runtime.Composable
import navigation.Destination
import screens.ComposableScreen

class ComposableItem(
    path: String,
) : Destination.Screen(path), ComposableScreen {

    @Composable
    override fun j_2.Content() {
        LegalPopupScreen()
    }

    companion object {
        @JvmField
        val INSTANCE = ComposableItem("legal_popup")
    }
}
