/*
 * Supplies the constant true for the positions view model's key set entry through one shared
 * factory. create() returns that object, and get() boxes the result of the module's static
 * provide().
 */
package air.com.religare.iPhone.mvvm.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PositionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PositionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The same object comes back on each call; the factory has no state to keep apart.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PositionsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created when the holder is first touched in create(), so the instance is built lazily and
     * only once.
     */
    static final PositionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PositionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
