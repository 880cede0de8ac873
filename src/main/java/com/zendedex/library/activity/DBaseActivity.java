/*
 * Abstract Activity base offering empty initialization steps for subclasses and a background task
 * mechanism built on DTaskRunner. newTask calls onTaskStart, then hands the id to the runner,
 * which calls onTaskLoading on a worker thread and onTaskFinish on the main thread unless the task
 * was cancelled or superseded by a newer task with the same id. cancelTask and onDestroy both
 * cancel every pending task.
 */
package com.zendedex.library.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Activity基类: 提供界面初始化的步骤与后台任务.
 * newTask(id)先在主线程回调onTaskStart(id)，再在工作线程执行onTaskLoading(id)，
 * 其返回值在主线程交给onTaskFinish(id, result). cancelTask()取消正在执行的任务，
 * 被取消的任务不再回调onTaskFinish; Activity销毁时自动取消.
 * 用户按返回键取消等待框时调用cancelTask(); endLoading关闭等待框时不取消，其它任务照常完成.
 */
public abstract class DBaseActivity extends AppCompatActivity {

    /**
     * 当前Activity
     */
    protected Context context = this;

    /**
     * 日志标签，取子类的类名
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * Fragment管理器(getSupportFragmentManager())
     */
    protected FragmentManager fgManager = getSupportFragmentManager();

    /**
     * The adapter forwards to this Activity's overridable methods, so subclasses override
     * onTaskLoading and onTaskFinish rather than implementing TaskHost.
     */
    private final DTaskRunner taskRunner = new DTaskRunner(new DTaskRunner.TaskHost() {
        @Override
        public Object onTaskLoading(int taskId) {
            return DBaseActivity.this.onTaskLoading(taskId);
        }

        @Override
        public void onTaskFinish(int taskId, Object result) {
            DBaseActivity.this.onTaskFinish(taskId, result);
        }
    });

    /**
     * 布局设置完成后由子类调用，完成界面的初始化
     */
    protected void onBaseCreate(Bundle savedInstanceState) {
    }

    /**
     * 初始化数据
     */
    protected void initData() {
    }

    /**
     * 初始化界面
     */
    protected void initView() {
    }

    /**
     * 设置监听
     */
    protected void initListener() {
    }

    /**
     * 把数据显示到界面
     */
    protected void bindDataToView() {
    }

    /**
     * 按id查找控件，返回类型由接收的变量决定
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        return (T) findViewById(id);
    }

    /**
     * 开始一个后台任务
     */
    protected void newTask(int taskId) {
        // onTaskStart runs before the task is submitted, so a loading indicator shown there is up
        // before any result can arrive.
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

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy keeps late results from reaching onTaskFinish once the
        // Activity is destroyed.
        taskRunner.cancelAll();
        super.onDestroy();
    }
}
