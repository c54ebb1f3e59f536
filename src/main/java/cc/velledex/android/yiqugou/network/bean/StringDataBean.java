package cc.velledex.android.yiqugou.network.bean;

/**
 * 返回字符串数据的接口结果。
 */
public class StringDataBean extends CallBean<String> {
}
