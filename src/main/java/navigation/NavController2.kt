/*
 * Gives the navigation package a short name for AndroidX's NavController.
 */
package navigation

typealias NavController2 = androidx.navigation.NavController
