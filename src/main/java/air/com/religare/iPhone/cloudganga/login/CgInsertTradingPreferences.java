/*
 * Runs on a background thread to prepare trading-preference rows in the Room database for one
 * user. It empties the trading account personal table on every run, and it empties the trading
 * preference table only while the IS_TRADINGPREFERENCE_SET flag in the default SharedPreferences
 * is unset. Then, if the user has no preference rows, it inserts four defaults: equity on NSE with
 * delivery, and derivatives, commodity and currency, each on its own exchange with carry forward.
 */
package air.com.religare.iPhone.cloudganga.login;

import air.com.religare.iPhone.R;
import air.com.religare.iPhone.cloudganga.room.ReligareDynamiRoomDb;
import air.com.religare.iPhone.cloudganga.room.entities.CgTradingPreferenceEntity;
import air.com.religare.iPhone.utils.CgConstants;
import air.com.religare.iPhone.utils.CgUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * doInBackground reads context and userId, both set only by the constructor.
 */
public class CgInsertTradingPreferences extends AsyncTask<Void, Void, Void> {

  Context context;
  String userId;

  @Override
  protected Void doInBackground(Void... params) {

    List<CgTradingPreferenceEntity> entityList;
    entityList = new ArrayList<>();

    // This table is emptied on every run, whatever the flag below says.
    ReligareDynamiRoomDb.getRoomDatabase(context).tradingAccPersonalDao().clearTable();
    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    SharedPreferences.Editor editor = sharedPreferences.edit();
    if (!sharedPreferences.getBoolean(CgConstants.IS_TRADINGPREFERENCE_SET, false)) {// clears the table once,
      // until the flag is set
      ReligareDynamiRoomDb.getRoomDatabase(context).tradingPreferenceDao().clearTable();
      editor.putBoolean(CgConstants.IS_TRADINGPREFERENCE_SET, true);
      // commit() writes synchronously, which is acceptable because this runs off the main thread.
      editor.commit();
    }

    entityList = ReligareDynamiRoomDb.getRoomDatabase(context).tradingPreferenceDao()
        .getAllTradingPreferenceEntitiesByUserId(userId);
    // A null result is treated as an empty list so that the defaults path still runs.
    if (entityList == null) {
      entityList = new ArrayList<>();
    }
    if (entityList.size() == 0) {//insertion of initial trading preferences

      CgTradingPreferenceEntity equityTPEntity = new CgTradingPreferenceEntity();
      CgTradingPreferenceEntity derivativesTPEntity = new CgTradingPreferenceEntity();
      CgTradingPreferenceEntity commodityTPEntity = new CgTradingPreferenceEntity();
      CgTradingPreferenceEntity currencyTPEntity = new CgTradingPreferenceEntity();

      // Defaults are inserted only when the user has none, so an existing user's choices are kept,
      // but after the one-time clear above every user starts again from these four.
      entityList.clear();

      // The segment id comes from CgUtils.getMarketId with the segment and exchange strings, so
      // each row's id matches the exchange name stored with it.
      equityTPEntity.setSegmentId(
          CgUtils.getMarketId(context.getString(R.string.str_equity), context.getString(R.string
              .str_nse)));
      equityTPEntity.setExchangeName(context.getString(R.string.str_nse));
      equityTPEntity.setProductType(context.getString(R.string.delivery));
      equityTPEntity.setUserID(userId);
      entityList.add(equityTPEntity);

      derivativesTPEntity.setSegmentId(
          CgUtils.getMarketId(context.getString(R.string.str_derivatives),
              context.getString(R.string.str_nse_derivatives)));
      derivativesTPEntity.setExchangeName(context.getString(R.string.str_nse_derivatives));
      derivativesTPEntity.setProductType(context.getString(R.string.carry_forward));
      derivativesTPEntity.setUserID(userId);
      entityList.add(derivativesTPEntity);

      commodityTPEntity.setSegmentId(
          CgUtils.getMarketId(context.getString(R.string.str_commodity), context.getString(R.string
              .str_mcx_futures)));
      commodityTPEntity.setExchangeName(context.getString(R.string.str_mcx_futures));
      commodityTPEntity.setProductType(context.getString(R.string.carry_forward));
      commodityTPEntity.setUserID(userId);
      entityList.add(commodityTPEntity);

      currencyTPEntity.setSegmentId(
          CgUtils.getMarketId(context.getString(R.string.str_currency), context.getString(R.string
              .str_mse_sx_curr_futures)));
      currencyTPEntity.setExchangeName(context.getString(R.string.str_mse_sx_curr_futures));
      currencyTPEntity.setProductType(context.getString(R.string.carry_forward));
      currencyTPEntity.setUserID(userId);
      entityList.add(currencyTPEntity);

      // All four rows go into the table with one DAO call.
      ReligareDynamiRoomDb.getRoomDatabase(context).tradingPreferenceDao()
          .insertTradingPreferenceList(entityList);
    }
    return null;
  }

  public CgInsertTradingPreferences(Context context, String userId) {
    this.context = context;
    this.userId = userId;
  }
}
