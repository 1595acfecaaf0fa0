/*
 * Runs one of 29 small tasks, chosen by an integer kind, against a single target object, so that
 * one Function0 class can stand in for many separate lambdas. Each kind casts the target to the
 * type it expects; a target of the wrong type throws ClassCastException. The tasks range from
 * click callbacks and focus requests to scanning class path jars and directories, layout and
 * modifier invalidation, and turning time picker form fields into a LocalTime. Kinds share no
 * state with each other; each reads and writes only its own target or the objects reachable from
 * it.
 */
package app.dispatch

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.g_2
import androidx.compose.ui.platform.f_2
import app.ui.compose.Closed
import app.ui.compose.ContextMenuState
import archive.ArchiveEntry
import archive.ArchiveFormat
import archive.ClasspathFileSystem
import archive.EndRecord
import archive.EntryPredicate
import collection.GrowableArray
import fling.FlingHandler
import focusing.FocusMove
import focusing.FocusRequestMode
import fs.ArchiveFileStore
import fs.FsPath
import geometry.Offsets
import geometry.ScreenDensity
import gestures.NearestPicker
import graphics.LayerScope
import holders.StateHolder
import input.ScrollNode
import inputs.TextInput
import layout.Coordinator
import layout.DelegatingModifierNode
import layout.LayoutDelegate
import layout.LayoutElement
import layout.LocalConsumerNode
import media.MediaSnapshot
import media.MediaSource
import modifier.ModifierNode
import modifierlocal.LocalKey
import modifierlocal.LocalUpdateTracker
import physics.DecaySpec
import picker.FormField
import picker.TwelveHourTimeForm
import picker.TwentyFourHourTimeForm
import placement.PlacementInfo
import platform.LocalProviderHolder
import platform.PendingSlot
import platform.PlatformLocals
import platform.ScopedTask
import refs.ObjectBox
import saveable.SaveableRegistry
import screens.ScreenHost
import state.ComputedValue
import state.StoredValue
import subcompose.LayoutStateHolder
import support.BufferSupport
import support.FocusDispatch
import support.LocalReads
import support.NodeTraversal
import support.TaskSupport
import sync.RefreshTrigger
import toggle.ToggleNode
import viewmodel.ScreenController
import views.LazyViewHolder
import java.io.File
import java.io.IOException
import java.net.URI
import java.time.LocalTime
import java.util.Collections
import kotlin.time.AbstractLongTimeSource

/**
 * A single [Function0] shared by several small tasks; [kind] selects the task that runs on [target].
 */
class LambdaDispatcher(val target: Any?, val kind: Int) : Function0<Any?> {
    /**
     * Returns whatever the chosen task yields: true for the click kinds, Unit for side-effect
     * kinds, a Boolean from the focus search, or a built object such as a list, controller or
     * LocalTime.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Both click kinds report true whether or not a callback ran; in kind 1 a null onClick
            // is skipped, but true is still returned.
            0 -> {
                (target as SettingsPage).onClick.invoke()
                true
            }
            1 -> {
                (target as ClickActionNode).onClick?.invoke()
                true
            }
            // Searches for the first focus target reachable from the requester's node and requests
            // focus on it, returning the request's result, or false when nothing is found.
            2 -> {
                val requester: ModifierNode = target as FocusRequestingNode
                // The search starts with the node's own delegate chain and only falls back to its
                // children once every branch there is used up.
                var node: ModifierNode? = requester.node
                // Stack of delegates still to visit, created only when a node has two or more
                // matching delegates; it stays null in the common single-delegate case.
                var branches: GrowableArray<ModifierNode>? = null
                while (true) {
                    // Every request this kind makes uses the default mode together with
                    // FocusMove.INITIAL.
                    val mode = FocusRequestMode.DEFAULT
                    // Node becomes null once the delegate branches run out, or when
                    // NodeTraversal.pop finds nothing to return.
                    if (node == null) {
                        // No focus target among the node's own delegates: search its children depth-first.
                        if (!requester.node.isAttached) {
                            throw IllegalStateException("visitChildren called on an unattached node")
                        }
                        // Stack for a depth-first walk; popping from the end visits the most
                        // recently added children first.
                        val pending = GrowableArray(arrayOfNulls<ModifierNode>(16), 0)
                        val root = requester.node
                        val firstChild = root.child
                        // With no direct child, the root's children are pushed through
                        // NodeTraversal instead.
                        if (firstChild == null) {
                            NodeTraversal.addChildren(pending, root)
                        } else {
                            pending.add(firstChild)
                        }
                        while (pending.isNotEmpty()) {
                            val popped = pending.removeAt(pending.size - 1)
                            // Subtrees whose aggregate kind set lacks the 0x400 bit are not walked
                            // node by node; only their children are pushed, so the search goes on
                            // below them.
                            if ((popped.aggregateChildKindSet and 0x400) == 0) {
                                NodeTraversal.addChildren(pending, popped)
                                continue
                            }
                            // Walks the popped node's child chain until it reaches the first node
                            // that has the 0x400 bit in its own kind set.
                            var child: ModifierNode? = popped
                            while (child != null) {
                                if ((child.kindSet and 0x400) != 0) {
                                    // Same delegate unwrapping as the outer loop, with a separate
                                    // stack so the outer branches stay untouched.
                                    var nested: GrowableArray<ModifierNode>? = null
                                    while (child != null) {
                                        if (child is FocusTargetNode) {
                                            // The first FocusTargetNode found ends the whole
                                            // search, using the same two-way choice as the direct
                                            // case below.
                                            return if (child.V0().a) {
                                                g_2.g(child)
                                            } else {
                                                FocusDispatch.requestWithMove(child, FocusMove.INITIAL, mode)
                                            }
                                        }
                                        if ((child.kindSet and 0x400) != 0 && child is DelegatingModifierNode) {
                                            var delegate = child.delegate
                                            var count = 0
                                            while (delegate != null) {
                                                if ((delegate.kindSet and 0x400) != 0) {
                                                    if (++count == 1) {
                                                        child = delegate
                                                    } else {
                                                        if (nested == null) {
                                                            nested = GrowableArray(arrayOfNulls<ModifierNode>(16), 0)
                                                        }
                                                        if (child != null) {
                                                            nested.add(child)
                                                            child = null
                                                        }
                                                        nested.add(delegate)
                                                    }
                                                }
                                                delegate = delegate.child
                                            }
                                            if (count == 1) {
                                                continue
                                            }
                                        }
                                        child = NodeTraversal.pop(nested)
                                    }
                                    // Once one matching node in a chain has been fully unwrapped
                                    // without finding a target, the rest of that chain is skipped
                                    // and the next pending entry is popped.
                                    break
                                }
                                child = child.child
                            }
                        }
                        // Nothing in the tree below the requester qualified.
                        return false
                    }
                    // Non-target nodes are unwrapped: a delegating node with the 0x400 bit hands
                    // the search to its matching delegates.
                    if (node !is FocusTargetNode) {
                        if ((node.kindSet and 0x400) != 0 && node is DelegatingModifierNode) {
                            var delegate = node.delegate
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.kindSet and 0x400) != 0) {
                                    // Exactly one matching delegate replaces the node in place.
                                    // With two or more, the first is moved onto the stack when the
                                    // second appears, and every later one is pushed too. For
                                    // example, with delegates A, B and C all matching, the stack
                                    // holds A, B, C and C is popped first.
                                    if (++count == 1) {
                                        node = delegate
                                    } else {
                                        if (branches == null) {
                                            branches = GrowableArray(arrayOfNulls<ModifierNode>(16), 0)
                                        }
                                        if (node != null) {
                                            branches.add(node)
                                            node = null
                                        }
                                        branches.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            // A single match is searched at once without touching the stack.
                            if (count == 1) {
                                continue
                            }
                        }
                        // No matches, or several: go on with the top of the stack.
                        node = NodeTraversal.pop(branches)
                        continue
                    }
                    // Found directly: the flag read through V0() picks between the g_2 route and a
                    // FocusDispatch request.
                    return if (node.V0().a) {
                        g_2.g(node)
                    } else {
                        FocusDispatch.requestWithMove(node, FocusMove.INITIAL, mode)
                    }
                }
            }
            // Builds the class path as a list of (file system, root path) pairs, with jar roots
            // first and plain directories after them.
            3 -> {
                val resourceFs = target as ClasspathFileSystem
                val classLoader = resourceFs.classLoader
                // Plain directories on the class path.
                val directoryRoots = Collections.list(classLoader.getResources("")).mapNotNull { url ->
                    if (url.protocol == "file") {
                        // Only file URLs are kept as directories; other protocols are dropped.
                        Pair(resourceFs.systemFileSystem, FsPath.fromFile(File(url.toURI())))
                    } else {
                        null
                    }
                }
                // Jar files on the class path, found through their manifests.
                val jarRoots = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF")).mapNotNull { url ->
                    val urlString = url.toString()
                    // Only manifests inside local jar files are used; other URL forms give no
                    // root.
                    if (!urlString.startsWith("jar:file:")) {
                        return@mapNotNull null
                    }
                    // The last "!" separates the jar's location from the entry path inside it.
                    val separator = urlString.lastIndexOf("!")
                    if (separator == -1) {
                        return@mapNotNull null
                    }
                    // Dropping the four-character "jar:" prefix leaves a file URI. For example,
                    // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" gives "file:/a/b.jar".
                    val zipPath = FsPath.fromFile(File(URI.create(urlString.substring(4, separator))))
                    val fileSystem = resourceFs.systemFileSystem
                    val predicate = EntryPredicate.INSTANCE
                    // The handle is needed only while the zip index is built; the resulting store
                    // receives the path and file system, not the handle, and use closes the handle
                    // afterwards.
                    val zipStore = fileSystem.openReadOnly(zipPath).use { fileHandle ->
                        // Scan backwards for the end of central directory record.
                        var scanOffset = fileHandle.size() - 22
                        // Under the zip format, the end record's fixed part is 22 bytes, so a
                        // smaller file cannot hold one.
                        if (scanOffset < 0L) {
                            throw IOException("not a zip: size=" + fileHandle.size())
                        }
                        // The record's comment length is a 16-bit field, so scanning back at most
                        // 65536 bytes covers any comment. For example, a 100-byte file starts at
                        // offset 78 and stops at 0.
                        val stopOffset = Math.max(scanOffset - 65536L, 0L)
                        lateinit var record: EndRecord
                        lateinit var comment: String
                        while (true) {
                            val source = BufferSupport.buffer(fileHandle.source(scanOffset))
                            try {
                                if (source.readIntLe() == 101010256) {
                                    // Masking with 0xffff reads the 16-bit fields as unsigned; for
                                    // example, a short of -1 becomes 65535.
                                    val diskNumber = source.readShortLe().toInt() and 0xffff
                                    val diskWithCentralDir = source.readShortLe().toInt() and 0xffff
                                    val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                    val totalEntryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                    // Only single-disk archives are accepted: both disk numbers
                                    // must be 0 and the two entry counts must agree.
                                    if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    source.skip(4L)
                                    // The 32-bit offset is widened unsigned, so values above
                                    // Int.MAX_VALUE stay positive.
                                    val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                                    val commentLength = source.readShortLe().toInt() and 0xffff
                                    record = EndRecord(entryCount, centralDirectoryOffset, commentLength)
                                    // The comment directly follows the fixed fields, and it is
                                    // kept so it can be handed to the store.
                                    comment = source.readUtf8(record.commentLength.toLong())
                                    break
                                }
                            } finally {
                                source.close()
                            }
                            // Each failed match moves back one byte and opens a new source at that
                            // offset.
                            scanOffset--
                            if (scanOffset < stopOffset) {
                                throw IOException("not a zip: end of central directory signature not found")
                            }
                        }
                        // A zip64 locator right before the record replaces its counts and offset.
                        val locatorOffset = scanOffset - 20
                        // Under the zip format, the zip64 locator is 20 bytes long and sits
                        // directly before the end record.
                        if (locatorOffset > 0L) {
                            BufferSupport.buffer(fileHandle.source(locatorOffset)).use { locator ->
                                if (locator.readIntLe() == 117853008) {
                                    // The locator must point at a single-disk archive, with a
                                    // total disk count of 1.
                                    val diskWithCentralDir = locator.readIntLe()
                                    val zip64RecordOffset = locator.readLongLe()
                                    if (locator.readIntLe() != 1 || diskWithCentralDir != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    // The zip64 record's signature is checked before its fields
                                    // are trusted.
                                    BufferSupport.buffer(fileHandle.source(zip64RecordOffset)).use { zip64 ->
                                        val signature = zip64.readIntLe()
                                        if (signature != 101075792) {
                                            throw IOException(
                                                "bad zip: expected " + ArchiveFormat.toHex(101075792) +
                                                    " but was " + ArchiveFormat.toHex(signature)
                                            )
                                        }
                                        // Skips the record size and the version fields to reach
                                        // the disk numbers.
                                        zip64.skip(12L)
                                        val diskNumber = zip64.readIntLe()
                                        val diskWithCentralDirStart = zip64.readIntLe()
                                        val entryCount = zip64.readLongLe()
                                        if (entryCount != zip64.readLongLe() || diskNumber != 0 || diskWithCentralDirStart != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        // Skips the central directory size; only its offset is
                                        // needed.
                                        zip64.skip(8L)
                                        val centralDirectoryOffset = zip64.readLongLe()
                                        // The comment length stays from the classic record,
                                        // because the zip64 record does not replace it.
                                        record = EndRecord(entryCount, centralDirectoryOffset, record.commentLength)
                                    }
                                }
                            }
                        }
                        val centralDirectoryOffset = record.centralDirectoryOffset
                        val entries = ArrayList<ArchiveEntry>()
                        BufferSupport.buffer(fileHandle.source(centralDirectoryOffset)).use { source ->
                            val entryCount = record.entryCount
                            for (index in 0L until entryCount) {
                                val entry = ArchiveFormat.readEntry(source)
                                // Each local header must lie before the central directory; any
                                // entry that breaks this rejects the whole archive.
                                if (entry.offset >= centralDirectoryOffset) {
                                    throw IOException("bad zip: local file header offset >= central directory offset")
                                }
                                // Entries rejected by EntryPredicate are read but not kept in the
                                // index.
                                if (predicate(entry)) {
                                    entries.add(entry)
                                }
                            }
                        }
                        // The index is built only from the kept entries; the store then pairs it
                        // with the archive path, the file system and the comment.
                        val index = ArchiveFormat.buildIndex(entries)
                        ArchiveFileStore(zipPath, fileSystem, index, comment)
                    }
                    // Every jar is exposed through the same ClasspathFileSystem.ROOT path inside
                    // its own store.
                    Pair(zipStore, ClasspathFileSystem.ROOT)
                }
                jarRoots + directoryRoots
            }
            4 -> {
                val local = PlatformLocals.density
                val node = target as ScrollNode
                // Reads the density local from the node's position in the tree, so the fling decay
                // scales with the screen the node is on.
                val density = LocalReads.currentValueOf(node, local) as ScreenDensity
                val decay = DecaySpec(density)
                val fling = FlingHandler(decay)
                // Replaces the fling behavior each time this kind runs, building a new handler
                // from the current density.
                node.flingHolder.behavior = fling
                Unit
            }
            // Kinds 5 to 9 and kind 13 read a value or build a new object on each call and keep
            // nothing; kind 7, for example, makes a new ScreenController every time it runs.
            5 -> (target as StoredValue).current
            6 -> (target as ComputedValue).compute()
            7 -> {
                val host = target as ScreenHost
                ScreenController(host)
            }
            8 -> (target as LazyViewHolder).lazyView.value as View
            9 -> {
                val source = target as MediaSource
                MediaSnapshot(source.owner, source.config)
            }
            10 -> {
                val picker = target as NearestPicker
                // Picks the candidate whose layout offset has the smallest distance; on a tie,
                // minByOrNull keeps the first one.
                val nearest = picker.candidates.items.minByOrNull { Offsets.distance(it.layout.offset) }
                // An empty candidate list yields the fallback.
                nearest ?: picker.fallback
            }
            // Checks whether the root's real child count has drifted from the count stored in the
            // state.
            11 -> {
                val nodeState = (target as LayoutStateHolder).state()
                val root = nodeState.root
                val childCount = (root.children() as GrowableArray.ListView<*>).vector.size
                // For example, a stored count of 3 against 2 actual children flags every slot for
                // forced recomposition.
                if (nodeState.childCount != childCount) {
                    for (entry in nodeState.slots.entries) {
                        entry.value.forceRecompose = true
                    }
                    // A remeasure is requested only when no layout is already pending, so the same
                    // node is not asked twice.
                    if (!root.layoutDelegate.layoutPending) {
                        root.requestRemeasure()
                    }
                }
                Unit
            }
            12 -> (target as AbstractLongTimeSource).a()
            13 -> {
                // The holder always starts from an empty map of saved states.
                val savedStates = emptyMap<Any, Any?>()
                val registry = target as SaveableRegistry
                StateHolder(registry, savedStates)
            }
            14 -> {
                val tracker = target as LocalUpdateTracker
                // The flag is cleared first, so an update scheduled while this runs is not lost.
                tracker.scheduled = false
                // A set, so a consumer reached through several keys or entries is refreshed only
                // once.
                val consumers = HashSet<LocalConsumerNode>()
                val insertedLayouts = tracker.insertedLayouts
                val insertedCount = insertedLayouts.size
                val insertedKeys = tracker.insertedKeys
                // The layouts and keys lists run in parallel: entry i of one pairs with entry i of
                // the other. The do-while loop is guarded by the count check because it runs its
                // body before testing.
                if (insertedCount > 0) {
                    val content = insertedLayouts.content
                    var index = 0
                    do {
                        val layoutElement = content[index] as LayoutElement
                        val key = insertedKeys.content[index] as LocalKey
                        val head = layoutElement.nodes.head
                        // Layouts whose head node has been detached are skipped, but their entries
                        // are still cleared below.
                        if (head.isAttached) {
                            LocalUpdateTracker.invalidateConsumers(head, key, consumers)
                        }
                    } while (++index < insertedCount)
                }
                // Both lists are cleared before any consumer refreshes, so a refresh that queues
                // new entries adds to empty lists.
                insertedLayouts.clear()
                insertedKeys.clear()
                val removedNodes = tracker.removedNodes
                val removedCount = removedNodes.size
                val removedKeys = tracker.removedKeys
                if (removedCount > 0) {
                    val content = removedNodes.content
                    var index = 0
                    do {
                        val node: ModifierNode = content[index] as LocalConsumerNode
                        val key = removedKeys.content[index] as LocalKey
                        if (node.isAttached) {
                            LocalUpdateTracker.invalidateConsumers(node, key, consumers)
                        }
                    } while (++index < removedCount)
                }
                removedNodes.clear()
                removedKeys.clear()
                // Refreshes run only after both inserted and removed entries have been gathered.
                for (consumer in consumers) {
                    consumer.refresh()
                }
                Unit
            }
            15 -> {
                val delegate = (target as LayoutElement).layoutDelegate
                // The lookahead pass is invalidated only when one exists.
                delegate.measurePass.invalidated = true
                delegate.lookaheadPass?.invalidated = true
                Unit
            }
            16 -> {
                val delegate = target as LayoutDelegate
                // The owner is asked to run the pending task stored on the delegate.
                delegate.owner().runPending(delegate.pendingTask)
                Unit
            }
            // Coordinators without an outer coordinator are left as they are.
            17 -> {
                (target as Coordinator).outer?.invalidateLayer()
                Unit
            }
            18 -> {
                val scope: LayerScope = Coordinator.sharedScope
                (target as Function1<LayerScope, Unit>).invoke(scope)
                // The outline is computed after the target function has run on the shared scope,
                // so it reflects the shape, size, layout direction and density that the function
                // just set.
                scope.outline = scope.shape.createOutline(scope.size, scope.layoutDirection, scope.density)
                Unit
            }
            19 -> {
                val signals = (target as RefreshTrigger).signals
                // Sends a Unit signal into the queue; no payload is carried.
                signals.offer(Unit)
                Unit
            }
            20 -> {
                val view = target as f_2
                val event = view.Q0
                if (event != null) {
                    val actionMasked = event.actionMasked
                    // Only hover-move and hover-enter events store the current uptime in R0 and
                    // post U0 to the view; any other event, or a null Q0, does nothing.
                    if (actionMasked == MotionEvent.ACTION_HOVER_MOVE || actionMasked == MotionEvent.ACTION_HOVER_ENTER) {
                        view.R0 = SystemClock.uptimeMillis()
                        view.post(view.U0)
                    }
                }
                Unit
            }
            21 -> {
                // The job is released with a null cause.
                TaskSupport.release((target as ScopedTask).job, null)
                Unit
            }
            22 -> {
                (target as PendingSlot).pending = null
                Unit
            }
            // Returns null when the holder's state value is null; any non-null value throws
            // ClassCastException.
            23 -> {
                if ((target as LocalProviderHolder).state.value != null) {
                    throw ClassCastException()
                }
                null
            }
            // The box's element must be a Function0; its result is discarded.
            24 -> {
                ((target as ObjectBox).element as Function0<*>).invoke()
                Unit
            }
            25 -> {
                val node = target as ToggleNode
                // The node does not flip its own value here; it hands the opposite value to
                // onValueChange and leaves the update to the callback.
                node.onValueChange.invoke(!node.value)
                Unit
            }
            26 -> {
                val fields = (target as TwelveHourTimeForm).fields as Iterable<FormField>
                // Maps each field's name to its current text; if two fields share a name, the
                // later one wins.
                val values = fields.associate { field -> Pair(field.name, (field.input as TextInput).text.value) }
                val hoursText = values["hours"] as String?
                if (hoursText == null) {
                    throw IllegalArgumentException("hours not found")
                }
                // Integer.parseInt throws NumberFormatException on text that is not a whole
                // number.
                val hours = Integer.parseInt(hoursText)
                val minutesText = values["minutes"] as String?
                if (minutesText == null) {
                    throw IllegalArgumentException("minutes not found")
                }
                val minutes = Integer.parseInt(minutesText)
                // A missing period counts as AM, and any period other than "AM" counts as PM. For
                // example, 12 AM gives 0, 7 AM gives 7, 12 PM gives 12 and 7 PM gives 19.
                val period = values["period"] as String?
                // 12-hour clock to 24-hour clock: 12 AM is 0, PM adds 12 except at 12 PM.
                val hourOfDay = if ((period ?: "AM") == "AM") {
                    if (hours != 12) hours else 0
                } else if (hours != 12) {
                    hours + 12
                } else {
                    hours
                }
                LocalTime.of(hourOfDay, minutes)
            }
            // Same field reading as the 12-hour form, but the hours are used as given; for
            // example, "18" and "05" give 18:05.
            27 -> {
                val fields = (target as TwentyFourHourTimeForm).fields as Iterable<FormField>
                val values = fields.associate { field -> Pair(field.name, (field.input as TextInput).text.value) }
                val hoursText = values["hours"] as String?
                if (hoursText == null) {
                    throw IllegalArgumentException("hours not found")
                }
                val hours = Integer.parseInt(hoursText)
                val minutesText = values["minutes"] as String?
                if (minutesText == null) {
                    throw IllegalArgumentException("minutes not found")
                }
                LocalTime.of(hours, Integer.parseInt(minutesText))
            }
            // Returns the target itself, typed as PlacementInfo.
            28 -> target as PlacementInfo
            else -> {
                (target as ContextMenuState).state.value = Closed
                // Any kind outside 0 to 28, negatives included, lands here and closes the context
                // menu.
                Unit
            }
        }
    }
}
