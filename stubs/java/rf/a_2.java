package rf;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;

import java.security.KeyPairGenerator;
import java.security.KeyStore;

import javax.crypto.Cipher;

/**
 * Stand-in for the bug-report SDK's key helper: a = the lock for making the IV, b = the Android key
 * store (null where there is none), b() makes the "iv_rsa_keys" RSA pair, a(data) encrypts data with
 * its public key, Base64, or gives null.
 */
public final class a_2 {
    public static final Object a = new Object();
    public static final KeyStore b = loadKeyStore();

    private a_2() {
    }

    private static KeyStore loadKeyStore() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            return keyStore;
        } catch (Exception e) {
            Log.w("IBG-Core", "No Android key store", e);
            return null;
        }
    }

    public static void b() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");
            generator.initialize(new KeyGenParameterSpec.Builder("iv_rsa_keys", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1).build());
            generator.generateKeyPair();
        } catch (Exception e) {
            Log.w("IBG-Core", "Could not make the IV key pair", e);
        }
    }

    public static String a(byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, b.getCertificate("iv_rsa_keys").getPublicKey());
            return Base64.encodeToString(cipher.doFinal(data), Base64.DEFAULT);
        } catch (Exception e) {
            Log.w("IBG-Core", "Could not encrypt the IV", e);
            return null;
        }
    }
}
