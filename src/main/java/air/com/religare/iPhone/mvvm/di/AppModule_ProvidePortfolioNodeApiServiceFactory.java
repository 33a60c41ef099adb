/*
 * Supplies PortfolioAPIServices by pulling a Retrofit from retrofitProvider in get() and passing
 * it to AppModule.INSTANCE.providePortfolioNodeApiService. The PortfolioNodeAPIs qualifier name
 * listed here is also listed on AppModule_ProvidePortfolioNodeRetrofitFactory, and it is distinct
 * from PortfolioSSOAPIs, so the portfolio node and SSO bindings stay separate despite both taking
 * a Retrofit.
 */
package air.com.religare.iPhone.mvvm.di;

import air.com.religare.iPhone.mvvm.data.remote.PortfolioAPIServices;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("air.com.religare.iPhone.mvvm.di.PortfolioNodeAPIs")
@DaggerGenerated
public final class AppModule_ProvidePortfolioNodeApiServiceFactory implements Factory<PortfolioAPIServices> {
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvidePortfolioNodeApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PortfolioAPIServices get() {
    return providePortfolioNodeApiService(retrofitProvider.get());
  }

  public static AppModule_ProvidePortfolioNodeApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvidePortfolioNodeApiServiceFactory(retrofitProvider);
  }

  /**
   * No caching happens here: each get() calls the module again, and a null result throws
   * NullPointerException.
   */
  public static PortfolioAPIServices providePortfolioNodeApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePortfolioNodeApiService(retrofit));
  }
}
