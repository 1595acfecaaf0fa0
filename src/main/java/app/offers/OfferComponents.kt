/*
 * Builds the offer card from nested Compose layouts, all fed by one GuidesOffer. showOfferHeader
 * wraps showOfferContent in a rounded accent card and adds a caption 40dp below it.
 * showOfferContent stacks a badge row, a names panel from showOfferSelector and a products panel
 * from showOfferInfo. Colors and text styles are read from the BadgeTheme and OnBoardingTypography
 * locals, and each text comes from a string resource that takes offer values as format arguments.
 */
package app.offers

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.onboarding9.BadgeTheme
import app.offer.GuidesOffer
import app.offer.guide.OfferGuideNames
import app.onboarding6.GuidesAConfig
import app.onboarding9.OnBoardingTypography
import app.ui.AutoResizeText
import app.ui.annotatedStringResource
import app.ui.toSubtitleStyle
import app.ui.toTitleStyle

@Composable
internal fun showOfferHeader(offer: GuidesOffer, modification: GuidesAConfig.Modification, modifier: Modifier) {
  Column(
    modifier,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // The accent fill goes on the content column, whose panels are inset 1dp at the sides and
    // bottom, so the accent shows as a thin rim around them and behind the badge row.
    showOfferContent(
      offer,
      modification,
      Modifier
        .background(BadgeTheme.colors.current.accentPrimary, RoundedCornerShape(12.dp))
        .fillMaxWidth(),
    )
    Text(
      stringResource(2131886806),
      Modifier.padding(top = 40.dp),
      BadgeTheme.colors.current.textMainBlack,
      style = OnBoardingTypography.current.caption1,
    )
  }
}

@Composable
internal fun showOfferSelector(offer: GuidesOffer, modification: GuidesAConfig.Modification, modifier: Modifier) {

  // guideNames returns a pair, which is destructured into the title and subtitle computed from the
  // modification and the offer.
  val (title, subtitle) = OfferGuideNames.guideNames(modification, offer)
  ConstraintLayout(modifier) {
    val (titleRef, subtitleRef) = createRefs()
    Text(title, Modifier.constrainAs(titleRef, OfferTitleConstraint))
    // Because it is tied to titleRef, the subtitle sits 12dp under the title and is centered on
    // the title's width, not the parent's.
    Text(subtitle, Modifier.constrainAs(subtitleRef, OfferAnchorConstraint(titleRef)))
  }
}

@Composable
internal fun showOfferContent(
  offer: GuidesOffer, modification: GuidesAConfig.Modification, modifier: Modifier) {
  Column(
    modifier,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    showOfferBadge(offer.badgeCount, Modifier.padding(horizontal = 16.dp, vertical = 4.dp))
    val backgroundColor = BadgeTheme.colors.current.backgroundMain
    // Padding comes before background, so the fill is drawn inside the 1dp inset and the outer
    // background stays visible at the edges.
    showOfferSelector(
      offer,
      modification,
      Modifier
        .padding(horizontal = 1.dp)
        .background(backgroundColor, RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
        .fillMaxWidth(),
    )

    // A missing extra product yields an empty string, so that format argument is blank instead of
    // null.
    val extraTitle = offer.extraProduct?.title ?: ""
    // A height of 116dp minus the row's 24dp top and bottom padding leaves 68dp for the row
    // content.
    showOfferInfo(
      offer.targetProduct.title,
      extraTitle,
      offer.compareProduct.title,
      offer.discountPercent,
      Modifier
        .padding(horizontal = 1.dp)
        .padding(bottom = 1.dp)
        .height(116.dp)
        .background(
          BadgeTheme.colors.current.backgroundSecondary,
          RoundedCornerShape(bottomStart = 12.dp, bottomEnd = 12.dp),
        )
        .fillMaxWidth(),
    )
  }
}

/**
 * orderUuid receives the extra product title from showOfferContent and fills the first string
 * resource together with title; description and discountValuePercent fill the second.
 */
@Composable
internal fun showOfferInfo(
  title: String,
  orderUuid: String,
  description: String,
  discountValuePercent: Int,
  modifier: Modifier,
) {
  Column(modifier) {
    Row(
      Modifier
        .padding(horizontal = 12.dp, vertical = 24.dp)
        .fillMaxWidth(),
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // The weights 0.15, 0.7 and 0.15 sum to 1, so with 300dp left inside the 12dp side padding,
      // each image gets 45dp and the text column gets 210dp.
      Image(painterResource(2131231425), null, Modifier.weight(0.15f))
      Column(
        Modifier.weight(0.7f),
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        Text(
          annotatedStringResource(2131886804, orderUuid, title),
          color = BadgeTheme.colors.current.textMainBlack,
          textAlign = TextAlign.Center,
          overflow = TextOverflow.Ellipsis,
          maxLines = 2,
          style = OnBoardingTypography.current.body1.toTitleStyle(),
        )
        AutoResizeText(
          annotatedStringResource(2131886802, description, discountValuePercent),
          Modifier.padding(top = 4.dp),
          BadgeTheme.colors.current.textMainBlack,
          textAlign = TextAlign.Center,
          maxLines = 1,
          style = OnBoardingTypography.current.caption1.toSubtitleStyle(),
          minFontSize = 6.sp,
        )
      }
      Image(painterResource(2131231426), null, Modifier.weight(0.15f))
    }
  }
}


/**
 * Renders the badge as a leading icon and a label whose resource takes count as its only format
 * argument.
 */
@Composable
internal fun showOfferBadge(count: Int, modifier: Modifier) {
  Row(
    modifier,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Image(painterResource(2131231245), null)
    Text(
      stringResource(2131886805, count),
      Modifier.padding(start = 4.dp),
      BadgeTheme.colors.current.textGrayDark,
      style = OnBoardingTypography.current.caption1,
    )
  }
}
