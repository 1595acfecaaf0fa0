package app.codec

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * CurrencyFormatter — formats monetary values with:
 *   1. the symbol from [currencySymbols] when the currency code is listed there,
 *      otherwise the JDK's symbol, and
 *   2. optionally a fixed text size on the symbol and the cents, applied only when a
 *      size is provided.
 *
 * Return type is [SpannableString].
 *
 * Notes
 *  • At most 2 fraction digits are shown.
 *  • The same [textSizePx] is applied to the symbol and the cents.
 *  • When [textSizePx] is null no spans are added.
 */
object CurrencyFormatter {

    /**
     * Formats a value in the default locale and optionally sizes the symbol and cents parts.
     *
     * @param value The monetary value to format.
     * @param currencyCode The currency code (e.g., "USD").
     * @param textSizePx The text size (in dp) for the symbol and cents parts. If null, no spans are added.
     * @return The formatted text, with size spans on the symbol and cents when a size is given.
     */
    fun formatCurrency(
        value: Double,
        currencyCode: String,
        textSizePx: Int? = null
    ): SpannableString {
        // Two separate span objects are needed because one span instance can be attached to a
        // spannable only once.
        val symbolSize = textSizePx?.let { AbsoluteSizeSpan(it, true) }
        val numberSize = textSizePx?.let { AbsoluteSizeSpan(it, true) }

        // Throws IllegalArgumentException for a code that is not a known currency code.
        val javaCurrency = Currency.getInstance(currencyCode)
        // Listed codes use the map's symbol, even where several codes share one, such as "kr".
        val symbolOverride: String = currencySymbols[currencyCode] ?: javaCurrency.symbol
        val nf = NumberFormat.getCurrencyInstance(Locale.getDefault())
        nf.currency = javaCurrency

        // Values are rounded to at most two decimals, e.g. 9.999 in USD shows as 10.00.
        nf.maximumFractionDigits = 2

        // The symbols object is a copy, so it must be set back for the override to take effect.
        if (nf is DecimalFormat) {
            val dfs: DecimalFormatSymbols = nf.decimalFormatSymbols
            dfs.currencySymbol = symbolOverride
            nf.decimalFormatSymbols = dfs
        }

        val fullString = nf.format(value)
        // Double spaces collapse to one and the ends are trimmed, so span indexes refer to this
        // text, not fullString.
        val spannable = SpannableString(fullString.replace("  ", " ").trim())

        // Style the symbol part
        val symbolStart = spannable.indexOf(symbolOverride)
        // symbolStart is -1 when the symbol is absent; symbolEnd is then unused because of the
        // check below.
        val symbolEnd = symbolStart + symbolOverride.length

        if (symbolSize != null && symbolStart >= 0) {
            spannable.setSpan(
                symbolSize,
                symbolStart,
                symbolEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Locate cents part
        val cleanValue = nf.parse(fullString)?.let {
            if (it is Double && it.isFinite()) BigDecimal(it.toString()).toPlainString() else it.toString()
        }

        // Parsing gives a plain number string, e.g. "1234.56" with cents "56"; a whole amount
        // parses without a separator and yields "00".
        if (cleanValue != null) {
            val parts = cleanValue.split('.', ',')
            val cents = if (parts.size > 1) {
                parts[1].substring(0, minOf(2, parts[1].length))
            } else {
                "00"
            }

            if (numberSize != null) {
                // The last match is used because the same digits can also appear in the whole
                // part.
                val centsStart = spannable.lastIndexOf(cents)
                // The span starts one character early so it covers the decimal separator too; a
                // missing match gives -2 and no span.
                val centsDecimalPoint = centsStart - 1
                if (centsDecimalPoint >= 0) {
                    // Capped so the span never runs past the end of the text.
                    val centsEnd = minOf(centsStart + 2, spannable.length)
                    spannable.setSpan(
                        numberSize,
                        centsDecimalPoint,
                        centsEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

        return spannable
    }

    /**
     * Symbols used instead of the JDK's for these currency codes.
     */
    val currencySymbols = mapOf(
        "USD" to "$", "EUR" to "€", "JPY" to "¥", "GBP" to "£", "AUD" to "A$",
        "CAD" to "C$", "CHF" to "Fr.", "CNY" to "元", "HKD" to "H$", "NZD" to "N$",
        "SEK" to "kr", "KRW" to "₩", "SGD" to "S$", "NOK" to "kr", "MXN" to "M$",
        "INR" to "₹", "RUB" to "₽", "ZAR" to "R", "TRY" to "₺", "BRL" to "R$",
        "TWD" to "N$", "DKK" to "kr", "PLN" to "zł", "THB" to "฿", "IDR" to "Rp",
        "HUF" to "Ft", "CZK" to "Kč", "ILS" to "₪", "CLP" to "C$", "PHP" to "₱",
        "AED" to "د.إ", "COP" to "C$", "SAR" to "﷼", "MYR" to "RM", "RON" to "L",
        "UAH" to "₴"
    )

}
