/*
 * Hilt entry point, installed in the fragment component, for member injection of
 * TradeBookFragment.
 */
package air.com.religare.iPhone.mvvm.presentation.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TradeBookFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TradeBookFragment_GeneratedInjector {
  void injectTradeBookFragment(TradeBookFragment tradeBookFragment);
}
