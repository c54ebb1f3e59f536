package cc.velledex.android.yiqugou.network.api;

import okhttp3.RequestBody;

import cc.velledex.android.yiqugou.bean.order.CheckOutGetBean;
import cc.velledex.android.yiqugou.bean.order.OrderDetailsBean;
import cc.velledex.android.yiqugou.bean.order.OrdersBean;
import cc.velledex.android.yiqugou.network.bean.CallBean;
import cc.velledex.android.yiqugou.network.bean.CallListBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 订单 接口
 *
 */
public interface OrderApi {
    /**
     * 生成新订单
     *
     * @param json json格式的订单数据
     */
    @POST("/api/Order/NewCheckOut")
    Call<CallBean<CheckOutGetBean>> newCheckOut(@Body RequestBody json);


    /**
     * 获取订单列表
     *
     * @param pageIndex   当前第几页
     * @param pageSize    一页多少条数据数据
     * @param orderStatus 订单状态
     */
    @GET("/api/Order/GetMyOrders")
    Call<CallListBean<OrdersBean>> getMyOrders(@Query("pageIndex") Integer pageIndex,
                                               @Query(("pageSize")) Integer pageSize,
                                               @Query(("orderStatus")) int orderStatus);


    /**
     * 获取订单详情
     *
     * @param orderId 订单Id
     */
    @GET("/api/Order/GetOrderDetails")
    Call<CallBean<OrderDetailsBean>> getOrderDetails(@Query("orderId") Long orderId);
}
