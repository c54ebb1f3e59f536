/*
 * Collects the attribute id and attribute-value id pairs picked for a product. add wraps one pair
 * in a ProductAttributesBean and passes it to addProductAttributes. That method creates the list
 * on first use, so callers can append without setting a list first.
 */
package cc.velledex.android.yiqugou.bean.product;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品属性列表。
 */
public class SelectedProductAttributeBean {

    private List<ProductAttributesBean> productAttributes; //产品属性映射列表

    public List<ProductAttributesBean> getProductAttributes() {
        return productAttributes;
    }

    public void setProductAttributes(List<ProductAttributesBean> productAttributes) {
        this.productAttributes = productAttributes;
    }

    /**
     * Appends to whatever list is current, including one passed to the setter. Duplicates are not
     * checked, so adding the same pair twice stores it twice.
     */
    public void addProductAttributes(ProductAttributesBean attributes) {
        if (productAttributes == null) {
            productAttributes = new ArrayList<>();
        }
        productAttributes.add(attributes);
    }

    /**
     * For example, add(3, 7) then add(4, 9) leaves a two-entry list holding (3, 7) then (4, 9), in
     * call order.
     */
    public void add(long productAttributeId, long productAttributeValueId){
        ProductAttributesBean bean = new ProductAttributesBean();
        bean.setProductAttributeId(productAttributeId);
        bean.setProductAttributeValueId(productAttributeValueId);
        addProductAttributes(bean);
    }

    public static class ProductAttributesBean {

        private long productAttributeId;//规格属性ID
        private long productAttributeValueId;//规格属性值ID

        public long getProductAttributeId() {
            return productAttributeId;
        }

        public void setProductAttributeId(long productAttributeId) {
            this.productAttributeId = productAttributeId;
        }

        public long getProductAttributeValueId() {
            return productAttributeValueId;
        }

        public void setProductAttributeValueId(long productAttributeValueId) {
            this.productAttributeValueId = productAttributeValueId;
        }
    }
}
