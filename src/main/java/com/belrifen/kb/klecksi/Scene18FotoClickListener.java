package com.belrifen.kb.klecksi;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Timer;

class Scene18FotoClickListener implements View.OnClickListener {
	final Scene18AniStartHandler outer;
	private final Timer drueckTimer;

	Scene18FotoClickListener(Scene18AniStartHandler paramClosure4,
			Timer paramTimer) {
		this.outer = paramClosure4;
		this.drueckTimer = paramTimer;
	}

	public void onClick(View paramView) {
		if (!this.outer.scene.drueck)
			return;
		this.outer.scene.drueck = false;
		// allow the next photo only after three seconds
		this.drueckTimer.schedule(new Scene18FotoDrueckTask(this),
				3000L);
		this.outer.scene.foto.clearAnimation();
		this.outer.scene.foto.setVisibility(4);
		this.outer.scene.szene1_malklecks1.setVisibility(4);
		this.outer.scene.szene1_malklecks2.setVisibility(4);
		this.outer.scene.szene1_malklecks3.setVisibility(4);
		this.outer.scene.szene1_malklecks4.setVisibility(4);
		this.outer.scene.szene1_malklecks5.setVisibility(4);
		this.outer.scene.szene1_malklecks6.setVisibility(4);
		this.outer.scene.szene1_malklecks1_gesicht.setVisibility(4);
		this.outer.scene.szene1_malklecks2_gesicht.setVisibility(4);
		this.outer.scene.szene1_malklecks3_gesicht.setVisibility(4);
		if (this.outer.scene.FULL) {
			this.outer.scene.szene1_malklecks4_gesicht_full.setVisibility(4);
			this.outer.scene.szene1_malklecks5_gesicht_full.setVisibility(4);
			this.outer.scene.szene1_malklecks6_gesicht_full.setVisibility(4);
		} else {
			this.outer.scene.szene1_malklecks4_gesicht_free.setVisibility(4);
			this.outer.scene.szene1_malklecks5_gesicht_free.setVisibility(4);
			this.outer.scene.szene1_malklecks6_gesicht_free.setVisibility(4);
		}
		Animation localAnimation = AnimationUtils.loadAnimation(
				this.outer.scene.getActivity().getBaseContext(), R.anim.foto_ani);
		localAnimation.setFillAfter(true);
		SharedPreferences localSharedPreferences = PreferenceHelper
				.getAnwendungsEinstellungen(this.outer.scene.getActivity());
		int imgAnzahl = localSharedPreferences.getInt("images", 0) + 1;
		// screenshot of the painted scene, without the paint blobs
		View localView = this.outer.scene.getActivity().findViewById(R.id.bg);
		localView.setDrawingCacheEnabled(true);
		Bitmap localBitmap1 = Bitmap.createBitmap(localView
				.getDrawingCache());
		localView.setDrawingCacheEnabled(false);
		ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
		localBitmap1.compress(Bitmap.CompressFormat.JPEG, 40,
				localByteArrayOutputStream);
		File localFile1 = new File(new StringBuilder(String.valueOf(
				Environment.getExternalStorageDirectory())).append(
				File.separator).append("belrifen").toString());
		boolean dirsuc = localFile1.mkdir();
		File fileDirectory = new File(new StringBuilder(String.valueOf(
				localFile1.getPath())).append(File.separator)
				.append("image").append(imgAnzahl).append(".jpg").toString());
		Log.i(new StringBuilder("dir: ").append(dirsuc)
				.append(" file: ").toString(), fileDirectory.getPath());
		try {
			fileDirectory.createNewFile();
			FileOutputStream localBitmap = new FileOutputStream(fileDirectory);
			localBitmap.write(localByteArrayOutputStream.toByteArray());
			localBitmap.close();
			SharedPreferences.Editor localEditor = localSharedPreferences
					.edit();
			localEditor.putInt("images", imgAnzahl);
			localEditor.putBoolean("screenshot", true);
			localEditor.commit();
			String[] arrayOfString1 = new String[1];
			arrayOfString1[0] = fileDirectory.getAbsolutePath();
			String[] arrayOfString2 = new String[1];
			arrayOfString2[0] = "image/*";
			MediaScannerConnection.scanFile(this.outer.scene.getActivity(), arrayOfString1,
					arrayOfString2, null);
		} catch (IOException e) {
			e.printStackTrace();
		}
		this.outer.scene.foto.setVisibility(0);
		this.outer.scene.foto.startAnimation(localAnimation);
		if (this.outer.scene.soundOn)
			this.outer.scene.mSoundManager.playSound(13);
		this.outer.scene.szene1_malklecks1.setVisibility(0);
		this.outer.scene.szene1_malklecks2.setVisibility(0);
		this.outer.scene.szene1_malklecks3.setVisibility(0);
		this.outer.scene.szene1_malklecks4.setVisibility(0);
		this.outer.scene.szene1_malklecks5.setVisibility(0);
		this.outer.scene.szene1_malklecks6.setVisibility(0);
		this.outer.scene.szene1_malklecks1_gesicht.setVisibility(0);
		this.outer.scene.szene1_malklecks2_gesicht.setVisibility(0);
		this.outer.scene.szene1_malklecks3_gesicht.setVisibility(0);
		if (this.outer.scene.FULL) {
			this.outer.scene.szene1_malklecks4_gesicht_full.setVisibility(0);
			this.outer.scene.szene1_malklecks5_gesicht_full.setVisibility(0);
			this.outer.scene.szene1_malklecks6_gesicht_full.setVisibility(0);
		} else {
			this.outer.scene.szene1_malklecks4_gesicht_free.setVisibility(0);
			this.outer.scene.szene1_malklecks5_gesicht_free.setVisibility(0);
			this.outer.scene.szene1_malklecks6_gesicht_free.setVisibility(0);
		}
	}
}
