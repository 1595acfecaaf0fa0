package recycler

import androidx.recyclerview.widget.RecyclerView

/**
 * One item prefetch of a list: the list it is for ([recyclerView], none when unused), whether it must run
 * now ([flag]), its [priority] (higher first) and the item's [position].
 */
class PrefetchTask {
    var recyclerView: RecyclerView? = null
    var flag: Boolean = false
    var priority: Int = 0
    var position: Int = 0
}
