/*
 * Defines an enum whose only constant is keyAuto; the trailing comma adds none.
 */
package com.kq.cryption;

public enum KEY {
	keyAuto,
}
