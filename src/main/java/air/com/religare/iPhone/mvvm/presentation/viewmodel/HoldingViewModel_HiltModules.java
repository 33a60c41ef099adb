/*
 * Registers HoldingViewModel with Hilt through two nested modules whose private constructors keep
 * them from being instantiated; both use the view model's class as a lazy map key.
 */
package air.com.religare.iPhone.mvvm.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = HoldingViewModel.class
)
public final class HoldingViewModel_HiltModules {
  private HoldingViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model into Hilt's view model map, so a request keyed by this class yields the
     * injected HoldingViewModel.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(HoldingViewModel.class)
    public abstract ViewModel binds(HoldingViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Puts the class key into Hilt's key set, which lets Hilt's view model factory see that this
     * class is one it should build.
     */
    @Provides
    @IntoMap
    @LazyClassKey(HoldingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
