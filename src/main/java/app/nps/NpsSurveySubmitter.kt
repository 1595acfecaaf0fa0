/*
 * Builds an NpsSubmitRequest from the caller's user info plus values read here (the app name from
 * the config provider, the installed version name, device brand and model, default locale
 * language) and sends it through NpsRepository.
 */
package app.nps

import android.content.Context
import android.os.Build
import core.Platform
import app.nps.data.NpsRepository
import app.nps.model.NpsConfig
import app.nps.model.NpsUserInfo
import app.api.feedback.model.NpsSubmitRequest
import java.util.Locale

class NpsSurveySubmitter(
    private val repository: NpsRepository,
    private val context: Context,
    private val npsConfigProvider: suspend () -> NpsConfig,
) {

    suspend fun submitSurvey(userInfo: NpsUserInfo) = repository.submitSurvey(
        NpsSubmitRequest(
            appName = npsConfigProvider().appName,
            appVersionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName,
            userId = userInfo.userId ?: throw IllegalArgumentException("User id is required parameter"),
            deviceType = Platform.ANDROID.key,
            platform = userInfo.platform?.key ?: throw IllegalArgumentException("Platform is required parameter"),
            appBuild = userInfo.appBuild,
            environment = userInfo.environment.key,
            deviceModel = "${Build.BRAND} ${Build.MODEL}",
            osBuild = userInfo.osVersion,
            isTablet = userInfo.isTablet,
            region = userInfo.region,
            sdkVersion = userInfo.sdkVersion,
            language = Locale.getDefault().language,
            answers = userInfo.answers
        )
    )
}
