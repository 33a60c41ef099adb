/*
 * Creates HoldingViewModel objects for Dagger. Each get call asks the held provider for a
 * HoldingUseCase and hands it to newInstance, so nothing is cached here and every call yields a
 * new view model; create only wraps the provider, and newInstance serves callers that already hold
 * a use case.
 */
package air.com.religare.iPhone.mvvm.presentation.viewmodel;

import air.com.religare.iPhone.mvvm.domain.HoldingUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HoldingViewModel_Factory implements Factory<HoldingViewModel> {
  private final Provider<HoldingUseCase> holdingUseCaseProvider;

  public HoldingViewModel_Factory(Provider<HoldingUseCase> holdingUseCaseProvider) {
    this.holdingUseCaseProvider = holdingUseCaseProvider;
  }

  @Override
  public HoldingViewModel get() {
    return newInstance(holdingUseCaseProvider.get());
  }

  public static HoldingViewModel_Factory create(Provider<HoldingUseCase> holdingUseCaseProvider) {
    return new HoldingViewModel_Factory(holdingUseCaseProvider);
  }

  public static HoldingViewModel newInstance(HoldingUseCase holdingUseCase) {
    return new HoldingViewModel(holdingUseCase);
  }
}
