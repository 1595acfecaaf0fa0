package R

/** What a [TextChange] did to the text: inserted, deleted or replaced it. */
internal enum class ChangeType {
    Insert,
    Delete,
    Replace,
}
