/*
 * Builds the networking stack: createRetrofit combines the server URL, a Gson converter that reads
 * and writes dates as yyyy-MM-dd'T'HH:mm:ss, and an OkHttp client with 60-second connect, read and
 * write timeouts plus AuthInterceptor. Each call builds fresh instances, so no client or Gson is
 * shared between callers. toRequestBody serialises any object into a UTF-8 JSON body with a
 * default Gson, which lacks that date format.
 */
package cc.velledex.android.yiqugou.common;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import cc.velledex.android.yiqugou.network.AuthInterceptor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClientFactory {
    public static void init() {

    }

    public static OkHttpClient createHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .addInterceptor(new AuthInterceptor())
                .build();
    }

    public static Gson createGson() {
        return new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();
    }

    /**
     * The shop's server; the system property yiqugou.server points the app at another one.
     */
    public static String getServerUrl() {
        // The property is read on every call, so a value set before createRetrofit runs takes
        // effect; ImageLoader also prefixes relative image paths with this value.
        return System.getProperty("yiqugou.server", "http://203.0.113.10");
    }

    public static Retrofit createRetrofit() {
        return new Retrofit.Builder().baseUrl(getServerUrl())
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                .client(createHttpClient())
                .build();
    }

    public static RequestBody toRequestBody(Object object) {
        Gson gson = new Gson();
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(object));
    }
}
