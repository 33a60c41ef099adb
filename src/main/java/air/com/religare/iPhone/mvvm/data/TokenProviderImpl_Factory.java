/*
 * Dagger factory for TokenProviderImpl, which needs only a Context; the qualifier metadata marks
 * that Context as the application context. get resolves the provider on each call and builds the
 * instance through newInstance.
 */
package air.com.religare.iPhone.mvvm.data;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TokenProviderImpl_Factory implements Factory<TokenProviderImpl> {
  private final Provider<Context> contextProvider;

  public TokenProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TokenProviderImpl get() {
    // A fresh TokenProviderImpl per call; this class caches nothing.
    return newInstance(contextProvider.get());
  }

  public static TokenProviderImpl_Factory create(Provider<Context> contextProvider) {
    return new TokenProviderImpl_Factory(contextProvider);
  }

  public static TokenProviderImpl newInstance(Context context) {
    return new TokenProviderImpl(context);
  }
}
