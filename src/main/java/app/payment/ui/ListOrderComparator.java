/*
 * Sorts subscription items by where their product IDs appear in a given list, so that list sets
 * the display order.
 */
package app.payment.ui;

import app.purchase.PurchaseItem;

import java.util.Comparator;
import java.util.List;

public final class ListOrderComparator implements Comparator {
    public final List $order;

    public ListOrderComparator(List list) {
        this.$order = list;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        String id = ((PurchaseItem.SubscriptionItem) obj).getProduct().getProductId();
        List list = this.$order;
        // indexOf gives -1 for an ID not in the list, so such items sort ahead of all listed ones;
        // for example, order [a, b] sorts x, a, b.
        return kotlin.comparisons.ComparisonsKt.compareValues(list.indexOf(id), list.indexOf(((PurchaseItem.SubscriptionItem) obj2).getProduct().getProductId()));
    }
}
