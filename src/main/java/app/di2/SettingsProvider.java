/*
 * A Dagger factory whose get() passes its module to createSettings, which builds a new DebugLogger
 * with false and an OnboardingStateMapper of 2 on every call.
 */
package app.di2;

import app.mvi.DebugLogger;
import app.onboarding13.OnboardingStateMapper;

public final class SettingsProvider implements dagger.internal.Factory {
    public final AppModule module;

    public SettingsProvider(AppModule appModule) {
        this.module = appModule;
    }

    public static DebugLogger createSettings(AppModule appModule) {
        // Throws NullPointerException on a null module; the module is otherwise unused.
        appModule.getClass();
        return new DebugLogger(false, new OnboardingStateMapper(2));
    }

    @Override
    public final Object get() {
        return createSettings(this.module);
    }
}
