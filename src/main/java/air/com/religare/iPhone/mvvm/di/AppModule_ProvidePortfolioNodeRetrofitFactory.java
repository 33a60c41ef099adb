/*
 * Builds the Retrofit tagged with the PortfolioNodeAPIs qualifier name by fetching an OkHttpClient
 * from okHttpClientProvider in get() and letting AppModule.INSTANCE.providePortfolioNodeRetrofit
 * configure it. The constructor and create() only store the provider, so the client is first
 * requested when get() runs.
 */
package air.com.religare.iPhone.mvvm.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("air.com.religare.iPhone.mvvm.di.PortfolioNodeAPIs")
@DaggerGenerated
public final class AppModule_ProvidePortfolioNodeRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvidePortfolioNodeRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return providePortfolioNodeRetrofit(okHttpClientProvider.get());
  }

  public static AppModule_ProvidePortfolioNodeRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvidePortfolioNodeRetrofitFactory(okHttpClientProvider);
  }

  /**
   * A null Retrofit returned by the module throws NullPointerException instead of being handed on;
   * the module is called anew each time.
   */
  public static Retrofit providePortfolioNodeRetrofit(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePortfolioNodeRetrofit(okHttpClient));
  }
}
