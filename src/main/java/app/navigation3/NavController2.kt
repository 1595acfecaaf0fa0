/*
 * Names the androidx NavController NavController2 within package app.navigation3.
 */
package app.navigation3

typealias NavController2 = androidx.navigation.NavController
