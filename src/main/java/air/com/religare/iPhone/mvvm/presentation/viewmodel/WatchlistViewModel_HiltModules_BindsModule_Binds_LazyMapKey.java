package air.com.religare.iPhone.mvvm.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Stores information for using a {@link MapKey} for the injected {@link
 * WatchlistViewModel}.
 */
@DaggerGenerated
@IdentifierNameString
public final class WatchlistViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Keeps a typed reference to WatchlistViewModel so the class survives shrinking while the key
   * below names it.
   */
  @KeepFieldType
  static WatchlistViewModel keepFieldType;

  /**
   * Must stay equal to the fully qualified name of WatchlistViewModel; the class annotation lets
   * the shrinker rewrite it if that class is renamed.
   */
  public static String lazyClassKeyName = "air.com.religare.iPhone.mvvm.presentation.viewmodel.WatchlistViewModel";
}
