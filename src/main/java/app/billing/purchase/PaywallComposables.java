/*
 * Static composable wrappers for the header and footer text and for the loading indicator, each
 * built once when the class loads.
 */
package app.billing.purchase;

public final class PaywallComposables {

    public static final PaywallComposables instance = new PaywallComposables();

    public static final g0.b_2 headerContent =

            new g0.b_2(-292256198, false, TextContent.plain);

    static {
        new g0.b_2(-419898779, false, PaywallLoadingIndicator.instance);
    }

    public static final g0.b_2 footerContent =

            new g0.b_2(1278693043, false, TextContent.button);

}
