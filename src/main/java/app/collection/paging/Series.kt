package app.collection.paging

/** A series of a collection page with its next workout (the paging source's items). */
typealias Series = app.errors.SeriesWithNextWorkout
