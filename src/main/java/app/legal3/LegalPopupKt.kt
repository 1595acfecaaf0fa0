/*
 * Builds the legal consent screen. LegalPopupScreen reads the config and accepted flag from
 * LegalPopupViewModel, turns the config's url into a page address with a language parameter, and
 * renders PolicyConsentForm only once that address is non-empty. PolicyConsentForm hosts the
 * WebView and shows the PopupContent footer only after the page finishes loading, or when there is
 * no config. PopupContent adds a checkbox with agreement text for consent types other than
 * NOTIFICATION, and ties the accept chip to that checkbox. Accepting goes through the view model,
 * whose event pops this screen, while the back key steps through WebView history before finishing
 * the activity.
 */
package app.legal3

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import java.util.Locale
import app.R
import app.button.OutlinedChip
import app.legal.ConsentType.NOTIFICATION
import app.legal.ConsentType.PRIVACY_POLICY
import app.legal.ConsentType.TERMS_OF_USE
import app.legal.LegalPoliciesConfig
import app.navigation.compose.LocalNavController
import app.theme.ExtendedColors
import app.theme.LocalExtendedColors
import app.ui.strings.UiText
import app.ui.text.Text
import app.ui6.LocaleHelper
import app.ui6.appendLanguageParam
import com.google.accompanist.web.LoadingState
import com.google.accompanist.web.WebView
import com.google.accompanist.web.WebViewNavigator
import com.google.accompanist.web.WebViewState
import com.google.accompanist.web.rememberWebViewNavigator
import com.google.accompanist.web.rememberWebViewState

@Composable
fun PopupContent(
	agreed: Boolean,
	onCheckboxClick: () -> Unit,
	showContent: Boolean,
	agreementText: String,
	onContinueClick: () -> Unit,
	modifier: Modifier,
) {
	// Stops with an error, rather than drawing with some other palette, when the theme provides no
	// ExtendedColors.
	val extendedColors = LocalExtendedColors.current as? ExtendedColors
		?: error("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")

	Column(modifier = modifier.fillMaxWidth().background(extendedColors.background)) {
		if (showContent) {
			Row(
				modifier = Modifier.padding(
					start = 16.dp, top = 12.dp,
					end = 16.dp,
				),
				verticalAlignment = Alignment.CenterVertically,
			) {
				AcceptCheckbox(agreed = agreed, onCheckboxClick = onCheckboxClick)

				Text(
					text = agreementText,
					modifier = Modifier.padding(start = 12.dp).fillMaxWidth(),
					style = MaterialTheme.typography.body2,
					linkStyle = SpanStyle(
						color = extendedColors.textBlack,
						textDecoration = TextDecoration.Underline,
					),
				)
			}
		}

		// When no checkbox is shown (NOTIFICATION or no consent type), the chip is always enabled.
		// Otherwise it is enabled only while agreed is true.
		OutlinedChip(
			text = UiText.text(stringResource(R.string.common__accept)),
			onClick = onContinueClick,
			modifier = Modifier.fillMaxWidth().padding(20.dp),
			enabled = !showContent || agreed,
		)
	}
}

@Composable
fun AcceptCheckbox(
	agreed: Boolean,
	onCheckboxClick: () -> Unit,
	modifier: Modifier = Modifier,
) {
	val no = R.drawable.ic_checkbox_no
	val yes = R.drawable.ic_checkbox_yes
	// Holds no state of its own: the icon follows the caller's agreed value, and a click only
	// reports to onCheckboxClick.
	val icon = if (agreed) yes else no

	Image(
		painter = painterResource(icon),
		contentDescription = null,
		modifier = modifier.size(28.dp)
			.clip(CircleShape)
			.clickable(onClick = onCheckboxClick),
	)
}

@Composable
fun PolicyConsentForm(
	webViewState: WebViewState,
	webViewNavigator: WebViewNavigator,
	agreed: Boolean,
	onCheckboxClick: () -> Unit,
	onContinueClick: () -> Unit,
	agreementText: String,
	config: LegalPoliciesConfig?,
	modifier: Modifier,
) {
	// Recomputed whenever the loading state changes. It is true once the page reports Finished, or
	// whenever config is null.
	val isContinueEnabled = remember(webViewState.loadingState) {
		webViewState.loadingState is LoadingState.Finished ||
			config == null
	}
	// For example, TERMS_OF_USE or PRIVACY_POLICY gives true, while NOTIFICATION or a missing
	// config gives false.
	val showContent = remember(config) {
		val consentType = config?.consentType
		consentType != null && consentType != NOTIFICATION
	}

	ContentPanel(
		modifier = modifier,
		isContinueEnabled = isContinueEnabled,
		header = { WebViewBackButton(navigator = webViewNavigator) },
	) {
		WebView(
			state = webViewState,
			navigator = webViewNavigator,
		)
		// The footer, and with it the accept chip, is not composed at all until isContinueEnabled
		// is true.
		if (isContinueEnabled) {
			PopupContent(
				agreed = agreed,
				onCheckboxClick = onCheckboxClick,
				showContent = showContent,
				agreementText = agreementText,
				onContinueClick = onContinueClick,
				modifier = Modifier,
			)
		}
	}
}

@Composable
fun LegalPopupScreen() {
	val context = LocalContext.current
	val analyticsTracker = rememberAnalyticsTracker()
	val viewModel = hiltViewModel<LegalPopupViewModel>()
	val config: LegalPoliciesConfig? by viewModel.config.collectAsState()
	val accepted by viewModel.accepted.collectAsState()

	val appLocale = LocaleHelper.getAppLocale(context)
	// isO3Language gives a three-letter code, for example "eng" or "deu".
	var language = appLocale.isO3Language
	// "und" means the app locale carries no language
	if (language == "und") {
		// Falls back to the first locale the platform reports as available.
		language = Locale.getAvailableLocales().first().isO3Language
	}

	// Stays empty while config or its url is null. For example, a url of "<base>" with language
	// "deu" becomes "<base>?language=deu". This uses the app locale, while agreementText below
	// uses Locale.getDefault().
	val url = remember(config) {
		if (config?.url != null) "${config?.url}?language=$language" else ""
	}

	val webViewState = rememberWebViewState(url)
	val webViewNavigator = rememberWebViewNavigator()

	// Runs again for each new config value but logs only when it is non-null. This records one
	// load event per loaded config.
	LaunchedEffect(config) {
		if (config != null) {
			analyticsTracker.trackEvent(event = "legal_popup__screen__load", params = mapOf("version" to "DEFAULT", "updated_at" to config?.updatedAt, "consent_type" to config?.consentType?.key, "highlight_url" to config?.url))
		}
	}

	val navController = LocalNavController.current
	// Keyed on Unit, so collection starts once and lasts as long as the screen stays composed.
	// Every event from the view model, sent after acceptance is stored, pops this screen off the
	// back stack.
	LaunchedEffect(Unit) {
		viewModel.eventFlow.collect {
			navController.popBackStack()
		}
	}

	// The back key first walks back through pages opened inside the WebView. Only on the first
	// page does it finish the host, and only when the context is an Activity.
	BackHandler {
		if (webViewNavigator.canGoBack) {
			webViewNavigator.navigateBack()
		} else {
			(context as? Activity)?.finish()
		}
	}

	// TERMS_OF_USE and PRIVACY_POLICY each get one link tagged with the default locale's ISO3
	// code. Any other type, including a null config, gets both links passed through
	// appendLanguageParam.
	val agreementText = remember(config) {
		if (config?.consentType == TERMS_OF_USE) {
			// Falls back to English when the default locale has no ISO3 code
			val languageCode = runCatching { Locale.getDefault().isO3Language }.getOrDefault("eng")
			val termsOfUseUrl = "https://legal.fitness-app.example/page/terms-of-use?language=$languageCode"
			context.getString(
				R.string.popup__terms_text,
				termsOfUseUrl,
			)
		} else if (config?.consentType == PRIVACY_POLICY) {
			val languageCode = runCatching { Locale.getDefault().isO3Language }.getOrDefault("eng")
			val privacyPolicyUrl = "https://legal.fitness-app.example/page/privacy-policy?language=$languageCode"
			context.getString(
				R.string.popup__policy_text,
				privacyPolicyUrl,
			)
		} else {
			val termsOfUseUrl = "https://legal.fitness-app.example/page/terms-of-use"
			val privacyPolicyUrl = "https://legal.fitness-app.example/page/privacy-policy"
			context.getString(
				R.string.popup__policy_text_2,
				termsOfUseUrl.appendLanguageParam(),
				privacyPolicyUrl.appendLanguageParam(),
			)
		}
	}

	// Nothing is drawn until a config with a url has arrived.
	if (url.isNotEmpty()) {
		PolicyConsentForm(
			webViewState = webViewState,
			webViewNavigator = webViewNavigator,
			agreed = accepted,
			onCheckboxClick = viewModel::userClickedAcceptedCheckbox,
			onContinueClick = viewModel::userAcceptPolicies,
			agreementText = agreementText,
			config = config,
			modifier = Modifier,
		)
	}
}
