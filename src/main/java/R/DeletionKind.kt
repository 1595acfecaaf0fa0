package R

/** Where a deletion ([TextChange.classifyDeletion]) took the text from, or NotByUser. */
internal enum class DeletionKind {
    Start,
    End,
    Inner,
    NotByUser,
}
