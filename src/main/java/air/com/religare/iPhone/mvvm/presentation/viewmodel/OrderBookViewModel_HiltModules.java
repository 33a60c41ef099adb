/*
 * Registers OrderBookViewModel under its class key in two maps. KeyModule adds the key with the
 * value true to a key set in the activity-retained component. BindsModule maps the same key to the
 * view model instance in the view-model component.
 */
package air.com.religare.iPhone.mvvm.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = OrderBookViewModel.class
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderBookViewModel_HiltModules {
  // Private constructor, because the class only groups the two nested modules.
  private OrderBookViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The entry's value is always true; the key marks that the view model is registered.
     */
    @Provides
    @IntoMap
    @LazyClassKey(OrderBookViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract and bodiless: the OrderBookViewModel built by its factory is exposed as a ViewModel
     * under the class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(OrderBookViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OrderBookViewModel vm);
  }
}
