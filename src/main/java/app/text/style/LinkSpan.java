package app.text.style;

import android.text.style.ClickableSpan;
import android.view.View;

import S0.i_2;

public final class LinkSpan extends ClickableSpan {

    public final i_2 state;

    /**
     * state must not be null, because onClick calls getClass on it.
     */
    public LinkSpan(i_2 state) {
        this.state = state;
    }

    @Override
    public void onClick(View view) {
        this.state.getClass();
    }
}
