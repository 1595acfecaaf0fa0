/*
 * Builds the list of target body type choices for women, with three or five types depending on the
 * screen config's options. Each type goes through createItem, which pairs it with a title resource
 * and an image in a TargetBodyTypeModel. The image variant is picked by config.clothes, so one
 * config sets both the list size and the pictures.
 */
package bodytype

import app.R
import app.bodytype.TargetBodyTypeModel
import app.listing.BodyTypes
import app.onboarding6.BodyTypeScreenConfig
import app.onboarding6.TargetBodyTypeScreenConfig
import onboarding4.BodyType
import onboarding4.BodyType.ATHLETIC
import onboarding4.BodyType.CURVY
import onboarding4.BodyType.FIT
import onboarding4.BodyType.FLAT
import onboarding4.BodyType.REGULAR

/**
 * config is kept as a property because createItem reads config.clothes for every item.
 */
class WomenBodyTypes(private val config: TargetBodyTypeScreenConfig) : BodyTypes() {

    override val bodyTypes: List<TargetBodyTypeModel> = when (config.options) {
        BodyTypeScreenConfig.Options.THREE -> buildList {
            this += createItem(FIT)
            this += createItem(ATHLETIC)
            this += createItem(CURVY)
        }

        BodyTypeScreenConfig.Options.FIVE -> buildList {
            this += createItem(REGULAR)
            this += createItem(FIT)
            this += createItem(FLAT)
            this += createItem(ATHLETIC)
            this += createItem(CURVY)
        }
    }

    private fun createItem(bodyType: BodyType): TargetBodyTypeModel {
        val title = bodyType.getTitleRes(false)

        // Each type maps to a black and a red drawable. Types outside these five, such as
        // SHREDDED, make error() throw IllegalStateException.
        val (blackImage, redImage) = when (bodyType) {
            REGULAR -> R.drawable.bt_regular_d_female to R.drawable.bt_regular_red_male
            FIT -> R.drawable.bt_fit_d_female to R.drawable.bt_fit_red_male
            FLAT -> R.drawable.bt_flat_d_female to R.drawable.bt_flat_red_male
            ATHLETIC -> R.drawable.bt_athletic_d_female to R.drawable.bt_athletic_red_male
            CURVY -> R.drawable.bt_curvy_d_female to R.drawable.bt_curvy_red_male
            else -> error("target body type $bodyType is not supported for women")
        }

        // For example, CURVY with Clothes.BLACK resolves to bt_curvy_d_female.
        val image = when (config.clothes) {
            BodyTypeScreenConfig.Clothes.BLACK -> blackImage
            BodyTypeScreenConfig.Clothes.RED -> redImage
        }

        return TargetBodyTypeModel(
            targetBodyType = bodyType,
            titleRes = title,
            imageRes = image
        )
    }

}
