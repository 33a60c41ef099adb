/*
 * Maps the Node routes onto handlers that look scrips up in the Store by their "segment-token" key
 * and answer with {status, data}, where status is false when nothing is found. news copies the
 * store's news under its lock and sorts it newest first. It keeps only the company's items when a
 * code is given and returns items startid up to endid, so 0 and 10 give the first ten. A request
 * with no company but a source list goes to MarketNewsServer instead. The guest flow runs
 * saveGuest, then verifyGuestOtp: saveGuest accepts only ten digits and refuses a client's own
 * number, and resending repeats saveGuest. A verified number is kept in the in-memory guests map
 * as "GUEST" plus its last four digits. The lead hand-off always answers StatusCode 400 with an
 * empty ReturnUrl.
 */
package standin.servers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in server for the Node API (the app's CgConstants.NODE_API host, port 4000, and the
 * Retrofit NodeAPIService): scrip master look-ups (by segment-token, by ISIN, names), company
 * codes and company news, and the guest sign-up with a mobile number and OTP, with its banner and
 * the lead hand-off (/pushLeadSqs of the lead integration host).
 */
public final class NodeServer {

    private final Store store;
    /** guest mobile numbers that verified their OTP */
    private final Map<String, String> guests = new ConcurrentHashMap<>();

    public NodeServer(Store store) {
        this.store = store;
    }

    public void register(HttpFront http) {
        http.on("POST", "/v1/scripmaster/fetchMasterData", this::masterData);
        http.on("POST", "/v1/scripmaster/fetchName", this::names);
        http.on("POST", "/v1/scripmaster/details", this::byIsin);
        http.on("POST", "/v1/news/cocode", this::coCode);
        http.on("POST", "/equity/v1/getNews", this::news);
        http.on("POST", "/v1/guestlogin/saveGuestLogin", this::saveGuest);
        http.on("POST", "/v1/guestlogin/resendOtp", this::resendGuestOtp);
        http.on("POST", "/v1/guestlogin/verifyOtp", this::verifyGuestOtp);
        http.on("GET", "/v1/guestbanner/get", this::guestBanner);
        http.on("GET", "/v1/guestbanner/image.png", this::bannerImage);
        http.on("POST", "/pushLeadSqs", this::lead);
    }

    /** The master record of one "segment-token" as the quote screen's MasterResponseData reads it. */
    Object masterData(HttpFront.Call call) throws Exception {
        Store.Scrip scrip = store.scrip(call.json().optString("segtoken"));
        if (scrip == null) {
            return new JSONObject().put("status", false).put("data", JSONObject.NULL);
        }
        JSONObject data;
        synchronized (store) {
            String underlying = String.valueOf(scrip.underlying.isEmpty() ? scrip.token : store.scrip(scrip.underlying).token);
            data = new JSONObject()
                    .put("_id", scrip.key())
                    .put("SID", scrip.segment)
                    .put("SY", scrip.symbol)
                    .put("SE", scrip.series)
                    .put("DE", scrip.name)
                    .put("PDE", scrip.isDerivative() ? MiddlewareServer.description(scrip) : scrip.name)
                    .put("IN", scrip.index ? "INDEX" : scrip.instrument)
                    .put("ISIN", scrip.isin)
                    .put("EXD", scrip.expiry)
                    .put("MTD", scrip.expiry)
                    .put("OT", scrip.optionType)
                    .put("SP", (int) Math.round(scrip.strike * FeedServer.DECIMAL_LOCATOR))
                    .put("RL", scrip.lot)
                    .put("PT", (int) Math.round(scrip.tick * FeedServer.DECIMAL_LOCATOR))
                    .put("PN", "1")
                    .put("PD", "1")
                    .put("POI", scrip.openInterest)
                    .put("PBA", FeedServer.DECIMAL_LOCATOR)
                    .put("IR", 0)
                    .put("CA", "")
                    .put("ABM", "")
                    .put("ASM", scrip.banned ? "Y" : "")
                    .put("UTOKEN", underlying);
        }
        return new JSONObject().put("status", true).put("data", data);
    }

    Object names(HttpFront.Call call) throws Exception {
        JSONArray keys = call.jsonArray();
        JSONArray list = new JSONArray();
        for (int i = 0; i < keys.length(); i++) {
            Store.Scrip scrip = store.scrip(keys.optString(i));
            if (scrip != null) {
                list.put(new JSONObject().put("segtoken", scrip.key()).put("SY", scrip.symbol)
                        .put("DE", scrip.isDerivative() ? MiddlewareServer.description(scrip) : scrip.name));
            }
        }
        return new JSONObject().put("status", true).put("data", list);
    }

    /** The scrip of each {ISIN, SID} asked for, as {key, symbol}. */
    Object byIsin(HttpFront.Call call) throws Exception {
        JSONArray asked = call.jsonArray();
        JSONArray list = new JSONArray();
        for (int i = 0; i < asked.length(); i++) {
            JSONObject item = asked.getJSONObject(i);
            for (Store.Scrip scrip : store.allScrips()) {
                if (!scrip.isDerivative() && scrip.isin.equalsIgnoreCase(item.optString("ISIN"))
                        && (item.optInt("SID") == 0 || item.optInt("SID") == scrip.segment)) {
                    list.put(new JSONObject().put("key", scrip.key()).put("symbol", scrip.symbol).put("ISIN", scrip.isin));
                    break;
                }
            }
        }
        return new JSONObject().put("status", list.length() > 0).put("data", list);
    }

    /** The company code of a "segment-token" (of its underlying for a contract). */
    Object coCode(HttpFront.Call call) throws Exception {
        Store.Scrip scrip = store.scrip(call.json().optString("id"));
        if (scrip != null && !scrip.underlying.isEmpty()) {
            scrip = store.scrip(scrip.underlying);
        }
        if (scrip == null || "0".equals(scrip.coCode)) {
            return new JSONObject().put("status", false).put("data", JSONObject.NULL);
        }
        return new JSONObject().put("status", true).put("data", Double.parseDouble(scrip.coCode));
    }

    /** The company's (companycode) news, newest first, items startid to endid; without a company, the market news. */
    Object news(HttpFront.Call call) throws Exception {
        JSONObject body = call.json();
        String coCode = body.optString("companycode");
        if (coCode.isEmpty() && body.optJSONArray("source") != null) {
            // the market screens' lists ask by news source, for no one company
            return new MarketNewsServer(store).news(call);
        }
        int start = body.optInt("startid", 0);
        int end = body.optInt("endid", 10);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        List<Store.News> list;
        synchronized (store) {
            list = new ArrayList<>(store.news);
        }
        list.sort((a, b) -> Long.compare(b.time, a.time));
        JSONArray data = new JSONArray();
        int index = 0;
        for (Store.News item : list) {
            if (!coCode.isEmpty() && !coCode.equals(item.coCode)) {
                continue;
            }
            if (index++ < start || data.length() >= end - start) {
                continue;
            }
            data.put(new JSONObject()
                    .put("_id", "news-" + item.id)
                    .put("NewsId", String.valueOf(item.id))
                    .put("CompanyCode", item.coCode)
                    .put("Heading", item.head)
                    .put("News", item.summary)
                    .put("NewsDate", format.format(new Date(item.time)))
                    .put("ModifiedDate", format.format(new Date(item.time)))
                    .put("NewsClassification", item.section)
                    .put("SubNewsClassfication", item.subsection)
                    .put("NewsTypeDescription", item.section)
                    .put("news_type", 1)
                    .put("SourceName", "corpnews")
                    .put("field11", ""));
        }
        return new JSONObject().put("status", true).put("data", data);
    }

    // ---------------------------------------------------------------------------------------
    // Guest sign-up
    // ---------------------------------------------------------------------------------------

    static JSONObject guestAnswer(boolean status, int code, String data) throws Exception {
        return new JSONObject().put("status", status).put("code", code).put("data", data);
    }

    /** A new mobile number gets an OTP; a client's own number is sent to the client login. */
    Object saveGuest(HttpFront.Call call) throws Exception {
        String mobile = call.json().optString("MobileNumber").trim();
        if (!mobile.matches("\\d{10}")) {
            return guestAnswer(false, 400, "Please enter a valid 10 digit mobile number.");
        }
        if (store.userByMobile(mobile) != null) {
            return guestAnswer(false, 201, "This mobile number belongs to an existing client. Please log in with your user id.");
        }
        store.sendOtp(mobile);
        return guestAnswer(true, 200, "OTP sent to " + mobile + ".");
    }

    Object resendGuestOtp(HttpFront.Call call) throws Exception {
        return saveGuest(call);
    }

    Object verifyGuestOtp(HttpFront.Call call) throws Exception {
        JSONObject body = call.json();
        String mobile = body.optString("MobileNumber").trim();
        if (store.verifyOtp(mobile, body.optString("Otp")) == null) {
            return guestAnswer(false, 400, "Invalid OTP. Please try again.");
        }
        guests.put(mobile, "GUEST" + mobile.substring(Math.max(0, mobile.length() - 4)));
        return guestAnswer(true, 204, "OTP verified.");
    }

    /** The guest menu banner; its image is served by this stand-in too. */
    Object guestBanner(HttpFront.Call call) throws Exception {
        JSONObject banner = new JSONObject()
                .put("_id", "banner-1")
                .put("uuid", "banner-1")
                .put("bannerSeqNo", "1")
                .put("bannerImageUrl", call.self() + "/v1/guestbanner/image.png")
                .put("actionLinkUrl", "open_account")
                .put("linkActionType", "OPEN_ACCOUNT")
                .put("processedTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()));
        return new JSONObject().put("status", true).put("data", banner);
    }

    /** A 1x1 PNG, the banner image. */
    static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    Object bannerImage(HttpFront.Call call) {
        return new HttpFront.Reply(200, PNG, "image/png");
    }

    /** The guest's lead: the lead is refused an onboarding link by the stand-in (not onboarded). */
    Object lead(HttpFront.Call call) throws Exception {
        return new JSONObject().put("data", new JSONObject().put("StatusCode", 400).put("ReturnUrl", "")
                .put("Message", "Lead recorded; online account opening is not available here."));
    }
}
