/*
 * Serializable screen configuration type; its Companion field points at the ScreenConfigCompanion
 * singleton.
 */
package app.onboarding6;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public interface ScreenConfig {
    @NotNull
    public static final ScreenConfigCompanion Companion = ScreenConfigCompanion.INSTANCE;
}
