package ui.animation

import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.LottieValueCallback
import kotlin.jvm.functions.Function1

class OpacityAdapter(
    val delegate: Any,
    val kind: Int,
) : LottieValueCallback<Any?>() {

    /**
     * Kind 0 casts delegate to LottieValueCallback and other kinds to a function, so a mismatched delegate
     * throws.
     */
    override fun getValue(frameInfo: LottieFrameInfo<Any?>): Any? {
        return when (kind) {
            // For example, 40 becomes 102, and a null result stays null.
            0 -> {
                // Scales a 0..100 opacity from the wrapped callback to 0..255
                val percent = (delegate as LottieValueCallback<Any?>).getValue(frameInfo) as Float?
                percent?.times(2.55f)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (delegate as Function1<LottieFrameInfo<Any?>, Any?>).invoke(frameInfo)
            }
        }
    }
}
