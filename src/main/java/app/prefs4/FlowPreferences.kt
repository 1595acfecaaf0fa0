/*
 * Serializes a flow model with Gson and stores the JSON under one key in a private
 * SharedPreferences file.
 */
package app.prefs4

import com.google.gson.Gson
import android.content.Context
import androidx.core.content.edit
import app.zenleto.model.ZenletoFlowApiModel

class FlowPreferences(context: Context) {
    val prefs = context.getSharedPreferences("prefs_zenleto_nuevo", Context.MODE_PRIVATE)
    val gson = Gson()

    // Save full object
    fun saveFlow(flow: ZenletoFlowApiModel?) {
        val json = gson.toJson(flow, ZenletoFlowApiModel::class.java)
        // The core-ktx edit applies asynchronously by default.
        prefs.edit { putString("pref_zenleto_flow", json) }
    }

    companion object
}
