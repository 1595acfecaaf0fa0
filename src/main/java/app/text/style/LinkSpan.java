/*
 * Android clickable span holding a Compose link annotation; a click only dereferences the
 * annotation, so a null annotation throws NullPointerException there.
 */
package app.text.style;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.compose.ui.text.LinkAnnotation;

public final class LinkSpan extends ClickableSpan {

    public final LinkAnnotation state;

    public LinkSpan(LinkAnnotation state) {
        this.state = state;
    }

    @Override
    public void onClick(View view) {
        this.state.getClass();
    }
}
