package app.registry;

import java.util.Set;

/**
 * The detector registrations (options type, factory, priority) that DetectorSetProvider gathers
 * from the component container.
 */
public final class DetectorSet {
    public final Set<ServiceBinding> bindings;

    public DetectorSet(Set<ServiceBinding> bindings) {
        this.bindings = bindings;
    }
}
