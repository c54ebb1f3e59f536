package cc.velledex.android.yiqugou.network.bean;

/**
 * 所有接口返回数据的公共部分。
 */
public class BaseBean {

    /**
     * errorCode 0 means no error; 401 means the login is missing or has expired.
     */
    private boolean success;//是否成功
    private int errorCode;//错误码
    private String errorMessage;//错误信息

    public boolean isSuccess() {
        return success;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
