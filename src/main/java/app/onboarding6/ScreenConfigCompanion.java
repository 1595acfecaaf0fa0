package app.onboarding6;

import app.serialization3.s0_2;

import java.lang.annotation.Annotation;

import org.jetbrains.annotations.NotNull;

public final class ScreenConfigCompanion {
    public static final ScreenConfigCompanion INSTANCE = new ScreenConfigCompanion();

    @NotNull
    public final Zj.c_2 serializer() {
        // The class array and the serializer array are passed in parallel, entry by entry. A new
        // ScreenConfig type must go in at the same position in both, or types and serializers no
        // longer line up. EmptyScreenConfig has no serializer object of its own, so one is built
        // here from its INSTANCE.
        return new Zj.h_2("com.bralerio.onboarding.domain.model.screen_config.ScreenConfig", zj.L_2.a(ScreenConfig.class), new Fj.b_2[]{zj.L_2.a(BadHabitsScreenConfig.class), zj.L_2.a(BodyTypeScreenConfig.class), zj.L_2.a(ActualBodyTypeScreenConfig.class), zj.L_2.a(ChartBScreenConfig.class), zj.L_2.a(EmptyScreenConfig.class), zj.L_2.a(ExplanationScreenConfig.class), zj.L_2.a(FortunatelyConfig.class), zj.L_2.a(GuidesAConfig.class), zj.L_2.a(HappyWeightConfig.class), zj.L_2.a(LegacyScreenConfig.class), zj.L_2.a(MotivationConfig.class), zj.L_2.a(ProblemZonesBScreenConfig.class), zj.L_2.a(SensitiveZonesScreenConfig.class), zj.L_2.a(SocialProofAScreenConfig.class), zj.L_2.a(StruggleConfig.class), zj.L_2.a(TagsScreenConfig.class), zj.L_2.a(UnfortunatelyScreenConfig.class), zj.L_2.a(UserFieldBConfig.class), zj.L_2.a(WellfunnelScreenConfig.class)}, new Zj.c_2[]{BadHabitsScreenConfigSerializer.INSTANCE, ActualBodyTypeScreenConfigSerializer.INSTANCE, TargetBodyTypeScreenConfigSerializer.INSTANCE, ChartBScreenConfigSerializer.INSTANCE, new s0_2("com.bralerio.onboarding.domain.model.screen_config.EmptyScreenConfig", EmptyScreenConfig.INSTANCE, new Annotation[0]), ExplanationScreenConfigSerializer.INSTANCE, FortunatelyConfigSerializer.INSTANCE, GuidesAConfigSerializer.INSTANCE, HappyWeightConfigSerializer.INSTANCE, LegacyScreenConfigSerializer.INSTANCE, MotivationConfigSerializer.INSTANCE, ProblemZonesBScreenConfigSerializer.INSTANCE, SensitiveZonesScreenConfigSerializer.INSTANCE, SocialProofAScreenConfigSerializer.INSTANCE, StruggleConfigSerializer.INSTANCE, TagsScreenConfigSerializer.INSTANCE, UnfortunatelyScreenConfigSerializer.INSTANCE, UserFieldBConfigSerializer.INSTANCE, WellfunnelScreenConfigSerializer.INSTANCE}, new Annotation[0]);
    }
}
