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

public final class LoaderKt {
   @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
   @Composable
   public static final void ShowLoader(@Nullable Composer $composer, int $changed) {
      // This key must stay equal to the trace key below so traces line up with this group.
      $composer = $composer.startRestartGroup(-37791811);
      if ($changed != 0 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-37791811, $changed, -1, "air.com.religare.iPhone.mvvm.presentation.composeui.theme.ShowLoader (Loader.kt:14)");
         }

         // The mask 131071 (2^17 - 1) defaults all 17 arguments before the content lambda, so only
         // the content is supplied.
         ScaffoldKt.Scaffold_27mzLpw(null, null, null, null, null, null, 0, false, null, false, null, 0.0F, 0L, 0L, 0L, 0L, 0L, ComposableSingletons$LoaderKt.INSTANCE.getLambda_1$app_prodRelease(), $composer, 0, 12582912, 131071);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      // This is null when nothing observable was read, and then no restart is scheduled.
      ScopeUpdateScope scope = $composer.endRestartGroup();
      if (scope != null) {
         // Restarts this composable on recomposition
         scope.updateScope((composer, changed) -> {
            // The force bit from $changed | 1 keeps the restarted call from being skipped.
            ShowLoader(composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
            return Unit.INSTANCE;
         });
      }

   }
}
