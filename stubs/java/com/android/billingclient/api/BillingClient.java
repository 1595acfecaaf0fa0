// Stand-in for Play Billing (not the library; Play's billing service can't be bound here). The client connects at
// once (setup OK), answers product details from the stand-in store's catalogue and purchases from what the store
// holds (none: unpaid), and a purchase flow ends as the store's does for a purchase that does not go through: the
// PurchasesUpdatedListener hears USER_CANCELED. Answers come on the main thread, as the library's do.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    public @interface ConnectionState {
        int DISCONNECTED = 0;
        int CONNECTING = 1;
        int CONNECTED = 2;
        int CLOSED = 3;
    }

    static final int OK = 0;
    static final int USER_CANCELED = 1;
    static final int ITEM_NOT_OWNED = 8;
    static final int SERVICE_DISCONNECTED = -1;

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile int connectionState = ConnectionState.DISCONNECTED;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public int getConnectionState() {
        return connectionState;
    }

    public boolean isReady() {
        return connectionState == ConnectionState.CONNECTED;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        if (isReady()) {
            main.post(() -> stateListener.onBillingSetupFinished(new BillingResult(OK, "")));
            return;
        }
        // Reached from CLOSED as well as DISCONNECTED or CONNECTING, so an ended client connects
        // again and a second call while connecting succeeds too; Play Billing answers both with
        // DEVELOPER_ERROR, since a closed client can't be reused.
        connectionState = ConnectionState.CONNECTING;
        main.post(() -> {
            if (connectionState == ConnectionState.CONNECTING) {
                connectionState = ConnectionState.CONNECTED;
                stateListener.onBillingSetupFinished(new BillingResult(OK, ""));
            } else {
                stateListener.onBillingSetupFinished(disconnected());
            }
        });
    }

    public void endConnection() {
        connectionState = ConnectionState.CLOSED;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        if (!isReady()) {
            main.post(() -> responseListener.onProductDetailsResponse(disconnected(), new ArrayList<>()));
            return;
        }
        List<ProductDetails> found = new ArrayList<>();
        for (ProductDetails product : StandInStore.catalogue()) {
            for (QueryProductDetailsParams.Product asked : params.products) {
                if (asked.productId.equals(product.getProductId()) && asked.productType.equals(product.getProductType())) {
                    found.add(product);
                    break;
                }
            }
        }
        main.post(() -> responseListener.onProductDetailsResponse(new BillingResult(OK, ""), found));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        if (!isReady()) {
            main.post(() -> responseListener.onQueryPurchasesResponse(disconnected(), new ArrayList<>()));
            return;
        }
        List<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : StandInStore.OWNED) {
            if (!purchase.getProducts().isEmpty()
                    && params.productType.equals(StandInStore.typeOf(purchase.getProducts().get(0)))) {
                owned.add(purchase);
            }
        }
        main.post(() -> responseListener.onQueryPurchasesResponse(new BillingResult(OK, ""), owned));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        BillingResult result = disconnected();
        if (isReady()) {
            result = new BillingResult(ITEM_NOT_OWNED, "Item is not owned by the user.");
            for (Purchase purchase : StandInStore.OWNED) {
                if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                    StandInStore.OWNED.remove(purchase);
                    result = new BillingResult(OK, "");
                    break;
                }
            }
        }
        BillingResult answer = result;
        main.post(() -> responseListener.onConsumeResponse(answer, params.purchaseToken));
    }

    /**
     * Opens the store's purchase sheet for the product; no purchase goes through here, so the listener hears
     * USER_CANCELED. Failures (no connection) go to the listener too.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            BillingResult result = disconnected();
            main.post(() -> listener.onPurchasesUpdated(result, null));
            return result;
        }
        // The activity argument is never used and no purchase screen opens, unlike the library,
        // which starts its own billing activity from it; only the first product's id is noted in
        // StandInStore.LAUNCHED.
        StandInStore.LAUNCHED.add(params.productDetailsParamsList.get(0).productDetails.getProductId());
        main.post(() -> listener.onPurchasesUpdated(new BillingResult(USER_CANCELED, "The purchase did not go through."), null));
        return new BillingResult(OK, "");
    }

    private static BillingResult disconnected() {
        return new BillingResult(SERVICE_DISCONNECTED, "Service connection is disconnected.");
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchases;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            this.pendingPurchases = true;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchases) {
                throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
            }
            return new BillingClient(listener);
        }
    }
}
