/*
 * A RecyclerView that boosts vertical fling speed before passing it on to the normal fling.
 */
package com.zendedex.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class SpeedRecyclerView extends RecyclerView {
    Context context;

    public SpeedRecyclerView(Context context) {
        super(context);
        this.context=context;
    }

    public SpeedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpeedRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        //velocity：速度--像素/秒
    	if(velocityY>500){
    		velocityY=velocityY*100;
    	}else{
    		velocityY=velocityY*3;
    	}
        return super.fling(velocityX, velocityY);
    }

}
