/*
 * Creates GetQuoteViewModel objects for Dagger. Each get call asks the held provider for a
 * GetQuoteUseCase and hands it to newInstance, so nothing is cached here and every call yields a
 * new view model; create only wraps the provider, and newInstance serves callers that already hold
 * a use case.
 */
package air.com.religare.iPhone.mvvm.presentation.viewmodel;

import air.com.religare.iPhone.mvvm.domain.GetQuoteUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetQuoteViewModel_Factory implements Factory<GetQuoteViewModel> {
  private final Provider<GetQuoteUseCase> getQuoteUseCaseProvider;

  public GetQuoteViewModel_Factory(Provider<GetQuoteUseCase> getQuoteUseCaseProvider) {
    this.getQuoteUseCaseProvider = getQuoteUseCaseProvider;
  }

  @Override
  public GetQuoteViewModel get() {
    return newInstance(getQuoteUseCaseProvider.get());
  }

  public static GetQuoteViewModel_Factory create(
      Provider<GetQuoteUseCase> getQuoteUseCaseProvider) {
    return new GetQuoteViewModel_Factory(getQuoteUseCaseProvider);
  }

  public static GetQuoteViewModel newInstance(GetQuoteUseCase getQuoteUseCase) {
    return new GetQuoteViewModel(getQuoteUseCase);
  }
}
