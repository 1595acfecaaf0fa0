package app.slider

/**
 * How one picker item's text is painted: with a single paint, or split in two at a selection
 * band line.
 */
internal sealed interface TextDrawInfo
