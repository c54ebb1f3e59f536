package cc.velledex.android.yiqugou.network.api;

import okhttp3.RequestBody;

import cc.velledex.android.yiqugou.bean.product.EnableProductBean;
import cc.velledex.android.yiqugou.bean.product.ProductDetailsBean;
import cc.velledex.android.yiqugou.bean.product.ProductsBean;
import cc.velledex.android.yiqugou.network.bean.CallBean;
import cc.velledex.android.yiqugou.network.bean.CallListBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 商品 接口
 *
 */
public interface ProductApi {
    /**
     * 获取新品列表
     *
     * @param pageIndex 当前第几页
     * @param pageSize  一页多少条数据数据
     * @param orderBy   排序
     */
    @GET("/api/Product/GetNewProductList")
    Call<CallListBean<ProductsBean>> getNewProducts(@Query("pageIndex") Integer pageIndex,
                                                    @Query(("pageSize")) Integer pageSize,
                                                    @Query(("orderBy")) Integer orderBy);

    /**
     * 搜索商品
     *
     * @param pageIndex 当前第几页
     * @param pageSize  一页多少条数据数据
     * @param orderBy   排序
     * @param keyword   关键字
     */
    @GET("/api/Product/GetSearchResult")
    Call<CallListBean<ProductsBean>> searchProducts(@Query("pageIndex") Integer pageIndex,
                                                    @Query(("pageSize")) Integer pageSize,
                                                    @Query(("orderBy")) Integer orderBy,
                                                    @Query("keyword") String keyword);


    /**
     * 根据分类 获取商品列表
     *
     * @param pageIndex 当前第几页
     * @param pageSize  一页多少条数据数据
     * @param orderBy   排序
     * @param id        分类id
     */
    @GET("/api/Product/GetListByCategory")
    Call<CallListBean<ProductsBean>> getProductsByCategory(@Query("pageIndex") Integer pageIndex,
                                                           @Query(("pageSize")) Integer pageSize,
                                                           @Query("categoryId") Long id,
                                                           @Query("orderBy") Integer orderBy);


    /**
     * 获取折扣商品
     *
     * @param pageIndex 当前第几页
     * @param pageSize  一页多少条数据数据
     * @param orderBy   排序
     */
    @GET("/api/Product/GetSpecialPriceProductList")
    Call<CallListBean<ProductsBean>> getSpecialPriceProducts(@Query("pageIndex") Integer pageIndex,
                                                             @Query(("pageSize")) Integer pageSize,
                                                             @Query(("orderBy")) Integer orderBy);


    /**
     * 商品详情
     *
     * @param id 商品id
     */
    @GET("/api/Product/GetProductDetails/{id}")
    Call<CallBean<ProductDetailsBean>> getProductDetails(@Path("id") Long id);

    /**
     * 商品规格明细属性改变
     *
     * @param productId 商品id
     * @param json      json格式的规格数据
     */
    @POST("/api/Product/ProductDetailsAttributeChange")
    Call<CallBean<EnableProductBean>> changeProductDetailsAttributes(@Query("productId") Long productId,
                                                                     @Body RequestBody json);
}
