/*
 * Single payload-free HomeEvent instance; as a data object, its toString returns Init.
 */
package app.home2

data object Init : HomeEvent()
