/*
 * Orders values of many unrelated types in one Comparator, with the rule chosen by the sortKey
 * fixed at construction. compare switches on sortKey, casts both arguments to the type that key
 * expects and compares one or more of their fields, so a null or mismatched argument makes the
 * cast throw. Keys 0 to 22 each have a rule, and every other key falls to the last one. Key 15
 * builds new instances with keys 17 and 18 to pick and compare list maxima.
 */
package app.sorting

import B3.d_2
import B3.f_2
import F3.B_2
import I7.E0_2
import J0.E_2
import T2.q_2
import Y.Z_2
import java.io.File
import java.util.Collections
import java.util.Comparator
import z2.u_2

/** Comparator whose ordering is selected by [sortKey]. */
class SortingComparator(
    @JvmField val sortKey: Int
) : Comparator<Any?> {

    override fun compare(o1: Any?, o2: Any?): Int {
        return when(sortKey) {

            0 -> {
                val item1 = o1 as f_2
                val item2 = o2 as f_2
                item1.a.b.compareTo(item2.a.b)
            }

            1 -> {
                val item1 = o1 as d_2
                val item2 = o2 as d_2
                item1.b.compareTo(item2.b)
            }

            2 -> {
                val item1 = o1 as B_2
                val item2 = o2 as B_2

                // descending by b, then ascending by c and d
                var result = item2.b.compareTo(item1.b)
                if (result == 0) {
                    result = item1.c.compareTo(item2.c)
                    if (result == 0) {
                        result = item1.d.compareTo(item2.d)
                    }
                }
                result
            }
            3 -> {
                val item1 = o1 as B_2
                val item2 = o2 as B_2

                // descending by a, then descending by c and d
                var result = item2.a.compareTo(item1.a)
                if (result == 0) {
                    result = item2.c.compareTo(item1.c)
                    if (result == 0) {
                        result = item2.d.compareTo(item1.d)
                    }
                }
                result
            }
            // Newest first; File.lastModified returns 0 for a missing file, so such files end up
            // last.
            4 -> {
                val item1 = o1 as File
                val item2 = o2 as File
                item2.lastModified().compareTo(item1.lastModified())
            }
            5 -> {
                val item1 = o1 as E0_2.c_2
                val item2 = o2 as E0_2.c_2
                item1.a().compareTo(item2.a())
            }
            // Ascending by c0.r.c0, with ties broken by u().
            6 -> {
                val item1 = o1 as E_2
                val item2 = o2 as E_2
                val item1CaptureTime = item1.c0.r.c0
                val item2CaptureTime = item2.c0.r.c0
                if (item1CaptureTime == item2CaptureTime)
                    item1.u().compareTo(item2.u())
                else
                    item1CaptureTime.compareTo(item2CaptureTime)
            }
            // Shorter arrays come first; equal-length arrays return the difference of the first
            // unequal bytes, taken as signed, so 0x7F against 0x80 gives 127 minus -128, which is
            // 255.
            7 -> {
                val item1 = (o1 as ByteArray)
                val item2 = (o2 as ByteArray)
                if (item1.size == item2.size) {
                    for (i in item1.indices) {
                        if (item1[i] != item2[i]) {
                            return (item1[i] - item2[i])
                        }
                    }
                    0
                } else {
                    item1.size - item2.size
                }
            }
            // Descending by name, using case-sensitive String.compareTo.
            8 -> {
                val item1: File = o1 as File
                val item2: File = o2 as File
                item2.name.compareTo(item1.name)
            }
            // Both names must be at least L7.a_2.f characters long, or substring throws
            // StringIndexOutOfBoundsException.
            9 -> {
                val item1: File = o1 as File
                val item2: File = o2 as File
                item1.name.substring(0, L7.a_2.f).compareTo(item2.name.substring(0, L7.a_2.f))
            }
            // Descending by h: h values 3 and 7 give 7 minus 3, which is 4, so the 7 sorts first.
            10 -> {
                val item1 = o1 as u_2
                val item2 = o2 as u_2
                item2.h - item1.h
            }

            // -1 sorts before every other value and the rest ascend, so 5, -1, 2 becomes -1, 2, 5.
            11 -> {
                val item1 = o1 as Int
                val item2 = o2 as Int
                when {
                    item1 == -1 -> {
                        if (item2 == -1) {
                            0
                        } else {
                            -1
                        }
                    }
                    item2 == -1 -> {
                        1
                    }
                    else -> {
                        item1 - item2
                    }
                }
            }
            // Every pair is equal, so a stable sort keeps the input order.
            12 -> {
                0
            }
            // Only each list's first element counts; an empty list throws
            // IndexOutOfBoundsException.
            13 -> {
                val list1 = o1 as List<*>
                val item1 = list1[0] as S2.d_2.b_2
                val list2 = o2 as List<*>
                val item2 = list2[0] as S2.d_2.b_2
                item1.A.compareTo(item2.A)
            }
            // Each list's maximum by natural order decides; Collections.max throws
            // NoSuchElementException on an empty list.
            14 -> {
                @Suppress("UNCHECKED_CAST")
                val list1 = o1 as List<Comparable<Any>>
                @Suppress("UNCHECKED_CAST")
                val list2 = o2 as List<Comparable<Any>>
                (Collections.max(list1) as S2.d_2.a_2).c(Collections.max(list2) as S2.d_2.a_2)
            }
            // The chain receives, in order, g_2.c on the two maxima under key 17, the two list
            // sizes, and the two maxima under key 18 with a key-18 comparator.
            15 -> {
                val list1 = o1 as List<*>
                val list2 = o2 as List<*>

                o7.B_2.f(
                    S2.d_2.g_2.c(
                        Collections.max(list1, SortingComparator(17)) as S2.d_2.g_2,
                        Collections.max(list2, SortingComparator(17)) as S2.d_2.g_2
                    )
                ).a(list1.size, list2.size)
                    .b(
                        Collections.max(list1, SortingComparator(18)) as S2.d_2.g_2,
                        Collections.max(list2, SortingComparator(18)) as S2.d_2.g_2,
                        SortingComparator(18)
                    )
                    .e()
            }
            16 -> {
                val list1 = o1 as List<*>
                val list2 = o2 as List<*>
                (list1[0] as S2.d_2.e_2).c(list2[0] as S2.d_2.e_2)
            }
            17 -> {
                val item1 = o1 as S2.d_2.g_2
                val item2 = o2 as S2.d_2.g_2
                S2.d_2.g_2.c(item1, item2)
            }
            18 -> {
                val item1 = o1 as S2.d_2.g_2
                val item2 = o2 as S2.d_2.g_2
                // Only item1's w and C flags choose the ordering applied to E and to the second D
                // comparison.
                val osc = (
                    if(item1.w && item1.C) {
                        S2.d_2.j
                    } else {
                        S2.d_2.j.a()
                    }
                )
                o7.D_2.a
                    .b(item1.D, item2.D, S2.d_2.k)
                    .b(item1.E, item2.E, osc)
                    .b(item1.D, item2.D, osc)
                    .e()
            }
            // Ascending by e minus d: spans 3 (e 5, d 2) and 9 (e 10, d 1) give -6, so the first
            // pair sorts first.
            19 -> {
                val item1 = o1 as Pair<*, *>
                val item2 = o2 as Pair<*, *>
                (item1.e as Number).toInt() - (item1.d as Number).toInt() -
                    ((item2.e as Number).toInt() - (item2.d as Number).toInt())
            }
            // Ascending by a, as a plain difference.
            20 -> {
                val item1 = o1 as q_2
                val item2 = o2 as q_2
                item1.a-item2.a
            }
            21 -> {
                val item1 = o1 as q_2
                val item2 = o2 as q_2
                item1.c.compareTo(item2.c)
            }
            22 -> {
                val item1 = o1 as Z_2
                val item2 = o2 as Z_2
                item1.b.compareTo(item2.b)
            }
            else -> {
                // Any key not matched above, negatives included, sorts descending by b.
                val item1 = o1 as u3.b_2.a_2
                val item2 = o2 as u3.b_2.a_2
                item2.b.compareTo(item1.b)
            }
        }
    }

}
