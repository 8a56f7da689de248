/*
 * A VideoView that ignores the video's size when measuring and takes whatever size its parent
 * offers. The constructors only pass their arguments through.
 */
package com.meltalix.bajiepower.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.VideoView;

public class XVideoView extends VideoView {

    public XVideoView(Context context) {
        super(context);
    }

    public XVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Fill the available space instead of keeping the video's aspect ratio
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a suggested size of 0, EXACTLY or AT_MOST specs yield their own size (AT_MOST 1080
        // gives 1080), while UNSPECIFIED yields 0.
        int width = View.getDefaultSize(0, widthMeasureSpec);
        int height = View.getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
