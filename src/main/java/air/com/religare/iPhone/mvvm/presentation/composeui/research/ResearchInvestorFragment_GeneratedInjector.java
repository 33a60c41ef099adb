/*
 * Hilt entry point in the fragment component that lets ResearchInvestorFragment be
 * member-injected.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.research;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ResearchInvestorFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ResearchInvestorFragment_GeneratedInjector {
  void injectResearchInvestorFragment(ResearchInvestorFragment researchInvestorFragment);
}
