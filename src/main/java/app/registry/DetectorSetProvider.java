package app.registry;

import z7.d_2;
import z7.t_2;
import z7.v_2;

public final class DetectorSetProvider implements d_2 {
    public static final DetectorSetProvider INSTANCE = new DetectorSetProvider();

    @Override
    public final Object h(final v_2 componentContainer) {
        // Builds one DetectorSet from whatever the container returns for the ServiceBinding class.
        return new DetectorSet(componentContainer.f(t_2.a(ServiceBinding.class)));
    }
}
