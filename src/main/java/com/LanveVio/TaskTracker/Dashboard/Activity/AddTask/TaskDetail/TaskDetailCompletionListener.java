/*
 * Holds the activity under a shared type so that one class serves two activities. The cast to the
 * concrete activity is applied only when playback completes.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail;

import android.media.MediaPlayer;

import androidx.appcompat.app.o;

import com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.AddTaskActivity;

// Forwards playback completion to the TaskDetailActivity or AddTaskActivity handler selected by methodId
public final class TaskDetailCompletionListener implements MediaPlayer.OnCompletionListener {

    /**
     * Must be a TaskDetailActivity for ids 0 and 1 and an AddTaskActivity for any other id. A
     * mismatch throws ClassCastException when playback ends, not at construction.
     */
    public final o activity;
    public final int methodId;

    public TaskDetailCompletionListener(o activity, int methodId) {
        this.activity = activity;
        this.methodId = methodId;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        switch (methodId) {
            case 0 -> TaskDetailActivity.onTaskTrackerDetailPlayerCompletion((TaskDetailActivity) activity, mp);
            case 1 -> TaskDetailActivity.onRecorderCompletion((TaskDetailActivity) activity, mp);
            default -> AddTaskActivity.onPlayerCompletion((AddTaskActivity) activity, mp);
        }
    }
}
