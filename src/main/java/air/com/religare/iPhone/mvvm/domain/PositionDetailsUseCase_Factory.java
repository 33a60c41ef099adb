/*
 * Builds PositionDetailsUseCase objects for Dagger: get resolves an AppRepository from the held
 * provider and passes it to newInstance, which constructs a fresh use case for every call.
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
public final class PositionDetailsUseCase_Factory implements Factory<PositionDetailsUseCase> {
  private final Provider<AppRepository> repositoryProvider;

  public PositionDetailsUseCase_Factory(Provider<AppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PositionDetailsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static PositionDetailsUseCase_Factory create(Provider<AppRepository> repositoryProvider) {
    return new PositionDetailsUseCase_Factory(repositoryProvider);
  }

  /**
   * Also usable directly with a ready AppRepository, skipping the provider entirely; it creates a
   * new use case every time it is called.
   */
  public static PositionDetailsUseCase newInstance(AppRepository repository) {
    return new PositionDetailsUseCase(repository);
  }
}
