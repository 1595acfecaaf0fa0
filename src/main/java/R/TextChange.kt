/*
 * Describes one text edit as the text removed, the text added, and the selections before and
 * after. changeType is fixed at construction, and classifyDeletion builds on it to tell which kind
 * of deletion happened.
 */
package R

import androidx.compose.ui.text.TextRange

/**
 * Retrives input position and if so text after/before in input/keyboard change event.
 */
internal class TextChange internal constructor(
    internal val position: Int,
    internal val preText: String,
    internal val postText: String,
    internal val preStart: TextRange,
    internal val selectionEnd: TextRange,
    val timestamp: Long = System.currentTimeMillis(),
    val fromUser: Boolean = true,
) {

    /**
     * Only postText non-empty gives Insert, only preText non-empty gives Delete, and both
     * non-empty gives Replace.
     */
    val changeType = if (preText.isEmpty() && postText.isNotEmpty()) {
        ChangeType.Insert
    } else if (preText.isNotEmpty() && postText.isEmpty()) {
        ChangeType.Delete
    } else {
        ChangeType.Replace
    }.also {
        // This check runs after the choice, so a change with both texts empty throws at
        // construction.
        if (preText.isEmpty() && postText.isEmpty()) {
            throw IllegalArgumentException("Either pre or post text must not be empty")
        }
    }

    /**
     * @return Kind of deletion, judged from the selections before and after the change
     */
    fun classifyDeletion(): DeletionKind {
        if (changeType != ChangeType.Delete) return DeletionKind.NotByUser

        val detectedSelectionEnd = selectionEnd
        // A deletion that leaves a ranged selection is never classified.
        if (!detectedSelectionEnd.collapsed) return DeletionKind.NotByUser

        val detectedSelectionPreStart = preStart

        val start = position

        // Deletion at start or end of the text
        if (detectedSelectionPreStart.collapsed) {
            // Example: collapsed preStart at 5 and selectionEnd at 4 gives Start, while
            // selectionEnd at 5 gives End.
            return if (detectedSelectionPreStart.start > detectedSelectionEnd.start) {
                DeletionKind.Start
            } else {
                DeletionKind.End
            }
        }

        // A ranged preStart counts as Inner only when its start equals both selectionEnd's start
        // and position.
        if (detectedSelectionPreStart.start == detectedSelectionEnd.start && detectedSelectionPreStart.start == start) {
            return DeletionKind.Inner
        }

        return DeletionKind.NotByUser
    }

    companion object

}
