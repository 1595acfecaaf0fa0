package app.ui.snackbar;

import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class Defaults {

    /**
     * Created once when Defaults loads, so every reader shares this one state. It is the local that
     * SnackbarHost provides (LocalSnackbarController), so readers get the host's controller.
     */
    public static final ProvidableCompositionLocal<SnackbarController> defaultConfig = LocalSnackbarControllerKt.getLocalSnackbarController();
}
