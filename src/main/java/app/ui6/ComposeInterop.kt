/*
 * Bridges app code to Compose and the JVM: it routes an onboarding destination to the composable
 * for its step, converts UTC date-time text to the device's local time, maps between Kotlin and
 * Java class references with boxing of primitives, and resolves a TextStyle into one with every
 * attribute set. The text-style resolver reads the platform locale list only when a style carries
 * none. It shares one cached conversion of that list across calls through a lock-guarded
 * singleton, so concurrent calls see the platform list and its converted form updated together.
 * The other functions keep no state and do not depend on each other.
 */
package app.ui6

import android.os.LocaleList
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList as TextLocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.sp
import app.util2.DateFormats
import app.onboarding.age.AgeScreen
import app.onboarding.body.BodyScreen
import app.onboarding.flow.OnboardingStep
import app.question.QuestionComposables
import app.onboarding13.UnitsScreen
import app.onboarding14.OnBoardingWeightScreen
import app.onboarding14.OnBoardingWeightWithBmiScreen
import app.payment.ui.PaymentComposables
import app.ui.products.ProductsScreen
import app.onboarding.screen2.BuilderContent
import app.onboarding.tags.ScreenContent
// JsonErrors.kt's top-level ScreenContent (the one whose parameter is named data), beside the other
// app.ui6.ScreenContent(ScreenData) ones and the tags one imported above
import app.onboarding15.ShowScreen
import app.onboarding10.BadHabitsScreen
import app.bmi.showBmiScreen
import app.model.planScreen
import ui.onboarding.OnBoardingScreen
import activity.ui.ProblemZonesBScreen
import app.onboarding.screen.GenderScreen
import com.bralerio.onboarding.ui.wellfunnel.wellfunnelScreen
import onboarding7.OnboardingScreenDestination
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.util.TimeZone
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass

/**
 * Renders the composable for the destination's screen type. Each OnboardingStep value maps to exactly
 * one renderer.
 */
@Composable
fun renderDestination(destination: OnboardingScreenDestination) {
    // Dispatch is on destination.data.screen alone; every branch hands the same data object to its
    // renderer, and only the two unlock steps further below also pass isInternalFlow.
    when (destination.data.screen) {
        OnboardingStep.WELLFUNNEL -> wellfunnelScreen(
            destination.data
        )
        OnboardingStep.YOGA_LEVEL -> Util4Screens.showScreen(
            destination.data
        )
        OnboardingStep.ACTUAL_BODY_TYPE -> BodyScreen(
            destination.data
        )
        OnboardingStep.TARGET_BODY_TYPE -> PlaceholderScreen(destination.data)
        // The three QUESTION_*_A steps share one renderer; only the data passed differs between
        // them.
        OnboardingStep.QUESTION_FITTER_A -> QuestionComposables.QuestionScreen(
            destination.data
        )
        OnboardingStep.QUESTION_RELAXED_A -> QuestionComposables.QuestionScreen(
            destination.data
        )
        OnboardingStep.QUESTION_SLEEP_A -> QuestionComposables.QuestionScreen(
            destination.data
        )
        OnboardingStep.PROBLEM_ZONES_B -> ProblemZonesBScreen(
            destination.data
        )
        OnboardingStep.FITNESS_LEVEL_A -> ComposeScreens4.ScreenDataView(
            destination.data
        )
        OnboardingStep.USER_FIELD_HEIGHT_B -> UnitsScreen(
            destination.data
        )
        OnboardingStep.USER_FIELD_WEIGHT_B -> OnBoardingWeightWithBmiScreen(
            destination.data
        )
        OnboardingStep.USER_FIELD_TARGET_WEIGHT_B -> OnBoardingWeightScreen(
            destination.data
        )
        OnboardingStep.USER_FIELD_AGE_B -> AgeScreen(
            destination.data
        )
        // One of two steps that also receive destination.isInternalFlow; the next branch is the
        // other.
        OnboardingStep.UNLOCK_V29_C -> PaymentComposables.PaymentScreen(
            destination.data,
            destination.isInternalFlow
        )
        OnboardingStep.UNLOCK_V30_C -> ProductsScreen(
            destination.data,
            destination.isInternalFlow
        )
        OnboardingStep.PROCESSING_A -> DataScreen(
            destination.data
        )
        OnboardingStep.CHART_B -> BuilderContent(
            destination.data
        )
        OnboardingStep.WELCOME -> ScreenEmptyIcon(
            destination.data
        )
        OnboardingStep.GENDER -> GenderScreen(
            destination.data
        )
        OnboardingStep.TAGS -> ScreenContent(
            destination.data
        )
        // The four FITNESS_QUESTION_*_A steps all route to the same composable, with only their
        // data differing.
        OnboardingStep.FITNESS_QUESTION_LIFESTYLE_A -> MathUtils.screenContent(
            destination.data
        )
        OnboardingStep.FITNESS_QUESTION_SQUATS_A -> MathUtils.screenContent(
            destination.data
        )
        OnboardingStep.FITNESS_QUESTION_BENDING_TO_KNEES_A -> MathUtils.screenContent(
            destination.data
        )
        OnboardingStep.FITNESS_QUESTION_WALK_DAILY_A -> MathUtils.screenContent(
            destination.data
        )
        OnboardingStep.ACCOUNT_EXIST_A -> ScreenWithData(
            destination.data
        )
        OnboardingStep.FEEDBACK -> showBmiScreen(
            destination.data
        )
        OnboardingStep.FACE_ZONES -> ComposeScreens3.ScreenContent(
            destination.data
        )
        OnboardingStep.YOGA_TYPES -> TitleScreen(
            destination.data
        )
        OnboardingStep.OCCASION -> OccasionScreenContent(
            data = destination.data
        )
        OnboardingStep.OCCASION_RESULT -> ScreenHeader(
            destination.data
        )
        OnboardingStep.SLEEP -> showScreenContent(
            destination.data
        )
        OnboardingStep.WATER -> ConstraintsBuilder.WaterScreen(
            destination.data
        )
        OnboardingStep.MEALS -> SettingsWidgets.ScreenContent(
            destination.data
        )
        OnboardingStep.HAPPY_WEIGHT -> OnBoardingScreen.showScreen(
            destination.data
        )
        OnboardingStep.MOTIVATION -> ResourceUtils.ScreenHeaderBar(
            destination.data
        )
        // These four steps have no renderer here: reaching any of them throws
        // IllegalStateException during composition, with the step named in the message, so callers
        // must not pass destinations for them.
        OnboardingStep.GUIDES_A,
        OnboardingStep.GUIDES_B,
        OnboardingStep.UNLOCK_INTERNAL,
        OnboardingStep.UNLOCK_PROMO -> throw IllegalStateException(
            "${destination.data.screen} does not supported inside onboarding"
        )
        OnboardingStep.FORTUNATELY -> ScopeUtils.showScreen(
            destination.data
        )
        OnboardingStep.STRUGGLE -> ScreenComposables4.ScreenContent(
            destination.data
        )
        OnboardingStep.FLEXIBILITY -> FlexibilityOptions.screenContent(
            destination.data
        )
        OnboardingStep.BAD_HABITS -> BadHabitsScreen(
            destination.data
        )
        OnboardingStep.SOCIAL_PROOF_A -> planScreen(
            destination.data
        )
        OnboardingStep.EXPLANATION -> ShowScreen(
            destination.data
        )
        OnboardingStep.SENSITIVE_ZONES -> SensitiveZonesScreenContent(
            destination.data
        )
        OnboardingStep.RECOMMENDATION -> RecommendationScreenContent(
            destination.data
        )
        OnboardingStep.POLICY_CONSENT -> PaywallScreens.ScreenContent(
            destination.data
        )
        OnboardingStep.BRANCH_TYPE -> ComposeScreens2.ScreenContent(
            destination.data
        )
        OnboardingStep.UNFORTUNATELY -> UnfortunatelyScreenContent(
            destination.data
        )
    }
}

/**
 * Parses the text with the shared formatter, using UTC as the zone when the text carries none,
 * then moves the same instant into the JVM default time zone and drops the zone. For example, with
 * a default zone of UTC+2, a parsed 10:00 UTC becomes 12:00 local. Malformed text throws
 * DateTimeParseException.
 */
fun parseUtcToLocal(dateTimeUtc: String): LocalDateTime = ZonedDateTime.parse(
    dateTimeUtc,
    DateFormats.dateTimeFormatter.withZone(TimeZone.getTimeZone("UTC").toZoneId())
)
    .withZoneSameInstant(TimeZone.getDefault().toZoneId())
    .toLocalDateTime()

// Java class behind a class reference
fun KClass<*>.toJavaClass(): Class<*> = (this as ClassBasedDeclarationContainer).jClass

// boxed Java class for a primitive class reference, the class itself otherwise
fun KClass<*>.toWrapperClass(): Class<*> {
    // Resolves through toJavaClass, so Int::class yields the primitive int class here, which the
    // branch below boxes.
    val clazz = toJavaClass()

    // Primitive classes are matched by their Java names; for example int becomes
    // java.lang.Integer, and void becomes java.lang.Void.
    return if (clazz.isPrimitive) {
        // works only for primitive types
        when (clazz.name) {
            "boolean" -> Boolean::class.javaObjectType
            "byte" -> Byte::class.javaObjectType
            "char" -> Char::class.javaObjectType
            "short" -> Short::class.javaObjectType
            "int" -> Int::class.javaObjectType
            "long" -> Long::class.javaObjectType
            "float" -> Float::class.javaObjectType
            "double" -> Double::class.javaObjectType
            "void" -> Void::class.java
            else -> clazz
        }
    } else {
        // Reference classes, including already boxed ones such as java.lang.Integer, are returned
        // unchanged.
        clazz
    }
}

/**
 * Works in the opposite direction to toJavaClass, obtaining the KClass for a Java class through
 * Kotlin's reflection factory.
 */
fun Class<*>.toKotlinClass(): KClass<*> = Reflection.getOrCreateKotlinClass(this)

// fills every unset attribute of the style with its default and resolves the text direction against the layout direction
fun TextStyle.merge(direction: LayoutDirection): TextStyle {
    // Span-level attributes are resolved first; each null or Unspecified value is replaced by a
    // fixed default, while any set value is kept as is.
    val spanStyle = this.toSpanStyle()
    val foreground = spanStyle.color
    // Black is only a fallback when neither a colour nor a brush is set; a style drawn with a
    // brush keeps Color.Unspecified here.
    val textForegroundStyle = if (foreground == Color.Unspecified && spanStyle.brush == null) Color.Black else foreground
    // An unset size becomes 14.sp, so a style with only a colour renders at 14.sp, while a set
    // size such as 20.sp passes through.
    val fontSize = if (spanStyle.fontSize.isUnspecified) 14.sp else spanStyle.fontSize
    val fontWeight = spanStyle.fontWeight ?: FontWeight.Normal
    // The font style is rebuilt from its raw value, with Normal's value used when none is set.
    val fontStyle = FontStyle(spanStyle.fontStyle?.value ?: FontStyle.Normal.value)
    val fontSynthesis = spanStyle.fontSynthesis ?: FontSynthesis.All
    val fontFamily = spanStyle.fontFamily ?: FontFamily.Default
    val fontFeatureSettings = spanStyle.fontFeatureSettings ?: ""
    val letterSpacing = if (spanStyle.letterSpacing.isUnspecified) 0.sp else spanStyle.letterSpacing
    // A missing shift becomes a multiplier of 0, meaning no vertical offset.
    val baselineShift = BaselineShift(spanStyle.baselineShift?.multiplier ?: 0.0f)
    val textGeometricTransform = spanStyle.textGeometricTransform ?: TextGeometricTransform()
    // without own locales the current platform locales are used, cached until they change
    val localeList: TextLocaleList = spanStyle.localeList ?: run {
        val delegate = PlatformLocaleCache
        val platformLocales = LocaleList.getDefault()
        // The lock makes reading and replacing the two cache fields one step, so one thread never
        // pairs a platform list with the conversion of a different list.
        synchronized(delegate.lock) {
            val cached = delegate.lastLocaleList
            // The check is by reference, not equality: a different LocaleList object holding the
            // same locales still forces a rebuild, while the same object reuses the cached
            // conversion.
            if (cached != null && platformLocales === delegate.lastPlatformLocaleList) {
                cached
            } else {
                val size = platformLocales.size()
                val locales = ArrayList<Locale>(size)
                for (index in 0 until size) {
                    // Each platform locale is carried over by its BCP 47 language tag, keeping the
                    // platform order, so en-US followed by de-DE stays in that order.
                    locales.add(Locale(platformLocales.get(index).toLanguageTag()))
                }
                val resolved = TextLocaleList(locales)
                // Both fields are written together so the next call's identity check compares
                // against the list this result came from.
                delegate.lastPlatformLocaleList = platformLocales
                delegate.lastLocaleList = resolved
                resolved
            }
        }
    }
    // 16L is the packed value of an unset colour
    val background = if (spanStyle.background == Color.Unspecified) Color.Transparent else spanStyle.background
    val textDecoration = spanStyle.textDecoration ?: TextDecoration.None
    val shadow = spanStyle.shadow ?: Shadow.None
    val drawStyle = spanStyle.drawStyle ?: Fill
    // The arguments are positional, so their order must match the parameter order of copy;
    // platformStyle is passed through unchanged.
    val resolvedSpanStyle = spanStyle.copy(
        textForegroundStyle,
        fontSize,
        fontWeight,
        fontStyle,
        fontSynthesis,
        fontFamily,
        fontFeatureSettings,
        letterSpacing,
        baselineShift,
        textGeometricTransform,
        localeList,
        background,
        textDecoration,
        shadow,
        spanStyle.platformStyle,
        drawStyle
    )

    // Paragraph attributes are resolved the same way, except that text direction also depends on
    // the direction argument.
    val paragraphStyle = this.toParagraphStyle()
    val textAlign = if (paragraphStyle.textAlign == TextAlign.Unspecified) TextAlign.Start else paragraphStyle.textAlign
    val textDirection = when {
        // Content direction keeps content detection but gains a fallback from the layout, so in an
        // Rtl layout it becomes ContentOrRtl.
        paragraphStyle.textDirection == TextDirection.Content -> when (direction) {
            LayoutDirection.Ltr -> TextDirection.ContentOrLtr
            LayoutDirection.Rtl -> TextDirection.ContentOrRtl
        }
        // An unset direction takes the layout direction outright, so an Rtl layout gives
        // TextDirection.Rtl; any other explicit direction is kept.
        paragraphStyle.textDirection == TextDirection.Unspecified -> when (direction) {
            LayoutDirection.Ltr -> TextDirection.Ltr
            LayoutDirection.Rtl -> TextDirection.Rtl
        }
        else -> paragraphStyle.textDirection
    }
    // Line height stays Unspecified in either case; unlike the other attributes, it is given no
    // concrete default.
    val lineHeight = if (paragraphStyle.lineHeight.isUnspecified) TextUnit.Unspecified else paragraphStyle.lineHeight
    val textIndent = paragraphStyle.textIndent ?: TextIndent.None
    val lineBreak = if (paragraphStyle.lineBreak == LineBreak.Unspecified) LineBreak.Simple else paragraphStyle.lineBreak
    val hyphens = if (paragraphStyle.hyphens == Hyphens.Unspecified) Hyphens.None else paragraphStyle.hyphens
    val textMotion = paragraphStyle.textMotion ?: TextMotion.Static
    // Again positional; platformStyle and lineHeightStyle are passed through without defaults.
    val resolvedParagraphStyle = ParagraphStyle(
        textAlign,
        textDirection,
        lineHeight,
        textIndent,
        paragraphStyle.platformStyle,
        paragraphStyle.lineHeightStyle,
        lineBreak,
        hyphens,
        textMotion
    )

    // Merging onto TextStyle.Default, span part first and paragraph part second, yields one
    // TextStyle whose attributes are those resolved above.
    return TextStyle.Default.merge(resolvedSpanStyle).merge(resolvedParagraphStyle)
}

// The platform locale list last read and the list resolved from it, shared by every merge call
private object PlatformLocaleCache {
    /**
     * Both fields start null, so the first merge without its own locales always builds the
     * conversion.
     */
    var lastPlatformLocaleList: LocaleList? = null
    var lastLocaleList: TextLocaleList? = null
    /**
     * Guards only the two fields above; every read and write of them in merge happens inside a
     * synchronized block on it.
     */
    val lock = Any()
}
