package air.com.religare.iPhone.mvvm.data.remote;

import air.com.religare.iPhone.cloudganga.getquote.MasterResponseData;
import air.com.religare.iPhone.markets.data.apiData.NewsItemModel;
import air.com.religare.iPhone.markets.data.apiData.ScripNameData;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface NodeAPIService {

    /**
     * The request allows a cached response up to 300 seconds, five minutes, old. The same limit
     * applies to every call in this interface.
     */
    @Headers("Cache-Control: public, max-age=300")
    @POST("v1/news/cocode")
    @Nullable
    Object getCoCode(@Body @NotNull JsonObject body,
                     @NotNull Continuation<? super Map<String, ?>> continuation);

    @Headers("Cache-Control: public, max-age=300")
    @POST("v1/scripmaster/fetchMasterData")
    @Nullable
    Object getScripMaster(@Body @NotNull JsonObject body,
                          @NotNull Continuation<? super MasterResponseData> continuation);

    @Headers("Cache-Control: public, max-age=300")
    @POST("v1/scripmaster/fetchName")
    @Nullable
    Object getScripsName(@Body @NotNull List<String> body,
                         @NotNull Continuation<? super ScripNameData> continuation);

    @Headers("Cache-Control: public, max-age=300")
    @POST("equity/v1/getNews")
    @Nullable
    Object getNews(@Body @NotNull JsonObject body, @NotNull Continuation<? super NewsItemModel> continuation);
}
