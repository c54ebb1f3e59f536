package cc.velledex.android.yiqugou.network.api;

import okhttp3.RequestBody;

import cc.velledex.android.yiqugou.bean.home.CarouselPicturesBean;
import cc.velledex.android.yiqugou.bean.home.HomeBean;
import cc.velledex.android.yiqugou.bean.home.NewsDetailsBean;
import cc.velledex.android.yiqugou.network.bean.CallBean;
import cc.velledex.android.yiqugou.network.bean.CallListBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 商城首页 接口
 *
 */
public interface HomeApi {
    /**
     * 获取首页数据
     */
    @GET("/api/Home/GetHomeDto")
    Call<CallBean<HomeBean>> getHomeData();

    /**
     * 获取消息详情
     */
    @GET("/api/Home/GetNewsDetails")
    Call<CallBean<NewsDetailsBean>> getNewsDetails(@Query("newsId") long newsId);

    /**
     * 提交反馈
     */
    @POST("/api/Home/Feedback")
    Call<CallBean<String>> submitFeedback(@Body RequestBody feedback);

    /**
     * 获取轮播图数据
     */
    @GET("/api/Home/GetCarouselPictures")
    Call<CallListBean<CarouselPicturesBean>> getCarouselPictures();
}
