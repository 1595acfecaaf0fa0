package app.registry;

import androidx.annotation.NonNull;

/**
 * Pairs an options class with the factory and priority given at construction; all three fields are
 * final.
 */
public class ServiceBinding {
    public final Class optionsType;
    public final Y7.c_2 factory;
    public final int priority;

    /**
     * DetectorT and OptionsT only constrain optionsType at the call site; the arguments are stored
     * as given, without checks.
     */
    public <DetectorT, OptionsT> ServiceBinding(@NonNull final Class<? extends OptionsT> optionsType, @NonNull Y7.c_2 factory, final int priority) {
        this.optionsType = optionsType;
        this.factory = factory;
        this.priority = priority;
    }

    // Uses the default priority of 100.
    public <DetectorT, OptionsT> ServiceBinding(@NonNull final Class<? extends OptionsT> optionsType, @NonNull Y7.c_2 factory) {
        this(optionsType, factory, 100);
    }
}
