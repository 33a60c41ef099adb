/*
 * Exposes one MediatorLiveData of alerts to the UI and swaps which repository query feeds it when
 * the selected tab changes. getAllAlertsByType creates the mediator once and wires the first
 * source, and later calls to setAlertType detach the previous query and attach one for the new
 * account and alert type.
 */
package air.com.religare.iPhone.cloudganga.room.viewModels;

import air.com.religare.iPhone.cloudganga.room.entities.CgAlertEntity;
import air.com.religare.iPhone.cloudganga.room.repositories.CgAlertReporsitory;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import java.util.List;

public class AlertViewModel extends AndroidViewModel {
    private MediatorLiveData<List<CgAlertEntity>> allAlerts;
    private CgAlertReporsitory alertReporsitory;
    int alertType;
    int oldPosition;
    private LiveData<List<CgAlertEntity>> oldList;


    public AlertViewModel(@NonNull Application application) {
        super(application);
        this.alertReporsitory = new CgAlertReporsitory(application);
    }

    /**
     * Only the first call uses accountId and position; later calls return the existing mediator
     * unchanged, so switching tabs has to go through setAlertType.
     */
    public LiveData<List<CgAlertEntity>> getAllAlertsByType(String accountId, int position) {
        if (allAlerts == null) {
            allAlerts = new MediatorLiveData<>();
            setAlertType(accountId, position);
        }
        return allAlerts;
    }

    /**
     * Requires allAlerts to exist, so getAllAlertsByType must be called first. The previous source
     * is detached on every call, so only the latest account and index feed the list.
     */
    public void setAlertType(String accountId, int position) {

        if (oldList != null) {
            allAlerts.removeSource(oldList);
        }

        // Tab indexes 0, 1 and 2 map to ACTIVE, TRIGGERED and EXPIRED; any other index, negative
        // ones included, falls back to ACTIVE.
        switch (position) {
            case 0:
                alertType = CgAlertReporsitory.ACTIVE;
                break;
            case 1:
                alertType = CgAlertReporsitory.TRIGGERED;
                break;
            case 2:
                alertType = CgAlertReporsitory.EXPIRED;
                break;
            default:
                alertType = CgAlertReporsitory.ACTIVE;
                break;
        }
        oldPosition = position;
        oldList = alertReporsitory.getAllEntities(accountId, alertType);
        // Each emission of the current query is copied into the mediator; setValue requires the
        // main thread, which holds because MediatorLiveData delivers source changes there.
        allAlerts.addSource(oldList, new Observer<List<CgAlertEntity>>() {
            @Override
            public void onChanged(@Nullable List<CgAlertEntity> alertEntities) {
                allAlerts.setValue(alertEntities);
            }
        });
    }
}
