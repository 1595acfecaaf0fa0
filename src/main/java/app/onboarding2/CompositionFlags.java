package app.onboarding2;

import Y.o_2;
import Y.p_2;
import Y.w_2;

import app.compose.runtime.ComposerState;
import app.navigation.ProviderFactory;
import app.ui6.ConfigurationUtils;

/**
 * Reads a boolean composition local and falls back to a default when it holds no value.
 */
public abstract class CompositionFlags {

    public static final ComposerState flagLocal =

        w_2.q(

            new ProviderFactory(10));


    /**
     * A null local falls back to ConfigurationUtils.defaultFlag. The read sits between Z and
     * t(false), which must stay paired.
     */
    public static boolean isFlagEnabled(o_2 composer) {

        p_2 composerImpl = (p_2) composer;

        composerImpl.Z(2147335857);

        Boolean flagValue = (Boolean) composerImpl.m(flagLocal);

        boolean result = flagValue == null ? ConfigurationUtils.defaultFlag(composerImpl) : flagValue.booleanValue();

        composerImpl.t(false);

        return result;
    }
}
