package cc.velledex.android.yiqugou.network.api;

import cc.velledex.android.yiqugou.bean.secondmarket.CategoryBean;
import cc.velledex.android.yiqugou.network.bean.CallListBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 商品分类 接口
 *
 */
public interface CategoryApi {
    /**
     * 根据父级id，获取下级分类
     *
     * @param parentId 父id
     */
    @GET("/api/Category/GetList")
    Call<CallListBean<CategoryBean>> getCategories(@Query("parentId") Long parentId);
}
