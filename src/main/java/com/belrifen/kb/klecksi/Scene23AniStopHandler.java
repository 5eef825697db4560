/*
 * Ends scene 23's painting stage. It stops and hides the six malklecks containers and saves a JPEG
 * of the bg view to external storage, numbered by a counter kept in the default SharedPreferences.
 * It then tears down the scene's images, sounds, animations and drawView.
 */
package com.belrifen.kb.klecksi;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class Scene23AniStopHandler extends Handler {
	final Scene23Interface.Scene23 scene;
	
	Scene23AniStopHandler(final Scene23Interface.Scene23 scene) {
		this.scene = scene;
	}
	
	@Override
	public void handleMessage(Message msg) {

		// Animations are cleared before hiding because the start handler began them with
		// fill-after.
		scene.malklecks1ConScroll.clearAnimation();
		scene.malklecks2ConScroll.clearAnimation();
		scene.malklecks3ConScroll.clearAnimation();
		scene.malklecks4ConScroll.clearAnimation();
		scene.malklecks5ConScroll.clearAnimation();
		scene.malklecks6ConScroll.clearAnimation();
		scene.malklecks1ConScroll.setVisibility(View.INVISIBLE);
		scene.malklecks2ConScroll.setVisibility(View.INVISIBLE);
		scene.malklecks3ConScroll.setVisibility(View.INVISIBLE);
		scene.malklecks4ConScroll.setVisibility(View.INVISIBLE);
		scene.malklecks5ConScroll.setVisibility(View.INVISIBLE);
		scene.malklecks6ConScroll.setVisibility(View.INVISIBLE);
		if (scene.soundOn) {
			scene.mSoundManager.playSound(13);
		}
		SharedPreferences einstellungen = PreferenceManager
				.getDefaultSharedPreferences(scene.getActivity());
		// The stored count is the last number saved, and it defaults to 0. So the first file is
		// image1.jpg, and after 3 saves the next one is image4.jpg.
		int images = einstellungen.getInt("images", 0);
		images++;

		View v1 = scene.getActivity().findViewById(R.id.bg);
		// The drawing cache is available only while enabled, so the bitmap is taken from it before
		// caching is switched off again.
		v1.setDrawingCacheEnabled(true);
		Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
		v1.setDrawingCacheEnabled(false);

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bytes);

		File dir = new File(Environment.getExternalStorageDirectory()
				+ File.separator + "belrifen");
		// mkdir returns false when the folder already exists; that is only logged, and the write
		// below still goes ahead.
		boolean dirsuc = dir.mkdir();
		File f = new File(dir.getPath() + File.separator + "image"
				+ images + ".jpg");

		Log.i("dir: " + dirsuc + " file: ", f.getPath());

		// write the bytes in file
		try {
			f.createNewFile();
			FileOutputStream fo = new FileOutputStream(f);
			fo.write(bytes.toByteArray());
			fo.close();
			// update preferences
			SharedPreferences.Editor editor = einstellungen.edit();
			editor.putInt("images", images);
			editor.putBoolean("screenshot", true);
			editor.commit();

			// medienautodetektion aktivieren
			String[] paths = { f.getAbsolutePath() };
			String[] mediaType = { "image/*" };
			// Asks the media scanner to index the new file as an image so other apps can find it.
			MediaScannerConnection.scanFile(scene.getActivity(), paths,
					mediaType, null);
		} catch (IOException e) {
			e.printStackTrace();
		}

		scene.myImages.setActive(false);
		scene.bg.clearAnimation();
		scene.textalarm.clearAnimation();
		scene.textalarm.clearAnimation();
		scene.textbutton.clearAnimation();
		scene.myImages.recycleBitmaps();
		scene.mSoundManager.stopAllSounds();
		scene.malklecks1ConScroll.clearAnimation();
		scene.malklecks2ConScroll.clearAnimation();
		scene.malklecks3ConScroll.clearAnimation();
		scene.malklecks4ConScroll.clearAnimation();
		scene.malklecks5ConScroll.clearAnimation();
		scene.malklecks6ConScroll.clearAnimation();
		try { 	
			scene.drawView.recycle();
		} catch (Exception e){
		}
		
	}

}
