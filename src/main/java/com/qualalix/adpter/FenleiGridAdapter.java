/*
 * Binds child menu entries as grid cells, each showing the entry's name, for the nested grid that
 * FenleiAdapter builds inside each category row. FenleiAdapter sets its own item-click listener on
 * each instance to forward cell taps outward with the row and cell positions.
 */
package com.qualalix.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qualalix.BaseRecyclerAdapter;
import com.qualalix.R;
import com.qualalix.modles.YunKuModle;

public class FenleiGridAdapter extends BaseRecyclerAdapter<YunKuModle.DataBean.ChildMenuBeanX> {
    private Context context;


    public FenleiGridAdapter(Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_fenlei_grid, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int RealPosition, final YunKuModle.DataBean.ChildMenuBeanX data) {
        if (holder instanceof Holder) {
            Holder mHodler = (Holder) holder;
            // Appending an empty string turns a null name into the text "null" instead of passing
            // null to setText.
            mHodler.item_name.setText(data.getName() + "");
            mHodler.lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(context, RealPosition + "", Toast.LENGTH_SHORT);
                }
            });

        }

    }

    /**
     * Looks up the cell's text view and clickable layout once, when the holder is created, so
     * binding only fills them in.
     */
    public class Holder extends BaseRecyclerAdapter<YunKuModle.DataBean.ChildMenuBeanX>.Holder {
        private TextView item_name;
        private RelativeLayout lay;

        public Holder(View itemView) {
            super(itemView);
            item_name = itemView.findViewById(R.id.text);
            lay = itemView.findViewById(R.id.lay);
        }
    }
}
