/*
 * Custom view that draws a network type label and four rising signal bars inside its padding. Each
 * setter stores the value and calls invalidate. onDraw places the text first, then divides the
 * remaining width among the bars.
 */
package com.meltalix.bajiebasicsdk.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 网络信号图标：左上角网络类型文字（如 4G），右侧 4 格信号柱，亮起的格数为信号等级 0..4。
 */
class SignalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        private const val MAX_LEVEL = 4
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var signalLevel = 0

    /** 信号柱和文字的颜色，未亮的格子以半透明显示 */
    var signalColor: Int = Color.BLACK
        set(value) {
            field = value
            invalidate()
        }

    /** 网络类型文字，空串时不显示 */
    var signalTypeText: String = ""
        set(value) {
            field = value
            invalidate()
        }

    /**
     * 设置信号等级 0..4，超出范围的值取边界
     */
    fun setSignalValue(value: Int) {
        // For example, -1 becomes 0 and 9 becomes 4.
        signalLevel = value.coerceIn(0, MAX_LEVEL)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Content area inside the padding; nothing is drawn when it has no width or height.
        val w = (width - paddingLeft - paddingRight).toFloat()
        val h = (height - paddingTop - paddingBottom).toFloat()
        if (w <= 0 || h <= 0) return

        var left = paddingLeft.toFloat()
        if (signalTypeText.isNotEmpty()) {
            paint.color = signalColor
            paint.textSize = h * 0.5f
            // Text size is half the content height; a baseline at paddingTop minus ascent puts the
            // top of the text at the top padding.
            canvas.drawText(signalTypeText, left, paddingTop - paint.ascent(), paint)
            left += paint.measureText(signalTypeText) + h * 0.1f
        }

        // Width left from the current left edge to the right content edge; a long label can use
        // all of it, and then no bars are drawn.
        val barsWidth = paddingLeft + w - left
        if (barsWidth <= 0) return
        // The width is split into 15 units: four bars of 3 and three gaps of 1. For example, 30 px
        // gives gaps of 2 and bars of 6.
        val gap = barsWidth / (MAX_LEVEL * 3 + MAX_LEVEL - 1)
        val barWidth = gap * 3
        val bottom = paddingTop + h
        for (i in 0 until MAX_LEVEL) {
            // Unlit bars keep the RGB of signalColor with alpha 0x55, about one third opaque.
            paint.color = if (i < signalLevel) signalColor else (signalColor and 0x00FFFFFF) or 0x55000000
            val barLeft = left + i * (barWidth + gap)
            // Bar i reaches (i + 1)/4 of the height, so the bars are 25, 50, 75 and 100 percent
            // tall on a shared bottom edge.
            val barTop = bottom - h * (i + 1) / MAX_LEVEL
            canvas.drawRect(barLeft, barTop, barLeft + barWidth, bottom, paint)
        }
    }
}
