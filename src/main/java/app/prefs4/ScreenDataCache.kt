package app.prefs4

import app.zenleto.model.ScreenDataApiModel
import java.util.concurrent.ConcurrentHashMap

/** The flow screens loaded in this process, by screen id. */
class ScreenDataCache {
    private val screens = ConcurrentHashMap<String, ScreenDataApiModel>()

    fun get(screenId: String): ScreenDataApiModel? = screens[screenId]

    fun put(screenId: String, screen: ScreenDataApiModel) {
        screens[screenId] = screen
    }

    fun clear() = screens.clear()
}
