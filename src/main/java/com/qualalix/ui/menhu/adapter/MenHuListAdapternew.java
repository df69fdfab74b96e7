/*
 * Feeds MenHuListModleNew entries into an EasyRecyclerView RecyclerArrayAdapter. Each row shows an
 * avatar, name, city and profession, fan and work counts, a badge picked by type, and up to three
 * cover pictures. OnCreateViewHolder builds a QuestionViewHolder, whose setData fills the row each
 * time it is bound. Taps on the covers go to an optional onitemlisner set through setonitemlisner,
 * which the click handlers read at tap time.
 */
package com.qualalix.ui.menhu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualalix.R;
import com.qualalix.ui.commom.MyCircleImageView;
import com.qualalix.ui.menhu.modle.MenHuListModleNew;
import com.qualalix.viewutils.RectangleView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class MenHuListAdapternew extends RecyclerArrayAdapter<MenHuListModleNew.DataBeanX.DataBean> {
    private Context context;
    /**
     * Callback for cover taps. It is null until setonitemlisner is called, and taps are ignored
     * while it is null.
     */
    private onitemlisner onitemlisne;
    public int wdip;
    public int hdip;

    public MenHuListAdapternew(Context context, int width, int height) {
        super(context);

        this.context = context;
        this.hdip = height;
        this.wdip = width;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionViewHolder(parent);
    }

    public class QuestionViewHolder extends BaseViewHolder<MenHuListModleNew.DataBeanX.DataBean> {
        private MyCircleImageView head;
        private TextView name;
        ImageView qiye_lay;
        ImageView geren_lay;
        RectangleView pic1, pic2, pic3;
        private TextView type, fs, cz;


        /**
         * Inflates item_menhu_list_new into the parent and looks up each child once through the
         * base holder's $ method.
         */
        public QuestionViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_menhu_list_new);
            head = (MyCircleImageView) $(R.id.person_head);
            name = (TextView) $(R.id.person_name);
            qiye_lay = (ImageView) $(R.id.qiye_lay);
            geren_lay = (ImageView) $(R.id.geren_lay);

            pic1 = (RectangleView) $(R.id.image1);
            pic2 = (RectangleView) $(R.id.image2);
            pic3 = (RectangleView) $(R.id.image3);

            type = (TextView) $(R.id.type);
            fs = (TextView) $(R.id.fs);
            cz = (TextView) $(R.id.cz);

        }

        @Override
        public void setData(final MenHuListModleNew.DataBeanX.DataBean data) {
            super.setData(data);
            Glide.with(context).load(data.getPhoto()).into(head);

            fs.setText(data.getFans() + "");
            cz.setText(data.getWorks() + "");
            // Appending an empty string gives setText a String; a null name shows as the text
            // null.
            name.setText(data.getName() + "");
            type.setText(data.getCity() + " | " + data.getProfession());

            //认证标识为0的模特不显示任何logo，认证标识为1的用户显示个人认证标识，认证标识为2的用户显示机构认证标识。
            if (data.getType() == 1) {
                // Every branch sets both badges, so a recycled row never keeps the previous row's
                // badge.
                geren_lay.setVisibility(View.VISIBLE);
                qiye_lay.setVisibility(View.GONE);
            } else if (data.getType() == 2) {
                geren_lay.setVisibility(View.GONE);
                qiye_lay.setVisibility(View.VISIBLE);
            } else {
                qiye_lay.setVisibility(View.GONE);
                geren_lay.setVisibility(View.GONE);
            }
            // Holders are recycled, so all three pictures and their listeners are reset first.
            // Otherwise, for a row with one cover shown after a row with three, pic2 and pic3
            // would still show and react to the old covers. Loading a null model makes Glide clear
            // the view.
            Glide.with(context).load((String) null).into(pic1);
            Glide.with(context).load((String) null).into(pic2);
            Glide.with(context).load((String) null).into(pic3);
            pic1.setOnClickListener(null);
            pic2.setOnClickListener(null);
            pic3.setOnClickListener(null);

            // A slot is filled only when the list is long enough. With two covers, the checks pass
            // for indexes 0 and 1, and pic3 stays cleared. getCovers must return a non-null list.
            if (data.getCovers().size() > 0) {
                Glide.with(context).load(data.getCovers().get(0).getImg()).into(pic1);
                if (data.getCovers().get(0) != null) {
                    // The listener reads the callback and the cover's type when tapped, not when
                    // bound, so a callback set after binding still receives taps on rows already
                    // shown.
                    pic1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onitemlisne != null) {
                                onitemlisne.checkpic1(data, data.getCovers().get(0).getType());
                            }

                        }
                    });
                }

            }
            if (data.getCovers().size() > 1) {
                Glide.with(context).load(data.getCovers().get(1).getImg()).into(pic2);
                if (data.getCovers().get(1) != null) {
                    pic2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onitemlisne != null) {
                                onitemlisne.checkpic2(data, data.getCovers().get(1).getType());
                            }
                        }
                    });
                }
            }
            if (data.getCovers().size() > 2) {
                Glide.with(context).load(data.getCovers().get(2).getImg()).into(pic3);
                if (data.getCovers().get(2) != null) {
                    pic3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onitemlisne != null) {
                                onitemlisne.checkpic3(data, data.getCovers().get(2).getType());
                            }
                        }
                    });
                }
            }

        }
    }

    /**
     * Replaces any earlier callback; passing null stops tap reports.
     */
    public void setonitemlisner(onitemlisner onitemlisne) {
        this.onitemlisne = onitemlisne;
    }

    /**
     * One method per cover slot, each given the row's data and the type of the cover in that slot.
     */
    public interface onitemlisner {
        public void checkpic1(MenHuListModleNew.DataBeanX.DataBean data,int type);

        public void checkpic2(MenHuListModleNew.DataBeanX.DataBean data,int type);

        public void checkpic3(MenHuListModleNew.DataBeanX.DataBean data,int type);
    }
}
