package events

/**
 * An event handed to an app.breadcrumbs.BreadcrumbsHandler, which decides what to do with it.
 */
interface BreadcrumbEvent
