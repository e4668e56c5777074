package com.LanveVio.TaskTracker.Dashboard.Activity.AddTask.TaskDetail

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.b3
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.LanveVio.TaskTracker.Dashboard.Dialog.GoPremiumDialog
import com.LanveVio.TaskTracker.GeneralClass.TagClickInterface
import lanvevio.TaskTracker.R

class TaskDetailActivity : AppCompatActivity(), TagClickInterface,
    GoPremiumDialog.Clicked, b3{

    /**
     * Posts to the main looper so seek bar and text updates run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    //Bottom Recorder Audio List Play
    private lateinit var play: ImageView
    private lateinit var mewMediaPlayer: MediaPlayer
    // Periodically refreshes the seek bar while audio is playing
    private val updater: Runnable = Runnable { updateSeekBar() }
    private lateinit var mSeekBarTime: SeekBar
    private lateinit var textCurrentTime: TextView
    private lateinit var textTotalDuration: TextView
    lateinit var voiceRecorderConstraint: ConstraintLayout
    private lateinit var playerGroup: Group
    private var checkvoicenote: String? = null



    private fun initPlayerPlayPause() {
        if (mewMediaPlayer.isPlaying) {
            // Dropping the pending updater stops seek bar refreshes while paused; otherwise they
            // would keep running against a paused player.
            handler.removeCallbacks(updater)
            mewMediaPlayer.pause()
            play.setImageResource(R.drawable.ic_play_arrow_24)
        } else {
            mewMediaPlayer.start()
            play.setImageResource(R.drawable.ic_pause_24)
            textTotalDuration.text = milliSecondsToTimer(mewMediaPlayer.duration.toLong())
            Log.d("durationkkk", "duration = " + mewMediaPlayer.duration.toLong())
            try {
                updateSeekBar()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /*
     * Playback Event Listeners.
     */
    private fun initPlayerSeekTouch(view: View, event: MotionEvent): Boolean {
        val seekBar = view as SeekBar
        val playPositionInMillisecconds =
            mewMediaPlayer.duration / 100 * seekBar.progress
        mewMediaPlayer.seekTo(playPositionInMillisecconds)
        textCurrentTime.text =
            milliSecondsToTimer(mewMediaPlayer.currentPosition.toLong())
        // Returning false leaves the touch unconsumed, so the seek bar still handles the drag and
        // updates its own progress.
        return false
    }

    private fun initPlayerStop() {
        playerGroup.visibility = View.GONE
        voiceRecorderConstraint.visibility = View.VISIBLE
        // Marks that the voice note player was closed and the recorder shown instead.
        checkvoicenote = "1"

        if (mewMediaPlayer.isPlaying) {
            mewMediaPlayer.stop()
            // The player is released only when it was playing; after release this instance cannot
            // be started again.
            mewMediaPlayer.release()



        }
    }

    private fun initPlayerBufferUpdate(mp: MediaPlayer?, percent: Int) {
        // Buffer percent maps directly onto the seek bar's 0-100 secondary progress.
        mSeekBarTime.secondaryProgress = percent
        textTotalDuration.text = milliSecondsToTimer(mewMediaPlayer.duration.toLong())
        Log.d("durationkkk", "textTotalDuration = " + mewMediaPlayer.duration.toLong())
    }

    private fun initPlayerCompletion(mp: MediaPlayer) {
        mSeekBarTime.progress = 0
        play.setImageResource(R.drawable.ic_play_arrow_24)
        textCurrentTime.setText(R.string.zero)
        textTotalDuration.setText(R.string.zero)
        // Resetting returns the player to its idle state so initMediaPlayer can set it up again
        // for the next play.
        mp.reset()
        initMediaPlayer()
    }

}
