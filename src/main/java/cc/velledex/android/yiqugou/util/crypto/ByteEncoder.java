package cc.velledex.android.yiqugou.util.crypto;

import android.util.Base64;

/** Bytes to text for storing them in preferences: Base64 without line breaks. */
public class ByteEncoder {

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
