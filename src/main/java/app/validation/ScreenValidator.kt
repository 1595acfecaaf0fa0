package app.validation

import app.flow.domain.FlowValidator
import app.screenconfig.ScreenConfigApiModel
import app.zenleto.model.ZenletoFlowApiModel
import com.google.gson.Gson

/**
 * The app's checks on a remote onboarding flow (zenletoValidator): it has screens, each payment
 * screen names its products, and each screen config reads as a [ScreenConfigApiModel]. Throws on
 * the first failed check.
 */
class ScreenValidator : FlowValidator {
    private val gson = Gson()

    override fun validate(flow: ZenletoFlowApiModel) {
        val screens = flow.data
        check(!screens.isNullOrEmpty()) { "Flow \"${flow.flowName}\" has no screens" }
        screens.forEach { screen ->
            check(!screen.isPayment || !screen.products.isNullOrEmpty()) {
                "Payment screen ${screen.identifier} has no products"
            }
            screen.screenConfig?.let { gson.fromJson(it, ScreenConfigApiModel::class.java) }
        }
    }
}
