/*
 * Three @Keep constants carrying the counts 10, 20 and 30, which getNumber returns.
 */
package com.bean.edu.toefl.words.models.enums;

import androidx.annotation.Keep;

@Keep
public enum NumType {

	TYPE_10(10),
	TYPE_20(20),
	TYPE_30(30);

	private final int number;

	NumType(int i) {
		this.number = i;
	}

	public final int getNumber() {
		return this.number;
	}

}
