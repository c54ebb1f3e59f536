/*
 * Id, name and subcategory flag for one category; the class has getters only, so nothing here
 * changes them.
 */
package cc.velledex.android.yiqugou.bean.secondmarket;

/**
 * 分类（二手市场与商城共用）。
 */
public class CategoryBean {

    private long id;//分类ID
    private String name;//分类名称
    private boolean hasChild;//是否有下级分类

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isHasChild() {
        return hasChild;
    }
}
