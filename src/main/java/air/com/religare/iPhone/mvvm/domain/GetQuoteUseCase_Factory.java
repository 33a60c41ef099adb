/*
 * Builds GetQuoteUseCase objects for Dagger: get pulls an AppRepository from the held provider and
 * passes it to newInstance, so each call yields a new use case.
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
public final class GetQuoteUseCase_Factory implements Factory<GetQuoteUseCase> {
  private final Provider<AppRepository> repositoryProvider;

  public GetQuoteUseCase_Factory(Provider<AppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetQuoteUseCase get() {
    // The repository is fetched on every call rather than once at construction, so each use case
    // gets whatever the provider returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static GetQuoteUseCase_Factory create(Provider<AppRepository> repositoryProvider) {
    return new GetQuoteUseCase_Factory(repositoryProvider);
  }

  public static GetQuoteUseCase newInstance(AppRepository repository) {
    return new GetQuoteUseCase(repository);
  }
}
