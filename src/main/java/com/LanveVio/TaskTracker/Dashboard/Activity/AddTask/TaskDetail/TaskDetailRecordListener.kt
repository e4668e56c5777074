/*
 * Drives voice-note recording from the record view's gesture events. onStart sets a fresh file
 * path under the app's external files directory and posts the recorder start 100 ms later on the
 * main handler. onCancel and onLessThanSecond remove that pending start, stop recording, and reset
 * the path, the file and the layout. onFinish only stops recording. The path must be set before
 * startRunnable runs.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail

import android.os.Handler
import android.view.View
import com.devlomi.record_view.OnRecordListener
import java.io.IOException
import java.util.Timer

class TaskDetailRecordListener(private val activity: TaskDetailActivity) : OnRecordListener {

    // Handler() binds to the Looper of the thread that builds this listener, the main thread.
    private val startHandler = Handler()
    /**
     * Kept in a field so that removeCallbacks can cancel this exact instance.
     */
    private val startRunnable = Runnable { startRecorder(activity) }

    companion object {
        fun startRecorder(activity: TaskDetailActivity) {
            activity.audioRecorder.start(activity.audioSavePathInDevice)

        }
    }

    override fun onStart() {
        val timer = Timer("schedule", true)
        activity.audioSavePathInDevice =
            activity.getExternalFilesDir(null)?.absolutePath + "/" +activity. createRandomAudioFileName(5) + "AudioRecording.3gp"
        try {
            // Start the recorder shortly after the record gesture begins
            startHandler.postDelayed(
                startRunnable, 100
            )
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun onCancel() {
        // Drops the start if the gesture ends within 100 ms, before the recorder has begun.
        startHandler.removeCallbacks(startRunnable)
        activity.stopRecording(true)
        activity.voiceTv.text = ""
        activity.audioSavePathInDevice = ""
        activity.voiceNoteFile = null
        activity.recordedGroup.visibility = View.GONE
        activity.voiceRecorderConstraint.visibility = View.VISIBLE
    }

    override fun onFinish(recordTime: Long, limitReached: Boolean) {
        activity.stopRecording(false)
    }

    override fun onLessThanSecond() {
        startHandler.removeCallbacks(startRunnable)
        activity.stopRecording(true)
        activity.voiceTv.text = ""
        activity.audioSavePathInDevice = ""
        activity.voiceNoteFile = null
        activity.recordedGroup.visibility = View.GONE
        activity.voiceRecorderConstraint.visibility = View.VISIBLE
    }

    fun onLock() {
    }

}
