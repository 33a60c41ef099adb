package air.com.religare.iPhone.mvvm.domain;

import org.jetbrains.annotations.NotNull;

/**
 * Provides access to authentication tokens.
 */
public interface AccessTokenProvider {
    /**
     * Returns the current access token.
     */
    @NotNull
    String getToken();
}
