/*
 * Builds the Retrofit tagged with the PortfolioSSOAPIs qualifier name by fetching an OkHttpClient
 * from okHttpClientProvider in get() and letting AppModule.INSTANCE.providePortfolioSSORetrofit
 * configure it. The same OkHttpClient type feeds every Retrofit factory here, so only the
 * qualifier name separates this output from theirs.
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
@QualifierMetadata("air.com.religare.iPhone.mvvm.di.PortfolioSSOAPIs")
@DaggerGenerated
public final class AppModule_ProvidePortfolioSSORetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvidePortfolioSSORetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return providePortfolioSSORetrofit(okHttpClientProvider.get());
  }

  public static AppModule_ProvidePortfolioSSORetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvidePortfolioSSORetrofitFactory(okHttpClientProvider);
  }

  /**
   * Each call runs the module method again; a null Retrofit throws NullPointerException rather
   * than being returned.
   */
  public static Retrofit providePortfolioSSORetrofit(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePortfolioSSORetrofit(okHttpClient));
  }
}
