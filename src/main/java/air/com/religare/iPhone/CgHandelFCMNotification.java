/*
 * Receives Firebase Cloud Messaging pushes and turns the app's own data payloads into system
 * notifications, handing CleverTap-originated payloads to CleverTap's handler. onMessageReceived
 * routes each non-empty payload. handleCustomNotification stores the payload and a preferences
 * editor in fields, decides whether the message may be shown, and calls manageNotification.
 * manageNotification builds a tap intent and up to two action buttons, whose labels and icons come
 * from getButtonNameByClickAction and getButtonImageByAction, on a channel chosen by click_action.
 * When the payload has an image URL, posting waits for Glide to load or fail; onNewToken stores
 * refreshed registration tokens.
 */
package air.com.religare.iPhone;

import air.com.religare.iPhone.cloudganga.onboarding.FbSplashScreen;
import air.com.religare.iPhone.codec.Dictionary;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.OrderUtils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.PreferenceManager;

import com.appsflyer.AppsFlyerLib;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.pushnotification.fcm.CTFcmMessageHandler;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class CgHandelFCMNotification extends FirebaseMessagingService {

    static final String TAG = CgHandelFCMNotification.class.getSimpleName();
    /**
     * Action string of the broadcast sent after a notification's arrival is written to
     * preferences; receivers must register for this exact value.
     */
    public static final String INTENT_FILTER = "INTENT_FILTER";
    /**
     * These fields are filled by handleCustomNotification and read later by manageNotification, so
     * manageNotification must run after it for the same message; only the latest payload is kept.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    Map<String, String> notificationMap;
    boolean isSameUserLogin;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        try {
            CgUtils.showLog(TAG, "Message data payload: " + remoteMessage.getData());
            // Payloads carrying the af-uinstall-tracking key are dropped before any other
            // handling, so they never show a notification.
            if (remoteMessage.getData().containsKey("af-uinstall-tracking")) {
                return;
            }
            // Nothing is done for a message whose data map is empty.
            if (remoteMessage.getData().size() > 0) {
                // The data is copied into a Bundle because CleverTapAPI.getNotificationInfo
                // inspects a Bundle to tell whether CleverTap sent the push.
                Bundle extras = new Bundle();
                for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                    extras.putString(entry.getKey(), entry.getValue());
                }
                if (CleverTapAPI.getNotificationInfo(extras).fromCleverTap) {
                    new CTFcmMessageHandler().createNotification(getApplicationContext(), remoteMessage);
                } else {
                    // not sent by CleverTap, handle as custom notification
                    handleCustomNotification(remoteMessage);

                }
            }
        } catch (Exception e) {
            // Any exception thrown while routing or building the notification that is not caught
            // further in ends here: it is printed and recorded in Crashlytics, and handling of
            // that message stops.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Maps a click action and button slot to the drawable for that action button. Any action or
     * slot that is not matched keeps ic_trade_now_noti, as research_exit with button two does.
     * manageNotification asks for an icon only when getButtonNameByClickAction returned a
     * non-empty label for the same pair.
     */
    public int getButtonImageByAction(String action, int buttonNo) {
        int nResourceId = R.drawable.ic_trade_now_noti;
        Resources resources = getResources();
        switch (action) {
            case "text":
                if (buttonNo == Dictionary.NOTIFICATION_BUTTON_ONE) {
                    nResourceId = R.drawable.ic_religare_noti;
                } else {
                    nResourceId = R.drawable.ic_trade_now_noti;
                }
                break;

            case "trade":
                if (buttonNo == Dictionary.NOTIFICATION_BUTTON_ONE) {
                    nResourceId = R.drawable.ic_order_book_noti;
                } else {
                    nResourceId = R.drawable.ic_position_noti;
                }
                break;

            case "alert":
                if (buttonNo == Dictionary.NOTIFICATION_BUTTON_ONE) {
                    nResourceId = R.drawable.set_alert_net_pos_icon;
                } else {
                    nResourceId = R.drawable.ic_trade_now_noti;
                }
                break;

            case "research_sell":
                if (buttonNo == Dictionary.NOTIFICATION_BUTTON_ONE) {
                    nResourceId = R.drawable.ic_trade_now_noti;
                } else {
                    nResourceId = R.drawable.ic_sell_noti;
                }
                break;

            case "research_buy":
                if (buttonNo == Dictionary.NOTIFICATION_BUTTON_ONE) {
                    nResourceId = R.drawable.ic_trade_now_noti;
                } else {
                    nResourceId = R.drawable.ic_buy_noti;
                }
                break;

            case "research_exit":
                if (buttonNo == Dictionary.NOTIFICATION_BUTTON_ONE) {
                    nResourceId = R.drawable.ic_trade_now_noti;
                }
                break;

            case "textlink":
                if (buttonNo == Dictionary.NOTIFICATION_BUTTON_ONE) {
                    nResourceId = R.drawable.ic_religare_noti;
                } else {
                    nResourceId = R.drawable.ic_trade_now_noti;
                }
                break;

            case "textstock":
                if (buttonNo == Dictionary.NOTIFICATION_BUTTON_ONE) {
                    nResourceId = R.drawable.ic_trade_now_noti;
                } else {
                    nResourceId = R.drawable.ic_trade_now_noti;
                }
                break;

            case "linkstock":
                if (buttonNo == Dictionary.NOTIFICATION_BUTTON_ONE) {
                    nResourceId = R.drawable.ic_religare_noti;
                } else {
                    nResourceId = R.drawable.ic_trade_now_noti;
                }
                break;

        }
        return nResourceId;
    }

    /**
     * Returns the label for a click action's button slot, or an empty string when that slot has no
     * button; the else branches answer any slot other than NOTIFICATION_BUTTON_ONE.
     * manageNotification adds a button only for a non-empty label. So text, research_exit,
     * textlink and textstock get one button, while trade, alert, research_buy, research_sell and
     * linkstock get two, and deeplink or any unlisted action gets none.
     */
    public String getButtonNameByClickAction(String action, int buttonTwo) {
        String nButtonText = "";

        Resources resources = getResources();
        switch (action) {
            case "text":
                if (buttonTwo == Dictionary.NOTIFICATION_BUTTON_ONE) {
                    nButtonText = resources.getString(R.string.str_open_app);
                }
                break;


            case "trade":
                if (buttonTwo == Dictionary.NOTIFICATION_BUTTON_ONE) {
                    nButtonText = resources.getString(R.string.str_order_book);
                } else {
                    nButtonText = resources.getString(R.string.str_positions);
                }
                break;

            case "alert":
                if (buttonTwo == Dictionary.NOTIFICATION_BUTTON_ONE) {
                    nButtonText = resources.getString(R.string.str_go_to_alert);
                } else {
                    nButtonText = resources.getString(R.string.str_trade_now);
                }
                break;

            case "research_sell":
                if (buttonTwo == Dictionary.NOTIFICATION_BUTTON_ONE) {
                    nButtonText = resources.getString(R.string.string_get_quote);
                } else {
                    nButtonText = resources.getString(R.string.str_sell);
                }
                break;

            case "research_buy":
                if (buttonTwo == Dictionary.NOTIFICATION_BUTTON_ONE) {
                    nButtonText = resources.getString(R.string.string_get_quote);
                } else {
                    nButtonText = resources.getString(R.string.str_buy);
                }
                break;

            case "research_exit":
                if (buttonTwo == Dictionary.NOTIFICATION_BUTTON_ONE) {
                    nButtonText = resources.getString(R.string.string_get_quote);
                }
                break;

            case "textlink":
                if (buttonTwo == Dictionary.NOTIFICATION_BUTTON_ONE) {
                    nButtonText = resources.getString(R.string.str_read_more);
                }
                break;

            case "textstock":
                if (buttonTwo == Dictionary.NOTIFICATION_BUTTON_ONE) {
                    nButtonText = resources.getString(R.string.str_trade_now);
                }
                break;

            case "linkstock":
                if (buttonTwo == Dictionary.NOTIFICATION_BUTTON_ONE) {
                    nButtonText = resources.getString(R.string.str_read_more);
                } else {
                    nButtonText = resources.getString(R.string.str_trade_now);
                }
                break;

        }
        return nButtonText;
    }

    /**
     * Handles payloads not sent by CleverTap. It loads the default preferences and an editor into
     * the fields that manageNotification later writes through, then decides whether the message is
     * shown.
     */
    void handleCustomNotification(RemoteMessage remoteMessage) {
        /*{ “MessageType”:”Trade”, ”OrderNo”:”1234567” }*/
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = sharedPreferences.edit();
        notificationMap = new HashMap<>();
        notificationMap = remoteMessage.getData();
        if (notificationMap != null && !notificationMap.isEmpty()) {
            // isSameUserLogin is true only when the payload has a ClientCode equal to the stored
            // uname preference.
            if (notificationMap.get("ClientCode") != null && sharedPreferences.getString("uname", "").contentEquals(notificationMap.get("ClientCode"))) {
                isSameUserLogin = true;
            } else {
                isSameUserLogin = false;
            }
            // A message whose MessageType is neither the alert nor the trade type is shown whoever
            // is logged in. Alert and trade messages are shown only when they belong to the
            // logged-in client, and are skipped otherwise.
            if (!notificationMap.get("MessageType").contentEquals(Dictionary.STR_ALERT_ALL_CAP) && !notificationMap.get("MessageType").contentEquals(Dictionary.STR_TRADE_NOTIFICATION)) {
                manageNotification(notificationMap.get("MessageType"), notificationMap.get("click_action"));
            } else if (isSameUserLogin) {
                // A missing click_action is filled in from the MessageType, so an alert gets alert
                // and a trade gets trade. That value then picks the channel, extras and buttons in
                // manageNotification.
                if (notificationMap.get("click_action") == null) {
                    if (notificationMap.get("MessageType").contentEquals(Dictionary.STR_ALERT_ALL_CAP)) {
                        notificationMap.put("click_action", "alert");
                    } else if (notificationMap.get("MessageType").contentEquals(Dictionary.STR_TRADE_NOTIFICATION)) {
                        notificationMap.put("click_action", "trade");
                    }
                }
                manageNotification(notificationMap.get("MessageType"), notificationMap.get("click_action"));
            }

            // The received event goes to CleverTap with the whole payload for every non-empty
            // custom message, including alert and trade messages that were skipped because they
            // belong to another client.
            CleverTapManager.Companion.getInstance(getApplicationContext()).pushEvent("Third_party_notification_received", notificationMap);


        }
    }

    /**
     * Builds and posts one notification from the payload in notificationMap, so it needs
     * handleCustomNotification to have set notificationMap and editor first. Exceptions thrown
     * before the inner try propagate to onMessageReceived's catch.
     */
    public void manageNotification(String str_notification_type, String strClickAction) {
        Random random = new SecureRandom();
        // nextInt(8999) returns 0 to 8998, so each id falls in 1000 to 9998. The first id is the
        // notification id and the request code for the tap and delete intents; the other two are
        // request codes for the buttons. Separate codes are needed because all three activity
        // intents target FbSplashScreen, and extras alone do not keep PendingIntents apart.
        int nNotificationClickedId = random.nextInt(8999) + 1000;
        int nButtonOne = random.nextInt(8999) + 1000;
        int nButtonTwo = random.nextInt(8999) + 1000;
        // This default channel stays in use when the switch below leaves it unchanged, as it does
        // for linkstock, textlink, text and textstock.
        String shannelId = "market_alerts";
        String shannelName = "Stock and Market Alerts";
        NotificationManager notificationManager;

        // broadcast sent when the notification is dismissed
        Intent intentCancelled = new Intent(this, NotificationKillReceiver.class);
        PendingIntent pendingIntentCancel = PendingIntent.getBroadcast(getApplicationContext(), nNotificationClickedId, intentCancelled, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        Intent tapIntent = new Intent(this, FbSplashScreen.class);
        Intent intentButtonOne = new Intent(this, FbSplashScreen.class);
        Intent intentButtonTwo = new Intent(this, FbSplashScreen.class);
        Bundle bundle = new Bundle();
        // Cases set the channel and target-specific extras: entries in bundle reach all three
        // intents, while putExtra on one button intent reaches only that button.
        switch (strClickAction) {
            case "alert":
                shannelName = "Price Alerts";
                shannelId = "price_alerts";
                break;

            case "trade":
                bundle.putString("NOTIFICATION_ORDER_NO", notificationMap.get("OrderNo"));
                bundle.putString("PType", OrderUtils.getOrderForCode(notificationMap.get("PType")));
                bundle.putString("TType", notificationMap.get("TType"));
                shannelName = "Trade Alerts";
                shannelId = "trade_alerts";
                break;

            case "linkstock":
            case "textlink":
                if (!TextUtils.isEmpty(notificationMap.get("url"))) {
                    intentButtonOne.putExtra("NOTIFICATION_URL", notificationMap.get("url"));
                }
                break;

            // directlink and deeplink have no break, so after storing the URL they fall through to
            // default and use others_channel.
            case "directlink":
            case "deeplink":
                if (!TextUtils.isEmpty(notificationMap.get("url"))) {
                    bundle.putString("NOTIFICATION_URL", notificationMap.get("url"));
                }

            // Any unlisted click action lands here; where default sits among the cases does not
            // change which case matches.
            default:
                shannelName = "Others";
                shannelId = "others_channel";
                break;

            case "research_buy":
                // Only button two carries IS_ORDER_BUY, set to 1 for a buy research call and 2 for
                // a sell call; the tap and button-one intents do not get it.
                intentButtonTwo.putExtra(CgUtils.IS_ORDER_BUY, 1);
                shannelName = "Research";
                shannelId = "research_call";
                break;

            case "research_sell":
                intentButtonTwo.putExtra(CgUtils.IS_ORDER_BUY, 2);
                shannelName = "Research";
                shannelId = "research_call";
                break;

            case "research_exit":
                shannelName = "Research";
                shannelId = "research_call";
                break;

            case "text":
                intentButtonOne = new Intent(this, FbSplashScreen.class);
                break;

            case "textstock":
                break;

        }

        // The button-click value tells FbSplashScreen which of the three targets was pressed,
        // since all three launch the same activity.
        tapIntent.putExtra("NOTIFICATION_BUTTON_CLICK", Dictionary.NOTIFICATION_TAP);
        intentButtonOne.putExtra("NOTIFICATION_BUTTON_CLICK", Dictionary.NOTIFICATION_BUTTON_ONE);
        intentButtonTwo.putExtra("NOTIFICATION_BUTTON_CLICK", Dictionary.NOTIFICATION_BUTTON_TWO);

        // CLEAR_TOP closes any activities above an existing FbSplashScreen in the task rather than
        // stacking another on top.
        tapIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intentButtonOne.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intentButtonTwo.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        bundle.putString("click_action", strClickAction);
        bundle.putString(CgUtils.NOTIFICATION_TYPE_STR, str_notification_type);
        bundle.putInt("NOTIFICATION_CLICKED_ID", nNotificationClickedId);
        bundle.putBoolean("IS_NOTIFICATION_CLICKED", true);
        // SID and Token are copied only when non-empty, whereas refId and topic are copied
        // whenever the key exists, even with an empty value.
        if (notificationMap.get("SID") != null && !TextUtils.isEmpty(notificationMap.get("SID"))) {
            bundle.putString(CgUtils.SEGMENT_ID, notificationMap.get("SID"));
        }
        if (notificationMap.get("Token") != null && !TextUtils.isEmpty(notificationMap.get("Token"))) {
            bundle.putString(CgUtils.TOKEN_NO, notificationMap.get("Token"));
        }
        if (notificationMap.containsKey("refId")) {
            bundle.putString("refId", notificationMap.get("refId"));
        }
        if (notificationMap.containsKey("topic")) {
            bundle.putString("topic", notificationMap.get("topic"));
        }

        // PT is compared ignoring case, so intraday or Intraday also sets RESEARCH_PRODUCT_TYPE;
        // any other value adds nothing.
        if(notificationMap.containsKey("PT")){
            if( notificationMap.get("PT").equalsIgnoreCase("INTRADAY")){
                bundle.putString("RESEARCH_PRODUCT_TYPE", "INTRADAY");
            }
        }


        tapIntent.putExtras(bundle);
        intentButtonOne.putExtras(bundle);
        intentButtonTwo.putExtras(bundle);

        PendingIntent pendingTapIntent, pendingButtonOneIntent, pendingButtonTwoIntent;
        // FLAG_IMMUTABLE is required on Android 12 and later, where every PendingIntent must
        // declare its mutability. FLAG_UPDATE_CURRENT replaces the extras of an existing matching
        // PendingIntent with the same request code.
        pendingTapIntent = PendingIntent.getActivity(this, nNotificationClickedId, tapIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        pendingButtonOneIntent = PendingIntent.getActivity(this, nButtonOne, intentButtonOne, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        pendingButtonTwoIntent = PendingIntent.getActivity(this, nButtonTwo, intentButtonTwo, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The channel is created only the first time its id is seen; an existing channel keeps its
        // settings, and the name given here is not applied to it again.
        if (notificationManager.getNotificationChannel(shannelId) != null) {
        } else {
            NotificationChannel channel = null;
            channel = new NotificationChannel(shannelId, shannelName, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(shannelName);
            notificationManager.createNotificationChannel(channel);
        }

        try {

            Notification.Builder notificationBuilder = new Notification.Builder(this, shannelId);
            notificationBuilder.setSmallIcon(R.drawable.ic_notification_rel)
                    .setColor(getResources().getColor(R.color.app_green))
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_dynami))
                    .setContentTitle((notificationMap.get("title") != null && !TextUtils.isEmpty(notificationMap.get("title"))) ? notificationMap.get("title") : "EXAMPLE TRADING")
                    .setStyle(new Notification.BigTextStyle()
                            .bigText(notificationMap.get("Message")))
                    .setContentText(notificationMap.get("Message"))
                    .setAutoCancel(true)
                    .setCategory(Notification.CATEGORY_MESSAGE)
                    .setDeleteIntent(pendingIntentCancel)
                    .setContentIntent(pendingTapIntent);

            // On Android 10 and later this stops the system from adding its own suggested actions
            // beside the app's buttons.
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                notificationBuilder.setAllowSystemGeneratedContextualActions(false);
            }
            String buttonNameByClickAction = getButtonNameByClickAction(strClickAction, Dictionary.NOTIFICATION_BUTTON_ONE);
            if (!TextUtils.isEmpty(buttonNameByClickAction)) {
                notificationBuilder.addAction(getButtonImageByAction(strClickAction, Dictionary.NOTIFICATION_BUTTON_ONE), buttonNameByClickAction, pendingButtonOneIntent);
            }

            String nButtonTwoName = getButtonNameByClickAction(strClickAction, Dictionary.NOTIFICATION_BUTTON_TWO);
            if (!TextUtils.isEmpty(nButtonTwoName)) {
                notificationBuilder.addAction(getButtonImageByAction(strClickAction, Dictionary.NOTIFICATION_BUTTON_TWO), nButtonTwoName, pendingButtonTwoIntent);
            }
            // Except for research buy and sell calls, the arrival is recorded in preferences and
            // announced with the INTENT_FILTER broadcast before the notification is posted. commit
            // writes synchronously, so a receiver that reads NOTIFICATION_CLICK_ACTION on that
            // broadcast sees the new value.
            if (!strClickAction.contentEquals("research_buy") && !strClickAction.contentEquals("research_sell")) {
                editor.putBoolean("IS_NOTIFICATION_RECEIVE", true);
                editor.putString("NOTIFICATION_CLICK_ACTION", notificationMap.get("click_action"));
                editor.commit();
                Intent intent = new Intent(INTENT_FILTER);
                sendBroadcast(intent);
            }


            String imgUrl = notificationMap.get("imgurl");
            if (imgUrl != null && !TextUtils.isEmpty(imgUrl)) {
                // With an image, the notification is posted from onResourceReady after the
                // bitmap loads, or from onLoadFailed without the picture if it cannot load. Its
                // big-picture style then replaces the big-text style.
                Glide.with(this)
                        .asBitmap()
                        .load(imgUrl)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                CgUtils.showLog(TAG, "onResourceReady");
                                try {
                                    notificationBuilder.setStyle(new Notification.BigPictureStyle().bigPicture(resource));

                                    // On Android 13 and later the post is skipped while the user
                                    // has notifications disabled for the app; earlier versions
                                    // notify without checking.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        if (notificationManager.areNotificationsEnabled()) {
                                            notificationManager.notify(nNotificationClickedId, notificationBuilder.build());
                                        }
                                    } else {
                                        notificationManager.notify(nNotificationClickedId, notificationBuilder.build());
                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                // Called when Glide clears the target; it only logs and posts
                                // nothing.
                                CgUtils.showLog(TAG, "onLoadCleared");
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                CgUtils.showLog(TAG, "onLoadFailed");
                                try {
                                    // Posted with the big-text style when the image cannot load.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        if (notificationManager.areNotificationsEnabled()) {
                                            notificationManager.notify(nNotificationClickedId, notificationBuilder.build());
                                        }
                                    } else {
                                        notificationManager.notify(nNotificationClickedId, notificationBuilder.build());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            } else {
                try {
                    // Without an image the notification is posted at once with the big-text style.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (notificationManager.areNotificationsEnabled()) {
                            notificationManager.notify(nNotificationClickedId, notificationBuilder.build());
                        }
                    } else {
                        notificationManager.notify(nNotificationClickedId, notificationBuilder.build());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        CgUtils.showLog(TAG, "Refreshed token-" + s);
        try {
            // Every refreshed token is passed to AppsFlyer for uninstall tracking, and only a
            // non-empty token is then saved under DEVICE_REG_ID; apply writes asynchronously.
            AppsFlyerLib.getInstance().updateServerUninstallToken(getApplicationContext(), s);
            if (s != null && !TextUtils.isEmpty(s)) {
                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                editor = sharedPreferences.edit();
                editor.putString(CgUtils.DEVICE_REG_ID, s);
                editor.apply();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
