/*
 * Registers handlers for the user and login routes on an HttpFront (POST, but any method for
 * logout); each handler reads the JSON body, looks the user up in the shared Store and answers
 * with the envelope from envelope(): status 200, a null error, and mcg_data holding the code,
 * status, message, optional data and, on failure, errors. sameSecret compares a stored secret
 * prefixed "enc:" as kept, and runs any other stored secret through LoginEncryptorUtils first; new
 * MPINs and passwords are stored with that prefix. A PASSWORD login returns a register token from
 * the Store; a TOKEN login must send that token as its password, together with an OTP or a
 * fingerprint device, before loggedIn opens a session, while MPIN and FINGERPRINT logins skip the
 * token step. Wrong passwords lock the account at five and wrong MPINs lock the MPIN at three, and
 * every write to user fields here happens inside synchronized(store).
 */
package standin.servers;

import air.com.religare.iPhone.cloudganga.login.LoginEncryptorUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in server for the MCG user and login REST API (the app's CgConstants.MCG_URL host,
 * /MCG/api/UserRest/...): password login with a second factor (OTP, fingerprint device), MPIN
 * login, OTPs, MPIN registration, change and reset, password change and reset, forgotten user id,
 * user details and logout; and the rules reader that the app asks after each login for the risk
 * disclosures to show (MarketUtils.checkLoginForRiskDisclosure): the demo users have none.
 * <p>
 * Answers have the envelope the app's login model classes read (BaseRestResponse,
 * LoginRegisterResponse, LoginResponseData): {"status":200,"error":null,"mcg_data":{"code":
 * "s-101" or "e-101","status":"success" or "error","message":...,"data":...}}. Passwords and PINs
 * arrive encrypted by the app's LoginEncryptorUtils; the stand-in encrypts the stored ones the
 * same way and compares the two, so it never decrypts anything.
 */
public final class McgServer {

    static final String SUCCESS = "s-101";
    static final String FAILURE = "e-101";

    private final Store store;

    public McgServer(Store store) {
        this.store = store;
    }

    public void register(HttpFront http) {
        String api = "/MCG/api/UserRest/";
        http.on("POST", api + "ValidateCredentialsV2", this::login);
        http.on("POST", api + "SendOTP", this::sendOtp);
        http.on("POST", api + "VerifyOTP", this::verifyOtp);
        http.on("POST", api + "RegisterMPIN", this::registerMpin);
        http.on("POST", api + "ChangeMPIN", this::changeMpin);
        http.on("POST", api + "SetMPIN", this::resetMpin);
        http.on("POST", api + "ChangePassword", this::changePassword);
        http.on("POST", api + "ForgotPassword", this::forgotPassword);
        http.on("POST", api + "ForgortUserID", this::forgotUserId);
        http.on("POST", api + "GetUserDetailsV1*", this::userDetails);
        http.on("POST", api + "SetFingerPrint", this::setFingerprint);
        http.on("*", api + "LogOut*", this::logout);
        http.on("POST", "/CommonAPI/api/Rule/RuleReader", this::loginRules);
    }

    // ---------------------------------------------------------------------------------------
    // Envelopes
    // ---------------------------------------------------------------------------------------

    static JSONObject envelope(String code, String message, Object data) throws Exception {
        JSONObject mcg = new JSONObject()
                .put("code", code)
                .put("status", SUCCESS.equals(code) ? "success" : "error")
                .put("message", message);
        if (data != null) {
            mcg.put("data", data);
        }
        if (!SUCCESS.equals(code)) {
            mcg.put("errors", code);
        }
        return new JSONObject().put("status", 200).put("error", JSONObject.NULL).put("mcg_data", mcg);
    }

    static JSONObject ok(String message, Object data) throws Exception {
        return envelope(SUCCESS, message, data);
    }

    static JSONObject refused(String message) throws Exception {
        return envelope(FAILURE, message, null);
    }

    static JSONObject refused(Store.Refusal refusal) throws Exception {
        return envelope(refusal.code, refusal.getMessage(), null);
    }

    /** Marks a stored secret that is kept in the form the app sent it, encrypted. */
    static final String ENCRYPTED = "enc:";

    /** The app's encryption of a secret, to compare with what the app sent. */
    static String encrypted(String secret) {
        return LoginEncryptorUtils.Companion.encrypt(secret == null ? "" : secret);
    }

    /**
     * True when the app sent the stored secret. A seeded secret is plain and is encrypted the
     * app's way to compare; a secret the app set is kept as it arrived, encrypted.
     */
    static boolean sameSecret(String stored, String sent) {
        if (stored == null || stored.isEmpty() || sent == null || sent.trim().isEmpty()) {
            return false;
        }
        String mine = stored.startsWith(ENCRYPTED) ? stored.substring(ENCRYPTED.length()) : encrypted(stored);
        return mine.trim().equals(sent.trim());
    }

    // ---------------------------------------------------------------------------------------
    // Login
    // ---------------------------------------------------------------------------------------

    /**
     * One endpoint, three steps, told apart by login_type and second_auth_type: PASSWORD with
     * REGISTER checks the password and sends back a register token and the user's second factors;
     * TOKEN with OTP or FINGERPRINT completes that login with the OTP or this device's id; MPIN
     * (or FINGERPRINT without a register token) logs in with the MPIN or the registered device.
     */
    Object login(HttpFront.Call call) throws Exception {
        JSONObject body = call.json();
        Store.User user = store.user(body.optString("user_id"));
        String loginType = body.optString("login_type");
        String secondType = body.optString("second_auth_type");
        if ("PASSWORD".equalsIgnoreCase(loginType)) {
            if (user == null || user.guest) {
                return refused("Invalid user id or password.");
            }
            synchronized (store) {
                if (user.wrongPasswords >= 5) {
                    return envelope("e-2", "Your account is locked after too many wrong passwords. Please reset your password.", null);
                }
                if (!sameSecret(user.password, body.optString("password"))) {
                    user.wrongPasswords++;
                    return refused("Invalid user id or password.");
                }
                user.wrongPasswords = 0;
            }
            JSONObject data = new JSONObject()
                    .put("register_token", store.registerToken(user))
                    .put("fingerprint_enabled", user.fingerprintDevices.contains(body.optString("UDID")))
                    .put("mpin_enabled", !user.mpin.isEmpty())
                    .put("totp_enabled", false)
                    .put("ptnType", "OTP");
            return ok("Password verified.", data);
        }
        if ("TOKEN".equalsIgnoreCase(loginType)) {
            Store.User registered = store.registered(body.optString("password"));
            if (registered == null || user == null || registered != user) {
                return refused("Your login request has expired. Please log in again.");
            }
            if ("OTP".equalsIgnoreCase(secondType)) {
                if (store.verifyOtp(user.id, body.optString("second_auth")) == null) {
                    return refused("Invalid OTP. Please enter the OTP sent to your registered mobile number.");
                }
            } else if ("FINGERPRINT".equalsIgnoreCase(secondType)) {
                if (!user.fingerprintDevices.contains(body.optString("second_auth"))) {
                    return refused("Fingerprint login is not enabled on this device.");
                }
            } else {
                return refused("Invalid second authentication type " + secondType + ".");
            }
            return loggedIn(user, body);
        }
        if ("MPIN".equalsIgnoreCase(loginType) || "FINGERPRINT".equalsIgnoreCase(loginType)) {
            if (user == null || user.guest) {
                return refused("Invalid user id.");
            }
            if ("MPIN".equalsIgnoreCase(loginType)) {
                synchronized (store) {
                    if (user.mpin.isEmpty()) {
                        return envelope("e-101", "MPIN is not set. Please log in with your password and set an MPIN.", null);
                    }
                    if (user.wrongMpins >= 3) {
                        return mpinLocked();
                    }
                    if (!sameSecret(user.mpin, body.optString("password"))) {
                        user.wrongMpins++;
                        return user.wrongMpins >= 3 ? mpinLocked() : refused("Invalid MPIN. " + (3 - user.wrongMpins) + " attempt(s) left.");
                    }
                    user.wrongMpins = 0;
                }
            } else if (!user.fingerprintDevices.contains(body.optString("password"))) {
                return refused("Fingerprint login is not enabled on this device.");
            }
            return loggedIn(user, body);
        }
        return refused("Invalid login type " + loginType + ".");
    }

    private static JSONObject mpinLocked() throws Exception {
        JSONObject answer = envelope(FAILURE, "Your MPIN has been locked. Please reset MPIN.", null);
        answer.getJSONObject("mcg_data").put("errors", "e-6");
        return answer;
    }

    private JSONObject loggedIn(Store.User user, JSONObject body) throws Exception {
        String accessToken = store.openSession(user);
        JSONArray exchanges = new JSONArray(user.exchanges);
        JSONObject productsByExchange = new JSONObject();
        for (String exchange : user.exchanges) {
            productsByExchange.put(exchange, new JSONArray(user.products));
        }
        JSONObject others = new JSONObject()
                .put("ocToken", accessToken)
                .put("groupId", user.groupId)
                .put("groupCode", user.groupCode)
                .put("userCode", user.userCode)
                .put("participantCode", user.participantCode)
                .put("dervParticipantCode", user.participantCode)
                .put("managerIP", "127.0.0.1")
                .put("broadCastSocket", "wss://ws.broker.example")
                .put("secondBroadCastSocket", new JSONArray())
                .put("messageSocket", "ws://socketio.trading.example:4512")
                .put("passExpDays", "Welcome " + user.name)
                .put("POA", "Y")
                .put("CFT", "N")
                .put("edisForMTF", false)
                .put("nGTDDefault", 7)
                .put("nGTDMaxDays", 30)
                .put("newsCategories", "")
                .put("sGTDConfigDetails", "")
                .put("showJumpPriceBothLtpAndTriggerPrice", false)
                .put("tslAllowed", new JSONArray());
        JSONObject data = new JSONObject()
                .put("access_token", accessToken)
                .put("user_id", user.id)
                .put("user_name", user.name)
                .put("login_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()))
                .put("exchanges", exchanges)
                .put("bcastExchanges", exchanges)
                .put("product_types", new JSONArray(user.products))
                .put("product_types_exchange", productsByExchange)
                .put("fingerprint_enabled", user.fingerprintDevices.contains(body.optString("UDID")))
                .put("mpin_enabled", !user.mpin.isEmpty())
                .put("totp_enabled", false)
                .put("ptnType", "OTP")
                .put("others", others);
        return ok("Login successful.", data);
    }

    // ---------------------------------------------------------------------------------------
    // OTP
    // ---------------------------------------------------------------------------------------

    Object sendOtp(HttpFront.Call call) throws Exception {
        Store.User user = store.user(call.json().optString("user_id"));
        if (user == null || user.guest) {
            return refused("Invalid user id.");
        }
        store.sendOtp(user.id);
        return ok("OTP sent to your registered mobile number ending " + user.mobile.substring(user.mobile.length() - 4) + ".", null);
    }

    /** A right OTP answers with a token (in data) that the reset requests show instead of it. */
    Object verifyOtp(HttpFront.Call call) throws Exception {
        JSONObject body = call.json();
        Store.User user = store.user(body.optString("user_id"));
        if (user == null) {
            return refused("Invalid user id.");
        }
        String token = store.verifyOtp(user.id, body.optString("otp"));
        return token == null ? refused("Invalid OTP.") : ok("OTP verified.", token);
    }

    // ---------------------------------------------------------------------------------------
    // MPIN
    // ---------------------------------------------------------------------------------------

    Object registerMpin(HttpFront.Call call) throws Exception {
        Store.User user = store.session(call.header("Authorization"));
        if (user == null) {
            return refused("Session expired. Please log in again.");
        }
        return setMpin(user, call.json().optString("mpin"), "MPIN set successfully.");
    }

    Object changeMpin(HttpFront.Call call) throws Exception {
        JSONObject body = call.json();
        Store.User user = store.user(body.optString("user_id"));
        if (user == null) {
            return refused("Invalid user id.");
        }
        if (!sameSecret(user.mpin, body.optString("old_mpin"))) {
            return refused("Current MPIN is incorrect.");
        }
        if (sameSecret(user.mpin, body.optString("new_mpin"))) {
            return refused("New MPIN cannot be the same as the current MPIN.");
        }
        return setMpin(user, body.optString("new_mpin"), "MPIN changed successfully.");
    }

    Object resetMpin(HttpFront.Call call) throws Exception {
        JSONObject body = call.json();
        Store.User user = store.user(body.optString("user_id"));
        if (user == null) {
            return refused("Invalid user id.");
        }
        if (!store.provedByOtp(user, body.optString("otp"))) {
            return refused("OTP verification failed. Please try again.");
        }
        return setMpin(user, body.optString("mpin"), "MPIN reset successfully.");
    }

    /** The MPIN arrives encrypted and is kept so; the app checks its digits before sending it. */
    private Object setMpin(Store.User user, String encryptedPin, String message) throws Exception {
        if (encryptedPin == null || encryptedPin.trim().isEmpty()) {
            return refused("Please enter a 4 digit MPIN.");
        }
        synchronized (store) {
            user.mpin = ENCRYPTED + encryptedPin.trim();
            user.wrongMpins = 0;
        }
        return ok(message, null);
    }

    // ---------------------------------------------------------------------------------------
    // Password and user id
    // ---------------------------------------------------------------------------------------

    Object changePassword(HttpFront.Call call) throws Exception {
        JSONObject body = call.json();
        Store.User user = store.user(body.optString("user_id"));
        if (user == null) {
            return refused("Invalid user id.");
        }
        if (!sameSecret(user.password, body.optString("old_password"))) {
            return refused("Old password is incorrect.");
        }
        return newPassword(user, body.optString("new_password"), "Password changed successfully. Please log in with the new password.");
    }

    Object forgotPassword(HttpFront.Call call) throws Exception {
        JSONObject body = call.json();
        Store.User user = store.user(body.optString("user_id"));
        if (user == null) {
            return refused("Invalid user id.");
        }
        if (!store.provedByOtp(user, body.optString("otp"))) {
            return refused("OTP verification failed. Please try again.");
        }
        return newPassword(user, body.optString("new_password"), "Password reset successfully. Please log in with the new password.");
    }

    /** The new password arrives encrypted and is kept so; the app checks its rules before. */
    private Object newPassword(Store.User user, String encryptedPassword, String message) throws Exception {
        if (encryptedPassword == null || encryptedPassword.trim().isEmpty()) {
            return refused("Please enter a new password.");
        }
        if (sameSecret(user.password, encryptedPassword)) {
            return refused("New password cannot be the same as the old password.");
        }
        synchronized (store) {
            user.password = ENCRYPTED + encryptedPassword.trim();
            user.wrongPasswords = 0;
            store.closeSessions(user);
        }
        return ok(message, null);
    }

    Object forgotUserId(HttpFront.Call call) throws Exception {
        String encryptedPan = call.json().optString("pan");
        for (Store.User user : store.allUsers()) {
            if (!user.guest && sameSecret(user.pan.toUpperCase(Locale.ROOT), encryptedPan)) {
                store.sendOtp(user.mobile);
                JSONArray ids = new JSONArray().put(new JSONObject().put("user_id", user.id).put("mobile", user.mobile).put("email", user.email)
                        .put("dob", user.birthDate.isEmpty() ? "" : java.time.LocalDate.parse(user.birthDate).format(java.time.format.DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH))));
                JSONObject answer = ok("Your user id has been sent to your registered mobile number and email.", null);
                answer.getJSONObject("mcg_data").put("data", ids);
                return answer;
            }
        }
        return refused("No account is registered with this PAN.");
    }

    Object userDetails(HttpFront.Call call) throws Exception {
        String id = call.json().optString("userId", call.json().optString("user_id", call.rest.replace("/", "")));
        Store.User user = store.user(id);
        JSONObject mcg = new JSONObject().put("status", user != null);
        if (user != null) {
            mcg.put("result", new JSONObject().put("mobile", mask(user.mobile)).put("email", maskEmail(user.email)));
        }
        return new JSONObject().put("status", 200).put("error", JSONObject.NULL).put("mcg_data", mcg);
    }

    static String mask(String mobile) {
        return mobile.length() <= 4 ? mobile : "XXXXXX" + mobile.substring(mobile.length() - 4);
    }

    static String maskEmail(String email) {
        int at = email.indexOf('@');
        return at <= 2 ? email : email.substring(0, 2) + "****" + email.substring(at);
    }

    /** Registers (device id given) or removes (empty device id) fingerprint login, after an OTP. */
    Object setFingerprint(HttpFront.Call call) throws Exception {
        JSONObject body = call.json();
        Store.User user = store.user(body.optString("user_id"));
        boolean done = user != null && store.provedByOtp(user, body.optString("otp"));
        if (done) {
            synchronized (store) {
                String device = body.optString("udid");
                if (device.isEmpty()) {
                    user.fingerprintDevices.clear();
                } else if (!user.fingerprintDevices.contains(device)) {
                    user.fingerprintDevices.add(device);
                }
            }
        }
        return new JSONObject().put("status", 200).put("error", JSONObject.NULL)
                .put("mcg_data", new JSONObject().put("status", done)
                        .put("message", done ? "Fingerprint setting saved." : "OTP verification failed."));
    }

    /** No disclosure applies to any user: an empty list, so the login goes on at once. */
    Object loginRules(HttpFront.Call call) {
        return new JSONArray();
    }

    Object logout(HttpFront.Call call) throws Exception {
        Store.User user = store.session(call.header("Authorization"));
        if (user == null) {
            user = store.user(call.rest.replace("/", ""));
        }
        if (user != null) {
            store.closeSessions(user);
        }
        return ok("Logged out.", null);
    }

}
