/*
 * Takes a screenshot of scene 19 when foto is tapped. The overlay views are hidden, and the bg
 * view's drawing cache is turned into a bitmap, written as a JPEG to a belrifen folder on external
 * storage and registered with the media scanner. The overlays then return, and foto plays its
 * animation and a sound. The drueck flag gates taps: it is cleared here and set back by
 * Scene19FotoDrueckTask on the shared Timer after three seconds. A running count of saved images
 * is kept in the default SharedPreferences under images.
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

class Scene19FotoClickListener implements View.OnClickListener {
    final Scene19AniStartHandler handler;
    private final Timer drueckTimer;

    Scene19FotoClickListener(Scene19AniStartHandler handler, Timer timer) {
        this.handler = handler;
        this.drueckTimer = timer;
    }

    public void onClick(View v) {
        // A tap while drueck is false does nothing at all.
        if (handler.scene.drueck) {
            handler.scene.drueck = false;
            // Scheduled before the capture so the three-second lockout starts at the tap; the task
            // only sets drueck back to true.
            this.drueckTimer.schedule(new Scene19FotoDrueckTask(this), 3000);
            handler.scene.foto.clearAnimation();
            // foto and every malklecks view and face are hidden here so they are left out of the
            // capture below.
            handler.scene.foto.setVisibility(View.INVISIBLE);
            handler.scene.szene1_malklecks1.setVisibility(View.INVISIBLE);
            handler.scene.szene1_malklecks2.setVisibility(View.INVISIBLE);
            handler.scene.szene1_malklecks3.setVisibility(View.INVISIBLE);
            handler.scene.szene1_malklecks4.setVisibility(View.INVISIBLE);
            handler.scene.szene1_malklecks5.setVisibility(View.INVISIBLE);
            handler.scene.szene1_malklecks6.setVisibility(View.INVISIBLE);
            handler.scene.szene1_malklecks1_gesicht.setVisibility(View.INVISIBLE);
            handler.scene.szene1_malklecks2_gesicht.setVisibility(View.INVISIBLE);
            handler.scene.szene1_malklecks3_gesicht.setVisibility(View.INVISIBLE);
            // Faces 4 to 6 have _full and _free variants chosen by FULL, and only the set for the
            // current mode is changed.
            if (handler.scene.FULL) {
                handler.scene.szene1_malklecks4_gesicht_full.setVisibility(View.INVISIBLE);
                handler.scene.szene1_malklecks5_gesicht_full.setVisibility(View.INVISIBLE);
                handler.scene.szene1_malklecks6_gesicht_full.setVisibility(View.INVISIBLE);
            } else {
                handler.scene.szene1_malklecks4_gesicht_free.setVisibility(View.INVISIBLE);
                handler.scene.szene1_malklecks5_gesicht_free.setVisibility(View.INVISIBLE);
                handler.scene.szene1_malklecks6_gesicht_free.setVisibility(View.INVISIBLE);
            }
            Animation fota = AnimationUtils.loadAnimation(handler.scene.getActivity().getBaseContext(), R.anim.foto_ani);
            fota.setFillAfter(true);
            SharedPreferences mein = PreferenceManager.getDefaultSharedPreferences(handler.scene.getActivity());
            // anz is the number for the next file: with images stored as 4, the file becomes
            // image5.jpg; a missing key counts as 0, so the first file is image1.jpg.
            int anz = mein.getInt("images", 0) + 1;
            // Capture the scene as a screenshot and store it as a JPEG on external storage
            View v1 = handler.scene.getActivity().findViewById(R.id.bg);
            // Drawing cache is switched on only around the capture and turned off again right
            // after.
            v1.setDrawingCacheEnabled(true);
            Bitmap bm = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);
            ByteArrayOutputStream bmp = new ByteArrayOutputStream();
            // JPEG quality 40 out of 100 gives up detail for smaller files.
            bm.compress(Bitmap.CompressFormat.JPEG, 40, bmp);
            File directory = new File(Environment.getExternalStorageDirectory() + File.separator + "belrifen");
            // The mkdir result is only logged; it is false when the folder already exists, and
            // writing goes ahead either way.
            boolean dirsuc = directory.mkdir();
            File f = new File(directory.getPath() + File.separator + "image" + anz + ".jpg");
            Log.i("dir: " + dirsuc + " file: ", f.getPath());
            // The count and the screenshot flag are saved only after the write succeeds, so a
            // failed write reuses the same file number next time.
            try {
                f.createNewFile();
                FileOutputStream fo = new FileOutputStream(f);
                fo.write(bmp.toByteArray());
                fo.close();
                SharedPreferences.Editor editor = mein.edit();
                editor.putInt("images", anz);
                editor.putBoolean("screenshot", true);
                editor.commit();
                // Registering the file with MediaScannerConnection lets media apps list it; the
                // null callback means no completion notice is received.
                MediaScannerConnection.scanFile(handler.scene.getActivity(), new String[]{f.getAbsolutePath()}, new String[]{"image/*"}, null);
            } catch (IOException e) {
                // On failure the stack trace is printed, and the overlays are still restored
                // below.
                e.printStackTrace();
            }
            handler.scene.foto.setVisibility(View.VISIBLE);
            handler.scene.foto.startAnimation(fota);
            if (handler.scene.soundOn) {
                handler.scene.mSoundManager.playSound(13);
            }
            handler.scene.szene1_malklecks1.setVisibility(View.VISIBLE);
            handler.scene.szene1_malklecks2.setVisibility(View.VISIBLE);
            handler.scene.szene1_malklecks3.setVisibility(View.VISIBLE);
            handler.scene.szene1_malklecks4.setVisibility(View.VISIBLE);
            handler.scene.szene1_malklecks5.setVisibility(View.VISIBLE);
            handler.scene.szene1_malklecks6.setVisibility(View.VISIBLE);
            handler.scene.szene1_malklecks1_gesicht.setVisibility(View.VISIBLE);
            handler.scene.szene1_malklecks2_gesicht.setVisibility(View.VISIBLE);
            handler.scene.szene1_malklecks3_gesicht.setVisibility(View.VISIBLE);
            if (handler.scene.FULL) {
                handler.scene.szene1_malklecks4_gesicht_full.setVisibility(View.VISIBLE);
                handler.scene.szene1_malklecks5_gesicht_full.setVisibility(View.VISIBLE);
                handler.scene.szene1_malklecks6_gesicht_full.setVisibility(View.VISIBLE);
                // Returns early so the _free faces stay hidden in FULL mode.
                return;
            }
            handler.scene.szene1_malklecks4_gesicht_free.setVisibility(View.VISIBLE);
            handler.scene.szene1_malklecks5_gesicht_free.setVisibility(View.VISIBLE);
            handler.scene.szene1_malklecks6_gesicht_free.setVisibility(View.VISIBLE);
        }
    }
}
