/*
 * Fills a debug screen with three text rows: the app's label, its version name with the code in
 * parentheses, and its package name, all read through the package manager for the context's own
 * package.
 */
package app.debugmenu3

import android.content.Context
import android.os.Build
import debugmenu.DebugMenuScope
import debugmenu.Screen

class AppInfoSection : Screen(id = ID, title = "App Info") {
    override suspend fun populate(menu: DebugMenuScope, context: Context) {
        menu.textItem("Name", context.applicationInfo.loadLabel(context.packageManager).toString())
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        // From API 28 the code is read from the Long longVersionCode, and earlier releases use the
        // int versionCode; the row then reads like "1.2 (42)".
        val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toString()
        } else {
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()
        }
        menu.textItem(
            key = "Version",
            value = "$versionName ($versionCode)"
        )
        menu.textItem(
            key = "Package Name",
            value = context.packageName
        )
    }
    private companion object {
        const val ID = "app_info"
    }
}
