/*
 * Builds a TradeBookViewModel from a TradeBookUseCase taken from an injected provider. create()
 * wraps a provider in a new factory. get() pulls one use case from it and hands it to
 * newInstance(), which calls the constructor directly.
 */
package air.com.religare.iPhone.mvvm.presentation.viewmodel;

import air.com.religare.iPhone.mvvm.domain.TradeBookUseCase;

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
public final class TradeBookViewModel_Factory implements Factory<TradeBookViewModel> {
  // Held as a provider so the use case is resolved only when a view model is requested.
  private final Provider<TradeBookUseCase> tradeBookUseCaseProvider;

  public TradeBookViewModel_Factory(Provider<TradeBookUseCase> tradeBookUseCaseProvider) {
    this.tradeBookUseCaseProvider = tradeBookUseCaseProvider;
  }

  @Override
  public TradeBookViewModel get() {
    // Asks the provider each time, so whether view models share one use case depends on that
    // provider's scope.
    return newInstance(tradeBookUseCaseProvider.get());
  }

  public static TradeBookViewModel_Factory create(
      Provider<TradeBookUseCase> tradeBookUseCaseProvider) {
    return new TradeBookViewModel_Factory(tradeBookUseCaseProvider);
  }

  // Static, so code that already holds a use case can build the view model without a factory.
  public static TradeBookViewModel newInstance(TradeBookUseCase tradeBookUseCase) {
    return new TradeBookViewModel(tradeBookUseCase);
  }
}
