/*
 * Implements A_2 by holding a fixed H_2 delegate and nothing else.
 */
package app.ui.animation;

import app.ui.animation.A_2;
import app.ui.animation.H_2;

public final class DelegatingProvider implements A_2 {
    public final H_2 delegate;

    public DelegatingProvider(H_2 delegate) {
        this.delegate = delegate;
    }
}
