/*
 * Lists the purchasable product SKUs, each pairing a production product id with a test id. Only
 * the production id is exposed, through getProductId. getEntries returns the enum entries built
 * once from values().
 */
package app.billing2;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;

public enum ProductSku
{

    /**
     * The first argument of each constant is the production id that getProductId returns. The
     * second is stored in dev.
     */
    PRODUCT_OB_FIRST("yogago.one.month.14.99", "test.yogago.one.month.14.99"),
    PRODUCT_OB_SECOND("yogago.np.one.year.36.38", "test.yogago.np.one.year.36.38"),
    PRODUCT_OB_THIRD("yogago.np.3.month.24.24", "test.yogago.np.3.month.24.24"),
    GUIDE_BUNDLE("yogago.lifetime.guides.10.99", "test.yogago.lifetime.guides.10.99"),
    GUIDE_BUNDLE_OLD ("yogago.lifetime.guides.21.99","test.yogago.lifetime.guides.21.99"),
    GUIDE_SINGLE("yogago.lifetime.guides.6.99", "test.yogago.lifetime.guides.6.99"),
    GUIDE_SINGLE_OLD("yogago.lifetime.guides.9.99", "test.yogago.lifetime.guides.9.99"),
    ;

    @NotNull
    private final String prod;

    @NotNull
    private final String dev;

    ProductSku(String prod,String dev){
        this.prod = prod;
        this.dev = dev;
    }

    @NotNull
    public final String getProductId()
    {
        return this.prod;
    }

    /**
     * This is built once during class initialization, so getEntries hands back the same object on
     * every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries()
    {
        return $ENTRIES;
    }
}
