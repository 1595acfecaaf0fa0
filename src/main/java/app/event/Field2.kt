package app.event

/** A profile field sent to Reteno, under the name some callers use; the same as [Field]. */
typealias Field2 = Field
