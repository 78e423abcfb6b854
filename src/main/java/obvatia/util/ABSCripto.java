package obvatia.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts passwords before they are sent. The server compares the result with the encrypted
 * form of the password that it holds, so the same password always gives the same text.
 */
public class ABSCripto {

	private static final byte[] PWD_KEY = "obvatia.pwd.key!".getBytes(StandardCharsets.US_ASCII);
	private static Cipher pwdCipher;

	public static synchronized void initCipherForPWD() throws GeneralSecurityException {
		pwdCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		pwdCipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(PWD_KEY, "AES"));
	}

	/**
	 * The encrypted password, Base64 encoded. initCipherForPWD must have run.
	 */
	public static synchronized String encryptPassword(String password) throws GeneralSecurityException {
		return Base64.getEncoder().encodeToString(pwdCipher.doFinal(password.getBytes(StandardCharsets.UTF_8)));
	}
}
