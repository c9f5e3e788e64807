/*
 * Turns stored words and sentences into Question objects for practice screens. For a word,
 * pickHint chooses the prompt: in test mode it is a random example sentence with the word blanked
 * out, otherwise the first definitions parsed by formatDefinitions. For a sentence, the prompt is
 * a shuffled or cut-down form of the lowercased sentence, and the whole lowercased sentence is the
 * answer.
 */
package com.bean.edu.toefl.words.utils

import com.bean.edu.toefl.words.models.Question
import com.bean.edu.toefl.words.models.enums.PracticeType
import com.bean.edu.toefl.words.repository.local.db.entity.Sentence
import com.bean.edu.toefl.words.repository.local.db.entity.Word
import java.util.Locale
import java.util.Random

object QuestionFactory {

    fun pickHint(word: Word, testMode: PracticeType): String {
        val sentences = mutableListOf<String>()

        if (testMode == PracticeType.TYPE_TEST) {

            // Matching is case-insensitive and by substring, so for "cat" the sentence "Catalogs
            // list cats" becomes "________alogs list ________s".
            word.sentence?.forEach { sen ->
                if (sen.contains(word.word, true)) {
                    val newString =
                        sen.replace(word.word, "________", true)
                    sentences.add(newString)
                }
            }
            if (sentences.isNotEmpty()) {
                val randomIndex = Random().nextInt(sentences.size)
                return sentences[randomIndex]
            }
        }
        // Reached outside test mode, or when no sentence contains the word.
        return formatDefinitions(word.def!!)
    }

    fun formatDefinitions(data: String): String {
        val mTempStringForRemoveWrongTag = ArrayList<String>()
        // Each definition in the HTML begins with the marker used for this split, so every piece
        // holds one definition up to its closing strong tag.
        val mSplitDef = data.split("<strong>&nbsp;&nbsp;&nbsp;✦".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        var strA: String?
        var strB: String
        for (value in mSplitDef) {
            if (value.contains("</strong>")) {
                strA = value.substring(0, value.indexOf("</strong>"))
                strB = strA.trim { it <= ' ' }
                // Digits are removed after trimming, so "verb 1" becomes "verb " and is stored as
                // "✦  verb ". The contains check drops repeats.
                strB = strB.replace("[0-9]".toRegex(), "")
                if (!mTempStringForRemoveWrongTag.contains("✦  $strB")) {
                    mTempStringForRemoveWrongTag.add("✦  $strB")
                }
            }
        }

        // Keep at most the first three definitions
        return mTempStringForRemoveWrongTag.subList(
            0,
            if (mTempStringForRemoveWrongTag.size <= 3) mTempStringForRemoveWrongTag.size else 3
        ).joinToString("\n")
    }

    /**
     * The answer is either the whole sentence with its words shuffled or its first lowercased word
     * followed by dots. For example, "The cat sat" becomes "the ..........................".
     */
    fun buildSentenceQuestion(sentence: Sentence, order: String, hasTextClose: Boolean): Question {
        val questionPictures = StringBuilder()
            .apply {
                val highLightSentenceArray = sentence.question.lowercase(Locale.getDefault())
                val conSentence = highLightSentenceArray.split("\\s+".toRegex())
                    .dropLastWhile { it.isEmpty() }
                val str = conSentence[0]
                append(str)
                append(" ..........................")
            }
            .toString()
        // Splitting on single spaces keeps punctuation on its word, so "the cat sat." yields the
        // tokens the, cat and sat. in random order.
        val highlightSentenceArray = (
            (
                sentence.question
                    .lowercase(Locale.getDefault())
                    .split(" ")
            ).toMutableList()
        ).shuffled()
        val answer = if (hasTextClose) {
            highlightSentenceArray.joinToString(" ")
        } else {
            questionPictures
        }
        return Question(
            id = sentence.id,
            question = answer.toDisplayText(),
            suggest = "Learn \"${sentence.word}\" in sentence",
            answer = sentence.question.lowercase(Locale.getDefault()),
            order = order,
            isFav =  if (sentence.status == 1 || sentence.status == 3) 1 else 0,
            status = 1
        )
    }

    fun createWordQuestion(word: Word, practiceType: PracticeType, order: String): Question {
        // status is left to the Question default here.
        return Question(
            id = word.wordId,
            question = pickHint(word, practiceType),
            suggest = "[${word.mType}]",
            answer = word.word,
            order = order,
            isFav = word.isFav,
        )
    }

}
