package com.teltetia.accesor;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.teltetia.data.model.florajet.CatalogItem;
import com.teltetia.data.model.florajet.Category;
import com.teltetia.data.model.florajet.Order;
import com.teltetia.data.model.florajet.PayementInformation;
import com.teltetia.global.Global;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Callback;

/**
 * The flower shop's calls (the store of the florajet_blossom module), for the current school.
 */
public class FloraJetAccessor {

    /**
     * Passed as the store of every call below, so all of them reach the same module's endpoints.
     */
    private static final String STORE = "florajet_blossom";

    /**
     * Built anew for each call, so every request carries the school that is current when it is
     * sent.
     */
    private static Map<String, Integer> params() {
        Map<String, Integer> params = new HashMap<>();
        params.put("schoolId", Global.getInstance().userManager.getCurrentSchoolId(Global.getInstance().getContext()));
        return params;
    }

    public static void getCategories(Callback<ArrayList<Category>> callback, Context context) {
        Global.getInstance().apiClient.getCategories(STORE, params()).enqueue(callback);
    }

    public static void getProducts(Callback<ArrayList<CatalogItem>> callback, Context context) {
        Global.getInstance().apiClient.getProducts(STORE, params()).enqueue(callback);
    }

    public static void getProduct(String productId, Callback<CatalogItem> callback, Context context) {
        Global.getInstance().apiClient.getSingleProduct(STORE, productId, params()).enqueue(callback);
    }

    public static void createOrder(Order order, Callback<PayementInformation> callback, Context context) {
        // Gson turns the Order's fields into the body; a null order gives JsonNull, and
        // getAsJsonObject then throws IllegalStateException.
        JsonObject json = new Gson().toJsonTree(order).getAsJsonObject();
        Global.getInstance().apiClient.createOrder(STORE, params(), json).enqueue(callback);
    }
}
