/*
 * Turns each call on the wrapped MeasurementManager into a ResultFuture. Every method builds a new
 * scope on Dispatchers.Default, runs the delegate call inside ScreenHelpers.launchJob, and returns
 * whatever ClientRegistry.toListenableFuture makes of that job. No state other than the delegate
 * is shared, and calls need no particular order.
 */
package app.measurement

import android.net.Uri
import android.view.InputEvent
import app.futures.ResultFuture
import app.measurement.api.DeletionRequest
import app.measurement.api.MeasurementManager
import app.measurement.api.WebSourceRegistrationRequest
import app.measurement.api.WebTriggerRegistrationRequest
import app.reminder.concurrency.Dispatchers
import app.ui6.ClientRegistry
import app.ui6.ScopeUtils
import app.ui6.ScreenHelpers

/**
 * Only the status and trigger calls are abstract here, so callers holding just this type can reach
 * only those two.
 */
public abstract class MeasurementManagerFutures {
    public abstract fun getMeasurementApiStatus():ResultFuture
    public abstract fun registerTrigger(trigger: Uri):ResultFuture
    /**
     * The implementation holds nothing but the delegate, and each call makes its own scope, so no
     * two calls share a scope.
     */
    public class MeasurementManagerImpl(val mMeasurementManager:MeasurementManager):MeasurementManagerFutures(){
        override fun getMeasurementApiStatus():ResultFuture = ClientRegistry.toListenableFuture(
                ScreenHelpers.launchJob(ScopeUtils.createScope(Dispatchers.Default)){
                    mMeasurementManager.getMeasurementApiStatus()
                }
        )
        override fun registerTrigger(trigger:Uri):ResultFuture = ClientRegistry.toListenableFuture(
                ScreenHelpers.launchJob(ScopeUtils.createScope(Dispatchers.Default)){
                    mMeasurementManager.registerTrigger(trigger)
                }
        )
        /**
         * This method and the ones below are not overrides, so callers need a
         * MeasurementManagerImpl reference to use them.
         */
        fun deleteRegistrations(deletionRequest: DeletionRequest):ResultFuture = ClientRegistry.toListenableFuture(
            ScreenHelpers.launchJob(ScopeUtils.createScope(Dispatchers.Default)){
                mMeasurementManager.deleteRegistrations(deletionRequest)
            }
        )
        /**
         * A null inputEvent is passed to the delegate unchanged.
         */
        fun registerSource(attributionSource:Uri, inputEvent:InputEvent?):ResultFuture = ClientRegistry.toListenableFuture(
            ScreenHelpers.launchJob(ScopeUtils.createScope(Dispatchers.Default)){
                mMeasurementManager.registerSource(attributionSource, inputEvent)
            }
        )
        fun registerWebSource(request: WebSourceRegistrationRequest):ResultFuture = ClientRegistry.toListenableFuture(
            ScreenHelpers.launchJob(ScopeUtils.createScope(Dispatchers.Default)){
                mMeasurementManager.registerWebSource(request)
            }
        )
        fun registerWebTrigger(request: WebTriggerRegistrationRequest):ResultFuture = ClientRegistry.toListenableFuture(
            ScreenHelpers.launchJob(ScopeUtils.createScope(Dispatchers.Default)){
                mMeasurementManager.registerWebTrigger(request)
            }
        )
    }
    /**
     * The companion has no members.
     */
    public companion object
}
