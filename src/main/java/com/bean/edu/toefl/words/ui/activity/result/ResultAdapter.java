/*
 * Shows Question items as rows from the item_result layout, supplying the layout and view holder
 * that BaseListAdapter asks for; each holder hands its question to the generated binding.
 */
package com.bean.edu.toefl.words.ui.activity.result;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bean.edu.toefl.words.binding.QuestionItemBinding;
import com.bean.edu.toefl.words.models.Question;
import com.bean.edu.toefl.words.ui.custom.adapter.BaseListAdapter;
import com.bean.edu.toeic.words.basic.R;

public final class ResultAdapter extends BaseListAdapter<Question> {

    public ResultAdapter() {
        // Passes no item callback to the base adapter.
        super(null);
    }

    @Override
    protected int getItemLayout(int position, Question item) {
        return R.layout.item_result;
    }

    @Override
    protected ResultViewHolder createBindingHolder(ViewDataBinding view, int viewType) {
        // The cast assumes item_result inflates to a QuestionItemBinding; any other layout throws
        // ClassCastException here.
        return new ResultViewHolder((QuestionItemBinding) view);
    }

    public final class ResultViewHolder extends RecyclerView.ViewHolder implements Bindable<Question> {
        private final QuestionItemBinding binding;

        public ResultViewHolder(QuestionItemBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }

        @Override
        public void bind(Question item) {
            binding.setQuestion(item);
            // Applies the question at once rather than on the next frame, so a recycled row does
            // not briefly show the previous item.
            binding.executePendingBindings();
        }
    }
}
