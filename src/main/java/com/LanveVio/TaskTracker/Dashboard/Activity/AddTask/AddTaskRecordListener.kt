/*
 * Drives voice-note recording for AddTaskActivity from a record gesture. onStart builds a file
 * path under the app's external files directory and schedules the recorder to start 100 ms later.
 * Cancel and too-short gestures remove that pending start, call stopRecording(true) and reset the
 * activity's voice-note fields and views. onFinish calls stopRecording(false) and leaves them set.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask

import android.os.Handler
import android.view.View

import com.devlomi.record_view.OnRecordListener

import java.io.IOException
import java.util.Timer

class AddTaskRecordListener(private val owner: AddTaskActivity) : OnRecordListener {

    /**
     * Uses the calling thread's Looper; the single startRunnable instance lets removeCallbacks
     * cancel a start that is still pending.
     */
    private val startHandler = Handler()
    private val startRunnable = Runnable { startRecording(owner) }

     companion object{
        fun startRecording(owner: AddTaskActivity) {

            startAudioRecorder(owner)
        }

        private fun startAudioRecorder(owner: AddTaskActivity) {
            owner.audioRecorder.start(owner.audioSavePathInDevice)
        }
     }

    override fun onCancel() {
        startHandler.removeCallbacks(startRunnable)
        // Clears the path and file and shows the recorder again instead of the player.
        owner.stopRecording(true)
        owner.voiceTv.text = ""
        owner.audioSavePathInDevice = ""
        owner.voiceNoteFile = null
        owner.voicePlayerGroup.visibility = View.GONE
        owner.voiceRecorderConstraint.visibility = View.VISIBLE
    }

    /**
     * Unlike the cancel paths, this passes false and leaves the path and file set.
     */
    override fun onFinish(recordTime: Long, limitReached: Boolean) {
        owner.stopRecording(false)
    }

    override fun onLessThanSecond() {
        startHandler.removeCallbacks(startRunnable)
        owner.stopRecording(true)
        owner.voiceTv.text = ""
        owner.audioSavePathInDevice = ""
        owner.voiceNoteFile = null
        owner.voicePlayerGroup.visibility = View.GONE
        owner.voiceRecorderConstraint.visibility = View.VISIBLE
    }

    fun onLock() {
    }

    override fun onStart() {
        Timer("schedule", true)

        // For example, a five-character random name gives <dir>/xxxxxAudioRecording.3gp.
        owner.audioSavePathInDevice = owner.getExternalFilesDir(null)?.absolutePath + "/" +
                owner.createRandomAudioFileName(5) + "AudioRecording.3gp"
        try {

            // start the recorder shortly after the record gesture begins
            startHandler.postDelayed(startRunnable, 100)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
