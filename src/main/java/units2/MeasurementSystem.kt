package units2

import android.icu.util.LocaleData
import android.icu.util.ULocale
import android.os.Build
import app.util2.CommonUtils
import java.util.Locale

enum class MeasurementSystem(
    val key: String,
    // units: the wheel label of the system (units pickers).
    val titleRes: Int,
) {
    IMPERIAL("imperial", app.R.string.units_imperial),
    METRIC("metric", app.R.string.units_metric),
    ;

    companion object {
        fun fromDefaultLocale(): MeasurementSystem {
            // From P, any ICU result other than SI counts as imperial.
            val isMetric = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                LocaleData.getMeasurementSystem(
                    ULocale.forLocale(Locale.getDefault())
                ) == LocaleData.MeasurementSystem.SI
            } else {
                // Countries outside the listed region codes use the metric system
                val country = Locale.getDefault().country
                // ROOT keeps uppercasing independent of the default locale's case rules, such as
                // Turkish dotted i.
                country.uppercase(Locale.ROOT) !in CommonUtils.regionCodes
            }

            return if (isMetric) METRIC else IMPERIAL
        }
    }
}
