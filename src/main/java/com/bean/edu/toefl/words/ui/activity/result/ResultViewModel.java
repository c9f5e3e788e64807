/*
 * Holds the observable state for a results screen: correct, wrong and total counts, the practice
 * type and the answered questions. Each is a MutableLiveData that callers read and set directly
 * through the getters.
 */
package com.bean.edu.toefl.words.ui.activity.result;

import androidx.lifecycle.MutableLiveData;

import com.bean.edu.toefl.words.models.Question;
import com.bean.edu.toefl.words.models.enums.PracticeType;
import com.bean.edu.toefl.words.viewmodel.BaseViewModel;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class ResultViewModel extends BaseViewModel {
    /**
     * The three counters start at 0, so observers get a number before any result is set.
     */
    private MutableLiveData<Integer> correctCount = new MutableLiveData(0);
    private MutableLiveData<PracticeType> practiceType = new MutableLiveData();
    private MutableLiveData<List<Question>> questions = new MutableLiveData();
    private MutableLiveData<Integer> totalCount = new MutableLiveData(0);
    private MutableLiveData<Integer> wrongCount = new MutableLiveData(0);

    public final MutableLiveData<Integer> getCorrectCount() {
        return this.correctCount;
    }

    public final MutableLiveData<PracticeType> getPracticeType() {
        return this.practiceType;
    }

    public final MutableLiveData<List<Question>> getQuestions() {
        return this.questions;
    }

    public final MutableLiveData<Integer> getTotalCount() {
        return this.totalCount;
    }

    public final MutableLiveData<Integer> getWrongCount() {
        return this.wrongCount;
    }

    /**
     * Defaults the type to exercise and the list to an empty list, so a view bound before results
     * arrive sees non-null values.
     */
    public ResultViewModel() {
        this.practiceType.setValue(PracticeType.TYPE_EXERCISE);
        this.questions.setValue(CollectionsKt.emptyList());
    }
}
