package cc.velledex.android.yiqugou.network.api;

import cc.velledex.android.yiqugou.bean.gift.GiftBean;
import cc.velledex.android.yiqugou.network.bean.CallListBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 礼券模块 接口
 *
 */
public interface GiftApi {
    /**
     * 获取所有礼券
     */
    @GET("/api/Gift/GetAllGift")
    Call<CallListBean<GiftBean>> getAllGifts();


    /**
     * 获取个人所有礼券
     *
     * @param pageIndex 当前第几页
     * @param pageSize  一页多少条数据
     */
    @GET("/api/Gift/GetMyGift")
    Call<CallListBean<GiftBean>> getMyGifts(@Query("pageIndex") Integer pageIndex,
                                            @Query(("pageSize")) Integer pageSize);

}
