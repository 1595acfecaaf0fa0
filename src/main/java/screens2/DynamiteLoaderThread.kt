package screens2

/** The "GmsDynamite" thread of the "dynamiteLoader" group, whose context class loader PlanStatsScreens caches. */
class DynamiteLoaderThread(group: ThreadGroup, name: String) : Thread(group, name)
