/*
 * Holds the data for the home page as plain lists: new products, special-price products,
 * second-market products, the products under homeCategories, and HomePageCategoryListBean entries.
 * Each of those entries pairs a top-level category with its subcategories and their products.
 * There is no logic beyond getters and setters, so every list stays null until its setter is
 * called, and callers must check for null before iterating.
 */
package cc.velledex.android.yiqugou.bean.home;

import cc.velledex.android.yiqugou.bean.product.ProductsBean;
import cc.velledex.android.yiqugou.bean.secondmarket.CategoryBean;

import java.util.List;

/**
 * 首页数据。
 */
public class HomeBean {

    private List<ProductsBean> newProductList;//新产品推荐
    private List<ProductsBean> specialPriceProductList;//特价促销
    private List<HomePageCategoryListBean> homePageCategoryList;//首页分类列表
    private List<ProductsBean> secondMarketLastProductList;//二手新品列表
    /**
     * Despite the name, the elements are ProductsBean, the same product type the other lists hold,
     * not category objects.
     */
    private List<ProductsBean> homeCategories;//首页分类商品

    public List<ProductsBean> getNewProductList() {
        return newProductList;
    }

    public void setNewProductList(List<ProductsBean> newProductList) {
        this.newProductList = newProductList;
    }

    public List<ProductsBean> getSpecialPriceProductList() {
        return specialPriceProductList;
    }

    public void setSpecialPriceProductList(List<ProductsBean> specialPriceProductList) {
        this.specialPriceProductList = specialPriceProductList;
    }

    public List<HomePageCategoryListBean> getHomePageCategoryList() {
        return homePageCategoryList;
    }

    public void setHomePageCategoryList(List<HomePageCategoryListBean> homePageCategoryList) {
        this.homePageCategoryList = homePageCategoryList;
    }

    public List<ProductsBean> getSecondMarketLastProductList() {
        return secondMarketLastProductList;
    }

    public void setSecondMarketLastProductList(List<ProductsBean> secondMarketLastProductList) {
        this.secondMarketLastProductList = secondMarketLastProductList;
    }

    public List<ProductsBean> getHomeCategories() {
        return homeCategories;
    }

    public void setHomeCategories(List<ProductsBean> homeCategories) {
        this.homeCategories = homeCategories;
    }

    /**
     * One top-level category block: its id and name, the CategoryBean subcategory list (a type
     * from the secondmarket package), and the products shown under it. Both lists are null until
     * set.
     */
    public static class HomePageCategoryListBean {

        /**
         * Primitive long, so it reads 0 rather than null when never set.
         */
        private long id;
        private String name; //一级分类名称
        private List<CategoryBean> categoryList; //二级分类列表
        private List<ProductsBean> homePageCategoryProductList;//二级分类下的产品列表

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<CategoryBean> getCategoryList() {
            return categoryList;
        }

        public void setCategoryList(List<CategoryBean> categoryList) {
            this.categoryList = categoryList;
        }

        public List<ProductsBean> getHomePageCategoryProductList() {
            return homePageCategoryProductList;
        }

        public void setHomePageCategoryProductList(List<ProductsBean> homePageCategoryProductList) {
            this.homePageCategoryProductList = homePageCategoryProductList;
        }
    }
}
