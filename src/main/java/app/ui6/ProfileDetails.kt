package app.ui6

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.onboarding9.LocalOnBoardingColors
import app.onboarding9.LocalOnBoardingTypography
import app.theme.labelStyle
import app.util2.CommonUtils
import app.util2.DateFormats
import onboarding4.OnBoardingUser

/**
 * The stored temp user's onboarding answers as labelled rows (the debug temp-user screen). Moved out
 * of ProfileContent, whose explicit composer calls these were, as plain composables.
 */
object ProfileDetails {

    @Composable
    fun showProfileDetails(user: OnBoardingUser?, modifier: Modifier? = null) {
        val companion = Modifier
        Box(companion) {
            if (user != null) {
                // The same 8 feeds both the padding and the corner size, so changing it changes both.
                val cardInset = 8f
                val cardModifier = companion.systemBarsPadding().fillMaxWidth()
                    .padding(cardInset.dp)
                    .padding(top = 16f.dp)
                    .background(LocalOnBoardingColors.current.backgroundMain, RoundedCornerShape(cardInset.dp))
                Column(cardModifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    // The rows are rebuilt only when user changes.
                    val items = remember(user) {
                        listOf(
                            Pair("gender", user.gender?.gender?.key),
                            Pair(
                                "birthday",
                                user.birthday?.let { birthday -> DateFormats.format(birthday, "d-MMM-yyyy") }),
                            Pair(
                                "height",
                                user.height?.let { height -> CommonUtils.round(2, height).toString() }),
                            Pair(
                                "weight",
                                user.weight?.let { weight -> CommonUtils.round(2, weight).toString() }),
                            Pair(
                                "targetWeight",
                                user.targetWeight?.let { targetWeight ->
                                    CommonUtils.round(
                                        2, targetWeight
                                    ).toString()
                                }),
                            Pair("units", user.units.key),
                            Pair("fitness level", user.fitnessLevel?.key),
                            Pair("target body type", user.targetBodyType?.key)
                        )
                    }

                    // Null values show as "unknown". The list always has eight rows, so a user with no
                    // optional fields still lists every label.
                    items.forEachIndexed { itemIndex, pair2 ->
                        showLabeledValue(pair2.first, pair2.second ?: "unknown")
                        // Divider between rows, not after the last one
                        if (itemIndex != items.lastIndex) {
                            HorizontalDivider()
                        }
                    }
                }
            } else {
                // A null user gets only the centred "Local user storage is empty" message instead of
                // the card.
                Box(companion.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(
                        "Local user storage is empty",
                        textAlign = TextAlign.Center,
                        style = LocalOnBoardingTypography.current.body1
                    )
                }
            }
        }
    }

    @Composable
    fun showLabeledValue(s: String, s1: String, modifier: Modifier? = null) {
        val companion = Modifier
        Row(
            companion.fillMaxWidth().padding(horizontal = 16f.dp, vertical = 8f.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(s, style = labelStyle(LocalOnBoardingTypography.current.body2))
            Text(
                s1,
                companion.padding(start = 12f.dp),
                textAlign = TextAlign.End,
                style = LocalOnBoardingTypography.current.body2
            )
        }
    }
}
