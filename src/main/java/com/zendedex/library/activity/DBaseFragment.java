/*
 * Abstract Fragment base whose onCreateView inflates the layout from setContentLayout, then calls
 * initData and initView. Background tasks follow the same path as in DBaseActivity through its own
 * DTaskRunner. Results that finish before the first onCreateView are held in pendingResults and
 * replayed in order once initView has run, so onTaskFinish never sees views that have not been
 * created. onDestroy cancels pending tasks.
 */
package com.zendedex.library.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment基类: 创建视图时依次加载setContentLayout()的布局(mContentView)、initData()、initView(mContentView).
 * 后台任务与DBaseActivity相同: onTaskStart(id) → 工作线程onTaskLoading(id) → 主线程onTaskFinish(id, result).
 * 视图创建之前到达的结果先保留, initView之后再交给onTaskFinish.
 */
public abstract class DBaseFragment extends Fragment {

    /**
     * 所在的Activity，onAttach时设置
     */
    protected Context context;

    /**
     * setContentLayout()加载出的视图
     */
    protected View mContentView;

    /**
     * 日志标签，取子类的类名
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * 视图创建之前到达的任务结果: {taskId, result}
     */
    private List<Object[]> pendingResults = new ArrayList<Object[]>();

    /**
     * Results are delivered on the main thread, as is onCreateView, so pendingResults is never
     * accessed from two threads at once.
     */
    private final DTaskRunner taskRunner = new DTaskRunner(new DTaskRunner.TaskHost() {
        @Override
        public Object onTaskLoading(int taskId) {
            return DBaseFragment.this.onTaskLoading(taskId);
        }

        @Override
        public void onTaskFinish(int taskId, Object result) {
            // A non-null list means onCreateView has not yet finished, so the result waits there
            // instead of reaching the subclass.
            if (pendingResults != null) {
                pendingResults.add(new Object[]{taskId, result});
                return;
            }
            DBaseFragment.this.onTaskFinish(taskId, result);
        }
    });

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layout = setContentLayout();
        // A layout id of 0 or less inflates nothing, leaving mContentView null; initView then
        // receives null and onCreateView returns null.
        if (layout > 0) {
            mContentView = inflater.inflate(layout, container, false);
        }
        initData();
        initView(mContentView);
        // Because the field is cleared before replaying, any result arriving during or after the
        // replay goes straight to onTaskFinish, and the list is used only once in the Fragment's
        // lifetime.
        if (pendingResults != null) {
            List<Object[]> results = pendingResults;
            pendingResults = null;
            for (Object[] r : results) {
                // Each entry holds {taskId, result}; the id was autoboxed to Integer when added
                // and is unboxed here.
                onTaskFinish((Integer) r[0], r[1]);
            }
        }
        return mContentView;
    }

    @Override
    public void onDestroy() {
        // Running cancelTask before super.onDestroy means results of unfinished tasks are dropped
        // rather than delivered to a destroyed Fragment.
        cancelTask();
        super.onDestroy();
    }

    /**
     * 初始化数据，在initView之前执行
     */
    protected abstract void initData();

    /**
     * 初始化界面
     */
    protected abstract void initView(View contentView);

    /**
     * 布局资源id
     */
    protected abstract int setContentLayout();

    /**
     * 开始一个后台任务
     */
    protected void newTask(int taskId) {
        onTaskStart(taskId);
        taskRunner.execute(taskId);
    }

    /**
     * 任务开始前在调用newTask的线程中回调
     */
    public void onTaskStart(int taskId) {
    }

    /**
     * 在工作线程中执行任务，返回值交给onTaskFinish
     */
    public Object onTaskLoading(int taskId) {
        return null;
    }

    /**
     * 任务结束后在主线程中回调
     */
    public void onTaskFinish(int taskId, Object result) {
    }

    /**
     * 取消正在执行的全部任务
     */
    protected void cancelTask() {
        taskRunner.cancelAll();
    }
}
