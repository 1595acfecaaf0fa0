package planning

/**
 * Events of the plan screen.
 */
interface Event : app.mvi.Event
