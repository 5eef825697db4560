/*
 * Handles a tap on the photo control. A tap counts only while scene.drueck is true; the flag is
 * cleared at once, and a Scene6FotoDrueckTask on the shared Timer sets it back after 3000 ms. The
 * tap hides the paint blobs and their faces, saves the bg view as a JPEG in a belrifen folder on
 * external storage, and stores the new image count in the default SharedPreferences. It then shows
 * foto with an animation, plays a sound and shows the blobs again.
 */
package com.belrifen.kb.klecksi;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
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

class Scene6FotoClickListener implements View.OnClickListener
{
	final Scene6AniStartHandler outer;
	/**
	 * Timer passed in by the caller; it runs the task that allows taps again.
	 */
	private final Timer drueckTimer;

	Scene6FotoClickListener(final Scene6AniStartHandler outer, final Timer timer) {
		this.outer = outer;
		this.drueckTimer = timer;
	}

	@Override
	public void onClick(final View view) {
		// drueck is cleared before anything else, so a second tap in the next 3 seconds does
		// nothing and does not start a second capture.
		if (this.outer.scene.drueck) {
			this.outer.scene.drueck = false;
			this.drueckTimer.schedule(new Scene6FotoDrueckTask(this), 3000L);
			// The blobs and foto are hidden while bg is captured and shown again right after. The
			// FULL flag picks which face views for blobs 4 to 6 are toggled: the full set or the
			// free set.
			this.outer.scene.foto.clearAnimation();
			this.outer.scene.foto.setVisibility(View.INVISIBLE);
			this.outer.scene.szene1_malklecks1.setVisibility(View.INVISIBLE);
			this.outer.scene.szene1_malklecks2.setVisibility(View.INVISIBLE);
			this.outer.scene.szene1_malklecks3.setVisibility(View.INVISIBLE);
			this.outer.scene.szene1_malklecks4.setVisibility(View.INVISIBLE);
			this.outer.scene.szene1_malklecks5.setVisibility(View.INVISIBLE);
			this.outer.scene.szene1_malklecks6.setVisibility(View.INVISIBLE);
			this.outer.scene.szene1_malklecks1_gesicht.setVisibility(View.INVISIBLE);
			this.outer.scene.szene1_malklecks2_gesicht.setVisibility(View.INVISIBLE);
			this.outer.scene.szene1_malklecks3_gesicht.setVisibility(View.INVISIBLE);
			if (this.outer.scene.FULL) {
				this.outer.scene.szene1_malklecks4_gesicht_full.setVisibility(View.INVISIBLE);
				this.outer.scene.szene1_malklecks5_gesicht_full.setVisibility(View.INVISIBLE);
				this.outer.scene.szene1_malklecks6_gesicht_full.setVisibility(View.INVISIBLE);
			}
			else {
				this.outer.scene.szene1_malklecks4_gesicht_free.setVisibility(View.INVISIBLE);
				this.outer.scene.szene1_malklecks5_gesicht_free.setVisibility(View.INVISIBLE);
				this.outer.scene.szene1_malklecks6_gesicht_free.setVisibility(View.INVISIBLE);
			}
			// setFillAfter(true) keeps the last frame of the animation on foto after it ends.
			final Animation fotoAni = AnimationUtils.loadAnimation(this.outer.scene.getActivity().getBaseContext(), R.anim.foto_ani);
			fotoAni.setFillAfter(true);
			final SharedPreferences einstellungen = PreferenceManager.getDefaultSharedPreferences(this.outer.scene.getActivity());
			// The counter defaults to 0 when it has never been saved, so the first capture is
			// image1.jpg. If images is stored as 4, the next file is image5.jpg.
			int images = einstellungen.getInt("images", 0);
			++images;
			// Capture the painted scene and store it as a JPEG on external storage
			final View v1 = this.outer.scene.getActivity().findViewById(R.id.bg);
			// The drawing cache is switched on only around the getDrawingCache read and switched
			// off again straight after.
			v1.setDrawingCacheEnabled(true);
			final Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
			v1.setDrawingCacheEnabled(false);
			final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			// The image is encoded as JPEG at quality 40, on the 0 to 100 scale, into memory
			// before any file is opened.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bytes);
			final File dir = new File(Environment.getExternalStorageDirectory() + File.separator + "belrifen");
			// mkdir returns false both when the folder already exists and when it cannot be made.
			// The result is only logged, and the write goes ahead either way.
			final boolean dirsuc = dir.mkdir();
			final File f = new File(dir.getPath() + File.separator + "image" + images + ".jpg");
			Log.i("dir: " + dirsuc + " file: ", f.getPath());
			try {
				f.createNewFile();
				final FileOutputStream fo = new FileOutputStream(f);
				fo.write(bytes.toByteArray());
				fo.close();
				// The counter and the screenshot flag are saved only after the bytes are written.
				// If an IOException comes first, images is not stored, and the next capture uses
				// the same file name again.
				final SharedPreferences.Editor editor = einstellungen.edit();
				editor.putInt("images", images);
				editor.putBoolean("screenshot", true);
				editor.commit();
				final String[] paths = { f.getAbsolutePath() };
				final String[] mediaType = { "image/*" };
				// The media scanner is asked to index the new file so other apps can list it. The
				// null argument means no completion callback is used.
				MediaScannerConnection.scanFile(this.outer.scene.getActivity(), paths, mediaType, null);
			}
			catch (IOException e) {
				e.printStackTrace();
			}
			// The animation, the sound and the return of the blobs run whether or not the save
			// worked.
			this.outer.scene.foto.setVisibility(View.VISIBLE);
			this.outer.scene.foto.startAnimation(fotoAni);
			if (this.outer.scene.soundOn) {
				this.outer.scene.mSoundManager.playSound(13);
			}
			this.outer.scene.szene1_malklecks1.setVisibility(View.VISIBLE);
			this.outer.scene.szene1_malklecks2.setVisibility(View.VISIBLE);
			this.outer.scene.szene1_malklecks3.setVisibility(View.VISIBLE);
			this.outer.scene.szene1_malklecks4.setVisibility(View.VISIBLE);
			this.outer.scene.szene1_malklecks5.setVisibility(View.VISIBLE);
			this.outer.scene.szene1_malklecks6.setVisibility(View.VISIBLE);
			this.outer.scene.szene1_malklecks1_gesicht.setVisibility(View.VISIBLE);
			this.outer.scene.szene1_malklecks2_gesicht.setVisibility(View.VISIBLE);
			this.outer.scene.szene1_malklecks3_gesicht.setVisibility(View.VISIBLE);
			if (this.outer.scene.FULL) {
				this.outer.scene.szene1_malklecks4_gesicht_full.setVisibility(View.VISIBLE);
				this.outer.scene.szene1_malklecks5_gesicht_full.setVisibility(View.VISIBLE);
				this.outer.scene.szene1_malklecks6_gesicht_full.setVisibility(View.VISIBLE);
			}
			else {
				this.outer.scene.szene1_malklecks4_gesicht_free.setVisibility(View.VISIBLE);
				this.outer.scene.szene1_malklecks5_gesicht_free.setVisibility(View.VISIBLE);
				this.outer.scene.szene1_malklecks6_gesicht_free.setVisibility(View.VISIBLE);
			}
		}
	}
}
