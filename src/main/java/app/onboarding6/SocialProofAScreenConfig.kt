/*
 * Holds the two choices for a social-proof screen, a subtitle and an image. Each choice is an enum
 * whose entries pair a key with an Android resource id. SocialProofAScreenConfigSerializer picks
 * the enum serializers from the companion by index. Decoding finishes in the secondary
 * constructor, which rejects input that lacks either field. The file-level suppressions let this
 * file call the library's internal helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.onboarding6

import app.R
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.createSimpleEnumSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import options.KeyedOption

@Serializable(with = SocialProofAScreenConfigSerializer::class)
data class SocialProofAScreenConfig(val subtitle: Subtitle, val image: Image) : ScreenConfig {
    // Used by the serializer; fails unless both fields were decoded.
    constructor(
        seen1: Int,
        subtitle: Subtitle?,
        image: Image?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        subtitle.also {
            // Bit 1 marks subtitle and bit 2 marks image; e.g. seen1 = 2 gives 2 and 3 = 2, so the
            // call throws and names subtitle as missing.
            if (3 != (seen1 and 3)) {
                throwMissingFieldException(seen1, 3, SocialProofAScreenConfigSerializer.descriptor)
            }
        }!!,
        image!!
    )

    internal companion object {
        // Index 0 must stay the Subtitle serializer and index 1 the Image one, because the
        // serializer reads them by position; these serializers encode entries by constant name,
        // not by key.
        val serializers : Array<KSerializer<*>> = arrayOf(createSimpleEnumSerializer("com.bralerio.onboarding.domain.model.screen_config.SocialProofAScreenConfig.Subtitle",Subtitle.entries.toTypedArray()),createSimpleEnumSerializer("com.bralerio.onboarding.domain.model.screen_config.SocialProofAScreenConfig.Image",Image.entries.toTypedArray()))
    }
    enum class Subtitle(override val key:String,val stringRes:Int) : KeyedOption {
        CHOOSE_US("us", R.string.social_proof_a_subtitle_choose_us),
        CHOOSE_YOGA("yoga_go", R.string.social_proof_a_subtitle_choose_yoga),
        APP_1("1_app", R.string.social_proof_a_subtitle_app_1)
    }
    enum class Image(override val key:String,val imageRes:Int) : KeyedOption {
        DEFAULT("default", R.drawable.yoga_woman),
        MAN("man", R.drawable.yoga_man),
        MODELS("yoga_models", R.drawable.yoga_models),
        MODELS2("yoga_models_2", R.drawable.yoga_models_2)
    }
}
