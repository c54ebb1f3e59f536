package cc.velledex.android.yiqugou.network.api;

import okhttp3.RequestBody;

import cc.velledex.android.yiqugou.bean.customerprofile.CustomerInfoBean;
import cc.velledex.android.yiqugou.network.bean.CallBean;
import cc.velledex.android.yiqugou.network.bean.StringDataBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 客户详细信息 接口
 *
 */
public interface CustomerProfileApi {
    /**
     * 获取客户详细信息
     */
    @GET("/api/CustomerProfile/GetProfile")
    Call<CallBean<CustomerInfoBean>> getProfile();


    /**
     * 修改头像
     *
     * @param image 图片文件流
     */
    @Headers("Accept: application/json")
    @Multipart
    @POST("/api/CustomerProfile/ChangeAvatar")
    Call<StringDataBean> changeAvatar(@Part("image\";filename=\"image.jpg") RequestBody image);


    /**
     * 修改生日
     *
     * @param dateOfBirth 生日
     */
    @POST("/api/CustomerProfile/ChangeDataOfBirth")
    Call<StringDataBean> changeDateOfBirth(@Query("dateOfBirth") String dateOfBirth);


    /**
     * 修改性别
     *
     * @param gender 性别
     */
    @POST("/api/CustomerProfile/ChangeGender")
    Call<StringDataBean> changeGender(@Query("gender") String gender);
}
