package app.ui.snackbar;

import androidx.compose.runtime.ComposerKt;
import app.compose.state.ComposerState;
import app.navigation.ProviderFactory;

public abstract class Defaults {

    /**
     * Created once when Defaults loads, so every reader shares this one state.
     */
    public static final ComposerState defaultConfig = ComposerKt.stateOf(new ProviderFactory(28));
}
