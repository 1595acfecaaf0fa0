package app.login.model

import app.mvi.SideEffect

/** Side effects of the login screen: Navigate, OpenPolicyUrl and ShowError. */
interface LoginEffect : SideEffect
