/*
 * Gives Hilt's fragment component, through @InstallIn(FragmentComponent.class), a member-injection
 * method for PositionSquareOffFragment; the component implements this interface, and calling the
 * method fills the fragment's injected fields from its bindings.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.position;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated class from Hilt. Do not modify.
 */
@OriginatingElement(
    topLevelClass = PositionSquareOffFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface PositionSquareOffFragment_GeneratedInjector {
  void injectPositionSquareOffFragment(PositionSquareOffFragment positionSquareOffFragment);
}
