package app.difficulty

/** The plan statistics' mapper, handed to PlanDurationLoader (which maps the totals itself). */
class DurationMapper
