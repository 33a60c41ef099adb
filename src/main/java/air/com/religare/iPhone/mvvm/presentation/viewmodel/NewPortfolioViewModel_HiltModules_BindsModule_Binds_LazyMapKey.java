/*
 * Holds the new portfolio view model's full class name as a text map key for the BindsModule
 * entry.
 */
package air.com.religare.iPhone.mvvm.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class NewPortfolioViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must match the class's fully qualified name exactly, because the map key here is a string and
   * not a Class object.
   */
  public static String lazyClassKeyName = "air.com.religare.iPhone.mvvm.presentation.viewmodel.NewPortfolioViewModel";

  @KeepFieldType
  static NewPortfolioViewModel keepFieldType;
}
