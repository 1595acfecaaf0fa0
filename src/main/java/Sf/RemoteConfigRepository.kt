package Sf

import core.JsonHolder
import app.remoteconfig.AdTestConfigApiModel
import app.remoteconfig.LegalConfig
import app.remoteconfig.NpsSurvey
import app.util2.DateFormats
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import datasource.RemoteConfigEditor
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.util.TimeZone

internal class RemoteConfigRepository(
    private val source: RemoteConfigEditor,
    private val realSource: RemoteConfigEditor
) {
    suspend fun getValidators(): List<String> {
        return source.get("feature_flags_validator")?.let {
            // Malformed validator JSON gives an empty list, the same result as a missing key.
            runCatching {
                JsonHolder.json.decodeFromJsonElement(AdTestConfigApiModel.serializer(), it).invalidAbTests
            }.getOrElse { emptyList() }
        } ?: emptyList()
    }

    suspend fun getConnectionSpeedTestFile(): String? {
        return source.get("connection_speed_test_file")?.jsonPrimitive?.content
    }

    suspend fun getFeatureFlags(): Map<String, String?> {
        return source.get("feature_flags")?.let {
            // Every value must be a JSON primitive. A nested object or array throws here, because
            // this parse is not wrapped in runCatching.
            it.jsonObject.toMap().mapValues { (_, value) -> value.jsonPrimitive.content }
        } ?: emptyMap()
    }

    suspend fun getFeatureFlagsUpdateDate(): LocalDateTime? {
        // Returns null both when the key is missing and when the date fails to parse.
        val dateString = source.get("update_feature_flags_date")?.jsonPrimitive?.content
            ?: return null

        // The stored value is in UTC; convert it to the device's local time.
        return runCatching {
            ZonedDateTime.parse(
                dateString,
                DateFormats.dateTimeFormatter.withZone(TimeZone.getTimeZone("UTC").toZoneId())
            )
                .withZoneSameInstant(TimeZone.getDefault().toZoneId())
                .toLocalDateTime()
        }.getOrNull()
    }

    suspend fun getLegalPopup(): LegalConfig? {
        return source.get("legal_popup")?.let {
            runCatching {
                JsonHolder.json.decodeFromJsonElement(LegalConfig.serializer(), it)
            }.getOrNull()
        }
    }

    suspend fun getMinRequiredAppVersion(): String {
        // A missing key gives an empty string, not null.
        return source.get("min_required_app_version")?.let { it.jsonPrimitive.content } ?: ""
    }

    suspend fun getReminders(): JsonElement {
        // Unlike the other getters, a missing key throws IllegalStateException.
        return checkNotNull(source.get("reminders"))
    }

    suspend fun getNpsSurvey(): List<NpsSurvey> {
        return source.get("nps_survey")?.let {
            runCatching {
                JsonHolder.json.decodeFromJsonElement(ListSerializer(NpsSurvey.serializer()), it)
            }.getOrNull()
        } ?: emptyList()
    }

    suspend fun getTechFlags(): Map<String, String?> {
        return source.get("tech_flags")?.let {
            // Same rule as getFeatureFlags: a value that is not a primitive throws.
            it.jsonObject.toMap().mapValues { (_, value) -> value.jsonPrimitive.content }
        } ?: emptyMap()
    }

    companion object {
        const val REVISION = 0
    }
}
