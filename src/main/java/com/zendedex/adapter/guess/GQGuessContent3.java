/*
 * Binds one selectable match row in an expandable guess list, where three check boxes pick an
 * outcome and nine checked text views mirror the stored pick. The constructor fixes a mode (type)
 * and a Handler. setCurrentPos and setCurrentIndex must be called before onUpdateViews.
 * onUpdateViews sets the labels by type and installs listeners that uncheck the other boxes and
 * post a message to the Handler. It then restores the stored pick under the mBinding guard.
 * onClick toggles the row's expansion when it has children.
 */
package com.zendedex.adapter.guess;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.beans.releaseProgramme.GQReleaseProgrammeMatchsDean;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractExpandableAdapterItem;

import java.util.HashMap;

/**
 * @ClassName: GQGuessContent3
 * @Description 竞猜--竞猜内容cell3
 *
 */
public class GQGuessContent3 extends AbstractExpandableAdapterItem implements View.OnClickListener {

    private HashMap<String,GQReleaseProgrammeMatchsDean> mMatchsMap;
    private Context mContext;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.cb_left)
    CheckBox rbLeft;
    @BindView(R.id.cb_middle)
    CheckBox rbMiddle;
    @BindView(R.id.cb_right)
    CheckBox rbRight;

    @BindView(R.id.tv_win_left)
    CheckedTextView tvWinLeft;
    @BindView(R.id.tv_win_right)
    CheckedTextView tvWinRight;
    @BindView(R.id.tv_p_left)
    CheckedTextView tvPLeft;
    @BindView(R.id.tv_p_right)
    CheckedTextView tvPRight;
    @BindView(R.id.tv_f_left)
    CheckedTextView tvFleft;
    @BindView(R.id.tv_f_right)
    CheckedTextView tvFright;

    /**
     * Chooses the labels and whether the middle box can be used: 0 and 1 give two-way choices, and
     * 3 gives a three-way choice.
     */
    private int type;
    private String value;
    public String sid;
    public boolean isSingle = false;
    /**
     * Row position whose pick is restored; onUpdateViews compares it with positionStart.
     */
    private int currentPos;
    /**
     * Stored pick as an outcome code matching the box tags: 3, 1 or 0. Any other value, such as
     * -1, leaves every box and label unchecked.
     */
    private int currentIndex;
    /**
     * Receives one message for each change a user makes to a box, so it must be non-null before
     * any box is toggled.
     */
    private Handler mHandler;
    /**
     * True only while onUpdateViews restores state, so the setChecked calls made there are not
     * reported to the Handler.
     */
    private boolean mBinding;

    public void setCurrentPos(int currentPos) {
        this.currentPos = currentPos;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public GQGuessContent3(Context context,HashMap<String,GQReleaseProgrammeMatchsDean> matchsMap, int type, Handler handler) {

        mMatchsMap = matchsMap;
        mContext = context;
        this.type = type;
        mHandler = handler;

    }

    /**
     * This constructor leaves mContext null.
     */
    public GQGuessContent3(HashMap<String,GQReleaseProgrammeMatchsDean> matchsMap,int type,Handler handler){
        mMatchsMap = matchsMap;
        this.type = type;
        mHandler = handler;
    }

    @Override
    public int getLayoutResId() {

        return R.layout.fragment_select_shengpingfu_list_item_layout;
    }

    @Override
    public void onBindViews(View root) {

        // Fills the @BindView fields through GQGuessContent3_ViewBinding. Every other method
        // dereferences those fields, so this must run first.
        ButterKnife.bind(this, root);
    }

    @Override
    public void onSetViews() {

    }

    @Override
    public void onUpdateViews(Object model, int positionStart) {

        super.onUpdateViews(model, positionStart);
        onSetViews();
        final GQReleaseProgrammeMatchsDean bean = (GQReleaseProgrammeMatchsDean) model;

        // Each tag is "position,code" and uses the same codes as currentIndex; for example, the
        // middle box of row 5 gets "5,1".
        rbLeft.setTag(positionStart + ",3");
        rbMiddle.setTag(positionStart + ",1");
        rbRight.setTag(positionStart + ",0");

        // Types other than 0, 1 and 3 keep whatever label text the views already had.
        switch (type) {

            case 0:

                tvWinLeft.setText("大");
                tvPLeft.setText("");
                tvFleft.setText("小");

                break;
            case 1:

                tvWinLeft.setText("主");
                tvPLeft.setText("");
                tvFleft.setText("客");

                break;
            case 3:

                tvWinLeft.setText("胜");
                tvPLeft.setText("平");
                tvFleft.setText("负");

                break;
        }

        // For the two-way types the middle box stays disabled, so only the outer two boxes can be
        // picked.
        if (type == 3) {

            rbMiddle.setEnabled(true);
        } else {
            rbMiddle.setEnabled(false);
        }

        // These listeners are attached before the restore at the end of this method. They ignore
        // the setChecked calls there while mBinding is set.
        rbLeft.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (mBinding) {
                    return;
                }
                // Checking this box clears the other two. A cleared box that was checked fires its
                // own listener, so one tap can post two messages.
                if (isChecked) {
                    rbLeft.setChecked(true);
                    rbMiddle.setChecked(false);
                    rbRight.setChecked(false);
                } else {
                    rbLeft.setChecked(false);
                }

                // Every box sends this same message (what 4, arg1 3, the row's bean) on check and
                // uncheck alike. It carries no record of which box changed or of its new state.
                Message msg = new Message();
                msg.arg1 = 3;
                msg.obj = bean;
                msg.what = 4;
                mHandler.sendMessage(msg);
            }
        });

        rbMiddle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (mBinding) {
                    return;
                }
                if (isChecked) {
                    rbLeft.setChecked(false);
                    rbMiddle.setChecked(true);
                    rbRight.setChecked(false);
                } else {
                    rbMiddle.setChecked(false);
                }

                Message msg = new Message();
                msg.arg1 = 3;
                msg.obj = bean;
                msg.what = 4;
                mHandler.sendMessage(msg);
            }
        });

        rbRight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (mBinding) {
                    return;
                }
                if (isChecked) {
                    rbLeft.setChecked(false);
                    rbMiddle.setChecked(false);
                    rbRight.setChecked(true);
                } else {
                    rbRight.setChecked(false);
                }

                Message msg = new Message();
                msg.arg1 = 3;
                msg.obj = bean;
                msg.what = 4;
                mHandler.sendMessage(msg);
            }
        });

        mBinding = true;
        // Example: with currentPos 5 and currentIndex 1, the row at position 5 checks the middle
        // box and both middle labels, and every other row takes the else branch.
        if(currentPos == positionStart) {

            rbLeft.setChecked(currentIndex != -1 && currentIndex == 3);
            tvWinLeft.setChecked(currentIndex != -1 && currentIndex == 3);
            tvWinRight.setChecked(currentIndex != -1 && currentIndex == 3);

            rbMiddle.setChecked(currentIndex != -1 && currentIndex == 1);
            tvPLeft.setChecked(currentIndex != -1 && currentIndex == 1);
            tvPRight.setChecked(currentIndex != -1 && currentIndex == 1);

            rbRight.setChecked(currentIndex != -1 && currentIndex == 0);
            tvFleft.setChecked(currentIndex != -1 && currentIndex == 0);
            tvFright.setChecked(currentIndex != -1 && currentIndex == 0);
        }
        else {

            // Every box and label is reset, so no row keeps a pick from an earlier bind.
            rbLeft.setChecked(false);
            rbMiddle.setChecked(false);
            rbRight.setChecked(false);
            tvWinLeft.setChecked(false);
            tvWinRight.setChecked(false);
            tvPLeft.setChecked(false);
            tvPRight.setChecked(false);
            tvFleft.setChecked(false);
            tvFright.setChecked(false);
        }
        mBinding = false;
    }

    @Override
    public void onExpansionToggled(boolean expanded) {

    }

    @Override
    public void onClick(View v) {

        // Rows without a child list ignore the click.
        if(getExpandableListItem() != null && getExpandableListItem().getChildItemList() != null) {

            if(getExpandableListItem().isExpanded()) {

                collapseView();
            }
            else
                expandView();
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                case R.id.rb_left:

                    if(!GQGuessContent3.this.rbLeft.isChecked()) {

                        GQGuessContent3.this.rbMiddle.setChecked(false);
                        GQGuessContent3.this.rbRight.setChecked(false);
                    }

                case R.id.rb_middle:

                    if(!GQGuessContent3.this.rbMiddle.isChecked()) {

                        GQGuessContent3.this.rbLeft.setChecked(false);
                        GQGuessContent3.this.rbRight.setChecked(false);
                    }

                case R.id.rb_right:

                    if(!GQGuessContent3.this.rbRight.isChecked()) {

                        GQGuessContent3.this.rbMiddle.setChecked(false);
                        GQGuessContent3.this.rbLeft.setChecked(false);
                    }

                default:
                    break;
            }
        }
    };
}
