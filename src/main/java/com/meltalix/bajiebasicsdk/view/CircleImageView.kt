/*
 * Clips an ImageView's drawing to the largest circle centered in the view. The path is rebuilt on
 * every size change. onDraw saves the canvas, clips, lets ImageView draw, then restores, so the
 * clip does not carry over to later drawing.
 */
package com.meltalix.bajiebasicsdk.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.widget.ImageView
import kotlin.math.min

/**
 * 圆形图片：内容裁剪为控件中心的内切圆
 */
class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    private val clipPath = Path()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clipPath.reset()
        // For example, 100 × 60 gives center (50, 30) and radius 30; padding is not subtracted.
        clipPath.addCircle(w / 2f, h / 2f, min(w, h) / 2f, Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        val count = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(count)
    }
}
