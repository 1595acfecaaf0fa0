package app.ui.snackbar;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import app.navigation.ProviderFactory;

public abstract class Defaults {

    /**
     * Created once when Defaults loads, so every reader shares this one state.
     */
    public static final ProvidableCompositionLocal<SnackbarController> defaultConfig = CompositionLocalKt.staticCompositionLocalOf(new ProviderFactory(28));
}
