/*
 * Names the androidx NavController NavController2 within the compose package too.
 */
package app.navigation.compose

typealias NavController2 = androidx.navigation.NavController
