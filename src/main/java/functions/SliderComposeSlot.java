package functions;

import q0.i_2;

public interface SliderComposeSlot extends lj.h_2 {
    /**
     * Seven-argument slider invocation; second and third arrive as boxed Float values.
     */
    Object renderSlider(Object first, Float second, Float third, q0.e_2 fourth, i_2 fifth, Object sixth, Comparable seventh);
}
