package app.ui.sheet;

import androidx.compose.material.ModalBottomSheetState;
import com.google.accompanist.navigation.material.BottomSheetNavigator;

/**
 * nps4: the modal sheet state a BottomSheetNavigator was made with (accompanist keeps it module-internal; its JVM
 * getter is public), for LocalSheetState in app.ui.host.ScreenHost.
 */
public final class SheetStateAccess {
    private SheetStateAccess() {
    }

    public static ModalBottomSheetState sheetState(BottomSheetNavigator navigator) {
        return navigator.getSheetState$navigation_material_release();
    }
}
