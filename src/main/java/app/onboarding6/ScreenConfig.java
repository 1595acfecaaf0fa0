package app.onboarding6;

import org.jetbrains.annotations.NotNull;

@Zj.i_2
public interface ScreenConfig {
    /**
     * Companion exposes the serializer covering every ScreenConfig type listed there.
     */
    @NotNull
    public static final ScreenConfigCompanion Companion = ScreenConfigCompanion.INSTANCE;
}
