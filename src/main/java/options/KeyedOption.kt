/*
 * Lets the options package use the app's keyed option type directly.
 */
package options

typealias KeyedOption = app.options.KeyedOption
