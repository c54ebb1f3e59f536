package cc.velledex.android.yiqugou.network.api;

import cc.velledex.android.yiqugou.network.bean.StringDataBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 供应商信息收集 接口
 */

public interface VendorApi {
    /**
     * 提交供应商信息
     *
     * @param name              名字
     * @param mobile            手机号
     * @param productName       商品名称
     * @param product_year_circulation   商品是否全年流通
     * @param quality_assurance 是否有质量保证
     * @param product_in_italy  商品是否在意大利流通
     * @param purchases_invoice 是否有购买发票
     * @param can_shipping      是否可以发货
     * @param remarks           商品描述
     */
    @FormUrlEncoded
    @POST("/api/Vendor/SummitVendorInfo")
    Call<StringDataBean> submitVendorInfo(@Field("name") String name,
                                          @Field("phoneNumber") String mobile,
                                          @Field("productName") String productName,
                                          @Field("alwaysInStock") Boolean product_year_circulation,
                                          @Field("qualityAssurance") Boolean quality_assurance,
                                          @Field("productInItaly") Boolean product_in_italy,
                                          @Field("hasInvoices") Boolean purchases_invoice,
                                          @Field("canShipping") Boolean can_shipping,
                                          @Field("productDescription") String remarks);
}
