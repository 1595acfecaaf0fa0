/*
 * Compose screens for the billing flow. BillingRoute wraps PromoScreenContent in ThemedContent and
 * hands it the view model, the source, the navigation controller and a remembered blurred flag.
 * ResultsScreen takes a PaymentScreenState and shows it in PaywallScreen. The first item goes into
 * ItemCard as the header, and the title and subtitle form the body. When the state holds exactly
 * two items, a confetti layer is drawn over the whole paywall.
 */
@file:JvmName("BillingScreensKt")

package app.billing.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import app.billing.purchase.PaymentScreenState
import app.purchase.PurchaseItem
import app.billing4.PaymentViewModel
import app.R
import app.ui.theme.medium
import app.onboarding9.LocalOnBoardingTypography
import app.onboarding.paywall.PaywallScreen
import app.navigation.compose.LocalNavController
import app.ui.navigation.ThemedContent
import promo.PromoScreenContent
import nl.dionsegijn.konfetti.compose.KonfettiView
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Shape
import java.util.concurrent.TimeUnit

/**
 * Centered column of a gift icon, the subscription product title, a fixed caption and a rays
 * image, stacked from top to bottom.
 */
@Composable
internal fun ItemCard(item: PurchaseItem.SubscriptionItem, modifier: Modifier = Modifier) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With a null content description, accessibility services treat the icon as decoration and
        // skip it.
        Image(painter = painterResource(R.drawable.baseline_card_giftcard_24), contentDescription = null)
        Text(
            text = item.product.title,
            textAlign = TextAlign.Center,
            style = LocalOnBoardingTypography.current.h2,
        )
        // The caption does not depend on the item, so every subscription card shows the same text
        // under its title.
        Text(
            text = stringResource(2131887527),
            modifier = Modifier.padding(top = 4.dp),
            textAlign = TextAlign.Center,
            style = LocalOnBoardingTypography.current.body1.medium(),
        )
        Image(
            painter = painterResource(R.drawable.rays),
            contentDescription = null,
            modifier = Modifier.padding(top = 4.dp),
        )
    }
}

/**
 * Shows the billing content inside [ThemedContent].
 *
 * @param billingViewModel The view model managing payment logic.
 * @param source The source screen.
 */
@Composable
internal fun BillingRoute(billingViewModel: PaymentViewModel, source: String) {
    // The controller is read from the composition local here and passed down, so
    // PromoScreenContent does its navigation through the caller's controller.
    val navController = LocalNavController.current
    // Remembered so the blurred flag survives recomposition while PromoScreenContent reads and
    // changes it.
    val blurred = remember { mutableStateOf(false) }
    ThemedContent {
        PromoScreenContent(source, blurred, billingViewModel, navController)
    }
}

/**
 * Paywall with the item card as header; when two items are offered,
 * confetti is drawn over the screen.
 */
@Composable
internal fun ResultsScreen(
    state: PaymentScreenState,
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
) {
    // Box draws its children in order, so the KonfettiView added later is painted on top of the
    // paywall. The caller's modifier sizes only this outer box.
    Box(modifier = modifier) {
        PaywallScreen(
            state = state,
            modifier = Modifier.fillMaxSize(),
            header = @Composable {
                // Only the first item is shown, so items must not be empty or this throws
                // IndexOutOfBoundsException.
                ItemCard(state.items[0])
            },
            content = @Composable {
                Column {
                    Text(title)
                    Text(subtitle)
                }
            },
        )
        // The count must be exactly two. One item or three items produce no confetti at all.
        if (state.items.size == 2) {
            val context = LocalContext.current
            // The colors are remembered without keys, so they are resolved once for as long as
            // this branch stays composed, even if the context changes.
            val colors = remember {
                listOf(
                    ContextCompat.getColor(context, 2131100577),
                    ContextCompat.getColor(context, 2131100578),
                    ContextCompat.getColor(context, 2131100579),
                    ContextCompat.getColor(context, 2131100580),
                    ContextCompat.getColor(context, 2131100581),
                    ContextCompat.getColor(context, 2131100582),
                    ContextCompat.getColor(context, 2131100583),
                )
            }
            // listOfNotNull drops any drawable that cannot be resolved, so fewer than seven shapes
            // may be used. If all of them fail, the list is empty.
            val shapes = remember {
                listOfNotNull(
                    ContextCompat.getDrawable(context, 2131231263),
                    ContextCompat.getDrawable(context, 2131231264),
                    ContextCompat.getDrawable(context, 2131231265),
                    ContextCompat.getDrawable(context, 2131231266),
                    ContextCompat.getDrawable(context, 2131231267),
                    ContextCompat.getDrawable(context, 2131231268),
                    ContextCompat.getDrawable(context, 2131231269),
                ).map { drawable -> Shape.DrawableShape(drawable) }
            }
            // Both parties are remembered, so recomposition does not restart the confetti. They
            // keep the color and shape lists captured the first time.
            val parties = remember {
                listOf(
                    // Short burst from the middle of the screen
                    Party(
                        spread = 360,
                        speed = 1.0f,
                        maxSpeed = 15.0f,
                        colors = colors,
                        shapes = shapes,
                        position = Position.Relative(0.5, 0.4),
                        emitter = Emitter(200L, TimeUnit.MILLISECONDS).max(200),
                    ),
                    // Endless fall along the top edge
                    Party(
                        angle = 90,
                        spread = 360,
                        speed = 1.0f,
                        maxSpeed = 5.0f,
                        colors = colors,
                        shapes = shapes,
                        position = Position.Relative(0.0, 0.0).between(Position.Relative(1.0, 0.0)),
                        emitter = Emitter(Long.MAX_VALUE, TimeUnit.SECONDS).perSecond(150),
                    ),
                )
            }
            // The view fills the box and runs both parties at once. The first is a 200 ms burst of
            // 200 particles from the middle, about one per millisecond. The second emits 150 per
            // second across the full top edge with an open-ended duration.
            KonfettiView(modifier = Modifier.fillMaxSize(), parties = parties)
        }
    }
}
