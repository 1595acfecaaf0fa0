package views

import android.view.View
import java.util.WeakHashMap

/** The views whose depth the z-order comparator (app.compare.OrderedComparator) has seen, held weakly. */
object SeventhScreen {
    @JvmField
    val viewMap: MutableMap<View, Float> = WeakHashMap()
}
