/*
 * Registers PositionsViewModel under its class key in two maps. KeyModule adds the key with the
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
    topLevelClass = PositionsViewModel.class
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PositionsViewModel_HiltModules {
  // Private constructor, because the class only groups the two nested modules.
  private PositionsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is the constant true; the entry's key marks the view model as registered.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PositionsViewModel.class)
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
     * Abstract binding with no body: the PositionsViewModel built by its factory is exposed as a
     * ViewModel under the class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PositionsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PositionsViewModel vm);
  }
}
