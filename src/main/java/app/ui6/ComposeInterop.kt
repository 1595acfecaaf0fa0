package app.ui6

import android.os.LocaleList
import androidx.compose.runtime.Composable
import app.util2.DateFormats
import app.onboarding.age.AgeScreen
import app.onboarding.body.BodyScreenContent
import app.ui6.EnumEntriesFactory
import app.onboarding.model.Screen
import app.question.QuestionComposables
import app.onboarding13.UnitsScreen
import app.onboarding14.ScreenComposables
import app.onboarding14.WeightUnitComposables
import app.payment.ui.PaymentComposables
import app.ui.products.ProductsScreen
import app.onboarding.screen2.OnboardingScreens
import app.onboarding.tags.screenContent
import app.onboarding15.OnboardingScreen
import app.bmi.showBmiScreen
import app.model.planScreen
import ui.onboarding.OnBoardingScreen
import app.keyevent.ComposeHelpers
import com.bralerio.onboarding.ui.wellfunnel.wellfunnelScreen
import onboarding7.OnboardingScreenDestination
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.util.TimeZone

/**
 * Renders the composable for the destination's screen type. Each Screen value maps to exactly one
 * renderer.
 */
@Composable
fun renderDestination(destination: OnboardingScreenDestination) {
    when (destination.data.screen) {
        Screen.WELLFUNNEL -> wellfunnelScreen(
            destination.data
        )
        Screen.DISCOVERY -> Util4Screens.showScreen(
            destination.data
        )
        Screen.PRESS_HEART_MILESTONE -> BodyScreenContent.BodyScreen(
            destination.data
        )
        Screen.INPUT -> PlaceholderScreen(destination.data)
        // Three milestone screens share the question renderer.
        Screen.QUESTION_MILESTONE -> QuestionComposables.QuestionScreen(
            destination.data
        )
        Screen.PERSONAL_VIDEO_MILESTONE -> QuestionComposables.QuestionScreen(
            destination.data
        )
        Screen.TARGET_AREA_START_MILESTONE -> QuestionComposables.QuestionScreen(
            destination.data
        )
        Screen.AGREEMENT -> ComposeHelpers.showScreen(
            destination.data
        )
        Screen.VALUE_CAROUSEL -> ComposeScreens4.ScreenDataView(
            destination.data
        )
        Screen.UNIT_SYSTEM -> UnitsScreen(
            destination.data
        )
        Screen.WEIGHT_UNIT -> WeightUnitComposables.ScreenLayout(
            destination.data
        )
        Screen.WEIGHT_TARGET_AMOUNT -> ScreenComposables.ScreenLayout(
            destination.data
        )
        Screen.PRESS_HEART_ONBOARDING -> AgeScreen(
            destination.data
        )
        // Only the paywall and intro destinations receive isInternalFlow; every other screen gets
        // the data alone.
        Screen.PAYWALL -> PaymentComposables.PaymentScreen(
            destination.data,
            destination.isInternalFlow
        )
        Screen.INTRO -> ProductsScreen(
            destination.data,
            destination.isInternalFlow
        )
        Screen.EXPLANATION3 -> DataScreen(
            destination.data
        )
        Screen.PROMO_CODE -> OnboardingScreens.OnboardingScreen(
            destination.data
        )
        Screen.TEXT_INFO -> LayoutHelpers.ScreenEmptyIcon(
            destination.data
        )
        Screen.TEXT_HEADER -> ScreenComposables6.showScreen(
            destination.data
        )
        Screen.NEW_STAT -> screenContent(
            destination.data
        )
        // Four screen types share this renderer, so a change to it affects all of them.
        Screen.SPLITTED -> MathUtils.screenContent(
            destination.data
        )
        Screen.LEADS_WITHOUT_TEST -> MathUtils.screenContent(
            destination.data
        )
        Screen.LEADS_WITH_TEST -> MathUtils.screenContent(
            destination.data
        )
        Screen.EXPLANATION -> MathUtils.screenContent(
            destination.data
        )
        Screen.OPENING_THE_APP_DURING_ONBOARDING -> DialogComposables2.ScreenWithData(
            destination.data
        )
        Screen.BMI_SCREEN -> showBmiScreen(
            destination.data
        )
        Screen.PAYWALL_WITH_COMPSAVED -> ComposeScreens3.ScreenContent(
            destination.data
        )
        Screen.CAROUSEL_SIMPLE -> ComposeHelpers5.TitleScreen(
            destination.data
        )
        Screen.BRIDGE_SCREEN -> JsonErrors.ScreenContent(
            destination.data
        )
        Screen.SUBSCRIBE_REVIEW -> ScreenHeader(
            destination.data
        )
        Screen.SUBSCRIBE_RATING -> ScrollAnimUtils.showScreenContent(
            destination.data
        )
        Screen.SUBSCRIBE_REVIEW2 -> ConstraintsBuilder.screenContent(
            destination.data
        )
        Screen.SIMPLE_SUBSCRIPTION -> SettingsWidgets.ScreenContent(
            destination.data
        )
        Screen.GENERIC_SCREEN_3_3 -> OnBoardingScreen.showScreen(
            destination.data
        )
        Screen.PRE_ONBOARDING -> ResourceUtils.ScreenHeaderBar(
            destination.data
        )
        // These screens are not allowed inside onboarding, so reaching one of them throws while
        // composing instead of rendering anything.
        Screen.ACTIVITY_LEVEL,
        Screen.REJECTED_PAYWALL,
        Screen.DEPRECATED_APP_VERSION,
        Screen.DEPRECATED_OS -> throw IllegalStateException(
            "${destination.data.screen} does not supported inside onboarding"
        )
        Screen.DISTUTIL -> ScopeUtils.showScreen(
            destination.data
        )
        Screen.DISTPROFILE -> ScreenComposables4.ScreenContent(
            destination.data
        )
        Screen.PAINTING_SCREEN -> ExtendedColors.screenContent(
            destination.data
        )
        Screen.GENERIC_SCREEN_3_2 -> GenericScreenContent(
            destination.data
        )
        Screen.PLANNER_NEXT -> planScreen(
            destination.data
        )
        Screen.TEXT_WIDGET -> OnboardingScreen.ShowScreen(
            destination.data
        )
        Screen.PULSE_HINT -> EnumEntriesFactory.screenContent(
            destination.data
        )
        Screen.DISTPROMO -> ScreenComposables3.screenContent(
            destination.data
        )
        Screen.CANCEL_FLOW -> PaywallScreensKt.ScreenContent(
            destination.data
        )
        Screen.DISTCODE -> ComposeScreens2.ScreenContent(
            destination.data
        )
        Screen.GENERIC_SCREEN_3_1 -> GenericScreenView(
            destination.data
        )
    }
}

/**
 * Text without its own zone is read as UTC, then moved to the device's default zone at call time.
 * For example, 10:00 UTC becomes 12:00 in a zone at UTC+2. Malformed text throws
 * DateTimeParseException.
 */
fun parseUtcToLocal(dateTimeUtc: String): LocalDateTime = ZonedDateTime.parse(
    dateTimeUtc,
    DateFormats.dateTimeFormatter.withZone(TimeZone.getTimeZone("UTC").toZoneId())
)
    .withZoneSameInstant(TimeZone.getDefault().toZoneId())
    .toLocalDateTime()

// Java class behind a class reference
fun Fj.b_2.toJavaClass(): Class<*> = (this as zj.h_2).a()

// boxed Java class for a primitive class reference, the class itself otherwise
fun Fj.b_2.toWrapperClass(): Class<*> {
    val clazz = toJavaClass()

    // Only primitive classes are mapped; "void" maps to Void, and an unmatched primitive name is
    // returned unchanged.
    return if (clazz.isPrimitive) {
        // works only for primitive types
        when (clazz.name) {
            "boolean" -> java.lang.Boolean::class.java
            "byte" -> java.lang.Byte::class.java
            "char" -> java.lang.Character::class.java
            "short" -> java.lang.Short::class.java
            "int" -> java.lang.Integer::class.java
            "long" -> java.lang.Long::class.java
            "float" -> java.lang.Float::class.java
            "double" -> java.lang.Double::class.java
            "void" -> java.lang.Void::class.java
            else -> clazz
        }
    } else {
        // Non-primitive classes are already reference types, so they are returned as they are.
        clazz
    }
}

fun Class<*>.toKotlinClass(): zj.i_2 = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(this)

// fills every unset attribute of the style with its default and resolves the text direction against the layout direction
fun S0.l0_2.merge(direction: f1.r_2): S0.l0_2 {
    val spanStyle = this.a
    val foreground = spanStyle.a
    val textForegroundStyle = if (foreground == d1.z_2.a) S0.Z_2.d.invoke() as d1.B_2 else foreground
    val fontSize = if (TextUnits.isUnspecified(spanStyle.b)) S0.a0_2.a else spanStyle.b
    val fontWeight = spanStyle.c ?: X0.N_2.B
    // A missing font style or synthesis is rebuilt from a fallback value, so the resolved style
    // never holds null for these.
    val fontStyle = X0.F_2(spanStyle.d?.a ?: 0)
    val fontSynthesis = X0.H_2(spanStyle.e?.a ?: X0.H_2.c)
    val fontFamily = spanStyle.f ?: X0.s_2.e
    val fontFeatureSettings = spanStyle.g ?: ""
    val letterSpacing = if (TextUnits.isUnspecified(spanStyle.h)) S0.a0_2.b else spanStyle.h
    // A missing baseline shift becomes a shift of 0.0f.
    val baselineShift = d1.b_2(spanStyle.i?.a ?: 0.0f)
    val textGeometricTransform = spanStyle.j ?: d1.C_2.d
    // without own locales the current platform locales are used, cached until they change
    val localeList: Z0.c_2 = spanStyle.k ?: run {
        val delegate = Z0.d_2.a
        val platformLocales = LocaleList.getDefault()
        // Reading and replacing the pair of cached fields happens under one lock, so no thread can
        // see a new platform list paired with an old resolved list.
        synchronized(delegate.c) {
            val cached = delegate.b
            // The cache is reused only while the platform returns the very same LocaleList
            // instance (identity, not equality), so a new but equal list still rebuilds the
            // wrapped list.
            if (cached != null && platformLocales === delegate.a) {
                cached
            } else {
                val size = platformLocales.size()
                val locales = ArrayList<Z0.b_2>(size)
                for (index in 0 until size) {
                    locales.add(Z0.b_2(platformLocales.get(index)))
                }
                val resolved = Z0.c_2(locales)
                // Both fields are written together, inside the lock, before the resolved list is
                // returned.
                delegate.a = platformLocales
                delegate.b = resolved
                resolved
            }
        }
    }
    // 16L is the packed value of an unset colour
    val background = if (spanStyle.l == 16L) S0.a0_2.c else spanStyle.l
    val textDecoration = spanStyle.m ?: d1.w_2.c
    val shadow = spanStyle.n ?: r0.s0_2.e
    val drawStyle = spanStyle.p ?: t0.i_2.a
    val resolvedSpanStyle = S0.Y_2(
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
        spanStyle.o,
        drawStyle
    )

    val paragraphStyle = this.b
    val textAlign = if (paragraphStyle.a == d1.v_2.i) d1.v_2.g else paragraphStyle.a
    // Only two direction values depend on the layout direction and are turned into fixed Ltr or
    // Rtl values here; any other value passes through unchanged.
    val textDirection = when {
        paragraphStyle.b == d1.y_2.e -> when (direction) {
            f1.r_2.Ltr -> d1.y_2.f
            f1.r_2.Rtl -> d1.y_2.g
        }
        paragraphStyle.b == d1.y_2.h -> when (direction) {
            f1.r_2.Ltr -> d1.y_2.c
            f1.r_2.Rtl -> d1.y_2.d
        }
        else -> paragraphStyle.b
    }
    val lineHeight = if (TextUnits.isUnspecified(paragraphStyle.c)) S0.v_2.a else paragraphStyle.c
    val textIndent = paragraphStyle.d ?: d1.D_2.d
    // A line break value of zero is treated as unset and replaced by the default.
    val lineBreak = if (paragraphStyle.g == 0) d1.n_2.c else paragraphStyle.g
    val hyphens = if (paragraphStyle.h == d1.f_2.e) d1.f_2.c else paragraphStyle.h
    val textMotion = paragraphStyle.i ?: d1.E_2.d
    // The fifth and sixth paragraph attributes are passed through as they are, with no default
    // applied.
    val resolvedParagraphStyle = S0.u_2(
        textAlign,
        textDirection,
        lineHeight,
        textIndent,
        paragraphStyle.e,
        paragraphStyle.f,
        lineBreak,
        hyphens,
        textMotion
    )

    // The third component is carried over unchanged; only the span and paragraph parts are
    // resolved.
    return S0.l0_2(resolvedSpanStyle, resolvedParagraphStyle, this.c)
}
