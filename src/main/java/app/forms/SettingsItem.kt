package app.forms

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope

// A form item that builds its own view
interface SettingsItem {
    val id: String

    val description: String


    fun createView(context: Context, lifecycleScope: LifecycleCoroutineScope): View

    /**
     * A suspend function, so implementations may suspend before returning.
     */
    suspend fun fetchValues(vararg arg: String): String?

    fun execute(vararg input: String)
}
