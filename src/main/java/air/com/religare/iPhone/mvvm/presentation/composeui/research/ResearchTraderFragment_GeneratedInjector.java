/*
 * Hilt entry point in the fragment component that lets ResearchTraderFragment be member-injected.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.research;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ResearchTraderFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ResearchTraderFragment_GeneratedInjector {
  void injectResearchTraderFragment(ResearchTraderFragment researchTraderFragment);
}
