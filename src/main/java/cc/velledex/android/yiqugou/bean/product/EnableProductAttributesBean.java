package cc.velledex.android.yiqugou.bean.product;

import java.util.List;

/**
 * 商品某一规格属性下可选的属性值。
 */
public class EnableProductAttributesBean {

    /**
     * A primitive, because it is compared with == to ProductAttributesBean's id.
     */
    private long id;//规格属性ID
    private List<Long> values;//可选的属性值ID

    public long getId() {
        return id;
    }

    public List<Long> getValues() {
        return values;
    }
}
