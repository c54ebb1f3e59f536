/*
 * Computes a lowercase hex MD5 fingerprint of the app's signing certificate. getSignatureMd5 reads
 * the first signature of the calling package and hands its bytes to md5Hex, which digests them and
 * hex-encodes each byte.
 */
package cc.velledex.android.yiqugou.util;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignatureUtils {

    /*
    * 获取应用的md5签名
    * */
    public static String getSignatureMd5(Activity activity) {
        // Stays empty if the package lookup fails.
        String signMd5 = "";
        try {
            PackageManager packageManager = activity.getPackageManager();
            String packageName = activity.getPackageName();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            // Only the first signature is used; any further signers are ignored.
            Signature signature = signatures[0];
            signMd5 = md5Hex(signature.toByteArray());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return signMd5;
    }


    public static String md5Hex(byte[] input) {
        StringBuffer hexValue = new StringBuffer();
        MessageDigest mDigest = null;
        try {
            mDigest = MessageDigest.getInstance("MD5");
            mDigest.reset();
            mDigest.update(input);
            byte[] md = mDigest.digest();
            for (int i = 0; i < md.length; i++) {
                // Masking turns a negative byte such as -1 into 255, so toHexString gives "ff"
                // instead of "ffffffff".
                int val = (md[i]) & 0xff; // 将byte转化为正整数
                // Values below 16 give one hex digit, so a zero is prepended; for example 10
                // becomes "0a". This keeps every byte at two characters and the result at 32.
                if (Integer.toHexString(val).length() == 1) {
                    hexValue.append("0").append(Integer.toHexString(val));
                } else {
                    hexValue.append(Integer.toHexString(val));
                }
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // If MD5 is unavailable, nothing has been appended and the result is empty.
        return hexValue.toString();
    }
}
