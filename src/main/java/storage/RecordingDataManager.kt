package storage

import android.content.Context

/** Where RecorderService's recordings are written: the service's context and its content resolver. */
class RecordingDataManager(val context: Context)
