/*
 * Bottom-bar tab. The scaffold skips any element whose isVisible is false.
 */
package app.navigation5

import app.navigation2.NavTab

internal data class BottomNavigationElement(val type: NavTab, val isVisible: Boolean = true)
