/*
 * Builds a PositionsViewModel from a PositionDetailsUseCase taken from an injected provider.
 * create() wraps a provider in a new factory. get() pulls one use case from that provider and
 * passes it to newInstance(), which calls the constructor directly.
 */
package air.com.religare.iPhone.mvvm.presentation.viewmodel;

import air.com.religare.iPhone.mvvm.domain.PositionDetailsUseCase;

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
public final class PositionsViewModel_Factory implements Factory<PositionsViewModel> {
  // Resolved lazily: the use case is fetched only when a view model is requested, not when the
  // factory is made.
  private final Provider<PositionDetailsUseCase> positionDetailsUseCaseProvider;

  public PositionsViewModel_Factory(Provider<PositionDetailsUseCase> positionDetailsUseCaseProvider) {
    this.positionDetailsUseCaseProvider = positionDetailsUseCaseProvider;
  }

  @Override
  public PositionsViewModel get() {
    // Calls the provider on every request, so sharing of the use case between view models follows
    // the provider's scope.
    return newInstance(positionDetailsUseCaseProvider.get());
  }

  public static PositionsViewModel_Factory create(
      Provider<PositionDetailsUseCase> positionDetailsUseCaseProvider) {
    return new PositionsViewModel_Factory(positionDetailsUseCaseProvider);
  }

  // Static entry that builds the view model from a use case the caller already has, with no
  // provider involved.
  public static PositionsViewModel newInstance(PositionDetailsUseCase positionDetailsUseCase) {
    return new PositionsViewModel(positionDetailsUseCase);
  }
}
