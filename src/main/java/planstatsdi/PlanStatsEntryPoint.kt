package planstatsdi

/** The finished-plan screen's way into the application graph (app.di.AppComponent, whose plan view model factory it reads). */
interface PlanStatsEntryPoint
