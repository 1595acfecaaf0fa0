/*
 * Lets app.analytics3 refer to config.FilterConfig as ProfileFieldsSource.
 */
package app.analytics3

typealias ProfileFieldsSource = config.FilterConfig
