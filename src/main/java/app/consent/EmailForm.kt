/*
 * Renders the sign-up email step as a box holding a scrollable column (header, email field, policy
 * sentence) with a full-width button pinned over its bottom edge. The caller owns the email text
 * and hint visibility, and every edit, clear, Done action and button press goes back out through
 * the callbacks, so neither composable keeps email state of its own. Each time the soft keyboard
 * shows or hides, the top padding above the header and field is recomputed and animated.
 * EmailInputSection drives EmailInputField through a focus requester it creates and remembers.
 */
package app.consent

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.button.OutlinedChip
import app.theme.LocalExtendedColors
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.ui.res.stringResource
import app.R
import app.ui.strings.UiText
import app.ui.strings.localizedText
import app.theme.ExtendedColors
import app.theme.LocalDimens
import app.effects.TextStyles
import app.ui.dpToPx
import app.ui.pxToDp

/**
 * The opt-in is required because WindowInsets.isImeVisible is an experimental layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun EmailInputSection(
    email: String,
    onEmailChange: (String) -> Unit,
    onAddClick: () -> Unit,
    onPolicyClick: () -> Unit,
    modifier: Modifier = Modifier,
    inFlight: Boolean,
    emailHelpVisible: Boolean
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = LocalDimens.current.horizontalPadding)
    ) {
        val keyboardController = LocalSoftwareKeyboardController.current
        val scrollState = rememberScrollState()
        // Padding is kept in state as pixels and turned back into dp for animation: 24dp when
        // nothing overflows, 8dp when space is tight.
        val expandedTopPaddingPx = dpToPx(24.dp)
        val smallSpacing = 8.dp
        val collapsedTopPaddingPx = dpToPx(smallSpacing)
        var topPaddingPx by remember { mutableStateOf(expandedTopPaddingPx) }
        // Animates toward the new value whenever topPaddingPx changes, so the switch slides rather
        // than jumps.
        val topPadding by animateDpAsState(pxToDp(topPaddingPx))
        val imeVisible = WindowInsets.isImeVisible
        // Re-evaluated whenever the soft keyboard is shown or hidden.
        LaunchedEffect(imeVisible) {
            // Example: the keyboard opens and the column no longer fits, so canScrollForward is
            // true and the padding becomes 8dp. The keyboard closes and everything fits again, so
            // it returns to 24dp. The check runs only on keyboard changes, not on scroll.
            topPaddingPx = if (scrollState.canScrollForward) collapsedTopPaddingPx else expandedTopPaddingPx
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState)
                .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 16.dp)
        ) {
            Text(
                text = UiText.localizedText(R.string.sign_up_screen_main_header),
                modifier = Modifier.padding(top = topPadding),
                maxLines = 2,
                style = TextStyles.withFontStyleBold(MaterialTheme.typography.h1)
            )
            val focusRequester = remember { FocusRequester() }

            EmailInputField(
                email = email,
                onEmailChange = onEmailChange,
                onFinished = {
                    keyboardController?.hide()
                    onAddClick()
                },
                modifier = Modifier.padding(top = topPadding),
                focusRequester = focusRequester,
                shouldShowEmailHint = emailHelpVisible
            )
            // Keyed on a constant, so focus is requested only once, when the section first enters
            // composition, and not on recomposition.
            LaunchedEffect(true) {
                focusRequester.requestFocus()
            }

            // Takes the leftover height, pushing the policy sentence toward the bottom of the
            // column.
            Spacer(modifier = Modifier.weight(1f))

            // The link part of the policy sentence is underlined.
            val policyText = buildAnnotatedString {
                val link = stringResource(R.string.sign_up_screen_main_terms_and_conditions_link)
                val text = UiText.formatted(R.string.sign_up_screen_main_terms_and_conditions, link).asString()
                append(text)
                // The underline lands on the link only if the link string appears inside the
                // formatted sentence.
                val start = text.indexOf(link)
                addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, start + link.length)
            }
            // Composition throws here unless the theme provides ExtendedColors; EmailInputField
            // makes the same check.
            val extendedColors = LocalExtendedColors.current as? ExtendedColors
                ?: throw IllegalStateException(
                    "No instance of ${ExtendedColors::class.simpleName} provided." +
                            " Check your ExtendedMaterialTheme declaration"
                )
            Text(
                text = policyText,
                modifier = Modifier
                    .padding(bottom = smallSpacing)
                    .clickable(onClick = onPolicyClick),
                color = extendedColors.textSecondary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.caption
            )
        }

        // A child of the box rather than the scrolling column, so it stays at the bottom centre
        // while the column scrolls underneath.
        OutlinedChip(
            text = UiText.resource(R.string.sign_up_screen_main_cta),
            onClick = {
                keyboardController?.hide()
                onAddClick()
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
                .align(Alignment.BottomCenter),
            enabled = inFlight
        )
    }
}

/**
 * Stateless field that shows the given email and reports each change through onEmailChange. The
 * Done key runs onFinished, and focus is driven by the caller's requester.
 */
@Composable
fun EmailInputField(
    email: String,
    onEmailChange: (String) -> Unit,
    onFinished: KeyboardActionScope.() -> Unit,
    modifier: Modifier,
    focusRequester: FocusRequester,
    shouldShowEmailHint: Boolean
) {
    val extendedColors = LocalExtendedColors.current as? ExtendedColors
        ?: throw IllegalStateException(
            "No instance of ${ExtendedColors::class.simpleName} provided." +
                    " Check your ExtendedMaterialTheme declaration"
        )
    Column(
        modifier = modifier
            .background(extendedColors.inputBackground, RoundedCornerShape(10))
            .padding(bottom = if (shouldShowEmailHint) 8.dp else 0.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextField(
                value = email,
                onValueChange = onEmailChange,
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .weight(1f),
                label = { Text(text = UiText.localizedText(R.string.sign_up_screen_main_email_hint)) },
                keyboardOptions = KeyboardOptions(
                    autoCorrect = false,
                    keyboardType = KeyboardType.Email
                ),
                keyboardActions = KeyboardActions(onDone = onFinished),
                singleLine = true,
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                )
            )
            // The clear icon appears only when there is text to clear.
            if (email.isNotEmpty()) {
                Icon(
                    painter = painterResource(id = R.drawable.group_12896),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable { onEmailChange("") }
                        .padding(end = 16.dp)
                        .size(20.dp),
                    tint = extendedColors.textSecondary
                )
            }
        }
        if (shouldShowEmailHint) {
            // The hint is drawn in the theme's error colour whenever the caller asks for it.
            Text(
                text = UiText.localizedText(R.string.sign_up_screen_main_consent_info),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = MaterialTheme.colors.error,
                style = MaterialTheme.typography.caption
            )
        }
    }
}
