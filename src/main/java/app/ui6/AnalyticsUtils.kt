/*
 * Holds three unrelated helpers. The first is a composable that draws a modal bottom sheet from a
 * bottom-sheet navigator's content and state. The second is an analytics extension that logs a
 * screen event with a fixed version pair. The third is a lenient formatter that fills %s
 * placeholders. The suppression lets the file reference members the compiler would otherwise
 * report as not visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui6

import analytics.AnalyticsManager
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import com.google.accompanist.navigation.material.BottomSheetNavigator as BottomSheetController
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Drag gestures are off, so the sheet opens and closes only through the navigator's sheet state;
 * every visual parameter is passed straight through.
 */
@OptIn(ExperimentalMaterialApi::class, com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi::class)
@Composable
fun ThemedSurface(
    sheet: BottomSheetController,
    modifier: Modifier = Modifier,
    shape: Shape,
    elevation: Dp,
    backgroundColor: Color,
    contentColor: Color,
    scrimColor: Color,
    content: @Composable () -> Unit
) {
    ModalBottomSheetLayout(
        sheetContent = sheet.sheetContent,
        modifier = modifier,
        sheetState = sheet.sheetState,
        sheetGesturesEnabled = false,
        sheetShape = shape,
        sheetElevation = elevation,
        sheetBackgroundColor = backgroundColor,
        sheetContentColor = contentColor,
        scrimColor = scrimColor,
        content = content
    )
}

// Analytics extension functions
fun AnalyticsManager.logScreenView(
    screenName: String,
    vararg params: Pair<String, Any?>
) {
    // The version pair goes before the caller's pairs, so it is always first in the argument list.
    trackEventWithPairs(screenName, "version" to "DEFAULT", *params)
}

/**
 * Fills each %s in order with the next argument, e.g. ("a %s b %s", 1) gives "a 1 b %s", and ("x
 * %s", 1, 2) gives "x 1 [2]".
 */
fun formatTemplate(template: String, vararg args: Any?): String {
    // Arguments are converted in place; a failing toString() is logged and replaced
    @Suppress("UNCHECKED_CAST")
    val values = args as Array<Any?>
    for (index in values.indices) {
        val arg = values[index]
        values[index] = if (arg == null) {
            "null"
        } else {
            try {
                arg.toString()
            } catch (e: Exception) {
                // Built from the class name and identity hash rather than toString, so building
                // the fallback text cannot throw again.
                val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                Logger.getLogger("com.google.common.base.Strings").logp(
                    Level.WARNING,
                    "com.google.common.base.Strings",
                    "lenientToString",
                    "Exception during lenientFormat for $objectToString",
                    e
                )
                "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }
    }

    // Capacity allows 16 characters per argument; the builder still grows if that is too short.
    val builder = StringBuilder(template.length + 16 * args.size)
    var templateStart = 0
    var i = 0
    while (i < args.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(args[i++])
        // Skips the two placeholder characters so the next search starts after them.
        templateStart = placeholderStart + 2
    }
    builder.append(template, templateStart, template.length)

    // if we run out of placeholders, append the extra args in square braces
    if (i < args.size) {
        builder.append(" [" )
        builder.append(args[i++])
        while (i < args.size) {
            builder.append(", " )
            builder.append(args[i++])
        }
        builder.append(']')
    }

    return builder.toString()
}
