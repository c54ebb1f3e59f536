// Stand-in for the platform's Harmony SHA1PRNG (org.apache.harmony.security.provider.crypto), which
// newer Android no longer ships; AesUtils' CryptoProvider names it. Written from that caller, not
// the platform's code: a SHA-1 generator whose output, once seeded, follows from the seed alone.
package org.apache.harmony.security.provider.crypto;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.SecureRandomSpi;

public class SHA1PRNG_SecureRandomImpl extends SecureRandomSpi {

    private byte[] state;
    private long counter;

    @Override
    protected void engineSetSeed(byte[] seed) {
        state = sha1(state == null ? seed : concat(state, seed));
    }

    @Override
    protected void engineNextBytes(byte[] bytes) {
        if (state == null) {
            engineSetSeed(new SecureRandom().generateSeed(20));
        }
        for (int i = 0; i < bytes.length; i += 20) {
            byte[] block = sha1(concat(state, Long.toString(counter++).getBytes()));
            System.arraycopy(block, 0, bytes, i, Math.min(20, bytes.length - i));
        }
    }

    @Override
    protected byte[] engineGenerateSeed(int numBytes) {
        return new SecureRandom().generateSeed(numBytes);
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = new byte[a.length + b.length];
        System.arraycopy(a, 0, out, 0, a.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    private static byte[] sha1(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
