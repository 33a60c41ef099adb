/*
 * Callback for a tap on an option-chain entry, passing its token, symbols, expiry and strike as
 * non-null strings.
 */
package air.com.religare.iPhone.mvvm.presentation.ui.getquote.optionschain;

import org.jetbrains.annotations.NotNull;

public interface GQOptionChainClickListener {
   void onOptionChainClick(@NotNull String token, @NotNull String symbol, @NotNull String underlyingSymbol, @NotNull String expiry, @NotNull String strike);
}
