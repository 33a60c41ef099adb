/*
 * Supplies KeyModule's Boolean for GetQuoteViewModel's key set entry; get and provide both defer
 * to KeyModule.provide, which returns true. With no state to hold, create hands out one shared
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
public final class GetQuoteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GetQuoteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GetQuoteViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final GetQuoteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GetQuoteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
