/*
 * Plays two button sounds through one shared SoundPool. init must be called first: it loads
 * button_normal under key 1 and button_checked under key 2. Until init runs, playSound does
 * nothing because context is still null.
 */
package com.prinezo.decoder;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.prinezo.R;

import java.util.HashMap;

/**
 * 声音管理类，单例模式<br/>
 * 用于播放按钮声音
 * 
 */
public final class SoundManager {

    private static SoundPool soundPool;

    private static HashMap soundIds;

    private static SoundManager instance;

    private Context context;

    private SoundManager() {
    }

    public static SoundManager getInstance() {
        if (instance == null) {
            instance = new SoundManager();
        }
        return instance;
    }

    public void init(Application context) {
        this.context = context;
        // At most 4 sounds play at once, on the music stream.
        soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
        soundIds = new HashMap();
        soundIds.put(1,
                soundPool.load(this.context, R.raw.button_normal, 1));
        soundIds.put(2,
                soundPool.load(this.context, R.raw.button_checked, 2));
    }

    public void playSound(int sound) {
        if (context != null) {
            AudioManager mgr = (AudioManager) context
                    .getSystemService(Context.AUDIO_SERVICE);
            float streamVolumeCurrent = mgr
                    .getStreamVolume(AudioManager.STREAM_MUSIC);
            float streamVolumeMax = mgr
                    .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Volume follows the music stream: current 6 of max 15 gives 0.4 on both channels.
            // Keys other than 1 or 2 make get return null, and the unboxing then throws.
            float volume = streamVolumeCurrent / streamVolumeMax;
            soundPool.play((Integer) soundIds.get(sound),
                    volume, volume, 1, 0, 1f);
        }
    }
}
