/*
 * Adds one typed data payload to the shared success and error fields.
 */
package cc.velledex.android.yiqugou.network.bean;

/**
 * 返回单个数据的接口结果。
 */
public class CallBean<T> extends BaseBean {

    private T data;//数据

    public T getData() {
        return data;
    }
}
