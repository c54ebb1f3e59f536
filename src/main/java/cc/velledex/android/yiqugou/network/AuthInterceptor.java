package cc.velledex.android.yiqugou.network;

import a.ab;
import a.ac;
import a.t;
import a.u;
import a.z;

import cc.velledex.android.yiqugou.session.Session;

import java.io.IOException;

public class AuthInterceptor implements t {

    private static final String TAG = AuthInterceptor.class.getSimpleName();

    @Override
    public ab a(t.a_2 chain) throws IOException {
        // The token is read from Session on each call, so a changed token applies to the very next
        // request.
        z original = chain.a();

        // Request customization: add the Authorization header
        z request = original.e()
            .b("Authorization", "Bearer " + Session.getToken()).a();
        request.a().toString();
        request.c().toString();

        ab response = chain.a(request);

        u contentType = response.g().contentType();
        // The body is consumed into one string here; everything after this works from that string,
        // not the original stream.
        String body = response.g().string();
        // 原响应体已被读取，故需要 new 一个新的
        ac newBody = ac.create(contentType, body);
        return response.h().a(newBody).a();
    }
}
