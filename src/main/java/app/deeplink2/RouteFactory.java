/*
 * A zero-argument function whose result depends on the index fixed at construction. Most indexes
 * build a single entry that pairs a dotted name with a singleton, and a few build one composite
 * over a sealed type and its subtypes. The remaining indexes return plain values or throw. Each
 * invoke call builds a new object.
 */
package app.deeplink2;

import app.nps2.FeedbackSerializer;
import app.nps2.Loading;
import app.nps2.NpsClosed;
import app.nps2.NpsDismissed;
import app.nps2.NpsRetry;
import app.nps2.NpsSubmitted;
import app.nps2.ScreenState;
import app.paywall.model.CoursesPlayerSerializer;
import app.paywall.model.MainSerializer;
import app.paywall.model.PushSerializer;
import app.paywall.model.StartDestinationPaywall;
import app.paywall.model.OblaNiaSerializer;
import java.lang.annotation.Annotation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RouteFactory implements Function0 {
    /**
     * Selects the branch in invoke; because it is final, one instance always returns the same kind
     * of result.
     */
    public final int index;

    public RouteFactory(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Indexes with no case, such as negatives or anything from 24 up, fall to default and
        // build the paywall composite.
        switch (this.index) {
            case 0:
                // Each single entry gets a dotted name, the object's INSTANCE and an empty
                // annotation array. The name is a literal string, so renaming the Java class does
                // not change it.
                return new dk.s0_2("com.bralerio.ui.main.launch.LaunchSource.DeeplinkTarget.ZenlaTo", ZenlaTo.INSTANCE, new Annotation[0]);
            case 1:
                return new dk.s0_2("com.bralerio.ui.main.launch.LaunchSource.FeedbackQuickAction", FeedbackQuickAction.INSTANCE, new Annotation[0]);
            case 2:
                zj.i_2 launchClass = zj.L_2.a(LaunchSource.DeeplinkLaunch.class);
                Fj.b_2[] launchSubclasses = {zj.L_2.a(SignIn.class), zj.L_2.a(SignInDeeplink.class), zj.L_2.a(SignUp.class)};
                // Index 2 builds one composite for LaunchSource.DeeplinkLaunch. The subclass array
                // and the entry array both list SignIn, SignInDeeplink and SignUp in the same
                // order, and these match cases 5 to 7.
                return new Zj.h_2("com.bralerio.ui.main.launch.LaunchSource.FirstLaunch", launchClass, launchSubclasses, new Zj.c_2[]{new dk.s0_2("com.bralerio.ui.main.launch.LaunchSource.SignIn", SignIn.INSTANCE, new Annotation[0]), new dk.s0_2("com.bralerio.ui.main.launch.LaunchSource.SignInDeeplink", SignInDeeplink.INSTANCE, new Annotation[0]), new dk.s0_2("com.bralerio.ui.main.launch.LaunchSource.SignUp", SignUp.INSTANCE, new Annotation[0])}, new Annotation[0]);
            case 3:
                return new dk.s0_2("com.bralerio.ui.main.launch.LaunchSource.PromoNotification", PromoNotification.INSTANCE, new Annotation[0]);
            case 4:
                return new dk.s0_2("com.bralerio.ui.main.launch.LaunchSource.RetenoNotification", RetenoNotification.INSTANCE, new Annotation[0]);
            case 5:
                return new dk.s0_2("com.bralerio.ui.main.launch.LaunchSource.SignIn", SignIn.INSTANCE, new Annotation[0]);
            case 6:
                return new dk.s0_2("com.bralerio.ui.main.launch.LaunchSource.SignInDeeplink", SignInDeeplink.INSTANCE, new Annotation[0]);
            case 7:
                return new dk.s0_2("com.bralerio.ui.main.launch.LaunchSource.SignUp", SignUp.INSTANCE, new Annotation[0]);
            case 8:
                // Indexes 8 and 9 never return; invoking them always throws IllegalStateException
                // with the given message.
                throw new IllegalStateException("No OnBoardingColors provided");
            case 9:
                throw new IllegalStateException("No OnBoardingTypography provided");
            case 10:
            case 20:
            case 21:
            case 22:
            case 23:
                // Indexes 10 and 20 to 23 share this branch and return the same Unit value.
                return Unit.a;
            case 11:
                // Returns the boxed Integer 2, not an entry object.
                return 2;
            case 12:
                zj.i_2 npsClass = zj.L_2.a(ScreenState.class);
                Fj.b_2[] npsSubclasses = {zj.L_2.a(Loading.class), zj.L_2.a(ScreenState.Feedback.class), zj.L_2.a(NpsDismissed.class), zj.L_2.a(NpsSubmitted.class), zj.L_2.a(NpsClosed.class), zj.L_2.a(NpsRetry.class)};
                // Index 12 covers ScreenState with six subtypes. Feedback is paired with
                // FeedbackSerializer.INSTANCE, and the other five get single entries whose names
                // match cases 13 to 17; for example, Loading goes with NpsRoutes.Email.
                return new Zj.h_2("com.bralerio.ui.nps.NpsRoutes", npsClass, npsSubclasses, new Zj.c_2[]{new dk.s0_2("com.bralerio.ui.nps.NpsRoutes.Email", Loading.INSTANCE, new Annotation[0]), FeedbackSerializer.INSTANCE, new dk.s0_2("com.bralerio.ui.nps.NpsRoutes.Nps", NpsDismissed.INSTANCE, new Annotation[0]), new dk.s0_2("com.bralerio.ui.nps.NpsRoutes.RateUs", NpsSubmitted.INSTANCE, new Annotation[0]), new dk.s0_2("com.bralerio.ui.nps.NpsRoutes.SurveyCategories", NpsClosed.INSTANCE, new Annotation[0]), new dk.s0_2("com.bralerio.ui.nps.NpsRoutes.SurveySubcategories", NpsRetry.INSTANCE, new Annotation[0])}, new Annotation[0]);
            case 13:
                return new dk.s0_2("com.bralerio.ui.nps.NpsRoutes.Email", Loading.INSTANCE, new Annotation[0]);
            case 14:
                return new dk.s0_2("com.bralerio.ui.nps.NpsRoutes.Nps", NpsDismissed.INSTANCE, new Annotation[0]);
            case 15:
                return new dk.s0_2("com.bralerio.ui.nps.NpsRoutes.RateUs", NpsSubmitted.INSTANCE, new Annotation[0]);
            case 16:
                return new dk.s0_2("com.bralerio.ui.nps.NpsRoutes.SurveyCategories", NpsClosed.INSTANCE, new Annotation[0]);
            case 17:
                return new dk.s0_2("com.bralerio.ui.nps.NpsRoutes.SurveySubcategories", NpsRetry.INSTANCE, new Annotation[0]);
            case 18:
                // Indexes 18 and 19 pass the same second argument and differ only in the first: an
                // empty string versus Boolean.FALSE.
                return Y.w_2.D("", Y.h0_2.A);
            case 19:
                return Y.w_2.D(Boolean.FALSE, Y.h0_2.A);
            default:
                zj.i_2 paywallClass = zj.L_2.a(StartDestinationPaywall.class);
                Fj.b_2[] paywallSubclasses = {zj.L_2.a(StartDestinationPaywall.CoursesPlayer.class), zj.L_2.a(StartDestinationPaywall.Main.class), zj.L_2.a(StartDestinationPaywall.Push.class), zj.L_2.a(StartDestinationPaywall.OblaNia.class)};
                // Default covers StartDestinationPaywall with four subtypes, each paired with its
                // own serializer object in the same order as the class array.
                return new Zj.h_2("com.bralerio.ui.payment.model.StartDestinationPaywall", paywallClass, paywallSubclasses, new Zj.c_2[]{CoursesPlayerSerializer.INSTANCE, MainSerializer.INSTANCE, PushSerializer.INSTANCE, OblaNiaSerializer.INSTANCE}, new Annotation[0]);
        }
    }
}
