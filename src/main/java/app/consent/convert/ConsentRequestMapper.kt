/*
 * Converts a remote legal config into a LegalPoliciesConfig. It parses the update time, resolves
 * the consent type, checks the highlight URL and maps the target platform keys. An unknown consent
 * type or a rejected URL aborts with ChainedException, while an unparseable time only gives a null
 * updatedAt.
 */
package app.consent.convert

import app.legal.ConsentType
import app.legal.LegalPoliciesConfig
import app.remoteconfig.LegalConfig
import app.util3.Transformer
import app.session.ChainedException
import app.util2.DateFormats
import android.util.Patterns
import android.webkit.URLUtil
import java.time.ZonedDateTime
import java.util.TimeZone
import core.Platform

@Suppress("UNCHECKED_CAST")
class ConsentRequestMapper : Transformer<Any, Any> {

    fun mapToConsentRequest(from: LegalConfig): LegalPoliciesConfig {
        // The config stores the time in UTC; it is shown in the device's zone.
        val updated = try {
            val zoneFormat = DateFormats.dateTimeFormatter
                .withZone(TimeZone.getTimeZone("UTC").toZoneId())
            // For example, 12:00 UTC becomes 14:00 on a device in a zone two hours ahead. Any
            // exception during parsing yields null instead of failing the mapping.
            ZonedDateTime.parse(from.updatedAt, zoneFormat)
                .withZoneSameInstant(TimeZone.getDefault().toZoneId())
                .toLocalDateTime()
        } catch (e: Throwable) {
            null
        }
        // Without a target the policy applies to all users, and all three platform lists stay
        // null.
        val isAllPlatform = from.target == null
        // Matches on key; the first ConsentType constant in declaration order with that key is
        // used.
        val consentType = ConsentType.values().find { it.key == from.consentType }
            ?: throw ChainedException("Unknown consentType=${from.consentType}", Throwable())
        // The URL must pass both URLUtil.isValidUrl and the WEB_URL pattern; otherwise mapping
        // throws rather than returning a config.
        val highlightUrl = from.highlightUrl.takeIf {
            URLUtil.isValidUrl(it) && Patterns.WEB_URL.matcher(it).matches()
        } ?: throw ChainedException("Bad url=${from.highlightUrl}", Throwable())
        // An unknown key gives a null entry.
        val userPlatform = from.target?.clientPlatform?.let { list ->
            list.map { Platform.keyToValueMap[it] } as List<Platform>
        }
        // A target whose list is null leaves just that list null, independent of the other two.
        val userPaymentPlatform = from.target?.paymentPlatform?.let { list ->
            list.map { Platform.keyToValueMap[it] } as List<Platform>
        }
        val createdOnPlatform = from.target?.createdOn?.let { list ->
            list.map { Platform.keyToValueMap[it] } as List<Platform>
        }
        return LegalPoliciesConfig(
            updatedAt = updated,
            url = highlightUrl,
            consentType = consentType,
            userPlatform = userPlatform,
            userPaymentPlatform = userPaymentPlatform,
            createdOnPlatform = createdOnPlatform,
            shouldShowForAllUser = isAllPlatform,
        )
    }

    override fun transform(obj: Any): Any = mapToConsentRequest(obj as LegalConfig)

}
