package app.ui

import android.graphics.Bitmap
import app.transport.MessagingApp

/** The share screen's events: close (New), share (FilterChanged), an app chosen, the preview's picture taken. */
sealed class ScreenEvent {
    object New : ScreenEvent()
    object FilterChanged : ScreenEvent()
    class AppSelected(val app: MessagingApp) : ScreenEvent()
    class PictureTaken(val bitmap: Bitmap) : ScreenEvent()
}
