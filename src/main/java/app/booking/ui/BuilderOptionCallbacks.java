/*
 * Draws one option section of the builder, chosen by type, from the plan state held in a mutable
 * state. It wires that section's change callback to the matching method on the view model. Each
 * branch reads the state during composition and draws nothing while the plan is null.
 */
package app.booking.ui;

import app.home.SessionActionLambda;
import app.home.PlanState;
import app.reference.BoundFunctionReference;
import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.runtime.MutableState2;
import app.ui6.DifficultyScreens;
import app.ui6.ScreenComponents;
import app.ui6.YogaScreens;
import zenlato.ZenlaToViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BuilderOptionCallbacks implements Function2 {
    /**
     * Picks the section: 0 is difficulty, 1 is focus zones, 2 is instructor, and any other value
     * is savasana duration.
     */
    public final int type;
    public final ZenlaToViewModel viewModel;
    public final MutableState2 state;

    public BuilderOptionCallbacks(ZenlaToViewModel zenlaToViewModel, MutableState2 mutableState2, int i) {
        this.type = i;
        this.viewModel = zenlaToViewModel;
        this.state = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                // Skips only when the flags masked with 11 equal exactly 2 and the composer allows
                // skipping. For example, flags 2 or 6 can skip, while 3 or 0 always redraw.
                if ((((Number) obj2).intValue() & 11) != 2 || !((ComposerImpl) ((Composer) obj)).isSkipping()) {
                    PlanState planState = (PlanState) this.state.getValue();
                    // A null plan draws nothing in this pass, and the call still returns Unit.
                    if (planState != null) {
                        // The bound reference names changeDifficulty on this view model with one
                        // argument, and the section receives it as its change callback.
                        DifficultyScreens.MainScreen(planState.difficulty, new BoundFunctionReference(1, this.viewModel, ZenlaToViewModel.class, "changeDifficulty", "changeDifficulty(Lcom/bralerio/workout_builder/domain/model/Difficulty;)V", 0, 24), null, (Composer) obj, 0);
                    }
                } else {
                    ((ComposerImpl) ((Composer) obj)).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                if ((((Number) obj2).intValue() & 11) != 2 || !((ComposerImpl) ((Composer) obj)).isSkipping()) {
                    PlanState planState2 = (PlanState) this.state.getValue();
                    if (planState2 != null) {
                        // Focus zone changes use a two-argument reference, taking the zone and a
                        // boolean, unlike the one-argument references of the other sections.
                        ScreenComponents.ScreenContent(planState2.focusZones, new SessionActionLambda(2, this.viewModel, ZenlaToViewModel.class, "changeFocusZone", "changeFocusZone(Lcom/bralerio/workout_builder/domain/model/FocusZone;Z)V", 0, 4), null, (Composer) obj, 0);
                    }
                } else {
                    ((ComposerImpl) ((Composer) obj)).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                if ((((Number) obj2).intValue() & 11) != 2 || !((ComposerImpl) ((Composer) obj)).isSkipping()) {
                    PlanState planState3 = (PlanState) this.state.getValue();
                    if (planState3 != null) {
                        InstructorSection.InstructorSection(planState3.instructor, new BoundFunctionReference(1, this.viewModel, ZenlaToViewModel.class, "changeInstructor", "changeInstructor(Lcom/bralerio/workout_builder/domain/model/Instructor;)V", 0, 25), null, (Composer) obj, 0);
                    }
                } else {
                    ((ComposerImpl) ((Composer) obj)).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Every type other than 0, 1 and 2 lands here, so any other type shows the savasana
            // duration section.
            default:
                if ((((Number) obj2).intValue() & 11) != 2 || !((ComposerImpl) ((Composer) obj)).isSkipping()) {
                    PlanState planState4 = (PlanState) this.state.getValue();
                    if (planState4 != null) {
                        YogaScreens.ScreenWithHeader(planState4.savasanaDuration, new BoundFunctionReference(1, this.viewModel, ZenlaToViewModel.class, "changeSavasanaDuration", "changeSavasanaDuration(I)V", 0, 26), null, (Composer) obj, 0);
                    }
                } else {
                    ((ComposerImpl) ((Composer) obj)).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
