/*
 * Holds GetQuoteViewModel's name as BindsModule's lazy map key; the annotations let a code
 * shrinker rename the string along with the class and keep the class.
 */
package air.com.religare.iPhone.mvvm.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class GetQuoteViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "air.com.religare.iPhone.mvvm.presentation.viewmodel.GetQuoteViewModel";

  @KeepFieldType
  static GetQuoteViewModel keepFieldType;
}
