package tech.torravel.fitapps_debugmenu.services.screen_recorder

import android.app.Service
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.hardware.display.DisplayManager
import android.media.MediaRecorder
import android.media.projection.MediaProjectionManager
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.Q
import android.os.Build.VERSION_CODES.TIRAMISU
import android.provider.MediaStore
import androidx.core.app.NotificationCompat
import binding.RecorderBinder
import java.io.IOException
import recording.RecorderState
import recording.RecorderState.RecordingState
import screenrecord.ScreenRecorder
import storage.RecordingDataManager

class RecorderService : Service() {
    val recorderState by lazy {
        RecorderState(this)
    }

    private val recorderStore by lazy {
        RecordingDataManager(this)
    }

    /** Handles recording actions. */
    private val binder by lazy { RecorderBinder(recorderState) }

    override fun onBind(intent: Intent) = binder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return when (intent?.action) {
            RECORDING_START -> recorderState.startRecording(intent!!)
            RECORDING_STOP -> recorderState.stopRecording()
            else -> START_NOT_STICKY
        }
    }

    companion object {
        /** The [intent.getAction] value used to initiate start action. */
        const val RECORDING_START = "com.fitcoach.recorder.action.RECORDING_START"

        /** The [intent.getAction] value used to initiate stop action. */
        const val RECORDING_STOP = "com.fitcoach.recorder.action.RECORDING_STOP"

        private const val CHANNEL_ID_RECORD = "channel_recording"

        private const val SERVICE_TITLE_RECORDER = "Screen Recorder"

        private const val ONGOING_NOTIFICATION_ID = 1001

        /**
         * Stops the active recording, updates the video metadata, removes the notification
         * and stops the service.
         */
        private fun RecorderState.stopRecording(): Int {
            val prev = session
            val store = stateFlow
            if (prev != null && store.value == RecordingState.RECORDING) {
                if (session?.stopRecording() == true) {
                    val currentTime = System.currentTimeMillis()

                    val values = ContentValues().apply {
                        put(MediaStore.Video.Media.DATE_ADDED, currentTime / 1000)
                        put(MediaStore.Video.Media.DATE_MODIFIED, currentTime / 1000)

                        if (SDK_INT >= Q) {
                            // Mark the entry as no longer pending.
                            put(MediaStore.Video.Media.IS_PENDING, 0)
                        }
                    }

                    // Update video metadata.
                    config?.output?.uri?.let { uri ->
                        dataManager.context.contentResolver.update(
                            uri,
                            values,
                            null,
                            null,
                        )
                    }
                }
            }
            session = null
            store.value = RecordingState.ENDED
            service.stopForeground(STOP_FOREGROUND_REMOVE)
            service.stopSelf()
            return START_NOT_STICKY
        }

        /**
         * Shows the foreground notification and starts screen recording with the media
         * projection result carried by [intent].
         */
        private fun RecorderState.startRecording(intent: Intent): Int {
            val currentState = stateFlow
            if (currentState.value == RecordingState.RECORDING) return START_STICKY

            val notification = NotificationCompat.Builder(service, CHANNEL_ID_RECORD).run {
                setContentTitle(SERVICE_TITLE_RECORDER)
                setUsesChronometer(true)
                setOngoing(true)
                setColor(Color.GREEN)
                setPriority(NotificationCompat.PRIORITY_MAX)
                build()
            }
            service.startForeground(ONGOING_NOTIFICATION_ID, notification)

            val recorderConfig = config

            return when {
                recorderConfig == null -> {
                    service.stopForeground(STOP_FOREGROUND_REMOVE)
                    START_NOT_STICKY
                }

                currentState.value != RecordingState.STOPPED -> START_STICKY

                else -> {
                    @Suppress("DEPRECATION")
                    val resultIntent = if (SDK_INT >= TIRAMISU) {
                        intent.getParcelableExtra(
                            Intent.EXTRA_INTENT,
                            Intent::class.java,
                        )
                    } else {
                        intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
                    }

                    val recorder = ScreenRecorder(service)
                    val resultCode = intent.getIntExtra("recorder_intent_result", -1)

                    val hasStarted = when (resultIntent) {
                        null -> false

                        else -> run start@{
                            val output = recorderConfig.output
                            check(!recorder.isRecording) { "start called but Recorder is already recording." }

                            val context = recorder.context
                            @Suppress("DEPRECATION")
                            val mediaRecorder = if (SDK_INT > 31) MediaRecorder(context) else MediaRecorder()
                            val video = recorderConfig.video

                            try {
                                val descriptor = context.contentResolver.openFileDescriptor(output.uri, "w")!!
                                mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE)
                                mediaRecorder.setOutputFile(descriptor.fileDescriptor)
                                mediaRecorder.setOutputFormat(output.format)
                                mediaRecorder.setVideoSize(video.size.width, video.size.height)
                                mediaRecorder.setVideoEncoder(video.encoder)
                                mediaRecorder.setVideoEncodingBitRate(video.bitRate)
                                mediaRecorder.setVideoFrameRate(video.frameRate)
                                descriptor.use { mediaRecorder.prepare() }
                            } catch (e: IOException) {
                                e.printStackTrace()
                                mediaRecorder.release()
                                recorder.isRecording = false
                                return@start false
                            }

                            recorder.mediaRecorder = mediaRecorder
                            val callback = recorder.ProjectionCallback()
                            recorder.projectionCallback = callback

                            val projectionManager =
                                context.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
                            val mediaProjection = projectionManager.getMediaProjection(resultCode, resultIntent)
                            if (mediaProjection != null) {
                                mediaProjection.registerCallback(callback, null)
                                recorder.virtualDisplay = mediaProjection.createVirtualDisplay(
                                    "ScreenRecorder",
                                    video.size.width,
                                    video.size.height,
                                    video.density,
                                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                                    mediaRecorder.surface,
                                    null,
                                    null,
                                )
                            } else {
                                mediaRecorder.release()
                                return@start false
                            }
                            recorder.mediaProjection = mediaProjection

                            try {
                                mediaRecorder.start()
                                recorder.isRecording = true
                            } catch (e: IllegalStateException) {
                                recorder.isRecording = false
                                recorder.virtualDisplay?.release()
                                recorder.virtualDisplay = null
                                mediaRecorder.release()
                                recorder.mediaProjection?.stop()
                                recorder.mediaRecorder = null
                                recorder.mediaProjection = null
                                recorder.projectionCallback = null
                                return@start false
                            }
                            true
                        }
                    }

                    when {
                        hasStarted.not() -> {
                            // Failed to start
                            currentState.value = RecordingState.STOPPED

                            service.stopForeground(STOP_FOREGROUND_REMOVE)
                            START_NOT_STICKY
                        }

                        else -> {
                            currentState.value = RecordingState.RECORDING
                            session = recorder
                            START_STICKY
                        }
                    }
                }
            }
        }
    }
}
