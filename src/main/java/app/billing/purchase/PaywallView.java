/*
 * Data getters and commands of the paywall; both show and dismiss actions call updateButtons(true,
 * false).
 */
package app.billing.purchase;

import java.util.List;

/**
 * Paywall screen view.
 */
public interface PaywallView {

    List getHistory();

    NavBarInfo getPurchaseOption();

    VideoSource getViewState();

    List getItems();

    String getTitle();

    boolean isLoading();

    void showLoading();

    void dismiss();

    void refresh();

    void updateButtons(boolean enabled, boolean processing);
}
