/*
 * A flat list item read only through getters; which fields carry data depends on the list it came
 * from, and fields left unfilled keep their defaults of 0, false or null.
 */
package cc.velledex.android.yiqugou.bean.product;

/**
 * 商品列表中的一个商品。首页的分类图标也用它（categoryId、hasChild）。
 */
public class ProductsBean {

    private long id;//商品ID
    private String name;//商品名称
    private String title;//标题（二手商品）
    private String pictureUrl;//图片地址
    /**
     * price and oldPrice are boxed and may be null, unlike the primitive counters and ids, which
     * read 0.
     */
    private Double price;//价格
    private Double oldPrice;//原价
    private boolean isASpecialPrice;//是否特价
    private boolean inStock;//现货
    private boolean arriveInSoon;//即将到货
    /**
     * stockQuantity, inStock and arriveInSoon are independent fields; nothing here keeps them
     * consistent.
     */
    private int stockQuantity;//库存数量
    private long categoryId;//分类ID（首页分类）
    private boolean hasChild;//分类是否有下级（首页分类）

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public Double getPrice() {
        return price;
    }

    public Double getOldPrice() {
        return oldPrice;
    }

    public boolean isIsASpecialPrice() {
        return isASpecialPrice;
    }

    public boolean isInStock() {
        return inStock;
    }

    public boolean isArriveInSoon() {
        return arriveInSoon;
    }

    public int getStockQuantity() {
        return stockQuantity;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public boolean isHasChild() {
        return hasChild;
    }
}
