// Stand-in for the PayU UPI SDK's entry point, com.payu.upisdk.Upi of the served in.payu:upisdk (whose
// own Upi build/libs/pom.xml leaves out; the SDK's config, payment params, post data and callback
// classes are the served ones). The real makePayment hands the post data to PayU's servers and a UPI
// app, neither of which is here. This one reports what the SDK reports for a payment that was not
// completed: PayU's failure answer for the post data's transaction, posted (as the gateway posts it)
// to the post data's failure address, whose answer is the merchant's response, and both handed to
// the callback's onPaymentFailure on the main thread. It never reports a payment made.
package com.payu.upisdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.payu.upisdk.bean.UpiConfig;
import com.payu.upisdk.callbacks.PayUUPICallback;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import air.com.religare.iPhone.utils.LocalServers;

public class Upi {
    private static volatile Upi instance;

    public static Upi getInstance() {
        if (instance == null) {
            synchronized (Upi.class) {
                if (instance == null) {
                    instance = new Upi();
                }
            }
        }
        return instance;
    }

    public void makePayment(PayUUPICallback callback, Activity activity, UpiConfig config) {
        String data = config.getPayuPostData() == null ? "" : config.getPayuPostData();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            JSONObject result = new JSONObject();
            String merchantResponse = null;
            try {
                Map<String, String> post = new LinkedHashMap<>();
                for (String pair : data.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        post.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                }
                for (String key : new String[] {"key", "txnid", "amount", "productinfo", "firstname", "email", "udf1"}) {
                    result.put(key, post.getOrDefault(key, ""));
                }
                result.put("mode", "UPI").put("status", "failure")
                        .put("field9", "FAILED|Payment not completed: online payments are not available.");
                merchantResponse = postForm(post.get("furl"), result);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String payuResponse = result.toString();
            String merchant = merchantResponse;
            main.post(() -> callback.onPaymentFailure(payuResponse, merchant));
        }, "payu-upi-standin").start();
    }

    private static String postForm(String address, JSONObject fields) throws Exception {
        if (address == null || address.isEmpty()) {
            return null;
        }
        StringBuilder form = new StringBuilder();
        for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
            String key = keys.next();
            form.append(form.length() == 0 ? "" : "&").append(key).append('=')
                    .append(URLEncoder.encode(fields.getString(key), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(LocalServers.url(address)).openConnection();
        connection.setConnectTimeout(10_000);
        connection.setReadTimeout(10_000);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try {
            return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
