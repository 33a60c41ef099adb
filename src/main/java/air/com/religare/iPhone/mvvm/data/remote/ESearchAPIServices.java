package air.com.religare.iPhone.mvvm.data.remote;

import air.com.religare.iPhone.mvvm.data.remote.model.response.SearchExchangeTokenResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ESearchAPIServices {

    /**
     * The token is placed into the URL path. Retrofit encodes it as a path segment, so slashes in
     * it are escaped.
     */
    @GET("equity/quotes-equity/getFirebaseIdForAllExchanges/{segmentToken}")
    @Nullable
    Object getExchangeToken(@Path("segmentToken") @NotNull String segmentToken,
                            @NotNull Continuation<? super SearchExchangeTokenResponse> continuation);
}
