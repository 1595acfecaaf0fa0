/*
 * Zero-argument click callback that hands one stored enum option to $onClick.
 */
package app.onboarding4;

import choices.Choice;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FeedbackReasonClick implements Function0 {
    public final int variant;
    public final Function1 $onClick;
    public final Enum $offer;

    public FeedbackReasonClick(Function1 onClick, Enum option, int variant) {
        this.variant = variant;
        this.$onClick = onClick;
        this.$offer = option;
    }

    @Override
    public final Object invoke() {
        // The variant decides which option type is passed to the click handler.
        switch (this.variant) {
            // Variant 0, which FeedbackReasonList uses, requires a FeedbackReason; any other enum
            // stored here throws ClassCastException.
            case 0:
                this.$onClick.invoke((FeedbackReason) this.$offer);
                return Unit.INSTANCE;
            default:
                // Every other variant casts to Choice, so the stored option must be a Choice.
                this.$onClick.invoke((Choice) this.$offer);
                return Unit.INSTANCE;
        }
    }
}
