package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/**
 * painterResource called with an explicit composer (Kotlin can't pass one to a composable).
 */
public final class ResourcePainters {
    private ResourcePainters() {
    }

    public static Painter painter(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed & 14);
    }
}
