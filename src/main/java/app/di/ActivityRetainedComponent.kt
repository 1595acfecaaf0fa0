/*
 * Keeps one retained lifecycle for as long as this component lives, and hands out builders that
 * each create an ActivityComponentImpl tied to the app component and to this retained component.
 * The builder's activity method must be called before build; otherwise checkNotNull throws
 * IllegalStateException.
 */
package app.di

import android.app.Activity
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent

/**
 * The component that outlives configuration changes of one activity (Hilt's
 * ActivityRetainedC): it keeps the saved-state holder and the retained lifecycle, and builds the
 * activity component.
 */
class ActivityRetainedComponent(
    @JvmField val singletonComponent: AppComponent,
    @JvmField val savedStateHandleHolder: SavedStateHandleHolder,
) : dagger.hilt.android.components.ActivityRetainedComponent,
    GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    /**
     * Created once per retained component, so every activity built from it sees the same
     * lifecycle.
     */
    private val retainedLifecycle = RetainedLifecycleImpl()

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = retainedLifecycle

    /**
     * Each call returns a new builder with its own activity field, so builders never share state.
     */
    override fun activityComponentBuilder(): ActivityComponentBuilder =
        object : ActivityComponentBuilder {
            private var activity: Activity? = null

            override fun activity(activity: Activity): ActivityComponentBuilder {
                this.activity = activity
                return this
            }

            // this@ActivityRetainedComponent passes the outer component, not the builder.
            override fun build(): dagger.hilt.android.components.ActivityComponent =
                ActivityComponentImpl(singletonComponent, this@ActivityRetainedComponent, checkNotNull(activity))
        }
}
