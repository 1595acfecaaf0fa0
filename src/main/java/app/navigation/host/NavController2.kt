/*
 * Names the androidx NavController NavController2 within the host package.
 */
package app.navigation.host

typealias NavController2 = androidx.navigation.NavController
