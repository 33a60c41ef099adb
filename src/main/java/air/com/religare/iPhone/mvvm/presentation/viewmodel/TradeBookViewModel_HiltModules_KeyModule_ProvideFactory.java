/*
 * Supplies the constant true for the trade book view model's key set entry through one shared
 * factory. create() returns that object, and get() boxes the value from the module's static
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
public final class TradeBookViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TradeBookViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same object on every call; the factory carries no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TradeBookViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built on the first access to the holder in create(), so construction is lazy and happens
     * once.
     */
    static final TradeBookViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TradeBookViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
