/*
 * The full product page data: pictures, prices, stock flags, an HTML description and two attribute
 * lists. productAttributes holds every attribute with all of its values, while
 * enableProductAttributes gives, per attribute, the value ids that may be chosen; entries in the
 * two lists belong together when ProductAttributesBean.getId equals
 * EnableProductAttributesBean.getId.
 */
package cc.velledex.android.yiqugou.bean.product;

import java.util.List;

/**
 * 商品详情。
 */
public class ProductDetailsBean {

    private Long id;//商品ID
    private String name;//商品名称
    private List<String> pictureUrlList;//图片地址列表
    private boolean isASpecialPrice;//是否特价
    /**
     * All three prices are boxed Doubles, so each may be null and unboxing a null one throws.
     */
    private Double oldPrice;//原价
    private Double minPrice;//最低价
    private Double maxPrice;//最高价
    /**
     * inStock and arriveInSoon are separate flags; nothing here stops both being true or both
     * false.
     */
    private boolean inStock;//现货
    private boolean arriveInSoon;//即将到货
    private String deliveryDate;//发货日期
    private List<ProductAttributesBean> productAttributes;//规格属性列表
    private List<EnableProductAttributesBean> enableProductAttributes;//可选的规格属性值
    private String fullDescription;//商品描述（HTML）

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<String> getPictureUrlList() {
        return pictureUrlList;
    }

    public boolean isIsASpecialPrice() {
        return isASpecialPrice;
    }

    public Double getOldPrice() {
        return oldPrice;
    }

    public Double getMinPrice() {
        return minPrice;
    }

    public Double getMaxPrice() {
        return maxPrice;
    }

    public boolean isInStock() {
        return inStock;
    }

    public boolean isArriveInSoon() {
        return arriveInSoon;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public List<ProductAttributesBean> getProductAttributes() {
        return productAttributes;
    }

    public List<EnableProductAttributesBean> getEnableProductAttributes() {
        return enableProductAttributes;
    }

    public String getFullDescription() {
        return fullDescription;
    }

    /**
     * Static nested, so instances exist without an outer ProductDetailsBean; each is one attribute
     * with the full list of its values.
     */
    public static class ProductAttributesBean {

        /**
         * A primitive: it keys the selection map and is compared with ==. The same id is sent
         * both as productAttributeId and as productAttributeMappingId.
         */
        private long id;//规格属性ID
        private String textPrompt;//属性名称，如“颜色”
        private List<ValuesBean> values;//属性值列表

        public long getId() {
            return id;
        }

        public String getTextPrompt() {
            return textPrompt;
        }

        public List<ValuesBean> getValues() {
            return values;
        }

        /**
         * One attribute value; its id is what EnableProductAttributesBean.getValues lists when the
         * value may be chosen.
         */
        public static class ValuesBean {

            private long id;//属性值ID
            private String name;//属性值名称，如“黑色”

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
