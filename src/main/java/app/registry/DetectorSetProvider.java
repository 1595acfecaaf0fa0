/*
 * Firebase component factory that builds a DetectorSet from the set of all ServiceBinding
 * components that the container's setOf returns; the shared INSTANCE holds no state.
 */
package app.registry;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class DetectorSetProvider implements ComponentFactory<DetectorSet> {
    public static final DetectorSetProvider INSTANCE = new DetectorSetProvider();

    @Override
    public final DetectorSet create(final ComponentContainer componentContainer) {
        return new DetectorSet(componentContainer.setOf(ServiceBinding.class));
    }
}
