/*
 * Filters the debug menu's sections each time the search text changes. For a non-empty query, it
 * scores each section's stored texts with a token-level Jaccard ratio, where a text token matches
 * a query token if their characters overlap enough. Sections that score below the threshold are
 * hidden. An empty query makes every section container visible again.
 */
package app.screenrecorder

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import debug.TextNormalizer
import kotlin.math.absoluteValue

internal class SearchTextWatcher(
    private val fragment: DebugMenuDialogFragment,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // no op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // no op
    }

    override fun afterTextChanged(s: Editable?) {
        val container = fragment.binding.layoutSectionsContainer
        val query = s.toString()

        if (query.isNotEmpty()) {
            // A section stays visible when any of its texts is similar enough to the query.
            for ((sectionKey, texts) in fragment.sectionItems) {
                // The view is found by the same absolute-hash id the fragment assigned, and it
                // must exist or the !! throws.
                val sectionLayout = container.findViewById<View>(sectionKey.hashCode().absoluteValue)!!
                // A section stays hidden unless one of its texts raises this score.
                var sectionScore = 0.0

                for (text in texts) {
                    // A blank query such as "  " gives full marks to any null or blank text, such
                    // as a null title.
                    if (text.isNullOrBlank() && query.isBlank()) {
                        sectionScore = 1.0
                        break
                    } else if (!text.isNullOrBlank() && query.isNotBlank()) {
                        val normalizedText = TextNormalizer.normalize(text)
                        val normalizedQuery = TextNormalizer.normalize(query)
                        val textTokens = fragment.textMatcher.tokenize(normalizedText)
                        val queryTokens = fragment.textMatcher.tokenize(normalizedQuery)

                        val union = mutableListOf<String>()
                        // Makes sure each query token is matched by at most one text token.
                        val queryTokensAdded = BooleanArray(queryTokens.size)

                        for (textToken in textTokens.indices) {
                            for (queryToken in queryTokens.indices) {
                                if (queryTokensAdded[queryToken]) {
                                    continue
                                }

                                val f = textTokens[textToken]
                                val s = queryTokens[queryToken]
                                var rightAppended = 0
                                // Tracks which query characters are already used, so each one is
                                // counted at most once.
                                val fSAdded = BooleanArray(s.length)

                                for (i1 in f.indices) {
                                    val f1 = f.substring(i1, i1 + 1)
                                    for (l in s.indices) {
                                        if (fSAdded[l]) {
                                            continue
                                        }
                                        val s1 = s.substring(l, l + 1)
                                        if (f1 == s1) {
                                            rightAppended++
                                            fSAdded[l] = true
                                            break
                                        }
                                    }
                                }

                                // For example, "debug" against "dbg" matches d, b and g, giving
                                // 3/(5+3-3)=0.6, which passes 0.45.
                                val jaccardSimilarity = rightAppended / (
                                        f.length.toDouble() + s.length.toDouble() - rightAppended.toDouble()
                                        )

                                if (jaccardSimilarity >= DebugMenuDialogFragment.JACCARD_SIMILARITY_THRESHOLD) {
                                    union.add(textTokens[textToken])
                                    queryTokensAdded[queryToken] = true
                                    // After a match, the search moves on to the next text token,
                                    // so each text token pairs with at most one query token.
                                    break
                                }
                            }
                        }

                        // For example, 4 text tokens, 1 query token and 1 match give
                        // 1/(4+1-1)=0.25, which passes. If both lists are empty the result is NaN,
                        // and every comparison with it is false.
                        val similarity = union.size.toDouble() / (
                                textTokens.size.toDouble() + queryTokens.size.toDouble() - union.size.toDouble()
                                )

                        // The first text to pass ends the loop. Because this threshold equals the
                        // section threshold, one passing text is enough to show the section.
                        if (similarity >= DebugMenuDialogFragment.TEXT_SIMILARITY_THRESHOLD) {
                            sectionScore = similarity
                            break
                        }
                    }
                }

                sectionLayout.isVisible = sectionScore >= DebugMenuDialogFragment.SEARCH_SIMILARITY_THRESHOLD
            }
        } else {
            // With an empty query, every child of the container is shown.
            for (index in 0 until container.childCount) {
                val view = container.getChildAt(index)
                view.isVisible = true
            }
        }
    }
}
