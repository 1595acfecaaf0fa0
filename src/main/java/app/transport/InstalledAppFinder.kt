/*
 * Holds an activity-result channel and looks up which MessagingApp entries are installed. Each
 * result from the launcher is written to stateFlow, which starts as null and is exposed read-only
 * as stateStore; DispatchingAdapter kind 0 writes into the same flow.
 */
package app.transport

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import java.util.ArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class InstalledAppFinder(
    val activity: FragmentActivity,
    val facebookAppId: String
) {

    val stateFlow: MutableStateFlow<ActivityResult?> = MutableStateFlow(null)

    val stateStore: StateFlow<ActivityResult?> = stateFlow.asStateFlow()
    /**
     * Results from this launcher reach stateFlow (what DispatchingAdapter kind 0 does).
     */
    val launcher = activity.activityResultRegistry.register(
        "registry_key_get_content",
        ActivityResultContracts.StartActivityForResult()
    ) { stateFlow.value = it }

    /**
     * Keeps a MessagingApp when some installed application whose package name belongs to any
     * MessagingApp has a process name equal to that entry's package. The installed list is fetched
     * again for every entry, and the result keeps the order of MessagingApp.values(), empty when
     * none match.
     */
    fun findInstalledApps(): ArrayList<MessagingApp> {
        return MessagingApp.values().toList()
            .filter { messagingApp ->
                activity.packageManager.getInstalledApplications(
                    PackageManager.GET_META_DATA
                ).asSequence()
                    .mapIndexedNotNull { _, applicationInfo ->
                        if (applicationInfo.packageName in MessagingApp.values()
                                .map { it.appPackage }
                        ) applicationInfo else null
                    }.map { applicationInfo -> applicationInfo.processName }
                    .toList().any {
                        it == messagingApp.appPackage
                    }
            }.toCollection(ArrayList())
    }
}
