/*
 * Orders subscription items by ascending product position through Kotlin's compareValues.
 * Arguments that are not SubscriptionItem instances throw ClassCastException.
 */
package app.ui.products;

import app.purchase.PurchaseItem;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ByPositionComparator implements Comparator {

    public final int compare(Object a, Object b) {
        Object a1 = a;
        Object b1 = b;
        // Equal positions compare as 0, so a stable sort keeps such items in their incoming order.
        return ComparisonsKt.compareValues(
            ((PurchaseItem.SubscriptionItem) (PurchaseItem.SubscriptionItem) a1).product.position,
            ((PurchaseItem.SubscriptionItem) (PurchaseItem.SubscriptionItem) b1).product.position
        );
    }

    public ByPositionComparator() {
        super();
    }
}
