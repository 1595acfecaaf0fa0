/*
 * Builds the body-type option list for the female variant, with each option's picture chosen by
 * the config's clothes setting. The init block starts with REGULAR, FLABBY and EXTRA and appends
 * OVERWEIGHT and OBESE only when the config asks for five options. Each icon comes from
 * getIconResId, which reads screenConfig; this works during init because a constructor property is
 * assigned before the init block runs.
 */
package app.onboarding.body

import androidx.annotation.DrawableRes
import app.bodytype2.ActualBodyTypeModel
import app.onboarding6.ActualBodyTypeScreenConfig
import app.onboarding6.BodyTypeScreenConfig
import onboarding4.WeightCategory
import options.ItemsProvider

class FemaleBodyTypeItems(val screenConfig: ActualBodyTypeScreenConfig) : ItemsProvider() {
    override val items: List<ActualBodyTypeModel>

    init {
        var bodyTypes = listOf(
            ActualBodyTypeModel(WeightCategory.REGULAR, getIconResId(WeightCategory.REGULAR), 2131886172),
            ActualBodyTypeModel(WeightCategory.FLABBY, getIconResId(WeightCategory.FLABBY), 2131886167),
            ActualBodyTypeModel(WeightCategory.EXTRA, getIconResId(WeightCategory.EXTRA), 2131886165)
        )
        val heavierBodyTypes = listOf(
            ActualBodyTypeModel(WeightCategory.OVERWEIGHT, getIconResId(WeightCategory.OVERWEIGHT), 2131886170),
            ActualBodyTypeModel(WeightCategory.OBESE, getIconResId(WeightCategory.OBESE), 2131886168)
        )
        // THREE keeps three entries; FIVE gives REGULAR, FLABBY, EXTRA, OVERWEIGHT, OBESE in that
        // order; any other value throws.
        when (screenConfig.options) {
            BodyTypeScreenConfig.Options.THREE -> Unit
            BodyTypeScreenConfig.Options.FIVE -> {
                bodyTypes = bodyTypes + heavierBodyTypes
            }
            else -> throw NoWhenBranchMatchedException()
        }
        items = bodyTypes
    }

    @DrawableRes
    fun getIconResId(category: WeightCategory): Int {
        // Each category maps to a pair of drawables: the first for the black-top outfit, the
        // second for the red-top outfit.
        val (blackTop, redTop) = when (category) {
            WeightCategory.REGULAR -> Pair(
                first = 2131231338,
                second = 2131231340
            )
            WeightCategory.FLABBY -> Pair(
                first = 2131231330,
                second = 2131231331
            )
            WeightCategory.EXTRA -> Pair(
                first = 2131231327,
                second = 2131231329
            )
            WeightCategory.OVERWEIGHT -> Pair(
                first = 2131231335,
                second = 2131231337
            )
            WeightCategory.OBESE -> Pair(
                first = 2131231332,
                second = 2131231334
            )
            // SKINNY has no female artwork, so asking for it throws IllegalStateException; the
            // init block above never passes it.
            WeightCategory.SKINNY -> error("skinny is not supported for female")
            else -> throw NoWhenBranchMatchedException()
        }
        // The clothes setting only picks one side of the pair, so a config with FIVE options and
        // RED clothes yields five red-top icons.
        return when (screenConfig.clothes) {
            BodyTypeScreenConfig.Clothes.BLACK -> blackTop
            BodyTypeScreenConfig.Clothes.RED -> redTop
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
