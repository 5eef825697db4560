/*
 * Starts scene 5's first part when a message arrives. It wires click listeners onto six paint
 * blots and a photo button, then starts one fill-after animation on each of the six blot
 * containers. One Timer is created per message and shared by the photo click and the listeners for
 * blots 4 to 6. The photo click writes a JPEG capture of the background view to external storage
 * and counts captures in the default shared preferences. It uses the drueck flag, which
 * Scene5FotoDrueckTask sets back, to ignore taps for three seconds.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Timer;

class Scene5AniStartHandler extends Handler {
	final Scene5Interface.Scene5 scene;

	Scene5AniStartHandler(Scene5Interface.Scene5 scene) {
		this.scene = scene;
	}

	public void handleMessage(Message msg) {
		// A new Timer is made on every message; the photo click and the listeners for blots 4 to 6
		// all schedule on this same instance.
		final Timer drueckTimer = new Timer();

		/** ONCLICK FUER DIE WOLKEN */
		this.scene.szene1_malklecks1
				.setOnClickListener(new Scene5Malklecks1ClickListener(scene));

		/** ONCLICK FUER DIE WOLKEN */
		this.scene.szene1_malklecks2
				.setOnClickListener(new Scene5Malklecks2ClickListener(scene));

		/** ONCLICK FUER DIE WOLKEN */
		this.scene.szene1_malklecks3
				.setOnClickListener(new Scene5Malklecks3ClickListener(scene));

		/** ONCLICK FUER DIE WOLKEN */
		this.scene.szene1_malklecks4
				.setOnClickListener(new Scene5Malklecks4ClickListener(scene,
						drueckTimer));

		/** ONCLICK FUER DIE WOLKEN */
		this.scene.szene1_malklecks5
				.setOnClickListener(new Scene5Malklecks5ClickListener(scene,
						drueckTimer));

		/** ONCLICK FUER DIE WOLKEN */
		this.scene.szene1_malklecks6
				.setOnClickListener(new Scene5Malklecks6ClickListener(scene,
						drueckTimer));

		this.scene.foto.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Taps are ignored while drueck is false; clearing it here and having the task set
				// it true after 3000 ms keeps accepted taps at least three seconds apart.
				if (scene.drueck) {
					scene.drueck = false;
					// Timer auf 3 Sekunden
					drueckTimer.schedule(new Scene5FotoDrueckTask(scene), 3000L);

					// The photo, all six blots and their faces are hidden before the background
					// view is captured below and shown again afterwards; only the face set
					// matching FULL is touched, so the other set keeps its visibility.
					scene.foto.clearAnimation();
					scene.foto.setVisibility(View.INVISIBLE);

					scene.szene1_malklecks1.setVisibility(View.INVISIBLE);
					scene.szene1_malklecks2.setVisibility(View.INVISIBLE);
					scene.szene1_malklecks3.setVisibility(View.INVISIBLE);
					scene.szene1_malklecks4.setVisibility(View.INVISIBLE);
					scene.szene1_malklecks5.setVisibility(View.INVISIBLE);
					scene.szene1_malklecks6.setVisibility(View.INVISIBLE);

					scene.szene1_malklecks1_gesicht
							.setVisibility(View.INVISIBLE);
					scene.szene1_malklecks2_gesicht
							.setVisibility(View.INVISIBLE);
					scene.szene1_malklecks3_gesicht
							.setVisibility(View.INVISIBLE);
					if (scene.FULL) {
						scene.szene1_malklecks4_gesicht_full
								.setVisibility(View.INVISIBLE);
						scene.szene1_malklecks5_gesicht_full
								.setVisibility(View.INVISIBLE);
						scene.szene1_malklecks6_gesicht_full
								.setVisibility(View.INVISIBLE);
					} else {
						scene.szene1_malklecks4_gesicht_free
								.setVisibility(View.INVISIBLE);
						scene.szene1_malklecks5_gesicht_free
								.setVisibility(View.INVISIBLE);
						scene.szene1_malklecks6_gesicht_free
								.setVisibility(View.INVISIBLE);
					}

					Animation fotoAni = AnimationUtils.loadAnimation(scene
							.getActivity().getBaseContext(), R.anim.foto_ani);
					fotoAni.setFillAfter(true);
					SharedPreferences einstellungen = PreferenceManager.getDefaultSharedPreferences(scene
							.getActivity());
					// Captures are numbered from the stored count: a stored 4 gives image5.jpg,
					// and with nothing stored the default 0 gives image1.jpg.
					int images = einstellungen.getInt("images", 0);
					boolean screenshot = einstellungen.getBoolean(
							"screenshot", false);
					images++;

					View v1 = scene.getActivity().findViewById(R.id.bg);
					v1.setDrawingCacheEnabled(true);
					Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
					v1.setDrawingCacheEnabled(false);
					ByteArrayOutputStream bytes = new ByteArrayOutputStream();

					// Compressed as JPEG at quality 40 on the 0 to 100 scale into memory; the
					// bytes go to the file in a single write below.
					bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bytes);

					File f;
					File dir = new File(Environment
							.getExternalStorageDirectory()
							+ File.separator
							+ "belrifen");
					// mkdir returns false when the directory already exists as well as when it
					// fails; the result is only logged, and a directory that could not be made
					// shows up as the IOException below.
					boolean dirsuc = dir.mkdir();
					f = new File(dir.getPath() + File.separator + "image"
							+ images + ".jpg");
					Log.i("dir: " + dirsuc + " file: ", f.getPath());
					try {
						// createNewFile just returns false if the file exists, and
						// FileOutputStream then truncates and overwrites it.
						f.createNewFile();
						FileOutputStream fo = new FileOutputStream(f);
						fo.write(bytes.toByteArray());
						fo.close();

						// The screenshot flag defaults to false, so only the first successful
						// capture shows the dialog; the flag is saved as true in the same commit
						// as the counter.
						if (!screenshot) {
							scene.createScreenshotDialog();
						}

						// Preferences are written only after the file was written; on an
						// IOException the counter is not saved, so the next capture reuses the
						// same file name.
						SharedPreferences.Editor editor = einstellungen.edit();

						editor.putInt("images", images);
						editor.putBoolean("screenshot", true);
						editor.commit();

						// Hands the new file to the media scanner so it is indexed in the device's
						// media store; no completion callback is passed.
						String[] paths = new String[] { f.getAbsolutePath() };
						String[] mimeType = new String[] { "image/*" };
						MediaScannerConnection.scanFile(scene.getActivity(),
								paths, mimeType, null);

					} catch (IOException e) {
						e.printStackTrace();

					}
					// Runs whether or not saving succeeded, so the photo animation and the sound
					// follow every accepted tap.
					scene.foto.setVisibility(View.VISIBLE);
					scene.foto.startAnimation(fotoAni);
					if (scene.soundOn) {
						scene.mSoundManager.playSound(13);
					}

					scene.szene1_malklecks1.setVisibility(View.VISIBLE);
					scene.szene1_malklecks2.setVisibility(View.VISIBLE);
					scene.szene1_malklecks3.setVisibility(View.VISIBLE);
					scene.szene1_malklecks4.setVisibility(View.VISIBLE);
					scene.szene1_malklecks5.setVisibility(View.VISIBLE);
					scene.szene1_malklecks6.setVisibility(View.VISIBLE);

					scene.szene1_malklecks1_gesicht
							.setVisibility(View.VISIBLE);
					scene.szene1_malklecks2_gesicht
							.setVisibility(View.VISIBLE);
					scene.szene1_malklecks3_gesicht
							.setVisibility(View.VISIBLE);
					if (scene.FULL) {
						scene.szene1_malklecks4_gesicht_full
								.setVisibility(View.VISIBLE);
						scene.szene1_malklecks5_gesicht_full
								.setVisibility(View.VISIBLE);
						scene.szene1_malklecks6_gesicht_full
								.setVisibility(View.VISIBLE);
					} else {
						scene.szene1_malklecks4_gesicht_free
								.setVisibility(View.VISIBLE);
						scene.szene1_malklecks5_gesicht_free
								.setVisibility(View.VISIBLE);
						scene.szene1_malklecks6_gesicht_free
								.setVisibility(View.VISIBLE);
					}

				}
			}

		});

		// Each blot container gets its own animation resource; setFillAfter keeps each container
		// at its end state after the animation finishes, until its animation is cleared, as
		// Scene5AniStopHandler does.
		Animation wolke1nAni = AnimationUtils.loadAnimation(this.scene
				.getActivity().getBaseContext(), R.anim.szene23_wolke1);
		wolke1nAni.setFillAfter(true);
		this.scene.malklecks1ConScroll.startAnimation(wolke1nAni);

		Animation wolken2Ani = AnimationUtils.loadAnimation(this.scene
				.getActivity().getBaseContext(), R.anim.szene23_wolke2);
		wolken2Ani.setFillAfter(true);
		this.scene.malklecks2ConScroll.startAnimation(wolken2Ani);

		Animation wolken3Ani = AnimationUtils.loadAnimation(this.scene
				.getActivity().getBaseContext(), R.anim.szene23_wolke3);
		wolken3Ani.setFillAfter(true);
		this.scene.malklecks3ConScroll.startAnimation(wolken3Ani);

		Animation wolken4Ani = AnimationUtils.loadAnimation(this.scene
				.getActivity().getBaseContext(), R.anim.szene23_wolke4);
		wolken4Ani.setFillAfter(true);
		this.scene.malklecks4ConScroll.startAnimation(wolken4Ani);

		Animation wolken5Ani = AnimationUtils.loadAnimation(this.scene
				.getActivity().getBaseContext(), R.anim.szene23_wolke5);
		wolken5Ani.setFillAfter(true);
		this.scene.malklecks5ConScroll.startAnimation(wolken5Ani);

		Animation wolken6Ani = AnimationUtils.loadAnimation(this.scene
				.getActivity().getBaseContext(), R.anim.szene23_wolke6);
		wolken6Ani.setFillAfter(true);
		this.scene.malklecks6ConScroll.startAnimation(wolken6Ani);
	}
}
