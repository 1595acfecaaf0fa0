/*
 * Three local names for app.error.ErrorState, all of them one and the same type.
 */
package errors

typealias ErrorState = app.error.ErrorState
typealias AppError = app.error.ErrorState
typealias UiError = app.error.ErrorState
