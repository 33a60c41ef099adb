/*
 * Generic post-login fragment base that, on creation, fetches the subclass's view model into
 * mViewModel and turns off this fragment's options-menu items.
 */
package air.com.religare.iPhone.markets.base;

import air.com.religare.iPhone.BasePostLoginFragment;

import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public abstract class BaseFragment<V extends BaseViewModel> extends BasePostLoginFragment {

    public static final int $stable = 8;
    @Nullable
    private V mViewModel;

    @NotNull
    public abstract V getViewModel();

    /**
     * getViewModel runs after super.onCreate, before any view is built, so a subclass must be able
     * to return its view model without views.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = getViewModel();
        setHasOptionsMenu(false);
    }

}
