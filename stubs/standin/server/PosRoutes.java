/*
 * Part of the stand-in for the operator's server (see README "Stand-ins"): the app API that the
 * Stripe card path calls through PosHttpRequestUtils (connection token, check device, save order,
 * Stripe customer, saved card), answered from what it receives, and the start's commands for card
 * rentals: the server's POS messages over the long link (rent and return results, settlement and
 * cancel tips, a new connection token), the operator's save-card setting, and the customer's part
 * (a tap on the rent button, a card on the Stripe stand-in's reader). OperatorServer calls
 * install() once when it starts.
 */
package standin.server;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.meltalix.bajiepower.R;
import com.meltalix.bajiepower.utils.ActivityCollector;
import com.stripe.stripeterminal.Terminal;

import standin.Commands;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

final class PosRoutes {

    private static final String STRIPE = "/app/cdb/payment/stripepos/";
    /** The operator's price plan: the deposit authorized on the card for a rental, and its currency. */
    private static final double DEPOSIT = 5.0;
    private static final String CURRENCY = "USD";

    private PosRoutes() {
    }

    static void install(OperatorServer server) {
        // the last connection token per station (QR code), the station per customer, the time per order
        Map<String, String> tokens = new ConcurrentHashMap<>();
        Map<String, String> customers = new ConcurrentHashMap<>();
        Map<String, Long> orders = new ConcurrentHashMap<>();
        AtomicReference<String> lastOrder = new AtomicReference<>("");
        AtomicBoolean saveCard = new AtomicBoolean();
        HttpSide.Route stripe = call -> {
            String[] part = call.path.substring(call.path.indexOf(STRIPE) + STRIPE.length()).split("/");
            String qr = part.length > 1 ? part[1] : call.params.getOrDefault("qrcode", "");
            // the reader's serial number, or the payment intent's id
            String id = part.length > 2 ? part[2] : "null";
            HttpSide.Reply reply;
            if (qr.isEmpty()) {
                reply = answer(1, "no station QR code", null);
            } else if (part[0].equals("connection_token")) {
                String token = String.format("pst_%08x_%d", qr.hashCode(), tokens.size() + 1);
                tokens.put(qr, token);
                reply = answer(0, "success", new JSONObject().put("secret", token)
                        .put("location", String.format("tml_%08x", qr.hashCode()))
                        .put("saveCardPaymentId", saveCard.get() ? tokens.size() : null));
            } else if (!tokens.containsKey(qr)) {
                reply = answer(1, "station " + qr + " has no connection token", null);
            } else if (part[0].equals("checkdevice")) {
                reply = id.equals("null") ? answer(1, "no card reader", null)
                        : answer(0, "success", new JSONObject().put("yajin", DEPOSIT)
                        .put("currency", new JSONObject().put("pCurrency", CURRENCY)));
            } else if (part[0].equals("createStripeUser")) {
                String customer = String.format("cus_%08x_%d", (qr + id).hashCode(), customers.size() + 1);
                customers.put(customer, qr);
                reply = answer(0, "success", new JSONObject().put("customerId", customer));
            } else if (part[0].equals("saveposorder")) {
                // the intent must be the one named in the path, authorized for the deposit
                JSONObject intent = new JSONObject(call.params.getOrDefault("paymentIntent", "{}"));
                String status = intent.optString("status");
                boolean authorized = id.equals(intent.optString("id"))
                        && intent.optLong("amount") == Math.round(DEPOSIT * 100)
                        && (status.equals("REQUIRES_CAPTURE") || status.equals("SUCCEEDED"));
                reply = authorized ? answer(0, "success", saveOrder(qr, orders, lastOrder))
                        : answer(2, "payment intent " + id + " is not authorized (" + status + ")", null);
            } else if (part[0].equals("saveCardAndCreateAuthPreOrder")
                    && qr.equals(customers.get(call.params.get("customerId")))) {
                reply = answer(0, "success", new JSONObject().put("paymentStatus", "succeeded")
                        .put("outTradeNo", call.params.get("setupIntentId"))
                        .put("tradeNo", saveOrder(qr, orders, lastOrder)));
            } else {
                reply = answer(3, "not served: " + part[0], null);
            }
            OperatorServer.log("app API " + call.path + " " + call.params.keySet() + " -> " + new String(reply.body));
            return reply;
        };
        for (String version : new String[]{"v1", "v2", "v3"}) {
            server.http.route("/cdb-app-api/" + version + STRIPE, stripe);
        }

        // the customer's part: a card tapped once the reader waits for one (up to 30 s)
        Commands.register("pos-card", arg -> {
            try {
                for (int i = 0; !(Terminal.isInitialized() && Terminal.getInstance().presentCard()); i++) {
                    if (i == 300) {
                        System.out.println("COMMAND pos-card: no collection waits for a card");
                        return;
                    }
                    Thread.sleep(100);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        Commands.register("tap-rent", arg -> new Handler(Looper.getMainLooper()).post(() -> {
            Activity activity = ActivityCollector.INSTANCE.main();
            View rent = activity == null ? null : activity.findViewById(R.id.tvRent);
            if (rent != null && rent.isShown()) {
                rent.performClick();
            } else {
                System.out.println("COMMAND tap-rent: no rent button on screen");
            }
        }));
        // the server's POS messages: pos-B:C[:K] rent result, pos-H:C[:K] return result,
        // pos-W[:order] settlement and pos-X[:order] cancel of the last order, pos-token a new token
        Commands.register("pos-B", arg -> server.send(result("B", arg)));
        Commands.register("pos-H", arg -> server.send(result("H", arg)));
        Commands.register("pos-W", arg -> server.send(order("W", arg.isEmpty() ? lastOrder.get() : arg, orders)));
        Commands.register("pos-X", arg -> server.send(order("X", arg.isEmpty() ? lastOrder.get() : arg, orders)));
        Commands.register("pos-token", arg -> server.send(json("R", "Extended", "RequestData",
                json("type", "POS_REGISTRATION", "data", new JSONObject()))));
        // the operator's setting, read by the station at its next token (pos-token)
        Commands.register("pos-savecard", arg -> saveCard.set(arg.equals("on")));
    }

    /** A new order of the station [qr], numbered per server, kept with its time. */
    private static String saveOrder(String qr, Map<String, Long> orders, AtomicReference<String> lastOrder) {
        String order = qr + "-" + (orders.size() + 1);
        orders.put(order, System.currentTimeMillis());
        lastOrder.set(order);
        return order;
    }

    /** A rent (B) or return (H) result: "C[:K]", C 1 for success, K the slot. */
    private static JSONObject result(String kind, String arg) {
        String[] part = arg.split(":");
        return json("T", "W", "R", kind, "C", part[0], "K", part.length > 1 ? part[1] : null);
    }

    /** Settlement (W) or cancel (X) of [order]: its rental time in minutes and the amount. */
    private static JSONObject order(String kind, String order, Map<String, Long> orders) {
        Long time = orders.get(order);
        long minutes = time == null ? 0 : (System.currentTimeMillis() - time) / 60000;
        return json("T", "W", "R", kind, "G", order, "F", String.valueOf(minutes), "C", String.valueOf(DEPOSIT));
    }

    private static HttpSide.Reply answer(int code, String msg, Object data) throws JSONException {
        return HttpSide.Reply.json(new JSONObject().put("code", code).put("msg", msg)
                .put("data", data == null ? JSONObject.NULL : data).toString());
    }

    /** A JSON object of the given keys and values; a null value leaves its key out. */
    private static JSONObject json(Object... keysAndValues) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                json.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
            return json;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
