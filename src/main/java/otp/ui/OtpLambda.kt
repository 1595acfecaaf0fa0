/*
 * Passes length, otp, enabled and modifier unchanged to OtpDigitBox, adding no state or layout.
 */
package otp.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui6.OtpDigitBox

@Composable
fun OtpLambda(length:Int,otp:String,enabled:Boolean,modifier: Modifier){
    OtpDigitBox(length,otp, enabled,modifier)
}
