/*
 * Five click kinds that the research dashboard can report, usable as a Java enum and as Kotlin
 * enum entries.
 */
package air.com.religare.iPhone.mvvm.presentation.composeui.theme;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ResearchDashboardAction {
   CARD_CLICK,
   CHART_CLICK,
   WATCHLIST_CLICK,
   INVEST_CLICK,
   DOWNLOAD_CLICK;

   /**
    * Built once from values() when the class loads, so it keeps declaration order with CARD_CLICK
    * first and DOWNLOAD_CLICK last.
    */
   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<ResearchDashboardAction> getEntries() {
      return $ENTRIES;
   }
}
