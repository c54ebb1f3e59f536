package cc.velledex.android.yiqugou.network.api;

import cc.velledex.android.yiqugou.bean.registration.LoginBean;
import cc.velledex.android.yiqugou.network.bean.CallBean;
import cc.velledex.android.yiqugou.network.bean.StringDataBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 注册模块 接口
 *
 */
public interface RegistrationApi {
    /**
     * 微信登录
     *
     * @param code    微信获取的Code
     * @param jPushId 极光推送的Id
     */
    @FormUrlEncoded
    @POST("/api/Registration/LoginByWeixin")
    Call<CallBean<LoginBean>> loginByWeixin(@Field("code") String code,
                                            @Field("jPushId") String jPushId);


    /**
     * 手机号登录
     *
     * @param mobile   手机号
     * @param password 密码
     * @param jPushId  极光推送的Id
     */
    @FormUrlEncoded
    @POST("/api/Registration/Login")
    Call<CallBean<LoginBean>> login(@Field("mobile") String mobile,
                                    @Field("password") String password,
                                    @Field("jPushId") String jPushId);


    /**
     * 微信注册
     *
     * @param password         密码
     * @param mobile           手机号
     * @param newCustomerToken 注册token
     * @param name             客户名
     */
    @FormUrlEncoded
    @POST("/api/Registration/RegisterByWeiXin")
    Call<CallBean<LoginBean>> registerByWeixin(@Field("password") String password,
                                               @Field("mobile") String mobile,
                                               @Field("newCustomerToken") String newCustomerToken,
                                               @Field("name") String name);


    /**
     * 登出
     */
    @POST("/api/Registration/Logout")
    Call<StringDataBean> logout();


    /**
     * 修改密码
     *
     * @param oldPassword 旧密码
     * @param newPassword 新密码
     */
    @FormUrlEncoded
    @POST("/api/Registration/ChangePassword")
    Call<StringDataBean> changePassword(@Field("oldPassword") String oldPassword,
                                        @Field("newPassword") String newPassword);


    /**
     * 获取重置密码验证码
     *
     * @param mobile 手机号
     */
    @GET("/api/Registration/GetResetPasswordVerifyCode")
    Call<StringDataBean> getResetPasswordVerifyCode(@Query("mobile") String mobile);


    /**
     * 重置密码
     *
     * @param mobile     手机号
     * @param verifyCode 验证码
     * @param newPassword 新密码
     */
    @FormUrlEncoded
    @POST("/api/Registration/ResetPassword")
    Call<StringDataBean> resetPassword(@Field("mobile") String mobile,
                                       @Field("verifyCode") String verifyCode,
                                       @Field("newPassword") String newPassword);
}
