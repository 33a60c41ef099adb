/*
 * Supplies ResearchUseCase objects to Dagger: get pulls an AppRepository from the stored provider
 * and passes it to newInstance, so every call returns a new use case.
 */
package air.com.religare.iPhone.mvvm.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ResearchUseCase_Factory implements Factory<ResearchUseCase> {
  private final Provider<AppRepository> repositoryProvider;

  public ResearchUseCase_Factory(Provider<AppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ResearchUseCase get() {
    // The repository lookup happens on each call, not at factory construction, so the provider
    // decides which instance each use case receives.
    return newInstance(repositoryProvider.get());
  }

  public static ResearchUseCase_Factory create(Provider<AppRepository> repositoryProvider) {
    return new ResearchUseCase_Factory(repositoryProvider);
  }

  public static ResearchUseCase newInstance(AppRepository repository) {
    return new ResearchUseCase(repository);
  }
}
