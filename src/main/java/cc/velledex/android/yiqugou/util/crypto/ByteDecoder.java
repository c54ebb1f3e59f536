package cc.velledex.android.yiqugou.util.crypto;

import android.util.Base64;

/** The reverse of {@link ByteEncoder}. Throws IllegalArgumentException for text that is not Base64. */
public class ByteDecoder {

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
