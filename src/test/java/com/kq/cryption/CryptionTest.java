package com.kq.cryption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * The ciphertexts are those of: printf 'Hello, 世界 😀' | openssl enc -aes-128-ecb (or -sm4-ecb)
 * -K 6372796a6e692d6b65794175746f3136 -base64 -A, the key being the stand-in's keyAuto.
 */
public class CryptionTest {
	/**
	 * Mixes ASCII, CJK and an emoji outside the BMP, so encoding must handle multi-byte
	 * characters.
	 */
	private static final String TEXT = "Hello, 世界 😀";
	/**
	 * 44 Base64 characters are 32 bytes: TEXT's 18 UTF-8 bytes padded to two 16-byte blocks.
	 */
	private static final String AES_TEXT = "WgpPCaQnZWZmzTDuA/YM7ZRv/qL0haNx36RIJMbhP1k=";

	@Test
	public void aesEncodesAsOpensslAndDecodes() {
		AES aes = new AES();
		assertEquals(AES_TEXT, aes.Encode(TEXT));
		assertEquals(TEXT, aes.Decode(AES_TEXT));
	}

	@Test
	public void sm4EncodesAsOpensslAndDecodes() {
		SM4 sm4 = new SM4();
		String sm4Text = "0ityFhDEc8xjt3V1X9gmJYvXCjjqiywI0GHk1Qo+q/k=";
		assertEquals(sm4Text, sm4.Encode(TEXT));
		assertEquals(TEXT, sm4.Decode(sm4Text));
	}

	@Test
	public void decodeOfOtherTextGivesNull() {
		assertNull(new AES().Decode("not base64!"));
		// Decode must return null, not throw, when the ciphertext fails under SM4.
		assertNull(new SM4().Decode(AES_TEXT));
	}
}
