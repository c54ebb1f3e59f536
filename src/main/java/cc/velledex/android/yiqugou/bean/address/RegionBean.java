/*
 * A province or city entry with its id and display name, exposed through getters only.
 */
package cc.velledex.android.yiqugou.bean.address;

/**
 * 省市地区。
 */
public class RegionBean {

    private Long id;//地区ID
    private String name;//地区名称

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
