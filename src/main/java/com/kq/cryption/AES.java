/*
 * Passes strings to the native encode and decode calls, sending the cipher type and key as enum
 * ordinals (default AES and keyAuto).
 */
package com.kq.cryption;

public class AES {
	public AES() {
	}
	
	public AES(TYPE t) {
		type = t;
	}
	
	public void setKey(KEY k) {
		key = k;
	}

	public String Encode(String str) {
		return Api.Encode(type.ordinal(), key.ordinal(), str);
	}
	
	public String Decode(String str) {
		return Api.Decode(type.ordinal(), key.ordinal(), str);
	}
	
	private KEY key = KEY.keyAuto;
	private TYPE type = TYPE.AES;
}
