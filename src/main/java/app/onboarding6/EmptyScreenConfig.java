package app.onboarding6;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class EmptyScreenConfig implements ScreenConfig {
    @NotNull
    public static final EmptyScreenConfig INSTANCE = new EmptyScreenConfig();
    /**
     * Built lazily (as SerializerSupplier index 0 does). PUBLICATION lets concurrent callers each run
     * it, but only one result is kept.
     */
    public static final Object serializerLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, () -> new kotlinx.serialization.internal.ObjectSerializer<>("com.bralerio.onboarding.domain.model.screen_config.EmptyScreenConfig", EmptyScreenConfig.INSTANCE, new java.lang.annotation.Annotation[0]));

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) serializerLazy).getValue();
    }
}
