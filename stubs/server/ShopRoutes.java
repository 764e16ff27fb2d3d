/*
 * Stand-in server routes for the flower shop: the catalogue (categories and products, from
 * data/flower_categories.json and data/flower_products.json) and orders prepared from it. The
 * prepared order carries its prices and a payment reference; it stays unpaid, since card payment
 * (a billing service) is not rebuilt.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;

import standin.server.StandInServer.Response;

public final class ShopRoutes {

    /** The service fee added to each order, as a fraction of product and delivery. */
    private static final BigDecimal SERVICE_RATE = new BigDecimal("0.03");

    private ShopRoutes() {
    }

    static void register(StandInServer s) {
        Store store = s.store;
        s.on("GET", "/api/apizz/stores/{store}/categories", r -> Response.json(store.all("flower_categories")));
        s.on("GET", "/api/apizz/stores/{store}/products", r -> {
            JsonArray products = new JsonArray();
            store.all("flower_products").forEach(p -> products.add(withDates(p)));
            return Response.json(products);
        });
        s.on("GET", "/api/apizz/stores/{store}/product/{id}", r -> {
            JsonObject product = store.byId("flower_products", r.intParam("id"));
            return product == null ? Response.json(404, StandInServer.error("no such product")) : Response.json(withDates(product));
        });
        s.on("POST", "/api/apizz/stores/{store}/order/prepare", r -> {
            JsonObject order = r.jsonObject();
            String ref = AuthRoutes.str(order, "ref");
            JsonObject product = store.first("flower_products", p -> AuthRoutes.str(p, "ref").equals(ref));
            JsonObject sender = order.has("sender") ? order.getAsJsonObject("sender") : new JsonObject();
            if (product == null) {
                return Response.json(400, StandInServer.error("unknown product"));
            }
            if (AuthRoutes.str(sender, "email").isEmpty() || AuthRoutes.str(sender, "lastname").isEmpty()) {
                return Response.json(400, errorMessage("The sender's name and e-mail are required"));
            }
            BigDecimal price = new BigDecimal(AuthRoutes.str(product, "price"));
            BigDecimal delivery = new BigDecimal(AuthRoutes.str(product, "deliveryFee"));
            BigDecimal fee = price.add(delivery).multiply(SERVICE_RATE).setScale(2, BigDecimal.ROUND_HALF_UP);
            order.addProperty("userId", r.user().get("id").getAsInt());
            order.addProperty("paid", false);
            JsonObject stored = store.insert("flower_orders", order);
            JsonObject answer = new JsonObject();
            answer.addProperty("orderId", stored.get("id").getAsInt());
            answer.addProperty("name", AuthRoutes.str(product, "name"));
            answer.addProperty("price", price.toPlainString());
            answer.addProperty("deliveryFee", delivery.toPlainString());
            answer.addProperty("serviceFee", fee.toPlainString());
            answer.addProperty("total", price.add(delivery).add(fee).toPlainString());
            answer.addProperty("clientSecret", "order_" + stored.get("id").getAsInt());
            answer.addProperty("paid", false);
            return Response.json(answer);
        });
    }

    /** A product with its delivery dates: the next deliveryDays days from tomorrow. */
    private static JsonObject withDates(JsonObject product) {
        JsonObject p = product.deepCopy();
        JsonArray dates = new JsonArray();
        for (int i = 1; i <= product.get("deliveryDays").getAsInt(); i++) {
            dates.add(LocalDate.now().plusDays(i).toString());
        }
        p.add("deliveryDates", dates);
        return p;
    }

    private static JsonObject errorMessage(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("errorMessage", message);
        return o;
    }
}
