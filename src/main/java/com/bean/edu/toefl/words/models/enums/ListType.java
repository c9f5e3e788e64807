/*
 * Three @Keep constants, each carrying the string resource id passed to its constructor and
 * returned by getTitle.
 */
package com.bean.edu.toefl.words.models.enums;

import androidx.annotation.Keep;

import com.bean.edu.toeic.words.basic.R;

@Keep
public enum ListType {

	TYPE_ALL(R.string.all_words),
	TYPE_ERROR(R.string.error_in_practice),
	TYPE_FAV(R.string.marked_words);

	private final int title;

	ListType(int t) {
		this.title = t;
	}

	public final int getTitle() {
		return this.title;
	}
}
