package app.di

/** A view model factory's way into the graph: the view model component, and through it the app's. */
class ComponentFactory(@JvmField val component: ViewModelComponentImpl)
