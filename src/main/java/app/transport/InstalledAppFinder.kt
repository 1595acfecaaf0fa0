package app.transport

import Rj.b1_2
import Rj.c1_2
import Rj.o0_2
import android.content.pm.PackageManager
import i.e_2
import java.util.ArrayList
import l2.s_2

class InstalledAppFinder(
    val activity: s_2,
    val facebookAppId: String
) {

    val stateFlow: b1_2 = c1_2.a(null)

    val stateStore: o0_2 = o0_2(stateFlow)
    /**
     * Results from this launcher reach stateFlow through DispatchingAdapter kind 0.
     */
    val launcher = activity.E.c(
        "registry_key_get_content",
        e_2(),
        DispatchingAdapter(this, 0)
    )

    /**
     * Keeps MessagingApp entries, in declaration order, for which an installed app with a listed
     * package has a process name equal to the entry's package.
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
