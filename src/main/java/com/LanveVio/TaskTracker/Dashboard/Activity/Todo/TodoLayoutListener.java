package com.LanveVio.TaskTracker.Dashboard.Activity.Todo;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * One global-layout callback type serving two sheets: action 0 routes to the add sheet, and any
 * other value to the update sheet.
 */
public final class TodoLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int action;
    public final View view;
    public final TodoActivity activity;

    public TodoLayoutListener(View view2, TodoActivity todoActivity, int i) {
        this.action = i;
        this.view = view2;
        this.activity = todoActivity;
    }

    @Override
    public final void onGlobalLayout() {
        int i = this.action;
        TodoActivity todoActivity = this.activity;
        View view2 = this.view;
        switch (i) {
            case 0:
                new TodoActivity.LanguageOnGlobalListener(view2, todoActivity, 0).onGlobalLayout();
                return;
            default:
                new TodoActivity.LanguageOnGlobalListener(view2, todoActivity, 1).onGlobalLayout();
                return;
        }
    }
}
