package app.onboarding6

import kotlinx.serialization.KSerializer

/** ScreenConfig's sealed serializer (ScreenConfig.Companion), for Kotlin properties of that type. */
@Suppress("UNCHECKED_CAST")
object ScreenConfigSerializer : KSerializer<ScreenConfig> by (ScreenConfigCompanion.INSTANCE.serializer() as KSerializer<ScreenConfig>)
