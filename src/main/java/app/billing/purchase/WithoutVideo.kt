/*
 * VideoSource case that carries no URL or fallback resource.
 */
package app.billing.purchase

data object WithoutVideo : VideoSource()
