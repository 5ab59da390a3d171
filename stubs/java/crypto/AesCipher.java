package crypto;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * Stand-in for the string cipher of the crypto library the app was built with (also seen as
 * s4.a_2 and security.AesCipher): AES in the transformation given, with the IV the cipher chose
 * travelling in front of the text as Base64(iv) + "]" + Base64(ciphertext). Encrypting fails as "",
 * decrypting (and a null text or key) as null.
 */
public class AesCipher {
    private static final String SEPARATOR = "]";

    private final String transformation;

    public AesCipher(String transformation) {
        this.transformation = transformation;
    }

    public String encrypt(String text, SecretKey key) {
        if (text == null || key == null) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] encrypted = cipher.doFinal(text.getBytes("UTF-8"));
            return Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP) + SEPARATOR
                    + Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    public String decrypt(String text, SecretKey key) {
        if (text == null || key == null) {
            return null;
        }
        try {
            String[] parts = text.split(SEPARATOR, 2);
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(Base64.decode(parts[0], Base64.NO_WRAP)));
            return new String(cipher.doFinal(Base64.decode(parts[1], Base64.NO_WRAP)), "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }
}
