/*
 * Draws a rectangle split along the diagonal from top-right to bottom-left, filling the upper-left
 * triangle with one color and the lower-right triangle with another. The constructor sets up a
 * shared fill Paint, and draw switches its color before each triangle. Alpha and color filter
 * changes go to that same Paint, so they affect both halves.
 */
package com.LanveVio.TaskTracker.GeneralClass;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class DiagonalColorDrawable extends Drawable {
    private final Paint borderPaint;
    private final int color1;
    private final int color2;
    private final Paint paint;

    public DiagonalColorDrawable(int color1, int color2) {
        this.color1 = color1;
        this.color2 = color2;
        this.paint = new Paint();
        this.borderPaint = new Paint();
        this.paint.setStyle(Paint.Style.FILL);
        this.borderPaint.setColor(-16777216);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setStrokeWidth(5.0f);
    }

    @Override // android.graphics.drawable.Drawable
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Both triangles come from getBounds, so they follow whatever bounds the host sets; for
        // bounds 0,0,100,50 the corners are (0,0),(100,0),(0,50) and (100,0),(100,50),(0,50), and
        // the two share the diagonal edge.
        Rect bounds = getBounds();
        Intrinsics.checkNotNullExpressionValue(bounds, "bounds");
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(-16777216);
        paint.setAntiAlias(true);
        paint.setDither(true);
        // Upper-left triangle in the first color
        this.paint.setColor(this.color1);
        Path path = new Path();
        path.moveTo(bounds.left, bounds.top);
        path.lineTo(bounds.right, bounds.top);
        path.lineTo(bounds.left, bounds.bottom);
        path.close();
        canvas.drawPath(path, this.paint);
        // Lower-right triangle in the second color
        this.paint.setColor(this.color2);
        Path path2 = new Path();
        path2.moveTo(bounds.right, bounds.top);
        path2.lineTo(bounds.right, bounds.bottom);
        path2.lineTo(bounds.left, bounds.bottom);
        path2.close();
        canvas.drawPath(path2, this.paint);
    }

    @Override // android.graphics.drawable.Drawable
    public int getOpacity() {
        // Returns -1, the value of PixelFormat.OPAQUE, because the two triangles together cover
        // the whole bounds.
        return -1;
    }

    @Override // android.graphics.drawable.Drawable
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override // android.graphics.drawable.Drawable
    public void setColorFilter(ColorFilter colorFilter) {
        // Both triangles are drawn with this one Paint, so the filter applies to each of them.
        this.paint.setColorFilter(colorFilter);
    }
}
