/*
 * Declares the native cipher entry points. On first use of the class it loads the cryjni library
 * and applies a license file path read from the kqgeo-license-path property.
 */
package com.kq.cryption;

import java.io.IOException;

public class Api {
	protected static native String Encode(int type, int key, String data);
	protected static native String Decode(int type, int key, String data);
	protected static native String EncodeMap(String json);

	private static int license = -1;
	private static native int SetLicense(String path);
	static {
		try {
			// 以下加载库，及设备授权必须保留
			Load.loadLib("cryjni", "1.0.1");
			String path = System.getProperty("kqgeo-license-path");
			license = SetLicense(path);
			// A nonzero result only prints a message, and class initialization still completes.
			if (0 != license) {
				System.out.println("error: license invalid. license:" + license);
			}

		} catch (IOException e) {
			throw new ExceptionInInitializerError(e);
		}
	}
}
