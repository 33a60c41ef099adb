/*
 * Decodes the server's delimited text replies (rows split on "^^", "$" or "***", fields on "|",
 * tagged fields as "number=value") and a few JSON replies into maps, Room entities and model
 * objects, and pushes several of them to Firebase Realtime Database nodes. The order book and
 * trade book decoders fill per-row maps, start a one-time read of each scrip under
 * CG-SCRIPS/MASTER, and finish the row inside that asynchronous callback. The static
 * ordersDataMap/ordersDataMapCount and tradesDataMap/tradeDataCount pairs carry progress between
 * callbacks, and the Firebase write fires once the collected rows reach the expected count. Order
 * rows with LO_ID 10 to 14 are held under keys containing "_" and folded into their main order by
 * makeFinalOrdersDataMap before the write, which also publishes pending leg summaries under
 * POS_ORD. Watchlist methods build and write the CG-WATCHLIST tree for a user, and most other
 * decoders simply return what they parse.
 */
package air.com.religare.iPhone.cloudganga.codec;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.reports.order.CgOrder;
import air.com.religare.iPhone.cloudganga.room.ReligareDynamiRoomDb;
import air.com.religare.iPhone.cloudganga.room.entities.CgTradingAccBankInfoEntity;
import air.com.religare.iPhone.cloudganga.room.entities.CgTradingAccDepositoryEntity;
import air.com.religare.iPhone.cloudganga.room.entities.CgTradingAccPersonalEntity;
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils;
import air.com.religare.iPhone.cloudganga.watchlist.myWatchlist.CgMyWatchlist;
import air.com.religare.iPhone.cloudganga.watchlist.myWatchlist.CgScripWatchlist;
import air.com.religare.iPhone.cloudganga.webvolley.CgWebRequestGenerator;
import air.com.religare.iPhone.cloudganga.webvolley.VolleyRequestQueue;
import air.com.religare.iPhone.database.FundsWithdrawBankEntity;
import air.com.religare.iPhone.database.FundsWithdrawClientDetail;
import air.com.religare.iPhone.database.NewsDb;
import air.com.religare.iPhone.database.NewsEntity;
import air.com.religare.iPhone.database.ResearchCallEntity;
import air.com.religare.iPhone.database.ScriptMasterEntity;
import air.com.religare.iPhone.dialog.DialogUtil;
import air.com.religare.iPhone.markets.mvvm.model.OfsOrderBookResponse;
import air.com.religare.iPhone.setAlert.CgScripMasterFirebase;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.OrderUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class CgDecoder {

    private static final String TAG = "CgDecoder";
    /**
     * Rows of the order book being decoded, keyed by GON for main orders and by "BO_ID_LO_ID_GON"
     * for leg rows. Being a ConcurrentHashMap, it rejects null values and lets
     * makeFinalOrdersDataMap remove keys while it iterates over the key set. Each
     * decodeTradeSmartResponse call replaces it.
     */
    private static Map<String, Object> ordersDataMap;
    /**
     * Number of entries ordersDataMap must hold before the order book is written: the row count
     * after the header, minus segment-33 rows and rows whose field 471 is between 10 and 14.
     */
    private static int ordersDataMapCount;
    private static Map<String, Object> netPositionDataMap;
    /**
     * Trade rows finished by the scrip-master callbacks, keyed by trade number. Reset by each
     * decodeTradeBookResponse call and merged into CG-REPORTS/TRADE once its size equals
     * tradeDataCount.
     */
    private static Map<String, Object> tradesDataMap;
    /**
     * Expected number of finished trade rows. It starts at the row count and drops by one for each
     * scrip the master does not hold.
     */
    private static int tradeDataCount;
    /**
     * Parses a withdrawal reply of the form "count^^client fields^^bank entries" into one
     * FundsWithdrawClientDetail. The client part (code|name and up to three optional amounts) is
     * read only when the leading count is above zero. Bank entries use fields 1 to 6 and skip
     * field 0. Input without "^^" yields an empty detail, and a non-numeric count throws
     * NumberFormatException to the caller.
     */
    public static FundsWithdrawClientDetail decodeFundsPayClientDetail(String oPayData) {
        FundsWithdrawClientDetail fundsWithdrawClientDetail = new FundsWithdrawClientDetail();
        List<FundsWithdrawBankEntity> listBank = new ArrayList<>();
        if (oPayData.contains("^^")){
            String[] clientCodesArr = oPayData.trim().split("\\^\\^");
            String[] bankNameDetails;
            if (Integer.parseInt(clientCodesArr[0]) > 0){
                bankNameDetails = clientCodesArr[1].split("\\|");
                fundsWithdrawClientDetail.setClientCode(bankNameDetails[0]);
                fundsWithdrawClientDetail.setClientName(bankNameDetails[1]);
                // Fields 2 to 4 are optional and read in order. For "C1|Name|500" only the final
                // amount is set; the ledger and eligible amounts stay unset.
                if (bankNameDetails.length>2)
                    fundsWithdrawClientDetail.setClientfinalAmt(bankNameDetails[2]);
                if (bankNameDetails.length>3)
                   fundsWithdrawClientDetail.setClientLedgerBalance(bankNameDetails[3]);
                if (bankNameDetails.length > 4)
                    fundsWithdrawClientDetail.setClientEligibleAmt(bankNameDetails[4]);
            }

            FundsWithdrawBankEntity bEntity = null;
            // Several bank entries arrive joined by "$". A single entry has no "$" and takes the
            // else branch below.
            if(clientCodesArr.length>2 && clientCodesArr[2].contains("$")){
                String[] bankDetails = clientCodesArr[2].split("\\$");
                try {
                    for (int i = 0; i < bankDetails.length; i++) {
                        bankNameDetails = bankDetails[i].split("\\|");
                        bEntity = new FundsWithdrawBankEntity();
                        bEntity.setClientCode(bankNameDetails[1]);
                        bEntity.setBankCode(bankNameDetails[2]);
                        bEntity.setBankName(bankNameDetails[3]);
                        bEntity.setBankPaymentMode(bankNameDetails[4]);
                        bEntity.setBankAccNumber(bankNameDetails[5]);
                        // Cleared first so that an entry with only six fields stores an empty IFSC
                        // rather than leaving it unset.
                        bEntity.setBankCifsCode("");
                        if (bankNameDetails.length>6)
                            bEntity.setBankCifsCode(bankNameDetails[6]);
                        listBank.add(bEntity);
                    }
                } catch (Exception e){
                    // An entry with fewer than six fields ends the loop. The partly filled entity
                    // is still added, and the entries after it are dropped.
                    if (bEntity != null){
                        listBank.add(bEntity);
                    }
                }
            }else {
                bEntity = new FundsWithdrawBankEntity();
                try {
                    bankNameDetails = clientCodesArr[2].split("\\|");
                    bEntity.setClientCode(bankNameDetails[1]);
                    bEntity.setBankCode(bankNameDetails[2]);
                    bEntity.setBankName(bankNameDetails[3]);
                    bEntity.setBankPaymentMode(bankNameDetails[4]);
                    bEntity.setBankAccNumber(bankNameDetails[5]);
                    bEntity.setBankCifsCode("");
                    if (bankNameDetails.length > 6)
                        bEntity.setBankCifsCode(bankNameDetails[6]);
                    listBank.add(bEntity);
                } catch (Exception e){
                    // When the reply has no third part or the entry is short, the index error
                    // lands here and the empty or partly filled entity is still added. The list
                    // then holds that one entry.
                    listBank.add(bEntity);
                }
            }

            // Left unset when no entry was added, which happens when the "$" part splits into no
            // pieces.
            if (listBank.size() > 0) {
                fundsWithdrawClientDetail.setFundsWithdrawBankEntities(listBank);
            }
        }

        return fundsWithdrawClientDetail;
    }

    /**
     * Turns the trade book reply into one map per trade, keyed by trade number (field 25), and
     * returns them at once. Each map is also handed to getScriptMasterEntityFromFirebaseForTrades,
     * which adds DE and TV later and writes the set to Firebase. The piece before the first "^^"
     * is skipped. A tag that is not an integer, or a non-numeric QTY, SID or TN, throws out of the
     * method.
     */
    public static Map<String, Object> decodeTradeBookResponse(Context mContext, String response) {

        CgUtils.showLog(TAG, "TRADDE BOOK DECODE = " + response);
        Map<String, Object> orderMapFinal = new HashMap<>();
        tradesDataMap = new HashMap<>();

        String[] responseSplit = response.split("\\^\\^");
        for (int i = 1; i < responseSplit.length; i++) {
            Map<String, Object> orderMap = new HashMap<>();
            CgOrder cgOrder = new CgOrder();

            // Decode time in milliseconds, stored with every row.
            orderMap.put("TS", System.currentTimeMillis());

            String[] colValues = responseSplit[i].split("\\|");
            String LP = "", SP = "";
            int QTY = 0, D_QTY = 0, SID = 0;
            String MPP = "";
            String tradeNumber = "";
            for (int k = 0; k < colValues.length; k++) {
                // A field without "=" or with nothing after it leaves values empty. For "12=",
                // split drops the trailing empty string, so only one part comes back.
                String[] scripDetails = colValues[k].split("=");
                String values = "";
                String key = scripDetails[0];
                if (scripDetails.length == 2) {
                    String val = scripDetails[1];
                    // Blank values become "" and the rest are trimmed, so "12= 5 " stores 5.
                    if (null == val || TextUtils.isEmpty(val) || val.isEmpty()) {
                        if (null == val) {
                            values = " ";
                        } else if (val.trim().isEmpty()) {
                            values = "";
                        } else {
                            values = scripDetails[1].trim();
                        }
                    } else {
                        values = scripDetails[1].trim();
                    }
                }
                // Tags not listed below fall to default and are ignored.
                switch (Integer.parseInt(key)) {
                    case 10:
                        orderMap.put("CON", values);
                        break;

                    case 11:
                        orderMap.put("BS", CgUtils.getIntFromString(values));
                        break;

                    case 12:
                        // QTY is parsed with Integer.parseInt, so an empty or non-numeric field 12
                        // throws NumberFormatException and ends the whole decode.
                        QTY = Integer.parseInt(values);
                        cgOrder.QTY = QTY;
                        orderMap.put("QTY", QTY);
                        break;

                    case 13:
                        orderMap.put("D_QTY", CgUtils.getIntFromString(values));
                        break;

                    case 14:
                        // The raw strings are kept so field 399 can rescale them. The doubles
                        // stored here are replaced at that point.
                        LP = values;
                        orderMap.put("OP", CgUtils.getDoubleFromString(values));
                        break;

                    case 15:
                        SP = values;
                        orderMap.put("TP", CgUtils.getDoubleFromString(values));
                        break;

                    case 18:
                        orderMap.put("EX", values);
                        break;

                    case 25:
                        // The trade number keys both the returned map and the Firebase update, so
                        // two rows with the same number keep only the later one.
                        tradeNumber = values;
                        orderMap.put("TRN", values);
                        break;

                    case 28:
                        orderMap.put("GON", values);
                        break;

                    case 31:
                        orderMap.put("SY", values);
                        break;

                    case 32:
                        orderMap.put("SE", values);
                        break;

                    case 33:
                        orderMap.put("EXD", values);
                        break;

                    case 34:
                        orderMap.put("SP", CgUtils.getDoubleFromString(values));
                        break;

                    case 35:
                        orderMap.put("OP_T", values);
                        break;

                    case 43:
                        orderMap.put("IN", values);
                        break;

                    case 52:
                        orderMap.put("OSN", values);
                        break;

                    case 71:
                        orderMap.put("OR_T", values);
                        break;

                    case 72:
                        orderMap.put("OT", CgUtils.getIntFromString(values));
                        break;

                    case 250:
                        // D_QTY holds field 250 here; it is stored as TQR and subtracted for TRQ
                        // below. Field 13 only fills the map's D_QTY key.
                        D_QTY = CgUtils.getIntFromString(values);
                        orderMap.put("TQR", D_QTY);
                        break;

                    case 254:
                        orderMap.put("ET", values);
                        break;

                    case 368:
                        orderMap.put("PRT", values);
                        if (SID != 0 && SID != 1 && SID != 3 && SID != 15) {
                            if (values.equals("D")) {
                                orderMap.put("PRT", "CF");
                            } else if (values.equals("M")) {
                                orderMap.put("PRT", "I");
                            }
                        }
                        break;

                    case 399:
                        orderMap.put("DL", CgUtils.getIntFromString(values));
                        // Rescales the raw prices by the decimal locator using the SID read so
                        // far. If field 1 or the price fields come after 399 in the row, SID 0 or
                        // an empty price is used instead.
                        LP = CgUtils.getFormatedPriceMultiple(String.valueOf(SID), LP, values);
                        orderMap.put("OP", CgUtils.getDoubleFromString(LP));
                        SP = CgUtils.getFormatedPriceMultiple(String.valueOf(SID), SP, values);
                        orderMap.put("TP", CgUtils.getDoubleFromString(SP));
                        cgOrder.DL = CgUtils.getIntFromString(values);
                        // Only the field-14 price goes into cgOrder. Together with QTY, DL and the
                        // master's lot and price factors, it produces TV in the callback.
                        cgOrder.OP = CgUtils.getFloatFromString(LP);
                        break;

                    case 486:
                        MPP = values;
                        orderMap.put("MPP", MPP);
                        break;

                    case 1:
                        SID = Integer.parseInt(values);
                        cgOrder.SID = SID;
                        orderMap.put("SID", SID);
                        // For segments other than 1, 3 and 15, PRT "D" becomes "CF" and "M"
                        // becomes "I". Whichever of fields 1 and 368 comes later in the row
                        // applies it.
                        if (SID != 1 && SID != 3 && SID != 15) {
                            if ("D".equals(orderMap.get("PRT"))) {
                                orderMap.put("PRT", "CF");
                            } else if ("M".equals(orderMap.get("PRT"))) {
                                orderMap.put("PRT", "I");
                            }
                        }
                        break;

                    case 7:
                        orderMap.put("TN", cgOrder.TN = Integer.parseInt(values));
                        break;

                    default:
                        break;
                }
            }

            // Remaining quantity. For example, QTY 100 with field 250 at 40 gives TRQ 60; without
            // field 250, TRQ is the whole QTY.
            orderMap.put("TRQ", QTY - D_QTY);
            // Set before the first lookup starts, so the callbacks compare against the full row
            // count. The same value is written on each pass.
            tradeDataCount = responseSplit.length - 1;

            // Starts an asynchronous master read. The map placed in orderMapFinal next is the same
            // object the callback later adds DE and TV to.
            getScriptMasterEntityFromFirebaseForTrades(mContext, tradeNumber, orderMap, cgOrder);

            orderMapFinal.put(tradeNumber, orderMap);
        }

        return orderMapFinal;
    }

    /**
     * Reads CG-SCRIPS/MASTER/"SID-TN" once for a trade, fills lot size and price factors on
     * cgOrder, stores DE and TV in the row map and puts the row into tradesDataMap. When the map
     * size equals tradeDataCount, the whole map is merged into CG-REPORTS/TRADE/<uname>. A scrip
     * missing from the master lowers the expected count by one instead, so the write still fires
     * once the other rows are in. A cancelled read changes neither the map nor the count.
     */
    private static void getScriptMasterEntityFromFirebaseForTrades(Context mContext, String tradeNumber, Map<String, Object> dataMap, CgOrder cgOrder) {
        String userName = PreferenceManager.getDefaultSharedPreferences(mContext).getString("uname", "");
        DatabaseReference myRef = FirebaseUtils.getReportDatabase(mContext).getReference()
                .child("CG-REPORTS")
                .child("TRADE").child(userName);

        // SID and TN come from fields 1 and 7. A row missing either field uses 0 in the key.
        String scrip = cgOrder.SID + "-" + cgOrder.TN;
        FirebaseUtils.getMasterDatabase(mContext).getReference()
                .child("CG-SCRIPS").child("MASTER").child(scrip)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        if (dataSnapshot.exists()) {
                            CgScripMasterFirebase scriptMasterEntity = dataSnapshot.getValue(CgScripMasterFirebase.class);

                            if (TextUtils.isEmpty(String.valueOf(dataMap.get("IN")))) {
                                dataMap.put("IN", scriptMasterEntity.IN);
                            }

                            // A lot size already on the order is kept. 0 means none was set, so
                            // the master's regular lot RL is used.
                            if (cgOrder.LT == 0) {
                                cgOrder.LT = scriptMasterEntity.RL;
                            }

                            // A missing price numerator or denominator falls back to 1/1, which
                            // leaves prices unscaled in the value.
                            if (scriptMasterEntity.PN == null || scriptMasterEntity.PD == null) {
                                cgOrder.P_NUM = 1;
                                cgOrder.P_DEN = 1;
                            } else {
                                cgOrder.P_NUM = Float.parseFloat(scriptMasterEntity.PN);
                                cgOrder.P_DEN = Float.parseFloat(scriptMasterEntity.PD);
                            }

                            // Equity rows show the master's symbol SY; all others show its PDE
                            // text.
                            if (CgUtils.getAssetNameBySegmentId(scriptMasterEntity.SID).contentEquals("EQUITY"))
                                dataMap.put("DE", scriptMasterEntity.SY);
                            else
                                dataMap.put("DE", scriptMasterEntity.PDE);

                            // The order value is turned into a Double through its string form
                            // before being stored.
                            dataMap.put("TV", Double.valueOf(String.valueOf(OrderUtils.getOrderValue(cgOrder))));

                            CgDecoder.getTradesDataMap().put(tradeNumber, dataMap);

                            // Completion check. For example, three rows with one unknown scrip
                            // lower the count to 2, so the write fires once the two found rows are
                            // in the map.
                            if (CgDecoder.getTradesDataMap().size() == CgDecoder.getTradeDataCount()) {
                                myRef.updateChildren(CgDecoder.getTradesDataMap()).addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(@NonNull Task<Void> task) {
                                        CgUtils.showLog(CgDecoder.getTag(), "Trades data written on firebase");
                                    }
                                });
                            }
                        } else {
                            CgDecoder.setTradeDataCount(CgDecoder.getTradeDataCount() - 1);
                            if (CgDecoder.getTradesDataMap().size() == CgDecoder.getTradeDataCount()) {
                                myRef.updateChildren(CgDecoder.getTradesDataMap()).addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(@NonNull Task<Void> task) {
                                        CgUtils.showLog(CgDecoder.getTag(), "Trades data written on firebase");
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                    }
                });
    }

    /**
     * Stores the trading account reply in Room. After the first "^^", part 1 holds the personal
     * row, part 2 the depository rows and part 3 the bank rows. With isBankAccOnly set, the
     * personal table is neither cleared nor refilled and only bank rows are added; those then need
     * a personal entity already stored. Any exception, such as a short row, is printed and ends
     * the method, and whatever was already written stays.
     */
    public static void decodeTradingAccInfoResponse(Context mContext, boolean isBankAccOnly, String oBankInfos, String segmentId) {
        try {
            if (oBankInfos.contains("^^")) {
                String[] responseSplit = oBankInfos.split("\\^\\^");

                CgTradingAccPersonalEntity cgTradingAccPersonalEntity = null;
                if (!isBankAccOnly) {
                    // clear old db
                    ReligareDynamiRoomDb.getRoomDatabase(mContext).tradingAccPersonalDao().clearTable();

                    cgTradingAccPersonalEntity = new CgTradingAccPersonalEntity();
                    if (responseSplit[1] != null) {
                        String personalInfo = responseSplit[1];
                        // Only the first "$" piece is read. It must have 18 "|" fields; otherwise
                        // the index error ends the method after the table was already cleared.
                        String personalRow = personalInfo.split("\\$")[0];
                        if (personalRow != null) {
                            String[] personalDetails = personalRow.split("\\|");
                            cgTradingAccPersonalEntity.setClientName(personalDetails[0]);
                            cgTradingAccPersonalEntity.setInternalCode(personalDetails[1]);
                            cgTradingAccPersonalEntity.setStatus(personalDetails[2]);
                            cgTradingAccPersonalEntity.setDateOfBirth(personalDetails[3]);
                            cgTradingAccPersonalEntity.setAddress1(personalDetails[4]);
                            cgTradingAccPersonalEntity.setAddress2(personalDetails[5]);
                            cgTradingAccPersonalEntity.setAddress3(personalDetails[6]);
                            cgTradingAccPersonalEntity.setCity(personalDetails[7]);
                            cgTradingAccPersonalEntity.setPinCode(personalDetails[8]);
                            cgTradingAccPersonalEntity.setState(personalDetails[9]);
                            cgTradingAccPersonalEntity.setCountry(personalDetails[10]);
                            cgTradingAccPersonalEntity.setTelephone1(personalDetails[11]);
                            cgTradingAccPersonalEntity.setMobile(personalDetails[12]);
                            cgTradingAccPersonalEntity.setEmail(personalDetails[13]);
                            cgTradingAccPersonalEntity.setPanGir(personalDetails[14]);
                            cgTradingAccPersonalEntity.setCRNNumber(personalDetails[15]);
                            cgTradingAccPersonalEntity.setRunningAccountStatus(personalDetails[16]);
                            cgTradingAccPersonalEntity.setContractStatus(personalDetails[17]);
                        }

                        ReligareDynamiRoomDb.getRoomDatabase(mContext).tradingAccPersonalDao().insertTradingPersonalEntity(cgTradingAccPersonalEntity);

                        try {
                            final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
                            final SharedPreferences.Editor editor = prefs.edit();
                            CgUtils.showLog(TAG, "EMAIL : " + cgTradingAccPersonalEntity.getEmail());
                            // The email and mobile are also copied to default preferences. commit
                            // writes synchronously, before the depository part is parsed.
                            editor.putString("CLIENT_EMAIL", cgTradingAccPersonalEntity.getEmail());
                            editor.putString("CLIENT_MOBILE",  cgTradingAccPersonalEntity.getMobile());
                            editor.commit();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    if (responseSplit[2] != null) {
                        String dematInfo = responseSplit[2];
                        String[] dematInfoArray = dematInfo.split("\\$");

                        if (dematInfoArray.length > 0) {
                            List<CgTradingAccDepositoryEntity> uiOrDematBankList = new ArrayList<>();
                            // The loop stops before the last "$" piece, which is never read.
                            // Pieces with a single field are skipped.
                            for (int j = 0; j < dematInfoArray.length - 1; j = j + 1) {
                                String[] dematInfoArrayItems = dematInfoArray[j].split("\\|");
                                if (dematInfoArrayItems.length > 1) {
                                    CgTradingAccDepositoryEntity dematBankEntity = new CgTradingAccDepositoryEntity();
                                    // Each depository row is linked to the id of the first stored
                                    // personal entity, when there is one.
                                    if (ReligareDynamiRoomDb.getRoomDatabase(mContext).tradingAccPersonalDao() != null
                                            && ReligareDynamiRoomDb.getRoomDatabase(mContext).tradingAccPersonalDao().getFirstPersonalEntity() != null)
                                        dematBankEntity.setTradingAccPersonalEntityId(ReligareDynamiRoomDb.getRoomDatabase(mContext).tradingAccPersonalDao().getFirstPersonalEntity().getId());
                                    dematBankEntity.setDpCode(dematInfoArrayItems[0]);
                                    dematBankEntity.setDpId(dematInfoArrayItems[1]);
                                    dematBankEntity.setDpName(dematInfoArrayItems[2]);
                                    dematBankEntity.setDpPOA(dematInfoArrayItems[3]);
                                    dematBankEntity.setDpDefault(dematInfoArrayItems[4]);
                                    dematBankEntity.setIsDpBlocked(dematInfoArrayItems[5]);
                                    dematBankEntity.setIsBankInvest(dematInfoArrayItems[6]);
                                    // DDPI is the only optional field; fields 0 to 6 must be
                                    // present or the method ends.
                                    if (dematInfoArrayItems.length > 7)
                                        dematBankEntity.setIsDDPI(dematInfoArrayItems[7]);
                                    uiOrDematBankList.add(dematBankEntity);
                                }
                            }

                            ReligareDynamiRoomDb.getRoomDatabase(mContext).tradingAccDepositoryDao().insertTradingAccDepositoryList(uiOrDematBankList);
                        }
                    }

                }

                // Bank rows are stored only when a personal entity exists, either just parsed or
                // left from an earlier call. In bank-only mode it must be the latter.
                if (responseSplit[3] != null && (cgTradingAccPersonalEntity != null || ReligareDynamiRoomDb.getRoomDatabase(mContext).tradingAccPersonalDao().getFirstPersonalEntity() != null)) {
                    String bankInfo = responseSplit[3];
                    String[] bankInfoArray = bankInfo.split("\\$");

                    if (bankInfoArray.length > 0) {
                        List<CgTradingAccBankInfoEntity> uiOrBankList = new ArrayList<>();
                        for (int k = 0; k < bankInfoArray.length; k = k + 1) {
                            CgUtils.showLog(TAG, "banks String " + bankInfoArray[k]);
                            String[] bankInfoArrayItems = bankInfoArray[k].split("\\|");
                            // Rows whose account type (field 2) is "Others", in any letter case,
                            // are skipped.
                            if (!bankInfoArrayItems[2].equalsIgnoreCase("Others")) {
                                CgTradingAccBankInfoEntity bankEntity = new CgTradingAccBankInfoEntity();
                                if (ReligareDynamiRoomDb.getRoomDatabase(mContext).tradingAccPersonalDao() != null && ReligareDynamiRoomDb.getRoomDatabase(mContext).tradingAccPersonalDao().getFirstPersonalEntity() != null)
                                    bankEntity.setPersonalEntityId(ReligareDynamiRoomDb.getRoomDatabase(mContext).tradingAccPersonalDao().getFirstPersonalEntity().getId());
                                bankEntity.setBankName(bankInfoArrayItems[0]);
                                bankEntity.setBankAccNumber(bankInfoArrayItems[1]);
                                bankEntity.setBankAccType(bankInfoArrayItems[2]);
                                if (bankInfoArrayItems.length > 3)
                                    bankEntity.setMicrBankCode(bankInfoArrayItems[3]);
                                if (bankInfoArrayItems.length > 4)
                                    bankEntity.setIfscBankCode(bankInfoArrayItems[4]);
                                if (bankInfoArrayItems.length > 5)
                                    bankEntity.setIsPrimary(bankInfoArrayItems[5]);
                                // FOR-000001 tags the row RBL and FCL-000002 tags it RCL. Any
                                // other segment id leaves the type unset.
                                if (segmentId.equals("FOR-000001"))
                                    bankEntity.setReligareAccountType("RBL");
                                else if (segmentId.equals("FCL-000002"))
                                    bankEntity.setReligareAccountType("RCL");
                                uiOrBankList.add(bankEntity);
                            }
                        }

                        ReligareDynamiRoomDb.getRoomDatabase(mContext).tradingAccBankInfoDao().insertTradingAccBankList(uiOrBankList);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the order book reply, one tagged row per order after the first "^^", into maps that
     * the scrip-master callbacks finish and collect in ordersDataMap. Leg rows (PRT "B" with LO_ID
     * 10 to 14) skip the lookup and wait under a "BO_ID_LO_ID_GON" key for makeFinalOrdersDataMap.
     * Segment-33 rows are dropped. Contract numbers (field 10) found in conList are deleted from
     * CG-REPORTS/ORDER/<userId>. The decoded rows reach Firebase through the callbacks.
     */
    public static Map<String, Object> decodeTradeSmartResponse(Context mContext, String userId, List<String> conList, String response) {
        CgUtils.showLog(TAG, "TRADE SMART DECODE = " + response);
        Map<String, Object> conMap = new HashMap<>();
        HashMap<String, Object> orderMapFinal = new HashMap<>();
        // A new map and count for each call. The lookup callbacks read them through the static
        // getters.
        ordersDataMap = new ConcurrentHashMap<>();
        ordersDataMapCount = 0;
        String[] responseSplit = response.split("\\^\\^");
        int splitLength = responseSplit.length;

        // Starts at the number of order rows and is lowered below for leg rows and segment-33
        // rows. For example, 6 rows with 2 legs and 1 segment-33 row need 3 finished entries.
        ordersDataMapCount = responseSplit.length - 1;
        for (int i = 1; i < responseSplit.length; i++) {
            // orders of segment 33 are skipped
            boolean isClientOrder = true;
            Map<String, Object> orderMap = new HashMap<>();
            CgOrder cgOrder = new CgOrder();

            orderMap.put("TS", System.currentTimeMillis());

            String[] colValues = responseSplit[i].split("\\|");
            int SEGMENT = 0, TN = 0;
            String LP = "", SP = "";

            for (int k = 0; k < colValues.length; k++) {

                String[] scripDetails = colValues[k].split("=");
                String values = "";
                String key = scripDetails[0];
                if (scripDetails.length == 2) {
                    // Blank values become "". Other values are kept untrimmed, apart from field
                    // 31, which is trimmed when stored.
                    String val = scripDetails[1];
                    if (null == val) {
                        values = " ";
                    } else if (val.trim().isEmpty()) {
                        values = "";
                    } else {
                        values = scripDetails[1];
                    }
                }

                switch (Integer.parseInt(key)) {
                    case 7:
                        TN = Integer.parseInt(values);
                        cgOrder.TN = TN;
                        orderMap.put("TN", TN);
                        break;

                    case 10:
                        CgUtils.showLog(TAG, "conList " + conList.size());
                        // A contract number already stored at or after key 99000000 under the
                        // user's ORDER node is marked with null. The updateChildren call at the
                        // end then deletes those children.
                        if (conList.size() > 0 && conList.contains(values)) {
                            conMap.put(values, null);
                        }
                        orderMap.put("CON", values);
                        break;

                    case 11:
                        orderMap.put("BS", CgUtils.getIntFromString(values));
                        break;

                    case 12:
                        orderMap.put("QTY", cgOrder.QTY = Integer.parseInt(values));
                        break;

                    case 13:
                        orderMap.put("D_QTY", CgUtils.getIntFromString(values));
                        break;

                    case 14:
                        LP = values;
                        orderMap.put("OP", CgUtils.getDoubleFromString(values));
                        break;

                    case 15:
                        SP = values;
                        orderMap.put("TP", CgUtils.getDoubleFromString(values));
                        break;

                    case 16:
                        orderMap.put("VAL", values);
                        break;

                    case 18:
                        orderMap.put("EX", values);
                        break;

                    case 19:
                        orderMap.put("ER", values);
                        break;

                    case 20:
                        orderMap.put("OS", CgUtils.getIntFromString(values));
                        break;

                    case 21:
                        orderMap.put("GTD", CgUtils.getIntFromString(values));
                        break;

                    case 23:
                        orderMap.put("RT", CgUtils.getIntFromString(values));
                        break;

                    case 28:
                        orderMap.put("GON", values);
                        break;

                    case 31:
                        orderMap.put("SY", values.trim());
                        break;

                    case 32:
                        orderMap.put("SE", values);
                        break;

                    case 33:
                        orderMap.put("EXD", values);
                        break;

                    case 34:
                        orderMap.put("SP", CgUtils.getDoubleFromString(values));
                        break;

                    case 35:
                        orderMap.put("OP_T", values);
                        break;

                    case 43:
                        orderMap.put("IN", values);
                        // An empty IN becomes "0". The master lookup replaces only an empty IN, so
                        // it leaves this one alone.
                        if (TextUtils.isEmpty(values))
                            orderMap.put("IN", "0");
                        break;

                    case 47:
                        // A lot size from the row is set on cgOrder, so the lookup does not
                        // replace it with the master's RL.
                        cgOrder.LT = CgUtils.getIntFromString(values);
                        orderMap.put("LT", CgUtils.getIntFromString(values));
                        break;

                    case 48:
                        orderMap.put("PT", CgUtils.getDoubleFromString(values));
                        break;

                    case 52:
                        orderMap.put("OSN", values);
                        break;

                    case 71:
                        orderMap.put("OR_T", values);
                        break;

                    case 72:
                        orderMap.put("OT", CgUtils.getIntFromString(values));
                        break;

                    case 471:
                        if (Integer.parseInt(values) > 9 && Integer.parseInt(values) <= 14) {
                            ordersDataMapCount -= 1; // leg orders are merged into their main order
                        }

                        orderMap.put("LO_ID", Integer.parseInt(values));
                        break;

                    case 250:
                        orderMap.put("TQR", CgUtils.getIntFromString(values));
                        break;

                    case 253:
                        orderMap.put("TQ", CgUtils.getIntFromString(values));
                        break;

                    case 254:
                        orderMap.put("ET", values);
                        break;

                    case 368:
                        orderMap.put("PRT", values);
                        break;

                    case 399:
                        orderMap.put("DL", CgUtils.getIntFromString(values));
                        // Uses the SEGMENT read so far. Field 1 and the raw price fields have to
                        // come before 399 for the right rescaling.
                        LP = CgUtils.getFormatedPriceMultiple(String.valueOf(SEGMENT), LP, values);
                        orderMap.put("OP", CgUtils.getDoubleFromString(LP));
                        SP = CgUtils.getFormatedPriceMultiple(String.valueOf(SEGMENT), SP, values);
                        orderMap.put("TP", CgUtils.getDoubleFromString(SP));

                        // SL_JP, LTP_JP, SL_LP, SL_TP and POP are rescaled only if their fields
                        // (489 to 493) came earlier in the row and are positive. Those that come
                        // later stay raw.
                        double SL_JP = 0;
                        if (orderMap.get("SL_JP") != null) {
                            // The cast works because fields 489 to 493 are stored as Double.
                            SL_JP = (double) orderMap.get("SL_JP");
                        }
                        double LTP_JP = 0;
                        if (orderMap.get("LTP_JP") != null) {
                            LTP_JP = (double) orderMap.get("LTP_JP");
                        }
                        double SL_LP = 0;
                        if (orderMap.get("SL_LP") != null) {
                            SL_LP = (double) orderMap.get("SL_LP");
                        }
                        double SL_TP = 0;
                        if (orderMap.get("SL_TP") != null) {
                            SL_TP = (double) orderMap.get("SL_TP");
                        }
                        double POP = 0;
                        if (orderMap.get("POP") != null) {
                            POP = (double) orderMap.get("POP");
                        }

                        if (SL_JP > 0) {
                            orderMap.put("SL_JP", Double.parseDouble(CgUtils.getFormatedPriceMultiple(String.valueOf(SEGMENT), String.valueOf(SL_JP), values)));
                        }
                        if (LTP_JP > 0) {
                            orderMap.put("LTP_JP", Double.parseDouble(CgUtils.getFormatedPriceMultiple(String.valueOf(SEGMENT), String.valueOf(LTP_JP), values)));
                        }
                        if (SL_LP > 0) {
                            orderMap.put("SL_LP", Double.parseDouble(CgUtils.getFormatedPriceMultiple(String.valueOf(SEGMENT), String.valueOf(SL_LP), values)));
                        }
                        if (SL_TP > 0) {
                            orderMap.put("SL_TP", Double.parseDouble(CgUtils.getFormatedPriceMultiple(String.valueOf(SEGMENT), String.valueOf(SL_TP), values)));
                        }
                        if (POP > 0) {
                            orderMap.put("POP", Double.parseDouble(CgUtils.getFormatedPriceMultiple(String.valueOf(SEGMENT), String.valueOf(POP), values)));
                        }
                        cgOrder.DL = CgUtils.getIntFromString(values);
                        cgOrder.OP = CgUtils.getFloatFromString(LP);

                        break;

                    case 486:
                        orderMap.put("MPP", values);
                        break;

                    case 489:
                        if (!TextUtils.isEmpty(values))
                            orderMap.put("SL_JP", Double.parseDouble(values));
                        break;

                    case 490:
                        if (!TextUtils.isEmpty(values))
                            orderMap.put("LTP_JP", Double.parseDouble(values));
                        break;

                    case 491:
                        if (!TextUtils.isEmpty(values))
                            orderMap.put("SL_LP", Double.parseDouble(values));
                        break;

                    case 492:
                        if (!TextUtils.isEmpty(values))
                            orderMap.put("SL_TP", Double.parseDouble(values));
                        break;

                    case 493:
                        if (!TextUtils.isEmpty(values))
                            orderMap.put("POP", Double.parseDouble(values));
                        break;

                    case 494:
                        if (!TextUtils.isEmpty(values))
                            orderMap.put("BO_ID", Integer.parseInt(values));
                        break;

                    case 498:
                        if (!TextUtils.isEmpty(values))
                            orderMap.put("SL_OT", Integer.parseInt(values));
                        break;

                    case 60:
                        orderMap.put("PR_C", values);
                        break;

                    case 1:
                        SEGMENT = Integer.parseInt(values);
                        cgOrder.SID = SEGMENT;
                        if (SEGMENT == 33) {
                            isClientOrder = false;
                        } else {
                            orderMap.put("SID", SEGMENT);
                        }
                        break;

                    case 110017:
                        if (!TextUtils.isEmpty(values))
                            orderMap.put("BO_ST", Integer.parseInt(values));
                        break;

                    case 110018:
                        if (!TextUtils.isEmpty(values))
                            orderMap.put("BO_MB", Integer.parseInt(values));
                        break;

                    default:
                        break;
                }
            }

            // Rows of segment 33 have isClientOrder false and only lower the expected count.
            if (isClientOrder) {
                try {
                    // PRT must have been set. A row without field 368 makes toString throw
                    // NullPointerException; the catch reports it and sends the row through the
                    // normal lookup.
                    if (orderMap.get("PRT").toString().contentEquals("B") && orderMap.containsKey("LO_ID") &&
                            (Integer) orderMap.get("LO_ID") > 9 && (Integer) orderMap.get("LO_ID") <= 14) {
                        // Example key: BO_ID 7, LO_ID 11 and GON 123 give "7_11_123". The "_"
                        // marks it for merging, and the leading number finds the main order.
                        String mGon = orderMap.get("BO_ID") + "_" + String.valueOf(orderMap.get("LO_ID")) + "_" + orderMap.get("GON");
                        ordersDataMap.put(mGon, orderMap);
                    } else {
                        // Main and ordinary orders go through the master lookup keyed by
                        // "SEGMENT-TN".
                        getScriptMasterEntityFromFirebaseForOrders(mContext, String.valueOf(SEGMENT + "-" + TN), orderMap, cgOrder);
                    }
                } catch (Exception e) {
                    CgUtils.showLog(TAG, "Decode OrderBook Response:-" + e.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(new Exception(orderMap.get("GON") + " - " + e.getMessage()));
                    getScriptMasterEntityFromFirebaseForOrders(mContext, String.valueOf(SEGMENT + "-" + TN), orderMap, cgOrder);
                }

            } else {
                // Dropped segment-33 rows also leave the expected count.
                ordersDataMapCount -= 1;
            }
        }

        CgUtils.showLog(TAG, "finalConList " + conMap.size());
        // updateChildren with null values removes the marked contract nodes from the user's ORDER
        // node.
        if (conMap.size() > 0) {
            DatabaseReference myRef = FirebaseUtils.getReportDatabase(mContext).getReference()
                    .child("CG-REPORTS")
                    .child("ORDER").child(userId);

            myRef.updateChildren(conMap);
        }

        return orderMapFinal;
    }

    /**
     * Package-level entry that the lookup callbacks use to run makeFinalOrdersDataMap. It can run
     * once for every callback that finds the map at or above the count, so more than once per
     * reply.
     */
    static void finalizeOrdersDataMap(Context mContext) {
        makeFinalOrdersDataMap(mContext);
    }

    /**
     * Setter and getters for the shared trade state, used from the trade lookup callbacks.
     */
    static void setTradeDataCount(int i) {
        tradeDataCount = i;
    }

    static int getTradeDataCount() {
        return tradeDataCount;
    }

    static Map<String, Object> getTradesDataMap() {
        return tradesDataMap;
    }

    /**
     * Reads the user's CG-REPORTS/ORDER children from key 99000000 on, collects their keys, then
     * decodes the order book reply with that list. The decode runs inside the callback, including
     * after a cancelled read with an empty list, and the method returns false before either
     * happens.
     */
    public static Object getStartWithTradeSmart(Context context, String userId, String responseString) {
        CgUtils.showLog(TAG, "Inside getStartWithTradeSmart");
        List<String> conList = new ArrayList<>();

        // Only children at or after key 99000000 in key order are read. Their keys are the
        // contract numbers checked against field 10.
        FirebaseUtils.getReportDatabase(context).getReference()
                .child("CG-REPORTS")
                .child("ORDER").child(userId).orderByKey().startAt(String.valueOf(99000000))
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        if (dataSnapshot.exists()) {
                            CgUtils.showLog(TAG, "Got dataSnapshot " + dataSnapshot.getChildrenCount());
                            for (DataSnapshot snapShot : dataSnapshot.getChildren()) {
                                CgUtils.showLog(TAG, "Key : " + snapShot.getKey() + " CON " + snapShot.child("CON").getValue());
                                conList.add(snapShot.getKey());
                            }
                        }

                        // A null context skips the decode, so the reply is then dropped.
                        if (context != null)
                            decodeTradeSmartResponse(context, userId, conList, responseString);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                        CgUtils.showLog(TAG, "in databaseError" + databaseError);
                        if (context != null)
                            decodeTradeSmartResponse(context, userId, conList, responseString);
                    }
                });

        return false;
    }

    /**
     * Reads CG-SCRIPS/MASTER/<scripKey> once for an order row and fills IN, DE, TV and TRQ. Rows
     * with BO_ID also get P_NUM, P_DEN and the master's OT, which makeFinalOrdersDataMap reads to
     * value the legs. The row then goes into ordersDataMap under its GON, or a singleton-null
     * marker does when the scrip is unknown. Whenever the map reaches ordersDataMapCount,
     * finalizeOrdersDataMap runs. A cancelled read only logs, and that row is never added.
     */
    private static void getScriptMasterEntityFromFirebaseForOrders(Context mContext, String scripKey, Map<String, Object> dataMap, CgOrder cgOrder) {

        FirebaseUtils.getMasterDatabase(mContext).getReference()
                .child("CG-SCRIPS").child("MASTER").child(scripKey)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        if (dataSnapshot.exists()) {
                            CgScripMasterFirebase scriptMasterEntity = dataSnapshot.getValue(CgScripMasterFirebase.class);
                            // Only an empty IN is replaced. A missing or empty master IN becomes
                            // "0".
                            if (scriptMasterEntity != null && TextUtils.isEmpty(String.valueOf(dataMap.get("IN")))) {
                                String in = scriptMasterEntity.IN;
                                if (in == null || TextUtils.isEmpty(in))
                                    in = "0";
                                dataMap.put("IN", in);
                            }

                            cgOrder.PT = scriptMasterEntity.PT;

                            if (cgOrder.LT == 0) {
                                cgOrder.LT = scriptMasterEntity.RL;
                            }

                            if (scriptMasterEntity.PN == null || scriptMasterEntity.PD == null) {
                                cgOrder.P_NUM = 1;
                                cgOrder.P_DEN = 1;
                            } else {
                                cgOrder.P_NUM = Float.parseFloat(scriptMasterEntity.PN);
                                cgOrder.P_DEN = Float.parseFloat(scriptMasterEntity.PD);
                            }

                            // P_NUM and P_DEN are stored as floats only on rows with BO_ID,
                            // because the leg merge casts them to float from the main order's map.
                            if (dataMap.containsKey("BO_ID")) {
                                dataMap.put("P_NUM", cgOrder.P_NUM);
                                dataMap.put("P_DEN", cgOrder.P_DEN);
                                if (scriptMasterEntity.OT != null) {
                                    dataMap.put("OP_T", scriptMasterEntity.OT);
                                }
                            }

                            if (CgUtils.getAssetNameBySegmentId(scriptMasterEntity.SID).contentEquals("EQUITY")) {
                                dataMap.put("DE", scriptMasterEntity.SY);
                            } else {
                                dataMap.put("DE", scriptMasterEntity.PDE);
                            }

                            dataMap.put("TV", OrderUtils.getOrderValue(cgOrder));
                            // TRQ = QTY - TQR; for example, 50 ordered with TQR 20 gives 30. Both
                            // fields must be in the row, since unboxing a null Integer throws.
                            dataMap.put("TRQ", ((Integer) dataMap.get("QTY") - (Integer) dataMap.get("TQR")));

                            // Keyed by GON as a string. A row without field 28 lands under "null".
                            CgDecoder.getOrdersDataMap().put(String.valueOf(dataMap.get("GON")), dataMap);
                            if (CgDecoder.getOrdersDataMap().size() >= CgDecoder.getOrdersDataMapCount()) {
                                CgDecoder.finalizeOrdersDataMap(mContext);
                            }
                        } else {
                            // ConcurrentHashMap takes no null values, so a set holding only null
                            // marks the unknown scrip. It counts toward the total and is removed
                            // before the write.
                            CgDecoder.getOrdersDataMap().put(String.valueOf(dataMap.get("GON")), Collections.singleton(null));
                            if (CgDecoder.getOrdersDataMap().size() >= CgDecoder.getOrdersDataMapCount()) {
                                CgDecoder.finalizeOrdersDataMap(mContext);
                            }
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                        CgUtils.showLog(CgDecoder.getTag(), "getScriptMasterEntityFromFirebaseForOrders " + databaseError.getMessage());
                    }
                });
    }

    /**
     * Same lookup and decode as getStartWithTradeSmart. It collects the keys at or after 99000000
     * under the user's ORDER node and passes them to decodeTradeSmartResponse from the callback,
     * returning false at once.
     */
    public static Object getStartWithOrders(Context context, String userId, String responseString) {
        CgUtils.showLog(TAG, "in getStartWithOrders");
        List<String> conList = new ArrayList<>();

        FirebaseUtils.getReportDatabase(context).getReference()
                .child("CG-REPORTS")
                .child("ORDER").child(userId).orderByKey().startAt(String.valueOf(99000000))
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        if (dataSnapshot.exists()) {
                            CgUtils.showLog(TAG, "Got dataSnapshot " + dataSnapshot.getChildrenCount());
                            for (DataSnapshot snapShot : dataSnapshot.getChildren()) {
                                CgUtils.showLog(TAG, "Key : " + snapShot.getKey() + " CON " + snapShot.child("CON").getValue());
                                conList.add(snapShot.getKey());
                            }
                        }

                        if (context != null) {
                            decodeTradeSmartResponse(context, userId, conList, responseString);
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                        CgUtils.showLog(TAG, "in databaseError" + databaseError);
                        if (context != null)
                            decodeTradeSmartResponse(context, userId, conList, responseString);
                    }
                });

        return false;
    }

    /**
     * Parses a "yyyy-MM-dd'T'HH:mm:ss" time with a numeric zone offset such as +0530 into epoch
     * milliseconds. When parsing fails, the trace is printed and the current time is returned,
     * because the Calendar starts at now.
     */
    static long getTimeInLong(String str) {
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTimeInMillis(simpleDateFormat.parse(str).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return cal.getTimeInMillis();
    }


    /**
     * Raw map for the callbacks. Its values are row HashMaps or the singleton-null marker.
     */
    static Map getOrdersDataMap() {
        return ordersDataMap;
    }

    static int getOrdersDataMapCount() {
        return ordersDataMapCount;
    }

    /**
     * True when no key contains "_", meaning every leg row was merged into a main order.
     */
    private static boolean isDataMapProper(Set<String> keySet) {
        for (String key : keySet) {
            if (key.contains("_")) {
                return false;
            }
        }

        return true;
    }

    /**
     * Statuses 5, 8, 13, 14, 16 and 18 count as pending for the POS_ORD summary; any other value,
     * such as 0, does not.
     */
    private static boolean isOrderPending(int orderStatus) {
        return (orderStatus == 5 || orderStatus == 8
                || orderStatus == 16 || orderStatus == 18
                || orderStatus == 13 || orderStatus == 14);
    }

    /**
     * Folds each leg entry (key with "_") into the main order whose BO_ID matches the key's first
     * part and whose TN matches the leg's. This builds the main order's L_OD list and leg status
     * fields, then removes the leg key. If no "_" key is left and the entry count equals
     * ordersDataMapCount, the markers are removed, the map is merged into
     * CG-REPORTS/ORDER/<uname>, and pending leg summaries go to POS_ORD. Otherwise the mismatch is
     * reported to Crashlytics and nothing is written; a later callback may call this again.
     */
    private static void makeFinalOrdersDataMap(Context mContext) {
        CgUtils.showLog(TAG, "Inside MakeFinalOrdersDataMap");

        String userName = PreferenceManager.getDefaultSharedPreferences(mContext).getString("uname", "");
        // The key set is a live view of the ConcurrentHashMap, so removing merged leg keys inside
        // both loops does not throw ConcurrentModificationException.
        Set<String> keySet = ordersDataMap.keySet();
        for (String keys : keySet) {
            if (keys.contains("_")) {
                for (String keyLegId : keySet) {
                    // Only entries without "_" are candidates. get may return null for a key
                    // removed during the loops.
                    if (!keyLegId.contains("_") && ordersDataMap.get(keyLegId) != null) {
                        HashMap boOrderNewMap = (HashMap) ordersDataMap.get(keyLegId);
                        // The leg key's first part is the BO_ID, so "7_11_123" matches the main
                        // order with BO_ID 7.
                        if (boOrderNewMap.containsKey("BO_ID") && (int) boOrderNewMap.get("BO_ID") == Integer.parseInt(keys.split("_")[0])) {

                            int LO_ID = Integer.parseInt(keys.split("_")[1]);

                            List<HashMap> tempboOldMapArray;
                            if (boOrderNewMap.get("L_OD") == null) {
                                tempboOldMapArray = new ArrayList<>();
                            } else {
                                tempboOldMapArray = (List<HashMap>) boOrderNewMap.get("L_OD");
                            }

                            HashMap legMap = (HashMap) ordersDataMap.get(keys);

                            // A leg whose TN differs from the candidate's is skipped, and the
                            // search moves on to the next main entry.
                            if (!String.valueOf(legMap.get("TN")).equals(String.valueOf(boOrderNewMap.get("TN"))))
                                continue;

                            CgOrder cgOrder = new CgOrder();

                            // P_NUM, P_DEN and LT come from the main order, set by its master
                            // lookup and field 47. SID, QTY and OP come from the leg. The casts
                            // throw if the main order lacks these values.
                            cgOrder.P_NUM = (float) boOrderNewMap.get("P_NUM");
                            cgOrder.P_DEN = (float)boOrderNewMap.get("P_DEN");
                            cgOrder.LT = (int) boOrderNewMap.get("LT");
                            cgOrder.SID = (int) legMap.get("SID");
                            cgOrder.QTY =(int) legMap.get("QTY");
                            cgOrder.OP = Float.parseFloat(legMap.get("OP").toString());

                            // For LO_ID 10 and 13, the leg's TP shows its SL_TP value.
                            if (LO_ID == 10 || LO_ID == 13) {
                                legMap.put("TP", legMap.get("SL_TP"));
                            }
                            // OP is stored back as a Float, matching M_OP below.
                            legMap.put("OP", cgOrder.OP);

                            legMap.put("TV", OrderUtils.getOrderValue(cgOrder));
                            legMap.put("DE", ((HashMap) ordersDataMap.get(keyLegId)).get("DE"));
                            legMap.put("TRQ", (int) legMap.get("QTY") - (int) legMap.get("TQR"));
                            legMap.put("M_OP", Float.valueOf(boOrderNewMap.get("OP").toString()));
                            legMap.put("M_GON", boOrderNewMap.get("GON"));

                            // Legs 10 and 11 go to the front in that order, while 13, 14 and
                            // others are appended. Legs arriving as 11, 10, 13 give [10, 11, 13].
                            if (LO_ID == 10) {
                                tempboOldMapArray.add(0, legMap);
                                boOrderNewMap.put("L1_ST", legMap.get("OS"));
                            } else if (LO_ID == 11) {
                                if (tempboOldMapArray.size() == 0)
                                    tempboOldMapArray.add(legMap);
                                else
                                    tempboOldMapArray.add(1, legMap);
                                boOrderNewMap.put("L2_ST", legMap.get("OS"));
                            } else if (LO_ID == 13) {
                                tempboOldMapArray.add(legMap);
                                boOrderNewMap.put("L1_ST_EX", legMap.get("OS"));
                            } else if (LO_ID == 14) {
                                tempboOldMapArray.add(legMap);
                                boOrderNewMap.put("L2_ST_EX", legMap.get("OS"));
                            } else {
                                tempboOldMapArray.add(legMap);
                            }

                            if (!tempboOldMapArray.isEmpty()) {
                                try {
                                    // With more than two legs, the list is reordered by LO_ID. If
                                    // that fails, for example on a leg without LO_ID, the list is
                                    // kept as built.
                                    boOrderNewMap.put("L_OD", (tempboOldMapArray.size() > 2) ? sortLegList(tempboOldMapArray) : tempboOldMapArray);
                                } catch (Exception e) {
                                    boOrderNewMap.put("L_OD", tempboOldMapArray);
                                }
                                ordersDataMap.put(keyLegId, boOrderNewMap);
                                ordersDataMap.remove(keys);
                            }
                            // The search stops at the first matching main order, so a leg is
                            // merged once.
                            break;
                        }
                    }
                }
            }
        }

        if (isDataMapProper(ordersDataMap.keySet())) {
            CgUtils.showLog(TAG, "Inside isDataMapProper :- OrderMap size- " + ordersDataMap.size() + " Count- " + ordersDataMapCount);

            // Exact equality is required here, while the callbacks call in as soon as the size is
            // at or above the count.
            if (ordersDataMap.size() == ordersDataMapCount) {

                while (ordersDataMap.values().remove(Collections.singleton(null))) ; //remove rows with null values.

                // updateChildren merges, so orders stored earlier under other GONs stay in place.
                FirebaseUtils.getReportDatabase(mContext).getReference()
                        .child("CG-REPORTS")
                        .child("ORDER").child(userName)
                        .updateChildren(ordersDataMap);

                writeToPOS_ORD(mContext, userName, ordersDataMap);
                CgUtils.showLog(TAG, "Writing in Firebase");
            } else {
                FirebaseCrashlytics.getInstance().recordException(new Exception("Order Book Decode - Data Map Count Not Proper"));
            }

        } else {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Order Book Decode - Data Map Not Proper"));
        }
    }

    /**
     * Builds a summary of main orders whose L1_ST is set and at least one of L1_ST, L2_ST,
     * L1_ST_EX or L2_ST_EX is pending, grouped by "SID-TN" and then by BO_ID. It replaces the
     * user's POS_ORD node with that summary. When no order qualifies nothing is written, so an
     * earlier summary stays.
     */
    private static void writeToPOS_ORD(Context mContext, String userName, Map<String, Object> ordersDataMap) {

        Set<String> keySet = ordersDataMap.keySet();
        HashMap<String, Object> PosOrdersMap = new HashMap<>();

        for (String keys : keySet) {

            HashMap bo_Map = (HashMap) ordersDataMap.get(keys);

            if (bo_Map.get("L1_ST") != null && (isOrderPending((Integer) bo_Map.get("L1_ST")) ||
                    (bo_Map.get("L2_ST") != null && isOrderPending((Integer) bo_Map.get("L2_ST"))) ||
                    (bo_Map.get("L1_ST_EX") != null && isOrderPending((Integer) bo_Map.get("L1_ST_EX"))) ||
                    (bo_Map.get("L2_ST_EX") != null && isOrderPending((Integer) bo_Map.get("L2_ST_EX"))))) {


                HashMap<String, Object> boLegMap = new HashMap<>();
                boLegMap.put("GON", bo_Map.get("GON"));
                boLegMap.put("BO_ID", bo_Map.get("BO_ID"));
                boLegMap.put("SL_TP", bo_Map.get("SL_TP"));
                boLegMap.put("SL_LP", bo_Map.get("SL_LP"));
                boLegMap.put("POP", bo_Map.get("POP"));
                boLegMap.put("CON", bo_Map.get("CON"));
                boLegMap.put("OR_T", bo_Map.get("OR_T"));
                boLegMap.put("EX", bo_Map.get("EX"));
                boLegMap.put("VAL", bo_Map.get("VAL"));
                boLegMap.put("OP", bo_Map.get("OP"));
                boLegMap.put("IN", bo_Map.get("IN"));
                boLegMap.put("MPP", bo_Map.get("MPP"));
                boLegMap.put("PR_C", bo_Map.get("PR_C"));
                boLegMap.put("EXD", bo_Map.get("EXD"));
                boLegMap.put("OP_T", bo_Map.get("OP_T"));
                CgUtils.showLog(TAG, "main leg TRQ " + bo_Map.get("TRQ"));
                // QTY in the summary is the main order's remaining quantity TRQ, not its ordered
                // quantity.
                boLegMap.put("QTY", bo_Map.get("TRQ"));

                // SL_JP and LTP_JP are copied only as a pair.
                if (bo_Map.get("SL_JP") != null && bo_Map.get("LTP_JP") != null) {
                    boLegMap.put("SL_JP", bo_Map.get("SL_JP"));
                    boLegMap.put("LTP_JP", bo_Map.get("LTP_JP"));
                }

                String key = bo_Map.get("SID") + "-" + bo_Map.get("TN");
                // Two main orders on the same scrip share one "SID-TN" entry, each under its own
                // BO_ID.
                if (PosOrdersMap.containsKey(key)) {
                    HashMap<String, Object> mainMap = (HashMap<String, Object>) PosOrdersMap.get(key);
                    mainMap.put(String.valueOf(bo_Map.get("BO_ID")), boLegMap);
                    PosOrdersMap.put(key, mainMap);
                } else {
                    HashMap<String, Object> mainMap = new HashMap<>();
                    mainMap.put(String.valueOf(bo_Map.get("BO_ID")), boLegMap);
                    PosOrdersMap.put(key, mainMap);
                }
            }
        }

        if (PosOrdersMap.size() > 0) {
            FirebaseUtils.getReportDatabase(mContext).getReference()
                    .child("CG-REPORTS")
                    .child("POS_ORD").child(userName)
                    .setValue(PosOrdersMap);
        }
    }

    /**
     * Orders legs by ascending LO_ID through a TreeMap. Two legs with the same LO_ID keep only the
     * later one, and a missing LO_ID throws, which the caller catches.
     */
    private static List<HashMap> sortLegList(List<HashMap> tempboOldMapArray) {
        Map<Integer, Object> map = new HashMap<>();
        for (HashMap legMap : tempboOldMapArray) {
            map.put(Integer.parseInt(legMap.get("LO_ID").toString()), legMap);
        }

        Map<Integer, HashMap> mapLayerId = new TreeMap(map);

        List<HashMap> listLayerId = new ArrayList<>();
        listLayerId.addAll(mapLayerId.values());

        return listLayerId;
    }

    /**
     * Renames a watchlist on Firebase. The old name's node is deleted and the scrips in list are
     * written under the new name. The whole WL-CG index is then rewritten from cgMyWatchlists,
     * with the entry whose name matches oldName (ignoring case) keyed and named by newName.
     */
    public static void renameWatchlistAndPushToFirebase(Context context, String oldName, String newName, List<CgScripWatchlist> list , List<CgMyWatchlist> cgMyWatchlists, String userCode) {
        Map<String, Object> wlCgMap = new HashMap<>();

        Map<String, Object> wSegmentTokenMap = new HashMap<>();
        DatabaseReference db = FirebaseUtils.getWatchlistDatabase(context).getReference().child("CG-WATCHLIST").child("USER");

        for (int i = 0; i < list.size(); i++) {
            Map<String, Object> map = new HashMap<>();
            // ORD is 1-based and follows list order, so the third scrip gets ORD 3.
            map.put("ORD", i + 1);
            wSegmentTokenMap.put(list.get(i).segmentToken, map);
        }

        // setValue(null) deletes the old watchlist node.
        db.child(userCode).child(oldName).setValue(null);
        db.child(userCode).child(newName).setValue(wSegmentTokenMap);

        for (CgMyWatchlist watchlist : cgMyWatchlists) {
            Map<String, Object> wlMap = new HashMap<>();
            wlMap.put("ORD", watchlist.ORD);
            wlMap.put("W_ID", watchlist.W_ID);
            wlMap.put("IS_D", watchlist.IS_D);
            wlMap.put("CNT", watchlist.CNT);
            if (watchlist.W_N.equalsIgnoreCase(oldName)) {
                wlMap.put("W_N", newName);
                wlCgMap.put(newName, wlMap);
            } else {
                wlMap.put("W_N", watchlist.W_N);
                wlCgMap.put(watchlist.W_N, wlMap);
            }
        }

        // setValue replaces the whole WL-CG node, so any watchlist not in cgMyWatchlists
        // disappears from it.
        db.child(userCode).child("WL-CG").setValue(wlCgMap);
    }

    /**
     * Adds a watchlist holding one scrip and merges it into the user's node together with a
     * rebuilt WL-CG index. The new W_ID is one more than the W_ID of the last item in
     * cgMyWatchlists, and ORD is the list size plus one. With no existing lists it gets W_ID 1 and
     * ORD 1 and becomes the default (IS_D true).
     */
    public static void createNewWatchlistAndPushToFirebase(Context context, String watchlistToCreateName, String stockSegmentToken, String userCode, List<CgMyWatchlist> cgMyWatchlists) {
        Map<String, Object> userMap = new HashMap<>();
        Map<String, Object> wSegmentTokenMap = new HashMap<>();

        Map<String, Object> wlCgMap = new HashMap<>();

        Map<String, Object> wlMap = new HashMap<>();

        wlMap.put("W_N", watchlistToCreateName);

        int id = 1;
        int ord = 1;

        if (cgMyWatchlists != null && !cgMyWatchlists.isEmpty()) {
            for (CgMyWatchlist watchlist : cgMyWatchlists) {
                Map<String, Object> map = new HashMap<>();
                map.put("ORD", watchlist.ORD);
                map.put("W_ID", watchlist.W_ID);
                map.put("IS_D", watchlist.IS_D);
                map.put("CNT", watchlist.CNT);
                map.put("W_N", watchlist.W_N);

                wlCgMap.put(watchlist.W_N, map);

                // Takes the last item's W_ID, not the largest, so W_IDs 1, 5, 3 in list order give
                // the new list W_ID 4.
                id = watchlist.W_ID;
            }

            wlMap.put("ORD", cgMyWatchlists.size()+1);
            wlMap.put("W_ID", id + 1);
            wlMap.put("IS_D", false);
        } else {
            wlMap.put("ORD", ord);
            wlMap.put("W_ID", id);
            wlMap.put("IS_D", true);
        }

        Map<String, Object> assetTokenMap = new HashMap<>();
        // The single scrip gets ORD 1, and the watchlist's CNT is 1.
        assetTokenMap.put("ORD", ord);

        wSegmentTokenMap.put(stockSegmentToken, assetTokenMap);

        wlMap.put("CNT", wSegmentTokenMap.size());

        wlCgMap.put(watchlistToCreateName, wlMap);

        userMap.put(watchlistToCreateName, wSegmentTokenMap);
        userMap.put("WL-CG", wlCgMap);


        // updateChildren replaces only the new watchlist node and WL-CG, leaving the user's other
        // watchlist nodes untouched.
        FirebaseUtils.getWatchlistDatabase(context).getReference().child("CG-WATCHLIST").child("USER").child(userCode).updateChildren(userMap);
    }

    /**
     * Adds one scrip to an existing watchlist with ORD cnt + 1 and sets the list's CNT to cnt + 1.
     * cnt must be the current scrip count, so 5 gives ORD 6 and CNT 6. Both writes merge, so other
     * scrips and WL-CG fields stay.
     */
    public static void saveStockToExistingWatchlistInFirebase(Context context, String watchlistNameToStoreStock, int cnt, String stockSegmentToken, String userCode) {
        Map<String, Object> wSegmentTokenMap = new HashMap<>();

        Map<String, Object> wlMap = new HashMap<>();

        Map<String, Object> assetTokenMap = new HashMap<>();
        assetTokenMap.put("ORD", cnt + 1);

        wSegmentTokenMap.put(stockSegmentToken, assetTokenMap);

        DatabaseReference db = FirebaseUtils.getWatchlistDatabase(context).getReference().child("CG-WATCHLIST").child("USER");
        db.child(userCode).child(watchlistNameToStoreStock).updateChildren(wSegmentTokenMap);

        wlMap.put("CNT", cnt+1);
        db.child(userCode).child("WL-CG").child(watchlistNameToStoreStock).updateChildren(wlMap);
    }

    /**
     * Decodes the watchlist reply into the tree stored under CG-WATCHLIST/USER/<user>. That is one
     * node per watchlist name mapping "segment-token" to its ORD, plus a WL-CG index of W_ID, W_N,
     * ORD, IS_D and CNT. Excluded watchlists are removed through FirebaseUtils and left out. The
     * index is also copied into DialogUtil.cgMyWatchlistAll. An exception during parsing returns
     * what was built so far, without WL-CG and without touching that list.
     */
    public static Map<String, Object> decodeWatchlistResponse(Context context, String response, String userId) {
        Map<String, Object> userMap = new HashMap<>();
        Map<String, Object> wlCgMap = new HashMap<>();
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            // The session id and user code are used only for the remove request below.
            String sessionId = prefs.getString("sessionId", "");
            String userCode = prefs.getString("userCode", "");
            if (response.contains("^^")) {
                String[] watchlistRows = response.split("\\^\\^");
                for (int i = 1; i < watchlistRows.length; i++) {
                    String[] colValues = watchlistRows[i].split("\\|");
                    Map<String, Object> wlMap = new HashMap<>();
                    wlMap.put("IS_D", Boolean.FALSE);
                    // Every row starts as non-default, and its ORD follows row position, so the
                    // first row after the header gets 1.
                    wlMap.put("ORD", i);

                    // rows carrying the "61" field have one more header column before the scrips
                    boolean hasDefaultColumn = colValues[2].contains("61=");
                    // With "61=" in the third column, scrips start at index 4; otherwise they
                    // start at index 3. A row with fewer than three columns throws and ends
                    // decoding.
                    int headerCount = hasDefaultColumn ? 4 : 3;

                    for (int k = 0; k < headerCount; k++) {
                        String[] headerDetails = colValues[k].split("=");
                        if (headerDetails.length == 2) {
                            String key = headerDetails[0];
                            String value = headerDetails[1];
                            switch (key) {
                                case "83":
                                    wlMap.put("W_ID", Integer.parseInt(value));
                                    break;

                                case "84":
                                    wlMap.put("W_N", value);
                                    break;

                                case "61":
                                    // Any non-empty 61 value marks the list as default.
                                    if (!TextUtils.isEmpty(value))
                                        wlMap.put("IS_D", Boolean.TRUE);
                                    break;

                                default:
                                    break;
                            }
                        }
                    }

                    if (wlMap.isEmpty())
                        continue;

                    List<CgScripWatchlist> expWlAssetList = new ArrayList<>();
                    List<CgScripWatchlist> scripWatchlistAllList = new ArrayList<>();

                    // Excluded lists are deleted from Firebase and skipped, so they are missing
                    // from both userMap and WL-CG.
                    if (FirebaseUtils.isExcludedWatchlist((String) wlMap.get("W_N"))) {
                        FirebaseUtils.removeWatchlist(context, userId, (String) wlMap.get("W_N"));
                        continue;
                    }

                    wlCgMap.put((String) wlMap.get("W_N"), wlMap);
                    Map<String, Object> wSegmentTokenMap = new HashMap<>();
                    for (int k = headerCount; k < colValues.length; k++) {
                        CgScripWatchlist watchlist = new CgScripWatchlist();
                        // colValues was already split on "|", so scripValues holds a single
                        // element. Its fields are split on "$" below.
                        String[] scripValues = colValues[k].split("\\|");
                        Map<String, Object> assetTokenMap = new HashMap<>();
                        // Scrip ORD counts from 1 after the header, so k = 5 with four header
                        // columns gives ORD 2.
                        assetTokenMap.put("ORD", k - headerCount + 1);
                        String segmentToken = "";
                        String scripStatus = "";
                        for (String scripValue : scripValues) {
                            String[] scripFields = scripValue.split("\\$");
                            segmentToken = "";
                            boolean statusFound = false;
                            // Reading stops at field 96, so tags after it in the scrip are
                            // ignored.
                            for (int m = 0; m < scripFields.length && !statusFound; m++) {
                                String[] fieldDetails = scripFields[m].split("=");
                                if (fieldDetails.length == 2) {
                                    String key = fieldDetails[0];
                                    String value = fieldDetails[1];
                                    switch (key) {
                                        case "1":
                                            if (!value.isEmpty())
                                                watchlist.segmentId = Integer.parseInt(value);
                                            segmentToken = value;
                                            break;

                                        case "7":
                                            if (!value.isEmpty())
                                                watchlist.token = Integer.parseInt(value);
                                            // Builds "segment-token", so "1=1$7=2885" gives
                                            // "1-2885". Field 7 must follow field 1 for this form.
                                            segmentToken = segmentToken + "-" + value;
                                            if (!segmentToken.isEmpty())
                                                watchlist.segmentToken = segmentToken;
                                            break;

                                        case "96":
                                            statusFound = true;
                                            scripStatus = value;
                                            break;

                                        default:
                                            break;
                                    }
                                }
                            }
                        }

                        scripWatchlistAllList.add(watchlist);
                        // A scrip with a status (field 96) is kept. One without it goes to
                        // expWlAssetList. On a default list, every scrip is kept and registered
                        // through FirebaseUtils.addWatchlistScrip.
                        if (!scripStatus.isEmpty()) {
                            wSegmentTokenMap.put(segmentToken, assetTokenMap);
                            if (hasDefaultColumn)
                                FirebaseUtils.addWatchlistScrip(context, segmentToken);
                        } else {
                            expWlAssetList.add(watchlist);
                        }
                        if (hasDefaultColumn) {
                            wSegmentTokenMap.put(segmentToken, assetTokenMap);
                            FirebaseUtils.addWatchlistScrip(context, segmentToken);
                        }
                    }

                    // CNT counts the distinct segment tokens kept, so a scrip repeated in a row
                    // counts once.
                    wlMap.put("CNT", wSegmentTokenMap.size());
                    userMap.put((String) wlMap.get("W_N"), wSegmentTokenMap);

                    try {
                        if (!expWlAssetList.isEmpty()) {
                            // When some scrips lack a status, the row's remaining scrips (all
                            // minus those) are passed to the remove request.
                            List<CgScripWatchlist> scripListExceptExpired = getScripListExceptExpired(expWlAssetList, scripWatchlistAllList);
                            if (!scripListExceptExpired.isEmpty()) {
                                sendDeletedExpiredContractsFromWatchlistToUpdateODIN(context, sessionId, userCode, userId,
                                        (Integer) wlMap.get("W_ID"), (String) wlMap.get("W_N"), scripListExceptExpired);
                            }
                        }
                        scripWatchlistAllList.clear();
                        expWlAssetList.clear();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            userMap.put("WL-CG", wlCgMap);
        } catch (Exception e) {
            CgUtils.showLog(TAG, "Error" + e.toString());
            return userMap;
        }

        try {
            // The old list is replaced, not cleared: the watchlist screen's spinner holds it, and
            // this runs off the main thread. The new list follows HashMap key order, not ORD.
            DialogUtil.cgMyWatchlistAll = new ArrayList<>();
            for (String watchlistName : wlCgMap.keySet()) {
                CgMyWatchlist watchlist = CgMyWatchlist.fromHashMap((HashMap) wlCgMap.get(watchlistName));
                DialogUtil.cgMyWatchlistAll.add(watchlist);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return userMap;
    }

    /**
     * Queues a Volley request, tagged with TAG, built by CgWebRequestGenerator from the watchlist
     * id, name and scripList. Both the response and any error are only logged.
     */
    private static void sendDeletedExpiredContractsFromWatchlistToUpdateODIN(Context context, String sessionId, String userCode,
            String userId, int watchlistId, String watchlistName, List<CgScripWatchlist> scripList) {
        VolleyRequestQueue.getInstance(context)
                .addToRequestQueue(CgWebRequestGenerator.getRemoveScripFromWatchlistRequest(sessionId, userCode, userId,
                        watchlistId, watchlistName, scripList,
                        new Response.Listener() {
                            @Override
                            public void onResponse(Object response) {
                                CgUtils.showLog(CgDecoder.getTag(), "response " + response);
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                CgUtils.showLog(CgDecoder.getTag(), "Error" + error.toString());
                            }
                        }), TAG);
    }

    /**
     * With newsId 0, parses the news list: items after the first "^^" are separated by "***", each
     * with eight "|" fields, and the date field is cut at its first space. A bad item is logged
     * and skipped. With any other id, reads the first item's details, close date, close time and
     * title into the stored NewsEntity for that id, or into a new one when none is stored. Replies
     * without "^^" give an empty list.
     */
    public static List<NewsEntity> decodeNewsResponse(Context context, int newsId, String responseData) {
        List<NewsEntity> newsEntityList = new ArrayList<>();

        if (responseData.contains("^^")) {
            if (newsId == 0) {
                String newsArrPart[] = responseData.split("\\^\\^");

                if (newsArrPart.length > 1) {
                    String newsArr[] = newsArrPart[1].split("\\*\\*\\*");

                    CgUtils.showLog(TAG, "newsArr Count " + newsArr.length);
                    for (String nsStr : newsArr) {
                        try {
                            String newsParams[] = nsStr.split("\\|");
                            int min = Integer.parseInt(newsParams[0].trim());
                            String dd[] = newsParams[4].split(" ");
                            newsParams[4] = dd[0];
                            // The trailing 1 marks a news item; announcements use 2.
                            NewsEntity newsEntity = new NewsEntity(min, newsParams[1], newsParams[2], newsParams[3], newsParams[4], newsParams[5], newsParams[6], newsParams[7], 1);
                            newsEntityList.add(newsEntity);
                        } catch (Exception e) {
                            CgUtils.showLog(TAG, "Error " + e.toString());
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                // details of an already known news item
                String newsArrPart[] = responseData.split("\\^\\^");

                if (newsArrPart.length > 1) {
                    String newsArr[] = newsArrPart[1].split("\\*\\*\\*");

                    CgUtils.showLog(TAG, "newsArr Count " + newsArr.length);

                    String newsParams[] = newsArr[0].split("\\|");

                    // The updated entity is returned to the caller, not saved here.
                    NewsEntity newsEntity = NewsDb.getNewsEntityByNewsId(context, newsId);
                    if (newsEntity == null) {
                        newsEntity = new NewsEntity();
                    }

                    newsEntity.setStrNewsDetails(newsParams[0]);
                    newsEntity.setCloseDate(newsParams[1]);
                    newsEntity.setCloseTime(newsParams[2]);
                    newsEntity.setNewsTitle(newsParams[3]);
                    newsEntityList.add(newsEntity);

                }
            }

        }

        return newsEntityList;
    }

    /**
     * Parses announcements like the news list: "***"-separated items of four "|" fields, with the
     * date cut at its first space, stored as NewsEntity type 2. Bad items are printed and skipped.
     */
    public static List<NewsEntity> decodeAnnouncementResponse(String strAnnouncement) {
        List<NewsEntity> annEntityList = new ArrayList<>();
        if (strAnnouncement.contains("^^")) {

            String announcementArrPart[] = strAnnouncement.split("\\^\\^");

            if (announcementArrPart.length > 1) {
                String announcementArr[] = announcementArrPart[1].split("\\*\\*\\*");

                for (String nsStr : announcementArr) {
                    try {
                        String annParams[] = nsStr.split("\\|");

                        String dd00[] = annParams[3].split(" ");
                        annParams[3] = dd00[0];
                        NewsEntity annEntity = new NewsEntity(annParams[0], annParams[1], annParams[2], annParams[3], 2);
                        annEntityList.add(annEntity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return annEntityList;
    }

    /**
     * Splits the reply on "#" into the intraday and delivery parts and decodes both with the same
     * parser, intraday calls first. A reply with "^^" but no "#" throws an index error.
     */
    public static List<ResearchCallEntity> decodeResearchResponse(String strResearchCall) {
        List<ResearchCallEntity> csList = new ArrayList<>();

        if (strResearchCall.contains("^^")) {

            String intraDayCall[] = strResearchCall.split("#");
            String intraDayPart = intraDayCall[0];
            String deliveryCallPart = intraDayCall[1];

            csList.addAll(decodeIntraDayDeliveryCallResponse(intraDayPart));
            csList.addAll(decodeIntraDayDeliveryCallResponse(deliveryCallPart));
        }

        return csList;

    }

    /**
     * Parses "count^^item***item" into research calls when count is above zero. Items without "|"
     * are skipped, and each needs 24 fields plus an optional 25th for the target date. Calls
     * titled "INTRADAY CALL" are kept only while their published date value is not earlier than
     * the current time. All other titles are delivery calls and are always kept.
     */
    public static List<ResearchCallEntity> decodeIntraDayDeliveryCallResponse(String strCallTradesPart) {

        String callTradeArr[] = strCallTradesPart.split("\\^\\^");

        List<ResearchCallEntity> callTradesList = new ArrayList<>();

        if (Integer.parseInt(callTradeArr[0]) > 0) {
            String callTradeStr[] = callTradeArr[1].split("\\*\\*\\*");
            for (int i = 0; i < callTradeStr.length; i++) {
                if (callTradeStr[i].contains("|")) {
                    String tradeParms[] = callTradeStr[i].split("\\|");
                    ResearchCallEntity callEntity = new ResearchCallEntity();

                    callEntity.researchId = Integer.parseInt(tradeParms[0]);
                    callEntity.researchDesc = tradeParms[1];
                    callEntity.companyName = tradeParms[2];
                    callEntity.exchangeName = tradeParms[3];
                    callEntity.instrumentType = tradeParms[4];
                    callEntity.type = tradeParms[5];
                    callEntity.symbol = tradeParms[6];
                    callEntity.expiryDate = tradeParms[7];
                    callEntity.optionType = tradeParms[8];
                    callEntity.strikePrice = tradeParms[9];
                    callEntity.publishedDate = tradeParms[10];
                    callEntity.researchTitle = tradeParms[11];
                    callEntity.cLTPValue = tradeParms[12];
                    callEntity.currentLTPValue = tradeParms[13];
                    callEntity.currentPerChangeValue = tradeParms[14];
                    callEntity.currentMarketPrice = tradeParms[15];
                    callEntity.targetMarketPrice = tradeParms[16];
                    callEntity.expectedReturns = tradeParms[17];
                    callEntity.stopLossPrice = tradeParms[18];
                    callEntity.recommendation = tradeParms[19];
                    callEntity.timeHorizon = tradeParms[20];
                    callEntity.investment = tradeParms[21];
                    callEntity.coCode = tradeParms[22];
                    callEntity.reportType = tradeParms[23];
                    if (tradeParms.length == 25)
                        callEntity.targetDate = tradeParms[24];
                    boolean isDeliveryCall = !callEntity.getResearchTitle().contentEquals("INTRADAY CALL");
                    callEntity.setDeliveryCall(isDeliveryCall);

                    if (!isDeliveryCall){
                        long dateMill = CgUtils.getScripMasterStrDateToLong(callEntity.getPublishedDate());
                        long curTime = System.currentTimeMillis();
                        if (dateMill >= curTime){
                            callTradesList.add(callEntity);
                        }
                    }else {
                        callTradesList.add(callEntity);
                    }
                }
            }
        }

        return callTradesList;

    }

    /**
     * Parses recent withdrawal requests into maps keyed by the text of field 1. The reply must
     * contain "^^", yet records are split on "$" and fields on "|". Fields 1 to 5, 7 to 13 and 16
     * are required, and a failure there returns null for the whole reply, as does a reply without
     * "^^". PT is a string resource chosen by userType.
     */
    public static Map<String, Object> decodeFundsWithdrawPreviousPayDetails(Context context, String oRecentPayDetail, String userType) {
        Map<String, Object> ordersMap = new HashMap<>();
        if (oRecentPayDetail.contains("^^")) {
            String[] recentPayDetailsArr = oRecentPayDetail.split("\\$");
            for (int i = 0; i < recentPayDetailsArr.length; i++) {
                String[] recentPayDetails = recentPayDetailsArr[i].split("\\|");
                Map<String, Object> recentPayMapData = new HashMap<>();
                try {
                    recentPayMapData.put("TN", Integer.parseInt(recentPayDetails[1]));
                    recentPayMapData.put("CC", recentPayDetails[2]);
                    recentPayMapData.put("AN", recentPayDetails[3]);
                    recentPayMapData.put("TS", getTimeInLong(recentPayDetails[4]));
                    // ORD is the negated time, so ascending order lists the newest first. TS 2000
                    // gives ORD -2000, which comes before TS 1000 with ORD -1000.
                    recentPayMapData.put("ORD", getTimeInLong(recentPayDetails[4]) * -1);
                    recentPayMapData.put("AR", Float.parseFloat(recentPayDetails[5]));
                    recentPayMapData.put("UN", recentPayDetails[7]);
                    recentPayMapData.put("ST", recentPayDetails[8]);
                    recentPayMapData.put("BC", recentPayDetails[9]);
                    recentPayMapData.put("BN", recentPayDetails[10]);
                    recentPayMapData.put("BMT", recentPayDetails[11]);
                    // The account number is stored twice: as a long in BAN, which throws on
                    // non-digits, and as text in ACNO.
                    recentPayMapData.put("BAN", Long.parseLong(recentPayDetails[12]));
                    recentPayMapData.put("ACNO", recentPayDetails[12]);
                    recentPayMapData.put("IC", recentPayDetails[13]);
                    recentPayMapData.put("EDA", recentPayDetails[16]);
                    try {
                        // AC falls back to integer 0 when field 17 is not a number.
                        if (recentPayDetails.length >= 18) {
                            recentPayMapData.put("AC", Float.parseFloat(recentPayDetails[17]));
                        }
                    } catch (Exception ex) {
                        recentPayMapData.put("AC", 0);
                    }

                    try {
                        // BRC comes from field 21 when there are more than 22 fields, or from
                        // field 20 when there are 21 or 22.
                        if (recentPayDetails.length > 22) {
                            recentPayMapData.put("BRC", recentPayDetails[21]);
                        } else if (recentPayDetails.length > 20) {
                            recentPayMapData.put("BRC", recentPayDetails[20]);
                        }
                    } catch (Exception ex) {
                        CgUtils.showLog(TAG, "decodeFundsWithdrawPreviousPayDetails BRC Exception " + ex.toString());
                    }

                } catch (Exception ex) {
                    CgUtils.showLog(TAG, "decodeFundsWithdrawPreviousPayDetails Exception " + ex.toString());
                    return null;
                }
                if (userType.equalsIgnoreCase("FOR-000001")) {
                    recentPayMapData.put("PT", context.getResources().getString(R.string.str_religare_securities));
                } else {
                    recentPayMapData.put("PT", context.getResources().getString(R.string.str_religare_commodities));
                }
                ordersMap.put(recentPayDetails[1], recentPayMapData);
            }
            return ordersMap;
        }

        return null;
    }

    /**
     * Converts a JSON array of UPI transactions into maps keyed by orderNo, using the key names
     * from FirebaseUtils. A missing bank name key is logged and reported, and the row is kept. Any
     * other failure stops parsing and returns the rows done so far.
     */
    public static Object decodeUPITransactionStatusReport(String oResponseUPIReport) {
        Map<String, Object> reportDataMap = new HashMap<>();

        try {
            JSONArray jsonArray = new JSONArray(oResponseUPIReport);
            Map<String, Object> reportMap = new HashMap<>();

            for (int j = 0; j < jsonArray.length(); j++) {
                JSONObject objUpiIndex = jsonArray.getJSONObject(j);
                reportMap = new HashMap<>();
                reportMap.put(FirebaseUtils.orNode, objUpiIndex.getString("orderNo"));
                // The order id is the negated number after the first "_" in orderNo, so "A_125"
                // gives -125.0. An orderNo without "_" stops the parse.
                reportMap.put(FirebaseUtils.orderIdKey, Double.parseDouble(objUpiIndex.getString("orderNo").split("_")[1]) * -1);
                reportMap.put(FirebaseUtils.upiRefKey, objUpiIndex.getString("upiIntegrationReferenceID"));
                reportMap.put(FirebaseUtils.amKey, objUpiIndex.getString("amount"));
                reportMap.put(FirebaseUtils.trnDateKey, CgUtils.getLongDateTimeInUPIFormat(objUpiIndex.getString("transactionAuthDate")));
                reportMap.put(FirebaseUtils.osKey, objUpiIndex.getString("status"));
                reportMap.put(FirebaseUtils.sdKey, objUpiIndex.getString("statusDescription"));
                reportMap.put(FirebaseUtils.rcKey, objUpiIndex.getString("responseCode"));
                reportMap.put(FirebaseUtils.anKey, objUpiIndex.getString("approvalNumber"));
                reportMap.put(FirebaseUtils.pvaKey, objUpiIndex.getString("payerVirtualAddress"));
                reportMap.put(FirebaseUtils.crnKey, objUpiIndex.getString("customerReferenceNo"));
                reportMap.put(FirebaseUtils.rIdKey, objUpiIndex.getString("referenceID"));
                reportMap.put(FirebaseUtils.acTKey, objUpiIndex.getString("accountType"));
                try {
                    // getString returns "null" for a JSON null, so the bank name and account are
                    // stored only when a real value is present.
                    if (!objUpiIndex.getString("bankName").equalsIgnoreCase("null")) {
                        reportMap.put("BN", objUpiIndex.getString("bankName"));
                        reportMap.put("ACNO", objUpiIndex.getString("bankAccountNumber"));
                    }
                } catch (Exception e) {
                    CgUtils.showLog(TAG, "decodeUPITransactionStatusReport " + e.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(new Exception(objUpiIndex.getString("orderNo") + " Error:- " + e.getMessage()));
                }
                reportDataMap.put(reportMap.get(FirebaseUtils.orNode).toString(), reportMap);
            }
        } catch (Exception e) {
            CgUtils.showLog(TAG, "Error " + e.getMessage());
        }

        return reportDataMap;
    }

    /**
     * Joins the bankAccountNumber of every element with "|", so two elements give "A|B". An empty
     * array gives "", and a parse error returns what was joined so far.
     */
    public static String decodeUPIBankList(String resultStr) {
        String bankStr = "";
        try {
            JSONArray jsonArray = new JSONArray(resultStr);
            if (jsonArray.length() > 0) {
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                bankStr = jsonObject.getString("bankAccountNumber");
                for (int i = 1; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.getJSONObject(i);
                    bankStr = bankStr + "|" + jsonObject.getString("bankAccountNumber");
                }
            }
        } catch (Exception e) {
            CgUtils.showLog(TAG, "Error " + e.getMessage());
        }

        return bankStr;
    }

    /**
     * Parses "$"-separated portfolio rows of 18 "|" fields into SCRIP-LIST, grouped into three
     * year buckets keyed "SID-TN". Rows with any year other than the two named ones go into the
     * third bucket. SCRIP-LIST is attached only after every row parses, so one bad row yields an
     * empty map.
     */
    public static Map<String, Object> decodePortfolioEquityResponse(String portfolioEqReports) {
        Map<String, Object> portfolioFinal = new HashMap<>();
        Map<String, Object> scripListMap = new HashMap<>();
        Map<String, Object> scripListMap2017 = new HashMap<>();
        Map<String, Object> scripListMap2016 = new HashMap<>();
        Map<String, Object> scripListMap2015 = new HashMap<>();
        try {
            String[] outputRows = portfolioEqReports.split("\\$");
            for (int i = 0; i < outputRows.length; i++) {
                String[] cols = outputRows[i].split("\\|");

                Map<String, Object> scripMap = new HashMap<>();

                int yr = Integer.parseInt(cols[0]);

                scripMap.put("YR", yr);
                scripMap.put("TY", cols[1]);
                scripMap.put("ISIN", cols[2]);
                scripMap.put("TN", Integer.parseInt(cols[3]));
                scripMap.put("SID", Integer.parseInt(cols[4]));
                scripMap.put("DC", Integer.parseInt(cols[5]));
                scripMap.put("CC", cols[6]);
                scripMap.put("SY", cols[7]);
                scripMap.put("ABP", Float.parseFloat(cols[8]));
                scripMap.put("QTY", Integer.parseInt(cols[9]));
                scripMap.put("INV", Float.parseFloat(cols[10]));
                scripMap.put("RV", Float.parseFloat(cols[11]));
                scripMap.put("RP", Float.parseFloat(cols[12]));
                scripMap.put("ST", Float.parseFloat(cols[13]));
                scripMap.put("LT", Float.parseFloat(cols[14]));
                scripMap.put("PC", Float.parseFloat(cols[15]));
                scripMap.put("TSV", Float.parseFloat(cols[16]));
                scripMap.put("TS", CgUtils.getScripMasterStrDateToLong(cols[17]));

                // Two rows with the same SID and TN in one bucket keep only the later one.
                if (yr == 2017) {
                    scripListMap2017.put(cols[4] + "-" + cols[3], scripMap);
                } else if (yr == 2016) {
                    scripListMap2016.put(cols[4] + "-" + cols[3], scripMap);
                } else {
                    scripListMap2015.put(cols[4] + "-" + cols[3], scripMap);
                }
            }

            scripListMap.put("2017", scripListMap2017);
            scripListMap.put("2016", scripListMap2016);
            scripListMap.put("2015", scripListMap2015);

            portfolioFinal.put("SCRIP-LIST", scripListMap);
        } catch (Exception e) {
            CgUtils.showLog(TAG, "Error" + e.toString());
        }

        return portfolioFinal;
    }

    /**
     * Builds ScriptMasterEntity rows from "$"-separated records of at least 22 "|" fields. Fields
     * 22 to 24 are optional and default to empty text and news code "0". Options in the equity and
     * currency option groups get a formatted strike, and segment 11 OPTCUR rows have the strike
     * and option type appended to their description. A failure in that optional part is logged and
     * the row kept; a failure in the required fields ends the parse and returns the rows before
     * it.
     */
    public static List<ScriptMasterEntity> decodeSyncScripMasterResponse(String bfnsDataToProcess) {
        List<ScriptMasterEntity> scriptMasterEntities = new ArrayList<>();

        try {
            String[] bfns = bfnsDataToProcess.split("\\$");

            for (int i = 0; i < bfns.length; i++) {
                ScriptMasterEntity scripMasterEntity = new ScriptMasterEntity();
                String[] bfnsArray = bfns[i].split("\\|");

                scripMasterEntity.setCloudID(Integer.parseInt(bfnsArray[0]));
                scripMasterEntity.setnToken(bfnsArray[1]);
                scripMasterEntity.setsSymbol(bfnsArray[2]);
                scripMasterEntity.setsSeries(bfnsArray[3]);
                scripMasterEntity.setnInstrumentType(bfnsArray[4]);
                scripMasterEntity.setnRegularLot(bfnsArray[5]);
                scripMasterEntity.setnPriceTick(bfnsArray[6]);
                scripMasterEntity.setsSecurityDesc(bfnsArray[7]);
                scripMasterEntity.setnLastUpdateTime(Long.parseLong(bfnsArray[8]));
                scripMasterEntity.setsInstrumentName(bfnsArray[9]);
                // The numeric expiry from field 10 is replaced by the parsed text date of field 21
                // whenever that is non-empty.
                scripMasterEntity.setExpiryDate(Long.parseLong(bfnsArray[10]));
                scripMasterEntity.setnStrikePrice(bfnsArray[11]);
                scripMasterEntity.setsOptionType(bfnsArray[12]);
                scripMasterEntity.setnCALevel(bfnsArray[13]);
                scripMasterEntity.setnMarketSegmentId(bfnsArray[14]);
                scripMasterEntity.setsQtyUnit(bfnsArray[15]);
                scripMasterEntity.setnPriceNum(bfnsArray[16]);
                scripMasterEntity.setnPriceDen(bfnsArray[17]);
                scripMasterEntity.setnMarketType(bfnsArray[18]);
                scripMasterEntity.setnStockCode(bfnsArray[19]);
                scripMasterEntity.setnDecimalLocator(bfnsArray[20]);
                scripMasterEntity.setStrExpiryDate(bfnsArray[21]);
                if (!bfnsArray[21].isEmpty())
                    scripMasterEntity.setExpiryDate(CgUtils.getScripMasterStrDateToLong(bfnsArray[21]));

                try {
                    if (bfnsArray.length >= 23) {
                        scripMasterEntity.setStrPriceQuotFactor(bfnsArray[22]);
                    } else {
                        scripMasterEntity.setStrPriceQuotFactor("");
                        scripMasterEntity.setStrPriceQuotUnit("");
                        scripMasterEntity.setNewsCoCode("0");
                    }

                    if (bfnsArray.length >= 24) {
                        scripMasterEntity.setStrPriceQuotUnit(bfnsArray[23]);
                    } else {
                        scripMasterEntity.setStrPriceQuotUnit("");
                        scripMasterEntity.setNewsCoCode("0");
                    }

                    if (bfnsArray.length >= 25) {
                        scripMasterEntity.setNewsCoCode(bfnsArray[24]);
                    } else {
                        scripMasterEntity.setNewsCoCode("0");
                    }

                    String ultType = CgUtils.getFilterNameForPlaceOrder(scripMasterEntity.getnMarketSegmentId(), scripMasterEntity.getsInstrumentName());
                    switch (ultType) {
                        case "EQUITY OPTIONS":
                        case "CURRENCY OPTIONS":
                            scripMasterEntity.setnStrikePriceCal(CgUtils.getFormatedPriceMultiple(scripMasterEntity.getnMarketSegmentId(), scripMasterEntity.getnStrikePrice(), "0"));
                            break;

                        default:
                            scripMasterEntity.setnStrikePriceCal("0");
                            break;
                    }

                    if (scripMasterEntity.getnMarketSegmentId().contentEquals("11")) {
                        if (scripMasterEntity.getsInstrumentName().contentEquals("OPTCUR")) {
                            String stringToDisplayForCurrencyOptions = CgUtils.getFormatedPriceMultiple(scripMasterEntity.getnMarketSegmentId(), scripMasterEntity.getnStrikePrice(), "0");

                            // keep at most one decimal digit of the strike price
                            if (stringToDisplayForCurrencyOptions.substring(stringToDisplayForCurrencyOptions.indexOf("."), stringToDisplayForCurrencyOptions.length()).length() >= 3) {
                                // Drops the last two characters, so "72.2500" becomes "72.25". A
                                // strike without "." throws here, and the catch keeps the row with
                                // its description unchanged.
                                stringToDisplayForCurrencyOptions = stringToDisplayForCurrencyOptions.substring(0, stringToDisplayForCurrencyOptions.length() - 2);
                            }

                            scripMasterEntity.setsSecurityDesc(scripMasterEntity.getsSecurityDesc() + stringToDisplayForCurrencyOptions + scripMasterEntity.getsOptionType());
                        }
                    }
                } catch (Exception e) {
                    CgUtils.showLog(TAG, "Error " + e.toString());
                }

                scriptMasterEntities.add(scripMasterEntity);
            }
        } catch (Exception e) {
            CgUtils.showLog(TAG, e.toString());
            FirebaseCrashlytics.getInstance().log(e.toString());
        }
        return scriptMasterEntities;
    }

    static String getTag() {
        return TAG;
    }

    /**
     * Removes each scrip in expWlAssetList from scripWatchlistAllList, matching by
     * CgScripWatchlist.equals, and returns that same list, now changed.
     */
    static List<CgScripWatchlist> getScripListExceptExpired(List<CgScripWatchlist> expWlAssetList, List<CgScripWatchlist> scripWatchlistAllList) {
        for (CgScripWatchlist watchlist: expWlAssetList) {
            if (scripWatchlistAllList.contains(watchlist)){
                scripWatchlistAllList.remove(watchlist);
            }
        }

        return scripWatchlistAllList;
    }

    /**
     * Turns a "~"-separated report reply into row maps. Part 5 holds the cells, "|"-separated and
     * read columnCount at a time under the 10- or 9-column header set. The row count is the cell
     * count divided by columnCount, so leftover cells are dropped: 25 cells with 10 columns give 2
     * rows. Each row also gets isOpen "No".
     */
    public static List<Map<String, String>> parseDematReportResponse(String response, int columnCount) {
        String[] headers = new String[0];
        if (columnCount == 10) {
            headers = new String[]{"Date", "Reference Number", "ISIN", "Name", "Description", "Opening Balance", "Amount",
                    "Amount Transaction Type", "Closing Balance", "Number"};
        } else if (columnCount == 9) {
            headers = new String[]{"Date", "Description", "Opening Balance", "Opening Balance Transaction Type", "Amount",
                    "Amount Transaction Type", "Closing Balance", "Closing Balance Transaction Type",
                    "Reference Number"};
        }
        List<Map<String, String>> reportList = new ArrayList<>();
        if (response.length() > 0) {
            String[] responseParts = response.split("~");
            if (responseParts.length > 5) {
                String reportData = responseParts[5];
                if (reportData.length() > 0) {
                    // split drops trailing empty cells, which can shorten the last row so that it
                    // falls out of the row count.
                    String[] cells = reportData.split("\\|");
                    for (int row = 0; row < cells.length / columnCount; row++) {
                        int rowStart = row == 0 ? 0 : row * columnCount;
                        Map<String, String> rowMap = new HashMap<>();
                        for (int col = 0; col < headers.length; col++) {
                            int cellIndex = rowStart + col;
                            if (cells[cellIndex].length() > 0) {
                                rowMap.put(headers[col], cells[cellIndex]);
                            } else {
                                rowMap.put(headers[col], "");
                            }
                        }
                        rowMap.put("isOpen", "No");
                        reportList.add(rowMap);
                    }
                }
            }
        }
        return reportList;
    }

    /**
     * Parses the OFS order book like the order book, one tagged row per order after the first
     * "^^", into OfsOrderBookResponse objects with no Firebase lookup. Any exception ends the
     * parse and returns the orders read so far.
     */
    public static List<OfsOrderBookResponse> parseOFSOrderBookResponse(String response) {
        List<OfsOrderBookResponse> ofsOrderList = new ArrayList<>();
        try {
            String[] responseSplit = response.split("\\^\\^");
            for (int i = 1; i < responseSplit.length; i++) {
                OfsOrderBookResponse ofsOrder = new OfsOrderBookResponse();
                CgOrder cgOrder = new CgOrder();
                ofsOrder.TS = String.valueOf(System.currentTimeMillis());
                String[] colValues = responseSplit[i].split("\\|");
                int SEGMENT = 0;
                String LP = "", SP = "";
                for (int k = 0; k < colValues.length; k++) {
                    String values = " ";
                    String[] scripDetails = colValues[k].split("=");
                    String key = scripDetails[0];
                    if (scripDetails.length == 2) {
                        String val = scripDetails[1];
                        if (null != val) {
                            if (val.trim().isEmpty()) {
                                values = "";
                            } else {
                                values = scripDetails[1];
                            }
                        }
                    } else {
                        // A field without a value reads as empty, so a field parsed with
                        // Integer.parseInt then throws.
                        values = "";
                    }

                    switch (Integer.parseInt(key)) {
                        case 1:
                            SEGMENT = Integer.parseInt(values);
                            cgOrder.SID = SEGMENT;
                            ofsOrder.SID = SEGMENT;
                            break;

                        case 7:
                            ofsOrder.TN = cgOrder.TN = Integer.parseInt(values);
                            break;

                        case 10:
                            ofsOrder.CON = values;
                            break;

                        case 11:
                            ofsOrder.BS = CgUtils.getIntFromString(values);
                            break;

                        case 12:
                            ofsOrder.QTY = cgOrder.QTY = Integer.parseInt(values);
                            break;

                        case 13:
                            ofsOrder.D_QTY = CgUtils.getIntFromString(values);
                            break;

                        case 14:
                            ofsOrder.OP = CgUtils.getDoubleFromString(values);
                            LP = values;
                            break;

                        case 15:
                            ofsOrder.TP = CgUtils.getDoubleFromString(values);
                            SP = values;
                            break;

                        case 16:
                            ofsOrder.VAL = values;
                            break;

                        case 18:
                            ofsOrder.EX = values;
                            break;

                        case 19:
                            ofsOrder.ER = values;
                            break;

                        case 20:
                            ofsOrder.OS = CgUtils.getIntFromString(values);
                            break;

                        case 21:
                            ofsOrder.GTD = CgUtils.getIntFromString(values);
                            break;

                        case 23:
                            ofsOrder.RT = CgUtils.getIntFromString(values);
                            break;

                        case 28:
                            ofsOrder.GON = values;
                            break;

                        case 31:
                            ofsOrder.SY = values.trim();
                            break;

                        case 32:
                            ofsOrder.SE = values;
                            break;

                        case 33:
                            ofsOrder.EXD = values;
                            break;

                        case 34:
                            ofsOrder.SP = CgUtils.getDoubleFromString(values);
                            break;

                        case 35:
                            ofsOrder.OP_T = values;
                            break;

                        case 43:
                            ofsOrder.IN = values;
                            if (TextUtils.isEmpty(values))
                                ofsOrder.IN = "0";
                            break;

                        case 47:
                            cgOrder.LT = CgUtils.getIntFromString(values);
                            ofsOrder.LT = CgUtils.getIntFromString(values);
                            break;

                        case 48:
                            ofsOrder.PT = CgUtils.getDoubleFromString(values);
                            break;

                        case 52:
                            ofsOrder.OSN = values;
                            break;

                        case 60:
                            ofsOrder.PR_C = values;
                            break;

                        case 71:
                            ofsOrder.OR_T = values;
                            break;

                        case 72:
                            ofsOrder.OT = CgUtils.getIntFromString(values);
                            break;

                        case 250:
                            ofsOrder.TQR = CgUtils.getIntFromString(values);
                            break;

                        case 253:
                            ofsOrder.TQ = CgUtils.getIntFromString(values);
                            break;

                        case 254:
                            ofsOrder.ET = values;
                            break;

                        case 368:
                            // Outside segments 1, 3 and 15, PRT "D" becomes "CF" and "M" becomes
                            // "I". This uses the segment read so far, so field 1 must come before
                            // 368.
                            if (SEGMENT != 1 && SEGMENT != 3 && SEGMENT != 15) {
                                if (values.equals("D")) {
                                    ofsOrder.PRT = "CF";
                                } else if (values.equals("M")) {
                                    ofsOrder.PRT = "I";
                                } else {
                                    ofsOrder.PRT = values;
                                }
                            } else {
                                ofsOrder.PRT = values;
                            }
                            break;

                        case 399:
                            ofsOrder.DL = CgUtils.getIntFromString(values);
                            LP = CgUtils.getFormatedPriceMultiple(String.valueOf(SEGMENT), LP, values);
                            ofsOrder.OP = CgUtils.getDoubleFromString(LP);
                            SP = CgUtils.getFormatedPriceMultiple(String.valueOf(SEGMENT), SP, values);
                            ofsOrder.TP = CgUtils.getDoubleFromString(SP);
                            cgOrder.DL = CgUtils.getIntFromString(values);
                            cgOrder.OP = CgUtils.getFloatFromString(LP);
                            break;

                        case 486:
                            ofsOrder.MPP = values;
                            break;

                        // Fields 999999998 and 999999999 also replace LP. When one of them comes
                        // before 399, the rescaled OP uses it instead of field 14.
                        case 999999998:
                            ofsOrder.FP = CgUtils.getDoubleFromString(values);
                            LP = values;
                            break;

                        case 999999999:
                            ofsOrder.HPR = CgUtils.getDoubleFromString(values);
                            LP = values;
                            break;

                        default:
                            break;
                    }
                }
                ofsOrderList.add(ofsOrder);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ofsOrderList;
    }
}
