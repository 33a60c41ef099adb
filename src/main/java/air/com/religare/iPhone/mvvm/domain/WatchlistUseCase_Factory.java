/*
 * Builds WatchlistUseCase objects for Dagger: get takes an AppRepository from the held provider
 * and gives it to newInstance, which constructs a new use case on each call.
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
public final class WatchlistUseCase_Factory implements Factory<WatchlistUseCase> {
  private final Provider<AppRepository> repositoryProvider;

  public WatchlistUseCase_Factory(Provider<AppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WatchlistUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static WatchlistUseCase_Factory create(Provider<AppRepository> repositoryProvider) {
    return new WatchlistUseCase_Factory(repositoryProvider);
  }

  /**
   * Can be called directly with an existing AppRepository, bypassing the provider; each call makes
   * a separate WatchlistUseCase.
   */
  public static WatchlistUseCase newInstance(AppRepository repository) {
    return new WatchlistUseCase(repository);
  }
}
