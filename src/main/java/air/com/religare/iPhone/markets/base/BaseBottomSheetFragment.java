/*
 * Generic bottom-sheet dialog base: on creation it asks the subclass for its view model, keeps it
 * in mViewModel, and turns off this fragment's options-menu items.
 */
package air.com.religare.iPhone.markets.base;

import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public abstract class BaseBottomSheetFragment<V extends BaseViewModel> extends BottomSheetDialogFragment {

    public static final int $stable = 8;
    @Nullable
    private V mViewModel;

    @NotNull
    public abstract V getViewModel();

    /**
     * super.onCreate runs first, so getViewModel is called once the fragment is created but before
     * any view exists and must not depend on one.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = getViewModel();
        setHasOptionsMenu(false);
    }

}
