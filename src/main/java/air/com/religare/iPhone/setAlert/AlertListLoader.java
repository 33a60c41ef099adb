/*
 * Loader for a list of CgAlertEntity that listens for changes on the ORMLite alert DAO. The
 * constructor registers the loader as a DAO observer, and onReset unregisters it. onChange clears
 * the cached list and forces a reload. onStartLoading either delivers the cached list again or
 * forces a load, and loadInBackground hands back the cached field.
 */
package air.com.religare.iPhone.setAlert;

import air.com.religare.iPhone.cloudganga.room.entities.CgAlertEntity;
import air.com.religare.iPhone.utils.CgUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.loader.content.AsyncTaskLoader;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class AlertListLoader extends AsyncTaskLoader<List<CgAlertEntity>> implements Dao.DaoObserver {

    final static String TAG  = "AlertListLoader";
    /**
     * Cached result; null marks it stale, which makes onStartLoading force a load.
     */
    List<CgAlertEntity> alertEntityList = new ArrayList<>();
    int position;
    Context context;
    SharedPreferences sharedPreferences;

    public AlertListLoader(Context context, int position) {
        super(context);
        this.context=context;
        this.position=position;
        try {

            CgUtils.getHelper(context).getAlertDao().registerObserver(this);
        }catch (SQLException e){
            CgUtils.showLog(TAG,e.getMessage());
        }

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Called by the alert DAO after its data changes; dropping the cache and calling forceLoad
     * starts a new background load whose result is then delivered to the loader's client.
     */
    @Override
    public void onChange() {

        try {

            alertEntityList = null;
            forceLoad();

        }catch (Exception e){
            CgUtils.showLog(TAG,"Error "+ e.toString());
        }
    }

    /**
     * Unregisters before super.onReset, so a reset loader no longer receives DAO change callbacks.
     */
    @Override
    protected void onReset() {
        try {
            CgUtils.getHelper(context).getAlertDao().unregisterObserver(this);
        }catch (SQLException e){
            CgUtils.showLog(TAG,e.getMessage());
        }
        super.onReset();
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        CgUtils.showLog(TAG,"onStartLoading");
        if(alertEntityList!=null){
            deliverResult(alertEntityList);
        }
        else{
            forceLoad();
        }

    }

    @Override
    public List<CgAlertEntity> loadInBackground() {
        CgUtils.showLog(TAG,"loadInBackground");

        CgUtils.showLog(TAG," alertEntityList size"+(alertEntityList == null ? 0 : alertEntityList.size()));

        return alertEntityList;
    }

    public void updateNetPosition(int position){
        this.position=position;
    }
}
