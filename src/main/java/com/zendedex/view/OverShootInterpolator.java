/*
 * An overshoot curve: the value passes 1 before settling there.
 */
package com.zendedex.view;

import android.view.animation.LinearInterpolator;

/**
 * Desc: 回弹动画插值器
 */

public class OverShootInterpolator extends LinearInterpolator {

    private float factor = 2;


    public OverShootInterpolator() {
    }

    public OverShootInterpolator(float factor) {
        this.factor = factor;
    }

    @Override
    public float getInterpolation(float input) {
        input = (float) (input - 1.0);
        // With factor 2: input 0 gives 0, input 0.5 gives 1.125, and input 1 gives 1.
        return (float) (input * input * ((factor + 1) * input + factor) + 1.0);
    }


}
