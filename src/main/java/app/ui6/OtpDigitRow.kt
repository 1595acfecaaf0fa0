package app.ui6

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/** The boxes of the four-digit temporary password, one per digit, 8 dp apart. */
@Composable
fun OtpDigitRow(otp: String, focused: Boolean) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        repeat(4) { index -> OtpDigitBox(index, otp, focused) }
    }
}
