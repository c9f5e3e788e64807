/*
 * Holds a letter with an optional position and makes equality depend on the letter alone, so sets
 * and maps treat copies at different positions as one.
 */
package com.bean.edu.toefl.words.models

import androidx.annotation.Keep

@Keep
data class Alphabet(
        val letter: String,
        val position: Int = 0

) {

    // Two letters are equal regardless of their position
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Alphabet

        if (letter != other.letter) return false

        return true
    }

    /**
     * Hashes only the letter, so any two Alphabet values that equals treats as the same also share
     * a hash.
     */
    override fun hashCode(): Int {
        return letter.hashCode()
    }
}
