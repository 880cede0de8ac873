/*
 * A grid that shows a fixed set of emoji plus a delete cell and reports each tap as text. The
 * constructor sets seven columns, an inner adapter over EMOJIS, and a click handler that looks up
 * EMOJIS[position] and passes it to the registered listener. With no listener set, taps do
 * nothing. The adapter and the click handler both index EMOJIS, so grid positions and reported
 * values always line up.
 */
package com.zendedex.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

/**
 * 表情面板：一格一个表情，最后一格是删除键。点击表情把表情文字交给监听者，点击删除键给出"/DEL"。
 */
public class EmojiBoard extends GridView {

    /**
     * 删除键的名称
     */
    public static final String DELETE = "/DEL";

    /**
     * 21 entries in a 7-column grid make exactly three full rows, and because DELETE comes last it
     * sits in the bottom-right cell.
     */
    private static final String[] EMOJIS = {
            "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0A", "\uD83D\uDE0D", "\uD83D\uDE0E", "\uD83D\uDE1C", "\uD83D\uDE2D",
            "\uD83D\uDE21", "\uD83D\uDE31", "\uD83D\uDE34", "\uD83E\uDD14", "\uD83D\uDC4D", "\uD83D\uDC4E", "\uD83D\uDC4F",
            "\uD83D\uDE4F", "\uD83D\uDCAA", "\u26BD", "\uD83C\uDFC6", "\uD83D\uDD25", "\u2764", DELETE
    };

    private OnEmojiItemClickListener itemClickListener;

    public EmojiBoard(Context context) {
        // Passes null attributes, so boards built in code get the same setup as inflated ones.
        this(context, null);
    }

    public EmojiBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(7);
        setGravity(Gravity.CENTER);
        setAdapter(new EmojiAdapter());
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (itemClickListener != null) {
                    itemClickListener.onClick(EMOJIS[position]);
                }
            }
        });
    }

    public void setItemClickListener(OnEmojiItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnEmojiItemClickListener {
        /**
         * @param name 表情文字，删除键为"/DEL"
         */
        void onClick(String name);
    }

    private class EmojiAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return EMOJIS.length;
        }

        @Override
        public Object getItem(int position) {
            return EMOJIS[position];
        }

        @Override
        public long getItemId(int position) {
            // Position doubles as the id because the array never changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The cast is sound because every cell this adapter creates is a TextView.
            TextView item = (TextView) convertView;
            if (item == null) {
                item = new TextView(getContext());
                item.setGravity(Gravity.CENTER);
                item.setTextSize(22);
                // Converts 8 dp to pixels; at density 2.0 the padding is 16 px, and the int cast
                // truncates any fraction.
                int pad = (int) (8 * getResources().getDisplayMetrics().density);
                item.setPadding(0, pad, 0, pad);
            }
            // 删除键显示为退格符号
            item.setText(DELETE.equals(EMOJIS[position]) ? "\u232B" : EMOJIS[position]);
            return item;
        }
    }
}
