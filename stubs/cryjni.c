/*
 * Stand-in for the cryjni native library, which can't be had: AES-128 or SM4 (ECB, PKCS#7 padding)
 * through OpenSSL's libcrypto, with one fixed key, and a licence check that always refuses.
 */
#include <jni.h>
#include <stdlib.h>
#include <openssl/evp.h>

/* KEY.keyAuto (ordinal 0) */
static const unsigned char keyAuto[16] = "cryjni-keyAuto16";

/* data's UTF-8 bytes are encrypted to one line of Base64, or that Base64 decrypted back; NULL on failure */
static jstring crypt(JNIEnv *env, jint type, jstring data, int enc) {
	const EVP_CIPHER *cipher = type == 1 ? EVP_sm4_ecb() : EVP_aes_128_ecb();
	jclass str = (*env)->FindClass(env, "java/lang/String");
	jstring utf8 = (*env)->NewStringUTF(env, "UTF-8");
	jbyteArray bytes = (*env)->CallObjectMethod(env, data, (*env)->GetMethodID(env, str, "getBytes", "(Ljava/lang/String;)[B"), utf8);
	int n = (*env)->GetArrayLength(env, bytes), m = n, len = 0, fin = 0;
	unsigned char *in = malloc(n + 1), *mid = malloc(2 * n + 64), *out = malloc(2 * n + 64);
	(*env)->GetByteArrayRegion(env, bytes, 0, n, (jbyte *) in);
	EVP_CIPHER_CTX *ctx = EVP_CIPHER_CTX_new();
	if (!enc) {
		m = EVP_DecodeBlock(mid, in, n);
		/* EVP_DecodeBlock counts the bytes that the '=' padding stands for */
		for (int i = n; m > 0 && i > 0 && in[i - 1] == '='; i--) {
			m--;
		}
	}
	/* encrypting: in is enciphered to mid, then Base64 to out; decrypting: in is Base64 to mid, then deciphered to out */
	unsigned char *dst = enc ? mid : out;
	int ok = m >= 0 && EVP_CipherInit_ex(ctx, cipher, NULL, keyAuto, NULL, enc)
		&& EVP_CipherUpdate(ctx, dst, &len, enc ? in : mid, m) && EVP_CipherFinal_ex(ctx, dst + len, &fin);
	len += fin;
	if (ok && enc) {
		len = EVP_EncodeBlock(out, mid, len);
	}
	jstring result = NULL;
	if (ok) {
		jbyteArray r = (*env)->NewByteArray(env, len);
		(*env)->SetByteArrayRegion(env, r, 0, len, (jbyte *) out);
		result = (*env)->NewObject(env, str, (*env)->GetMethodID(env, str, "<init>", "([BLjava/lang/String;)V"), r, utf8);
	}
	EVP_CIPHER_CTX_free(ctx);
	free(in);
	free(mid);
	free(out);
	return result;
}

JNIEXPORT jstring JNICALL Java_com_kq_cryption_Api_Encode(JNIEnv *env, jclass c, jint type, jint key, jstring data) {
	return crypt(env, type, data, 1);
}

JNIEXPORT jstring JNICALL Java_com_kq_cryption_Api_Decode(JNIEnv *env, jclass c, jint type, jint key, jstring data) {
	return crypt(env, type, data, 0);
}

/* the device licence check: this stand-in refuses every licence and reads no file */
JNIEXPORT jint JNICALL Java_com_kq_cryption_Api_SetLicense(JNIEnv *env, jclass c, jstring path) {
	return -1;
}
