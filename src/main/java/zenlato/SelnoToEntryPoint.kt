package zenlato

import app.di.AppComponent

/** The series-done screen's (series_complete) way into the graph: the application component. */
interface SelnoToEntryPoint {
    fun appComponent(): AppComponent
}
