package binding

import android.os.Binder
import recording.RecorderState

/** RecorderService's binder: gives the bound client the service's recorder state. */
class RecorderBinder(val recorderState: RecorderState) : Binder()
