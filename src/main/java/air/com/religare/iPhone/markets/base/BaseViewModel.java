/*
 * View model base that only forwards the Application to AndroidViewModel, so subclasses can reach
 * it through getApplication().
 */
package air.com.religare.iPhone.markets.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class BaseViewModel extends AndroidViewModel {
    public BaseViewModel(@NonNull Application application) {
        super(application);
    }
}
