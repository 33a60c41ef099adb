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
public final class WatchlistViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static WatchlistViewModel keepFieldType;

  /**
   * Must match the fully qualified name of WatchlistViewModel, as in the binds-module key.
   */
  public static String lazyClassKeyName = "air.com.religare.iPhone.mvvm.presentation.viewmodel.WatchlistViewModel";
}
