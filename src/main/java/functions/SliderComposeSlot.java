/*
 * Function type with renderSlider, whose seven arguments include two Floats, an Offset, a Size and
 * a Comparable.
 */
package functions;

import androidx.compose.ui.geometry.Size;

public interface SliderComposeSlot extends kotlin.Function {
    Object renderSlider(Object first, Float second, Float third, androidx.compose.ui.geometry.Offset fourth, Size fifth, Object sixth, Comparable seventh);
}
