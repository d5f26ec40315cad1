package cn.alrarel.baselib.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Encoding of the login password: the password bytes are encrypted with the server's RSA public
 * key (PKCS#1 v1.5 padding) and sent as Base64 text. The server decrypts them with the matching
 * private key.
 */
public class Base64Utils {

    /** The server's RSA public key, X.509 (SubjectPublicKeyInfo) DER in Base64. */
    private static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEApGzGuXZmMzlcJ3I1pCujx8PKHobHMx8Zndo5AUa5VjFV+JEaTFmJgzzcb9xzek8VLWRJjIyarzrPwY6OmoBht0aORf6CdXhg3wgzgIxgif0Fs3BpKKZ8EFygK+ZrDXUQqan7q+yIenkDgyacPn0qXcJL0S6Q47A2Am84fJHMUDMi6sA0yBX5n3oQcey4Yfg+D7RK6An8cvnlfT1n7K7Mj8grdBUuXoks7U+nulsKW2J6Kb33Pf5y2cZQSioOUk7qF5RLc8LZSQ6UKAjiLtrWafhmXqPQZVfW0rv6X0455Ete48dG3DUC8otnutJCW2pS0a6yc4DxNwPXNzZOJSu9vQIDAQAB";

    private static final String CIPHER = "RSA/ECB/PKCS1Padding";

    private Base64Utils() {
    }

    /**
     * The bytes as Base64 text on one line.
     */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * The server's RSA public key.
     */
    public static PublicKey loadPublicKey() {
        try {
            byte[] encoded = Base64.decode(PUBLIC_KEY, Base64.DEFAULT);
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
        } catch (Exception e) {
            throw new IllegalStateException("RSA public key cannot be loaded", e);
        }
    }

    /**
     * data encrypted with the RSA public key given in its X.509 encoding.
     */
    public static byte[] encryptByPublicKey(byte[] data, byte[] publicKey) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(publicKey));
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException("RSA encryption failed", e);
        }
    }
}
