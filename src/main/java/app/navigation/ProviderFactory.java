package app.navigation;

import app.quiz2.OnContinueClick;
import app.quiz2.OnQuizQuitClick;

import I8.m_2;

import Y.P_2;
import Y.h0_2;
import Y.w_2;

import app.billing2.ProductSku;
import app.onboarding.flow.OnboardingStep;
import app.onboarding2.CompositionFlags;
import app.planner.SolteBexDifficulty;
import app.screenconfig.ScreenConfigApiModel;
import app.zenleto.model.ScreenDataApiModel;
import app.zenleto.model.ZenletoFlowApiModel;
import app.validation.JsonConverter;

import app.serialization3.s0_2;

import onboarding3.OnboardingOccasion;

import tutorial.action.CyvoFenTutorialEvent;
import tutorial.action.OnAddTutorialDialogClick;
import tutorial.action.OnDialogDismiss;
import tutorial.action.OnNoThanksDialogClick;

import java.lang.annotation.Annotation;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import mj.y_2;

import zj.L_2;

/**
 * One Function0 type serves many providers. kind is fixed at construction, so an instance always
 * takes the same branch in invoke.
 */
public final class ProviderFactory implements Function0 {
    public final int kind;

    public ProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds without their own branch, and any value outside 0 to 28, fall to default and yield
        // Unit.
        switch (this.kind) {
            case 0:
                VideoScreenSharedDataModel.Companion videoScreenCompanion = VideoScreenSharedDataModel.Companion;
                zj.i_2 kClass = L_2.a(VideoScreenSharedDataModel.class);
                // The subclass array and the serializer array pair up by position: PlanPoint with
                // PlanPointSerializer, and so on. Reorder both together. A new serializer is built
                // on every call.
                Zj.h_2 sealedClassSerializer2 = new Zj.h_2("com.bralerio.core_workouts.domain.model.VideoScreenSharedDataModel", kClass, new Fj.b_2[]{L_2.a(VideoScreenSharedDataModel.PlanPoint.class), L_2.a(VideoScreenSharedDataModel.SeriesPoint.class), L_2.a(VideoScreenSharedDataModel.ZenlaToPoint.class)}, new Zj.c_2[]{PlanPointSerializer.INSTANCE, SeriesPointSerializer.INSTANCE, ZenlaToPointSerializer.INSTANCE}, new Annotation[0]);
                return sealedClassSerializer2;
            case 1:
                return w_2.D(null, h0_2.A);
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                OnContinueClick type = OnContinueClick.INSTANCE;
                s0_2 objectSerializer = new s0_2("com.bralerio.quizzes.ui.quiz.model.QuizEvent.OnContinueClick", type, new Annotation[0]);
                return objectSerializer;
            case 6:
                OnQuizQuitClick type2 = OnQuizQuitClick.INSTANCE;
                s0_2 objectSerializer2 = new s0_2("com.bralerio.quizzes.ui.quiz.model.QuizEvent.OnQuizQuitClick", type2, new Annotation[0]);
                return objectSerializer2;
            case 7:
                return Unit.INSTANCE;
            case 8:
                return Unit.INSTANCE;
            case 9:
                return w_2.D(OnboardingOccasion.OCCASION, h0_2.A);
            case 10:
                // This kind returns null, not Unit.
                P_2 providableCompositionLocal = CompositionFlags.localFlags;
                return null;
            case 11:
                // Kinds 11, 12, 22 and 28 throw instead of returning a default. Reading such a
                // value when nothing was provided fails at once with the message shown.
                throw new IllegalStateException("paddings are not provided");
            case 12:
                throw new IllegalStateException("LocalDark theme not provided");
            case 13:
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15:
                CyvoFenTutorialEvent.Companion tutorialEventCompanion = CyvoFenTutorialEvent.Companion;
                zj.i_2 kClass2 = L_2.a(CyvoFenTutorialEvent.class);
                // The same positional pairing as kind 0 applies here. These serial names are the
                // same strings that kinds 16 to 18 pass to their standalone object serializers, so
                // change them together.
                Zj.h_2 sealedClassSerializer3 = new Zj.h_2("com.bralerio.personal_plan.ui.first_practice_tutotrial.model.CyvoFenTutorialEvent", kClass2, new Fj.b_2[]{L_2.a(OnAddTutorialDialogClick.class), L_2.a(OnDialogDismiss.class), L_2.a(OnNoThanksDialogClick.class)}, new Zj.c_2[]{new s0_2("com.bralerio.personal_plan.ui.first_practice_tutotrial.model.CyvoFenTutorialEvent.OnAddTutorialDialogClick", OnAddTutorialDialogClick.INSTANCE, new Annotation[0]), new s0_2("com.bralerio.personal_plan.ui.first_practice_tutotrial.model.CyvoFenTutorialEvent.OnDialogDismiss", OnDialogDismiss.INSTANCE, new Annotation[0]), new s0_2("com.bralerio.personal_plan.ui.first_practice_tutotrial.model.CyvoFenTutorialEvent.OnNoThanksDialogClick", OnNoThanksDialogClick.INSTANCE, new Annotation[0])}, new Annotation[0]);
                return sealedClassSerializer3;
            case 16:
                OnAddTutorialDialogClick type3 = OnAddTutorialDialogClick.INSTANCE;
                s0_2 objectSerializer3 = new s0_2("com.bralerio.personal_plan.ui.first_practice_tutotrial.model.CyvoFenTutorialEvent.OnAddTutorialDialogClick", type3, new Annotation[0]);
                return objectSerializer3;
            case 17:
                OnDialogDismiss type4 = OnDialogDismiss.INSTANCE;
                s0_2 objectSerializer4 = new s0_2("com.bralerio.personal_plan.ui.first_practice_tutotrial.model.CyvoFenTutorialEvent.OnDialogDismiss", type4, new Annotation[0]);
                return objectSerializer4;
            case 18:
                OnNoThanksDialogClick type5 = OnNoThanksDialogClick.INSTANCE;
                s0_2 objectSerializer5 = new s0_2("com.bralerio.personal_plan.ui.first_practice_tutotrial.model.CyvoFenTutorialEvent.OnNoThanksDialogClick", type5, new Annotation[0]);
                return objectSerializer5;
            case 19:
                return Unit.INSTANCE;
            case 20:
                // A fresh default is read on every call.
                return SolteBexDifficulty.defaultValue();
            case 21:
                F8.g_2 jsonBuilder = JsonConverter.json;
                // Builds the fallback onboarding flow of 28 screens under the client name
                // "Default_Client". The array order below becomes the list order. Screens are
                // named by OnboardingStep ids, not by the enum constants.
                ScreenDataApiModel screenDataApiModel = new ScreenDataApiModel(OnboardingStep.EXPLANATION.getId(), 2, false, false, null, JsonConverter.toJsonTree(new ScreenConfigApiModel(null, null, null, null, null, null, "practicing", null, null, null, null, null, null, null, null, null, null, null, null, "design", null, "continue", "3_quiz", null, 9961407, null)), 28, null);
                ScreenDataApiModel screenDataApiModel2 = new ScreenDataApiModel(OnboardingStep.GENDER.getId(), 0, false, false, null, null, 62, null);
                ScreenDataApiModel screenDataApiModel3 = new ScreenDataApiModel(OnboardingStep.BRANCH_TYPE.getId(), 0, false, false, null, null, 62, null);
                ScreenDataApiModel screenDataApiModel4 = new ScreenDataApiModel(OnboardingStep.ACTUAL_BODY_TYPE.getId(), 2, false, false, null, JsonConverter.toJsonTree(new ScreenConfigApiModel(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, "black", "5", "choose_your_current_body_type", null, null, null, null, 15859711, null)), 28, null);
                ScreenDataApiModel screenDataApiModel5 = new ScreenDataApiModel(OnboardingStep.TARGET_BODY_TYPE.getId(), 2, false, false, null, JsonConverter.toJsonTree(new ScreenConfigApiModel(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, "black", "5", null, null, null, null, null, 16383999, null)), 28, null);
                ScreenDataApiModel screenDataApiModel6 = new ScreenDataApiModel(OnboardingStep.PROBLEM_ZONES_B.getId(), 3, false, false, null, JsonConverter.toJsonTree(new ScreenConfigApiModel(null, null, null, null, null, null, "2_columns", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 16777151, null)), 28, null);
                ScreenDataApiModel screenDataApiModel7 = new ScreenDataApiModel(OnboardingStep.FITNESS_LEVEL_A.getId(), 0, false, false, null, null, 62, null);
                ScreenDataApiModel screenDataApiModel8 = new ScreenDataApiModel(OnboardingStep.TAGS.getId(), 0, false, false, null, null, 62, null);
                ScreenDataApiModel screenDataApiModel9 = new ScreenDataApiModel(OnboardingStep.FACE_ZONES.getId(), 4, false, false, null, JsonConverter.toJsonTree(new ScreenConfigApiModel(null, null, null, null, null, "areas_to_facelift", null, null, null, null, null, null, "not_fat", null, null, null, null, null, null, null, null, null, null, null, 16773087, null)), 28, null);
                ScreenDataApiModel screenDataApiModel10 = new ScreenDataApiModel(OnboardingStep.FITNESS_QUESTION_LIFESTYLE_A.getId(), 0, false, false, null, null, 62, null);
                ScreenDataApiModel screenDataApiModel11 = new ScreenDataApiModel(OnboardingStep.FITNESS_QUESTION_SQUATS_A.getId(), 0, false, false, null, null, 62, null);
                ScreenDataApiModel screenDataApiModel12 = new ScreenDataApiModel(OnboardingStep.FITNESS_QUESTION_BENDING_TO_KNEES_A.getId(), 0, false, false, null, null, 62, null);
                ScreenDataApiModel screenDataApiModel13 = new ScreenDataApiModel(OnboardingStep.FITNESS_QUESTION_WALK_DAILY_A.getId(), 0, false, false, null, null, 62, null);
                ScreenDataApiModel screenDataApiModel14 = new ScreenDataApiModel(OnboardingStep.USER_FIELD_HEIGHT_B.getId(), 2, false, false, null, JsonConverter.toJsonTree(new ScreenConfigApiModel(null, null, null, null, null, null, "default", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 16777151, null)), 28, null);
                ScreenDataApiModel screenDataApiModel15 = new ScreenDataApiModel(OnboardingStep.USER_FIELD_WEIGHT_B.getId(), 3, false, false, null, JsonConverter.toJsonTree(new ScreenConfigApiModel(null, null, null, null, null, null, "colored_stroke", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 16777151, null)), 28, null);
                ScreenDataApiModel screenDataApiModel16 = new ScreenDataApiModel(OnboardingStep.USER_FIELD_TARGET_WEIGHT_B.getId(), 3, false, false, null, JsonConverter.toJsonTree(new ScreenConfigApiModel(null, null, null, null, null, null, "colored_stroke", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 16777151, null)), 28, null);
                ScreenDataApiModel screenDataApiModel17 = new ScreenDataApiModel(OnboardingStep.USER_FIELD_AGE_B.getId(), 2, false, false, null, JsonConverter.toJsonTree(new ScreenConfigApiModel(null, null, null, null, null, null, "default", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 16777151, null)), 28, null);
                ScreenDataApiModel screenDataApiModel18 = new ScreenDataApiModel(OnboardingStep.QUESTION_FITTER_A.getId(), 0, false, false, null, null, 62, null);
                ScreenDataApiModel screenDataApiModel19 = new ScreenDataApiModel(OnboardingStep.QUESTION_RELAXED_A.getId(), 0, false, false, null, null, 62, null);
                ScreenDataApiModel screenDataApiModel20 = new ScreenDataApiModel(OnboardingStep.QUESTION_SLEEP_A.getId(), 0, false, false, null, null, 62, null);
                ScreenDataApiModel screenDataApiModel21 = new ScreenDataApiModel(OnboardingStep.FEEDBACK.getId(), 2, false, false, null, JsonConverter.toJsonTree(new ScreenConfigApiModel(null, null, null, null, null, null, "exercise", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 16777151, null)), 28, null);
                // The occasion screen carries its choice inside OccasionModification, not in a
                // plain string field.
                ScreenDataApiModel screenDataApiModel22 = new ScreenDataApiModel(OnboardingStep.OCCASION.getId(), 1, false, false, null, JsonConverter.toJsonTree(new ScreenConfigApiModel(null, null, null, null, null, null, null, null, null, null, null, null, null, new ScreenConfigApiModel.OccasionModification("lose_weight"), null, null, null, null, null, null, null, null, null, null, 16769023, null)), 28, null);
                ScreenDataApiModel screenDataApiModel23 = new ScreenDataApiModel(OnboardingStep.OCCASION_RESULT.getId(), 1, false, false, null, null, 60, null);
                ScreenDataApiModel screenDataApiModel24 = new ScreenDataApiModel(OnboardingStep.POLICY_CONSENT.getId(), 0, false, false, null, null, 62, null);
                ScreenDataApiModel screenDataApiModel25 = new ScreenDataApiModel(OnboardingStep.PROCESSING_A.getId(), 0, false, false, null, null, 62, null);
                ScreenDataApiModel screenDataApiModel26 = new ScreenDataApiModel(OnboardingStep.CHART_B.getId(), 0, false, false, null, null, 62, null);
                // The unlock screen is built in steps because its config goes through the shared
                // json instance into a tree writer, not through toJsonTree.
                String unlockId = OnboardingStep.UNLOCK_V29_C.getId();
                // Three product ids, kept in this order.
                List unlockProducts = y_2.i(new String[]{ProductSku.PRODUCT_OB_FIRST.getProductId(), ProductSku.PRODUCT_OB_SECOND.getProductId(), ProductSku.PRODUCT_OB_THIRD.getProductId()});
                ScreenConfigApiModel.PaymentModification paymentModification = new ScreenConfigApiModel.PaymentModification(new ScreenConfigApiModel.PaymentModification.NavBar("dark"));
                ScreenConfigApiModel unlockConfig = new ScreenConfigApiModel(Boolean.TRUE, "right", "https://cdn.example/videos/payment_screens/clip_1.mp4", "https://cdn.example/videos/payment_screens/clip_2.mp4", null, null, null, null, null, null, "save", paymentModification, null, null, null, null, null, null, null, null, null, null, null, null, 16774128, null);
                F8.g_2 unlockJsonBuilder = JsonConverter.json;
                m_2 treeWriter = new m_2();
                // Serializes the paywall config into a JSON tree
                unlockJsonBuilder.k(unlockConfig, ScreenConfigApiModel.class, treeWriter);
                // treeWriter.d0() returns the tree written by the call above, so that write must
                // come first. Only this screen and the guides screen pass true as the third
                // argument. They are also the only two that carry product lists.
                ScreenDataApiModel screenDataApiModel27 = new ScreenDataApiModel(unlockId, 36, true, false, unlockProducts, treeWriter.d0(), 8, null);
                // Four guide product ids, with the current ones ahead of the old ones.
                ScreenDataApiModel screenDataApiModel28 = new ScreenDataApiModel(OnboardingStep.GUIDES_B.getId(), 0, true, false, y_2.i(new String[]{ProductSku.GUIDE_BUNDLE.getProductId(), ProductSku.GUIDE_SINGLE.getProductId(), ProductSku.GUIDE_BUNDLE_OLD.getProductId(), ProductSku.GUIDE_SINGLE_OLD.getProductId()}), null, 42, null);
                ScreenDataApiModel[] screenDataApiModelArr = {screenDataApiModel, screenDataApiModel2, screenDataApiModel3, screenDataApiModel4, screenDataApiModel5, screenDataApiModel6, screenDataApiModel7, screenDataApiModel8, screenDataApiModel9, screenDataApiModel10, screenDataApiModel11, screenDataApiModel12, screenDataApiModel13, screenDataApiModel14, screenDataApiModel15, screenDataApiModel16, screenDataApiModel17, screenDataApiModel18, screenDataApiModel19, screenDataApiModel20, screenDataApiModel21, screenDataApiModel22, screenDataApiModel23, screenDataApiModel24, screenDataApiModel25, screenDataApiModel26, screenDataApiModel27, screenDataApiModel28};
                ZenletoFlowApiModel zenletoFlowApiModel = new ZenletoFlowApiModel("Default_Client", y_2.i(screenDataApiModelArr));
                return zenletoFlowApiModel;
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
                return Unit.INSTANCE;
        }
    }
}
