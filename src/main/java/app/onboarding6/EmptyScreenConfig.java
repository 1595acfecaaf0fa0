package app.onboarding6;

import org.jetbrains.annotations.NotNull;

@Zj.i_2
public final class EmptyScreenConfig implements ScreenConfig {
    @NotNull
    public static final EmptyScreenConfig INSTANCE = new EmptyScreenConfig();
    /**
     * SerializerSupplier index 0 builds this lazily. PUBLICATION lets concurrent callers each run
     * it, but only one result is kept.
     */
    public static final Object serializerLazy = lj.n_2.b(lj.o_2.PUBLICATION, new SerializerSupplier(0));

    @NotNull
    public final Zj.c_2 serializer() {
        return (Zj.c_2) ((lj.l) serializerLazy).getValue();
    }
}
