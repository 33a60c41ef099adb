/*
 * Creates NewPortfolioViewModel objects for Dagger from two providers, one for the Application and
 * one for the PortfolioUseCase. Each get call pulls a value from both and passes them to
 * newInstance in that order, matching the view model constructor, so nothing is cached here;
 * create only wraps the two providers.
 */
package air.com.religare.iPhone.mvvm.presentation.viewmodel;

import air.com.religare.iPhone.mvvm.domain.PortfolioUseCase;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewPortfolioViewModel_Factory implements Factory<NewPortfolioViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<PortfolioUseCase> portfolioUserCaseProvider;

  public NewPortfolioViewModel_Factory(Provider<Application> applicationProvider,
      Provider<PortfolioUseCase> portfolioUserCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.portfolioUserCaseProvider = portfolioUserCaseProvider;
  }

  @Override
  public NewPortfolioViewModel get() {
    // Both providers are asked on every call; whether they return the same objects each time
    // depends on the providers themselves.
    return newInstance(applicationProvider.get(), portfolioUserCaseProvider.get());
  }

  public static NewPortfolioViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<PortfolioUseCase> portfolioUserCaseProvider) {
    return new NewPortfolioViewModel_Factory(applicationProvider, portfolioUserCaseProvider);
  }

  public static NewPortfolioViewModel newInstance(Application application,
      PortfolioUseCase portfolioUseCase) {
    return new NewPortfolioViewModel(application, portfolioUseCase);
  }
}
