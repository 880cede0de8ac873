/*
 * Shows one of five child fragments inside the center_layout frame, chosen with a five-button
 * radio group. initView binds the views, checks the starting button, and adds or shows the
 * starting child. It then attaches a change listener. Each change hides every child created so far
 * and adds or shows the chosen one, creating it lazily with the value from getSid(). The five
 * child fields are the shared state: a null field means that child has not been added to the child
 * manager yet.
 */
package com.zendedex.fragments.detail;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.app.BaseFragment;
import com.zendedex.fragments.detail.index.IndexBFFragment;
import com.zendedex.fragments.detail.index.IndexDXFragment;
import com.zendedex.fragments.detail.index.IndexKLFragment;
import com.zendedex.fragments.detail.index.IndexOPFragment;
import com.zendedex.fragments.detail.index.IndexYAFragment;
import com.zendedex.view.IHtmlLisenter;

public class IndexPageFragment extends BaseFragment implements IHtmlLisenter {
    @BindView(R.id.rb_group_index)
    RadioGroup roupIndex;
    @BindView(R.id.rb_bf)
    RadioButton btnBf;
    @BindView(R.id.rb_op)
    RadioButton btnOp;
    @BindView(R.id.rb_dx)
    RadioButton btnDx;
    @BindView(R.id.rb_kl)
    RadioButton btnKl;
    @BindView(R.id.rb_ya)
    RadioButton btnYa;

    /**
     * Each child is created on its first selection and kept afterwards, so switching back shows
     * the same instance with its state instead of rebuilding it.
     */
    private IndexYAFragment yaFragment;
    private IndexOPFragment opFragment;
    private IndexDXFragment dxFragment;
    private IndexKLFragment klFragment;
    private IndexBFFragment bfFragment;

    /**
     * Index of the selected tab as a string, matching the branches below: 0 op, 1 ya, 2 dx, 3 kl,
     * 4 bf.
     */
    String jump_page = "0";


    private FragmentManager mFragmentManager;

    @Override
    protected int setContentLayout() {
        return R.layout.layout_score_details_index_page;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        ButterKnife.bind(this, rootView);

        // The children are added through this fragment's child manager into its own frame.
        mFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();

        // Only the exact value "WinLost" from getCurrent() opens on the bf tab; null, empty or any
        // other value opens on op. The buttons are checked before the listener is attached, so
        // these setChecked calls do not fire it, and the single transaction below is the only one
        // committed at start.
        if (!TextUtils.isEmpty(getCurrent()) && getCurrent().equals("WinLost")) {
            jump_page = "4";
            btnBf.setChecked(true);
            btnOp.setChecked(false);
            btnDx.setChecked(false);
            btnYa.setChecked(false);
            btnKl.setChecked(false);

            if (bfFragment == null) {
                bfFragment = new IndexBFFragment(getSid());
                transaction.add(R.id.center_layout, bfFragment).commit();
            } else {
                transaction.show(bfFragment).commit();
            }
        } else {
            jump_page = "0";
            btnBf.setChecked(false);
            btnOp.setChecked(true);
            btnDx.setChecked(false);
            btnYa.setChecked(false);
            btnKl.setChecked(false);

            if (opFragment == null) {
                opFragment = new IndexOPFragment(getSid());
                transaction.add(R.id.center_layout, opFragment).commitAllowingStateLoss();
            } else {
                transaction.show(opFragment).commitAllowingStateLoss();
            }
        }


        roupIndex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Each change builds a fresh transaction that first hides every existing child and
                // then adds or shows the chosen one, so only the chosen child is left visible
                // after commit.
                FragmentTransaction transaction = mFragmentManager.beginTransaction();
                hideFragments(transaction);


                // Example: going from op to ya the first time hides op and adds a new ya; going
                // back to op hides ya and shows the existing op instance.
                if (id == R.id.rb_op) {
                    jump_page = "0";
                    if (opFragment == null) {
                        opFragment = new IndexOPFragment(getSid());
                        transaction.add(R.id.center_layout, opFragment).commit();
                    } else {
                        transaction.show(opFragment).commit();
                    }

                } else if (id == R.id.rb_ya) {
                    jump_page = "1";
                    if (yaFragment == null) {
                        yaFragment = new IndexYAFragment(getSid());
                        transaction.add(R.id.center_layout, yaFragment).commit();
                    } else {
                        transaction.show(yaFragment).commit();
                    }
                } else if (id == R.id.rb_dx) {
                    jump_page = "2";
                    if (dxFragment == null) {
                        dxFragment = new IndexDXFragment(getSid());
                        transaction.add(R.id.center_layout, dxFragment).commit();
                    } else {
                        transaction.show(dxFragment).commit();
                    }
                } else if (id == R.id.rb_kl) {
                    jump_page = "3";
                    if (klFragment == null) {
                        klFragment = new IndexKLFragment(getSid());
                        transaction.add(R.id.center_layout, klFragment).commit();
                    } else {
                        transaction.show(klFragment).commit();
                    }
                } else if (id == R.id.rb_bf) {
                    jump_page = "4";
                    if (bfFragment == null) {
                        bfFragment = new IndexBFFragment(getSid());
                        transaction.add(R.id.center_layout, bfFragment).commit();
                    } else {
                        transaction.show(bfFragment).commit();
                    }
                }
            }
        });
    }

    /**
     * Hides each child that has been created; null fields are skipped because those children were
     * never added to the manager.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (opFragment != null) {
            transaction.hide(opFragment);
        }
        if (yaFragment != null) {
            transaction.hide(yaFragment);
        }
        if (dxFragment != null) {
            transaction.hide(dxFragment);
        }
        if (klFragment != null) {
            transaction.hide(klFragment);
        }
        if (bfFragment != null) {
            transaction.hide(bfFragment);
        }
    }

    /**
     * The three listener callbacks have empty bodies, so page start, end and change events cause
     * no action here.
     */
    @Override
    public void onHtmlStart(String url) {

    }

    @Override
    public void onHtmlEnd(String url) {

    }

    @Override
    public void onHtmlChange(String url) {

    }
}
