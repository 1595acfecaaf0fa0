/*
 * Implements many single-method interfaces in one class and routes each call by the wrapped target
 * and, where a method serves several uses, by kind. Each handler casts target to the type its
 * branch expects, so the pairing of target and kind chosen at construction decides which calls can
 * work. The largest path, c, posts a gzip-compressed JSON body to the request's URL and turns the
 * outcome into a status, an optional redirect URL and a next-request delay; m pulls a token out of
 * a result bundle or raises an IOException naming the error.
 */
package app.transport

import A5.N_2
import P2.X_2
import W3.e_2
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import app.dispatch.BooksRouteContent
import app.main.nav.AppUpdateHelper
import androidx.activity.ComponentActivity
import com.google.firebase.messaging.L_2
import app.ui6.A3_2
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.ScheduledFuture
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import o7.J_2
import plan.settings.ScreenActions
import q3.o_2
import ui.UpdateInfoHandler
import z7.d_2
import z7.v_2

class DispatchingAdapter(private val target: Any, private val kind: Int) : h.b_2, t6.c_2, t6.f_2, W3.f_2, t6.h_2, n7.h_2, C2.f_2, H2.g_2, t6.j_2, d_2 {
    override fun B(input: Any?): t6.k_2 {
        return t6.n_2.e(target as v8.g_2)
    }

    override fun a(input: Any?) {
        (target as J_2).a(input as t3.c_2)
    }

    override fun apply(input: Any?): Any? {
        return input as o_2
    }

    /**
     * Builds a fresh configuration from target as a Context, copying b and c from the given one
     * and setting d and e to true.
     */
    override fun b(configuration: e_2): W3.g_2 {
        val builder: e_2.a_2 = e_2.b_2.a(target as Context)
        builder.b = configuration.b
        builder.c = configuration.c
        builder.d = true
        builder.e = true
        return X3.g_2().b(builder.a())
    }

    /**
     * Kind 0 hands the result to InstalledAppFinder's flow; every other kind treats target as an
     * AppUpdateHelper.
     */
    override fun d(input: Any?) {
        val result = input as h.a_2
        when (kind) {
            0 -> {
                (target as InstalledAppFinder).stateFlow.m(result)
            }
            else -> {
                val helper: AppUpdateHelper = target as AppUpdateHelper
                // A d of 0 finishes the activity only when updateType is 1, a d of 1 starts the
                // update again with the same options, and any other value does nothing.
                when (result.d) {
                    0 -> {
                        if (helper.updateOptions.updateType == 1) {
                            (helper.context as ComponentActivity).finish()
                        }
                    }
                    1 -> {
                        helper.startUpdate(helper.updateOptions)
                    }
                }
            }
        }
    }

    override fun h(container: v_2): Any? {
        return target
    }

    /**
     * Kind 8 and kind 9 have their own handlers; every other kind goes to BooksRouteContent.
     */
    override fun i(input: Any?) {
        when (kind) {
            8 -> {
                (target as UpdateInfoHandler).invoke(input)
            }
            9 -> {
                (target as ScreenActions).invoke(input)
            }
            else -> {
                (target as BooksRouteContent).invoke(input)
            }
        }
    }

    @Throws(IOException::class)
    override fun m(task: t6.k_2): Any? {
        // A task with no Bundle result is reported the same way as a bundle with no token and no
        // error.
        val bundle: Bundle = task.j() as Bundle? ?: throw IOException("SERVICE_NOT_AVAILABLE")
        var token: String? = bundle.getString("registration_id")
        // registration_id is checked before unregistered, and either one is returned as the token;
        // the error key matters only when both are absent. Example: error "RST" raises
        // INSTANCE_ID_RESET, error "X" raises X, and no error logs the whole bundle and raises
        // SERVICE_NOT_AVAILABLE.
        if (token == null) {
            token = bundle.getString("unregistered")
            if (token == null) {
                val error: String? = bundle.getString("error")
                if ("RST" == error) {
                    throw IOException("INSTANCE_ID_RESET")
                } else if (error != null) {
                    throw IOException(error)
                } else {
                    Log.w("FirebaseMessaging", "Unexpected response: " + bundle, Throwable())
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
            }
        }

        return token
    }

    /**
     * Kind 2 passes the Intent on, kind 3 calls d(null) on target's b, and any other kind cancels
     * the ScheduledFuture without interrupting it if it is already running.
     */
    override fun n(task: t6.k_2) {
        when (kind) {
            2 -> com.google.firebase.messaging.J_2.b(target as Intent)
            3 -> (target as L_2).b.d(null)
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    @Throws(IOException::class)
    override fun c(input: Any?): X_2 {
        val request = input as z5.b_2
        val backend = target as z5.c_2
        val url: URL = request.a
        val requestTag = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(requestTag, 4)) {
            Log.i(requestTag, String.format("Making request to: %s", url))
        }

        // Connect timeout is fixed at 30000 ms while the read timeout comes from backend.g;
        // redirects are not followed here, so 301, 302 and 307 reach the check below.
        val connection = request.a.openConnection() as HttpURLConnection
        connection.connectTimeout = 30000
        connection.readTimeout = backend.g
        connection.doOutput = true
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        // The body is written through GZIPOutputStream, which is what this header declares;
        // Accept-Encoding lets the server compress the reply, handled when the response is read.
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey: String? = request.c
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }

        // Failures while sending map to synthetic statuses: ConnectException and
        // UnknownHostException give 500, R7.b_2 and any other IOException give 400. The two
        // connection exceptions are IOException subclasses, so their catches must stay above the
        // IOException one or they would be reported as 400.
        try {
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val config = backend.a.e as T7.d_2
                    val writer = T7.e_2(BufferedWriter(OutputStreamWriter(stream)), config.a, config.b, config.c, config.d)
                    writer.h(request.b)
                    writer.j()
                    // The BufferedWriter is never closed, so this flush is what pushes the JSON
                    // into the gzip stream before use closes it and writes the gzip trailer.
                    writer.b.flush()
                }
            }
        } catch (e: ConnectException) {
            A3_2.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return X_2(500, null, 0L)
        } catch (e: UnknownHostException) {
            A3_2.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return X_2(500, null, 0L)
        } catch (e: R7.b_2) {
            A3_2.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return X_2(400, null, 0L)
        } catch (e: IOException) {
            A3_2.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return X_2(400, null, 0L)
        }

        // Reading the status waits for the response; an IOException here is not caught and leaves
        // the method, as @Throws declares.
        val responseCode: Int = connection.responseCode
        val statusTag = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }

        A3_2.c("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        A3_2.c("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        // A redirect is returned with its Location header as a URL and a zero delay; any other
        // non-200 code carries no URL and a zero delay.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return X_2(responseCode, URL(connection.getHeaderField("Location")), 0L)
        } else if (responseCode != 200) {
            return X_2(responseCode, null, 0L)
        } else {
            return connection.inputStream.use { inputStream ->
                val stream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }

                stream.use {
                    // Only field a of the parsed body is kept, returned as the delay alongside the
                    // 200 status.
                    val nextRequestMillis: Long = N_2.a(BufferedReader(InputStreamReader(it))).a
                    X_2(responseCode, null, nextRequestMillis)
                }
            }
        }
    }
}
