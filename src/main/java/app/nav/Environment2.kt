package app.nav

import app.environment.Environment

/** The app environment as the plan and program view models get it; each casts it to what it needs. */
interface Environment2 : Environment
