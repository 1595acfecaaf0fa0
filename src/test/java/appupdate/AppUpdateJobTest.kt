package appupdate

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.AppDriver
import app.di.AppComponent
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 56: with a remote minimum version above this build, the main screen asks the store for the update and
 * starts the immediate update flow only when the store reports one (Play's own FakeAppUpdateManager stands for it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class AppUpdateJobTest : AppDriver() {

    @Test
    fun updatePromptOnlyWhenTheStoreHasAnUpdate() {
        System.setProperty("firebase.remoteconfig.values", """{"min_required_app_version":"99.0.0"}""")
        val app = ApplicationProvider.getApplicationContext<Application>()
        val store = FakeAppUpdateManager(app)
        ((app as GeneratedComponentManager<*>).generatedComponent() as AppComponent).appUpdateManagerProvider = Provider { store }
        onMainScreen {
            idle(2000)
            assertFalse(store.isImmediateFlowVisible)
            store.setUpdateAvailable(99_00_00, AppUpdateType.IMMEDIATE)
            open(launcherIntent()!!)
            idle(8000)
            assertEquals("MainActivity", activity?.javaClass?.simpleName)
            assertTrue(store.isImmediateFlowVisible)
            assertFalse(store.isConfirmationDialogVisible)
        }
    }
}
