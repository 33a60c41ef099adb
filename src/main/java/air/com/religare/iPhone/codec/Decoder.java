/*
 * Turns broker server responses into entity objects. The responses come either as
 * delimiter-separated text (sections split by "^^", records by "$", "|$" or "***", fields by "|")
 * or as JSON. The results go mainly into static fields on CgUtils and Dictionary, into
 * SharedPreferences entries or into Room rows, and only some are returned. The list-building
 * decoders replace their CgUtils list before reading rows, so a caller reads CgUtils after the
 * call. Login runs in a set order: parseLoginResponseToExistingModel maps the REST login data into
 * a LoginResponseEntity and calls decodeRestProductAllowNew, and saveDataInPreferenceAndDB then
 * persists that entity and starts follow-up loads. Several methods catch and log failures, leaving
 * empty or partly filled results, while some fixed-position text parsers let an
 * ArrayIndexOutOfBoundsException from a short record reach the caller.
 */
package air.com.religare.iPhone.codec;

import air.com.religare.iPhone.cloudganga.getquote.searchScript.CgSearchScripInterface;
import air.com.religare.iPhone.cloudganga.getquote.searchScript.CgSearchScripRecord;
import air.com.religare.iPhone.cloudganga.login.CgInsertTradingPreferences;
import air.com.religare.iPhone.cloudganga.login.model.LoginResponseData;
import air.com.religare.iPhone.cloudganga.room.ReligareDynamiRoomDb;
import air.com.religare.iPhone.cloudganga.room.entities.CgAlertEntity;
import air.com.religare.iPhone.cloudganga.room.entities.CgLedgerReportEntity;
import air.com.religare.iPhone.cloudganga.room.entities.LoginResponseEntity;
import air.com.religare.iPhone.cloudganga.room.repositories.CgAlertReporsitory;
import air.com.religare.iPhone.cloudganga.room.repositories.CgTradingAccBankInfoRepository;
import air.com.religare.iPhone.cloudganga.room.repositories.CgTradingAccDepositoryRepository;
import air.com.religare.iPhone.cloudganga.room.repositories.CgTradingAccPersonalRepository;
import air.com.religare.iPhone.cloudganga.room.repositories.UPIBankInfoRepository;
import air.com.religare.iPhone.cloudganga.utils.FirebaseUtils;
import air.com.religare.iPhone.database.CollateralHoldingsEntity;
import air.com.religare.iPhone.database.FundsViewEntity;
import air.com.religare.iPhone.database.MarginEntity;
import air.com.religare.iPhone.database.ScriptMasterDb;
import air.com.religare.iPhone.database.ScriptMasterEntity;
import air.com.religare.iPhone.database.SettlementEntity;
import air.com.religare.iPhone.database.TradeHistoryEntity;
import air.com.religare.iPhone.reports.IconTreeItemHolder;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;
import air.com.religare.iPhone.utils.atv.model.TreeNode;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds only static methods and the log tag, so it keeps no state of its own; every result lands
 * in another class's static fields, in preferences, in the database or in a return value.
 */
public class Decoder {
    private static final String TAG = Decoder.class.getSimpleName();

    /**
     * Replaces CgUtils.collateralHoldingsEntityList with an empty list before anything else, so
     * input without "^^" leaves it empty. Records are split on "$" and fields on "|". Each record
     * needs at least 20 fields (indices 0 to 19). A shorter one throws
     * ArrayIndexOutOfBoundsException, which is not caught here, so the caller gets the exception
     * and the list keeps only the records parsed before it.
     */
    public static void decodeCollateralHoldingResponce(Context context, String outputString) {
        CgUtils.collateralHoldingsEntityList = new ArrayList<>();
        if (outputString.contains("^^")) {
            String[] outputArray = outputString.split("\\^\\^");
            // Only the section after the first "^^" is read; anything after a second "^^" is
            // ignored.
            String collateralHoldingArray = outputArray[1];
            if (collateralHoldingArray != null) {
                String[] arrCollateralHolding = collateralHoldingArray.split("\\$");
                // The loop stops one short of the split length, so the last "$"-separated piece is
                // never parsed: for pieces r1, r2 and r3 only r1 and r2 become entities.
                for (int i = 0; i < arrCollateralHolding.length - 1; i++) {
                    String[] arrCollateralHoldingItems = arrCollateralHolding[i].split("\\|");
                    CollateralHoldingsEntity holdingsEntity = new CollateralHoldingsEntity();
                    holdingsEntity.setRowNo(arrCollateralHoldingItems[0]);
                    holdingsEntity.setClientCode(arrCollateralHoldingItems[1]);
                    holdingsEntity.setScCode(arrCollateralHoldingItems[2]);
                    holdingsEntity.setScName(arrCollateralHoldingItems[3]);
                    holdingsEntity.setOpening(arrCollateralHoldingItems[4]);
                    holdingsEntity.setPurchase(arrCollateralHoldingItems[5]);
                    holdingsEntity.setDelivered(arrCollateralHoldingItems[6]);
                    holdingsEntity.setSoldQuantity(arrCollateralHoldingItems[7]);
                    holdingsEntity.setReceived(arrCollateralHoldingItems[8]);
                    holdingsEntity.setToDeliver(arrCollateralHoldingItems[9]);
                    holdingsEntity.setToReceive(arrCollateralHoldingItems[10]);
                    holdingsEntity.setBenStock(arrCollateralHoldingItems[11]);
                    holdingsEntity.setPoaStock(arrCollateralHoldingItems[12]);
                    holdingsEntity.setFinalStock(arrCollateralHoldingItems[13]);
                    holdingsEntity.setValuation(arrCollateralHoldingItems[14]);
                    holdingsEntity.setMarketPrice(arrCollateralHoldingItems[15]);
                    holdingsEntity.setIsinCode(arrCollateralHoldingItems[16]);
                    holdingsEntity.setCstkCode(arrCollateralHoldingItems[17]);
                    holdingsEntity.setcSymbol(arrCollateralHoldingItems[18]);
                    holdingsEntity.setcSeries(arrCollateralHoldingItems[19]);
                    CgUtils.collateralHoldingsEntityList.add(holdingsEntity);
                }
            }
        }
    }

    /**
     * Stores the response text as the contract note link on CgUtils exactly as received, with no
     * parsing or check; the same text is logged first.
     */
    public static void decodeCotractNoteReport(String outputString) {
        CgUtils.showLog(TAG, "outString  " + outputString);
        CgUtils.contractNotePdfLink = outputString;
    }

    /**
     * Applies a delta sync of price alerts. It parses the JSON body and merges each alert into the
     * local entity with the same CloudId for the stored user. It then derives the active, paused
     * and triggered flags, writes the batch through CgAlertReporsitory and commits the server
     * timestamp. Every parse error ends in the catch below, which only logs, so one bad alert
     * discards the whole batch and nothing reaches the repository.
     */
    public static void decodeDeltaSyncAlertResponce(Context mContext, String outString) {
        List<CgAlertEntity> alertEntities = new ArrayList<>();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Calendar calendar = Calendar.getInstance();
        // Sets the calendar to 00:00:00 of today in the device time zone; this set() leaves the
        // millisecond field as it was. This instant is the expiry cutoff: an alert counts as
        // active only when its ValidTill is later, so an alert valid until later today stays
        // active.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        // A plain substring test before any JSON parsing; a body without the word "success" is
        // skipped entirely, and neither the timestamp nor any alert is written.
        if (outString.contains("success")) {
            CgAlertEntity alertEntity;
            try {
                JSONObject jObj1 = new JSONObject(outString);
                boolean success = jObj1.getBoolean("success");
                if (success) {
                    if (jObj1.has("Timestamp")) {
                        // The sync timestamp is committed only once every alert has parsed, so a
                        // batch that throws is asked for again on the next sync.
                        editor.putLong(CgUtils.DELTA_SYNC_TIMESTAMP, jObj1.getLong("Timestamp"));
                    }
                    // A successful response without an "alerts" array still commits the timestamp
                    // further down.
                    if (jObj1.has("alerts")) {
                        JSONArray jsonArrayAlert = new JSONArray();
                        jsonArrayAlert = jObj1.getJSONArray("alerts");
                        for (int i = 0; i < jsonArrayAlert.length(); i++) {
                            JSONObject jObj = new JSONObject();
                            jObj = jsonArrayAlert.getJSONObject(i);
                            // Loads the stored entity for the user in the "uname" preference and
                            // this CloudId, or uses a new one when none exists. Reusing the stored
                            // entity keeps any field this loop does not set, such as scripId when
                            // the scrip is missing from the local master.
                            alertEntity = ReligareDynamiRoomDb
                                    .getRoomDatabase(mContext)
                                    .alertDao()
                                    .getAlertEntityByCloudId(sharedPreferences.getString("uname", ""), jObj.getInt("CloudId"));
                            if (alertEntity == null) {
                                alertEntity = new CgAlertEntity();
                            }
                            // Each getX call on a missing or mistyped key throws JSONException, so
                            // every one of these keys is required for every alert in the batch.
                            alertEntity.setCloudId(jObj.getInt("CloudId"));
                            alertEntity.setUserId(jObj.getString("ClientCode"));
                            alertEntity.setAlertID(jObj.getString("AlertId"));
                            alertEntity.setToken(jObj.getString("Token"));
                            alertEntity.setSegmentId(jObj.getString("Segment"));
                            alertEntity.setAlertExchange(jObj.getString("Exchange"));
                            alertEntity.setAlertType(CgUtils.getAlertOperator(jObj.getString("AlertOperator"), true));
                            alertEntity.setAlertValue(jObj.getString("Value"));
                            alertEntity.setValidUpto(jObj.getLong("ValidTill"));
                            alertEntity.setAlertMessage(jObj.getString("Message"));
                            alertEntity.setAlertRemark(jObj.getString("Remarks"));
                            alertEntity.setFrequency(jObj.getString("Frequency"));
                            alertEntity.setStatusId(jObj.getInt("StatusId"));
                            alertEntity.setStatusName(jObj.getString("MessageType"));
                            alertEntity.setCreatedDate(jObj.getLong("CreateDate"));
                            alertEntity.setUpdatedDate(jObj.getLong("UpdateDate"));

                            // A scrip found in the local master supplies both the title and
                            // scripId. Only when it is missing is the server "Description" used,
                            // and if that key is absent too, the description stays as it was on
                            // the reused or new entity.
                            ScriptMasterEntity scriptMasterEntity = ScriptMasterDb
                                    .getScriptMasterEntityByTokenandSegment(mContext, alertEntity.getToken(), alertEntity.getSegmentId());

                            if (scriptMasterEntity != null) {
                                alertEntity.setDescription(CgUtils.setTitalDescriptionAlert(scriptMasterEntity));
                                alertEntity.setScripId(scriptMasterEntity.getId());
                            } else {
                                if (jObj.has("Description")) {
                                    alertEntity.setDescription(jObj.getString("Description"));
                                }
                            }

                            // Without a triggered LTP the market value becomes "0.00", which makes
                            // the trigger test further down false.
                            if (jObj.has(Dictionary.STR_TRIGGERED_LTP)) {
                                alertEntity.setMarketValue(jObj.getString(Dictionary.STR_TRIGGERED_LTP));
                            } else {
                                alertEntity.setMarketValue("0.00");
                            }

                            // A 10-digit trigger time is taken as seconds and padded to
                            // milliseconds, e.g. "1234567890" becomes "1234567890000"; any other
                            // length is used as is. A non-numeric value throws
                            // NumberFormatException and drops the whole batch.
                            if (jObj.has(Dictionary.STR_TRIGGERED_TIME)) {
                                String triggerTime = jObj.getString(Dictionary.STR_TRIGGERED_TIME);
                                if (triggerTime.length() == 10) {
                                    triggerTime = triggerTime + "000";
                                }
                                alertEntity.setTriggerDate(Long.parseLong(triggerTime));
                            } else {
                                alertEntity.setTriggerDate(0L);
                            }

                            // Replaces the raw Value set earlier with a string formatted for the
                            // alert's segment; the formatting reads SegmentId, so it has to come
                            // after setSegmentId.
                            alertEntity.setAlertValue(CgUtils.getFormatedPriceValueForAll(alertEntity.getSegmentId(), jObj.getString("Value"), true));

                            // Marks the entity as matching the server copy.
                            alertEntity.setSync(true);


                            // A non-paused alert becomes active with status "REGISTER" only when
                            // it is valid past the start of today and the server did not send
                            // "UNREGISTER"; otherwise it becomes inactive with "UNREGISTER". A
                            // "PAUSE" alert keeps that status name, is flagged paused, and its
                            // active flag follows validity alone. For example, an expired
                            // "REGISTER" alert turns into an inactive "UNREGISTER", while an
                            // expired "PAUSE" alert stays "PAUSE" but inactive.
                            if (!alertEntity.getStatusName().equalsIgnoreCase("PAUSE")) {
                                if (alertEntity.getValidUpto() > calendar.getTimeInMillis() && !alertEntity.getStatusName().equalsIgnoreCase("UNREGISTER")) {

                                    alertEntity.setActive(true);
                                    alertEntity.setStatusName("REGISTER");
                                } else {
                                    alertEntity.setActive(false);
                                    alertEntity.setStatusName("UNREGISTER");
                                }
                            } else {
                                alertEntity.setPaused(true);
                                if (alertEntity.getValidUpto() > calendar.getTimeInMillis()) {

                                    alertEntity.setActive(true);
                                } else {
                                    alertEntity.setActive(false);
                                }
                            }
                            // A positive market value marks the alert triggered and replaces the
                            // server message with one built by CgUtils.getAlertMessage from this
                            // entity. This step comes after every other field is set, so that call
                            // sees the final values. A market value that is not a number throws
                            // and drops the batch.
                            if (Double.parseDouble(alertEntity.getMarketValue()) > 0) {
                                alertEntity.setAlertMessage(CgUtils.getAlertMessage(alertEntity));
                                alertEntity.setTrigger(true);
                            } else {
                                alertEntity.setTrigger(false);
                            }
                            alertEntities.add(alertEntity);
                        }
                    }
                    // The repository is called only when at least one alert was parsed; commit()
                    // then writes the timestamp synchronously, after the repository call returns.
                    if (alertEntities.size() > 0) {
                        new CgAlertReporsitory(mContext).insertOrUpdateAlertEntities(alertEntities);
                    }
                    editor.commit();
                }
            } catch (Exception e) {
                // Failures are only logged; the caller gets no signal that the sync was abandoned.
                CgUtils.showLog(TAG, "Error " + e.toString());
            }
        }
    }

    /**
     * Parses a search response into CgSearchScripRecord objects and returns them in response
     * order. A body that fails to parse, lacks "status" or has status false gives an empty list.
     * The inner try skips one bad record and keeps the others.
     */
    public static List<CgSearchScripRecord> decodeElasticSearchResponse(Context context, String outputString, CgSearchScripInterface searchScripInterface) {
        List<CgSearchScripRecord> searchScripRecord = new ArrayList<>();
        try {
            CgSearchScripRecord cgSearchScripRecord = null;
            JSONObject jObject = new JSONObject(outputString);
            boolean status = jObject.getBoolean("status");
            if (status) {
                JSONArray dataArray = jObject.getJSONArray("data");
                CgUtils.showLog(TAG, "Json Array Length " + dataArray.length());

                for (int i = 0; i < dataArray.length(); i++) {
                    try {
                        cgSearchScripRecord = new CgSearchScripRecord();
                        JSONObject scripObject = dataArray.getJSONObject(i);
                        // "PDE" is trimmed, the other text fields keep their string form, and "id"
                        // fills KEY.
                        cgSearchScripRecord.PDE = scripObject.get("PDE").toString().trim();
                        cgSearchScripRecord.KEY = scripObject.get("id").toString();
                        cgSearchScripRecord.SY = scripObject.get("SY").toString();
                        cgSearchScripRecord.SE = scripObject.get("SE").toString();
                        // The cast requires SID to arrive as a JSON integer. A quoted string or a
                        // number too large for int yields a non-Integer object, so the cast throws
                        // ClassCastException and this record is dropped.
                        cgSearchScripRecord.SID = (Integer) scripObject.get("SID");
                        // EXDTS passes through toString and Double.valueOf, so both a JSON number
                        // and a numeric string work; anything else drops the record.
                        cgSearchScripRecord.EXDTS = Double.valueOf(scripObject.get("EXDTS").toString());
                        // isDebt is true only when the key is present and equals integer 1. A
                        // missing key gives false, and a non-integer value throws and drops the
                        // record.
                        if (scripObject.has("isDebt") && (Integer) scripObject.get("isDebt") == 1) {
                            cgSearchScripRecord.isDebt = true;
                        } else {
                            cgSearchScripRecord.isDebt = false;
                        }
                        searchScripRecord.add(cgSearchScripRecord);
                    } catch (Exception e) {
                        CgUtils.showLog(TAG, "Error for loop: " + e.toString());
                    }
                }
            }
        } catch (Exception e) {
            CgUtils.showLog(TAG, "Error" + e.toString());
        }
        return searchScripRecord;
    }

    /**
     * Returns the "data" array of a status-wrapped JSON body as strings in array order; on status
     * false or any parse error the list is empty.
     */
    public static List<String> decodeFirebaseIDForAllExchanges(Context mContext, String outString) {
        List<String> kayList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(outString);
            boolean status = jsonObject.getBoolean("status");

            if (status) {
                JSONArray keyArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < keyArray.length(); i++) {
                    kayList.add(keyArray.get(i).toString());
                }
            }
        } catch (Exception e) {
            CgUtils.showLog(TAG, "Error " + e.toString());
        }
        return kayList;
    }

    /**
     * Builds the funds view tree in CgUtils.treeRoot from "$"-separated rows, where field 1 is a
     * label and the value normally sits in field 5. Rows are read in order as a small state
     * machine. Known labels add leaf nodes to listCashNode or section nodes to listNonNode, and
     * closing labels attach those lists under a parent and clear them. Returns 1 on success,
     * including empty input, and 3 on any exception after reporting it to Crashlytics;
     * isFromReports picks the layout of the root's children.
     */
    public static int decodeFundsViewResponce(Context context, String outputString, boolean isFromReports) {

        try {
            // Empty input returns 1 without touching CgUtils.treeRoot, so the tree from an earlier
            // call stays in place.
            if (outputString.length() > 0) {
                // Starting nodes with empty values. The cash, other-deposit, non-cash and
                // margin-utilized nodes are read as numbers in the reports branch. If the row that
                // replaces one of them never arrives, Float.parseFloat("") throws there and the
                // call returns 3.
                TreeNode marginAvalabeRoot = new TreeNode(new IconTreeItemHolder.IconTreeItem("Net Margin Available For Trading", "", 13));
                new TreeNode(new IconTreeItemHolder.IconTreeItem("MARGIN BENEFIT WITHDRAWN DUE TO PAYMENT OVERDUE", ""));
                new TreeNode(new IconTreeItemHolder.IconTreeItem("NET CASH BALANCE FOR WITHDRAWAL", "", 13));
                TreeNode cashBranch = new TreeNode(new IconTreeItemHolder.IconTreeItem("CASH BALANCE", "", 13));
                TreeNode otherAdahoc = new TreeNode(new IconTreeItemHolder.IconTreeItem("Other Deposits", "", 13));
                TreeNode nonCashBranch = new TreeNode(new IconTreeItemHolder.IconTreeItem("NON CASH MARGIN", "", 13));
                TreeNode marginBenWitThrounDue = new TreeNode(new IconTreeItemHolder.IconTreeItem("Margin against Collateral", "", 13));
                TreeNode creditForSale = new TreeNode(new IconTreeItemHolder.IconTreeItem("Credit For Sale", "", 13));
                new TreeNode(new IconTreeItemHolder.IconTreeItem("Option CFS", "", 13));
                TreeNode marginUtilized = new TreeNode(new IconTreeItemHolder.IconTreeItem("MARGIN UTILIZED", "", 13));
                TreeNode limitUtilization = new TreeNode(new IconTreeItemHolder.IconTreeItem("Limit Utilization", "", 13));
                TreeNode bookedProfitLoss = new TreeNode(new IconTreeItemHolder.IconTreeItem("Book Profit/Loss", "", 13));
                TreeNode mtmProfitLoss = new TreeNode(new IconTreeItemHolder.IconTreeItem("MTM Profit/Loss", "", 13));
                // listCashNode gathers the leaf rows of the group being read, and listNonNode
                // gathers the second-level nodes of the current branch. Each is cleared after
                // being passed to a parent, so the next group starts empty.
                List<TreeNode> listCashNode = new ArrayList<>();
                List<TreeNode> listNonNode = new ArrayList<>();

                // Rows are split on "$"; blank rows are skipped below.
                String[] arrFundView = outputString.split("\\$");

                List<FundsViewEntity> fundsViewEntities = new ArrayList<>();
                // Running float sums: mpL is the cash deposit subtotal, mpAVal the other-deposit
                // subtotal, mpBR the non-cash margin subtotal and mpUtil the utilization total.
                // Each is reset or reseeded by the label that opens or closes its group.
                float mpL = 0, mpUtil = 0, mpBR = 0, mpAVal = 0;
                // flag records which utilization group the position rows belong to. It is 1 after
                // "Limit Utilization", 2 after "Booked Profit/Loss" and 3 after "MTM Profit/Loss".
                // It returns to 0 at "Total Utilization", "Net Available Funds" or "For
                // Allocation/Withdrawal".
                int flag = 0;
                // the value column shrinks for any row shorter than six fields
                int noCol = 5;
                for (int i = 0, len = arrFundView.length; i < len; i++) {
                    if (!arrFundView[i].trim().isEmpty()) {
                        String[] arrFundViewItem = arrFundView[i].split("\\|");
                        // noCol starts at 5 for each row and becomes that row's last index when
                        // the row is shorter. For example, a 4-field row is read at index 3, and a
                        // later 6-field row is read at index 5.
                        noCol = 5;
                        if (noCol >= arrFundViewItem.length) {
                            noCol = (arrFundViewItem.length - 1);
                        }

                        // Fields 1 and 2 are read for every row, so a row with fewer than three
                        // fields throws and the call returns 3.
                        String descr = arrFundViewItem[1];
                        // val is the value column formatted as currency and is shown on summary
                        // rows; equityVal is field 2 and is shown on the collateral, CFS and
                        // position leaves.
                        String val = CgUtils.getCurrencyFormatedValue(arrFundViewItem[noCol], false);
                        String equityVal = CgUtils.getCurrencyFormatedValue(arrFundViewItem[2], false);
                        // "Deposit" opens the cash section and drops anything gathered before it.
                        if (descr.contentEquals("Deposit")) {
                            listNonNode.clear();
                            listCashNode.clear();
                        } else if (descr.contentEquals("Cash Deposit")) {
                            listNonNode.add(new TreeNode(new IconTreeItemHolder.IconTreeItem(arrFundViewItem[1], val, 13)));
                            mpL = Float.parseFloat(arrFundViewItem[noCol]);
                        } else if (descr.contentEquals("Funds Transferred Today")) {
                            listNonNode.add(new TreeNode(new IconTreeItemHolder.IconTreeItem(arrFundViewItem[1], val, 13)));
                            mpL = mpL + Float.parseFloat(arrFundViewItem[noCol]);
                        } else if (descr.contentEquals("Funds withdrawal/Allocation")) {
                            listNonNode.add(new TreeNode(new IconTreeItemHolder.IconTreeItem(arrFundViewItem[1], val, 13)));
                            float cashBalance = mpL + Float.parseFloat(arrFundViewItem[noCol]) + mpAVal;
                            cashBranch = new TreeNode(new IconTreeItemHolder.IconTreeItem("CASH BALANCE", CgUtils.getCurrencyFormatedValue(String.valueOf(CgUtils.roundFloatValue(1, cashBalance)), false), 13));
                            mpL = 0;
                        } else if (descr.contentEquals("Adhoc Deposit")) {
                            listCashNode.add(new TreeNode(new IconTreeItemHolder.IconTreeItem(arrFundViewItem[1], val, 13)));
                            mpAVal = Float.parseFloat(arrFundViewItem[noCol]);
                        } else if (descr.contentEquals("Overdraft Limit")) {
                            mpAVal = Float.parseFloat(arrFundViewItem[noCol]) + mpAVal;
                            CgUtils.showLog(TAG, "ADDITION Overdraft_Limit " + 0.0f);
                            listCashNode.add(new TreeNode(new IconTreeItemHolder.IconTreeItem(arrFundViewItem[1], val, 13)));
                        } else if (descr.contentEquals("Notional Deposit")) {
                            mpAVal = Float.parseFloat(arrFundViewItem[noCol]) + mpAVal;
                            CgUtils.showLog(TAG, "ADDITION Notional_Deposit " + 0.0f);
                            listCashNode.add(new TreeNode(new IconTreeItemHolder.IconTreeItem(arrFundViewItem[1], val, 13)));
                        } else if (descr.contentEquals("Misc. Deposit")) {
                            mpAVal = mpAVal + Float.parseFloat(arrFundViewItem[noCol]);
                            CgUtils.showLog(TAG, "ADDITION Misc_Deposit " + 0.0f);
                            listCashNode.add(new TreeNode(new IconTreeItemHolder.IconTreeItem(arrFundViewItem[1], val, 13)));
                        } else if (descr.contentEquals("Manual Collateral")) {
                            mpAVal = mpAVal + Float.parseFloat(arrFundViewItem[noCol]);
                            CgUtils.showLog(TAG, "ADDITION Misc_Deposit " + 0.0f);
                            listCashNode.add(new TreeNode(new IconTreeItemHolder.IconTreeItem(arrFundViewItem[1], val, 13)));
                        } else if (descr.contentEquals("Collateral")) {
                            otherAdahoc = new TreeNode(new IconTreeItemHolder.IconTreeItem("Other Deposits", CgUtils.getCurrencyFormatedValue(String.valueOf(CgUtils.roundFloatValue(1, mpAVal)), false), 13));
                            otherAdahoc.addChildren(listCashNode);
                            listNonNode.add(otherAdahoc);
                            cashBranch.addChildren(listNonNode);
                            listNonNode.clear();
                            listCashNode.clear();
                            marginBenWitThrounDue = new TreeNode(new IconTreeItemHolder.IconTreeItem("Margin against stocks/Collateral", val, 13));
                            mpBR = Float.parseFloat(arrFundViewItem[noCol]);
                            mpAVal = 0;
                        } else if (descr.contentEquals("DP Collateral")) {
                            listCashNode.add(new TreeNode(new IconTreeItemHolder.IconTreeItem(arrFundViewItem[1], equityVal, 13)));
                        } else if (descr.contentEquals("Pool Collateral")) {
                            listCashNode.add(new TreeNode(new IconTreeItemHolder.IconTreeItem(arrFundViewItem[1], equityVal, 13)));
                        } else if (descr.contentEquals("SAR Collateral")) {
                            listCashNode.add(new TreeNode(new IconTreeItemHolder.IconTreeItem(arrFundViewItem[1], equityVal, 13)));
                        } else if (descr.contentEquals("DP Pledged Collateral")) {
                            listCashNode.add(new TreeNode(new IconTreeItemHolder.IconTreeItem(arrFundViewItem[1], equityVal, 13)));
                        } else if (descr.contentEquals("Pool Pledged Collateral")) {
                            listCashNode.add(new TreeNode(new IconTreeItemHolder.IconTreeItem(arrFundViewItem[1], equityVal, 13)));
                        } else if (descr.contentEquals("Credit For Sale")) {
                            marginBenWitThrounDue.addChildren(listCashNode);
                            listNonNode.add(marginBenWitThrounDue);
                            listCashNode.clear();
                            creditForSale = new TreeNode(new IconTreeItemHolder.IconTreeItem("Credit For Sale", val, 13));
                            mpBR = mpBR + Float.parseFloat(arrFundViewItem[noCol]);
                        } else if (descr.contentEquals("DP CFS")) {
                            listCashNode.add(new TreeNode(new IconTreeItemHolder.IconTreeItem(arrFundViewItem[1], equityVal, 13)));
                        } else if (descr.contentEquals("Pool CFS")) {
                            listCashNode.add(new TreeNode(new IconTreeItemHolder.IconTreeItem(arrFundViewItem[1], equityVal, 13)));
                        } else if (descr.contentEquals("SAR CFS")) {
                            listCashNode.add(new TreeNode(new IconTreeItemHolder.IconTreeItem(arrFundViewItem[1], equityVal, 13)));
                        } else if (descr.contentEquals("Option CFS")) {
                            listCashNode.add(new TreeNode(new IconTreeItemHolder.IconTreeItem(arrFundViewItem[1], equityVal, 13)));
                        } else if (descr.contentEquals("Limit Utilization")) {
                            nonCashBranch = new TreeNode(new IconTreeItemHolder.IconTreeItem("NON CASH MARGIN", CgUtils.getCurrencyFormatedValue(String.valueOf(CgUtils.roundFloatValue(1, mpBR)), false), 13));
                            creditForSale.addChildren(listCashNode);
                            listNonNode.add(creditForSale);
                            nonCashBranch.addChildren(listNonNode);
                            listNonNode.clear();
                            listCashNode.clear();
                            limitUtilization = new TreeNode(new IconTreeItemHolder.IconTreeItem(arrFundViewItem[1], val, 13));
                            mpUtil = Float.parseFloat(arrFundViewItem[noCol]);
                            mpBR = 0;
                            flag = 1;

                        }

                        // The same four position labels occur in each utilization group; flag
                        // decides which parent they end up under.
                        if (flag == 1) {
                            if (descr.contentEquals("Commodity Position")) {
                                listCashNode.add(new TreeNode(new IconTreeItemHolder.IconTreeItem(arrFundViewItem[1], equityVal, 13)));
                            } else if (descr.contentEquals("Currency Position")) {
                                listCashNode.add(new TreeNode(new IconTreeItemHolder.IconTreeItem(arrFundViewItem[1], equityVal, 13)));
                            } else if (descr.contentEquals("Derivative Position")) {
                                listCashNode.add(new TreeNode(new IconTreeItemHolder.IconTreeItem(arrFundViewItem[1], equityVal, 13)));
                            } else if (descr.contentEquals("Equity Position")) {
                                listCashNode.add(new TreeNode(new IconTreeItemHolder.IconTreeItem(arrFundViewItem[1], equityVal, 13)));
                            }
                        }

                        // "Booked Profit/Loss" hands the flag-1 positions to limitUtilization and
                        // adds field 2, not the value column, to mpUtil. With limit utilization
                        // 3000, booked -200 and MTM 150, mpUtil ends at 2950.
                        if (descr.contentEquals("Booked Profit/Loss")) {
                            limitUtilization.addChildren(listCashNode);
                            listCashNode.clear();
                            bookedProfitLoss = new TreeNode(new IconTreeItemHolder.IconTreeItem(arrFundViewItem[1], equityVal, 13));
                            mpUtil = mpUtil + Float.parseFloat(arrFundViewItem[2]);
                            flag = 2;
                        }
                        if (flag == 2) {
                            if (descr.contentEquals("Commodity Position")) {
                                listCashNode.add(new TreeNode(new IconTreeItemHolder.IconTreeItem(arrFundViewItem[1], equityVal, 13)));
                            } else if (descr.contentEquals("Currency Position")) {
                                listCashNode.add(new TreeNode(new IconTreeItemHolder.IconTreeItem(arrFundViewItem[1], equityVal, 13)));
                            } else if (descr.contentEquals("Derivative Position")) {
                                listCashNode.add(new TreeNode(new IconTreeItemHolder.IconTreeItem(arrFundViewItem[1], equityVal, 13)));
                            } else if (descr.contentEquals("Equity Position")) {
                                listCashNode.add(new TreeNode(new IconTreeItemHolder.IconTreeItem(arrFundViewItem[1], equityVal, 13)));
                            }
                        }
                        // "MTM Profit/Loss" hands the flag-2 positions to the booked node, adds
                        // field 2 to mpUtil and opens the third position group.
                        if (descr.contentEquals("MTM Profit/Loss")) {
                            bookedProfitLoss.addChildren(listCashNode);
                            listCashNode.clear();
                            mtmProfitLoss = new TreeNode(new IconTreeItemHolder.IconTreeItem(arrFundViewItem[1], equityVal, 13));
                            mpUtil = mpUtil + Float.parseFloat(arrFundViewItem[2]);
                            flag = 3;
                        }
                        if (flag == 3) {
                            if (descr.contentEquals("Commodity Position")) {
                                listCashNode.add(new TreeNode(new IconTreeItemHolder.IconTreeItem(arrFundViewItem[1], equityVal, 13)));
                            } else if (descr.contentEquals("Currency Position")) {
                                listCashNode.add(new TreeNode(new IconTreeItemHolder.IconTreeItem(arrFundViewItem[1], equityVal, 13)));
                            } else if (descr.contentEquals("Derivative Position")) {
                                listCashNode.add(new TreeNode(new IconTreeItemHolder.IconTreeItem(arrFundViewItem[1], equityVal, 13)));
                            } else if (descr.contentEquals("Equity Position")) {
                                listCashNode.add(new TreeNode(new IconTreeItemHolder.IconTreeItem(arrFundViewItem[1], equityVal, 13)));
                            } else if (descr.contentEquals("Total Utilization")) {
                                limitUtilization.addChild(new TreeNode(new IconTreeItemHolder.IconTreeItem("Mutual Funds", CgUtils.getCurrencyFormatedValue(arrFundViewItem[4], false), 13)));
                                limitUtilization.addChild(new TreeNode(new IconTreeItemHolder.IconTreeItem("IPO Balance", CgUtils.getCurrencyFormatedValue(arrFundViewItem[3], false), 13)));
                                listNonNode.add(limitUtilization);
                                listNonNode.add(bookedProfitLoss);
                                flag = 0;
                            }
                        }
                        // "Net Available Funds" closes utilization. The flag-3 positions go under
                        // the MTM node, and MARGIN UTILIZED takes mpUtil along with the queued
                        // children. The row's value is kept as the available margin, both in
                        // CgUtils and in preferences under CgUtils.AVAILABLE_MARGIN.
                        if (descr.contentEquals("Net Available Funds")) {
                            mtmProfitLoss.addChildren(listCashNode);
                            listNonNode.add(mtmProfitLoss);
                            listCashNode.clear();
                            marginUtilized = new TreeNode(new IconTreeItemHolder.IconTreeItem("MARGIN UTILIZED", CgUtils.getCurrencyFormatedValue(String.valueOf(new BigDecimal(mpUtil)), false), 13));
                            marginUtilized.addChildren(listNonNode);
                            CgUtils.avilableMargin = val;
                            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(CgUtils.AVAILABLE_MARGIN, CgUtils.avilableMargin).apply();
                            marginAvalabeRoot = new TreeNode(new IconTreeItemHolder.IconTreeItem("NET MARGIN AVAILABLE FOR TRADING", val, 2));
                            flag = 0;
                        }

                        // Stores the withdrawable cash in CgUtils.avilableCash; unlike the
                        // available margin, it is not written to preferences.
                        if (descr.contentEquals("For Allocation/Withdrawal")) {
                            CgUtils.avilableCash = val;
                            new TreeNode(new IconTreeItemHolder.IconTreeItem("NET CASH BALANCE FOR WITHDRAWAL", val, 2));
                            flag = 0;
                        }

                        // One FundsViewEntity per row, with fields 4 and 5 optional. A row without
                        // field 3 still produces an entity holding only description and trading,
                        // because that exception is swallowed.
                        FundsViewEntity fundsViewEntity = new FundsViewEntity();
                        try {
                            int arrLenth = arrFundViewItem.length;
                            fundsViewEntity.setDescription(arrFundViewItem[1]);// arr index 1 is description
                            fundsViewEntity.setTrading(arrFundViewItem[2]);// arr index 2 is trading value
                            fundsViewEntity.setIpo(arrFundViewItem[3]);// arr index 3 is ipo value
                            if (arrLenth > 4) {
                                fundsViewEntity.setMutualFunds(arrFundViewItem[4]);// arr index 4 is mutual
                            }
                            if (arrLenth > 5) {
                                fundsViewEntity.setTotal(arrFundViewItem[5]);// arr index 5 is total
                            }
                        } catch (Exception e) {

                        }

                        fundsViewEntities.add(fundsViewEntity);
                    }
                }
                // CgUtils.treeRoot is replaced only after every row has been parsed; an exception
                // before this point leaves the previous tree.
                CgUtils.treeRoot = null;
                // Now creating tree
                TreeNode root = TreeNode.root();
                CgUtils.treeRoot = root;
                // The reports layout recomputes the headline from the node values with commas
                // removed. The deduction is minus (other deposits + non-cash margin), and the
                // total is cash + non-cash + margin utilized + deduction. With cash 900, non-cash
                // 6200, margin utilized 2950 and other deposits 50, the deduction is -6250 and the
                // total 3800. A value that Float.parseFloat rejects after comma removal makes the
                // call return 3.
                if (isFromReports) {
                    TreeNode nodes[] = new TreeNode[5];
                    float netMargin = Float.parseFloat(((IconTreeItemHolder.IconTreeItem) marginUtilized.getValue()).value.replace(",", ""));
                    float netMarginAgincollatral = Float.parseFloat(((IconTreeItemHolder.IconTreeItem) otherAdahoc.getValue()).value.replace(",", ""));
                    float cashBal = Float.parseFloat(((IconTreeItemHolder.IconTreeItem) cashBranch.getValue()).value.replace(",", ""));
                    float nonCashBal = Float.parseFloat(((IconTreeItemHolder.IconTreeItem) nonCashBranch.getValue()).value.replace(",", ""));
                    String marginBenFWtithDueVal = String.valueOf((netMarginAgincollatral + nonCashBal) * -1.0f);
                    marginBenWitThrounDue = new TreeNode(new IconTreeItemHolder.IconTreeItem("MARGIN DEDUCTED DUE TO PAYMENT OVERDUE", marginBenFWtithDueVal, 1));
                    String NetMarginAvalibForTrading = String.valueOf(cashBal + nonCashBal + netMargin + Float.parseFloat(marginBenFWtithDueVal));
                    nodes[0] = new TreeNode(new IconTreeItemHolder.IconTreeItem("NET MARGIN AVAILABLE FOR TRADING", NetMarginAvalibForTrading, 2));
                    nodes[1] = cashBranch;
                    nodes[2] = nonCashBranch;
                    nodes[3] = marginUtilized;
                    nodes[4] = marginBenWitThrounDue;
                    // The children go under CgUtils.treeRoot, which is the same object as root.
                    CgUtils.treeRoot.addChildren(nodes);
                } else {
                    // The standard layout starts with the margin node built at the "Net Available
                    // Funds" row, followed by the cash, non-cash and utilized branches.
                    root.addChildren(marginAvalabeRoot, cashBranch, nonCashBranch, marginUtilized);
                }

            }

            return 1;
        } catch (Exception ex) {
            // Only the message text is wrapped, so Crashlytics receives a new exception without
            // the original stack trace.
            FirebaseCrashlytics.getInstance().recordException(new Exception(ex
                    .getMessage()));
            return 3;
        }
    }

    /**
     * Stores the ledger totals in Dictionary and inserts the ledger rows through the Room DAO. It
     * returns true in every case; input without "^^" writes nothing.
     */
    public static boolean decodeLedgerReportRespose(Context mContext, String outPutString) {
        String[] dataArray = null;
        CgUtils.showLog(TAG, " OUTPUT ARRAY " + outPutString);
        List<CgLedgerReportEntity> ledgerReportEntityList = new ArrayList<>();
        if (outPutString.contains("^^")) {
            dataArray = outPutString.split("\\^\\^");
            // The totals need at least three header fields; with fewer, the Dictionary totals keep
            // their earlier values.
            String[] headerValuesArray = dataArray[0].split("\\|");
            if (headerValuesArray.length > 2) {

                Dictionary.NDEBITTOTAL = headerValuesArray[0];// debit total

                Dictionary.NCREDITTOTAL = headerValuesArray[1];// credit total

                Dictionary.NNETTOTAL = headerValuesArray[2];// net total

            }
            // Rows end with "|$", so splitting on that pair leaves no separator on each row's last
            // field; as in the other text parsers, the last piece of the split is not read.
            String[] dataLedgerReport = dataArray[1].split("\\|\\$");
            for (int i = 0; i < dataLedgerReport.length - 1; i++) {
                String[] data = dataLedgerReport[i].split("\\|");
                CgLedgerReportEntity ledgerReportEntity = new CgLedgerReportEntity();
                // A row with fewer than 16 fields, or a credit amount that is not a number, throws
                // inside this try and is dropped silently. add() runs last, so no half-filled
                // entity is inserted.
                try {
                    ledgerReportEntity.setDate(data[0]);
                    ledgerReportEntity.setVoucher(data[1]);
                    ledgerReportEntity.setDrAmount(data[2]);
                    ledgerReportEntity.setCrAmount(data[3]);
                    // An empty credit amount counts as credit, a value of zero or less does not,
                    // and a positive one does; "0.00" gives false and "" gives true.
                    if (!data[3].isEmpty()) {
                        if (Double.parseDouble(data[3]) <= 0) {
                            ledgerReportEntity.setCredit(false);
                        } else {
                            ledgerReportEntity.setCredit(true);
                        }
                    } else {
                        ledgerReportEntity.setCredit(true);
                    }
                    ledgerReportEntity.setRunning(data[4]);
                    ledgerReportEntity.setClientCode(data[5]);
                    // Strips every "#" from the description.
                    ledgerReportEntity.setDescript(data[6].replace("#", ""));
                    ledgerReportEntity.setExchCode(data[7]);
                    ledgerReportEntity.setBookTypeCode(data[8]);
                    ledgerReportEntity.setVallan(data[9]);
                    ledgerReportEntity.setSpecial(data[10]);
                    ledgerReportEntity.setCheque(data[11]);
                    ledgerReportEntity.setBankCode(data[12]);
                    ledgerReportEntity.setBankReco(data[13]);
                    ledgerReportEntity.setDescripType(data[14]);
                    ledgerReportEntity.setEntryCode(data[15]);
                    ledgerReportEntityList.add(ledgerReportEntity);

                } catch (Exception e) {
                }

            }
            // The list is passed to the DAO even when it is empty.
            ReligareDynamiRoomDb.getRoomDatabase(mContext).ledgerReportDao().insertLedgerReportEntityList(ledgerReportEntityList);
            CgUtils.showLog(TAG, "ledgerReportEntity " + ledgerReportEntityList.size());
        }
        return true;
    }

    /**
     * Replaces CgUtils.marginEntityList only when the text holds "$"; otherwise the old list
     * stays. Each record needs 21 "|" fields, and the last "$" piece is not parsed. A short record
     * throws out of this method, leaving the list partly filled.
     */
    public static void decodeMarginResponse(Context mContext, String rText, String outString) {
        if (outString.contains("$")) {
            CgUtils.marginEntityList = new ArrayList<>();
            String[] arrMarginData = outString.split("\\$");
            for (int j = 0; j < arrMarginData.length - 1; j++) {
                MarginEntity marginEntity = new MarginEntity();
                String[] marginData = arrMarginData[j].split("\\|");
                marginEntity.setcFirmNumber(marginData[0]);
                marginEntity.setcClientCode(marginData[1]);
                marginEntity.setdSaUdaDate(marginData[2]);
                marginEntity.setLedgerBalRSL(marginData[3]);
                marginEntity.setLedgerBalRCL(marginData[4]);
                marginEntity.setStockValAHCRSL(marginData[5]);
                marginEntity.setStockValAHCRCL(marginData[6]);
                marginEntity.setStockValueBHCRSL(marginData[7]);
                marginEntity.setnBillAmount(marginData[8]);
                marginEntity.setnCollateral(marginData[9]);
                marginEntity.setnCollateralBHCUT(marginData[10]);
                marginEntity.setnOsSales(marginData[11]);
                marginEntity.setTotalMarginRSL(marginData[12]);
                marginEntity.setTotalMarginRCL(marginData[13]);
                marginEntity.setMarginREQ(marginData[14]);
                marginEntity.setMarginREQRCL(marginData[15]);
                marginEntity.setMarginUtilRSL(marginData[16]);
                marginEntity.setMarginUtilRCL(marginData[17]);
                marginEntity.setAccrChrges(marginData[18]);
                marginEntity.setFreeMarginRSL(marginData[19]);
                marginEntity.setFreeMarginRCL(marginData[20]);
                CgUtils.marginEntityList.add(marginEntity);
                CgUtils.showLog(TAG, "Margin Entity Added");
            }
            CgUtils.showLog(TAG, "MARGIN LIST SIZE " + CgUtils.marginEntityList.size());
        }
    }

    /**
     * Writes product-type sets to the default preferences. Fixed equity and derivative sets come
     * first. Then one "SEGMENT_<code>" set is written for each product_types_exchange entry whose
     * exchange is in the allowed list. Any exception is logged and reported to Crashlytics, and
     * writes already applied stay in place.
     */
    public static void decodeRestProductAllowNew(Context context, LoginResponseData loginResponseData) {
        try {
            LoginResponseData.MCGData.Data data = loginResponseData.getMcg_data().getData();

            List<String> exchangeAllowList = data.getExchanges();

            LoginResponseData.MCGData.Data.ProductTypesExchange productTypesExchange = data.getProduct_types_exchange();

            SharedPreferences productPreference = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor productEditor = productPreference.edit();

            try {
                // These two sets are written the same way whatever the response holds.
                String[] productArrEq = {"INTRADAY", "DELIVERY"};
                HashSet<String> m_productTypeEq = new HashSet<>(Arrays.asList(productArrEq));
                productEditor.putStringSet("productTypeEq", m_productTypeEq);

                String[] productArrDeri = {"CARRY FORWARD"};
                HashSet<String> m_productTypeDeri = new HashSet<>(Arrays.asList(productArrDeri));
                productEditor.putStringSet("productTypeDeri", m_productTypeDeri);
                productEditor.apply();

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Round-trips the typed object through Gson into a Map keyed by the JSON field names.
            // JSON arrays come back as ArrayList, which the cast below needs. A value that is not
            // an array fails that cast and ends the method in the outer catch.
            Gson gson = new Gson();
            String productTypesExchangeJson = gson.toJson(productTypesExchange);
            Map<String, Object> productTypesExchangeMap = gson.fromJson(productTypesExchangeJson, Map.class);

            for (Map.Entry<String, Object> entry : productTypesExchangeMap.entrySet()) {
                String exchange = entry.getKey();
                ArrayList<String> productTypes = (ArrayList<String>) entry.getValue();

                // Entries for exchanges not in the allowed list are skipped, leaving any earlier
                // SEGMENT_ set for them unchanged. An allowed name unknown to getExchangeMapping
                // is stored under "SEGMENT_-1".
                if (exchangeAllowList.contains(exchange)) {
                    // Exchange exists in exchangeAllowList

                    ArrayList<String> newList = new ArrayList<>();

                    // "CARRYFORWARD" becomes "CARRY FORWARD", "DELIVERY" becomes "CARRY FORWARD"
                    // outside NSE_EQ and BSE_EQ, and MARGINPLUS, TRADESAFE and COVER are dropped.
                    // For MCX_FO with [INTRADAY, DELIVERY, COVER] the set is {INTRADAY, CARRY
                    // FORWARD}, and NSE_FO with [DELIVERY, CARRYFORWARD] collapses to {CARRY
                    // FORWARD}. Product checks are case-sensitive; the exchange check is not.
                    for (String productType : productTypes) {
                        if (productType.contentEquals("CARRYFORWARD")) {
                            productType = "CARRY FORWARD";
                        }

                        if (!(exchange.equalsIgnoreCase("NSE_EQ") || exchange.equalsIgnoreCase("BSE_EQ"))) {
                            if (productType.contentEquals("DELIVERY")) {
                                productType = "CARRY FORWARD";
                            }
                        }

                        if (!(productType.contentEquals("MARGINPLUS")) &&
                                !(productType.contentEquals("TRADESAFE")) &&
                                !(productType.contentEquals("COVER"))) {
                            newList.add(productType);
                        }
                    }

                    // Creating the same data to segment
                    HashSet<String> productTypeSet = new HashSet<>(newList);

                    productEditor.putStringSet("SEGMENT_" + getExchangeMapping(exchange), productTypeSet);
                    productEditor.apply();

                    // The GTD defaults are written inside the loop, once per allowed exchange with
                    // the same values, and only when others exists and nGTDDefault is not null.
                    LoginResponseData.MCGData.Data.Others others = data.getOthers();
                    if (others != null && others.getNGTDDefault() != null) {
                        productEditor.putInt("nGTDDefault", others.getNGTDDefault());
                        productEditor.putInt("nGTDMaxDays", others.getNGTDMaxDays());
                        productEditor.apply();
                    }
                }
            }
        } catch (Exception e) {
            CgUtils.showLog(TAG, "decodeProductAllowNew Error " + e);
            FirebaseCrashlytics.getInstance().recordException(new Exception("Error in decodeRestProductAllowNew " + e.getMessage()));
        }
    }

    /**
     * Returns an Integer as Object: 1 when "success" is true, otherwise 4. The 4 also covers
     * bodies without the word "success" and bodies that fail to parse.
     */
    public static Object decodeSaveAlertResponce(Context mContext, String outString) {
        int alertSaved = 4;
        if (outString.contains("success")) {
            try {
                JSONObject jObj1 = new JSONObject(outString);
                boolean success = jObj1.getBoolean("success");
                if (success) {
                    alertSaved = 1;
                } else {
                    // Reads the "messsage" key and discards the split result; if that key is
                    // missing, the JSONException is caught and the result stays 4.
                    jObj1.getString("messsage").split("||");
                    alertSaved = 4;
                }
            } catch (Exception e) {
                CgUtils.showLog(TAG, "Error" + e.toString());
            }
        }
        return alertSaved;
    }

    /**
     * Returns the "data" entries as strings with every space removed and upper-cased, e.g. "ab cd"
     * becomes "ABCD". The list is empty on status false or a parse error.
     */
    public static List<String> decodeSearchScripExpiryDateResponse(Context context, String outputString) {
        List<String> expireyDateArray = new ArrayList<>();
        try {
            JSONObject jObject = new JSONObject(outputString);
            boolean status = jObject.getBoolean("status");
            if (status) {
                JSONArray dataArray = jObject.getJSONArray("data");
                for (int i = 0; i < dataArray.length(); i++) {
                    expireyDateArray.add(dataArray.get(i).toString().replace(" ", "").toUpperCase());
                }
            }
        } catch (Exception e) {
            CgUtils.showLog(TAG, "Error" + e.toString());
        }
        return expireyDateArray;
    }

    /**
     * Resets both CgUtils.settlementEntities and CgUtils.settlementEntity, then builds one
     * SettlementEntity from the first six "|" fields of each "$" row, the last row included. Any
     * failure logs and returns early. The list then keeps the rows parsed so far, and
     * settlementEntity stays the empty entity created here. On success, the first row becomes
     * settlementEntity.
     */
    public static void decodeSettlementReport(String outputString) {
        CgUtils.settlementEntities = new ArrayList<>();
        CgUtils.settlementEntity = new SettlementEntity();
        try {


            // Whitespace around the whole text is trimmed before splitting. Empty input gives one
            // empty row with no field 1, so it takes the early return.
            String[] arrOrderBK = outputString.trim().split("\\$");
            for (int i = 0; i < arrOrderBK.length; i++) {
                String[] arrSettlementReport = arrOrderBK[i].split("\\|");
                CgUtils.settlementEntities.add(new SettlementEntity(arrSettlementReport[0]
                        , arrSettlementReport[1]
                        , arrSettlementReport[2]
                        , arrSettlementReport[3]
                        , arrSettlementReport[4]
                        , arrSettlementReport[5]));
            }
        } catch (Exception e) {
            CgUtils.showLog(TAG, e.getMessage());
            return;
        }
        CgUtils.settlementEntity = CgUtils.settlementEntities.get(0);
    }

    /**
     * Parses cash trade history: "^^" section 1 holds the trades separated by "***", section 2 the
     * debit, credit and net totals, and section 0 is not read. The shared list is replaced only
     * for input holding "^^". Fields 2 to 18 are required and 19 to 26 optional. A short trade or
     * a missing totals section throws out of this method.
     */
    public static void decodeTradeHistoryCashReponce(Context context, String outputString, boolean isCash) {
        CgUtils.showLog(TAG, "outString  " + outputString);
        if (outputString.contains("^^")) {
            String[] dataArray = outputString.split("\\^\\^");
            CgUtils.tradeHistoryEntities = new ArrayList<>();
            String[] dataTradeHistory = dataArray[1].split("\\*\\*\\*");
            // The last "***" piece is skipped, as in the other text parsers.
            for (int i = 0; i < dataTradeHistory.length - 1; i++) {
                String[] data = dataTradeHistory[i].split("\\|");
                TradeHistoryEntity tradeHistoryEntity = new TradeHistoryEntity();
                try {
                    // Only the literal "+05:30" suffix and the "T" separator are removed before
                    // parsing with tradeHistoryDateFormat. If the rest does not match, the stack
                    // trace is printed, the date stays unset and the trade is still added.
                    String str = CgUtils.placeORderDateFormat.format(CgUtils.tradeHistoryDateFormat.parse(data[1].replace("+05:30", "").replace("T", " ")));
                    tradeHistoryEntity.setDsaudaDate(str);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                tradeHistoryEntity.setCscripCode(data[2]);
                tradeHistoryEntity.setCscripName(data[3]);
                tradeHistoryEntity.setCclientCode(data[4]);
                tradeHistoryEntity.setCexchCode(data[5]);
                tradeHistoryEntity.setCbookType(data[6]);
                tradeHistoryEntity.setNsettlement(data[7]);
                tradeHistoryEntity.setCsorder(data[8]);
                tradeHistoryEntity.setCtradeNo(data[9]);
                tradeHistoryEntity.setCtradeTime(data[10]);
                tradeHistoryEntity.setCsaudaType(data[11]);
                tradeHistoryEntity.setCstkCode(data[12]);
                tradeHistoryEntity.setCsymbol(data[13]);
                tradeHistoryEntity.setCseries(data[14]);
                tradeHistoryEntity.setCsterminal(data[15]);
                tradeHistoryEntity.setCbuySell(data[16]);
                tradeHistoryEntity.setCspecialind(data[17]);
                tradeHistoryEntity.setCsaudaType1(data[18]);
                if (data.length > 19) {
                    tradeHistoryEntity.setQuantity(data[19]);
                }
                if (data.length > 20) {
                    tradeHistoryEntity.setMarket(data[20]);
                }
                if (data.length > 21) {
                    tradeHistoryEntity.setNfinalRat1(data[21]);
                }
                if (data.length > 22) {
                    tradeHistoryEntity.setNamount(data[22]);
                }
                if (data.length > 23) {
                    tradeHistoryEntity.setCorderTime(data[23]);
                }
                if (data.length > 24) {
                    tradeHistoryEntity.setCctclterminalId(data[24]);
                }
                if (data.length > 25) {
                    tradeHistoryEntity.setCproductDescription(data[25]);
                }
                if (data.length > 26) {
                    tradeHistoryEntity.setBrokperContract(data[26]);
                }
                // Both history decoders fill the same CgUtils.tradeHistoryEntities; this flag
                // records which call produced the row.
                tradeHistoryEntity.setIsCash(isCash);
                CgUtils.tradeHistoryEntities.add(tradeHistoryEntity);
            }
            String[] headerValues = dataArray[2].split("\\|");
            CgUtils.tradeHistoryDebitTot = headerValues[0];
            CgUtils.tradeHistoryCreditTot = headerValues[1];
            CgUtils.tradeHistoryNetTot = headerValues[2];
        }
    }

    /**
     * Parses derivative trade history, which uses a different field layout. Each trade needs
     * fields 1 to 27; fields 0 and 8 are not read. The totals section needs six fields: premium
     * received, paid and net follow the debit, credit and net totals. Short rows throw out of this
     * method, leaving the list partly filled.
     */
    public static void decodeTradeHistoryDerivativeReponce(Context context, String outputString, boolean isCash) {
        CgUtils.showLog(TAG, "outString  " + outputString);
        if (outputString.contains("^^")) {
            String[] dataArray = outputString.split("\\^\\^");
            CgUtils.tradeHistoryEntities = new ArrayList<>();
            String[] dataTradeHistory = dataArray[1].split("\\*\\*\\*");
            for (int i = 0; i < dataTradeHistory.length - 1; i++) {
                String[] data = dataTradeHistory[i].split("\\|");
                TradeHistoryEntity tradeHistoryEntity = new TradeHistoryEntity();
                tradeHistoryEntity.setCsorder(data[1]);
                tradeHistoryEntity.setCorderTime(data[2]);
                tradeHistoryEntity.setCexchCode(data[3]);
                tradeHistoryEntity.setCbookType(data[4]);
                tradeHistoryEntity.setNsettlement(data[5]);
                tradeHistoryEntity.setCtradeNo(data[7]);
                // Trade time (field 6) and expiry (field 12) share one try, so a bad trade time
                // also leaves the expiry unset, while the trade is still added.
                try {
                    String str = CgUtils.placeORderDateFormat.format(CgUtils.tradeHistoryDateFormat.parse(data[6].replace("+05:30", "").replace("T", " ")));
                    tradeHistoryEntity.setCtradeTime(str);
                    str = CgUtils.placeORderDateFormat.format(CgUtils.tradeHistoryDateFormat.parse(data[12].replace("+05:30", "").replace("T", " ")));
                    tradeHistoryEntity.setExpiryDate(str);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                tradeHistoryEntity.setCscripCode(data[9]);
                tradeHistoryEntity.setCscripName(data[10]);
                tradeHistoryEntity.setMultiplier(data[11]);
                tradeHistoryEntity.setOptionType(data[13]);
                tradeHistoryEntity.setCbuySell(data[14]);
                tradeHistoryEntity.setQuantity(data[15]);
                tradeHistoryEntity.setCsaudaType(data[16]);
                tradeHistoryEntity.setMarket(data[17]);
                tradeHistoryEntity.setNfinalRat1(data[18]);
                tradeHistoryEntity.setStrikePrice(data[19]);
                tradeHistoryEntity.setCspecialind(data[20]);
                tradeHistoryEntity.setNamount(data[21]);
                tradeHistoryEntity.setCsterminal(data[22]);
                tradeHistoryEntity.setCclientCode(data[23]);
                tradeHistoryEntity.setBrokperContract(data[24]);
                tradeHistoryEntity.setCctclterminalId(data[25]);
                tradeHistoryEntity.setCproductDescription(data[26]);
                tradeHistoryEntity.setValueBrokrage(data[27]);
                tradeHistoryEntity.setIsCash(isCash);
                CgUtils.tradeHistoryEntities.add(tradeHistoryEntity);
            }
            String[] headerValues = dataArray[2].split("\\|");
            CgUtils.tradeHistoryDebitTot = headerValues[0];
            CgUtils.tradeHistoryCreditTot = headerValues[1];
            CgUtils.tradeHistoryNetTot = headerValues[2];

            CgUtils.tradePrimiumRec = headerValues[3];
            CgUtils.tradePrimiumPaid = headerValues[4];
            CgUtils.tradeNetPrimium = headerValues[5];

        }
    }

    /**
     * Maps an exchange name to its numeric segment code with an exact, case-sensitive lookup;
     * unknown names and null give -1. For example, "MCX_FO" gives 5 and "mcx_fo" gives -1. The map
     * is rebuilt on every call. These codes form the "SEGMENT_" preference keys and the "$"-joined
     * exchange list built at login.
     */
    public static int getExchangeMapping(String exchange) {
        Map<String, Integer> exchangeMap = new HashMap<>();
        exchangeMap.put("NSE_EQ", 1);
        exchangeMap.put("NSE_FO", 2);
        exchangeMap.put("BSE_EQ", 3);
        exchangeMap.put("MCX_FO", 5);
        exchangeMap.put("NCDEX_FO", 7);
        exchangeMap.put("NSE_CUR", 13);
        exchangeMap.put("NSE_OTS", 33);
        exchangeMap.put("BSE_CUR", 38);
        exchangeMap.put("BSECUR_SPOT", 39);
        exchangeMap.put("BSE_FO", 4);
        exchangeMap.put("MCX_SPOT", 6);
        exchangeMap.put("NCDEX_SPOT", 8);
        exchangeMap.put("MSE_CUR", 11);
        exchangeMap.put("MSE_SPOT", 12);
        exchangeMap.put("NSECUR_SPOT", 14);
        exchangeMap.put("MSE_EQ", 15);
        exchangeMap.put("MSE_FO", 16);
        exchangeMap.put("BSE_COMM", 18);
        exchangeMap.put("NSE_COMM", 19);
        exchangeMap.put("NSECOMM_SPOT", 20);
        exchangeMap.put("BSECOMM_SPOT", 40);

        if (exchangeMap.containsKey(exchange)) {
            return exchangeMap.get(exchange);
        } else {
            return -1;
        }
    }

    /**
     * Maps the REST login data into a LoginResponseEntity. As side effects, it sets
     * CgConstants.ORDER_SOCKET_ENDPOINT and stores the product sets through
     * decodeRestProductAllowNew. It never returns null. When data is null, the entity comes back
     * empty; when a step throws, the error goes to Crashlytics and the entity keeps the fields
     * filled so far.
     */
    public static LoginResponseEntity parseLoginResponseToExistingModel(Context context, LoginResponseData loginResponseData) {
        LoginResponseEntity loginResponseEntity = new LoginResponseEntity();
        try {
            LoginResponseData.MCGData.Data data = loginResponseData.getMcg_data().getData();

            if (data != null) {
                // Fixed values, not read from the response.
                loginResponseEntity.messageType = Integer.parseInt("102");
                loginResponseEntity.logonStatus = Integer.parseInt("10000");
                loginResponseEntity.daysToExpire = Integer.parseInt("0");
                loginResponseEntity.userName = data.getUser_name();
                loginResponseEntity.lastLogonTime = CgUtils.getDateInMilliSeconds(data.getLogin_time());

                LoginResponseData.MCGData.Data.Others others = data.getOthers();

                // Session, routing and socket fields come from the "others" block; without it they
                // stay unset and the socket endpoint keeps its previous value.
                if (others != null) {
                    loginResponseEntity.sessionId = others.getOcToken();
                    loginResponseEntity.groupId = others.getGroupId();
                    loginResponseEntity.userCode = others.getUserCode();
                    loginResponseEntity.ocinterIP = others.getManagerIP();
                    loginResponseEntity.ocbcastIP = others.getBroadCastSocket();
                    loginResponseEntity.groupCode = others.getGroupCode();
                    loginResponseEntity.logonMessage = others.getPassExpDays();

                    String messageSocketLink = others.getMessageSocket();
                    // A global value, overwritten on each login with whatever the response holds,
                    // null included.
                    CgConstants.ORDER_SOCKET_ENDPOINT = messageSocketLink;
                }

                // Exchanges
                List<String> exchangeAllowList = data.getExchanges();
                // Each non-empty known name adds its code. A "$" follows only a known code that is not
                // last in the list. For example, ["NSE_EQ","BSE_EQ"] gives "1$3", while
                // ["NSE_EQ",""] gives "1$".
                StringBuilder formattedExchangeBuilder = new StringBuilder();

                for (int i = 0; i < exchangeAllowList.size(); i++) {
                    String exchange = exchangeAllowList.get(i);
                    if (exchange != null && !exchange.isEmpty()) {
                        int exchangeNewVal = getExchangeMapping(exchange);
                        if (exchangeNewVal != -1) {
                            formattedExchangeBuilder.append(exchangeNewVal);
                        }

                        if (exchangeNewVal != -1 && i != exchangeAllowList.size() - 1) {
                            formattedExchangeBuilder.append("$");
                        }
                    }
                }
                loginResponseEntity.exchangeAllowed = formattedExchangeBuilder.toString();

                // Product Allow
                String productArray = TextUtils.join("$", data.getProduct_types());
                loginResponseEntity.productTypesAllowed = productArray;

                // Runs last, after every entity field is set; it catches its own errors, so a
                // failure there still leaves this entity filled.
                decodeRestProductAllowNew(context, loginResponseData);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Error in parseLoginResponseToExistingModel "
                    + e.getMessage()));
        }
        return loginResponseEntity;
    }

    /**
     * Persists a new login. It writes session values to the default preferences and sets the
     * logged-in globals and the AppsFlyer user id. It then empties four cached account tables and
     * starts the trading preference task and the UPI bank list load for this user. Preferences are
     * written in two apply() batches before the tables are cleared.
     */
    public static void saveDataInPreferenceAndDB(Activity activity, String uName, LoginResponseEntity loginResponseEntity) {
        SharedPreferences mSharedPref = androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor mEditorPref = mSharedPref.edit();
        CgConstants.IS_FIRST_LOGIN = uName;
        AppsFlyerLib.getInstance().setCustomerUserId(uName);
        mEditorPref.putBoolean("isPOAAvailable", true);
        mEditorPref.putBoolean("isBankInvest", false);
        // Stored upper-cased; this is the key decodeDeltaSyncAlertResponce reads to match stored
        // alerts, while the entity's userId below keeps the case as passed in.
        mEditorPref.putString("uname", uName.toUpperCase());
        mEditorPref.putString("2FA", "");
        mEditorPref.putString("userCode", loginResponseEntity.getUserCode());
        mEditorPref.putString("sessionId", loginResponseEntity.getSessionId());
        mEditorPref.putString("groupCode", loginResponseEntity.getGroupCode());
        mEditorPref.putString("groupId", loginResponseEntity.getGroupId());
        mEditorPref.putString("uesrFullName", loginResponseEntity.getUserName());
        mEditorPref.putString("productTypeAllow", loginResponseEntity.getProductTypesAllowed());
        mEditorPref.putString("LogonMessage", loginResponseEntity.getLogonMessage());
        mEditorPref.putLong(FirebaseUtils.llKey, System.currentTimeMillis());
        mEditorPref.putString("OCINTERIP", loginResponseEntity.getOcinterIP());
        mEditorPref.putBoolean("isLogin", true);
        CgConstants.isUserLoggedIn = true;

        // Falls back to "1$3", the codes getExchangeMapping gives NSE_EQ and BSE_EQ, when the
        // login produced no exchange string.
        if (loginResponseEntity.getExchangeAllowed() != null && !loginResponseEntity.getExchangeAllowed().isEmpty()) {
            mEditorPref.putString("LoginExchangeAllow", loginResponseEntity.getExchangeAllowed());
        } else {
            mEditorPref.putString("LoginExchangeAllow", "1$3");
        }

        // Clears the guest, dormant and DDPI values before the session starts.
        mEditorPref.putString("GUEST_USER", "");
        mEditorPref.putString("GUEST_USER_PIC", "");
        mEditorPref.putString("GUEST_LEAD_URL", "");
        mEditorPref.putString("DORMANT_USER", "");
        mEditorPref.putString("ddpi_status", "");
        mEditorPref.putBoolean(CgConstants.IS_LOGGED_OUT, false);

        // Empties the cached available margin; decodeFundsViewResponce writes it again.
        mEditorPref.putString(CgUtils.AVAILABLE_MARGIN, "");

        mEditorPref.apply();

        loginResponseEntity.setUserId(uName);

        //save exchange in shared preference
        String exchangeList[];
        // Only a null value falls back to CgUtils.DEFAULT_EXCHANGES here; an empty string splits
        // into a single empty element, so the set holds just "".
        if (loginResponseEntity.getExchangeAllowed() != null) {
            exchangeList = loginResponseEntity.getExchangeAllowed().split("\\$");
        } else {
            exchangeList = CgUtils.DEFAULT_EXCHANGES.split("\\$");
        }
        Set<String> exchanges = new HashSet<>(Arrays.asList(exchangeList));
        mEditorPref.putStringSet("exchangeAllow", exchanges);
        mEditorPref.apply();

        // Empties the personal, bank, depository and UPI bank tables before this user's data is
        // loaded.
        new CgTradingAccPersonalRepository(activity.getApplication()).clearTable();
        new CgTradingAccBankInfoRepository(activity.getApplication()).clearTable();
        new CgTradingAccDepositoryRepository(activity.getApplication()).clearTable();
        new UPIBankInfoRepository(activity.getApplication()).clearTable();

        // Runs asynchronously on the executor from CgUtils.getExecutorType(), so it may finish
        // after this method returns.
        CgInsertTradingPreferences cgInsertTradingPreferences = new CgInsertTradingPreferences(activity, uName);
        cgInsertTradingPreferences.executeOnExecutor(CgUtils.getExecutorType());

        // Read from preferences at this moment; when absent, an empty token is passed on.
        String accessToken = mSharedPref.getString("access_token", "");

        CgUtils.getUPIBankList(activity.getApplicationContext(), uName.toUpperCase(), accessToken);

        // Called last, after all the preference and table work above.
        CgConstants.resetCMCConstants();
    }
}
