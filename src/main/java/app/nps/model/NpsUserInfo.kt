package app.nps.model

import android.os.Build
import app.environment.Environment2
import app.environment.FeedbackType
import core.Platform
import java.io.Serializable

/**
 * The feedback being collected: who sends it, from which device, and the answers. It is kept in
 * the saved state and handed to SendFeedbackWorker as JSON.
 */
data class NpsUserInfo(
    val userId: Int? = null,
    val platform: Platform? = null,
    val appBuild: String = "",
    val environment: Environment2 = Environment2.PROD,
    val osVersion: String = Build.VERSION.RELEASE ?: "",
    val isTablet: Boolean = false,
    val region: String = "",
    val sdkVersion: Int = Build.VERSION.SDK_INT,
    val answers: Map<String, String> = emptyMap(),
    val tags: List<String> = emptyList(),
    val email: String? = null,
    val needsEmail: Boolean = true,
    val type: FeedbackType = FeedbackType.NPS,
    val npsDay: Int = 0,
    val sessionId: String? = null,
) : Serializable
