/*
 * Holds one shared SoundPool for short game sounds, reached through a static instance that
 * createInstance replaces on each call and getInstance returns. The constructor reads the
 * music-stream volume, points the activity's volume keys at that stream, and loads seven raw clips
 * into soundPoolMap under the CLICK to SHUFFLE constants. playSound and playSoundAndLoop do
 * nothing until the load listener has set loaded. Each keeps the returned stream id for stopSound.
 */
package com.zennovik.tebakkata;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import java.util.HashMap;

public class SoundManager {

	// SINGLETON PATTERN ---------------------------------------------------
	private static final String TAG = SoundManager.class.toString();
	/**
	 * Null until createInstance runs, so getInstance returns null before that.
	 */
	private static SoundManager instance = null;

	private SoundPool soundPool;
	private HashMap<Integer, Integer> soundPoolMap;
	private float volume;

	/* SOUND ID */
	public static final int CLICK = 1;
	public static final int CORRECT = 2;
	public static final int INCORRECT = 3;
	public static final int CONGRAT = 4;
	public static final int SHOW_CLUE = 5;
	public static final int ZIP = 6;
	public static final int SHUFFLE = 7;
	
	private int streamId;
	int priority = 1;
	int no_loop = 0;
	float normal_playback_rate = 1f;

	boolean loaded = false;

	// Constructor
	private SoundManager(Activity activity) {
		Context ctx = activity.getBaseContext();
		AudioManager audioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
		// Volume is the stream's share of its maximum, cast to float first to avoid integer
		// division. For example, 6 of 15 gives 0.4, used for both channels.
		volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
				/ audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 100);
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId,
					int status) {
				SoundManager.this.loaded = true;

			}
		});

		soundPoolMap = new HashMap<Integer, Integer>();
		// Panggil sound disini
		soundPoolMap.put(CLICK, soundPool.load(ctx, R.raw.click, 1));
		soundPoolMap.put(CORRECT, soundPool.load(ctx, R.raw.correct, 1));
		soundPoolMap.put(INCORRECT, soundPool.load(ctx, R.raw.incorrect, 1));
		soundPoolMap.put(CONGRAT, soundPool.load(ctx, R.raw.congrat, 1));
		soundPoolMap.put(SHOW_CLUE, soundPool.load(ctx, R.raw.show_clue, 1));
		
		soundPoolMap.put(ZIP, soundPool.load(ctx, R.raw.zip, 1));
		soundPoolMap.put(SHUFFLE, soundPool.load(ctx, R.raw.shuffle, 1));
	}

	// Menciptakan instance
	public static void createInstance(Activity activity) {
		instance = new SoundManager(activity);
	}

	// Ambil instance sound manager
	public static SoundManager getInstance() {
		return instance;
	}

	public void playSound(int sound) {
		if (loaded) {
			Log.i(TAG, "!!!!!!!!!!!!!! playSound_1 !!!!!!!!!!");

			streamId = soundPool.play(sound, volume, volume, priority, no_loop,
					normal_playback_rate);
		}

	}
	
	public void playSoundAndLoop(int sound) {
		if (loaded) {
			Log.i(TAG, "!!!!!!!!!!!!!! playSound_1 !!!!!!!!!!");

			// Repeats until stopped (loop -1) and plays at double speed (rate 2f).
			streamId = soundPool.play(sound, volume, volume, priority,
					-1, 2f);
		}

	}	
	
	public void stopSound(){
		// Stops only the most recently started stream, since every play call overwrites streamId.
		soundPool.stop(streamId);
	}

	public void release() {
		soundPool.release();
	}
	
	
}
