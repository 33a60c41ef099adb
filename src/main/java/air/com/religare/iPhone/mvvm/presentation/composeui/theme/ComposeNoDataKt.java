package air.com.religare.iPhone.mvvm.presentation.composeui.theme;

import androidx.compose.material.ScaffoldKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;

import org.jetbrains.annotations.Nullable;

public final class ComposeNoDataKt {
   @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
   @Composable
   public static final void ShowNoData(@Nullable Composer $composer, int $changed) {
      // The group key must stay the same as the trace key below, or tooling will attribute the
      // trace to the wrong group.
      $composer = $composer.startRestartGroup(-2136596999);
      // With no changed bits and a skipping composer, the body is skipped and the previous UI is
      // kept.
      if ($changed != 0 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2136596999, $changed, -1, "air.com.religare.iPhone.mvvm.presentation.composeui.theme.ShowNoData (ComposeNoData.kt:18)");
         }

         // The mask 131071 is 2^17 - 1, which marks the 17 leading arguments as defaulted, so the
         // Scaffold uses its own values for all of them.
         ScaffoldKt.Scaffold_27mzLpw(null, null, null, null, null, null, 0, false, null, false, null, 0.0F, 0L, 0L, 0L, 0L, 0L, ComposableSingletons$ComposeNoDataKt.INSTANCE.getLambda_1$app_prodRelease(), $composer, 0, 12582912, 131071);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      // This is null when the body read no state, so no restart lambda is registered.
      ScopeUpdateScope scope = $composer.endRestartGroup();
      if (scope != null) {
         // Restarts this composable on recomposition
         scope.updateScope((composer, changed) -> {
            // OR-ing 1 sets the force bit, so the restarted call runs the body instead of skipping
            // it.
            ShowNoData(composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
            return Unit.INSTANCE;
         });
      }

   }
}
