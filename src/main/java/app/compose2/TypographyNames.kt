package app.compose2

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

// material3 Typography's styles under the compiled names that WeightedTextRow reads: the letters
// follow the order of its styles (displayLarge a, displayMedium b, displaySmall c, headlineLarge d, …).
internal val Typography.d: TextStyle get() = headlineLarge
internal val Typography.e: TextStyle get() = headlineMedium
