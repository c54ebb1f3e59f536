/*
 * Like CallBean, but its data is a list of T, which may be null.
 */
package cc.velledex.android.yiqugou.network.bean;

import java.util.List;

/**
 * 返回列表数据的接口结果。
 */
public class CallListBean<T> extends BaseBean {

    private List<T> data;//数据列表

    public List<T> getData() {
        return data;
    }
}
