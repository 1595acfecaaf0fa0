/*
 * Combines Compose UI for a what's-new action sheet with text-selection helpers that mostly read
 * ranges from a Long, with the start in the high 32 bits and the end in the low 32.
 * previewActionSheet builds two resource strings, a remembered three-item WhatsNewItem list and
 * two SummerVideoClickAction values, then calls showActionSheet, which shows ActionSheetDialog
 * around FeedbackScreenContent. showItemList hands a remembered item lambda to I3_2.a. The
 * composables read their argument bits, skip work when the composer allows, and store a restart
 * lambda in the scope that endRestartGroup returns. The selection helpers map positions through a
 * selectable's q, find a line with getLineIndexAt and query the layout, while the code-point
 * predicates decide how far expandToWordBoundary and getWordRangeAt reach.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui6

import android.graphics.PointF
import app.dispatch.ComposeHelpers
import app.feedback.ui.FeedbackScreenContent
import app.feedback.ui.WhatsNewAnalytics
import app.feedback.ui.WhatsNewItem
import app.navigation5.ComposableLambdaWrapper
import app.navigation.compose.NavController2
import app.navigation.locals.NavigationLocals
import app.onboarding9.OnBoardingColors
import app.onboarding9.OnBoardingColorsKt
import app.onboarding9.OnBoardingTypography
import app.onboarding9.OnBoardingTypographyKt
import app.ui.ActionRunner
import app.ui.ComposableLambda
import app.ui.ListItemsLambda
import app.ui.RecomposeUpdater
import app.ui.TitleValueLambda
import app.ui.lists.LazyItemsContent
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import app.ui.text.TextStyleUtils
import app.ui2.SummerVideoClickAction
import app.util2.CommonUtils
import app.util2.DateFormats
import app.ui6.G_2
import app.ui6.I3_2
import app.ui6.J3_2
import app.ui6.M4_2
import app.ui6.f4_2
import onboarding4.OnBoardingUser

/**
 * Holds no state, so every function depends only on its arguments and the composer it is given.
 */
object ProfileContent {

    /**
     * Parameter i1 carries three bits per argument, starting at bit 1; a group left at zero makes
     * the function ask the composer, and a nonzero group is kept as the caller passed it.
     */
    fun showActionSheet(
        k1: ResourceString,
        k2: ResourceString,
        list: List<WhatsNewItem>,
        c1: SummerVideoClickAction,
        c2: SummerVideoClickAction,
        modifier: androidx.compose.ui.Modifier?,
        composer: androidx.compose.runtime.Composer?,
        i1: Int
    ) {
        val modifier2: androidx.compose.ui.Modifier?
        val content = composer as androidx.compose.runtime.ComposerImpl
        content.b0(-15855927)
        // For k1, 4 means content.changed reported a change and 2 means it did not; the later
        // groups use the same scheme shifted left by three bits each, for example 32 or 16 for k2.
        var i2 = if ((i1 and 14) == 0) {
            (if (content.changed(k1)) 4 else 2) or i1
        } else {
            i1
        }
        if ((i1 and 112) == 0) {
            i2 = i2 or if (content.changed(k2)) 32 else 16
        }
        if ((i1 and 896) == 0) {
            i2 = i2 or if (content.changed(list)) 256 else 128
        }
        if ((i1 and 7168) == 0) {
            i2 = i2 or if (content.j(c1)) 2048 else 1024
        }
        // 196608 is always ORed in, so the modifier's group never has to be checked against the
        // composer.
        val i3 = i2 or
                (if ((i1 and 57344) == 0) {
                    if (content.j(c2)) 16384 else 8192
                } else {
                    0
                }) or 196608
        // With i1 = 0 and nothing changed, i3 = 2|16|128|1024|8192|196608 = 205970, and 205970 and
        // 374491 = 74898, so the body is skipped only if bit 0 is clear, every argument reads
        // unchanged, and the composer is skipping.
        if ((i3 and 374491) == 74898 && content.skipping) {
            content.skipToGroupEnd()
            modifier2 = modifier
        } else {
            // When the body runs, the dialog receives the Modifier companion rather than the
            // modifier argument, and that value is also what the restart lambda captures.
            modifier2 = androidx.compose.ui.Modifier
            content.startReplaceGroup(253860516)
            // ActionRunner is rebuilt only when c1's group reads 2048, meaning content.j(c1)
            // returned true, or when the slot still holds androidx.compose.runtime.Composer.Empty. Otherwise the remembered one is
            // reused.
            val changed = (i3 and 7168) == 2048
            var rememberedValue = content.rememberedValue()
            if (changed || rememberedValue === androidx.compose.runtime.Composer.Empty) {
                rememberedValue = ActionRunner(c1, 6)
                content.updateRememberedValue(rememberedValue)
            }
            @Suppress("UNCHECKED_CAST")
            val function: Function0<Unit> = rememberedValue as Function0<Unit>
            content.endReplaceGroup()
            J3_2.a(false, function, content, 0, 1)

            // The last flag moves the modifier's bits 16 to 18 down to bits 1 to 3, which gives 6
            // here because 196608 is always set, and then ORs in 196608 again.
            DialogComposablesKt.ActionSheetDialog(
                modifier2,
                false,
                false,
                false,
                null,
                g0.c_2.c(
                    -1695889503,
                    FeedbackScreenContent(k1, list, k2, c2, c1),
                    content
                ),
                content,
                i3 shr 15 and 14 or 196608,
                30
            )

        }
        // A restart scope is returned only if one exists; the stored ComposableLambda captures the
        // same arguments and the original i1, so a restart repeats the same bit checks.
        val endRestartGroup = content.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.d = ComposableLambda(
                k1,
                k2,
                list,
                c1,
                c2,
                modifier2,
                i1,
                2
            )
        }
    }

    /**
     * The list and modifier each get a three-bit group in i1, at bits 1 to 3 and 4 to 6.
     */
    fun showItemList(
        i1: Int,
        composer: androidx.compose.runtime.Composer?,
        list: List<WhatsNewItem>,
        modifier: androidx.compose.ui.Modifier?
    ) {
        val content = composer as androidx.compose.runtime.ComposerImpl
        content.b0(383055656)
        var i2 =
            if ((i1 and 14) == 0) (if (content.changed(list)) 4 else 2) or i1 else i1
        if ((i1 and 112) == 0) {
            i2 = i2 or if (content.changed(modifier)) 32 else 16
        }
        // 91 masks bit 0 and the parts of both groups that matter, so with i1 = 0 and neither
        // argument changed, i2 = 2|16 = 18 and the body is skipped when the composer is skipping.
        if ((i2 and 91) == 18 && content.skipping) {
            content.skipToGroupEnd()
        } else {
            // The same 16f value feeds both the padding and the arrangement, so changing it alters
            // both together.
            val spacing = 16f
            val contentPadding = androidx.compose.foundation.layout.b_2.c(0.0f, 1, spacing)
            val arrangement = F.i_2.g(spacing)
            content.startReplaceGroup(-2137630130)
            // The item lambda is rebuilt only when list's group reads 4, meaning content.changed(list)
            // returned true, or when the slot is still empty.
            val changed = (i2 and 14) == 4
            var rememberedValue = content.rememberedValue()
            if (changed || rememberedValue === androidx.compose.runtime.Composer.Empty) {
                rememberedValue = LazyItemsContent(list, 1)
                content.updateRememberedValue(rememberedValue)
            }
            val itemsContent = rememberedValue as Function1<*, *>
            content.endReplaceGroup()


            // The flag shifts the modifier's group from bits 4 to 6 down to bits 1 to 3 before
            // ORing in 24960.
            I3_2.a(
                modifier,
                null,
                contentPadding,
                false,
                arrangement,
                null,
                null,
                false,
                itemsContent,
                content,
                i2 shr 3 and 14 or 24960,
                234
            )

        }
        // ListItemsLambda captures the original i1, not i2, so a restart asks the composer about
        // both arguments again.
        val endRestartGroup = content.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.d =
                ListItemsLambda(list, modifier, i1, 1)
        }
    }

    /**
     * This function only checks whether i1 is zero and never asks the composer whether anything
     * changed.
     */
    fun previewActionSheet(composer: androidx.compose.runtime.Composer?, i1: Int) {
        val content = composer as androidx.compose.runtime.ComposerImpl
        content.b0(1269062759)
        // Only i1 == 0 together with content.skipping true takes the T() path. Any other combination
        // runs the body.
        if (i1 != 0 || !content.skipping) {
            // Both click actions share this analytics object and the nav controller read from
            // NavigationLocals.LocalNavController.
            val analytics = AnalyticsManagerProvider.get(content)
            val navController = content.consume(NavigationLocals.LocalNavController)
                    as NavController2
            Y.S_2.d(
                content,
                Unit,
                WhatsNewAnalytics(analytics, null)
            )
            val k = com.google.android.gms.internal.measurement.D3_2.e(UiText.Companion, 2131887888)
            val k2 = ComposeHelpers.resourceStringInGroup(
                2131887887,
                856728918,
                content
            )
            // The three items are created only when the slot is empty and are never rebuilt, so
            // later compositions reuse the same list instance.
            var rememberedValue = content.rememberedValue()
            if (rememberedValue === androidx.compose.runtime.Composer.Empty) {
                rememberedValue = listOf(
                    WhatsNewItem(
                        2131231292,
                        ResourceString(
                            2131887882
                        ),
                        ResourceString(
                            2131887881
                        )
                    ),
                    WhatsNewItem(
                        2131231074,
                        ResourceString(
                            2131887884
                        ),
                        ResourceString(
                            2131887883
                        )
                    ),
                    WhatsNewItem(
                        2131231072,
                        ResourceString(
                            2131887886
                        ),
                        ResourceString(
                            2131887885
                        )
                    )
                )
                content.updateRememberedValue(rememberedValue)
            }
            @Suppress("UNCHECKED_CAST") val list =
                rememberedValue as List<WhatsNewItem>
            content.endReplaceGroup()

            // Flag 384 sets bits 7 and 8 in the list's group, so showActionSheet does not call
            // content.changed(list), and that group still passes its skip test; k1 and k2 are
            // checked normally because their groups are zero. The action tagged 3 becomes c1 and
            // the one tagged 4 becomes c2.
            showActionSheet(
                k,
                k2,
                list,
                SummerVideoClickAction(
                    analytics,
                    navController,
                    3
                ),
                SummerVideoClickAction(
                    analytics,
                    navController,
                    4
                ),
                null,
                content,
                384
            )
        } else {
            content.skipToGroupEnd()
        }
        val endRestartGroup = content.endRestartGroup()
        if (endRestartGroup != null) {
            endRestartGroup.d = RecomposeUpdater(i1, 5)
        }
    }

    /** Extends the range [j] over adjacent spaces when the other side is whitespace or punctuation. */
    fun expandToWordBoundary(j: Long, text: CharSequence): Long {
        // The start comes from the high 32 bits of j and the end from the low 32 bits.
        val mStart = (j shr 32).toInt()

        val mEnd = j.toInt()

        // At the edges of the text, 10 is used; it passes isWhitespaceOrNbsp but fails
        // isWordCodePoint, so an edge can act as the far side but is never itself stretched over.
        val mPreviousCursor = if (mStart > 0) {
            Character.codePointBefore(text, mStart)
        } else {
            10
        }

        val mNextCursor = if (mEnd < text.length) {
            Character.codePointAt(text, mEnd)
        } else {
            10
        }

        // For "a  ." with start = end = 3, the character before is a space that passes
        // isWordCodePoint and the next is '.', so the loop moves start to 2, then to 1, and stops
        // at 'a', giving (1, 3).
        if (isWordCodePoint(mPreviousCursor) && ((isWhitespaceOrNbsp(mNextCursor) ) || (isPunctuation(mNextCursor)))) {
            var mStart = mStart
            var cursor = mPreviousCursor
            // Each step moves back by Character.charCount, so surrogate pairs are passed over
            // whole; the loop stops at 0 without reading before it.
            while (mStart > 0) {
                mStart -= Character.charCount(cursor)

                if (mStart == 0) {
                    break
                }
                cursor = Character.codePointBefore(text, mStart)
                if (!isWordCodePoint(cursor)) {
                    break
                }
            }
            return f4_2.a(mStart,mEnd)
        }

        // This forward case is tried only if the backward case did not apply, so at most one side
        // of the range moves.
        if (isWordCodePoint(mNextCursor) && (isWhitespaceOrNbsp(mPreviousCursor)|| isPunctuation(mPreviousCursor))) {
            var mEnd = mEnd
            var cursor = mNextCursor
            while (mEnd < text.length) {
                mEnd += Character.charCount(cursor)
                if (mEnd == text.length) {
                    break
                }
                cursor = Character.codePointAt(text, mEnd)
                if (!isWordCodePoint(cursor)) {
                    break
                }
            }
            return f4_2.a(mStart,mEnd)
        }
        // If neither side qualifies, the input Long is returned unchanged.
        return j
    }

    /** Returns the range between two positions on the first line that either of them hits. */
    fun getSelectionBetween(
        textLayoutResult: S0.g0_2?,
        startPosition: Long,
        currentPosition: Long,
        selectable: H0.C_2?,
        config: K0.A1_2?
    ): Long {
        // Without a layout or a selectable there is nothing to measure, so S0.k0_2.c is returned.
        if (textLayoutResult == null || selectable == null) {
            return S0.k0_2.c
        }
        val mStartHandlePosition: Long = selectable.q(startPosition)
        val mEndHandlePosition: Long = selectable.q(currentPosition)

        val textLayoutResultInternal = textLayoutResult.b

        // Each result is a line index, or -1 when that position lies outside the text as tested by
        // getLineIndexAt.
        val mStartOffset: Int = getLineIndexAt(textLayoutResultInternal, mStartHandlePosition, config)
        val mEndOffset: Int = getLineIndexAt(textLayoutResultInternal, mEndHandlePosition, config)

        // If only one position hits a line, that line is used; if both hit, the smaller index is
        // used; if neither hits, the function returns early.
        val minret = if (mStartOffset == -1) {
            if (mEndOffset == -1) {
                return S0.k0_2.c
            } else {

                mEndOffset
            }
        } else {
            if (mEndOffset == -1) {
                mStartOffset
            } else {
                Math.min(mStartOffset, mEndOffset)
            }
        }

        // The probe is centred halfway between the line's d and b values, so both positions are
        // measured on the same line whatever their other coordinate is.
        val top = textLayoutResultInternal.d(minret)
        val bottom = textLayoutResultInternal.b(minret)
        val middle = (top + bottom) / 2

        // The box reaches from the smaller to the larger q0.e_2.d value of the two positions and
        // is 0.2 tall around the middle.
        val boundingBox = q0.f_2(
            Math.min(q0.e_2.d(mStartHandlePosition), q0.e_2.d(mEndHandlePosition)), middle - 0.1f,
            Math.max(q0.e_2.d(mStartHandlePosition), q0.e_2.d(mEndHandlePosition)), middle + 0.1f
        )

        // Unlike the rectangle-based helpers, this call passes mode 0 and S0.d0_2.a instead of the
        // caller's mode and S0.d0_2.b.
        return textLayoutResultInternal.f(boundingBox, 0, S0.d0_2.a)
    }

    /** Returns the range from the start of the first rectangle's range to the end of the second one's. */
    fun getSelectionForRects(layouts: N.A0_2, startPosition: q0.f_2, endPosition: q0.f_2, positionMode: Int): Long {
        // The end range is computed only after the start range passes the S0.k0_2.b check.
        val startRange = getTextRangeForLayout(layouts, startPosition, positionMode)
        if (S0.k0_2.b(startRange)) return S0.k0_2.c
        val endRange = getTextRangeForLayout(layouts, endPosition, positionMode)
        if (S0.k0_2.b(endRange)) return S0.k0_2.c
        // Only the start of the first range and the end of the second range are kept; the other
        // halves are discarded.
        val startOffset = (startRange shr 32).toInt()
        val minOffset = Math.min(startOffset, startOffset)
        val endOffset = endRange.toInt()
        val maxOffset = Math.max(endOffset, endOffset)
        val a: Long = f4_2.a(minOffset, maxOffset)

        return a
    }

    /** Returns the range from the start of the first rectangle's range to the end of the second one's. */
    fun getSelectionForStates(state: Q.N_2, startPosition: q0.f_2, endPosition: q0.f_2, positionMode: Int): Long {
        // Same steps as getSelectionForRects, except the layout and selectable come from the
        // state.
        val startRange = getTextRangeForState(state, startPosition, positionMode)
        if (S0.k0_2.b(startRange)) return S0.k0_2.c
        val endRange = getTextRangeForState(state, endPosition, positionMode)
        if (S0.k0_2.b(endRange)) return S0.k0_2.c
        val startOffset = (startRange shr 32).toInt()
        val minOffset = Math.min(startOffset, startOffset)
        val endOffset = endRange.toInt()
        val maxOffset = Math.max(endOffset, endOffset)
        val a: Long = f4_2.a(minOffset, maxOffset)

        return a
    }

    /**
     * The layout and selectable are read from the state's a and b values at call time, so either
     * may be null.
     */
    fun getTextRangeForState(state: Q.N_2, rect: q0.f_2, positionMode: Int): Long {
        val layoutResult = state.a.value as S0.g0_2?
        val textLayoutResult = layoutResult?.b

        val selectable = state.b.value as H0.C_2?
        val inclusion = S0.d0_2.b
        // If either value is null, S0.k0_2.c is returned instead of a queried range.
        return if (textLayoutResult == null || selectable == null) {
            S0.k0_2.c
        } else {
            // The rectangle is adjusted by rect.k using the selectable's q(0L) before the layout
            // is queried with the caller's mode and S0.d0_2.b.
            val offset = selectable.q(0L)
            textLayoutResult.f(rect.k(offset), positionMode, inclusion)
        }
    }

    fun getTextRangeForLayout(a0: N.A0_2, rect: q0.f_2, positionMode: Int): Long {

        // a0.d() may be null, and so may its a, which leaves the layout null in both cases.
        val AValue = a0.d()
        val layoutResult = AValue?.a
        val textLayoutResult = if (AValue != null) {
            layoutResult?.b
        } else {
            null
        }
        val selectable = a0.c()
        val inclusion = S0.d0_2.b
        return if (textLayoutResult == null || selectable == null) {
            S0.k0_2.c
        } else {
            // The query is the same as in getTextRangeForState, so both sources give the same kind
            // of result.
            val offset = selectable.q(0L)
            val f: Long = textLayoutResult.f(rect.k(offset), positionMode, inclusion)
            f
        }
    }

    /**
     * Uses the layout's f for the line index, then compares values by reference instead of with
     * equals.
     */
    fun isRunBoundary(textLayoutResult: S0.g0_2, offset: Int): Boolean {

        val lineNum = textLayoutResult.f(offset)
        return if (offset == textLayoutResult.i(lineNum) || (offset == textLayoutResult.e(
                lineNum,
                false
            ))
        ) {
            // When the offset equals the line's i value or its e(lineNum, false) value, j and a at
            // the same offset are compared.
            textLayoutResult.j(offset) !== textLayoutResult.a(offset)
        } else {
            // Otherwise a at the offset is compared with a at the previous offset, so a change
            // between neighbours counts as a boundary.
            textLayoutResult.a(offset) !== textLayoutResult.a(offset - 1)
        }
    }

    /** Returns the range of whitespace surrounding the given offset. */
    fun getWordRangeAt(text: CharSequence, startOffset: Int): Long {
        var endOffset = startOffset

        var cursor: Int
        var previousCursor = startOffset
        // Walks back while the preceding code point is whitespace or U+00A0; for "a  b" at offset
        // 2 it stops at 1 because 'a' is next.
        while (previousCursor > 0) {
            cursor = Character.codePointBefore(text, previousCursor)
            if (!isWhitespaceOrNbsp(cursor)) {
                break
            }
            previousCursor -= Character.charCount(cursor)
        }
        val startPosition = previousCursor

        // Walks forward the same way; in the same example it stops at 3 on 'b', giving (1, 3), and
        // with no whitespace on either side start and end both stay at the offset.
        while (endOffset < text.length) {
            cursor = Character.codePointAt(text, endOffset)
            if (!isWhitespaceOrNbsp(cursor)) {
                break
            }
            endOffset += Character.charCount(cursor)
        }

        val endPosition = endOffset

        return f4_2.a(startPosition,endPosition)
    }

    /**
     * The x and y of the point are passed to G_2.a in that order.
     */
    fun toOffset(point: PointF): Long {
        val f: Long = G_2.a(point.x, point.y)

        return f
    }

    /**
     * A null config gives a touch extension of 0, so the bounds are exact.
     */
    fun getLineIndexAt(mTextLayoutResult: S0.m_2, offset: Long, config: K0.A1_2?): Int {
        val touchExtensionSize = if (config != null) {
            config.f()
        } else {
            0f
        }

        // The line is chosen from the position's q0.e_2.e value, and then the position is checked
        // against that line.
        val mLineIndex = mTextLayoutResult.c(q0.e_2.e(offset))
        // Returns -1 if the e value falls outside the line's d and b values widened by the
        // extension, or if the d value falls outside 0 to the layout's d widened the same way.
        return if ((q0.e_2.e(offset) < (mTextLayoutResult.d(mLineIndex) -
                    touchExtensionSize) || ((q0.e_2.e(offset) > (mTextLayoutResult.b(mLineIndex) +
                    touchExtensionSize))) || ((q0.e_2.d(offset) < -touchExtensionSize) || (q0.e_2.d(
                offset
            ) > mTextLayoutResult.d + touchExtensionSize)))
        ) {
            -1
        } else {
            mLineIndex
        }
    }

    fun getOffsetForPosition(
        textLayoutResult: S0.m_2,
        globalPosition: Long,
        selectable: H0.C_2?,
        direction: K0.A1_2?
    ): Int {
        // A null selectable, or a position outside every line, gives -1, so callers must check for
        // -1 before using the result.
        if (selectable != null) {
            val mCurrentPosition: Long = selectable.q(globalPosition)
            val mLineIndex = getLineIndexAt(textLayoutResult, mCurrentPosition, direction)

            if (mLineIndex == -1) {
                return -1
            }

            // The line's d and b values are averaged to get the probe coordinate.
            val top = textLayoutResult.d(mLineIndex)
            // Same x, vertically centred on the line
            return textLayoutResult.e(
                q0.e_2.a(0.0f, (textLayoutResult.b(mLineIndex) + top) / 2.0f, mCurrentPosition, 1)
            )
        }
        return -1
    }

    /**
     * A NaN alpha or one of at least 1 leaves the colour unchanged; otherwise C_2.d of the colour
     * is multiplied by alpha, so 0.5 halves it, and the product is passed to C_2.b.
     */
    fun applyAlpha(color: Long, alpha: Float): Long {
        return if (java.lang.Float.isNaN(alpha) || alpha >= 1.0f) color else app.graphics.geometry.C_2.b(
            color,
            app.graphics.geometry.C_2.d(color) * alpha
        )
    }

    /**
     * In addition to Character.isWhitespace, the no-break space U+00A0 also counts.
     */
    fun isWhitespaceOrNbsp(codePoint: Int): Boolean {
        return if (Character.isWhitespace(codePoint) ) true else codePoint == 0xA0
    }

    /**
     * Despite its name, this returns true only for whitespace or U+00A0 that is not a line or
     * paragraph separator (types 13 and 14) and is not 10; any other code point gives false.
     */
    fun isWordCodePoint(codePoint: Int): Boolean {
        return if (isWhitespaceOrNbsp(codePoint))
            when (Character.getType(codePoint)) {
                14, 13 -> false
                else -> codePoint != 10
            }
         else {
            false
        }
    }

     fun isPunctuation(codePoint: Int): Boolean
     {
         // Covers the Java punctuation types dash, start, end, connector, other, initial quote and
         // final quote; symbols and all other types give false.
         return when (Character.getType(codePoint)) {
             23, 20, 22, 30, 29, 24, 21 -> true
             else -> false
         }
     }

}
