/*
 * Custom view that fills its bounds with two triangles split along the diagonal from top-right to
 * bottom-left, red above and blue below. It then strokes a 5-pixel black border around the whole
 * area. The single fill paint is recolored before each path is drawn.
 */
package com.LanveVio.TaskTracker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class Test @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private val paint = Paint()
    private val borderPaint = Paint()

    init {
        paint.style = Paint.Style.FILL
        borderPaint.color = Color.BLACK
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = 5f
    }

    private fun createTrianglePath(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float): Path {
        val path = Path()
        path.moveTo(x1, y1)
        path.lineTo(x2, y2)
        path.lineTo(x3, y3)
        path.close()
        return path
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = width.toFloat()
        val height = height.toFloat()

        // Draw the red triangle at an angle
        paint.color = Color.RED
        // The corners are top-left, top-right and bottom-left. On a 200 by 100 view that is (0,0),
        // (200,0), (0,100), the upper-left half.
        val path1 = createTrianglePath(0f, 0f, width, 0f, 0f, height)
        canvas.drawPath(path1, paint)

        // Draw the blue triangle at an angle
        paint.color = Color.BLUE
        val path2 = createTrianglePath(width, 0f, width, height, 0f, height)
        canvas.drawPath(path2, paint)

        // Draw the rectangle border
        canvas.drawRect(0f, 0f, width, height, borderPaint)

    }
}
