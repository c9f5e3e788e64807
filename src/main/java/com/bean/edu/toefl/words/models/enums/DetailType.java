/*
 * Three constants, marked @Keep so code shrinking keeps them and their names.
 */
package com.bean.edu.toefl.words.models.enums;

import androidx.annotation.Keep;

@Keep
public enum DetailType {

	TYPE_WIDGET,
	TYPE_DAILY,
	TYPE_LIST;
}
