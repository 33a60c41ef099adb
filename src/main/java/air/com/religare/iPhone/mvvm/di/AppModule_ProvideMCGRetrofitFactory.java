/*
 * Builds the Retrofit tagged with the McgRESTAPIs qualifier name by fetching an OkHttpClient in
 * get() and passing it to AppModule.INSTANCE.provideMCGRetrofit. The OkHttpClient binding is
 * unqualified apart from its ApplicationContext input, so the same client type feeds this and the
 * other Retrofit factories.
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
@QualifierMetadata("air.com.religare.iPhone.mvvm.di.McgRESTAPIs")
@DaggerGenerated
public final class AppModule_ProvideMCGRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideMCGRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideMCGRetrofit(okHttpClientProvider.get());
  }

  public static AppModule_ProvideMCGRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideMCGRetrofitFactory(okHttpClientProvider);
  }

  /**
   * A null Retrofit from the module throws NullPointerException here; each get() calls the module
   * afresh.
   */
  public static Retrofit provideMCGRetrofit(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMCGRetrofit(okHttpClient));
  }
}
