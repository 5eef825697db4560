/*
 * Camera button of scene 10: each accepted tap saves a JPEG screenshot of the bg view to a
 * belrifen folder on external storage, plays sound 13 and animates the camera icon. The scene's
 * drueck flag lets only one tap through; it is cleared here, and a PhotoResetTask is scheduled on
 * the shared timer 3000 ms later. A counter in the default preferences numbers the files.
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
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Timer;

class Scene10FotoClickListener implements View.OnClickListener{
	
	final Scene10AniStartHandler clicks;
	
	private final Timer drueckTimer; 
	
	Scene10FotoClickListener(Scene10AniStartHandler clicks, Timer timer){
		
		this.clicks = clicks;
		
		drueckTimer = timer;
		
	}
	
	@Override
	public void onClick(View arg0) {

		if (clicks.scene.drueck){

			clicks.scene.drueck = false;
			drueckTimer.schedule(new PhotoResetTask(this), 3000);

			clicks.scene.foto.clearAnimation();
			clicks.scene.foto.setVisibility(ImageView.INVISIBLE);

			// The blobs and their faces are hidden while the drawing cache below is drawn and
			// shown again before this method returns. FULL decides whether the full or the free
			// set of faces 4 to 6 is toggled.
			clicks.scene.szene1_malklecks1.setVisibility(ImageView.INVISIBLE);
			clicks.scene.szene1_malklecks2.setVisibility(ImageView.INVISIBLE);
			clicks.scene.szene1_malklecks3.setVisibility(ImageView.INVISIBLE);
			clicks.scene.szene1_malklecks4.setVisibility(ImageView.INVISIBLE);
			clicks.scene.szene1_malklecks5.setVisibility(ImageView.INVISIBLE);
			clicks.scene.szene1_malklecks6.setVisibility(ImageView.INVISIBLE);
			clicks.scene.szene1_malklecks1_gesicht.setVisibility(ImageView.INVISIBLE);
			clicks.scene.szene1_malklecks2_gesicht.setVisibility(ImageView.INVISIBLE);
			clicks.scene.szene1_malklecks3_gesicht.setVisibility(ImageView.INVISIBLE);

			if(clicks.scene.FULL){
				clicks.scene.szene1_malklecks4_gesicht_full.setVisibility(ImageView.INVISIBLE);
				clicks.scene.szene1_malklecks5_gesicht_full.setVisibility(ImageView.INVISIBLE);
				clicks.scene.szene1_malklecks6_gesicht_full.setVisibility(ImageView.INVISIBLE);
			}
			else{
				clicks.scene.szene1_malklecks4_gesicht_free.setVisibility(ImageView.INVISIBLE);
				clicks.scene.szene1_malklecks5_gesicht_free.setVisibility(ImageView.INVISIBLE);
				clicks.scene.szene1_malklecks6_gesicht_free.setVisibility(ImageView.INVISIBLE);
			}

			Animation fotoAni = AnimationUtils.loadAnimation(clicks.scene.getActivity().getBaseContext(), R.anim.foto_ani);
			fotoAni.setFillAfter(true);

			//Screenshot im Verzeichnis belrifen auf der SD-Karte anlegen
			
			SharedPreferences einstellungen = PreferenceManager.getDefaultSharedPreferences(clicks.scene.getActivity());
			// Example: with 4 stored, the file is image5.jpg. The new count is saved only after a
			// successful write, so after an IOException the next tap reuses the same name.
			int images = einstellungen.getInt("images", 0);
			images++;
			
			View v1 = clicks.scene.getActivity().findViewById(R.id.bg);
			v1.setDrawingCacheEnabled(true);
			// The drawing cache is turned on just long enough to build a bitmap from it, which is
			// then compressed to JPEG at quality 40.
			Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
			v1.setDrawingCacheEnabled(false);

			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bytes);

			File dir = new File(Environment.getExternalStorageDirectory()+File.separator+"belrifen");
			// mkdir returns false when the folder already exists, so its result is only logged.
			boolean dirsuc = dir.mkdir();
			File f = new File(dir.getPath()+File.separator+"image"+images+".jpg");

			Log.i("dir: "+dirsuc+" file: ", f.getPath());

			try {

				f.createNewFile();
				FileOutputStream fo = new FileOutputStream(f);
				fo.write(bytes.toByteArray());
				fo.close();
				
				SharedPreferences.Editor editor = einstellungen.edit();
				editor.putInt("images", images);
				editor.putBoolean("screenshot", true);
				editor.commit();
				
				String fa[] = new String[1];
				fa[0] = f.getAbsolutePath();
						
				String mt[] = new String[1];
				mt[0] = "image/*";
				
				// Asks the media scanner to index the new file so it shows up in gallery apps;
				// "screenshot" records in the preferences that a picture was saved.
				MediaScannerConnection.scanFile(clicks.scene.getActivity(), fa, mt, null);

			} catch (IOException e) {
				e.printStackTrace();
			}

			// The camera icon reappears and plays foto_ani with fill-after once the file is
			// written.
			clicks.scene.foto.setVisibility(ImageView.VISIBLE);
			clicks.scene.foto.startAnimation(fotoAni);

			if (clicks.scene.soundOn) 
				clicks.scene.mSoundManager.playSound(13);


			clicks.scene.szene1_malklecks1.setVisibility(ImageView.VISIBLE);
			clicks.scene.szene1_malklecks2.setVisibility(ImageView.VISIBLE);
			clicks.scene.szene1_malklecks3.setVisibility(ImageView.VISIBLE);
			clicks.scene.szene1_malklecks4.setVisibility(ImageView.VISIBLE);
			clicks.scene.szene1_malklecks5.setVisibility(ImageView.VISIBLE);
			clicks.scene.szene1_malklecks6.setVisibility(ImageView.VISIBLE);
			clicks.scene.szene1_malklecks1_gesicht.setVisibility(ImageView.VISIBLE);
			clicks.scene.szene1_malklecks2_gesicht.setVisibility(ImageView.VISIBLE);
			clicks.scene.szene1_malklecks3_gesicht.setVisibility(ImageView.VISIBLE);

			if(clicks.scene.FULL){
				clicks.scene.szene1_malklecks4_gesicht_full.setVisibility(ImageView.VISIBLE);
				clicks.scene.szene1_malklecks5_gesicht_full.setVisibility(ImageView.VISIBLE);
				clicks.scene.szene1_malklecks6_gesicht_full.setVisibility(ImageView.VISIBLE);
			}
			else{
				clicks.scene.szene1_malklecks4_gesicht_free.setVisibility(ImageView.VISIBLE);
				clicks.scene.szene1_malklecks5_gesicht_free.setVisibility(ImageView.VISIBLE);
				clicks.scene.szene1_malklecks6_gesicht_free.setVisibility(ImageView.VISIBLE);
			}

		}

	}
	
}
