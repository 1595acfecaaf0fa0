package app.prefs6

/**
 * The module that PrefSourceFactory belongs to: it holds nothing, and the factory only passes it
 * along to createSource.
 */
class SnackbarType
