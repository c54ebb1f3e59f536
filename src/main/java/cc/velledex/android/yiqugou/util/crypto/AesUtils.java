/*
 * Encrypts and decrypts strings with AES/CBC/PKCS5Padding, encoding cipher bytes through
 * ByteEncoder and decoding them through ByteDecoder. The 128-bit key is drawn by KeyGenerator from
 * a SHA1PRNG SecureRandom seeded with the password bytes. Decryption therefore recovers text only
 * when that seeded generator gives the same key for the same password. Both directions use an IV
 * of zero bytes one block long.
 */
package cc.velledex.android.yiqugou.util.crypto;

import android.os.Build;
import android.text.TextUtils;

import java.security.Provider;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {

	/**
	 * 由密码得到 AES key
	 */
	private static byte[] generateKey(byte[] password) throws Exception {
		KeyGenerator kgen = KeyGenerator.getInstance("AES");
			SecureRandom random = null;
			// Above API 23, SHA1PRNG comes from a local CryptoProvider instance; from API 17 to 23
			// the provider is looked up by the name "Crypto"; below that the default provider is
			// used.
			if (android.os.Build.VERSION.SDK_INT > 23) {
				random = SecureRandom.getInstance("SHA1PRNG", new CryptoProvider());
			}else if (android.os.Build.VERSION.SDK_INT >= 17) {
				random = SecureRandom.getInstance("SHA1PRNG","Crypto");		
			} else {
				random = SecureRandom.getInstance("SHA1PRNG");		
			}
			// The seed is set before any output is drawn, so the generated key depends on the
			// password bytes.
			random.setSeed(password);
	
		// A key size of 128 gives a 16-byte key.
		kgen.init(128, random);
		SecretKey skey = kgen.generateKey();// 生成一个指定大小的密钥对象
		byte[] raw = skey.getEncoded();// 得到密钥对象的编码format
		return raw;
	}
	
	public static class CryptoProvider extends Provider {
	  /**
	   * Creates a Provider and puts parameters
	   */
	  public CryptoProvider() {
		super("Crypto", 1.0, "HARMONY (SHA1 digest; SecureRandom; SHA1withDSA signature)");
		// Maps the SHA1PRNG algorithm to an implementation class name that getInstance loads by
		// name, so that class must be present on the device.
		put("SecureRandom.SHA1PRNG", "org.apache.harmony.security.provider.crypto.SHA1PRNG_SecureRandomImpl");
		put("SecureRandom.SHA1PRNG ImplementedIn", "Software");
	  }
	}

	/**
	 * 加密
	 */
	public static String encrypt(String password, String content) {

		String encryptStr = content;

		try {
		if (!TextUtils.isEmpty(content)) {
			// content.getBytes() uses the platform default charset, which decrypt mirrors with new
			// String.
			encryptStr = ByteEncoder.encode(encryptBytes(password, content.getBytes()));
		}
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure gives null, while null or empty content is returned unchanged.
			encryptStr = null;
		}

		return encryptStr;
	}

	/**
	 * 加密字节数组
	 */
	private static byte[] encryptBytes(String password, byte[] content) throws Exception {

		// 得到AES密钥
		byte[] enCodeFormat = generateKey(password.getBytes());
		SecretKeySpec key = new SecretKeySpec(enCodeFormat, "AES");
		// 创建密码器
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		// The IV is getBlockSize() zero bytes, 16 for AES. decryptBytes builds the same IV, and
		// the two must match for decryption to succeed.
		cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(new byte[cipher.getBlockSize()]));

		return cipher.doFinal(content);
	}

	/**
	 * 解密
	 */
	public static String decrypt(String password, String content) {

		String decryptString = content;
		try {
		if (!TextUtils.isEmpty(content)) {

			byte[] decryptBytes = decryptBytes(password, ByteDecoder.decode(content));
			decryptString = new String(decryptBytes);
		}
		} catch (Exception e) {
			e.printStackTrace();
			// A wrong password or altered text usually fails during padding removal and ends here
			// with null.
			decryptString = null;
		}
		return decryptString;
	}

	private static byte[] decryptBytes(String password, byte[] content) throws Exception {

		// 得到AES密钥
		byte[] enCodeFormat = generateKey(password.getBytes());
		SecretKeySpec key = new SecretKeySpec(enCodeFormat, "AES");
		// 创建密码器
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(new byte[cipher.getBlockSize()]));

		return cipher.doFinal(content);
	}
}
