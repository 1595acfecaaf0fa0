/*
 * Turns one onboarding screen description from the API into the app's ScreenData, or into null
 * when its step identifier matches no OnboardingStep. The embedded screen config is parsed with
 * Gson first. The matched step then picks a branch that reads only the fields it needs and turns
 * each string key into an enum entry, with a fixed fallback when the key is absent or unmatched.
 * Steps without their own branch get a LegacyScreenConfig built from the generic fields, or
 * EmptyScreenConfig when no config was sent. The only state is the injected Gson instance, which
 * no call changes.
 */
package activity.mapper

import app.onboarding.flow.OnboardingStep
import app.screenconfig.ScreenConfigApiModel
import app.zenleto.model.ScreenDataApiModel
import app.util3.Transformer
import app.onboarding6.ActualBodyTypeScreenConfig
import app.onboarding6.ArtStyle
import app.onboarding6.BadHabitsScreenConfig
import app.onboarding6.BodyTypeScreenConfig
import app.onboarding6.ChartBScreenConfig
import app.onboarding6.EmptyScreenConfig
import app.onboarding6.ExplanationScreenConfig
import app.onboarding6.FortunatelyConfig
import app.onboarding6.GuidesAConfig
import app.onboarding6.HappyWeightConfig
import app.onboarding6.MotivationConfig
import app.onboarding6.OccasionModification
import app.onboarding6.PaymentModification
import app.onboarding6.PaymentNavBarStyle
import app.onboarding6.Fat
import app.onboarding6.ProblemZonesBScreenConfig
import app.onboarding6.LegacyScreenConfig
import app.onboarding6.ProductTitle
import app.onboarding6.TitleModification
import app.onboarding6.SensitiveZonesScreenConfig
import app.onboarding6.SkipPositionLeft
import app.onboarding6.SkipPositionOther
import app.onboarding6.SkipPositionRight
import app.onboarding6.SocialProofAScreenConfig
import app.onboarding6.StruggleConfig
import app.onboarding6.TagsScreenConfig
import app.onboarding6.TargetBodyTypeScreenConfig
import app.onboarding6.UnfortunatelyScreenConfig
import app.onboarding6.UserFieldBConfig
import app.onboarding6.WellfunnelScreenConfig
import onboarding4.ScreenData
import com.google.gson.Gson
import app.R

/**
 * Implements the shared Transformer contract, where a null result marks a screen this mapper
 * cannot represent; the injected Gson decides how the config JSON is read.
 */
class QuizAnswerMapper(private val gson: Gson) : Transformer<ScreenDataApiModel, ScreenData> {

    /**
     * The config is parsed before the step lookup, so the parse runs even for a screen that is
     * then dropped for an unknown identifier.
     */
    override fun transform(from: ScreenDataApiModel): ScreenData? {

        val screenConfig = from.screenConfig

        // A missing config stays null rather than being parsed, and every branch below treats that
        // like a config whose fields are all absent. A config that Gson cannot parse makes it
        // throw, nothing here catches that, and the exception leaves transform.
        val screenApiModel = if (screenConfig == null) {
            null
        } else {
            gson.fromJson(
                screenConfig,
                ScreenConfigApiModel::class.java,
            )
        }

        val config = screenApiModel

        // Steps with an unknown identifier are skipped
        val onboardingStep = OnboardingStep.entries.firstOrNull { it.id == from.identifier }
            ?: return null

        // Version, payment flag, skippable flag and products are copied from the API model
        // unchanged; only screen and screenConfig are derived.
        return ScreenData(
            screen = onboardingStep,
            version = from.version,
            isPayment = from.isPayment,
            isSkippable = from.isSkippable,
            products = from.products,
            screenConfig = when (onboardingStep) {
                // values()[0] makes the first declared Modification the fallback, so reordering
                // that enum changes the result for missing or unknown keys.
                OnboardingStep.PROBLEM_ZONES_B -> {
                    // A null config or null field becomes an empty string and goes through the
                    // same key search as any other value; whatever matches no key gets the
                    // fallback.
                    val mod = config?.modification ?: ""
                    ProblemZonesBScreenConfig(
                        modification = ProblemZonesBScreenConfig.Modification.values().find { it.key == mod } ?: ProblemZonesBScreenConfig.Modification.values()[0]
                    )
                }
                // Same lookup pattern, with BUTTON_CONTINUE named explicitly as the fallback.
                OnboardingStep.CHART_B -> {
                    val mod = config?.modification ?: ""
                    ChartBScreenConfig(
                        modification = ChartBScreenConfig.Modification.values().find { it.key == mod } ?: ChartBScreenConfig.Modification.BUTTON_CONTINUE
                    )
                }
                OnboardingStep.HAPPY_WEIGHT -> {
                    // The title is read from its own titleHappyWeight field, not from the shared
                    // modification field.
                    val title = config?.titleHappyWeight ?: ""
                    HappyWeightConfig(
                        title = HappyWeightConfig.Title.values().find { it.key == title } ?: HappyWeightConfig.Title.HAPPY_WEIGHT
                    )
                }
                OnboardingStep.MOTIVATION -> {
                    // The option comes from optionsMotivation; an absent or unknown value gives
                    // DEFAULT.
                    val motivation = config?.optionsMotivation ?: ""
                    MotivationConfig(
                        options = MotivationConfig.MotivationOption.values().find { it.key == motivation } ?: MotivationConfig.MotivationOption.DEFAULT
                    )
                }
                OnboardingStep.GUIDES_A -> {
                    val modification = config?.modification ?: ""
                    GuidesAConfig(
                        modification = GuidesAConfig.Modification.values().find { it.key == modification } ?: GuidesAConfig.Modification.FAT_BURN_NUTRITION
                    )
                }
                OnboardingStep.FORTUNATELY -> {
                    // Each known string sets both title position and image type: above_image_lotus
                    // gives ABOVE_IMAGE with LOTUS, and a null config or any other string gives
                    // UNDER_IMAGE with CIRCLE.
                    val payload = when (config?.modification) {
                        "above_image_circle" -> FortunatelyConfig.TitlePosition.ABOVE_IMAGE to FortunatelyConfig.ImageType.CIRCLE
                        "above_image_lotus" -> FortunatelyConfig.TitlePosition.ABOVE_IMAGE to FortunatelyConfig.ImageType.LOTUS
                        "under_image_lotus" -> FortunatelyConfig.TitlePosition.UNDER_IMAGE to FortunatelyConfig.ImageType.LOTUS
                        else -> FortunatelyConfig.TitlePosition.UNDER_IMAGE to FortunatelyConfig.ImageType.CIRCLE
                    }

                    // The constructor takes the image first, the reverse of the pair's order.
                    FortunatelyConfig(payload.second, payload.first)
                }
                OnboardingStep.UNFORTUNATELY -> {
                    // The modification picks the title string resource and whether all options are
                    // shown: out_of_shape_10_options gives the out-of-shape list with true,
                    // out_of_shape_7_options the same list with false, and anything else,
                    // including no config, the weight-gain list with false.
                    val payload = when (config?.modification) {
                        "out_of_shape_7_options" -> R.string.out_of_shape_options_short_list to false
                        "out_of_shape_10_options" -> R.string.out_of_shape_options_short_list to true
                        "weight_gain_10_options" -> R.string.weight_gain_options_short_list to true
                        else -> R.string.weight_gain_options_short_list to false
                    }

                    // Only the exact value with_checkbox turns the checkbox on; a missing config
                    // or any other value leaves it off.
                    val withCheckbox = config?.options == "with_checkbox"

                    UnfortunatelyScreenConfig(
                        titleRes = payload.first,
                        allOptions = payload.second,
                        withCheckbox = withCheckbox,
                    )
                }
                // These four steps share one config type and one lookup, with the first declared
                // Modification as fallback.
                OnboardingStep.USER_FIELD_AGE_B,
                OnboardingStep.USER_FIELD_HEIGHT_B,
                OnboardingStep.USER_FIELD_WEIGHT_B,
                OnboardingStep.USER_FIELD_TARGET_WEIGHT_B -> {
                    val modification = config?.modification ?: ""
                    UserFieldBConfig(
                        modification = UserFieldBConfig.Modification.values().find { it.key == modification } ?: UserFieldBConfig.Modification.values()[0]
                    )
                }
                // An absent or unmatched key falls back to TAGS_16.
                OnboardingStep.TAGS -> {
                    val modification = config?.modification ?: ""

                    TagsScreenConfig(
                        modification = TagsScreenConfig.Modification.values().find { it.key == modification } ?: TagsScreenConfig.Modification.TAGS_16
                    )
                }
                OnboardingStep.STRUGGLE -> {
                    // Emoji stay on unless the field is exactly off, so a missing config or field
                    // also enables them, the reverse of the checkbox default used elsewhere.
                    val withEmoji = config?.emoji != "off"

                    StruggleConfig(
                        emojiEnabled = withEmoji,
                    )
                }
                // Clothes come from the button field and the option count from options. Both use
                // the shared BodyTypeScreenConfig enums, so a key added there affects this step
                // and TARGET_BODY_TYPE alike.
                OnboardingStep.ACTUAL_BODY_TYPE -> {
                    val button = config?.button ?: ""
                    val clothes = BodyTypeScreenConfig.Clothes.values().find { it.key == button } ?: BodyTypeScreenConfig.Clothes.BLACK
                    val options = config?.options ?: ""
                    val numbers = BodyTypeScreenConfig.Options.values().find { it.key == options } ?: BodyTypeScreenConfig.Options.THREE
                    val title = config?.titleModification ?: ""
                    // Only the actual body type screen reads a title, taken from titleModification
                    // with DEFAULT as fallback.
                    val actualBody = ActualBodyTypeScreenConfig.Title.values().find { it.key == title } ?: ActualBodyTypeScreenConfig.Title.DEFAULT

                    ActualBodyTypeScreenConfig(
                        clothes = clothes,
                        options = numbers,
                        title = actualBody,
                    )
                }
                // Same clothes and options lookups as ACTUAL_BODY_TYPE, with the same fallbacks,
                // but no title.
                OnboardingStep.TARGET_BODY_TYPE -> {
                    val button = config?.button ?: ""
                    val clothes = BodyTypeScreenConfig.Clothes.values().find { it.key == button } ?: BodyTypeScreenConfig.Clothes.BLACK
                    val options = config?.options ?: ""
                    val numbers = BodyTypeScreenConfig.Options.values().find { it.key == options } ?: BodyTypeScreenConfig.Options.THREE

                    TargetBodyTypeScreenConfig(
                        clothes = clothes,
                        options = numbers,
                    )
                }
                // The title comes from titleModification and the column layout from layout, with
                // TITLE_1 and COLUMNS_1 as fallbacks.
                OnboardingStep.BAD_HABITS -> {
                    val badHabitTitle = config?.titleModification ?: ""
                    val title = BadHabitsScreenConfig.Title.values().find { it.key == badHabitTitle } ?: BadHabitsScreenConfig.Title.TITLE_1
                    val column = config?.layout ?: ""
                    val layout = BadHabitsScreenConfig.Layout.values().find { it.key == column } ?: BadHabitsScreenConfig.Layout.COLUMNS_1
                    // Same checkbox rule as UNFORTUNATELY: only the exact with_checkbox value
                    // enables it.
                    val withCheckbox = config?.options == "with_checkbox"

                    BadHabitsScreenConfig(
                        title = title,
                        layout = layout,
                        withCheckbox = withCheckbox,
                    )
                }
                // The subtitle is read from modification and the image from layout; the
                // constructor takes them by position, subtitle first.
                OnboardingStep.SOCIAL_PROOF_A -> {
                    val title = config?.modification ?: ""
                    val title2 = SocialProofAScreenConfig.Subtitle.values().find { it.key == title } ?: SocialProofAScreenConfig.Subtitle.CHOOSE_US
                    val layout = config?.layout ?: ""
                    val imageId = SocialProofAScreenConfig.Image.values().find { it.key == layout } ?: SocialProofAScreenConfig.Image.DEFAULT

                    SocialProofAScreenConfig(
                        title2,
                        imageId
                    )
                }
                // Four independent lookups, each with its own fallback, and the text block is read
                // from the generic modification field. A config carrying only a matching title key
                // gives that title with the DEFAULT button and an OFF subtitle and text block.
                OnboardingStep.EXPLANATION -> {
                    val button = config?.button ?: ""
                    val buttonValue = ExplanationScreenConfig.Button.values().find { it.key == button } ?: ExplanationScreenConfig.Button.DEFAULT
                    val subtitle = config?.subtitle ?: ""
                    val subtitleValue = ExplanationScreenConfig.Subtitle.values().find { it.key == subtitle } ?: ExplanationScreenConfig.Subtitle.OFF
                    val title = config?.titleModification ?: ""
                    val titleValue = ExplanationScreenConfig.Title.values().find { it.key == title } ?: ExplanationScreenConfig.Title.DESIGN
                    val modification = config?.modification ?: ""
                    val modificationValue = ExplanationScreenConfig.TextBlock.values().find { it.key == modification } ?: ExplanationScreenConfig.TextBlock.OFF

                    ExplanationScreenConfig(
                        button = buttonValue,
                        subtitle = subtitleValue,
                        title = titleValue,
                        textBlock = modificationValue,
                    )
                }
                OnboardingStep.SENSITIVE_ZONES -> {
                    val modification = config?.modification ?: ""
                    // An absent or unmatched model key falls back to GENERAL.
                    val modificationValue = SensitiveZonesScreenConfig.Model.values().find { it.key == modification } ?: SensitiveZonesScreenConfig.Model.GENERAL
                    SensitiveZonesScreenConfig(
                        model = modificationValue,
                    )
                }
                OnboardingStep.WELLFUNNEL -> {
                    // The URL is passed on without any check; a missing config or field gives an
                    // empty string.
                    val url = config?.wellfunnelUrl ?: ""
                    WellfunnelScreenConfig(
                        url = url
                    )
                }
                else -> {
                    // Covers every step without a dedicated branch. No config gives
                    // EmptyScreenConfig, otherwise a LegacyScreenConfig.
                    config?.let { model ->

                        val skipPosition = model.skipPosition?.let { key ->
                            when (key) {
                                // Left and right map to shared singleton objects. Any other key is
                                // kept as sent inside SkipPositionOther, and a missing key leaves
                                // skipPosition null.
                                SkipPositionLeft.key -> {
                                    SkipPositionLeft
                                }
                                SkipPositionRight.key -> {
                                    SkipPositionRight
                                }
                                else -> {
                                    SkipPositionOther(key)
                                }
                            }
                        }

                        // The style key falls back to the modification key when missing or unknown
                        val style = model.iconsModification?.let { key ->
                            ArtStyle.values().find { it.key == key }
                        } ?: model.modification?.let { key ->
                            ArtStyle.values().find { it.key == key }
                        }

                        // The selection color key is passed on as sent.
                        val extendedColor = model.selectionColor

                        // Unlike the dedicated branches, these lookups have no fallback: a missing
                        // or unmatched key gives null for the title modification, product title
                        // and fat.
                        val titleModification = model.titleModification?.let { key ->
                            TitleModification.values().find { it.key == key }
                        }

                        val productTitle = model.productTitle?.let { key ->
                            ProductTitle.values().find { it.key == key }
                        }

                        val fat = model.fat?.let { key ->
                            Fat.values().find { it.key == key }
                        }

                        // The nav bar style is the only lookup here with a default. DEFAULT
                        // applies when paymentModification, navBar or style is missing or
                        // unmatched, so every legacy screen gets a PaymentModification.
                        val navBarStyle = model.paymentModification?.navBar?.style?.let { style ->
                            PaymentNavBarStyle.values().find {
                                it.key == style
                            }
                        } ?: PaymentNavBarStyle.DEFAULT

                        val paymentModification = PaymentModification(navBarStyle)

                        // The occasion title is read from the nested titleOccasion field, and
                        // OccasionModification is built below only when this lookup matched.
                        val modification = model.occasionModification?.titleOccasion?.let { key ->
                            OccasionModification.Title.values().find {
                                it.key == key
                            }
                        }

                        // The arguments are positional, so their order must match the
                        // LegacyScreenConfig constructor.
                        val productsState = LegacyScreenConfig(
                            model.showTargetWeight,
                            skipPosition,
                            model.videoLink,
                            model.videoLinkMale,
                            extendedColor,
                            titleModification,
                            style,
                            productTitle,
                            paymentModification,
                            fat,
                            modification?.let { OccasionModification(it) },
                            model.modification?.let { key -> onboarding6.FocusType.values().find { it.key == key } },
                        )

                        // The modification key feeds two separate lookups in this branch, the art
                        // style fallback and the focus type, so one key can match both, either or
                        // neither. A null config skips this whole block and gives
                        // EmptyScreenConfig.INSTANCE.
                        productsState
                    } ?: EmptyScreenConfig.INSTANCE
                }
            }
        )
    }
}
