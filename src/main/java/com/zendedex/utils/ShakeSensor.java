/*
 * Detects shakes from accelerometer samples. register subscribes to the default accelerometer, and
 * onSensorChanged keeps the last accepted reading and its time. A shake is reported when the
 * change between two accepted readings, divided by the elapsed time, reaches the threshold.
 * Samples that arrive sooner than UPDATE_INTERVAL_TIME after the last accepted one are skipped,
 * and unregister stops delivery.
 */
package com.zendedex.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 摇一摇：监听加速度传感器，两次采样间的加速度变化速度超过阈值时回调
 */
public class ShakeSensor implements SensorEventListener {

    /**
     * 两次采样的最小间隔，毫秒
     */
    private static final int UPDATE_INTERVAL_TIME = 70;

    private final SensorManager mSensorManager;
    private final Sensor mSensor;
    /**
     * 速度阈值，越大越难触发
     */
    private final int mSpeedThreshold;
    private OnShakeListener mShakeListener;

    private float lastX;
    private float lastY;
    private float lastZ;
    private long lastUpdateTime;

    public ShakeSensor(Context context, int speedThreshold) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // A device without an accelerometer leaves mSensor null, and register then does nothing.
        mSensor = mSensorManager == null ? null : mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mSpeedThreshold = speedThreshold;
    }

    public void setShakeListener(OnShakeListener listener) {
        mShakeListener = listener;
    }

    /**
     * 开始监听
     */
    public void register() {
        if (mSensor != null) {
            // Zero marks the next sample as the first, so a baseline left from an earlier session
            // is not compared.
            lastUpdateTime = 0;
            mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    /**
     * 停止监听
     */
    public void unregister() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long currentTime = System.currentTimeMillis();
        long timeInterval = currentTime - lastUpdateTime;
        // Drops samples arriving under 70 ms after the last accepted one, without updating the
        // baseline.
        if (timeInterval < UPDATE_INTERVAL_TIME) {
            return;
        }
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        boolean first = lastUpdateTime == 0;
        float deltaX = x - lastX;
        float deltaY = y - lastY;
        float deltaZ = z - lastZ;
        lastX = x;
        lastY = y;
        lastZ = z;
        lastUpdateTime = currentTime;
        // The first sample only sets the baseline, since lastX/Y/Z do not hold a real reading yet.
        if (first) {
            return;
        }
        // Change magnitude per ms, scaled by 10000: deltas (3, 4, 0) over 100 ms give 5 / 100 *
        // 10000 = 500.
        double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / timeInterval * 10000;
        if (speed >= mSpeedThreshold && mShakeListener != null) {
            mShakeListener.onShakeComplete(event);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface OnShakeListener {
        void onShakeComplete(SensorEvent event);
    }
}
