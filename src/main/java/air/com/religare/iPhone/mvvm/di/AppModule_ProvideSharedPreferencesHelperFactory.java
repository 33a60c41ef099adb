/*
 * Wraps SharedPreferences in a PreferenceHelper. get() obtains the preferences from its Provider
 * and passes them to AppModule.INSTANCE.provideSharedPreferencesHelper, then rejects a null
 * result. The preferences Provider is asked again on every get() call, because this class caches
 * neither its input nor its result.
 */
package air.com.religare.iPhone.mvvm.di;

import air.com.religare.iPhone.mvvm.data.local.PreferenceHelper;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideSharedPreferencesHelperFactory implements Factory<PreferenceHelper> {
  private final Provider<SharedPreferences> prefsProvider;

  public AppModule_ProvideSharedPreferencesHelperFactory(
      Provider<SharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public PreferenceHelper get() {
    // If the preferences Provider throws, the module method is never reached.
    return provideSharedPreferencesHelper(prefsProvider.get());
  }

  public static AppModule_ProvideSharedPreferencesHelperFactory create(
      Provider<SharedPreferences> prefsProvider) {
    return new AppModule_ProvideSharedPreferencesHelperFactory(prefsProvider);
  }

  public static PreferenceHelper provideSharedPreferencesHelper(SharedPreferences prefs) {
    // A null from the module becomes a NullPointerException here, so a PreferenceHelper obtained
    // this way is never null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSharedPreferencesHelper(prefs));
  }
}
