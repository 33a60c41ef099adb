/*
 * Supplies the constant true for the order book view model's key set entry through a single shared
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
public final class OrderBookViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrderBookViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same object on every call; the factory keeps no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrderBookViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built on the first access to the holder, which happens in create(), so construction is lazy
     * and happens once.
     */
    static final OrderBookViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderBookViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
