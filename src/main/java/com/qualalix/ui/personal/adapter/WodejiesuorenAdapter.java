/*
 * Lists the users attached to an unlock entry, one item_jiesuoren row per UnlockUserBean with a
 * round avatar and a name. OnCreateViewHolder builds a QuestionViewHolder for each row view, and
 * setData refills it whenever a user is bound.
 */
package com.qualalix.ui.personal.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualalix.R;
import com.qualalix.ui.commom.MyCircleImageView;
import com.qualalix.ui.personal.modle.WodejiesuoMolde;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class WodejiesuorenAdapter extends RecyclerArrayAdapter<WodejiesuoMolde.DataBeanX.DataBean.UnlockUserBean> {


    public WodejiesuorenAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionViewHolder(parent);
    }

    public class QuestionViewHolder extends BaseViewHolder<WodejiesuoMolde.DataBeanX.DataBean.UnlockUserBean> {

        private MyCircleImageView head;
        private TextView name;


        public QuestionViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_jiesuoren);
            head = (MyCircleImageView) $(R.id.head);
            name = (TextView) $(R.id.name);
        }

        @Override
        public void setData(WodejiesuoMolde.DataBeanX.DataBean.UnlockUserBean data) {
            super.setData(data);
            // Glide fetches the avatar asynchronously into the circular image view.
            Glide.with(getContext()).load(data.getAvatar()).into(head);
            // A null name shows as the text "null" because of the concatenation.
            name.setText("" + data.getName());

        }
    }
}
