package app.navigation.compose

import android.net.Uri
import app.analytics.plan.PlanScreenSource
import app.compose.lambda.ChoosePlanConfirmDialog

/**
 * The route (with its argument) of the choose-plan confirmation, for [source]: the
 * choose_plan_confirm_dialog destination ([ChoosePlanConfirmDialog]).
 */
fun PlanConfirmationRoute(source: PlanScreenSource): String =
    ChoosePlanConfirmDialog.path + "?" + NavRoute.SerializableRoute.ARGS_KEY + "=" +
        Uri.encode(ChoosePlanConfirmDialog.argType.serializeAsValue(source))
