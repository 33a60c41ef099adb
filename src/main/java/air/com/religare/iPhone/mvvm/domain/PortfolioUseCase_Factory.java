/*
 * Produces PortfolioUseCase objects for Dagger: get takes an AppRepository from the stored
 * provider and passes it to newInstance, so a new use case is built on each call.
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
public final class PortfolioUseCase_Factory implements Factory<PortfolioUseCase> {
  private final Provider<AppRepository> repositoryProvider;

  public PortfolioUseCase_Factory(Provider<AppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PortfolioUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static entry point that wraps the given provider without calling it, so no repository is
   * created until get runs.
   */
  public static PortfolioUseCase_Factory create(Provider<AppRepository> repositoryProvider) {
    return new PortfolioUseCase_Factory(repositoryProvider);
  }

  public static PortfolioUseCase newInstance(AppRepository repository) {
    return new PortfolioUseCase(repository);
  }
}
