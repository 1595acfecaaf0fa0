// Stand-in for Play Billing (not the library): the store's side of it. It offers the products of products.json
// (beside this file: the ids the app's paywalls ask for, with prices and periods) and holds the purchases of this
// device: none, so the app is unpaid. No property, setting or start step adds one; only test code may, by adding a
// Purchase to OWNED. Purchase flows started by the app are kept in LAUNCHED (product ids), and none goes through.
package com.android.billingclient.api;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONArray;
import org.json.JSONException;

public final class StandInStore {
    /** The purchases the store holds for this device's account. */
    public static final List<Purchase> OWNED = new CopyOnWriteArrayList<>();
    /** The product ids of the purchase flows the app launched, in order. */
    public static final List<String> LAUNCHED = new CopyOnWriteArrayList<>();

    private static List<ProductDetails> catalogue;

    private StandInStore() {
    }

    /** The products on sale, read once from products.json. */
    static synchronized List<ProductDetails> catalogue() {
        if (catalogue == null) {
            List<ProductDetails> products = new ArrayList<>();
            try (InputStream in = StandInStore.class.getResourceAsStream("products.json")) {
                if (in == null) {
                    throw new IllegalStateException("products.json is missing beside the billing stand-in");
                }
                JSONArray json = new JSONArray(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next());
                for (int i = 0; i < json.length(); i++) {
                    products.add(new ProductDetails(json.getJSONObject(i)));
                }
            } catch (java.io.IOException | JSONException e) {
                throw new IllegalStateException("products.json can't be read", e);
            }
            catalogue = Collections.unmodifiableList(products);
        }
        return catalogue;
    }

    /** The type ("subs", "inapp") of a product on sale, or null. */
    static String typeOf(String productId) {
        for (ProductDetails product : catalogue()) {
            if (product.getProductId().equals(productId)) {
                return product.getProductType();
            }
        }
        return null;
    }
}
