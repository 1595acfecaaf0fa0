package otp.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import app.ui6.OtpTextField

/**
 * The code entry of the temporary-password screen: the four digit boxes of [OtpTextField], whose
 * cursor shows while the field has focus. [isError] is the state's error flag; the digit boxes
 * have no error look of their own.
 */
@Composable
fun OtpInputField(
    otp: String,
    enabled: Boolean,
    isError: Boolean,
    onOtpChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    var focused by remember { mutableStateOf(false) }
    OtpTextField(
        otp = otp,
        enabled = enabled,
        focused = focused,
        onOtpChange = onOtpChange,
        modifier = modifier.onFocusChanged { focused = it.isFocused },
    )
}
