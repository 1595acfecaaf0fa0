/*
 * Lays out the sign-up e-mail screen. The scaffold wraps the body and passes false for both its
 * padding flags. The body puts the shared sign-up content in a centered Box. When skipping is
 * allowed, it also adds a header whose only element is a trailing icon button. The continue
 * callback goes to the content, and the back callback goes to that icon.
 */
package app.consent

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.R
import app.ui.strings.UiText
import app.ui6.HeaderSection
import app.ui6.ScreenScaffold
import app.ui6.createIconAction

@Composable
fun SignUpEmailScaffold(onContinueClick: () -> Unit, canSkip: Boolean, onBackClick: () -> Unit) {
  ScreenScaffold(
    withSystemBarsPadding = false,
    applyBottomInset = false,
  ) {
    SignUpEmailBody(onContinueClick, canSkip, onBackClick)
  }
}

@Composable
fun SignUpEmailBody(onContinueClick: () -> Unit, canSkip: Boolean, onBackClick: () -> Unit) {
  // Box draws later children on top, so the header is layered over the content, which fills the
  // width.
  Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
    SignUpScreens.ScreenContent(onContinueClick, Modifier.fillMaxWidth())
    if (canSkip) {
      // The header has an empty title and no content. Its trailing white icon calls onBackClick,
      // so this back action exists only when canSkip is true.
      HeaderSection(
        UiText.EMPTY,
        content = {},
        trailingContent = createIconAction(painterResource(R.drawable.diagram), Color.White, onBackClick)
      )
    }
  }
}
