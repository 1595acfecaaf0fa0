package app.breadcrumbs;

import logging.Logger;

import events.BreadcrumbEvent;

/**
 * A handler that only logs that no handler could be registered.
 */
public class LoggingBreadcrumbsHandler implements BreadcrumbsHandler {

    /**
     * The event is ignored, and the same warning is logged once for every call.
     */
    @Override
    public final void handle(BreadcrumbEvent event) {
        Logger.logger.warn("Could not register handler for breadcrumbs events.", null);
    }
}
