// Stand-in for LoopView (com.weigan.loopview): a simple wheel as a vertical list. The selected
// item is drawn in the centre text colour, the others in grey. Tapping an item, or letting the
// list come to rest (the item nearest the middle), selects it and tells the listener its index.
// It never loops, so setNotLoop changes nothing visible.
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain ListView of text rows stands in for the library's LoopView, which is a View that draws
 * its wheel on a canvas.
 */
public class LoopView extends ListView {

    private static final int VISIBLE_ITEMS = 5;

    private final List<String> items = new ArrayList<>();
    private com.weigan.loopview.OnItemSelectedListener listener;
    private int centerTextColor = 0xFF313131;
    private float textSizeSp = 16;
    private int selectedIndex;

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView text = (TextView) convertView;
            if (text == null) {
                text = new TextView(getContext());
                text.setGravity(Gravity.CENTER);
            }
            text.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight()));
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            text.setText(items.get(position));
            text.setTextColor(position == selectedIndex ? centerTextColor : 0xFFAFAFAF);
            return text;
        }
    };

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDivider(null);
        setVerticalScrollBarEnabled(false);
        setBackgroundColor(Color.WHITE);
        setAdapter(adapter);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                select(position);
            }
        });
        setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && getChildCount() > 0) {
                    int middle = getHeight() / 2;
                    for (int i = 0; i < getChildCount(); i++) {
                        View child = getChildAt(i);
                        if (child.getTop() <= middle && child.getBottom() > middle) {
                            select(getFirstVisiblePosition() + i);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    public void setItems(List<String> items) {
        this.items.clear();
        this.items.addAll(items);
        selectedIndex = 0;
        adapter.notifyDataSetChanged();
        requestLayout();
    }

    public void setNotLoop() {
        // The list never loops.
    }

    public void setCenterTextColor(int centerTextColor) {
        this.centerTextColor = centerTextColor;
        adapter.notifyDataSetChanged();
    }

    public void setTextSize(float size) {
        textSizeSp = size;
        adapter.notifyDataSetChanged();
    }

    public void setListener(com.weigan.loopview.OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private void select(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        selectedIndex = position;
        adapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onItemSelected(position);
        }
    }

    private int itemHeight() {
        return (int) (textSizeSp * 2.5f * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // A wheel has a fixed height: a few rows, whatever the number of items.
            int height = itemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
