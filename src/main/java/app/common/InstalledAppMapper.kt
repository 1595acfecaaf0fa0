package app.common

import android.content.pm.ApplicationInfo
import app.music.MusicApp
import app.music.MusicAppItem
import app.usecase.AppContextHolder

/**
 * An installed music app as the music sheet lists it (kind 1, as the listed app.ui.SwitchLambda's
 * kind 1): its MusicApp entry (by package), label and icon.
 */
class InstalledAppMapper(
    private val holder: AppContextHolder,
    private val kind: Int,
) : (ApplicationInfo) -> MusicAppItem {
    override fun invoke(info: ApplicationInfo): MusicAppItem {
        // first throws when no MusicApp entry has this package: the filter before keeps only those.
        val app = MusicApp.entries.first { candidate -> candidate.applicationId == info.packageName }
        val packageManager = holder.context.packageManager
        return MusicAppItem(app = app, name = info.loadLabel(packageManager).toString(), icon = info.loadIcon(packageManager))
    }
}
