/*
 * Parses path strings into command segments with float coordinates, walks a time-ordered segment
 * index and feeds the resulting segments to a sink, and turns session effects into navigation or
 * snackbar messages. The path parser first cuts the input at command letters, then splits each
 * piece into numbers. The range walk emits segments from the requested start onward. When asked,
 * it then wraps around to emit the earlier segments, so callers receive the start region first.
 * The helpers share no state, so the methods can be called in any order.
 */
package app.ui6

import app.common.errorHandler
import app.graphics.PathSegment
import app.navigation.NavController2
import app.plan6.NavigateEffect
import app.plan6.PlanUpdated
import app.plan6.SessionScope
import app.plan6.ShowErrorToast
import app.plan6.UnexpectedNetworkException
import app.subtitle.RangeOptions
import app.subtitle.Segment
import app.subtitle.SegmentIndex2
import app.ui.snackbar.SnackbarController
import app.ui.strings.ResourceString
import app.util.SegmentSink
import java.util.ArrayList

object AppUtils2 {
    /**
     * A segment runs from one command letter up to the next, with leading and trailing control or
     * space characters trimmed. For example, "M1,2L3-4" yields ('M', [1, 2]) and ('L', [3, -4]).
     * Malformed numbers surface as a RuntimeException that names the offending segment.
     */
    fun parsePathData(input: String): Array<PathSegment> {
        val segments = ArrayList<PathSegment>()
        var start = 0
        var i = 1

        while (i < input.length) {
            var end = i
            // Advance to the next command letter; 'e'/'E' belong to exponents
            while (end < input.length) {
                val c = input[end]
                // Each product is zero or negative only when c lies between the two bounds, so
                // this tests for an ASCII letter in either case.
                if ((c - 'Z') * (c - 'A') <= 0 || (c - 'z') * (c - 'a') <= 0) {
                    if (c != 'e' && c != 'E') break
                }
                end++
            }

            val segment = input.substring(start, end).trim { it <= ' ' }
            if (segment.isNotEmpty()) {
                val coords = when (segment[0]) {
                    'z', 'Z' -> {
                        floatArrayOf()
                    }
                    else -> {
                        try {
                            // A segment can hold at most one number per character, so this size
                            // bounds the count and the array is trimmed afterwards.
                            val buf = FloatArray(segment.length)
                            var coordIdx = 0
                            var j = 1
                            while (j < segment.length) {
                                var afterExponent = false
                                var seenDot = false
                                var endFound = false
                                var startsNext = false
                                // The inner scan stops at a separator or at a sign or dot that
                                // begins the next number. In "1e-5" the '-' follows 'e' and stays
                                // in the number, while in "0.5.5" the second dot splits the text
                                // into 0.5 and .5.
                                var nextJ = j
                                while (nextJ < segment.length) {
                                    when (segment[nextJ]) {
                                        ' ', ',' -> {
                                            afterExponent = false
                                            endFound = true
                                        }
                                        'E', 'e' -> {
                                            afterExponent = true
                                        }
                                        '-' -> {
                                            // A minus sign starts the next number unless it follows an exponent
                                            if (nextJ != j && !afterExponent) {
                                                endFound = true
                                                startsNext = true
                                            }
                                            afterExponent = false
                                        }
                                        '.' -> {
                                            // A second dot starts the next number
                                            if (!seenDot) {
                                                seenDot = true
                                            } else {
                                                endFound = true
                                                startsNext = true
                                            }
                                            afterExponent = false
                                        }
                                        else -> {
                                            afterExponent = false
                                        }
                                    }
                                    if (endFound) break
                                    nextJ++
                                }

                                if (j < nextJ) {
                                    buf[coordIdx++] = segment.substring(j, nextJ).toFloat()
                                }

                                // A separator is consumed, but a '-' or '.' that begins the next
                                // number must stay in place so it is read as part of that number.
                                j = if (startsNext) nextJ else nextJ + 1
                            }
                            copyOf(buf, coordIdx)
                        } catch (e: NumberFormatException) {
                            throw RuntimeException("error in parsing \"$segment\"", e)
                        }
                    }
                }
                segments.add(PathSegment(segment[0], coords))
            }

            start = end
            i = end + 1
        }

        // The loop requires i < length, so a single command letter at the very end, such as the z
        // in "M1 2z", is never visited there and is added here. Empty input fails start < length
        // and yields an empty array.
        if (i - start == 1 && start < input.length) {
            segments.add(PathSegment(input[start], floatArrayOf()))
        }
        return segments.toTypedArray()
    }

    fun copyNodes(nodes: Array<PathSegment>): Array<PathSegment> {
        // Each element is rebuilt through the PathSegment(PathSegment) constructor rather than by
        // reusing the array reference.
        return Array(nodes.size) { i -> PathSegment(nodes[i]) }
    }

    /**
     * Extra slots beyond arr.size are zero, and a smaller newSize truncates; a negative size
     * throws IllegalArgumentException.
     */
    fun copyOf(arr: FloatArray, newSize: Int): FloatArray {
        if (newSize < 0) throw IllegalArgumentException()
        if (arr.size < 0) throw ArrayIndexOutOfBoundsException()
        val result = FloatArray(newSize)
        System.arraycopy(arr, 0, result, 0, minOf(newSize, arr.size))
        return result
    }

    fun iterateRange(index: SegmentIndex2, options: RangeOptions, sink: SegmentSink) {
        // -9223372036854775807L marks an unset start time
        val startTime = options.start
        var startIdx: Int
        if (startTime == -9223372036854775807L) {
            startIdx = 0
        } else {
            startIdx = index.find(startTime)
            if (startIdx == -1) {
                startIdx = index.size()
            } else if (startIdx > 0 && index.start(startIdx - 1) == startTime) {
                startIdx--
            }
        }

        var splitMid = false
        if (startTime != -9223372036854775807L) {
            val itemsAtStart = index.items(startTime)
            val segStart = index.start(startIdx)
            if (itemsAtStart.isNotEmpty() && startIdx < index.size()) {
                val rangeStart = options.start
                // When the range starts inside the gap before the first emitted entry, that gap is
                // sent first as a partial segment. For example, with a start of 15 and an entry
                // starting at 20, the partial segment covers 15 with length 5.
                if (rangeStart < segStart) {
                    sink.accept(Segment(itemsAtStart, rangeStart, segStart - rangeStart))
                    splitMid = true
                }
            }
        }

        for (i in startIdx until index.size()) {
            addSegment(index, i, sink)
        }

        if (options.includeEarlier) {
            if (splitMid) {
                // With a split, the entry before startIdx holds startTime and is covered by the
                // trailing partial segment, so the full-entry loop stops short of it.
                startIdx--
            }
            for (i in 0 until startIdx) {
                addSegment(index, i, sink)
            }

            if (splitMid) {
                // This completes the wrapped entry from its start up to startTime. With entry
                // starts 0 and 10 and a startTime of 15, it emits a segment at 10 with length 5.
                sink.accept(Segment(index.items(startTime), index.start(startIdx), startTime - index.start(startIdx)))
            }
        }
    }

    /**
     * The length of a segment is the gap to the next entry's start. Positions whose items are
     * empty are skipped silently.
     */
    fun addSegment(index: SegmentIndex2, pos: Int, sink: SegmentSink) {
        val offset = index.start(pos)
        val items = index.items(offset)
        if (items.isEmpty()) return

        // The last position has no following start from which to measure its length, so a
        // non-empty last entry throws.
        if (pos == index.size() - 1) throw IllegalStateException()
        val endOffset = index.start(pos + 1)

        sink.accept(Segment(items, offset, endOffset - index.start(pos)))
    }

    /**
     * Each effect type maps to one UI action. A PlanUpdated effect shows the detail on success. On
     * failure it first passes the throwable to errorHandler, when one is set, and then shows the
     * title.
     */
    fun handleEffect(effect: SessionScope, navController: NavController2, snackbar: SnackbarController) {
        when (effect) {
            is NavigateEffect -> {
                effect.destination.navigate(navController)
            }

            is PlanUpdated -> {
                val throwable = effect.throwable
                if (throwable == null) {
                    snackbar.showSuccess(effect.detail)
                } else {
                    errorHandler?.invoke(throwable)
                    snackbar.showError(effect.title)
                }
            }

            is ShowErrorToast -> {
                snackbar.showError(effect.message)
            }

            is UnexpectedNetworkException -> {
                snackbar.showError(ResourceString(2131886573))
            }
        }
    }

    /**
     * Maps 0, 1 and 2 to 1, 2 and 3, and any other input to 1.
     */
    fun resolveValue(value: Int): Int {
        val values = intArrayOf(1, 2, 3)
        for (v in values) {
            if (v - 1 == value) return v
        }
        return 1
    }
}
