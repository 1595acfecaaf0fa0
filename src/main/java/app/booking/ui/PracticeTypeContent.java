/*
 * Draws the practice type section from the plan state held in a mutable state and sends changes to
 * the view model's changePracticeType.
 */
package app.booking.ui;

import app.home.PlanState;
import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.runtime.MutableState2;
import zenlato.ZenlaToViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PracticeTypeContent implements Function2 {
    public final ZenlaToViewModel viewModel;
    public final MutableState2 state;

    public PracticeTypeContent(ZenlaToViewModel zenlaToViewModel, MutableState2 mutableState2) {
        this.viewModel = zenlaToViewModel;
        this.state = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Skip the group when inputs are unchanged and the composer allows skipping
        if ((((Number) obj2).intValue() & 11) != 2 || !((ComposerImpl) ((Composer) obj)).isSkipping()) {
            // The state is read during composition, and while it is null the section is not drawn.
            PlanState planState = (PlanState) this.state.getValue();
            if (planState != null) {
                // One-argument reference to changePracticeType on this view model. A new one is
                // made on each redraw and passed as the section's change callback.
                PracticeTypeReference reference = new PracticeTypeReference(1, this.viewModel, ZenlaToViewModel.class, "changePracticeType", "changePracticeType(Lcom/bralerio/workout_builder_ui/ui/model/ZenlaToState$PracticeType;)V", 0);
                PracticeTypeSection.Content(planState.practiceType, reference, null, (Composer) obj, 0);
            }
        } else {
            ((ComposerImpl) ((Composer) obj)).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
