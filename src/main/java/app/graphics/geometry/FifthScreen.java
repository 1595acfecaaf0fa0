package app.graphics.geometry;

/**
 * Implementations expose a u0.d_2 path that callers can read and replace.
 */
public interface FifthScreen {

    u0.d_2 getPath();

    void setPath(u0.d_2 path);
}
