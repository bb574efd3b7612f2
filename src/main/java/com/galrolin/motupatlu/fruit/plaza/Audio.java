/*
 * Static wrapper around one SoundPool. initSounds creates the pool, the key-to-sound map, the
 * stream table and the AudioManager, and must run before loadAudio, addSound or any play call.
 * loadAudio loads five raw sounds under keys 0 to 4. Play calls record the stream per key, so
 * stop, pause and resume act on that key's latest stream. cleanup releases and nulls the pool, so
 * initSounds must run again before any sound is loaded or played.
 */
package com.galrolin.motupatlu.fruit.plaza;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

import java.util.HashMap;

public  class Audio {
	private static AudioManager audioManager;	//AudioManager object
	private static SoundPool soundPool;			//SoundPool object
	private static HashMap<Integer, Integer> soundPoolMap;	//HashMap to store sound events
	private static SparseIntArray streamIds;	//stream each sound last played on, 0 for none
	private static Context ctx;	  
	private static Audio sound; 
	 
	public static synchronized Audio getInstance()
	{
		    if (sound == null)
		    {
		    	sound = new Audio();
		    }
		    return sound;
	}
	
	public static void initSounds(Context theContext) { //Uses theContext parameter to obtain AudioManager
		ctx = theContext;
		// Up to 20 streams at once on the music stream.
		soundPool =  new SoundPool(20,AudioManager.STREAM_MUSIC,0);
		
		//Create sound effects HashMap
		soundPoolMap = new HashMap<Integer, Integer>(); 
		streamIds = new SparseIntArray();
		
		audioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
	}
	
	public static void addSound(int Index, int SoundID) {  //Add new sound to SoundPool
		// Reusing an Index replaces the earlier sound id.
		soundPoolMap .put(Index, soundPool.load(ctx, SoundID, 1));
	}
	
	public static void loadAudio(){
		soundPoolMap.put(0, soundPool.load(ctx, R.raw.star, 1));		
		soundPoolMap.put(1, soundPool.load(ctx, R.raw.bubble, 1)); 		 
		soundPoolMap.put(2, soundPool.load(ctx, R.raw.brust, 1));
		soundPoolMap.put(3, soundPool.load(ctx, R.raw.levelcomplete, 1));
		soundPoolMap.put(4, soundPool.load(ctx, R.raw.levelfailed, 1));
		  
		
	}
	
	/**
	 * Uses the current music volume for both channels. With sound off nothing plays and the stored
	 * stream id is kept. index must be a loaded key, since a missing key unboxes null.
	 */
	public static void playAudio(int index) {

		final int strVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		if(ApplicationView.isSoundOn)
			streamIds.put(index, soundPool.play(soundPoolMap.get(index), strVolume, strVolume, 0, 0, 1));
	}
	
	/**
	 * Priority 1, looping forever (-1).
	 */
	public static void playLoopedAudio(int index) {
		final int strVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		if(ApplicationView.isSoundOn)
		streamIds.put(index, soundPool.play(soundPoolMap.get(index), strVolume, strVolume, 1, -1, 1));
	}
	
	public static void stopAudio(int index) {
		// A key never played yields stream id 0.
		soundPool.stop(streamIds.get(index));
	}
	
	public static void resumeAudio(int index) {
		soundPool.resume(streamIds.get(index));
	}
	
	public static void releaseAudio(int index) {
		// Releases the whole pool, whatever index is.
		soundPool.release();
	}
	
	public static void pauseAudio(int index) {
		soundPool.pause(streamIds.get(index));
	}
	public static void cleanup()
	{
		soundPool.release();
		soundPool = null;
		soundPoolMap.clear();		
		audioManager.unloadSoundEffects();
		sound = null;		
	}
	
}
