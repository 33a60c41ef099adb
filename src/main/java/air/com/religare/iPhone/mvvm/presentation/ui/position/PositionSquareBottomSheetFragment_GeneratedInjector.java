/*
 * Adds to Hilt's fragment component, by way of @InstallIn(FragmentComponent.class), a method that
 * fills the injected fields of a PositionSquareBottomSheetFragment; the component implements this
 * interface, so the method is there wherever that component is built.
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
    topLevelClass = PositionSquareBottomSheetFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface PositionSquareBottomSheetFragment_GeneratedInjector {
  void injectPositionSquareBottomSheetFragment(
      PositionSquareBottomSheetFragment positionSquareBottomSheetFragment);
}
