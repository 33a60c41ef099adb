/*
 * Holds two mutable values, an int ORD that starts at 0 and a nullable string UL, read and written
 * through plain getters and setters. The Compose stability annotation and $stable constant mark
 * how Compose treats instances.
 */
package air.com.religare.iPhone.etfs;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class ETFKeyData {
   public static final int $stable = 8;
   private int ORD;
   @Nullable
   private String UL;

   public final int getORD() {
      return this.ORD;
   }

   @Nullable
   public final String getUL() {
      return this.UL;
   }

   public final void setORD(int ord) {
      this.ORD = ord;
   }

   public final void setUL(@Nullable String ul) {
      this.UL = ul;
   }
}
