/*
 * Wraps an AccessTokenProvider into a HeaderInterceptor: get() pulls the token provider from
 * tokenProvider and passes it to AppModule.INSTANCE.provideHeaderInterceptor. The qualifier
 * metadata is empty, so this binding is unqualified, and AppModule_ProvideOkHttpClientFactory
 * takes a HeaderInterceptor provider as one of its three inputs.
 */
package air.com.religare.iPhone.mvvm.di;

import air.com.religare.iPhone.mvvm.data.remote.HeaderInterceptor;
import air.com.religare.iPhone.mvvm.domain.AccessTokenProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideHeaderInterceptorFactory implements Factory<HeaderInterceptor> {
  /**
   * Despite its name, this holds a Provider of the AccessTokenProvider object itself, not of a
   * token value.
   */
  private final Provider<AccessTokenProvider> tokenProvider;

  public AppModule_ProvideHeaderInterceptorFactory(
      Provider<AccessTokenProvider> tokenProvider) {
    this.tokenProvider = tokenProvider;
  }

  @Override
  public HeaderInterceptor get() {
    return provideHeaderInterceptor(tokenProvider.get());
  }

  public static AppModule_ProvideHeaderInterceptorFactory create(
      Provider<AccessTokenProvider> tokenProvider) {
    return new AppModule_ProvideHeaderInterceptorFactory(tokenProvider);
  }

  /**
   * A null interceptor from the module throws NullPointerException instead of being returned.
   */
  public static HeaderInterceptor provideHeaderInterceptor(AccessTokenProvider accessTokenProvider) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHeaderInterceptor(accessTokenProvider));
  }
}
