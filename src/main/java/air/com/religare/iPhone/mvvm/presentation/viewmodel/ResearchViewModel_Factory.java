/*
 * Builds a ResearchViewModel from two dependencies, a ResearchUseCase and a
 * ResearchAlertSocketRepository, each taken from its own injected provider. create() stores both
 * providers in a new factory. get() resolves them and passes them to newInstance(), which calls
 * the constructor.
 */
package air.com.religare.iPhone.mvvm.presentation.viewmodel;

import air.com.religare.iPhone.mvvm.domain.ResearchUseCase;
import air.com.religare.iPhone.websocket.research.ResearchAlertSocketRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ResearchViewModel_Factory implements Factory<ResearchViewModel> {
  // Fetched only when a view model is requested, not when the factory is built.
  private final Provider<ResearchUseCase> researchUseCaseProvider;

  // Kept apart from the use case provider so each dependency can be scoped on its own.
  private final Provider<ResearchAlertSocketRepository> alertRepositoryProvider;

  public ResearchViewModel_Factory(Provider<ResearchUseCase> researchUseCaseProvider,
      Provider<ResearchAlertSocketRepository> alertRepositoryProvider) {
    this.researchUseCaseProvider = researchUseCaseProvider;
    this.alertRepositoryProvider = alertRepositoryProvider;
  }

  @Override
  public ResearchViewModel get() {
    // The use case is resolved before the alert repository, and the arguments keep the
    // constructor's order. Each call asks both providers again.
    return newInstance(researchUseCaseProvider.get(), alertRepositoryProvider.get());
  }

  public static ResearchViewModel_Factory create(
      Provider<ResearchUseCase> researchUseCaseProvider,
      Provider<ResearchAlertSocketRepository> alertRepositoryProvider) {
    return new ResearchViewModel_Factory(researchUseCaseProvider, alertRepositoryProvider);
  }

  // Static, so a caller holding both dependencies can build the view model without providers; the
  // argument order must match the constructor.
  public static ResearchViewModel newInstance(ResearchUseCase researchUseCase,
      ResearchAlertSocketRepository alertRepository) {
    return new ResearchViewModel(researchUseCase, alertRepository);
  }
}
