package app.legal3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.R
import com.google.accompanist.web.WebViewNavigator

/**
 * The legal popup's page: the [header] row over the [content]; while the policy page loads
 * ([isContinueEnabled] false) a progress indicator shows over it.
 */
@Composable
fun ContentPanel(
    modifier: Modifier,
    isContinueEnabled: Boolean,
    header: @Composable () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    Box(modifier = modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            header()
            content()
        }
        if (!isContinueEnabled) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}

/** Back through the web view's own history; shown only while it can go back. */
@Composable
fun WebViewBackButton(navigator: WebViewNavigator) {
    if (navigator.canGoBack) {
        IconButton(onClick = { navigator.navigateBack() }) {
            Icon(painter = painterResource(R.drawable.ic_arrow_back), contentDescription = null)
        }
    }
}
