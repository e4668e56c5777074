/*
 * Adapts a Kotlin Function1 to a Play services OnSuccessListener. When the task succeeds, its
 * untyped result object goes to GPSUtils.invokeSuccessCallback together with the stored callback.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail.CloseButtonClick;

import com.LanveVio.TaskTracker.GeneralClass.GPSUtils;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class TaskSuccessListener implements OnSuccessListener {
    public final int handlerId;
    public final Function1 callback;

    public TaskSuccessListener(int i, Function1 function1) {
        this.handlerId = i;
        this.callback = function1;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Every branch, including the default, makes the same call, so the handler id does not
        // change behaviour; an id of 0 and an id of 9 act alike.
        switch (this.handlerId) {
            case 0:
                GPSUtils.invokeSuccessCallback(this.callback, obj);
                return;
            case 1:
                GPSUtils.invokeSuccessCallback(this.callback, obj);
                return;
            case 2:
                GPSUtils.invokeSuccessCallback(this.callback, obj);
                return;
            case 3:
                GPSUtils.invokeSuccessCallback(this.callback, obj);
                return;
            case 4:
                GPSUtils.invokeSuccessCallback(this.callback, obj);
                return;
            default:
                GPSUtils.invokeSuccessCallback(this.callback, obj);
                return;
        }
    }
}
