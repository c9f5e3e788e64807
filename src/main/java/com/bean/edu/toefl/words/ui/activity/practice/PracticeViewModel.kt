/*
 * Runs one practice session: it loads word or sentence questions from the repository, publishes
 * them through LiveData, steps through them, and writes each answer back. Callers set
 * questionType, practiceType and numType first, because the questionType setter picks kindType and
 * every later branch depends on it. loadQuestions or getQuestionById fills questionList and
 * currentQuestion. selectQuiz records a choice. goNextQuestion saves the current question and then
 * advances index. Saving grades the answer while ignoring case, encodes a status, computes points
 * and launches a repository update of the underlying word or sentence.
 */
package com.bean.edu.toefl.words.ui.activity.practice

import androidx.lifecycle.MutableLiveData
import com.bean.edu.toefl.words.models.Question
import com.bean.edu.toefl.words.models.DataResult
import com.bean.edu.toefl.words.models.enums.KindType
import com.bean.edu.toefl.words.models.enums.NumType
import com.bean.edu.toefl.words.models.enums.PracticeType
import com.bean.edu.toefl.words.models.enums.QuestionType
import com.bean.edu.toefl.words.repository.Repository
import com.bean.edu.toefl.words.utils.JsonHelper
import com.bean.edu.toefl.words.utils.NetworkUtils
import com.bean.edu.toefl.words.utils.QuestionFactory
import com.bean.edu.toefl.words.viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Only goNextQuestion changes index, the position of currentQuestion in questionList; the loading
 * methods replace the list but leave index as it is.
 */
class PracticeViewModel(private val repository: Repository) : BaseViewModel() {

    val currentQuestion = MutableLiveData<Question>()
    val questionList = MutableLiveData<List<Question>>()
    var kindType = KindType.TYPE_VOCA
        private set
    /**
     * Arrange and rewrite questions are sentence based (TYPE_SEN), and every other type is word
     * based (TYPE_VOCA), so kindType always follows the last questionType that was set.
     */
    var questionType = QuestionType.TYPE_QUIZ
        set(value) {
            field = value
            kindType = when (value) {
                QuestionType.TYPE_ARRANGE, QuestionType.TYPE_REWRITE -> KindType.TYPE_SEN
                else -> KindType.TYPE_VOCA
            }
        }
    var practiceType = PracticeType.TYPE_EXERCISE
    /**
     * numType.number is the requested question count; quiz mode fetches three times as many words
     * so each question has two extra words to use as options.
     */
    var numType = NumType.TYPE_10
    val title = MutableLiveData<String>()
    val finished = MutableLiveData<Boolean>()

    private var index = 0

    /**
     * saveWord and saveSentence both end with a non-null assertion on the current question's word
     * or sentence, so the question must carry the entity that matches kindType.
     */
    fun saveData() {
        Timber.d("saveData() $kindType")
        if (kindType == KindType.TYPE_VOCA) {
            saveWord()
        } else {
            saveSentence()
        }
    }

    /**
     * This assigns a property on the existing Question and does not re-emit the LiveData, so
     * observers are not notified; if there is no current question, nothing happens.
     */
    fun selectQuiz(quiz: String) {
        Timber.d("selectQuiz() $quiz")
        currentQuestion.value?.mUserAnswer = quiz
    }

    /**
     * Builds a one-question session labelled "1 of 1" for the sentence with this id. A failed word
     * lookup leaves sen.word unchanged, and a null word sets it to an empty string.
     */
    fun getQuestionById(id: Long) {
        loadingState.value = true
        launch {
            // loadingState is cleared on both success and failure; on failure the previous
            // questionList and currentQuestion stay in place.
            when (val result = repository.getSentenceById(id)) {
                is DataResult.Success -> {
                    loadingState.value = false
                    result.data.let { sen ->
                        when (val wordResult = repository.getWordById(sen.wordId)) {
                            is DataResult.Success -> sen.word = wordResult.data?.word ?: ""
                            else -> {}
                        }
                        QuestionFactory.buildSentenceQuestion(
                            sen, "1 of 1",
                            questionType == QuestionType.TYPE_REWRITE
                        ).let {
                            it.apply {
                                // Attaches the source sentence so saveSentence can update it and
                                // persist it later.
                                sentence = sen
                            }
                            questionList.value = listOf(it)
                            currentQuestion.value = questionList.value?.get(0)
                            Timber.d("getQuestionById ${JsonHelper.getInstance().toJson(questionList.value)}")
                        }
                    }
                }
                else -> {
                    loadingState.value = false
                }
            }
        }
    }

    fun loadQuestions() {
        if (kindType == KindType.TYPE_VOCA) {
            getWordQuestion()
        } else {
            getSentenceQuestion()
        }
    }

    private fun getSentenceQuestion() {
        loadingState.value = true
        launch {
            // Each returned sentence becomes one question labelled with its position and the
            // actual returned count, e.g. "3 of 8" if eight come back.
            when (val result = repository.getSentenceQuestion(numType.number, practiceType)) {
                is DataResult.Success -> {
                    loadingState.value = false
                    val list = ArrayList<Question>()
                    result.data.forEachIndexed { index, sen ->
                        QuestionFactory.buildSentenceQuestion(
                            sen, "${index + 1} of ${result.data.size}",
                            questionType == QuestionType.TYPE_REWRITE
                        ).let {
                            it.apply {
                                sentence = sen
                            }

                            list.add(it)
                        }
                    }
                    questionList.value = list
                    // Expects at least one sentence in the result; list[0] throws on an empty
                    // list.
                    currentQuestion.value = list[0]
                    Timber.d("getQuestions ${JsonHelper.getInstance().toJson(questionList.value)}")
                }
                else -> {
                    loadingState.value = false
                }
            }
        }
    }

    private fun getWordQuestion() {
        loadingState.value = true
        launch {
            // For example, if numType.number is 10, a quiz fetches 30 words and builds questions
            // from indices 0, 3, …, 27.
            val limit =
                if (questionType == QuestionType.TYPE_QUIZ) numType.number * 3 else numType.number
            val resultWords = repository.getRandomListWords(limit)
            // Loading is cleared before the result is checked, so a failed fetch just stops the
            // spinner and changes nothing else.
            loadingState.value = false
            if (resultWords is DataResult.Success) {
                resultWords.data.let { words ->
                    val list = ArrayList<Question>()
                    // Counts only the quiz questions actually built, so labels stay consecutive
                    // even when a word is skipped; the total in the label is still numType.number.
                    var quizNumber = 0
                    // In quiz mode words[index + 1] and words[index + 2] are read, so the returned
                    // word count must be a multiple of three or the last group throws.
                    words.forEachIndexed { index, word ->
                        if (questionType == QuestionType.TYPE_QUIZ) {
                            // every third word is asked; it and the next two words form the options
                            if (index % 3 == 0) {
                                // A word whose sentence lookup fails is skipped and produces no
                                // question.
                                when (val result = repository.getSentenceByWordId(word.wordId)) {
                                    is DataResult.Success -> {
                                        word.sentence = result.data
                                        QuestionFactory.createWordQuestion(
                                            word,
                                            practiceType,
                                            "${++quizNumber} of ${numType.number}"
                                        ).let {
                                            it.optionData = listOf(
                                                            word.word,
                                                            words[index + 1].word,
                                                            words[index + 2].word
                                                        ).shuffled().toMutableList()

                                            it.word = word

                                            list.add(it)
                                        }
                                    }
                                    else -> {
                                    }
                                }

                            }
                        } else {
                            when (val result = repository.getSentenceByWordId(word.wordId)) {
                                is DataResult.Success -> {
                                    word.sentence = result.data
                                    // Speak questions are built here instead of by the factory:
                                    // the hint always uses the exercise type, the prompt is the
                                    // word and its speak text on two lines, the answer is the word
                                    // itself and there are no options.
                                    if (questionType == QuestionType.TYPE_SPEAK) {
                                        list.add(
                                            Question(
                                                word.wordId,
                                                QuestionFactory.pickHint(
                                                    word,
                                                    PracticeType.TYPE_EXERCISE
                                                ),
                                                "${word.word}\n${word.speak}",
                                                word.word,
                                                null,
                                                "${index + 1} of ${numType.number}",
                                                word.isFav
                                            ).apply {
                                                this.word = word
                                            }
                                        )
                                    } else {
                                        QuestionFactory.createWordQuestion(
                                            word,
                                            practiceType,
                                            "${index + 1} of ${numType.number}"
                                        ).let {
                                            it.word = word
                                            list.add(it)
                                        }
                                    }
                                }
                                else -> {
                                }
                            }
                        }
                    }

                    questionList.value = list
                    // Throws if every word was skipped or none were returned.
                    currentQuestion.value = list[0]

                    Timber.d("getQuestion ${JsonHelper.getInstance().toJson(list)}")
                }

            }
        }
    }

    /**
     * Callers must check hasNextQuestion first, because get(index) throws past the end of the
     * list; the last question is saved only if saveData is called separately.
     */
    fun goNextQuestion() {
        Timber.d("goNextQuestion $index ${currentQuestion.value?.userAnswer} ${currentQuestion.value?.answer}")
        saveData()
        index++
        currentQuestion.value = questionList.value?.get(index)
    }

    fun hasNextQuestion(): Boolean {
        // This is true while index is before the last position: with 10 questions it is true for
        // indices 0 to 8, and a null or empty list gives false.
        return index < (questionList.value?.size?.minus(1) ?: 0)
    }

    private fun saveSentence() {
        Timber.d("saveSentence ${currentQuestion.value?.userAnswer} ${currentQuestion.value?.answer}")
        val sentence = currentQuestion.value?.sentence
        sentence?.apply {
            userAnswer = currentQuestion.value?.userAnswer
        }
        // mStatus 0 means correct and 1 means wrong, using a comparison that ignores case; with
        // Kotlin's nullable equals, a null answer and a null mUserAnswer count as a match.
        currentQuestion.value?.answer.let {
            if (it.equals(
                    currentQuestion.value?.mUserAnswer,
                    true
                )
            ) {
                currentQuestion.value?.mStatus = 0
            } else {
                currentQuestion.value?.mStatus = 1
            }
        }

        sentence?.apply {
            // Favourites take priority over correctness: arrange favourite 1, rewrite favourite 3,
            // arrange wrong 2, rewrite wrong 4, and 0 for everything else, including correct
            // answers.
            status = if (questionType == QuestionType.TYPE_ARRANGE && currentQuestion.value?.isFav == 1) {
                1
            } else if (questionType == QuestionType.TYPE_REWRITE && currentQuestion.value?.isFav == 1) {
                3
            } else if (questionType == QuestionType.TYPE_ARRANGE && currentQuestion.value?.mStatus == 1) {
                2
            } else if (questionType == QuestionType.TYPE_REWRITE && currentQuestion.value?.mStatus == 1) {
                4
            } else {
                0
            }


            // Outside exercise mode, this stores the time left: answer length times
            // questionType.duration minus the recorded duration. For example, a length of 20 times
            // 3 gives 60, and 45 spent leaves 15; the result goes negative when the budget is
            // overrun.
            duration = if (practiceType == PracticeType.TYPE_EXERCISE) {
                currentQuestion.value?.duration ?: 0
            } else {
                (currentQuestion.value?.answer?.length ?: 0) * questionType.duration - (currentQuestion.value?.duration
                    ?: 0)
            }
        }


        currentQuestion.value?.let {
            // Points depend only on the expected answer and the question type, not on whether the
            // user was right.
            it.mPoint = NetworkUtils.calculatePoint(
                it.answer, KindType.TYPE_SEN,
                questionType
            )
        }

        launch {
            // The update runs in a launched coroutine, so saveSentence returns before it finishes;
            // sentence!! throws when the current question has no sentence.
            repository.updateSentence(sentence!!)
        }
    }

    private fun saveWord() {
        Timber.d("saveWord() ${currentQuestion.value?.userAnswer} ${currentQuestion.value?.answer}")
        // word is null for sentence questions or when there is no current question; the later
        // word!! then throws.
        val word = currentQuestion.value?.word
        word?.apply {
            userAnswer = currentQuestion.value?.userAnswer
        }

        // Unlike saveSentence, this grades against word.userAnswer, which is copied from the
        // question's userAnswer just above.
        currentQuestion.value?.answer.let {
            if (it.equals(
                    word?.userAnswer,
                    true
                )
            ) {
                currentQuestion.value?.mStatus = 0
            } else {
                currentQuestion.value?.mStatus = 1
            }
        }

        word?.apply {
            // Word status mirrors mStatus directly and falls back to 1 (wrong) when there is no
            // current question; isFav is copied from the question.
            status = currentQuestion.value?.mStatus ?: 1
            isFav = currentQuestion.value?.isFav ?: 0
        }

        currentQuestion.value?.let {
            it.mPoint = NetworkUtils.calculatePoint(
                it.answer, KindType.TYPE_VOCA,
                questionType
            )
        }

        launch {
            // The update is launched without waiting, in the same way as saveSentence.
            repository.updateWord(word!!)
        }
    }
}
