package cc.velledex.android.yiqugou.network.api;

import cc.velledex.android.yiqugou.bean.setting.VersionBean;
import cc.velledex.android.yiqugou.network.bean.CallBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 系统检查 接口
 *
 */
public interface SystemApi {
    /**
     * 检查版本是否需要更新
     *
     * @param version 当前版本
     */
    @GET("/api/System/GetAppUpdate")
    Call<CallBean<VersionBean>> getAppUpdate(@Query("version") String version);

}
