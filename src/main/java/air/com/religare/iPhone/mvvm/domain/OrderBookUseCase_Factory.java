/*
 * Creates OrderBookUseCase objects for Dagger: get obtains an AppRepository from the held provider
 * and routes it through newInstance, producing a separate use case each time it is called.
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
public final class OrderBookUseCase_Factory implements Factory<OrderBookUseCase> {
  private final Provider<AppRepository> repositoryProvider;

  public OrderBookUseCase_Factory(Provider<AppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrderBookUseCase get() {
    // Because the repository is requested inside get, every call can receive a different
    // AppRepository if the provider returns new ones.
    return newInstance(repositoryProvider.get());
  }

  public static OrderBookUseCase_Factory create(Provider<AppRepository> repositoryProvider) {
    return new OrderBookUseCase_Factory(repositoryProvider);
  }

  public static OrderBookUseCase newInstance(AppRepository repository) {
    return new OrderBookUseCase(repository);
  }
}
