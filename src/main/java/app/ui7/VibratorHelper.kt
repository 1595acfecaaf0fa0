/*
 * Plays vibration effects on the device's default vibrator. On API 31 and later the vibrator comes
 * from VibratorManager; on earlier versions it comes from the vibrator service.
 */
package app.ui7

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

class VibratorHelper(context: Context) {
    private val vibrator =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                vibratorManager.defaultVibrator
            } else {
                context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }

    fun vibrate(effect: VibrationEffect) {
        val vibrator = vibrator
        if (vibrator.hasVibrator()) {
            // Cancels any running vibration so the new effect replaces it; devices without a
            // vibrator skip both steps.
            vibrator.cancel()
            vibrator.vibrate(effect)
        }
    }
}
