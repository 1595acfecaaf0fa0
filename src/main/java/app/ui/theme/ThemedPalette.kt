package app.ui.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import app.onboarding9.LocalOnBoardingColors
import app.onboarding9.LocalOnBoardingTypography
import app.onboarding9.OnBoardingColors
import app.onboarding9.OnBoardingTypography

/** The palette ThemedContent (app.ui.navigation) provides: the onboarding palette. */
typealias AppColors = OnBoardingColors

/** The type scale ThemedContent provides: the onboarding text styles. */
typealias AppTypography = OnBoardingTypography

val LocalAppColors: ProvidableCompositionLocal<OnBoardingColors> get() = LocalOnBoardingColors

val LocalAppTypography: ProvidableCompositionLocal<OnBoardingTypography> get() = LocalOnBoardingTypography
