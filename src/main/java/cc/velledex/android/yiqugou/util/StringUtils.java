/*
 * Treats null, empty or whitespace-only strings as blank.
 */
package cc.velledex.android.yiqugou.util;

public class StringUtils {

	/**
	 * 判断是否为空字符串
	 */
	public static boolean isBlank(String text) {
		return text == null || text.trim().length() == 0;
	}



}
