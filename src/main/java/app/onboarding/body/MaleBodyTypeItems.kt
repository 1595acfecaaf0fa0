/*
 * Builds the body-type option list for the male variant: SKINNY, REGULAR and EXTRA always, then
 * OVERWEIGHT and OBESE appended when the config asks for five options. Unlike the female list,
 * each picture is a fixed drawable, so the clothes setting has no effect here, and screenConfig is
 * read only during construction.
 */
package app.onboarding.body

import app.bodytype2.ActualBodyTypeModel
import app.onboarding6.ActualBodyTypeScreenConfig
import app.onboarding6.BodyTypeScreenConfig
import onboarding4.WeightCategory
import options.ItemsProvider

class MaleBodyTypeItems(screenConfig: ActualBodyTypeScreenConfig) : ItemsProvider() {
    override val items: List<ActualBodyTypeModel>

    init {
        var bodyTypes = listOf(
            ActualBodyTypeModel(
                actualBodyType = WeightCategory.SKINNY,
                imgRes = 2131231341,
                titleRes = 2131886174
            ),
            ActualBodyTypeModel(
                actualBodyType = WeightCategory.REGULAR,
                imgRes = 2131231339,
                titleRes = 2131886173
            ),
            ActualBodyTypeModel(
                actualBodyType = WeightCategory.EXTRA,
                imgRes = 2131231328,
                titleRes = 2131886166
            )
        )
        // These two entries use the same title resources as the female OVERWEIGHT and OBESE
        // entries; only the pictures differ.
        val heavierBodyTypes = listOf(
            ActualBodyTypeModel(
                actualBodyType = WeightCategory.OVERWEIGHT,
                imgRes = 2131231336,
                titleRes = 2131886170
            ),
            ActualBodyTypeModel(
                actualBodyType = WeightCategory.OBESE,
                imgRes = 2131231333,
                titleRes = 2131886168
            )
        )
        // Any options value other than THREE or FIVE throws, so a new option count needs a branch
        // here as well as in FemaleBodyTypeItems.
        when (screenConfig.options) {
            BodyTypeScreenConfig.Options.THREE -> Unit
            BodyTypeScreenConfig.Options.FIVE -> {
                bodyTypes = bodyTypes + heavierBodyTypes
            }
            else -> throw NoWhenBranchMatchedException()
        }
        items = bodyTypes
    }
}
