/*
 * Checks whether a package belongs to a uid and carries an accepted signature, supplies theme
 * composition locals, builds a Hilt view model factory from the hosting activity, and wraps okio
 * socket and stream conversions. isGoogleSignedPackage first calls isAppOpAllowed, then reads the
 * package signatures and asks GoogleSignatureVerifier. TestKeys is consulted only on the second
 * signature pass. The remaining functions are independent thin helpers.
 */
package app.ui6

import android.app.AppOpsManager
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.signing.GoogleSignatureVerifier
import app.signing.TestKeys
import app.style.ThemeExtras
import app.theme.AppColors
import app.theme.AppShapes
import app.theme.AppTypography
import app.theme.LocalAppContentColor
import app.theme.LocalAppShapes
import app.theme.ProvideThemeLocals
import app.ui6.ContextHolder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import okio.BufferedSink
import okio.BufferedSource
import okio.Sink
import okio.Source
import okio.buffer
import okio.sink
import okio.source
import java.io.IOException
import java.io.InputStream
import java.net.Socket

/**
 * Returns true only when the uid owns the package and the package passes the signature check with
 * the flag false, or passes it with the flag true while TestKeys allows it. Every other path
 * returns false.
 */
fun isGoogleSignedPackage(context: Context, uid: Int): Boolean {
    val packageName = "com.google.android.gms"
    if (isAppOpAllowed(context, uid, packageName)) {
        val packageManager: PackageManager = context.packageManager

        val packageInfo: PackageInfo?
        try {
            // 64 = PackageManager.GET_SIGNATURES
            packageInfo = packageManager.getPackageInfo(packageName, 64)
        } catch (e: PackageManager.NameNotFoundException) {
            if (Log.isLoggable("UidVerifier", 3)) {
                Log.d("UidVerifier", "Package manager can't find google play services package, defaulting to false")
            }
            return false
        }

        // The verifier is fetched only for its context, which TestKeys.isAllowed reads.
        val verifier = GoogleSignatureVerifier.getInstance(context)
        if (packageInfo != null) {
            if (!GoogleSignatureVerifier.isPackageGoogleSigned(packageInfo, false)) {
                if (!GoogleSignatureVerifier.isPackageGoogleSigned(packageInfo, true)) {
                    return false
                }

                if (!TestKeys.isAllowed(verifier.context)) {
                    Log.w("GoogleSignatureVerifier", "Test-keys aren't accepted on this build.")
                    return false
                }
            }

            return true
        }

        return false
    } else {
        return false
    }
}

fun isAppOpAllowed(context: Context, uid: Int, packageName: String): Boolean {
    val holder = ContextHolder.getInstance(context)

    return try {
        // The context comes from ContextHolder, not directly from the argument. A missing service
        // raises NullPointerException, which is not caught, so only SecurityException maps to
        // false.
        val appOpsManager = holder.context.getSystemService("appops") as AppOpsManager?
            ?: throw NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null")

        // checkPackage throws SecurityException when the package does not belong to the uid, so
        // returning normally means it does.
        appOpsManager.checkPackage(uid, packageName)
        true
    } catch (e: SecurityException) {
        false
    }
}

@Composable
fun ProvideCompositionLocals(
    colors: AppColors,
    typography: AppTypography,
    shapes: AppShapes = LocalAppShapes.current,
    extras: ThemeExtras,
    vararg providers: ProvidedValue<*>,
    content: @Composable () -> Unit
) {
    // Provided outside ProvideThemeLocals, so the theme locals and the content all see the content
    // color; the vararg providers are passed on as an array.
    CompositionLocalProvider(LocalAppContentColor provides colors.contentColor) {
        ProvideThemeLocals(colors, typography, shapes, extras, providers, content)
    }
}

@Composable
fun createHiltViewModelFactory(viewModelStoreOwner: ViewModelStoreOwner): ViewModelProvider.Factory? {
    // Without a default factory there is nothing to delegate to, so null is returned.
    if (viewModelStoreOwner !is HasDefaultViewModelProviderFactory) {
        return null
    }
    var context = LocalContext.current
    val delegateFactory = viewModelStoreOwner.defaultViewModelProviderFactory
    // Unwrap the context until the hosting activity is found.
    while (true) {
        if (context !is ContextWrapper) {
            throw IllegalStateException(
                "Expected an activity context for creating a HiltViewModelFactory but instead found: $context"
            )
        }
        if (context is ComponentActivity) {
            return HiltViewModelFactory.createInternal(context, delegateFactory)
        }
        context = context.baseContext
    }
}

fun Sink.asBufferedSink(): BufferedSink = buffer()

fun Source.asBufferedSource(): BufferedSource = buffer()

/**
 * True only when there is a cause and the message contains the text; a null message gives false.
 */
val AssertionError.isGetsocknameError: Boolean
    get() = cause != null && message?.contains("getsockname failed") ?: false

/**
 * These helpers only convert the socket or stream to an okio type; buffering is a separate step
 * through asBufferedSink or asBufferedSource.
 */
@Throws(IOException::class)
fun openSink(socket: Socket): Sink {
    return socket.sink()
}

@Throws(IOException::class)
fun openSource(socket: Socket): Source {
    return socket.source()
}

fun sourceOf(inputStream: InputStream): Source {
    return inputStream.source()
}
