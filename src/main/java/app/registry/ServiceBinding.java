/*
 * Records one detector registration: the options class it accepts, the ML Kit DetectorCreator that
 * builds the detector, and an int priority.
 */
package app.registry;

import androidx.annotation.NonNull;
import com.google.mlkit.vision.common.internal.MultiFlavorDetectorCreator;

public class ServiceBinding {
    public final Class optionsType;
    public final MultiFlavorDetectorCreator.DetectorCreator factory;
    public final int priority;

    /**
     * Assigns its arguments to the fields as given; the androidx NonNull annotations add no
     * runtime check, and priority may be any int.
     */
    public <DetectorT, OptionsT> ServiceBinding(@NonNull final Class<? extends OptionsT> optionsType, @NonNull MultiFlavorDetectorCreator.DetectorCreator factory, final int priority) {
        this.optionsType = optionsType;
        this.factory = factory;
        this.priority = priority;
    }

    // Uses the default priority of 100.
    public <DetectorT, OptionsT> ServiceBinding(@NonNull final Class<? extends OptionsT> optionsType, @NonNull MultiFlavorDetectorCreator.DetectorCreator factory) {
        this(optionsType, factory, 100);
    }
}
