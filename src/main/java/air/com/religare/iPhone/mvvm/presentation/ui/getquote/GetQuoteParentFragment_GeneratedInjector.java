/*
 * Hilt entry point that lets the fragment component inject GetQuoteParentFragment's members.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.getquote;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GetQuoteParentFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GetQuoteParentFragment_GeneratedInjector {
  void injectGetQuoteParentFragment(GetQuoteParentFragment getQuoteParentFragment);
}
