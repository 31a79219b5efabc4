// Stand-in for the Play Billing Purchase, read from the JSON it is made from (field c): a() = "orderId",
// b() = "productIds", c() = "purchaseState" (1 purchased, 2 pending), d() = "purchaseTime", e() = "purchaseToken";
// "acknowledged" tells whether it was acknowledged. Only a test makes one (see billing.BillingConnection).
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class Purchase {
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        this.c = new JSONObject(json);
    }

    public String a() {
        return c.optString("orderId", null);
    }

    public ArrayList<String> b() {
        ArrayList<String> products = new ArrayList<>();
        JSONArray ids = c.optJSONArray("productIds");
        for (int i = 0; ids != null && i < ids.length(); i++) {
            products.add(ids.optString(i));
        }
        return products;
    }

    public int c() {
        return c.optInt("purchaseState", 0);
    }

    public long d() {
        return c.optLong("purchaseTime", 0L);
    }

    public String e() {
        return c.optString("purchaseToken", null);
    }
}
