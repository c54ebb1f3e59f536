/*
 * The update check result: a new-version flag and the download URL that goes with it; getters
 * only.
 */
package cc.velledex.android.yiqugou.bean.setting;

/**
 * 版本更新信息。
 */
public class VersionBean {

    private boolean hasNewVersion;//是否有新版本
    private String downloadUrl;//新版本下载地址

    public boolean isHasNewVersion() {
        return hasNewVersion;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
