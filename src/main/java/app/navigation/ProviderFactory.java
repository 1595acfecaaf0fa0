/*
 * Packs many small zero-argument factories into one Function0 class, choosing which to run from
 * the kind fixed at construction. Branches build kotlinx serializers for sealed classes and
 * singleton objects, create Compose snapshot states, return Unit as a no-op, or throw
 * IllegalStateException when a composition value was read without being provided. Branches that
 * construct a serializer or state build a fresh one on every invoke.
 */
package app.navigation;

import app.quiz2.OnContinueClick;
import app.quiz2.OnQuizQuitClick;


import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

import app.billing2.ProductSku;
import app.onboarding.flow.OnboardingStep;
import app.onboarding2.CompositionFlags;
import app.planner.SolteBexDifficulty;
import app.screenconfig.ScreenConfigApiModel;
import app.zenleto.model.ScreenDataApiModel;
import app.zenleto.model.ZenletoFlowApiModel;
import app.defaults.DefaultFlow;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

import onboarding3.OnboardingOccasion;

import tutorial.action.TutorialEvent;
import tutorial.action.OnAddTutorialDialogClick;
import tutorial.action.OnDialogDismiss;
import tutorial.action.OnNoThanksDialogClick;

import java.lang.annotation.Annotation;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ProviderFactory implements Function0 {
    /**
     * Selects the branch in invoke; set once in the constructor and readable by anyone, but never
     * reassigned.
     */
    public final int kind;

    public ProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 to 28 have their own cases; negative or larger values reach default and return
        // Unit, the same as the many no-op kinds.
        switch (this.kind) {
            case 0:
                WorkoutPoint.Companion videoScreenCompanion = WorkoutPoint.Companion;
                KClass kClass = Reflection.getOrCreateKotlinClass(WorkoutPoint.class);
                // The subclass array and serializer array are matched by position: PlanPoint with
                // PlanPointSerializer, SeriesPoint with SeriesPointSerializer, ZenlaToPoint with
                // ZenlaToPointSerializer, so a new subclass needs an entry at the same index in
                // both arrays.
                SealedClassSerializer sealedClassSerializer2 = new SealedClassSerializer("com.bralerio.core_workouts.domain.model.VideoScreenSharedDataModel", kClass, new KClass[]{Reflection.getOrCreateKotlinClass(WorkoutPoint.PlanPoint.class), Reflection.getOrCreateKotlinClass(WorkoutPoint.SeriesPoint.class), Reflection.getOrCreateKotlinClass(WorkoutPoint.ZenlaToPoint.class)}, new KSerializer[]{PlanPointSerializer.INSTANCE, SeriesPointSerializer.INSTANCE, ZenlaToPointSerializer.INSTANCE}, new Annotation[0]);
                return sealedClassSerializer2;
            case 1:
                // Returns a new snapshot state starting at null; with structural equality, writing
                // a value equal to the current one is not recorded as a change.
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                OnContinueClick type = OnContinueClick.INSTANCE;
                // This serializer writes no fields and always yields this same singleton instance
                // when decoding.
                ObjectSerializer objectSerializer = new ObjectSerializer("com.bralerio.quizzes.ui.quiz.model.QuizEvent.OnContinueClick", type, new Annotation[0]);
                return objectSerializer;
            case 6:
                OnQuizQuitClick type2 = OnQuizQuitClick.INSTANCE;
                ObjectSerializer objectSerializer2 = new ObjectSerializer("com.bralerio.quizzes.ui.quiz.model.QuizEvent.OnQuizQuitClick", type2, new Annotation[0]);
                return objectSerializer2;
            case 7:
                return Unit.INSTANCE;
            case 8:
                return Unit.INSTANCE;
            case 9:
                // Like kind 1, but the state starts at OnboardingOccasion.OCCASION instead of
                // null.
                return SnapshotStateKt.mutableStateOf(OnboardingOccasion.OCCASION, SnapshotStateKt.structuralEqualityPolicy());
            case 10:
                ProvidableCompositionLocal providableCompositionLocal = CompositionFlags.flagLocal;
                return null;
            case 11:
                // Kinds 11, 12, 22 and 28 throw instead of returning, signalling that the matching
                // composition value was read without being provided higher up.
                throw new IllegalStateException("paddings are not provided");
            case 12:
                throw new IllegalStateException("LocalDark theme not provided");
            case 13:
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15:
                TutorialEvent.Companion tutorialEventCompanion = TutorialEvent.Companion;
                KClass kClass2 = Reflection.getOrCreateKotlinClass(TutorialEvent.class);
                // Same positional pairing as kind 0, but every event subclass is a singleton, so
                // each slot holds an ObjectSerializer built inline with the serial name that kinds
                // 16 to 18 also use.
                SealedClassSerializer sealedClassSerializer3 = new SealedClassSerializer("com.bralerio.personal_plan.ui.first_practice_tutotrial.model.CyvoFenTutorialEvent", kClass2, new KClass[]{Reflection.getOrCreateKotlinClass(OnAddTutorialDialogClick.class), Reflection.getOrCreateKotlinClass(OnDialogDismiss.class), Reflection.getOrCreateKotlinClass(OnNoThanksDialogClick.class)}, new KSerializer[]{new ObjectSerializer("com.bralerio.personal_plan.ui.first_practice_tutotrial.model.CyvoFenTutorialEvent.OnAddTutorialDialogClick", OnAddTutorialDialogClick.INSTANCE, new Annotation[0]), new ObjectSerializer("com.bralerio.personal_plan.ui.first_practice_tutotrial.model.CyvoFenTutorialEvent.OnDialogDismiss", OnDialogDismiss.INSTANCE, new Annotation[0]), new ObjectSerializer("com.bralerio.personal_plan.ui.first_practice_tutotrial.model.CyvoFenTutorialEvent.OnNoThanksDialogClick", OnNoThanksDialogClick.INSTANCE, new Annotation[0])}, new Annotation[0]);
                return sealedClassSerializer3;
            case 16:
                // Kinds 16, 17 and 18 each return a standalone serializer for one tutorial event,
                // built anew rather than shared with the ones inside kind 15.
                OnAddTutorialDialogClick type3 = OnAddTutorialDialogClick.INSTANCE;
                ObjectSerializer objectSerializer3 = new ObjectSerializer("com.bralerio.personal_plan.ui.first_practice_tutotrial.model.CyvoFenTutorialEvent.OnAddTutorialDialogClick", type3, new Annotation[0]);
                return objectSerializer3;
            case 17:
                OnDialogDismiss type4 = OnDialogDismiss.INSTANCE;
                ObjectSerializer objectSerializer4 = new ObjectSerializer("com.bralerio.personal_plan.ui.first_practice_tutotrial.model.CyvoFenTutorialEvent.OnDialogDismiss", type4, new Annotation[0]);
                return objectSerializer4;
            case 18:
                OnNoThanksDialogClick type5 = OnNoThanksDialogClick.INSTANCE;
                ObjectSerializer objectSerializer5 = new ObjectSerializer("com.bralerio.personal_plan.ui.first_practice_tutotrial.model.CyvoFenTutorialEvent.OnNoThanksDialogClick", type5, new Annotation[0]);
                return objectSerializer5;
            case 19:
                return Unit.INSTANCE;
            case 20:
                // Delegates to the companion's serializer() rather than building one here.
                return SolteBexDifficulty.Companion.serializer();
            case 21:
                // The fallback onboarding flow stands in app.defaults.DefaultFlow (kind 21).
                return new DefaultFlow(21).invoke();
            case 22:
                throw new IllegalStateException("LocalPaymentUiConfig is not provided");
            case 23:
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            case 25:
                return Unit.INSTANCE;
            case 26:
                return Unit.INSTANCE;
            case 27:
                return Unit.INSTANCE;
            case 28:
                throw new IllegalStateException("LocalSnackbar not provided");
            default:
                // Reached by every kind without its own case.
                return Unit.INSTANCE;
        }
    }
}
