/*
 * One section of the home page, assembled in the app rather than read as is: the constructor fixes
 * the type, name and product list, and a category section then gets its id and subcategories
 * through the two setters.
 */
package cc.velledex.android.yiqugou.bean.home;

import cc.velledex.android.yiqugou.bean.product.ProductsBean;
import cc.velledex.android.yiqugou.bean.secondmarket.CategoryBean;

import java.util.List;

/**
 * 首页分区（本地使用，由HomeBean组装）。
 */
public class AppHomeBean {

    /**
     * 1 new products, 2 special prices, 3 a home page category, 4 second-hand products.
     */
    private int type;//分区类型
    /**
     * Stays 0 unless setId is called, so sections of other types read 0 here.
     */
    private long id;//分类ID（仅类型3）
    private String name;//分区名称
    private List<ProductsBean> productList;//分区商品
    /**
     * Null until setCategoryList is called.
     */
    private List<CategoryBean> categoryList;//二级分类列表（仅类型3）

    public AppHomeBean(int type, String name, List<ProductsBean> productList) {
        this.type = type;
        this.name = name;
        this.productList = productList;
    }

    public int getType() {
        return type;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public List<ProductsBean> getProductList() {
        return productList;
    }

    public List<CategoryBean> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<CategoryBean> categoryList) {
        this.categoryList = categoryList;
    }
}
