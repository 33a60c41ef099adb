/*
 * Produces TradeBookUseCase objects for Dagger: get obtains an AppRepository from the stored
 * provider and passes it through newInstance, building one new use case per call.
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
public final class TradeBookUseCase_Factory implements Factory<TradeBookUseCase> {
  private final Provider<AppRepository> repositoryProvider;

  public TradeBookUseCase_Factory(Provider<AppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TradeBookUseCase get() {
    // The provider is called here rather than in the constructor, so the repository is created or
    // looked up only when a use case is needed.
    return newInstance(repositoryProvider.get());
  }

  public static TradeBookUseCase_Factory create(Provider<AppRepository> repositoryProvider) {
    return new TradeBookUseCase_Factory(repositoryProvider);
  }

  public static TradeBookUseCase newInstance(AppRepository repository) {
    return new TradeBookUseCase(repository);
  }
}
