package app.onboarding6;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import java.lang.annotation.Annotation;

import org.jetbrains.annotations.NotNull;

public final class ScreenConfigCompanion {
    public static final ScreenConfigCompanion INSTANCE = new ScreenConfigCompanion();

    @NotNull
    public final KSerializer serializer() {
        // The class array and the serializer array are passed in parallel, entry by entry. A new
        // ScreenConfig type must go in at the same position in both, or types and serializers no
        // longer line up. EmptyScreenConfig has no serializer object of its own, so one is built
        // here from its INSTANCE.
        return new SealedClassSerializer("com.bralerio.onboarding.domain.model.screen_config.ScreenConfig", Reflection.getOrCreateKotlinClass(ScreenConfig.class), new KClass[]{Reflection.getOrCreateKotlinClass(BadHabitsScreenConfig.class), Reflection.getOrCreateKotlinClass(BodyTypeScreenConfig.class), Reflection.getOrCreateKotlinClass(ActualBodyTypeScreenConfig.class), Reflection.getOrCreateKotlinClass(ChartBScreenConfig.class), Reflection.getOrCreateKotlinClass(EmptyScreenConfig.class), Reflection.getOrCreateKotlinClass(ExplanationScreenConfig.class), Reflection.getOrCreateKotlinClass(FortunatelyConfig.class), Reflection.getOrCreateKotlinClass(GuidesAConfig.class), Reflection.getOrCreateKotlinClass(HappyWeightConfig.class), Reflection.getOrCreateKotlinClass(LegacyScreenConfig.class), Reflection.getOrCreateKotlinClass(MotivationConfig.class), Reflection.getOrCreateKotlinClass(ProblemZonesBScreenConfig.class), Reflection.getOrCreateKotlinClass(SensitiveZonesScreenConfig.class), Reflection.getOrCreateKotlinClass(SocialProofAScreenConfig.class), Reflection.getOrCreateKotlinClass(StruggleConfig.class), Reflection.getOrCreateKotlinClass(TagsScreenConfig.class), Reflection.getOrCreateKotlinClass(UnfortunatelyScreenConfig.class), Reflection.getOrCreateKotlinClass(UserFieldBConfig.class), Reflection.getOrCreateKotlinClass(WellfunnelScreenConfig.class)}, new KSerializer[]{BadHabitsScreenConfigSerializer.INSTANCE, ActualBodyTypeScreenConfigSerializer.INSTANCE, TargetBodyTypeScreenConfigSerializer.INSTANCE, ChartBScreenConfigSerializer.INSTANCE, new ObjectSerializer("com.bralerio.onboarding.domain.model.screen_config.EmptyScreenConfig", EmptyScreenConfig.INSTANCE, new Annotation[0]), ExplanationScreenConfigSerializer.INSTANCE, FortunatelyConfigSerializer.INSTANCE, GuidesAConfigSerializer.INSTANCE, HappyWeightConfigSerializer.INSTANCE, LegacyScreenConfigSerializer.INSTANCE, MotivationConfigSerializer.INSTANCE, ProblemZonesBScreenConfigSerializer.INSTANCE, SensitiveZonesScreenConfigSerializer.INSTANCE, SocialProofAScreenConfigSerializer.INSTANCE, StruggleConfigSerializer.INSTANCE, TagsScreenConfigSerializer.INSTANCE, UnfortunatelyScreenConfigSerializer.INSTANCE, UserFieldBConfigSerializer.INSTANCE, WellfunnelScreenConfigSerializer.INSTANCE}, new Annotation[0]);
    }
}
