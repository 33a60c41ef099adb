/*
 * Registers WatchlistViewModel with Hilt's view-model lookup through two Dagger modules. One binds
 * the instance into a class-keyed map in ViewModelComponent, and the other adds the same class key
 * to a key set in ActivityRetainedComponent.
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

/**
 * A utility class to provide the key and bind methods for {@link WatchlistViewModel}.
 */
@OriginatingElement(topLevelClass = WatchlistViewModel.class)
public final class WatchlistViewModel_HiltModules {
  private WatchlistViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key is a lazy class key, so the map entry is matched by the class name string rather
     * than by loading the class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(WatchlistViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WatchlistViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value only marks the key as present in the key set.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(WatchlistViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
