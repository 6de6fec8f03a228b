package com.valdemex.swiftshopper.utils;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.valdemex.swiftshopper.R;

import java.io.IOException;

/**
 * Plays the beep sound. Each play raises the music stream to full volume; on completion the saved
 * volume is restored and audio focus is released.
 */
public class BeepSoundpool implements MediaPlayer.OnCompletionListener {
    private Activity mActivity;
    private MediaPlayer mMediaPlayer;
    private AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener = focusChange -> {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                break;
        }
    };

    private int mCurrentVolume, mMaximumVolume;

    public BeepSoundpool(Activity activity) {
        mActivity = activity;
        initSound(R.raw.beep);
    }

    private void initSound(int soundId) {
        mMediaPlayer = MediaPlayer.create(mActivity, soundId);
        mMediaPlayer.setOnCompletionListener(this);
    }

    public void stopSound() {
        if (mMediaPlayer != null) {
            boolean wasPlaying = mMediaPlayer.isPlaying();
            mMediaPlayer.stop();
            try {
                mMediaPlayer.prepare();
            } catch (IOException ignored) {
            }
            if (wasPlaying) {
                releaseAudioFocusForMyApp(mActivity);
            }
        }
    }

    public void playSound() {
        // The player is checked before focus is requested and the volume raised. A beep that is
        // already playing is not restarted.
        if (mMediaPlayer != null && !isPlaySound() && requestAudioFocusForMyApp(mActivity)) {
            mMediaPlayer.start();
        }
    }

    private boolean isPlaySound() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.isPlaying();
        }
        return false;
    }


    /**
     * Saves the current volume before setting the maximum, so onCompletion can put it back. The
     * focus request is transient. The volume changes only if focus is granted.
     */
    private boolean requestAudioFocusForMyApp(Context c) {
        AudioManager am = (AudioManager) c.getSystemService(Context.AUDIO_SERVICE);
        mCurrentVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);        // get the current volume first
        mMaximumVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED !=
                am.requestAudioFocus(mOnAudioFocusChangeListener,
                        AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)) {
            return false;
        }
        am.setStreamVolume(AudioManager.STREAM_MUSIC, mMaximumVolume, 0);    // change the volume to the max vol of the media player
        return true;
    }

    /**
     * Restores the volume saved by the most recent focus request.
     */
    private void releaseAudioFocusForMyApp(Context c) {
        AudioManager am = (AudioManager) c.getSystemService(Context.AUDIO_SERVICE);
        am.setStreamVolume(AudioManager.STREAM_MUSIC, mCurrentVolume, 0);    // change the volume back to the original volume
        am.abandonAudioFocus(mOnAudioFocusChangeListener);
    }


    /**
     * Called only when playback reaches its end. stop() does not trigger it.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        releaseAudioFocusForMyApp(mActivity);
    }


}
