package app.ui.products;

import app.purchase.PurchaseItem;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.List;

/** Orders items by their position in [order]; missing items use -1 which
 *  sorts them before items that ARE present. */
public final class ByListOrderComparator implements Comparator {

    public final int compare(Object a, Object b) {
        Object first = a;
        Object second = b;
        // Duplicate ids in order count at their first position, and each comparison scans the
        // list; elements other than SubscriptionItem throw ClassCastException.
        return ComparisonsKt.compareValues(
            order.indexOf(((PurchaseItem.SubscriptionItem) (PurchaseItem.SubscriptionItem) first).getProduct().getProductId()),
            order.indexOf(((PurchaseItem.SubscriptionItem) (PurchaseItem.SubscriptionItem) second).getProduct().getProductId())
        );
    }

    public final List order;

    public ByListOrderComparator(List order) {
        super();
        this.order = order;
    }
}
