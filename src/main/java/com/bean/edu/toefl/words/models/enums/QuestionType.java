/*
 * Six @Keep constants, each pairing a title string with a long duration of 10, 20 or 30. Both
 * values are fixed when the constant is built and are read through getters.
 */
package com.bean.edu.toefl.words.models.enums;

import androidx.annotation.Keep;

@Keep
public enum QuestionType {
	TYPE_QUIZ("Quiz", 10),
	TYPE_WRITE("Write", 30),
	TYPE_PUZZLE("Puzzle", 20),
	TYPE_SPEAK("Speak", 20),
	TYPE_ARRANGE("Arrange", 10),
	TYPE_REWRITE("Rewrite", 10);


	private final String title;
	private final long duration;

	QuestionType(String t, long tt) {
		this.title = t;
		this.duration = tt;
	}

	public final long getDuration() {
		return this.duration;
	}

	public final String getTitle() {
		return this.title;
	}

}
