/*
 * Holds the new portfolio view model's full class name as a text map key for the KeyModule entry.
 */
package air.com.religare.iPhone.mvvm.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class NewPortfolioViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the class's fully qualified name; the typed field below keeps that class
   * referenced.
   */
  public static String lazyClassKeyName = "air.com.religare.iPhone.mvvm.presentation.viewmodel.NewPortfolioViewModel";

  @KeepFieldType
  static NewPortfolioViewModel keepFieldType;
}
