package app.analytics6

/**
 * The event bridge of [Analytics]: what passes analytics events from one side of the connector to
 * the other. Nothing reads it yet beyond its creation.
 */
public class PlaybackViewModel
