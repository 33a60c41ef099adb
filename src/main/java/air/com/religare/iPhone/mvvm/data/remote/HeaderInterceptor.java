package air.com.religare.iPhone.mvvm.data.remote;

import air.com.religare.iPhone.mvvm.domain.AccessTokenProvider;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

/**
 * Puts the logged-in user's access token on every Retrofit call as "Authorization: Bearer
 * &lt;token&gt;", the same header the Volley REST calls of CgWebRequestGenerator carry. The token is
 * read for each request, so a new login takes effect at once. Without a token, or when the call
 * sets its own Authorization, the request goes out unchanged.
 */
public class HeaderInterceptor implements Interceptor {

    public static final String AUTHORIZATION = "Authorization";

    private final AccessTokenProvider tokenProvider;

    @Inject
    public HeaderInterceptor(AccessTokenProvider tokenProvider) {
        this.tokenProvider = tokenProvider;
    }

    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        Request request = chain.request();
        String token = tokenProvider.getToken();
        if (token == null || token.isEmpty() || request.header(AUTHORIZATION) != null) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header(AUTHORIZATION, "Bearer " + token).build());
    }
}
