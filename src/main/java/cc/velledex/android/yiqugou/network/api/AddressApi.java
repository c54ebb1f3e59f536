package cc.velledex.android.yiqugou.network.api;

import cc.velledex.android.yiqugou.bean.address.AddressBean;
import cc.velledex.android.yiqugou.bean.address.RegionBean;
import cc.velledex.android.yiqugou.network.bean.CallBean;
import cc.velledex.android.yiqugou.network.bean.CallListBean;
import cc.velledex.android.yiqugou.network.bean.StringDataBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 收货地址 接口
 *
 */
public interface AddressApi {
    /**
     * 获取收货地址列表
     */
    @GET("/api/Address/GetAddress")
    Call<CallListBean<AddressBean>> getAddresses();


    /**
     * 根据地址id获取地址详情
     *
     * @param id id （地址id）
     */
    @GET("/api/Address/GetAddress/{id}")
    Call<CallBean<AddressBean>> getAddress(@Path("id") Long id);


    /**
     * 添加收货地址
     *
     * @param id                地址id
     * @param name              名字
     * @param phoneNumber       手机号
     * @param province          省
     * @param city              市
     * @param provinceId        省id
     * @param cityId            市id
     * @param road              街道详细信息
     * @param zipPostalCode     邮编
     * @param isDefaultAddress  是否默认地址
     */
    @FormUrlEncoded
    @POST("/api/Address/AddAddress")
    Call<CallBean<Long>> addAddress(@Field("id") Long id,
                                    @Field("name") String name,
                                    @Field("phoneNumber") String phoneNumber,
                                    @Field("province") String province,
                                    @Field("city") String city,
                                    @Field("provinceId") Long provinceId,
                                    @Field("cityId") Long cityId,
                                    @Field("road") String road,
                                    @Field("zipPostalCode") String zipPostalCode,
                                    @Field("isDefaultAddress") boolean isDefaultAddress);

    /**
     * 删除地址
     *
     * @param id 地址id
     */
    @POST("/api/Address/DeleteAddress/{id}")
    Call<StringDataBean> deleteAddress(@Path("id") Long id);


    /**
     * 修改地址
     *
     * @param id                修改地址id
     * @param name              名字
     * @param phoneNumber       手机号
     * @param province          省
     * @param city              市
     * @param provinceId        省id
     * @param cityId            市id
     * @param road              街道详细信息
     * @param zipPostalCode     邮编
     * @param isDefaultAddress  是否默认地址
     */
    @FormUrlEncoded
    @POST("/api/Address/EditAddress")
    Call<StringDataBean> editAddress(@Field("id") Long id,
                                     @Field("name") String name,
                                     @Field("phoneNumber") String phoneNumber,
                                     @Field("province") String province,
                                     @Field("city") String city,
                                     @Field("provinceId") Long provinceId,
                                     @Field("cityId") Long cityId,
                                     @Field("road") String road,
                                     @Field("zipPostalCode") String zipPostalCode,
                                     @Field("isDefaultAddress") boolean isDefaultAddress);


    /**
     * 设置默认地址
     *
     * @param id 地址id
     */
    @POST("/api/Address/SetDefaultAddress/{id}")
    Call<StringDataBean> setDefaultAddress(@Path("id") Long id);

    /**
     * 根据父级id，获取下级地址
     *
     * @param parentId 父级id
     */
    @GET("/api/Address/GetRegionByParentId")
    Call<CallListBean<RegionBean>> getRegionsByParentId(@Query("parentId") Long parentId);
}
