/*
 * AES wrapper preset to the SM4 cipher type, with the default key.
 */
package com.kq.cryption;

public class SM4 extends AES {
	public SM4() {
		super(TYPE.SM4);
	}
}
