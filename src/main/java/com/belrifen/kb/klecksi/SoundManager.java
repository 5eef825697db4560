/*
 * Plays short sounds through a SoundPool allowing four simultaneous streams, mapping caller
 * indexes to loaded sound ids. initSounds must run before addSound or playSound, because it
 * creates the pool, the map and the stream list.
 */
package com.belrifen.kb.klecksi;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

// Kurze Geräusche einer Szene über einen SoundPool
public class SoundManager {

	SoundPool mSoundPool;
	SparseIntArray mSoundPoolMap;
	List<Integer> mStreams;
	Context mContext;

	public void initSounds(Context theContext) {
		mContext = theContext;
		mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		mSoundPoolMap = new SparseIntArray();
		mStreams = new ArrayList<Integer>();
	}

	public void addSound(int index, int soundID) {
		mSoundPoolMap.put(index, mSoundPool.load(mContext, soundID, 1));
	}

	public void playSound(int index) {
		// An unregistered index yields sound id 0 from the map. Each stream id is recorded for
		// stopAllSounds.
		mStreams.add(mSoundPool.play(mSoundPoolMap.get(index), 1f, 1f, 1, 0, 1f));
	}

	/**
	 * The list grows with every play until this stops each recorded stream and clears it.
	 */
	public void stopAllSounds() {
		for (int stream : mStreams) {
			mSoundPool.stop(stream);
		}
		mStreams.clear();
	}
}
