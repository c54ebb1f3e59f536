package cc.velledex.android.yiqugou.common;

import android.os.Environment;

/**
 * 存储相关的常量
 */
public class AppStorage {
    /** 所有文件的根目录 */
    public static final String rootPath = Environment.getExternalStorageDirectory().getPath() + "/YiQuGou";
    /** 所有图片存放的目录 */
    public static final String imagesPath = Environment.getExternalStorageDirectory().getPath() + "/YiQuGou/Images/";
    /** {@link #rootPath} 根路径，附加了斜线 */
    public static final String rootPathWithSlash = rootPath + "/";
}
