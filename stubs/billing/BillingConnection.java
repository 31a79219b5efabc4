// Stand-in for the Play Billing BillingClient. It answers unpaid: the connection is set up (OK), purchase
// queries return no purchases and product queries no products, a purchase flow sells nothing, and answers
// come on the main looper.
// Only a test's own call gives it a purchase: addTestPurchase(type, purchase) makes the next purchase
// queries of that type return it and tells each connection's PurchasesUpdatedListener;
// clearTestPurchases() forgets them and the connections made so far.
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class BillingConnection {
    private static final List<Purchase> inapp = new ArrayList<>();
    private static final List<Purchase> subs = new ArrayList<>();
    private static final Set<BillingConnection> connections = Collections.newSetFromMap(new WeakHashMap<>());

    private final d3.m_2 purchasesUpdatedListener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public BillingConnection(Context context, d3.m_2 purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
        synchronized (connections) {
            connections.add(this);
        }
    }

    private static d3.f_2 ok() {
        return new d3.f_2(0, "");
    }

    private static List<Purchase> held(String productType) {
        return "subs".equals(productType) ? subs : inapp;
    }

    /** Starts the connection; the listener hears that setup finished. */
    public void f(d3.b_2 listener) {
        main.post(() -> listener.a(ok()));
    }

    /** The purchases held for a product type ("inapp" or "subs"). */
    public void queryPurchasesAsync(String productType, d3.l_2 listener) {
        List<Purchase> purchases;
        synchronized (connections) {
            purchases = new ArrayList<>(held(productType));
        }
        main.post(() -> listener.f(ok(), purchases));
    }

    /** Product details for the products in the query: there are none. */
    public void d(Object productQuery, ProductDetailsListener listener) {
        main.post(() -> listener.setProductList(new ArrayList()));
    }

    /**
     * Starts buying a product (offer null for a one-time product): no product is sold here, so the
     * PurchasesUpdatedListener hears 4 (item unavailable) and nothing is bought.
     */
    public d3.f_2 launchBillingFlow(Activity activity, app.util.TestSummary product, app.util.SectionItem offer) {
        d3.f_2 result = new d3.f_2(4, "Item unavailable");
        if (purchasesUpdatedListener != null) {
            main.post(() -> purchasesUpdatedListener.b(result, null));
        }
        return result;
    }

    /** Acknowledges the held purchase with the token in params; 8 (item not owned) if none has it. */
    public void a(c5.h1_2 params, AcknowledgeListener listener) {
        d3.f_2 result = new d3.f_2(8, "Item not owned");
        synchronized (connections) {
            List<Purchase> all = new ArrayList<>(inapp);
            all.addAll(subs);
            for (Purchase purchase : all) {
                if (params.b != null && params.b.equals(purchase.e())) {
                    try {
                        purchase.c.put("acknowledged", true);
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                    result = ok();
                }
            }
        }
        d3.f_2 answer = result;
        main.post(() -> listener.b(answer));
    }

    /** Test hook: holds a purchase of the product type ("inapp" or "subs") and reports it as an update. */
    public static void addTestPurchase(String productType, Purchase purchase) {
        List<BillingConnection> open;
        synchronized (connections) {
            held(productType).add(purchase);
            open = new ArrayList<>(connections);
        }
        List<Purchase> update = Collections.singletonList(purchase);
        for (BillingConnection connection : open) {
            if (connection.purchasesUpdatedListener != null) {
                connection.main.post(() -> connection.purchasesUpdatedListener.b(ok(), update));
            }
        }
    }

    /**
     * Test hook: forgets the purchases tests added and the connections made so far, so that a later
     * test's purchase reaches only its own screens.
     */
    public static void clearTestPurchases() {
        synchronized (connections) {
            inapp.clear();
            subs.clear();
            connections.clear();
        }
    }
}
