/*
 * Picks the remote survey config entry whose language matches the app locale's language and maps
 * it to survey categories. Returns null when no entry matches or the mapped list is empty.
 */
package web

import android.content.Context
import app.consent.convert.ConsentItemMapper
import Sf.RemoteConfigRepository
import app.ui6.getAppLocale

class LocalizedFeatureProvider(
    private val remoteConfig: RemoteConfigRepository,
    private val mapper: ConsentItemMapper,
    private val context: Context
) {
    suspend fun getLocalizedFeatures(): List<app.marketing.SurveyCategory>? {
        val remoteItems = remoteConfig.getNpsSurvey()
        val locale = context.getAppLocale().language.toString()
        // Only the first entry with that language is used.
        val localizedItem = remoteItems.find { it.language == locale }
        return localizedItem?.let { item ->
            val mapped = mapper.mapToConsentItems(item)
            mapped.takeIf { it.isNotEmpty() }
        }
    }
}
