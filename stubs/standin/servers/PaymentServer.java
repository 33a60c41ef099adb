package standin.servers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Stand-in server for funds transfers: the payment gateway of the app's CgConstants.PAYU_URL host
 * (the client's UPI bank accounts and the signed UPI payment that the UPI SDK stand-in then leaves
 * unpaid, and the net-banking payment page and the payments' result pages, which answer unpaid,
 * so no money is ever added and the recent add-funds page lists none) and the pay-out requests of
 * the MCG host's /MCG/RMS/Broker_* API (withdrawable amount and bank, past requests, a new,
 * changed or cancelled request, the pending one). A pay-out request is kept as PENDING and holds
 * its amount back from the funds until it is cancelled.
 */
public final class PaymentServer {

    static final String SESSION_EXPIRED = McgDataServer.SESSION_EXPIRED;

    private final Store store;

    public PaymentServer(Store store) {
        this.store = store;
    }

    public void register(HttpFront http) {
        http.on("POST", "/paySubmitNoPageV1", this::payUHash);
        http.on("POST", "/GetClientDetailsV1", this::payUBanks);
        http.on("*", "/upi_success_url_payu", this::payUResult);
        http.on("*", "/upi_fail_url_payu", this::payUResult);
        http.on("POST", "/payment", this::payUResult);
        http.on("POST", "/recentTransaction", this::recentTransactions);
        http.on("POST", "/MCG/RMS/BrokerPay_ClData*", this::clientDetail);
        http.on("POST", "/MCG/RMS/Broker_PreviousPayData*", this::previous);
        http.on("POST", "/MCG/RMS/Broker_PaymentReqSaveData*", this::save);
        http.on("POST", "/MCG/RMS/Broker_ClientPendingData*", this::pending);
    }

    /** This stand-in merchant's PayU key and salt, with which it signs the UPI payments it starts. */
    static final String MERCHANT_KEY = "standin-merchant";
    private static final String MERCHANT_SALT = "standin-salt";

    /**
     * The hash and transaction id for a UPI payment of the logged-in client, as the merchant's
     * server issues them for the PayU UPI SDK: PayU's request hash, the SHA-512 of
     * key|txnid|amount|productinfo|firstname|email|udf1|udf2|udf3|udf4|udf5||||||salt, over the
     * request's amount, remarks (the product info), name, email and client code (udf1). The payment
     * itself is the UPI SDK stand-in's (stubs/com/payu/upisdk/Upi), which never completes one.
     */
    Object payUHash(HttpFront.Call call) throws Exception {
        JSONObject body = call.json();
        Store.User user = store.session(body.optString("sessionId"));
        if (user == null || !user.id.equalsIgnoreCase(body.optString("clientCode"))) {
            return new JSONObject().put("responseCode", "401").put("responseMessage", "Session Expired.");
        }
        String amount = body.optString("amount");
        try {
            if (Double.parseDouble(amount) <= 0) {
                throw new NumberFormatException(amount);
            }
        } catch (NumberFormatException e) {
            return new JSONObject().put("responseCode", "400").put("responseMessage", "Please enter a valid amount");
        }
        String txnId = "UPI" + store.next();
        String signed = String.join("|", MERCHANT_KEY, txnId, amount, body.optString("remarks"), body.optString("name"),
                body.optString("emailId"), body.optString("clientCode"), "", "", "", "", "", "", "", "", "", "", MERCHANT_SALT);
        StringBuilder hash = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("SHA-512").digest(signed.getBytes(java.nio.charset.StandardCharsets.UTF_8))) {
            hash.append(String.format("%02x", b));
        }
        return new JSONObject().put("responseCode", "200").put("hash", hash).put("transactionId", txnId);
    }

    /** The client's bank accounts for UPI payments, as CgUtils.getUPIBankList reads them. */
    Object payUBanks(HttpFront.Call call) throws Exception {
        Store.User user = store.user(call.json().optString("clientCode", call.json().optString("ClientCode")));
        if (user == null) {
            return new JSONObject().put("responseCode", "404").put("responseMessage", "Client not found.");
        }
        return new org.json.JSONArray().put(new JSONObject().put("bankName", user.bank)
                .put("bankAccountNumber", user.bankAccount).put("bankCode", user.ifsc.substring(0, 4))
                .put("bankAccountType", "SAVINGS").put("ifscCode", user.ifsc).put("clientStatus", "ACTIVE"));
    }

    Object payUResult(HttpFront.Call call) {
        return "unpaid";
    }

    /** The page of a client's recent add-funds payments: none, as this stand-in takes no payment. */
    Object recentTransactions(HttpFront.Call call) {
        Store.User user = store.session(call.form().get("sessionId"));
        String body = user == null ? SESSION_EXPIRED : "No add-funds transactions for " + user.id;
        return new HttpFront.Reply(200, "<html><body><p>" + body + "</p></body></html>", "text/html");
    }

    Store.User caller(HttpFront.Call call) {
        return store.session(call.json().optString("session_id"));
    }

    /** "1^^client|name|final amount|ledger balance|eligible amount^^1|client|bank code|bank|mode|account|ifsc$" */
    Object clientDetail(HttpFront.Call call) {
        Store.User user = caller(call);
        if (user == null) {
            return SESSION_EXPIRED;
        }
        Store.Funds funds = store.funds(user);
        String eligible = Store.money(funds.withdrawable());
        return "1^^" + user.id + "|" + user.name + "|" + eligible + "|" + Store.money(funds.cashBalance()) + "|" + eligible
                + "^^1|" + user.id + "|" + user.ifsc.substring(0, 4) + "|" + user.bank + "|NEFT|" + user.bankAccount.replaceAll("\\D", "") + "|" + user.ifsc + "$";
    }

    private String record(Store.User user, Store.Withdrawal w) {
        String time = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(new Date(w.time));
        String[] f = new String[22];
        java.util.Arrays.fill(f, "");
        f[0] = "R";
        f[1] = String.valueOf(w.id);
        f[2] = user.id;
        f[3] = user.name;
        f[4] = time;
        f[5] = Store.money(w.amount);
        f[7] = user.id;
        f[8] = w.status;
        f[9] = user.ifsc.substring(0, 4);
        f[10] = user.bank;
        f[11] = w.mode;
        f[12] = user.bankAccount.replaceAll("\\D", "");
        f[13] = user.ifsc;
        f[16] = time;
        f[17] = Store.money("CANCELLED".equals(w.status) ? 0 : w.amount);
        f[20] = user.ifsc.substring(0, 4);
        return String.join("|", f);
    }

    Object previous(HttpFront.Call call) {
        Store.User user = caller(call);
        if (user == null) {
            return SESSION_EXPIRED;
        }
        StringBuilder text = new StringBuilder();
        synchronized (store) {
            for (Store.Withdrawal w : user.withdrawals) {
                text.append(text.length() == 0 ? user.withdrawals.size() + "^^" : "$").append(record(user, w));
            }
        }
        return text.length() == 0 ? "0^^" : text.toString();
    }

    /** The pending request's record, whose field 5 is the amount still withdrawable. */
    Object pending(HttpFront.Call call) {
        Store.User user = caller(call);
        if (user == null) {
            return SESSION_EXPIRED;
        }
        synchronized (store) {
            for (Store.Withdrawal w : user.withdrawals) {
                if ("PENDING".equals(w.status)) {
                    return "1^^" + w.id + "|" + user.id + "|" + Store.money(w.amount) + "|" + w.mode + "|" + w.status + "|"
                            + Store.money(store.funds(user).withdrawable() + w.amount) + "|";
                }
            }
        }
        return "0^^";
    }

    /**
     * A pay-out request: the pipe-joined request's fields 0 (request number, for a change or
     * cancel), 6 (payment mode) and 7 (amount), in the order the app's callers give them to
     * CgWebRequestGenerator.getPayDetailsSaveRequest (request number, firm, requested by, bank
     * code, account, IFSC, mode, amount, status, name), and the user action ("D" cancels). Only one
     * request can be pending.
     */
    Object save(HttpFront.Call call) {
        Store.User user = caller(call);
        if (user == null) {
            return SESSION_EXPIRED;
        }
        JSONObject body = call.json();
        String action = body.optString("UserAction", body.optString("user_action", ""));
        String xml = "";
        for (java.util.Iterator<String> keys = body.keys(); keys.hasNext(); ) {
            String key = keys.next();
            String value = body.optString(key);
            if (value.split("\\|", -1).length >= 10) {
                xml = value;
            }
            if (key.toLowerCase(Locale.ROOT).contains("action")) {
                action = value;
            }
        }
        String[] fields = xml.split("\\|", -1);
        if (fields.length < 10) {
            return "Invalid pay-out request";
        }
        double amount;
        try {
            amount = Double.parseDouble(fields[7].trim());
        } catch (NumberFormatException e) {
            return "Please enter a valid amount";
        }
        synchronized (store) {
            Store.Withdrawal existing = null;
            for (Store.Withdrawal w : user.withdrawals) {
                if (String.valueOf(w.id).equals(fields[0].trim()) && "PENDING".equals(w.status)) {
                    existing = w;
                }
            }
            if ("D".equalsIgnoreCase(action)) {
                if (existing == null) {
                    return "No pending request " + fields[0];
                }
                existing.status = "CANCELLED";
                user.payOut = Store.round(user.payOut - existing.amount);
                return "true";
            }
            double withdrawable = store.funds(user).withdrawable() + (existing == null ? 0 : existing.amount);
            if (amount <= 0) {
                return "Please enter a valid amount";
            }
            if (amount > withdrawable) {
                return "Requested amount exceeds the withdrawable amount " + Store.money(withdrawable);
            }
            if (existing == null) {
                for (Store.Withdrawal w : user.withdrawals) {
                    if ("PENDING".equals(w.status)) {
                        return "A pay-out request is already pending";
                    }
                }
                existing = new Store.Withdrawal();
                existing.id = (int) store.next();
                existing.firm = fields[1];
                existing.time = System.currentTimeMillis();
                user.withdrawals.add(existing);
            } else {
                user.payOut = Store.round(user.payOut - existing.amount);
            }
            existing.amount = Store.round(amount);
            existing.mode = fields[6].isEmpty() ? "NEFT" : fields[6];
            user.payOut = Store.round(user.payOut + existing.amount);
            return "true|Request " + existing.id + " saved";
        }
    }
}
