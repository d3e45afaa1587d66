import com.kq.cryption.AES;
import com.kq.cryption.SM4;

/**
 * For each argument, prints its AES and SM4 ciphertexts, each decoded again.
 */
public class Example {
	public static void main(String[] args) {
		AES aes = new AES();
		// Declared as AES, so SM4 is reached only through the Encode and Decode it shares with
		// AES.
		AES sm4 = new SM4();
		for (String text : args) {
			String a = aes.Encode(text);
			String s = sm4.Encode(text);
			System.out.println(text);
			System.out.println("  AES: " + a + " -> " + aes.Decode(a));
			System.out.println("  SM4: " + s + " -> " + sm4.Decode(s));
		}
	}
}
