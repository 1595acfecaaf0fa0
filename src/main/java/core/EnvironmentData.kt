/*
 * A serializable environment record with a name, base URL and API key, under a fixed serial name.
 */
package core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bralerio.core.utils.EnvironmentData")
data class EnvironmentData(val name: String, val baseUrl: String, val xApiKey: String)
