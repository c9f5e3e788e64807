/*
 * Two constants, marked @Keep so code shrinking keeps them and their names.
 */
package com.bean.edu.toefl.words.models.enums;

import androidx.annotation.Keep;

@Keep
public enum PracticeType {

	TYPE_TEST,
	TYPE_EXERCISE
}
