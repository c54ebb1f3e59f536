package cc.velledex.android.yiqugou.network.api;

import okhttp3.RequestBody;

import cc.velledex.android.yiqugou.bean.shoppingcart.ConfirmOrderBean;
import cc.velledex.android.yiqugou.bean.shoppingcart.ShoppingCartItemBean;
import cc.velledex.android.yiqugou.bean.shoppingcart.StarBean;
import cc.velledex.android.yiqugou.network.bean.CallBean;
import cc.velledex.android.yiqugou.network.bean.CallListBean;
import cc.velledex.android.yiqugou.network.bean.StringDataBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 购物车 接口
 *
 */
public interface ShoppingCartApi {
    /**
     * 获取购物车统计
     */
    @GET("/api/ShoppingCart/GetShoppingCartItemQuantity")
    Call<CallBean<Integer>> getShoppingCartItemQuantity();

    /**
     * 添加商品到购物车
     *
     * @param data json格式的商品数据
     */
    @POST("/api/ShoppingCart/AddProductToCart")
    Call<StringDataBean> addProductToCart(@Body RequestBody data);


    /**
     * 添加商品到收藏夹
     *
     * @param productId 商品id
     */
    @POST("/api/ShoppingCart/AddProductToWishlist")
    Call<StringDataBean> addProductToWishlist(@Query("productId") Long productId);


    /**
     * 获取购物车数据
     */
    @GET("/api/ShoppingCart/GetShoppingCartItemDtos")
    Call<CallListBean<ShoppingCartItemBean>> getShoppingCartItems();

    /**
     * 获取收藏夹数据
     */
    @GET("/api/ShoppingCart/GetWlishlistItemDtos")
    Call<CallListBean<StarBean>> getWishlistItems();


    /**
     * 更新购物车中的商品的数量
     *
     * @param cartId      购物车中的某一项的id
     * @param newQuantity 需要更新的数量
     */
    @POST("/api/ShoppingCart/UpdateShoppingCartItem")
    Call<StringDataBean> updateShoppingCartItem(@Query("shoppingCartItemId") Long cartId,
                                                @Query("newQuantity") long newQuantity);


    /**
     * 删除收藏夹中商品
     *
     * @param starId 收藏夹中的id
     */
    @POST("/api/ShoppingCart/DeleteWishlistItem")
    Call<StringDataBean> deleteWishlistItem(@Query("wishlistItemId") Long starId);


    /**
     * 将购物车中的商品添加到收藏夹
     *
     * @param cartItemId 购物车中的某一项的id
     */
    @POST("/api/ShoppingCart/AddItemsToWishlistFromCart")
    Call<StringDataBean> addItemsToWishlistFromCart(@Query("shoppingCartItemId") Long cartItemId);


    /**
     * 确认订单
     */
    @GET("/api/ShoppingCart/ComfirmOrder")
    Call<CallBean<ConfirmOrderBean>> confirmOrder();

    /**
     * 指定商品是否存在收藏夹中
     *
     * @param productId 商品id
     */
    @POST("/api/ShoppingCart/IsProductInWishlist")
    Call<CallBean<Boolean>> isProductInWishlist(@Query("productId") Long productId);

    /**
     * 删除收藏夹中商品
     *
     * @param productId 商品ID
     */
    @POST("/api/ShoppingCart/DeleteWishlistItemByProductId")
    Call<StringDataBean> deleteWishlistItemByProductId(@Query("productId") Long productId);
}
