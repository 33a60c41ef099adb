/*
 * Supplies HeaderInterceptor instances for dependency injection: the factory holds a provider of
 * AccessTokenProvider and, on each get(), obtains a token provider from it and wraps it in a new
 * interceptor.
 */
package air.com.religare.iPhone.mvvm.data.remote;

import air.com.religare.iPhone.mvvm.domain.AccessTokenProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HeaderInterceptor_Factory implements Factory<HeaderInterceptor> {
  private final Provider<AccessTokenProvider> tokenProvider;

  public HeaderInterceptor_Factory(Provider<AccessTokenProvider> tokenProvider) {
    this.tokenProvider = tokenProvider;
  }

  @Override
  public HeaderInterceptor get() {
    return newInstance(tokenProvider.get());
  }

  public static HeaderInterceptor_Factory create(Provider<AccessTokenProvider> tokenProvider) {
    return new HeaderInterceptor_Factory(tokenProvider);
  }

  /**
   * Builds an interceptor straight from an existing token provider, without going through a
   * Provider.
   */
  public static HeaderInterceptor newInstance(AccessTokenProvider tokenProvider) {
    return new HeaderInterceptor(tokenProvider);
  }
}
