package bridelix.preview

/**
 * Singleton event with no payload, a subclass of BrideLixPreviewEvent.
 */
data object OnStartClick : BrideLixPreviewEvent()
