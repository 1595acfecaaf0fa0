/*
 * Short top-level names for NavRoute's three nested route classes.
 */
package app.navigation.compose

typealias SerializableRoute<T> = NavRoute.SerializableRoute<T>

typealias ArgumentRoute = NavRoute.ArgumentRoute

typealias PathRoute = NavRoute.PathRoute
