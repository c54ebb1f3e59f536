package cc.velledex.android.yiqugou.network.api;

import okhttp3.RequestBody;

import cc.velledex.android.yiqugou.bean.secondmarket.CategoryBean;
import cc.velledex.android.yiqugou.bean.secondmarket.ProductsBean;
import cc.velledex.android.yiqugou.bean.secondmarket.SecondProductDetailsBean;
import cc.velledex.android.yiqugou.network.bean.CallBean;
import cc.velledex.android.yiqugou.network.bean.CallListBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 二手市场 接口
 *
 */
public interface SecondMarketApi {
    /**
     * 获取指定分类下的二手市场商品分类
     *
     * @param parentId 父级分类id
     */
    @GET("/api/SecondMarket/GetCategoryList")
    Call<CallListBean<CategoryBean>> getCategoryList(@Query("parentId") Long parentId);

    /**
     * 上传商品的图片
     *
     * @param image 图片File
     */
    @Headers("Accept: application/json")
    @Multipart
    @POST("/api/SecondMarket/UploadProductPicture")
    Call<CallListBean<Long>> uploadProductPicture(@Part("image\";filename=\"image.jpg") RequestBody image);

    /**
     * 创建商品
     *
     * @param json json格式的商品数据
     */
    @POST("/api/SecondMarket/CreateProduct")
    Call<CallBean<String>> createProduct(@Body RequestBody json);

    /**
     * 下架商品
     *
     * @param productId 商品id
     */
    @POST("/api/SecondMarket/UnShelveProduct/{id}")
    Call<CallBean<String>> unShelveProduct(@Path("id") Long productId);

    /**
     * 删除商品
     *
     * @param productId 商品id
     */
    @POST("/api/SecondMarket/DeleteProduct/{id}")
    Call<CallBean<String>> deleteProduct(@Path("id") Long productId);

    /**
     * 标记为已出售
     *
     * @param productId 商品id
     */
    @POST("/api/SecondMarket/MarkProductSold/{id}")
    Call<CallBean<String>> markProductSold(@Path("id") Long productId);


    /**
     * 获取所有的商品列表
     *
     * @param pageIndex 当前第几页
     * @param pageSize  一页多少条数据
     */
    @GET("/api/SecondMarket/GetProducts")
    Call<CallListBean<ProductsBean>> getProducts(@Query("pageIndex") Integer pageIndex,
                                                 @Query("pageSize") Integer pageSize,
                                                 @Query("categoryId") Long categoryId,
                                                 @Query("orderBy") Integer orderBy);

    /**
     * 获取客户的商品列表
     *
     * @param pageIndex 当前第几页
     * @param pageSize  一页多少条数据
     */
    @GET("/api/SecondMarket/GetCustomerProducts")
    Call<CallListBean<ProductsBean>> getCustomerProducts(@Query("pageIndex") Integer pageIndex,
                                                         @Query("pageSize") Integer pageSize);

    /**
     * 获取关键字搜索的商品列表
     *
     * @param pageIndex 当前第几页
     * @param pageSize  一页多少条数据
     */
    @GET("/api/SecondMarket/SearchProducts")
    Call<CallListBean<ProductsBean>> searchProducts(@Query("pageIndex") Integer pageIndex,
                                                    @Query("pageSize") Integer pageSize,
                                                    @Query("orderBy") Integer orderBy,
                                                    @Query("keyword") String keyword);


    /**
     * 获取产品的详细信息
     *
     * @param productId 产品id
     */
    @GET("/api/SecondMarket/GetProductDetails/{id}")
    Call<CallBean<SecondProductDetailsBean>> getProductDetails(@Path("id") Long productId);

}
