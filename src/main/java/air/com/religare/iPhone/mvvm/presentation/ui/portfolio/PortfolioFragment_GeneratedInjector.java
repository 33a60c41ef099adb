/*
 * Declares the member-injection method that Hilt's fragment component takes on through
 * @InstallIn(FragmentComponent.class); calling it with a PortfolioFragment fills that fragment's
 * injected fields from the component's bindings.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.portfolio;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated class from Hilt. Do not modify.
 */
@OriginatingElement(
    topLevelClass = PortfolioFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface PortfolioFragment_GeneratedInjector {
  void injectPortfolioFragment(PortfolioFragment portfolioFragment);
}
