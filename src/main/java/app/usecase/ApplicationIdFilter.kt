package app.usecase

import android.content.pm.ApplicationInfo

/** Keeps the installed apps whose package is one of [applicationIds] (kind 0, the music sheet's). */
class ApplicationIdFilter(
    private val kind: Int,
    private val applicationIds: List<String>,
) : (ApplicationInfo) -> Boolean {
    override fun invoke(info: ApplicationInfo): Boolean = info.packageName in applicationIds
}
