/*
 * Preview composable that renders DiscardConfirmDialog with a sample PersonalDetailsState and a
 * callback cached in a composer slot. INSTANCE is the shared entry point.
 */
package app.ui.profile;

import account.PersonalDetailsState;

import app.workout.feedback.WorkoutCompleteLambda;

import androidx.compose.runtime.Composer;
import composer.ComposerEmpty;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogPreviewLambda implements Function2 {

    public static final DialogPreviewLambda INSTANCE = new DialogPreviewLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) != 2 || !((ComposerImpl) composer).F()) {
            // Builds the sample by calling copy on PersonalDetailsState.empty with the string
            // "ABC-DDD-FFF" among the arguments. The trailing 3967 goes to copy as given.
            PersonalDetailsState personalDataState = PersonalDetailsState.copy(PersonalDetailsState.empty, null, null, null, null, null, null, null, false, false, 0.0d, 0.0d, false, "ABC-DDD-FFF", 3967);
            ComposerImpl impl = (ComposerImpl) composer;
            impl.Z(26212244);
            Object remembered = impl.P();

            // No key is checked, so the WorkoutCompleteLambda is created once when the slot holds
            // EMPTY and is reused afterwards.
            if (remembered == ComposerEmpty.EMPTY) {
                Object created = new WorkoutCompleteLambda(12);
                impl.j0(created);
                remembered = created;
            }
            impl.t(false);
            PersonalDetailsComposablesKt.DiscardConfirmDialog(personalDataState, (Function1) remembered, null, impl, 56);
        } else {
            ((ComposerImpl) composer).T();
        }
        return Unit.INSTANCE;
    }
}
