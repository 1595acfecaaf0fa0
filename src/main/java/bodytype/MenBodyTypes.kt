/*
 * Builds the list of target body type choices for men when the object is constructed, taking three
 * or five types depending on the screen config's options. Each BodyType goes through toItem, which
 * pairs it with a title resource and a male drawable in a TargetBodyTypeModel. The list order is
 * the order written in each branch.
 */
package bodytype

import app.R
import app.bodytype.TargetBodyTypeModel
import app.listing.BodyTypes
import app.onboarding6.BodyTypeScreenConfig
import app.onboarding6.TargetBodyTypeScreenConfig
import onboarding4.BodyType
import onboarding4.BodyType.BULK
import onboarding4.BodyType.CUT
import onboarding4.BodyType.EXTRA_BULK
import onboarding4.BodyType.FIT
import onboarding4.BodyType.MUSCLE
import onboarding4.BodyType.SHREDDED

class MenBodyTypes(config: TargetBodyTypeScreenConfig) : BodyTypes() {

    /**
     * THREE yields FIT, CUT, BULK; FIVE leaves out FIT and yields CUT, SHREDDED, BULK, EXTRA_BULK,
     * MUSCLE.
     */
    override val bodyTypes: List<TargetBodyTypeModel> = when (config.options) {
        BodyTypeScreenConfig.Options.THREE -> buildList {
            this += FIT.toItem()
            this += CUT.toItem()
            this += BULK.toItem()
        }

        BodyTypeScreenConfig.Options.FIVE -> buildList {
            this += CUT.toItem()
            this += SHREDDED.toItem()
            this += BULK.toItem()
            this += EXTRA_BULK.toItem()
            this += MUSCLE.toItem()
        }
    }

    private fun BodyType.toItem(): TargetBodyTypeModel {
        val title = getTitleRes(true)

        // Only these six types have an image here. Any other type, such as ATHLETIC, makes error()
        // throw IllegalStateException, which the two fixed lists above never reach.
        val image = when (this) {
            FIT -> R.drawable.bt_fit_d_male
            CUT -> R.drawable.bt_cut_d_male
            SHREDDED -> R.drawable.bt_shredded_d_male
            BULK -> R.drawable.bt_bulk_d_male
            EXTRA_BULK -> R.drawable.bt_extra_bulk_d_male
            MUSCLE -> R.drawable.bt_muscle_d_male
            else -> error("body type $this is not supported for men's")
        }

        return TargetBodyTypeModel(
            targetBodyType = this,
            titleRes = title,
            imageRes = image
        )
    }

}
