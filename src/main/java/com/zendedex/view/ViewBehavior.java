package com.zendedex.view;

/**
 * 视图行为
 */

public interface ViewBehavior {

	/**
	 * 视图处于拖动的状态时触发此事件
	 */
	void onHandleGrabbed();

	/**
	 * 视图处于释放状态时触发此事件
	 */
	void onHandleReleased();
	
	/**
	 * 视图开始滑动时触发此事件
	 */
	void onScrollStarted();
	
	/**
	 * 视图停止滑动时触发此事件
	 */
	void onScrollFinished();
}
