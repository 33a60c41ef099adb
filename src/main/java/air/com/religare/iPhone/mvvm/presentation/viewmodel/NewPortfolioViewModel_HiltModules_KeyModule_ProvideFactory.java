/*
 * Supplies the constant true that marks the new portfolio view model in the key set, through one
 * shared factory object. Callers get that object from create(), and get() boxes the value returned
 * by the module's static provide().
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
public final class NewPortfolioViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NewPortfolioViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same object, since the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewPortfolioViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initializes this holder on the first create() call, so the single instance is built
  // lazily and only once.
  private static final class InstanceHolder {
    static final NewPortfolioViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewPortfolioViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
