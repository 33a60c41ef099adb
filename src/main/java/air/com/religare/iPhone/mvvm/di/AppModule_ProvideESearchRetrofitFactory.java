/*
 * Builds the Retrofit for the ESearch service by taking an OkHttpClient from okHttpClientProvider
 * in get() and letting AppModule.INSTANCE.provideESearchRetrofit configure it. Several Retrofit
 * factories here share the Retrofit type, and the ESearchAPIs qualifier name is what sets this one
 * apart from the McgRESTAPIs, NodeAPIs and portfolio variants.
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
@QualifierMetadata("air.com.religare.iPhone.mvvm.di.ESearchAPIs")
@DaggerGenerated
public final class AppModule_ProvideESearchRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideESearchRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideESearchRetrofit(okHttpClientProvider.get());
  }

  public static AppModule_ProvideESearchRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideESearchRetrofitFactory(okHttpClientProvider);
  }

  /**
   * Any null Retrofit from the module fails the NullPointerException check here instead of being
   * returned.
   */
  public static Retrofit provideESearchRetrofit(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideESearchRetrofit(okHttpClient));
  }
}
