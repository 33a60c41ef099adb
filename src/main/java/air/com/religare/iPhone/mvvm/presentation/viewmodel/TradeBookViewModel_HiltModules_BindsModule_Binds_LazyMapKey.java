/*
 * Holds the trade book view model's full class name as a text map key for the BindsModule entry.
 */
package air.com.religare.iPhone.mvvm.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class TradeBookViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must spell the class's fully qualified name exactly, because the key is matched as a string.
   */
  public static String lazyClassKeyName = "air.com.religare.iPhone.mvvm.presentation.viewmodel.TradeBookViewModel";

  @KeepFieldType
  static TradeBookViewModel keepFieldType;
}
