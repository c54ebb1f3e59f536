package cc.velledex.android.yiqugou.common;

import a.aa;
import a.u;
import a.w;

import cc.velledex.android.yiqugou.network.AuthInterceptor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClientFactory {
    public static void init() {

    }

    public static w createHttpClient() {
        return new w.a_2()
                .a(60L, TimeUnit.SECONDS)
                .b(60L, TimeUnit.SECONDS)
                .c(60L, TimeUnit.SECONDS)
                .a(new AuthInterceptor())
                .a();
    }

    public static Gson createGson() {
        return new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();
    }

    public static Retrofit createRetrofit() {
        return new Retrofit.Builder().baseUrl("http://203.0.113.10")
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                .client(createHttpClient())
                .build();
    }

    public static aa toRequestBody(Object object) {
        Gson gson = new Gson();
        return aa.create(u.a("application/json; charset=utf-8"), gson.toJson(object));
    }
}
