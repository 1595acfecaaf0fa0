package app.graphics.geometry;

/**
 * Implementations expose a androidx.compose.ui.graphics.Path path that callers can read and replace.
 */
public interface FifthScreen {

    androidx.compose.ui.graphics.Path getPath();

    void setPath(androidx.compose.ui.graphics.Path path);
}
