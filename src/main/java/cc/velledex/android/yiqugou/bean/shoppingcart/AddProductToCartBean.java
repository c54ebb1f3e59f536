/*
 * Describes one add-to-cart request: a product id, a quantity and the chosen attributes. The
 * fields only hold values, with no validation. The attribute list is set whole and stays null
 * until setSelectedAttributes is called.
 */
package cc.velledex.android.yiqugou.bean.shoppingcart;

import java.util.List;

/**
 * 添加到购物车
 */
public class AddProductToCartBean {
    private Long productId;//产品ID
    /**
     * Boxed Long, so an unset quantity is null rather than 0.
     */
    private Long quantity;//产品数量
    private List<SelectedAttributesBean> selectedAttributes;//产品属性列表

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Long getQuantity() {
        return quantity;
    }

    public void setQuantity(Long quantity) {
        this.quantity = quantity;
    }

    public List<SelectedAttributesBean> getSelectedAttributes() {
        return selectedAttributes;
    }

    public void setSelectedAttributes(List<SelectedAttributesBean> selectedAttributes) {
        this.selectedAttributes = selectedAttributes;
    }

    /**
     * One chosen attribute, identified by a productAttributeMappingId and a value id. Both are
     * boxed Long and may be null, unlike the primitive ids in SelectedProductAttributeBean.
     */
    public static class SelectedAttributesBean {

        private Long productAttributeMappingId;//产品属性映射ID
        private Long productAttributeValueId;//产品属性值ID

        public Long getProductAttributeMappingId() {
            return productAttributeMappingId;
        }

        public void setProductAttributeMappingId(Long productAttributeMappingId) {
            this.productAttributeMappingId = productAttributeMappingId;
        }

        public Long getProductAttributeValueId() {
            return productAttributeValueId;
        }

        public void setProductAttributeValueId(Long productAttributeValueId) {
            this.productAttributeValueId = productAttributeValueId;
        }
    }
}
