/*
 * Supplies SSOAPIServices by taking a Retrofit from retrofitProvider in get() and passing it to
 * AppModule.INSTANCE.providePortfolioSSOApiService. It lists the PortfolioSSOAPIs qualifier name,
 * which AppModule_ProvidePortfolioSSORetrofitFactory also lists, and that name keeps this binding
 * apart from the PortfolioNodeAPIs pair, which is built the same way.
 */
package air.com.religare.iPhone.mvvm.di;

import air.com.religare.iPhone.mvvm.data.remote.SSOAPIServices;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("air.com.religare.iPhone.mvvm.di.PortfolioSSOAPIs")
@DaggerGenerated
public final class AppModule_ProvidePortfolioSSOApiServiceFactory implements Factory<SSOAPIServices> {
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvidePortfolioSSOApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SSOAPIServices get() {
    return providePortfolioSSOApiService(retrofitProvider.get());
  }

  public static AppModule_ProvidePortfolioSSOApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvidePortfolioSSOApiServiceFactory(retrofitProvider);
  }

  /**
   * A null service from the module raises NullPointerException; nothing is kept between get()
   * calls.
   */
  public static SSOAPIServices providePortfolioSSOApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePortfolioSSOApiService(retrofit));
  }
}
