package air.com.religare.iPhone.mvvm.data.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;

/**
 * The interceptor as AppModule puts it on the shared client; the last interceptor answers in
 * place of the network and keeps the request that would have gone out.
 */
public class HeaderInterceptorTest {

    private static Request send(String token, Request request) throws Exception {
        AtomicReference<Request> sent = new AtomicReference<>();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor(() -> token))
                .addInterceptor(chain -> {
                    sent.set(chain.request());
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                            .body(ResponseBody.create("{}", MediaType.get("application/json"))).build();
                })
                .build();
        client.newCall(request).execute().close();
        return sent.get();
    }

    @Test
    public void retrofitCallsCarryTheStoredTokenUnlessTheyHaveTheirOwn() throws Exception {
        Request plain = new Request.Builder().url("http://127.0.0.1/Middleware/api/Watchlist/GetWatchlistByUser").build();

        assertEquals("Bearer tok-1", send("tok-1", plain).header("Authorization"));
        // logged out: nothing is added
        assertNull(send("", plain).header("Authorization"));
        // a call that sets its own Authorization keeps it
        Request own = plain.newBuilder().header("Authorization", "Basic abc").build();
        assertEquals("Basic abc", send("tok-1", own).header("Authorization"));
    }
}
