/*
 * Unrelated helpers for layout, graphics, emoji fonts and JSON. packFloats and scaleSize work on
 * values packed into a Long. constraintsFrom turns incoming constraints and a text width into
 * fixed-width constraints. createEmojiConfig looks for a system content provider and builds an
 * emoji font config from its authority, package and signing certificates. toJsonNode recursively
 * converts plain Kotlin values into JSON nodes and hands anything else to a registered serializer.
 */
package app.ui6

import adapters.SerializerAdapters
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.util.Log
import emoji.EmojiConfigFactory
import emoji.EmojiFontConfig
import errors.SerializerErrors
import font.FontQuery
import geometry.SizeValues
import json.JsonArrayNode
import json.JsonLiteralNode
import json.JsonNode
import json.JsonNodes
import json.JsonNullNode
import json.JsonObjectNode
import layout.PackedConstraints
import math.Rounding
import scale.ScaleValues
import serialization.JsonConfig
import text.OverflowMode
import util.Checks
import java.util.Collections

object CompatUtils {

    fun packFloats(val1: Float, val2: Float): Long {
        val v1 = val1.toRawBits().toLong()
        val v2 = val2.toRawBits().toLong()
        // val1's raw bits fill the high 32 bits and val2's the low 32. The mask is needed because
        // toLong sign-extends negative floats and would otherwise overwrite the high half.
        // Example: 1f and -1f give 0x3F800000BF800000.
        return (v1 shl 32) or (0xFFFFFFFF and v2)
    }

    // Looks for a system content provider that serves the emoji font.
    fun createEmojiConfig(context: Context): EmojiFontConfig? {
        val factory = EmojiConfigFactory(null)
        val packageManager = context.packageManager
        Checks.notNull(packageManager, "Package manager required to locate emoji font provider")
        val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
        val signatureHelper = factory.helper
        var providerInfo: ProviderInfo? = null
        // Only the first provider whose application carries FLAG_SYSTEM is taken; entries without
        // providerInfo or applicationInfo are skipped.
        for (resolveInfo in packageManager.queryIntentContentProviders(intent, 0)) {
            val info = resolveInfo.providerInfo ?: continue
            val applicationInfo = info.applicationInfo
            if (applicationInfo != null &&
                (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM
            ) {
                providerInfo = info
                break
            }
        }
        // The config is null when no system provider answered the intent or its package could not
        // be looked up for signatures.
        val fontQuery = if (providerInfo != null) {
            try {
                val authority = providerInfo.authority
                val packageName = providerInfo.packageName
                val signatures = signatureHelper.getSigningSignatures(packageManager, packageName)
                val certificates = ArrayList<ByteArray>()
                for (signature in signatures) {
                    certificates.add(signature.toByteArray())
                }
                // All signing certificates go into one inner list, which forms the single
                // certificate set of the query.
                FontQuery(authority, packageName, "emojicompat-emoji-font", Collections.singletonList(certificates))
            } catch (e: PackageManager.NameNotFoundException) {
                Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                null
            }
        } else {
            null
        }
        return if (fontQuery != null) EmojiFontConfig(context, fontQuery) else null
    }

    fun constraintsFrom(
        constraints: Long,
        softWrap: Boolean,
        overflow: Int,
        intrinsicWidth: Float
    ): Long {
        // The width is bounded only when text may wrap or the overflow mode needs a bounded width,
        // and only if the incoming constraints are bounded; otherwise it is unbounded.
        val maxWidth =
            if (softWrap || OverflowMode.matches(overflow, OverflowMode.BOUNDED_WIDTH)) {
                if (PackedConstraints.hasBoundedWidth(constraints)) {
                    PackedConstraints.maxWidth(constraints)
                } else {
                    Int.MAX_VALUE
                }
            } else {
                Int.MAX_VALUE
            }
        // With a range, the intrinsic width is rounded up and clamped, so with min 0 and max 200 a
        // width of 150.3 gives 151 and 250 gives 200; with equal min and max the width is fixed.
        val width =
            if (PackedConstraints.minWidth(constraints) != maxWidth) {
                Rounding.ceilToInt(intrinsicWidth).coerceIn(PackedConstraints.minWidth(constraints), maxWidth)
            } else {
                maxWidth
            }
        // Only the computed width and the incoming maximum height carry over; the other two
        // arguments are zero.
        return PackedConstraints.create(0, width, 0, PackedConstraints.maxHeight(constraints))
    }

    fun scaleSize(size: Long, scale: Long): Long {
        // Width is multiplied by scaleX and height by scaleY, so 100 by 50 with scale (2, 0.5)
        // gives 200 by 25.
        val width = SizeValues.width(size)
        val scaledWidth = ScaleValues.scaleX(scale) * width
        val height = SizeValues.height(size)
        return SizeFactory.pack(scaledWidth, ScaleValues.scaleY(scale) * height)
    }

    fun toJsonArray(iterable: Iterable<*>): JsonArrayNode {
        return JsonArrayNode(iterable.map { toJsonNode(it) })
    }

    fun toJsonNode(value: Any?): JsonNode {
        // Branches are tried in order. Arrays and lists are converted one element at a time, and a
        // value that is already a JsonNode passes through unchanged. Map keys become their
        // toString, so a null key becomes "null", and when two keys share a string the later entry
        // overwrites the earlier.
        return when (value) {
            is Number -> JsonNodes.number(value)
            is Boolean -> {
                val flag: Boolean? = value
                if (flag == null) JsonNullNode else JsonLiteralNode(flag, false)
            }
            is String -> JsonNodes.string(value)
            is Array<*> -> JsonArrayNode(value.map { toJsonNode(it) })
            is List<*> -> toJsonArray(value)
            is Map<*, *> -> JsonObjectNode(
                value.mapKeys { it.key.toString() }.mapValues { toJsonNode(it.value) }
            )
            is JsonNode -> value
            else -> {
                // Any other value goes through the contextual serializer registered for Any.
                val json = JsonConfig.json
                val module = json.module
                val kClass = Any::class
                // The serializer is looked up for Any with no type arguments; if none is
                // registered, the error helper is called instead of encoding.
                val serializer = module.findSerializer(kClass, emptyList())
                    ?: SerializerErrors.notRegistered(kClass)
                json.encodeToNode(SerializerAdapters.adapt(serializer), value)
            }
        }
    }
}
