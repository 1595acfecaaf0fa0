/*
 * Sorts subscription items by their product's sortOrder, ascending; both arguments are cast to
 * PurchaseItem.SubscriptionItem, so any other item type throws ClassCastException.
 */
package app.payment.ui;

import app.purchase.PurchaseItem;

import java.util.Comparator;

public final class FieldComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((PurchaseItem.SubscriptionItem) obj).product.sortOrder, ((PurchaseItem.SubscriptionItem) obj2).product.sortOrder);
    }
}
