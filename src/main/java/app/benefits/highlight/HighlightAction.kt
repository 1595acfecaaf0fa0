package app.benefits.highlight

import app.mvi.StateEffect

/**
 * One-off actions the highlight-benefits screen's view model posts: navigation and toasts.
 */
interface HighlightAction : StateEffect
