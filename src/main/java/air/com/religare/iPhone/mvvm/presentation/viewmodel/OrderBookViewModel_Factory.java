/*
 * Builds an OrderBookViewModel from an OrderBookUseCase taken from an injected provider. create()
 * wraps a provider in a new factory. get() pulls one use case from that provider and hands it to
 * newInstance(), which calls the constructor directly.
 */
package air.com.religare.iPhone.mvvm.presentation.viewmodel;

import air.com.religare.iPhone.mvvm.domain.OrderBookUseCase;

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
public final class OrderBookViewModel_Factory implements Factory<OrderBookViewModel> {
  // Held rather than resolved up front, so the use case is fetched only when a view model is
  // requested.
  private final Provider<OrderBookUseCase> orderBookUseCaseProvider;

  public OrderBookViewModel_Factory(Provider<OrderBookUseCase> orderBookUseCaseProvider) {
    this.orderBookUseCaseProvider = orderBookUseCaseProvider;
  }

  @Override
  public OrderBookViewModel get() {
    // Asks the provider on each call, so whether view models share one use case depends on how
    // that provider is scoped.
    return newInstance(orderBookUseCaseProvider.get());
  }

  public static OrderBookViewModel_Factory create(
      Provider<OrderBookUseCase> orderBookUseCaseProvider) {
    return new OrderBookViewModel_Factory(orderBookUseCaseProvider);
  }

  // Static, so code that already holds a use case can build the view model without a factory.
  public static OrderBookViewModel newInstance(OrderBookUseCase orderBookUseCase) {
    return new OrderBookViewModel(orderBookUseCase);
  }
}
