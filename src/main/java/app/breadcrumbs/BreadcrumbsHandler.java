/*
 * Declares a single-method callback that receives breadcrumb events.
 */
package app.breadcrumbs;

import events.BreadcrumbEvent;

public interface BreadcrumbsHandler {
    void handle(BreadcrumbEvent event);
}
