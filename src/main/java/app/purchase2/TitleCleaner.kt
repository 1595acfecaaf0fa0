package app.purchase2

import app.util3.Transformer
import billing2.Product
import com.android.billingclient.api.ProductDetails

internal sealed class TitleCleaner : Transformer<ProductDetails, Product> {

    // Cuts the title off where the first " (" starts.
    protected fun cleanTitle(title: String): String {
        val y: Int = title.indexOf(" (")
        // "Gold (Monthly)" becomes "Gold"; a title without " (" is returned unchanged.
        return if (y != -1) title.removeRange(y, title.length) else title
    }
}
