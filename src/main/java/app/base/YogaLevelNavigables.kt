package app.base

/** Events of the yoga-level settings screen besides [OnCheckYogaLevel]: load the settings, save the checked level. */
object YogaLevelNavigables {
    data object Load : Navigable

    data object Save : Navigable
}
