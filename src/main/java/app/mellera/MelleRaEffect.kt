package app.mellera

import app.mvi.StateEffect

/** Effects of the plan description screen. */
interface MelleRaEffect : StateEffect
