package app.promotion.bigscreen

import app.mvi.Event

/** Events of the big-screen promotion screen (SyroFen_screen), handled by SyroFenViewModel. */
sealed interface PromotionUserAction : Event

/** Sent by the view model itself when it is built. */
data object InitialAction : PromotionUserAction

/** The promotion has been shown, once its loading is over. */
data object ShownAction : PromotionUserAction

/** The top bar's close icon. */
data object CloseAction : PromotionUserAction

data object NotNowAction : PromotionUserAction

/** Set up the big screen: opens the TV code scanner. */
data object SetupAction : PromotionUserAction
