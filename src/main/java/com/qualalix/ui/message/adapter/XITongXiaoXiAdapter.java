/*
 * Renders system message rows from XiTongXiaoXiMolde using item_xitongxiaoxi_list. Each row shows
 * author, time, avatar and a title, with the item's cntitle highlighted inside the title through
 * an HTML font tag when present.
 */
package com.qualalix.ui.message.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualalix.BaseRecyclerAdapter;
import com.qualalix.R;
import com.qualalix.ui.commom.MyCircleImageView;
import com.qualalix.ui.message.modle.XiTongXiaoXiMolde;

public class XITongXiaoXiAdapter extends BaseRecyclerAdapter<XiTongXiaoXiMolde.DataBeanX.DataBean> {
    /**
     * Used for inflating rows and as the Glide context.
     */
    private Context context;
    public XITongXiaoXiAdapter(Context context) {
        this.context = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_xitongxiaoxi_list, parent, false);
        return new Holder(view);
    }
    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int position, XiTongXiaoXiMolde.DataBeanX.DataBean data) {
        if (holder instanceof Holder) {
            Holder hodler = (Holder) holder;
            hodler.name.setText(data.getSystemAuthor()+"");
            hodler.time.setText(data.getAddTime()+"");
            // A non-null cntitle is highlighted inside the title. Example: title "Shop A approved"
            // with cntitle "Shop A" becomes "<font …>Shop A</font> approved" before Html.fromHtml
            // renders it. The title must be non-null here, and String.replace wraps every
            // occurrence.
            if(data.getCntitle()!=null){
                hodler.context.setText(Html.fromHtml(data.getTitle().replace(data.getCntitle(), "<font color='#f46600' size='16sp'>" + data.getCntitle() + "</font>")));
            }else{
                // With no cntitle, the title is shown as plain text without HTML parsing.
                hodler.context.setText(data.getTitle());
            }
            Glide.with(context).load(data.getAvatar()).into(hodler.head);
        }
    }

    public class Holder extends BaseRecyclerAdapter<XiTongXiaoXiMolde.DataBeanX.DataBean>.Holder {
        private MyCircleImageView head ;
        private TextView name ;
        private TextView time ;
        /**
         * A TextView for the title text, not an Android Context.
         */
        private TextView context ;

        public Holder(View view) {
            super(view);
            head = (MyCircleImageView) view.findViewById(R.id.head);
            name = (TextView) view.findViewById(R.id.name);
            time = (TextView) view.findViewById(R.id.time);
            context = (TextView) view.findViewById(R.id.context);
        }
    }
}
