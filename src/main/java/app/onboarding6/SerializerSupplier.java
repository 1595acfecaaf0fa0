/*
 * Supplies one value per index as a Kotlin Function0: the int fixed at construction picks a branch
 * of invoke, which builds or fetches that value each time it is called. Over half the branches
 * construct s0_2 or Zj.h_2 objects from serial-name strings with a singleton instance or with
 * class entries and a parallel array; the rest return Unit.a or static fields, build a placeholder
 * HomeState.Series, or throw. No state beyond index is kept, so nothing built is cached between
 * calls.
 */
package app.onboarding6;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import app.deeplink2.ActivityTab;
import app.deeplink2.AppDeeplinkSerializer;
import app.deeplink2.AppLaunch;
import app.deeplink2.ChoosePlanDialogSerializer;
import app.deeplink2.ChoosePlanSerializer;
import app.deeplink2.CollectionSerializer;
import app.deeplink2.CoursePreviewSerializer;
import app.deeplink2.FeedbackQuickAction;
import app.deeplink2.LaunchSource;
import app.deeplink2.MarketingReminderScreen;
import app.deeplink2.ObmeTia;
import app.deeplink2.Player;
import app.deeplink2.PromoNotification;
import app.deeplink2.QuizStart;
import app.deeplink2.RateUs;
import app.deeplink2.Reminders;
import app.deeplink2.RetenoNotification;
import app.deeplink2.SeriesPreviewSerializer;
import app.deeplink2.SeriesWorkoutSerializer;
import app.deeplink2.SignIn;
import app.deeplink2.SignInDeeplink;
import app.deeplink2.SignUp;
import app.deeplink2.ZenlaTo;
import app.home2.HomeCategoryModel;
import app.home2.HomeEvent;
import app.home2.HomeState;
import app.home2.OnCancelClickSerializer;
import app.home2.OnExploreSeriesClickSerializer;
import app.home2.OnGotItClickSerializer;
import app.home2.OnReStartClickSerializer;
import app.training.BuilderSourceSerializer;
import app.training.PlanSourceSerializer;
import app.training.WbPreviewArguments;
import app.ui.status2.EmptyCard;
import app.serialization3.s0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntRange;
import series.SeriesCategory;

public final class SerializerSupplier implements Function0 {
    /**
     * Chosen once at construction and never changed; it alone decides which branch invoke takes.
     */
    public final int index;

    public SerializerSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Branches that construct objects allocate new ones on every call, while cases 4 and 8 to
        // 19 only read static fields or throw.
        switch (this.index) {
            case 0:
                // Takes the same serial name, EmptyScreenConfig.INSTANCE and empty annotation
                // array that EmptyScreenConfig's lazy holder passes to ObjectSerializer, but wraps
                // them in s0_2 and builds them anew each call.
                return new s0_2("com.bralerio.onboarding.domain.model.screen_config.EmptyScreenConfig", EmptyScreenConfig.INSTANCE, new Annotation[0]);
            case 1:
                {
                    SkipPosition.Companion companion = SkipPosition.Companion;
                    // Base SkipPosition plus three subclass entries, with a parallel array matched
                    // by position: Left and Right become s0_2 objects around their singletons,
                    // Other uses SkipPositionOtherSerializer; the two arrays must keep equal
                    // length and order, as in ScreenConfigCompanion.
                    return new Zj.h_2("com.bralerio.onboarding.domain.model.screen_config.SkipPosition", zj.L_2.a(SkipPosition.class), new Fj.b_2[]{zj.L_2.a(SkipPositionLeft.class), zj.L_2.a(SkipPositionOther.class), zj.L_2.a(SkipPositionRight.class)}, new Zj.c_2[]{new s0_2("com.bralerio.onboarding.domain.model.screen_config.SkipPositionLeft", SkipPositionLeft.INSTANCE, new Annotation[0]), SkipPositionOtherSerializer.INSTANCE, new s0_2("com.bralerio.onboarding.domain.model.screen_config.SkipPositionRight", SkipPositionRight.INSTANCE, new Annotation[0])}, new Annotation[0]);
                }
            case 2:
                // Cases 2 and 3 build standalone copies of the Left and Right entries found inside
                // case 1, with identical arguments.
                return new s0_2("com.bralerio.onboarding.domain.model.screen_config.SkipPositionLeft", SkipPositionLeft.INSTANCE, new Annotation[0]);
            case 3:
                return new s0_2("com.bralerio.onboarding.domain.model.screen_config.SkipPositionRight", SkipPositionRight.INSTANCE, new Annotation[0]);
            case 4:
                return Unit.a;
            case 5:
                {
                    WbPreviewArguments.Source.Companion companion = WbPreviewArguments.Source.Companion;
                    // Two subclasses, Builder and Plan, each paired at the same index with its own
                    // serializer singleton, so no s0_2 wrapping is needed.
                    return new Zj.h_2("com.bralerio.workout_builder.domain.model.WbPreviewArguments.Source", zj.L_2.a(WbPreviewArguments.Source.class), new Fj.b_2[]{zj.L_2.a(WbPreviewArguments.Source.Builder.class), zj.L_2.a(WbPreviewArguments.Source.Plan.class)}, new Zj.c_2[]{BuilderSourceSerializer.INSTANCE, PlanSourceSerializer.INSTANCE}, new Annotation[0]);
                }
            case 6:
                {
                    HomeEvent.SolteBexEvent.Companion companion = HomeEvent.SolteBexEvent.Companion;
                    // Four SolteBexEvent click subclasses, each paired at the same index with its
                    // named serializer singleton.
                    return new Zj.h_2("com.bralerio.ui.home.model.HomeEvent.SolteBexEvent", zj.L_2.a(HomeEvent.SolteBexEvent.class), new Fj.b_2[]{zj.L_2.a(HomeEvent.SolteBexEvent.OnCancelClick.class), zj.L_2.a(HomeEvent.SolteBexEvent.OnExploreSeriesClick.class), zj.L_2.a(HomeEvent.SolteBexEvent.OnGotItClick.class), zj.L_2.a(HomeEvent.SolteBexEvent.OnReStartClick.class)}, new Zj.c_2[]{OnCancelClickSerializer.INSTANCE, OnExploreSeriesClickSerializer.INSTANCE, OnGotItClickSerializer.INSTANCE, OnReStartClickSerializer.INSTANCE}, new Annotation[0]);
                }
            case 7:
                {
                    HomeState.Series.Companion companion = HomeState.Series.Companion;
                    // Builds a placeholder Series state rather than a serializer; IntRange(0, 4)
                    // is a Kotlin range inclusive at both ends, and the loop adds one
                    // EmptyCard.INSTANCE per iteration step.
                    kotlin.ranges.a_2 indices = new IntRange(0, 4);
                    // The int passed here only sets the list's initial capacity; the loop below
                    // decides its contents.
                    ArrayList<EmptyCard> destination = new ArrayList<>(mj.z_2.n(indices, 10));
                    Ej.e_2 iterator = indices.iterator();
                    while (iterator.i) {
                        iterator.a();
                        destination.add(EmptyCard.INSTANCE);
                    }
                    SeriesCategory category = SeriesCategory.NONE;
                    List categories = mj.x_2.c(new HomeCategoryModel(category, destination, false, null, 8, null));
                    // The categories entry, selectedCategory and defaultCategory are all built
                    // from SeriesCategory.NONE and the same destination list; only
                    // selectedCategory passes true as the third argument.
                    HomeCategoryModel selectedCategory = new HomeCategoryModel(category, destination, true, null, 8, null);
                    HomeCategoryModel defaultCategory = new HomeCategoryModel(category, destination, false, null, 8, null);
                    return new HomeState.Series(false, selectedCategory, defaultCategory, null, categories, 1, null);
                }
            case 8:
                // Cases 8 to 13 read static fields of ek classes; cases 9 and 13 read two
                // different fields, b and a, of ek.v_2.
                return ek.B_2.b;
            case 9:
                return ek.v_2.b;
            case 10:
                return ek.r_2.b;
            case 11:
                return ek.z_2.b;
            case 12:
                return ek.e_2.b;
            case 13:
                return ek.v_2.a;
            case 14:
                return Unit.a;
            case 15:
                // Index 15 never yields a value: every invoke throws IllegalStateException, so a
                // caller holding this supplier meets the error at invoke time rather than at
                // construction.
                throw new IllegalStateException("Local OnBoardingViewModel not provided");
            case 16:
                // Indices 4, 14 and 16 to 19 all return Unit.a, so their results cannot be told
                // apart.
                return Unit.a;
            case 17:
                return Unit.a;
            case 18:
                return Unit.a;
            case 19:
                return Unit.a;
            case 20:
                {
                    LaunchSource.Companion companion = LaunchSource.Companion;
                    // Eight LaunchSource subclasses: AppDeeplink uses
                    // AppDeeplinkSerializer.instance, and the seven object singletons after it
                    // each get an s0_2 built from their serial name and INSTANCE, in the same
                    // order as the class array.
                    return new Zj.h_2("com.bralerio.ui.main.launch.LaunchSource", zj.L_2.a(LaunchSource.class), new Fj.b_2[]{zj.L_2.a(LaunchSource.AppDeeplink.class), zj.L_2.a(AppLaunch.class), zj.L_2.a(FeedbackQuickAction.class), zj.L_2.a(SignIn.class), zj.L_2.a(SignInDeeplink.class), zj.L_2.a(SignUp.class), zj.L_2.a(PromoNotification.class), zj.L_2.a(RetenoNotification.class)}, new Zj.c_2[]{AppDeeplinkSerializer.instance, new s0_2("com.bralerio.ui.main.launch.LaunchSource.AppLaunch", AppLaunch.INSTANCE, new Annotation[0]), new s0_2("com.bralerio.ui.main.launch.LaunchSource.FeedbackQuickAction", FeedbackQuickAction.INSTANCE, new Annotation[0]), new s0_2("com.bralerio.ui.main.launch.LaunchSource.SignIn", SignIn.INSTANCE, new Annotation[0]), new s0_2("com.bralerio.ui.main.launch.LaunchSource.SignInDeeplink", SignInDeeplink.INSTANCE, new Annotation[0]), new s0_2("com.bralerio.ui.main.launch.LaunchSource.SignUp", SignUp.INSTANCE, new Annotation[0]), new s0_2("com.bralerio.ui.main.launch.LaunchSource.PromoNotification", PromoNotification.INSTANCE, new Annotation[0]), new s0_2("com.bralerio.ui.main.launch.LaunchSource.RetenoNotification", RetenoNotification.INSTANCE, new Annotation[0])}, new Annotation[0]);
                }
            case 21:
                // The same AppLaunch entry as inside case 20, built on its own.
                return new s0_2("com.bralerio.ui.main.launch.LaunchSource.AppLaunch", AppLaunch.INSTANCE, new Annotation[0]);
            case 22:
                {
                    LaunchSource.DeeplinkTarget.Companion companion = LaunchSource.DeeplinkTarget.Companion;
                    // Fourteen DeeplinkTarget subclasses matched by index: eight object singletons
                    // wrapped in s0_2 and six with named serializers; Collection2 at index 3 is
                    // paired with CollectionSerializer.instance.
                    return new Zj.h_2("com.bralerio.ui.main.launch.LaunchSource.DeeplinkTarget", zj.L_2.a(LaunchSource.DeeplinkTarget.class), new Fj.b_2[]{zj.L_2.a(ActivityTab.class), zj.L_2.a(LaunchSource.DeeplinkTarget.ChoosePlan.class), zj.L_2.a(LaunchSource.DeeplinkTarget.ChoosePlanDialog.class), zj.L_2.a(LaunchSource.DeeplinkTarget.Collection2.class), zj.L_2.a(LaunchSource.DeeplinkTarget.CoursePreview.class), zj.L_2.a(MarketingReminderScreen.class), zj.L_2.a(ObmeTia.class), zj.L_2.a(Player.class), zj.L_2.a(QuizStart.class), zj.L_2.a(RateUs.class), zj.L_2.a(Reminders.class), zj.L_2.a(LaunchSource.DeeplinkTarget.SeriesPreview.class), zj.L_2.a(LaunchSource.DeeplinkTarget.SeriesWorkout.class), zj.L_2.a(ZenlaTo.class)}, new Zj.c_2[]{new s0_2("com.bralerio.ui.main.launch.LaunchSource.DeeplinkTarget.ActivityTab", ActivityTab.INSTANCE, new Annotation[0]), ChoosePlanSerializer.instance, ChoosePlanDialogSerializer.instance, CollectionSerializer.instance, CoursePreviewSerializer.instance, new s0_2("com.bralerio.ui.main.launch.LaunchSource.DeeplinkTarget.MarketingReminderScreen", MarketingReminderScreen.INSTANCE, new Annotation[0]), new s0_2("com.bralerio.ui.main.launch.LaunchSource.DeeplinkTarget.ObmeTia", ObmeTia.INSTANCE, new Annotation[0]), new s0_2("com.bralerio.ui.main.launch.LaunchSource.DeeplinkTarget.Player", Player.INSTANCE, new Annotation[0]), new s0_2("com.bralerio.ui.main.launch.LaunchSource.DeeplinkTarget.QuizStart", QuizStart.INSTANCE, new Annotation[0]), new s0_2("com.bralerio.ui.main.launch.LaunchSource.DeeplinkTarget.RateUs", RateUs.INSTANCE, new Annotation[0]), new s0_2("com.bralerio.ui.main.launch.LaunchSource.DeeplinkTarget.Reminders", Reminders.INSTANCE, new Annotation[0]), SeriesPreviewSerializer.INSTANCE, SeriesWorkoutSerializer.INSTANCE, new s0_2("com.bralerio.ui.main.launch.LaunchSource.DeeplinkTarget.ZenlaTo", ZenlaTo.INSTANCE, new Annotation[0])}, new Annotation[0]);
                }
            case 23:
                // Cases 23 to 28 and default rebuild single object entries from case 22 with the
                // same arguments, one new object per call; ZenlaTo has no standalone index.
                return new s0_2("com.bralerio.ui.main.launch.LaunchSource.DeeplinkTarget.ActivityTab", ActivityTab.INSTANCE, new Annotation[0]);
            case 24:
                return new s0_2("com.bralerio.ui.main.launch.LaunchSource.DeeplinkTarget.MarketingReminderScreen", MarketingReminderScreen.INSTANCE, new Annotation[0]);
            case 25:
                return new s0_2("com.bralerio.ui.main.launch.LaunchSource.DeeplinkTarget.ObmeTia", ObmeTia.INSTANCE, new Annotation[0]);
            case 26:
                return new s0_2("com.bralerio.ui.main.launch.LaunchSource.DeeplinkTarget.Player", Player.INSTANCE, new Annotation[0]);
            case 27:
                return new s0_2("com.bralerio.ui.main.launch.LaunchSource.DeeplinkTarget.QuizStart", QuizStart.INSTANCE, new Annotation[0]);
            case 28:
                return new s0_2("com.bralerio.ui.main.launch.LaunchSource.DeeplinkTarget.RateUs", RateUs.INSTANCE, new Annotation[0]);
            default:
                // Catches every index outside 0 to 28, negatives included, so an out-of-range
                // index yields the Reminders entry instead of failing.
                return new s0_2("com.bralerio.ui.main.launch.LaunchSource.DeeplinkTarget.Reminders", Reminders.INSTANCE, new Annotation[0]);
        }
    }
}
