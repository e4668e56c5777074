/*
 * On each frame it rewrites the view's layout height from the interpolated time and requests a
 * layout; willChangeBounds returns true because the view's size changes.
 */
package com.evtetro.sdk.maps.covid;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animation that expands a view's height (mode 0) or collapses and hides it (any other mode)
 */
public final class SizeAnimation extends Animation {
    public final int mode;
    public final View view;
    public final int maxHeight;

    public SizeAnimation(View v, int height, int mode) {
        super();
        this.mode = mode;
        view = v;
        maxHeight = height;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        switch (mode) {
            case 0:
                ViewGroup.LayoutParams params1 = view.getLayoutParams();
                // Mode 0 sets the height to maxHeight times progress, so 200 px at 0.5 gives 100;
                // the final frame switches to WRAP_CONTENT so the view settles at its natural
                // size.
                params1.height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (maxHeight * interpolatedTime);
                view.requestLayout();
                break;
            default:
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    // Collapsing subtracts the grown part, so 200 px at 0.25 gives 200 - 50 = 150;
                    // on the final frame the view becomes GONE instead.
                    view.getLayoutParams().height = maxHeight - (int) (maxHeight * (interpolatedTime));
                    view.requestLayout();
                }
        }

    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
