/*
 * Supplies KeyModule's Boolean for HoldingViewModel's key set entry; get and provide both defer to
 * KeyModule.provide, which returns true. With no state to hold, create hands out one shared
 * instance, built on first use by the nested holder class.
 */
package air.com.religare.iPhone.mvvm.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class HoldingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HoldingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HoldingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final HoldingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HoldingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
