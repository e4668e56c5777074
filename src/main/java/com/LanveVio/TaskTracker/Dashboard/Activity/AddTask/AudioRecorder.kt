/*
 * Records microphone audio into a 3GP file with AMR narrowband encoding. `start` builds, prepares
 * and starts a new `MediaRecorder` for the given path. `stop` ends the recording, releases the
 * recorder and clears it, so `start` can be called again.
 */
package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask

import android.media.MediaRecorder
import java.io.IOException

class AudioRecorder {
    private var recorder: MediaRecorder? = null

    @Throws(IOException::class)
    fun start(path: String) {
        recorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
            setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            setOutputFile(path)
            prepare()
            start()
        }
    }

    fun stop() {
        recorder?.let {
            // `MediaRecorder.stop` throws a `RuntimeException` when no valid audio was captured,
            // for example when it is called right after start. Catching it here lets `release`
            // still run.
            try { it.stop() } catch (e: RuntimeException) { }
            it.release()
        }
        recorder = null
    }
}
