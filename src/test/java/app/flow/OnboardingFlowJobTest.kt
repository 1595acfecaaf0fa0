/*
 * Tests FlowRepository as the app's generated component builds it, against a StandInServer whose
 * address goes in through the app.server.url system property, set before the repository is
 * fetched. One test loads the flow while the server runs, then reads it again after the server
 * stops; the other stops the server before any load and expects the DefaultFlow fallback.
 */
package app.flow

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.zenleto.model.DefaultFlow
import app.zenleto.model.ValidFlow
import com.bralerio.YogaApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer

/** Job 7: the onboarding questionnaire comes from the server's flow, as the app's graph loads it. */
@RunWith(RobolectricTestRunner::class)
class OnboardingFlowJobTest {

    /**
     * Goes through the application's generated component, so the repository gets the same wiring
     * the app uses.
     */
    private fun repository(): FlowRepository =
        (ApplicationProvider.getApplicationContext<YogaApp>().generatedComponent() as AppComponent).flowRepositoryProvider.get()

    @Test
    fun serverFlowIsLoadedThenKeptForTheNextStartWithoutTheServer() = runBlocking {
        // Port 0 leaves the choice of a free port to the server; baseUrl() gives the address the
        // app must call.
        val server = StandInServer.start(0)
        System.setProperty("app.server.url", server.baseUrl())
        val repository = try {
            repository().also { repo ->
                val flow = (repo.loadFlow() as ValidFlow).zenletoFlow
                assertEquals("stand_in", flow.flowName)
                assertEquals("gender", flow.data!!.first().identifier)
                assertEquals("gender", repo.loadScreen("gender", 0).identifier)
            }
        } finally {
            // Stopped in finally so a failed assertion doesn't leave the server running; the
            // repository kept from the try block is read again below.
            server.stop()
        }
        // The stored flow is read first, so the questionnaire still opens with the server gone.
        assertEquals("stand_in", (repository.loadFlow() as ValidFlow).zenletoFlow.flowName)
    }

    @Test
    fun unreachableServerFallsBackToTheDefaultFlowCarryingTheFailure() = runBlocking {
        val server = StandInServer.start(0)
        System.setProperty("app.server.url", server.baseUrl())
        // Stopped before any load, so the set address answers nothing and the fetch fails.
        server.stop()
        val result = repository().loadFlow()
        assertTrue("$result", result is DefaultFlow)
        // The fallback still holds screens, so the questionnaire has something to show.
        assertTrue((result as DefaultFlow).zenletoFlow.data!!.isNotEmpty())
    }
}
