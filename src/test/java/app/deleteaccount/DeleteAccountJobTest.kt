package app.deleteaccount

import android.view.MotionEvent
import android.os.SystemClock
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.AppDriver
import app.di.AppComponent
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StandInStore
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Job 44: a subscriber (the store given a yearly subscription by this test) opens Settings, personal details,
 * the delete-account screen, and deletes the account after typing DELETE in the confirmation: the deletion's
 * analytics event goes out (the first commit sends no request to the server for it) and the cleaners empty the stores.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class DeleteAccountJobTest : AppDriver() {

    @Test
    fun subscriberDeletesTheAccount() = onMainScreen {
        StandInStore.OWNED += Purchase(
            """{"orderId":"GPA.0000-0000-0000-00001","packageName":"com.bralerio","productId":"yogago.np.one.year.36.38",""" +
                """"purchaseTime":1765900000000,"purchaseState":0,"purchaseToken":"token-1","quantity":1,"autoRenewing":true,"acknowledged":true}""",
            "signature",
        )
        val component = (ApplicationProvider.getApplicationContext<android.app.Application>() as GeneratedComponentManager<*>)
            .generatedComponent() as AppComponent
        val builderStore = component.zenlaToPrefsProvider.get().dataStore
        runBlocking { builderStore.edit { it[stringPreferencesKey("kept")] = "workout" } }
        // The subscriber's Delete account (res_7f12063c; without a subscription, 63d opens a confirmation) leads to the
        // delete-account screen.
        play("tap:Settings;wait:3000;tap:Settings;wait:1000;tap:Personal details;wait:3000;scroll:3000;wait:1000;" +
            "tap:Delete account;wait:3000")
        assertTrue(screenTexts().toString(), "Cancel subscription" in screenTexts())
        play("tap:Delete account;wait:2000")
        val dialog = ShadowDialog.getLatestDialog()!!.window!!.decorView
        composeNodes(dialog).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action?.invoke(AnnotatedString("DELETE"))
        idle(500)
        // The confirmation's delete button, enabled by the typed word.
        val confirm = ApplicationProvider.getApplicationContext<android.app.Application>().getString(app.R.string.common__delete)
        val delete = composeNodes(dialog).first { n -> confirm in texts(n) }.boundsInWindow
        val t = SystemClock.uptimeMillis()
        dialog.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, delete.center.x, delete.center.y, 0))
        dialog.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, delete.center.x, delete.center.y, 0))
        idle(3000)
        val events = FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext()).events.map { it.name }
        assertTrue(events.toString(), "user_delete" in events)
        assertTrue(runBlocking { builderStore.data.first().asMap().isEmpty() })
    }
}
