/*
 * Builds a DebugSwitchSource on demand, fetching a DebugSettings and a RemoteConfigEditor from
 * their providers on each get() call. The static createSource does the wiring: the editor is
 * passed directly, and it is also wrapped in a RemoteConfigSource together with the debug
 * settings.
 */
package app.prefs6

import app.prefs5.DebugSettings
import datasource.DebugSwitchSource
import datasource.RemoteConfigEditor
import datasource.RemoteConfigSource
import factory.ProviderFactory
import provider.InstanceProvider

class PrefSourceFactory(
    private val pref: SnackbarType,
    private val prefManagerProvider: InstanceProvider<DebugSettings>,
    private val sourceProvider: InstanceProvider<RemoteConfigEditor>
) : ProviderFactory {
    companion object {
        @JvmStatic
        fun createSource(
            pref: SnackbarType,
            debugPrefManager: DebugSettings,
            realSource: RemoteConfigEditor
        ): DebugSwitchSource {
            return DebugSwitchSource(
                realSource,
                RemoteConfigSource(
                    debugPrefManager,
                    { realSource.getConfig() }
                ),
                debugPrefManager
            )
        }
    }

    override fun get(): DebugSwitchSource {
        // Both dependencies are taken from the providers at call time rather than when the factory
        // is constructed.
        val debugPrefManager = prefManagerProvider.get()
        val realSource = sourceProvider.get()
        return createSource(pref, debugPrefManager, realSource)
    }
}
