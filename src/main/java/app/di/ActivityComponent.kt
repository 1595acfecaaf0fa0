package app.di

/** The component of one activity, under the name the view-model factories cast to. */
typealias ActivityComponent = ActivityComponentImpl
