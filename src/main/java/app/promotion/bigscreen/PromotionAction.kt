package app.promotion.bigscreen

import app.mvi.SideEffect

/**
 * Effects of the big-screen promotion screen.
 */
interface PromotionAction : SideEffect
