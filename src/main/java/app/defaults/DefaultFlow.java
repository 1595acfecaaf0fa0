/*
 * Builds the app's fallback onboarding flow as a Kotlin Function0, so callers can hold it as a
 * provider and build the flow only when they ask for it. In invoke, each screen's
 * ScreenConfigApiModel goes through JsonConverter into a JSON tree. That tree is wrapped, with the
 * screen's OnboardingStep id, in a ScreenDataApiModel. All of them are then gathered in array
 * order into one ZenletoFlowApiModel. No state is shared between calls apart from the kind value,
 * which is set once.
 */
package app.defaults;

import app.billing2.ProductSku;
import app.onboarding.flow.OnboardingStep;
import app.screenconfig.ScreenConfigApiModel;
import app.validation.JsonConverter;
import app.zenleto.model.ScreenDataApiModel;
import app.zenleto.model.ZenletoFlowApiModel;

import com.google.gson.Gson;
import com.google.gson.internal.bind.JsonTreeWriter;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * The onboarding flow kept in the app, used when the remote one can't be had (kind 21 of the
 * merged providers; app.navigation.ProviderFactory's kind 21 hands out the same).
 */
public final class DefaultFlow implements Function0<ZenletoFlowApiModel> {
    /**
     * Set once by the constructor; invoke builds the same flow whatever this value is.
     */
    public final int kind;

    public DefaultFlow(int kind) {
        this.kind = kind;
    }

    /**
     * Each call builds every model and JSON tree anew; nothing is cached between calls.
     */
    @Override // kotlin.jvm.functions.Function0
    public final ZenletoFlowApiModel invoke() {
        Gson jsonBuilder = JsonConverter.json;
        // Builds the fallback onboarding flow of 28 screens under the client name
        // "Default_Client". The array order below becomes the list order. Screens are
        // named by OnboardingStep ids, not by the enum constants.
        ScreenDataApiModel screenDataApiModel = new ScreenDataApiModel(OnboardingStep.EXPLANATION.getId(), 2, false, false, null, JsonConverter.toJsonTree(new ScreenConfigApiModel(null, null, null, null, null, null, "practicing", null, null, null, null, null, null, null, null, null, null, null, null, "design", null, "continue", "3_quiz", null)));
        // Plain question screens like this one pass 0, two falses and two nulls, so they carry no
        // config tree and differ only in their step id.
        ScreenDataApiModel screenDataApiModel2 = new ScreenDataApiModel(OnboardingStep.GENDER.getId(), 0, false, false, null, null);
        ScreenDataApiModel screenDataApiModel3 = new ScreenDataApiModel(OnboardingStep.BRANCH_TYPE.getId(), 0, false, false, null, null);
        // The current and target body-type screens set the same two strings in slots 18 and 19 of
        // the 24-slot config. Only this one also fills slot 20.
        ScreenDataApiModel screenDataApiModel4 = new ScreenDataApiModel(OnboardingStep.ACTUAL_BODY_TYPE.getId(), 2, false, false, null, JsonConverter.toJsonTree(new ScreenConfigApiModel(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, "black", "5", "choose_your_current_body_type", null, null, null, null)));
        ScreenDataApiModel screenDataApiModel5 = new ScreenDataApiModel(OnboardingStep.TARGET_BODY_TYPE.getId(), 2, false, false, null, JsonConverter.toJsonTree(new ScreenConfigApiModel(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, "black", "5", null, null, null, null, null)));
        // Most configured screens set just slot 7 of ScreenConfigApiModel (here "2_columns"; later
        // "default", "colored_stroke" or "exercise"), and all their other slots are null.
        ScreenDataApiModel screenDataApiModel6 = new ScreenDataApiModel(OnboardingStep.PROBLEM_ZONES_B.getId(), 3, false, false, null, JsonConverter.toJsonTree(new ScreenConfigApiModel(null, null, null, null, null, null, "2_columns", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)));
        ScreenDataApiModel screenDataApiModel7 = new ScreenDataApiModel(OnboardingStep.FITNESS_LEVEL_A.getId(), 0, false, false, null, null);
        ScreenDataApiModel screenDataApiModel8 = new ScreenDataApiModel(OnboardingStep.TAGS.getId(), 0, false, false, null, null);
        // Unlike most configured screens, face zones leaves slot 7 null and fills slots 6 and 13
        // instead.
        ScreenDataApiModel screenDataApiModel9 = new ScreenDataApiModel(OnboardingStep.FACE_ZONES.getId(), 4, false, false, null, JsonConverter.toJsonTree(new ScreenConfigApiModel(null, null, null, null, null, "areas_to_facelift", null, null, null, null, null, null, "not_fat", null, null, null, null, null, null, null, null, null, null, null)));
        ScreenDataApiModel screenDataApiModel10 = new ScreenDataApiModel(OnboardingStep.FITNESS_QUESTION_LIFESTYLE_A.getId(), 0, false, false, null, null);
        ScreenDataApiModel screenDataApiModel11 = new ScreenDataApiModel(OnboardingStep.FITNESS_QUESTION_SQUATS_A.getId(), 0, false, false, null, null);
        ScreenDataApiModel screenDataApiModel12 = new ScreenDataApiModel(OnboardingStep.FITNESS_QUESTION_BENDING_TO_KNEES_A.getId(), 0, false, false, null, null);
        ScreenDataApiModel screenDataApiModel13 = new ScreenDataApiModel(OnboardingStep.FITNESS_QUESTION_WALK_DAILY_A.getId(), 0, false, false, null, null);
        // Height and age both use "default" in slot 7, while weight and target weight both use
        // "colored_stroke".
        ScreenDataApiModel screenDataApiModel14 = new ScreenDataApiModel(OnboardingStep.USER_FIELD_HEIGHT_B.getId(), 2, false, false, null, JsonConverter.toJsonTree(new ScreenConfigApiModel(null, null, null, null, null, null, "default", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)));
        ScreenDataApiModel screenDataApiModel15 = new ScreenDataApiModel(OnboardingStep.USER_FIELD_WEIGHT_B.getId(), 3, false, false, null, JsonConverter.toJsonTree(new ScreenConfigApiModel(null, null, null, null, null, null, "colored_stroke", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)));
        ScreenDataApiModel screenDataApiModel16 = new ScreenDataApiModel(OnboardingStep.USER_FIELD_TARGET_WEIGHT_B.getId(), 3, false, false, null, JsonConverter.toJsonTree(new ScreenConfigApiModel(null, null, null, null, null, null, "colored_stroke", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)));
        ScreenDataApiModel screenDataApiModel17 = new ScreenDataApiModel(OnboardingStep.USER_FIELD_AGE_B.getId(), 2, false, false, null, JsonConverter.toJsonTree(new ScreenConfigApiModel(null, null, null, null, null, null, "default", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)));
        ScreenDataApiModel screenDataApiModel18 = new ScreenDataApiModel(OnboardingStep.QUESTION_FITTER_A.getId(), 0, false, false, null, null);
        ScreenDataApiModel screenDataApiModel19 = new ScreenDataApiModel(OnboardingStep.QUESTION_RELAXED_A.getId(), 0, false, false, null, null);
        ScreenDataApiModel screenDataApiModel20 = new ScreenDataApiModel(OnboardingStep.QUESTION_SLEEP_A.getId(), 0, false, false, null, null);
        // The last configured question screen, with "exercise" in slot 7.
        ScreenDataApiModel screenDataApiModel21 = new ScreenDataApiModel(OnboardingStep.FEEDBACK.getId(), 2, false, false, null, JsonConverter.toJsonTree(new ScreenConfigApiModel(null, null, null, null, null, null, "exercise", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)));
        // The occasion screen carries its choice inside OccasionModification, not in a
        // plain string field.
        ScreenDataApiModel screenDataApiModel22 = new ScreenDataApiModel(OnboardingStep.OCCASION.getId(), 1, false, false, null, JsonConverter.toJsonTree(new ScreenConfigApiModel(null, null, null, null, null, null, null, null, null, null, null, null, null, new ScreenConfigApiModel.OccasionModification("lose_weight"), null, null, null, null, null, null, null, null, null, null)));
        // Shares the second-argument value 1 with the occasion screen just before it, but carries
        // no config of its own.
        ScreenDataApiModel screenDataApiModel23 = new ScreenDataApiModel(OnboardingStep.OCCASION_RESULT.getId(), 1, false, false, null, null);
        // From here up to the paywall, the screens are plain: 0 and no config.
        ScreenDataApiModel screenDataApiModel24 = new ScreenDataApiModel(OnboardingStep.POLICY_CONSENT.getId(), 0, false, false, null, null);
        ScreenDataApiModel screenDataApiModel25 = new ScreenDataApiModel(OnboardingStep.PROCESSING_A.getId(), 0, false, false, null, null);
        ScreenDataApiModel screenDataApiModel26 = new ScreenDataApiModel(OnboardingStep.CHART_B.getId(), 0, false, false, null, null);
        // The unlock screen is built in steps because its config goes through the shared
        // json instance into a tree writer, not through toJsonTree.
        String unlockId = OnboardingStep.UNLOCK_V29_C.getId();
        // Three product ids, kept in this order.
        List unlockProducts = CollectionsKt.listOf(new String[]{ProductSku.PRODUCT_OB_FIRST.getProductId(), ProductSku.PRODUCT_OB_SECOND.getProductId(), ProductSku.PRODUCT_OB_THIRD.getProductId()});
        // A nested PaymentModification holding a NavBar set to "dark". It becomes slot 12 of the
        // unlock config.
        ScreenConfigApiModel.PaymentModification paymentModification = new ScreenConfigApiModel.PaymentModification(new ScreenConfigApiModel.PaymentModification.NavBar("dark"));
        // The only config that fills a Boolean slot and a nested payment modification. It sets
        // slots 1 to 4, 11 and 12, and every other slot is null.
        ScreenConfigApiModel unlockConfig = new ScreenConfigApiModel(Boolean.TRUE, "right", "https://cdn.example/videos/payment_screens/clip_1.mp4", "https://cdn.example/videos/payment_screens/clip_2.mp4", null, null, null, null, null, null, "save", paymentModification, null, null, null, null, null, null, null, null, null, null, null, null);
        // This is the same shared Gson instance from JsonConverter, used here for a typed write
        // into a tree.
        Gson unlockJsonBuilder = JsonConverter.json;
        // Gson's JsonTreeWriter builds a JsonElement in memory instead of text. A fresh writer on
        // each call means get() holds only this config.
        JsonTreeWriter treeWriter = new JsonTreeWriter();
        // Serializes the paywall config into a JSON tree
        unlockJsonBuilder.toJson(unlockConfig, ScreenConfigApiModel.class, treeWriter);
        // treeWriter.get() returns the tree written by the call above, so that write must
        // come first. Only this screen and the guides screen pass true as the third
        // argument. They are also the only two that carry product lists.
        ScreenDataApiModel screenDataApiModel27 = new ScreenDataApiModel(unlockId, 36, true, false, unlockProducts, treeWriter.get().getAsJsonObject());
        // Four guide product ids, with the current ones ahead of the old ones.
        ScreenDataApiModel screenDataApiModel28 = new ScreenDataApiModel(OnboardingStep.GUIDES_B.getId(), 0, true, false, CollectionsKt.listOf(new String[]{ProductSku.GUIDE_BUNDLE.getProductId(), ProductSku.GUIDE_SINGLE.getProductId(), ProductSku.GUIDE_BUNDLE_OLD.getProductId(), ProductSku.GUIDE_SINGLE_OLD.getProductId()}), null);
        // Array order is the flow's screen order, from explanation first to guides last. A new
        // ScreenDataApiModel must be added here too, or it never reaches the flow.
        ScreenDataApiModel[] screenDataApiModelArr = {screenDataApiModel, screenDataApiModel2, screenDataApiModel3, screenDataApiModel4, screenDataApiModel5, screenDataApiModel6, screenDataApiModel7, screenDataApiModel8, screenDataApiModel9, screenDataApiModel10, screenDataApiModel11, screenDataApiModel12, screenDataApiModel13, screenDataApiModel14, screenDataApiModel15, screenDataApiModel16, screenDataApiModel17, screenDataApiModel18, screenDataApiModel19, screenDataApiModel20, screenDataApiModel21, screenDataApiModel22, screenDataApiModel23, screenDataApiModel24, screenDataApiModel25, screenDataApiModel26, screenDataApiModel27, screenDataApiModel28};
        // listOf over the array gives the list the flow model keeps, under the fixed client name.
        ZenletoFlowApiModel zenletoFlowApiModel = new ZenletoFlowApiModel("Default_Client", CollectionsKt.listOf(screenDataApiModelArr));
        // Callers get a new flow object on every invoke.
        return zenletoFlowApiModel;
    }
}
