/*
 * Packs four deferred TaskDetailActivity actions into one Runnable class, so that each can be
 * queued and later run against the stored activity.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail;

// Runs the TaskDetailActivity task selected by methodId
public final class TaskDetailRunnable implements Runnable {

    public final TaskDetailActivity activity;
    /**
     * Ids 0 to 2 call handleUpdater6, handleBindDataToView7 and handleBindDataToView8. Any other
     * id starts the recorder through TaskDetailRecordListener.Companion.
     */
    public final int methodId;

    public TaskDetailRunnable(TaskDetailActivity activity, int methodId) {
        this.activity = activity;
        this.methodId = methodId;
    }

    @Override
    public final void run() {
        switch (methodId) {
            case 0 -> TaskDetailActivity.handleUpdater6(activity);
            case 1 -> TaskDetailActivity.handleBindDataToView7(activity);
            case 2 -> TaskDetailActivity.handleBindDataToView8(activity);
            default -> TaskDetailRecordListener.Companion.startRecorder(activity);
        }
    }
}
