/*
 * Answers the routes that register() binds on an HttpFront with data read from and written to a
 * shared Store, locking on the store around most reads and edits of its lists. Pipe-separated ODIN
 * commands are split by command() into tags and "segment-token" scrip keys. user() then finds the
 * session from the access token or from any tag value. The watchlist handlers list, create,
 * replace or delete that user's watchlists from it. News and announcements are filtered by refcode
 * and count, and the scrip master is sent as "$"-joined records newer than a cloud id. Price
 * alerts are saved and returned when changed after a timestamp, chart bars come from the store,
 * and scrips flagged as banned feed both the surveillance messages and the banned list.
 */
package standin.servers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in server for the MCG host's market and profile data: the ODIN watchlist (profile)
 * commands of /MCG/Broadcast, news and announcements, the scrip master sync, price alerts
 * (/MCG/api/MCGMain), chart bars, surveillance messages and banned contracts.
 * <p>
 * The ODIN commands arrive as {"command":"64=..|tag=value|.."} and are answered in the same
 * pipe-separated form (rows joined by "^^"); a command whose session is unknown is answered
 * "64=-100|19=Session expired", the text the app's watchlist screens look for.
 */
public final class McgDataServer {

    static final String SESSION_EXPIRED = "64=-100|19=Session expired";

    private final Store store;

    public McgDataServer(Store store) {
        this.store = store;
    }

    public void register(HttpFront http) {
        http.on("POST", "/MCG/Broadcast/GetProfile*", this::getProfile);
        http.on("POST", "/MCG/Broadcast/UpdateProfile*", this::updateProfile);
        http.on("POST", "/MCG/Broadcast/RemoveProfile*", this::removeProfile);
        http.on("POST", "/MCG/Broadcast/GetNews*", this::news);
        http.on("POST", "/MCG/Broadcast/GetAnnouncement*", this::announcements);
        http.on("POST", "/MCG/api/ScripMaster/SyncMaster", this::syncMaster);
        http.on("POST", "/MCG/api/ScripMaster/SyncMasterByCloudId", this::syncMasterByCloudId);
        http.on("POST", "/MCG/api/MCGMain/SaveData", this::saveAlerts);
        http.on("POST", "/MCG/api/MCGMain/DeltaSync", this::deltaSync);
        http.on("POST", "/MCG/api/MCGMain/RegisterDevice", this::registerDevice);
        http.on("POST", "/MCG/api/MCGMain/ValidateSession", this::validateSession);
        http.on("POST", "/MCG/api/UserRest/GetChartData", this::chartData);
        http.on("POST", "/Middleware/api/ScriptMaster/GetScript", this::surveillance);
        http.on("POST", "/Middleware/api/ScriptMaster/SetCautionaryMsgDetails", this::cautionaryLog);
        http.on("GET", "/MCG_NT/api/NonTrading/GetBannedSecurityData", this::banned);
    }

    // ---------------------------------------------------------------------------------------
    // ODIN profile (watchlist) commands
    // ---------------------------------------------------------------------------------------

    /** A parsed ODIN command: its tags and its scrips, in order. */
    static final class Command {
        final Map<String, String> tags = new LinkedHashMap<>();
        final List<String> scrips = new ArrayList<>();
        String accessToken = "";
    }

    static Command command(HttpFront.Call call) {
        Command command = new Command();
        JSONObject body = call.json();
        command.accessToken = body.optString("access_token");
        String text = body.optString("command", call.body);
        for (String part : text.split("\\|")) {
            String segment = null;
            for (String field : part.split("\\$")) {
                int eq = field.indexOf('=');
                if (eq <= 0) {
                    continue;
                }
                String tag = field.substring(0, eq).trim();
                String value = field.substring(eq + 1).trim();
                if (tag.equals("1") && part.contains("$")) {
                    segment = value;
                } else if (tag.equals("7") && segment != null) {
                    command.scrips.add(segment + "-" + value);
                    segment = null;
                } else {
                    command.tags.put(tag, value);
                }
            }
        }
        return command;
    }

    /**
     * The user of an ODIN command: the one whose session token the command carries (in any tag,
     * since the app fills the templates by position), else none.
     */
    Store.User user(Command command) {
        Store.User user = store.session(command.accessToken);
        for (String value : command.tags.values()) {
            if (user == null) {
                user = store.session(value);
            }
        }
        return user;
    }

    /** "83=id|84=name|61=flag|36=count|1=seg$7=token$96=1|..." for each watchlist, joined by "^^". */
    String profiles(Store.User user) {
        StringBuilder text = new StringBuilder("64=117|67=").append(user.id).append("|36=").append(user.watchlists.size());
        synchronized (store) {
            for (Store.Watchlist watchlist : user.watchlists) {
                text.append("^^83=").append(watchlist.id).append("|84=").append(watchlist.name)
                        .append("|61=").append(watchlist.isDefault ? "2" : "")
                        .append("|36=").append(watchlist.scrips.size());
                for (String key : watchlist.scrips) {
                    String[] parts = key.split("-");
                    text.append("|1=").append(parts[0]).append("$7=").append(parts[1]).append("$96=1");
                }
            }
        }
        return text.toString();
    }

    Object getProfile(HttpFront.Call call) {
        Store.User user = user(command(call));
        return user == null ? SESSION_EXPIRED : profiles(user);
    }

    /**
     * 83=-1 creates the watchlist named in 84, in capitals (the screens look a watchlist's scrips
     * up by its name in capitals), with the listed scrips; any other 83 is a watchlist
     * id, whose name (84), default flag (61=2) and whole scrip list are replaced by the command's.
     */
    Object updateProfile(HttpFront.Call call) {
        Command command = command(call);
        Store.User user = user(command);
        if (user == null) {
            return SESSION_EXPIRED;
        }
        String id = command.tags.getOrDefault("83", "-1");
        String name = command.tags.getOrDefault("84", "").trim();
        try {
            Store.Watchlist watchlist;
            if (id.equals("-1")) {
                watchlist = store.createWatchlist(user, name.toUpperCase(Locale.ROOT));
            } else {
                watchlist = store.watchlist(user, Integer.parseInt(id));
                if (watchlist == null) {
                    return "64=-15|19=Watchlist " + id + " not found";
                }
                Store.Watchlist same = store.watchlist(user, name);
                if (name.isEmpty() || same != null && same != watchlist) {
                    return "64=-15|19=" + (name.isEmpty() ? "Please enter a watchlist name" : "Watchlist " + name + " already exists");
                }
            }
            synchronized (store) {
                for (String key : command.scrips) {
                    if (store.scrip(key) == null) {
                        return "64=-15|19=Invalid scrip " + key;
                    }
                }
                watchlist.name = name.isEmpty() || id.equals("-1") ? watchlist.name : name;
                watchlist.scrips.clear();
                for (String key : command.scrips) {
                    if (!watchlist.scrips.contains(key)) {
                        watchlist.scrips.add(key);
                    }
                }
                if ("2".equals(command.tags.get("61")) && !watchlist.isDefault) {
                    for (Store.Watchlist other : user.watchlists) {
                        other.isDefault = false;
                    }
                    watchlist.isDefault = true;
                }
                watchlist.version++;
                watchlist.updated = System.currentTimeMillis();
            }
            return "64=-15|83=" + watchlist.id + "|84=" + watchlist.name + "|36=" + watchlist.scrips.size() + "|19=Watchlist saved";
        } catch (Store.Refusal refusal) {
            return "64=-15|19=" + refusal.getMessage();
        } catch (NumberFormatException e) {
            return "64=-15|19=Invalid watchlist id " + id;
        }
    }

    Object removeProfile(HttpFront.Call call) {
        Command command = command(call);
        Store.User user = user(command);
        if (user == null) {
            return SESSION_EXPIRED;
        }
        try {
            Store.Watchlist watchlist = store.watchlist(user, Integer.parseInt(command.tags.getOrDefault("83", "0")));
            store.deleteWatchlist(user, watchlist);
            return "64=-14|83=" + watchlist.id + "|19=Watchlist removed";
        } catch (Store.Refusal refusal) {
            return "64=-14|19=" + refusal.getMessage();
        } catch (NumberFormatException e) {
            return "64=-14|19=Invalid watchlist id";
        }
    }

    // ---------------------------------------------------------------------------------------
    // News and announcements
    // ---------------------------------------------------------------------------------------

    /**
     * newsId 0 lists the company's news (refcode) as "id|section|subsection|head|MM/dd/yyyy
     * HH:mm|time|summary|coCode" items joined by "***"; another newsId gives that item's
     * "details|date|time|head".
     */
    Object news(HttpFront.Call call) {
        JSONObject body = call.json();
        String coCode = body.optString("refcode");
        int newsId = parseInt(body.optString("newsId", "0"));
        int count = Math.max(1, parseInt(body.optString("count", "10")));
        SimpleDateFormat date = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
        SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        StringBuilder items = new StringBuilder();
        synchronized (store) {
            List<Store.News> list = new ArrayList<>(store.news);
            list.sort((a, b) -> Long.compare(b.time, a.time));
            for (Store.News item : list) {
                if (newsId != 0) {
                    if (item.id == newsId) {
                        return "0^^" + item.summary + "|" + date.format(new Date(item.time)) + "|" + time.format(new Date(item.time)) + "|" + item.head;
                    }
                    continue;
                }
                if (!coCode.isEmpty() && !coCode.equals(item.coCode) || count-- <= 0) {
                    continue;
                }
                items.append(items.length() == 0 ? "" : "***")
                        .append(item.id).append("|").append(item.section).append("|").append(item.subsection).append("|")
                        .append(item.head).append("|").append(date.format(new Date(item.time))).append(" ").append(time.format(new Date(item.time)))
                        .append("|").append(time.format(new Date(item.time))).append("|").append(item.summary).append("|").append(item.coCode);
            }
        }
        return items.length() == 0 ? "0^^" : "1^^" + items;
    }

    /** The company's (refcode) announcements as "coCode|head|summary|MM/dd/yyyy" items. */
    Object announcements(HttpFront.Call call) {
        JSONObject body = call.json();
        String coCode = body.optString("refcode");
        int count = Math.max(1, parseInt(body.optString("count", "10")));
        SimpleDateFormat date = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
        StringBuilder items = new StringBuilder();
        synchronized (store) {
            for (Store.News item : store.announcements) {
                if (!coCode.isEmpty() && !coCode.equals(item.coCode) || count-- <= 0) {
                    continue;
                }
                items.append(items.length() == 0 ? "" : "***").append(item.coCode).append("|").append(item.head).append("|")
                        .append(item.summary).append("|").append(date.format(new Date(item.time)));
            }
        }
        return items.length() == 0 ? "0^^" : "1^^" + items;
    }

    static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------------------------------
    // Scrip master
    // ---------------------------------------------------------------------------------------

    /**
     * One scrip master record: 25 '|' fields in the order the app's
     * CgDecoder.decodeSyncScripMasterResponse reads them.
     */
    static String masterRecord(Store.Scrip scrip) {
        String instrumentType = scrip.instrument.startsWith("FUT") ? "1" : scrip.instrument.startsWith("OPT") ? "2" : "0";
        long expiry = scrip.expiry.isEmpty() ? 0 : MiddlewareServer.expiryMillis(scrip.expiry);
        return scrip.cloudId + "|" + scrip.token + "|" + scrip.symbol + "|" + scrip.series + "|" + instrumentType + "|"
                + scrip.lot + "|" + Math.round(scrip.tick * FeedServer.DECIMAL_LOCATOR) + "|" + scrip.name + "|" + scrip.updated + "|"
                + scrip.instrument + "|" + expiry + "|" + Math.round(scrip.strike * FeedServer.DECIMAL_LOCATOR) + "|"
                + (scrip.optionType.isEmpty() ? "XX" : scrip.optionType) + "|0|" + scrip.segment + "|1|1|1|1|" + scrip.token + "|"
                + FeedServer.DECIMAL_LOCATOR + "|" + scrip.expiry + "|1|1|" + scrip.coCode;
    }

    /** Scrips newer than cloud_id, oldest first, as "$"-joined records; "" when none. */
    private String records(String segment, int after) {
        StringBuilder text = new StringBuilder();
        synchronized (store) {
            List<Store.Scrip> list = new ArrayList<>(store.scrips.values());
            list.sort((a, b) -> Integer.compare(a.cloudId, b.cloudId));
            for (Store.Scrip scrip : list) {
                if (scrip.index || scrip.cloudId <= after || segment != null && !segment.equals(String.valueOf(scrip.segment))) {
                    continue;
                }
                text.append(text.length() == 0 ? "" : "$").append(masterRecord(scrip));
            }
        }
        return text.toString();
    }

    Object syncMaster(HttpFront.Call call) {
        JSONObject body = call.json();
        return records(body.optString("market_segment_id"), body.optInt("cloud_id"));
    }

    Object syncMasterByCloudId(HttpFront.Call call) {
        return records(null, call.json().optInt("CloudId"));
    }

    // ---------------------------------------------------------------------------------------
    // Price alerts
    // ---------------------------------------------------------------------------------------

    /** Saves the alerts of the body: a new one (no CloudId) is added, a known one replaced. */
    Object saveAlerts(HttpFront.Call call) throws Exception {
        JSONObject body = call.json();
        Store.User user = store.user(body.optString("UserId"));
        if (user == null) {
            return new JSONObject().put("success", false).put("messsage", "Session expired");
        }
        JSONArray alerts = body.optJSONArray("Alerts");
        List<Long> ids = new ArrayList<>();
        synchronized (store) {
            for (int i = 0; alerts != null && i < alerts.length(); i++) {
                JSONObject a = alerts.getJSONObject(i);
                String key = a.optString("Segment") + "-" + a.optString("Token");
                if (store.scrip(key) == null) {
                    return new JSONObject().put("success", false).put("messsage", "Invalid scrip " + key);
                }
                double value;
                try {
                    value = Double.parseDouble(a.optString("Value"));
                } catch (NumberFormatException e) {
                    value = 0;
                }
                if (value <= 0) {
                    return new JSONObject().put("success", false).put("messsage", "Alert value should be greater than zero");
                }
                Store.Alert alert = a.optLong("CloudId") > 0 ? store.alert(user, a.optLong("CloudId")) : null;
                if (alert == null) {
                    alert = new Store.Alert();
                    alert.cloudId = store.next();
                    alert.created = a.optLong("CreateDate", System.currentTimeMillis());
                    user.alerts.add(alert);
                }
                alert.scrip = key;
                alert.operator = a.optString("AlertOperator");
                alert.value = Store.money(value);
                alert.validTill = a.optLong("ValidTill");
                alert.frequency = a.optString("Frequency", "ONCE");
                alert.statusId = a.optInt("StatusId", 1);
                alert.messageType = a.optString("MessageType", "REGISTER");
                alert.description = a.optString("Description");
                alert.searchDescription = a.optString("SearchDesc");
                alert.updated = System.currentTimeMillis();
                if ("REGISTER".equalsIgnoreCase(alert.messageType)) {
                    alert.triggeredTime = 0;
                    alert.triggeredLtp = 0;
                }
                ids.add(alert.cloudId);
            }
        }
        return new JSONObject().put("success", true).put("CloudIds", new JSONArray(ids)).put("Timestamp", System.currentTimeMillis());
    }

    /** The user's alerts changed after the body's Timestamp, with their trigger price and time. */
    Object deltaSync(HttpFront.Call call) throws Exception {
        JSONObject body = call.json();
        Store.User user = store.user(body.optString("UserId"));
        if (user == null) {
            return new JSONObject().put("success", false).put("messsage", "Session expired");
        }
        long since = body.optLong("Timestamp", 0);
        long now = System.currentTimeMillis();
        JSONArray list = new JSONArray();
        synchronized (store) {
            for (Store.Alert alert : user.alerts) {
                if (alert.updated <= since) {
                    continue;
                }
                Store.Scrip scrip = store.scrip(alert.scrip);
                JSONObject a = new JSONObject()
                        .put("CloudId", alert.cloudId)
                        .put("AlertId", String.valueOf(alert.cloudId))
                        .put("ClientCode", user.id)
                        .put("Token", String.valueOf(scrip.token))
                        .put("Segment", String.valueOf(scrip.segment))
                        .put("Exchange", scrip.exchange())
                        .put("AlertField", "LTP")
                        .put("AlertOperator", alert.operator)
                        .put("Value", alert.value)
                        .put("ValidTill", alert.validTill)
                        .put("Message", alert.message)
                        .put("Remarks", alert.remarks)
                        .put("Frequency", alert.frequency)
                        .put("StatusId", alert.statusId)
                        .put("MessageType", alert.triggeredTime > 0 ? "UNREGISTER" : alert.messageType)
                        .put("CreateDate", alert.created)
                        .put("UpdateDate", alert.updated)
                        .put("Description", alert.description.isEmpty() ? scrip.symbol : alert.description);
                if (alert.triggeredTime > 0) {
                    a.put("TriggeredLTP", Store.money(alert.triggeredLtp)).put("TriggerTime", String.valueOf(alert.triggeredTime));
                }
                list.put(a);
            }
        }
        return new JSONObject().put("success", true).put("Timestamp", now).put("alerts", list);
    }

    /** Push notifications stand in as declined: the device is recorded, nothing is ever pushed. */
    Object registerDevice(HttpFront.Call call) throws Exception {
        return new JSONObject().put("success", true).put("message", "Device registered; push notifications are not sent by the stand-in.");
    }

    Object validateSession(HttpFront.Call call) throws Exception {
        JSONObject body = call.json();
        Store.User user = store.session(body.optString("SessionId"));
        boolean valid = user != null && user.id.equalsIgnoreCase(body.optString("UserId"));
        return new JSONObject().put("success", valid).put("message", valid ? "Session is valid" : "Session expired");
    }

    // ---------------------------------------------------------------------------------------
    // Charts, surveillance, banned contracts
    // ---------------------------------------------------------------------------------------

    /** Bars of the scrip between "from" and "to", "period" units of "interval" (MIN, HOUR, DAY) wide. */
    Object chartData(HttpFront.Call call) throws Exception {
        JSONObject body = call.json();
        String exchange = body.optString("exchange");
        Store.Scrip scrip = null;
        int token = parseInt(body.optString("token"));
        for (Store.Scrip candidate : store.allScrips()) {
            if (candidate.token == token && (candidate.exchange().equalsIgnoreCase(exchange) || String.valueOf(candidate.segment).equals(exchange))) {
                scrip = candidate;
            }
        }
        JSONObject mcg = new JSONObject();
        if (scrip == null) {
            mcg.put("status", "error").put("message", "Invalid scrip").put("data", new JSONArray());
            return new JSONObject().put("status", 200).put("error", JSONObject.NULL).put("mcg_data", mcg);
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        long from;
        long to;
        try {
            from = format.parse(body.optString("from")).getTime();
        } catch (Exception e) {
            from = 0;
        }
        try {
            to = format.parse(body.optString("to")).getTime();
        } catch (Exception e) {
            to = Long.MAX_VALUE;
        }
        String interval = body.optString("interval", "MIN").toUpperCase(Locale.ROOT);
        long unit = interval.startsWith("H") ? 3_600_000L : interval.startsWith("D") ? 86_400_000L : 60_000L;
        long width = Math.max(1, body.optInt("period", 1)) * unit;
        JSONArray bars = new JSONArray();
        for (double[] bar : store.bars(scrip, from, to, width)) {
            bars.put(new JSONObject().put("O", bar[1]).put("H", bar[2]).put("L", bar[3]).put("C", bar[4]).put("V", (long) bar[5])
                    .put("DT", format.format(new Date((long) bar[0]))));
        }
        mcg.put("status", "success").put("message", "Chart data fetched").put("data", bars);
        return new JSONObject().put("status", 200).put("error", JSONObject.NULL).put("mcg_data", mcg);
    }

    /** None of the stand-in's scrips is under surveillance unless the seed bans it. */
    Object surveillance(HttpFront.Call call) throws Exception {
        String symbol = call.json().optString("token");
        JSONArray messages = new JSONArray();
        for (Store.Scrip scrip : store.allScrips()) {
            if (scrip.banned && scrip.symbol.equalsIgnoreCase(symbol)) {
                messages.put(new JSONObject().put("sExchange", scrip.exchange().startsWith("NSE") ? "NSE" : "BSE")
                        .put("sSurvMeasureDescription", scrip.symbol + " is in the ban period"));
            }
        }
        return new JSONObject().put("statusCode", 200).put("message", messages.length() == 0 ? "No surveillance" : "Surveillance")
                .put("messageDescs", messages);
    }

    Object cautionaryLog(HttpFront.Call call) throws Exception {
        return new JSONObject().put("status", 200).put("error", JSONObject.NULL)
                .put("mcg_data", new JSONObject().put("status", "success").put("message", "Saved"));
    }

    Object banned(HttpFront.Call call) throws Exception {
        JSONArray list = new JSONArray();
        for (Store.Scrip scrip : store.allScrips()) {
            if (scrip.banned) {
                list.put(new JSONObject().put("sSymbol", scrip.symbol).put("nMarketSegmentId", scrip.segment).put("nToken", String.valueOf(scrip.token))
                        .put("nManagerInstanceId", 1).put("nOMSSequenceNumber", String.valueOf(scrip.cloudId)).put("nTEnantId", 1));
            }
        }
        return new JSONObject().put("data", list).put("error", JSONObject.NULL);
    }
}
