/*
 * An OkHttp interceptor that adds a Bearer Authorization header, built from Session.getToken(), to
 * each request. It then reads the response body and returns a copy of the response carrying an
 * equivalent new body, so later readers can still consume it.
 */
package cc.velledex.android.yiqugou.network;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import cc.velledex.android.yiqugou.session.Session;

import java.io.IOException;

public class AuthInterceptor implements Interceptor {

    private static final String TAG = AuthInterceptor.class.getSimpleName();

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();

        // Request customization: add the Authorization header
        Request request = original.newBuilder()
            .addHeader("Authorization", "Bearer " + Session.getToken()).build();
        request.url().toString();
        request.headers().toString();

        Response response = chain.proceed(request);

        MediaType contentType = response.body().contentType();
        // string() reads the whole body into memory and consumes the one-shot stream.
        String body = response.body().string();
        // 原响应体已被读取，故需要 new 一个新的
        ResponseBody newBody = ResponseBody.create(contentType, body);
        return response.newBuilder().body(newBody).build();
    }
}
