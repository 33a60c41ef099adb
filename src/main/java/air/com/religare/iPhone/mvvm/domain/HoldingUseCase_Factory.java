/*
 * Supplies HoldingUseCase objects to Dagger: get asks the stored provider for an AppRepository and
 * hands it to newInstance, which constructs a new use case per call.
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
public final class HoldingUseCase_Factory implements Factory<HoldingUseCase> {
  private final Provider<AppRepository> repositoryProvider;

  public HoldingUseCase_Factory(Provider<AppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HoldingUseCase get() {
    // The provider is queried lazily here, not in the constructor, so creating the factory does
    // not yet build a repository.
    return newInstance(repositoryProvider.get());
  }

  public static HoldingUseCase_Factory create(Provider<AppRepository> repositoryProvider) {
    return new HoldingUseCase_Factory(repositoryProvider);
  }

  public static HoldingUseCase newInstance(AppRepository repository) {
    return new HoldingUseCase(repository);
  }
}
