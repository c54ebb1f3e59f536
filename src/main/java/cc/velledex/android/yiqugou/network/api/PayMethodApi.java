/*
 * Retrofit interface with one GET call that fetches the payment methods as a CallListBean list.
 */
package cc.velledex.android.yiqugou.network.api;

import cc.velledex.android.yiqugou.bean.paymethod.PayMethodBean;
import cc.velledex.android.yiqugou.network.bean.CallListBean;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * 支付方式 接口
 */

public interface PayMethodApi {
    /**
     * Takes no arguments; the leading slash makes the path resolve against the base URL's host
     * root.
     */
    @GET("/api/PayMethod/GetAll")
    Call<CallListBean<PayMethodBean>> getAllPayMethods();
}
