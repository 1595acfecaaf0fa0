/*
 * Renders one guide entry as a tappable row with an icon, a title of up to three lines and a
 * trailing block whose content follows the item's state. The trailing block writes its measured
 * width into the shared endBockWidth state and reads that same value back as its minimum width.
 * Rows sharing that state therefore line their end blocks up to the widest one measured. The three
 * helpers below draw the end-block variants: a plain icon, a progress ring over a pending icon,
 * and a coloured price label.
 */
package app.guide

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import app.ui6.pxToDp
import app.ui6.withScale
import app.ui6.withShape

@Composable
fun drawListItem(
    item: GuideItem,
    onItemClick: (GuideItem) -> Unit,
    endBockWidth: MutableState<Int>,
    modifier: Modifier = Modifier,
    paddingStart:Float = 0f,
    paddingEnd:Float = 1f,
    textStyle: TextStyle = MaterialTheme.typography.body1.withCondensed()
) {
    // Each click hands the same item back to the caller; the end padding keeps the trailing block
    // off the row edge.
    Row(modifier.height(96.dp).withShape(RoundedCornerShape(10.dp))
        .clickable { onItemClick(item) }.padding(end = 12.dp),
        verticalAlignment = Alignment.CenterVertically) {
        // paddingEnd is passed to withScale rather than to padding, so its default of 1f reaches
        // withScale unchanged.
        Image(rememberIconPainter(item.guid.icon), contentDescription = null, modifier = Modifier
            .fillMaxHeight().width(70.dp).withScale(paddingEnd))
        // weight(1f) gives the title all width left after the icon and the end block, so long
        // titles wrap and then ellipsize.
        Text(item.guid.title,  Modifier.padding(start = paddingStart.dp, end = 16.dp).weight(1f),
            maxLines = 3, overflow = TextOverflow.Ellipsis,
            style = textStyle
        )
        // Since the box never lays out narrower than the stored width, that value only grows:
        // content 80px wide with a stored 60 stores 80, and a later 40px block then lays out at
        // 80px.
        Box(modifier = Modifier.padding(start = 4.dp).widthIn(min = endBockWidth.value.pxToDp)
            .onSizeChanged{endBockWidth.value = it.width}, contentAlignment = Alignment.Center) {
            when (val state = item.state) {
                GuideState.Loading -> {
                    drawIcon(R.drawable.ic_clock)
                }

                is GuideStateProgress -> {
                    drawLoadingIcon(state)
                }

                is GuideStateNotBought -> {
                    drawLabel(state)
                }

                GuideState.Ready -> {
                    drawIcon(R.drawable.ic_chevron_right)
                }

                is GuideStateError -> {
                    drawIcon(R.drawable.ic_error)
                }
            }
        }
    }
}

@Composable
fun drawIcon(@DrawableRes iconRes: Int, modifier: Modifier = Modifier) {
    Image(painterResource(iconRes), contentDescription = null, modifier = modifier)
}

@Composable
fun drawLoadingIcon(state: GuideStateProgress, modifier: Modifier = Modifier) {
    Box(modifier) {
        Image(painterResource(R.drawable.ic_pending), contentDescription = null)
        // The ring is stacked over the pending icon in the same Box and fills in as state.progress
        // rises.
        CircularProgressIndicator(
            progress = state.progress,
            color = getAppColors().textMain, strokeWidth = 2.dp, modifier = modifier.size(24.dp))
    }
}

@Composable
fun drawLabel(state: GuideStateNotBought, modifier: Modifier = Modifier) {
    Text(state.productInfo.title,
        modifier.background(getAppColors().accentPrimary, RoundedCornerShape(8.dp))
            .padding(horizontal = 8.dp, vertical = 8.dp), style = MaterialTheme.typography.body2.withCondensed(),
        color = getAppColors().buttonTextPrimary)
}
