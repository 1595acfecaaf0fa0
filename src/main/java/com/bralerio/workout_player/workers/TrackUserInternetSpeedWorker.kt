package com.bralerio.workout_player.workers

import Sf.RemoteConfigRepository
import analytics.AnalyticsTracker
import android.content.Context
import android.os.SystemClock
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Entry 5 of the worker map (nothing in the first commit enqueues it): downloads the test file that
 * remote config names (`connection_speed_test_file`) and tracks the speed the user's connection
 * reached. The event and parameter names are this file's own: the first commit names none.
 */
class TrackUserInternetSpeedWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val okHttpClient: OkHttpClient,
    private val analyticsTracker: AnalyticsTracker,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result = c()

    /** The measurement (workers.SpeedTrackingContinuation is its resume state). */
    suspend fun c(): Result {
        // No test file configured: nothing to measure.
        val url = remoteConfigRepository.getConnectionSpeedTestFile()?.takeIf(String::isNotEmpty)
            ?: return Result.success()
        val measured = withContext(Dispatchers.IO) {
            try {
                val start = SystemClock.elapsedRealtime()
                val bytes = okHttpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (!response.isSuccessful) return@withContext null
                    response.body?.bytes()?.size?.toLong() ?: 0L
                }
                bytes to (SystemClock.elapsedRealtime() - start).coerceAtLeast(1L)
            } catch (e: IOException) {
                null
            }
        } ?: return Result.failure()
        val (bytes, millis) = measured
        analyticsTracker.trackEventWithPairs(
            "internet_speed_measured",
            "bytes" to bytes,
            "duration_ms" to millis,
            "kbps" to bytes * 8 / millis,
        )
        return Result.success()
    }
}
