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

class Scene19FotoClickListener implements View.OnClickListener {
    final Scene19AniStartHandler handler;
    private final Timer drueckTimer;

    Scene19FotoClickListener(Scene19AniStartHandler closure, Timer timer) {
        this.handler = closure;
        this.drueckTimer = timer;
    }

    public void onClick(View v) {
        if (handler.owner.drueck) {
            handler.owner.drueck = false;
            this.drueckTimer.schedule(new Scene19FotoDrueckTask(this), 3000);
            handler.owner.foto.clearAnimation();
            handler.owner.foto.setVisibility(4);
            handler.owner.szene1_malklecks1.setVisibility(4);
            handler.owner.szene1_malklecks2.setVisibility(4);
            handler.owner.szene1_malklecks3.setVisibility(4);
            handler.owner.szene1_malklecks4.setVisibility(4);
            handler.owner.szene1_malklecks5.setVisibility(4);
            handler.owner.szene1_malklecks6.setVisibility(4);
            handler.owner.szene1_malklecks1_gesicht.setVisibility(4);
            handler.owner.szene1_malklecks2_gesicht.setVisibility(4);
            handler.owner.szene1_malklecks3_gesicht.setVisibility(4);
            if (handler.owner.FULL) {
                handler.owner.szene1_malklecks4_gesicht_full.setVisibility(4);
                handler.owner.szene1_malklecks5_gesicht_full.setVisibility(4);
                handler.owner.szene1_malklecks6_gesicht_full.setVisibility(4);
            } else {
                handler.owner.szene1_malklecks4_gesicht_free.setVisibility(4);
                handler.owner.szene1_malklecks5_gesicht_free.setVisibility(4);
                handler.owner.szene1_malklecks6_gesicht_free.setVisibility(4);
            }
            Animation fota = AnimationUtils.loadAnimation(handler.owner.getActivity().getBaseContext(), R.anim.foto_ani);
            fota.setFillAfter(true);
            SharedPreferences mein = PreferenceHelper.getAnwendungsEinstellungen(handler.owner.getActivity());
            int anz = mein.getInt("images", 0) + 1;
            // Capture the scene as a screenshot and store it as a JPEG on external storage
            View v1 = handler.owner.getActivity().findViewById(R.id.bg);
            v1.setDrawingCacheEnabled(true);
            Bitmap bm = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);
            ByteArrayOutputStream bmp = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.JPEG, 40, bmp);
            File directory = new File(new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory())).append(File.separator).append("belrifen").toString());
            boolean dirsuc = directory.mkdir();
            File f = new File(new StringBuilder(String.valueOf(directory.getPath())).append(File.separator).append("image").append(anz).append(".jpg").toString());
            Log.i(new StringBuilder("dir: ").append(dirsuc).append(" file: ").toString(), f.getPath());
            try {
                f.createNewFile();
                FileOutputStream fo = new FileOutputStream(f);
                fo.write(bmp.toByteArray());
                fo.close();
                SharedPreferences.Editor editor = mein.edit();
                editor.putInt("images", anz);
                editor.putBoolean("screenshot", true);
                editor.commit();
                MediaScannerConnection.scanFile(handler.owner.getActivity(), new String[]{f.getAbsolutePath()}, new String[]{"image/*"}, null);
            } catch (IOException e) {
                e.printStackTrace();
            }
            handler.owner.foto.setVisibility(0);
            handler.owner.foto.startAnimation(fota);
            if (handler.owner.soundOn) {
                handler.owner.mSoundManager.playSound(13);
            }
            handler.owner.szene1_malklecks1.setVisibility(0);
            handler.owner.szene1_malklecks2.setVisibility(0);
            handler.owner.szene1_malklecks3.setVisibility(0);
            handler.owner.szene1_malklecks4.setVisibility(0);
            handler.owner.szene1_malklecks5.setVisibility(0);
            handler.owner.szene1_malklecks6.setVisibility(0);
            handler.owner.szene1_malklecks1_gesicht.setVisibility(0);
            handler.owner.szene1_malklecks2_gesicht.setVisibility(0);
            handler.owner.szene1_malklecks3_gesicht.setVisibility(0);
            if (handler.owner.FULL) {
                handler.owner.szene1_malklecks4_gesicht_full.setVisibility(0);
                handler.owner.szene1_malklecks5_gesicht_full.setVisibility(0);
                handler.owner.szene1_malklecks6_gesicht_full.setVisibility(0);
                return;
            }
            handler.owner.szene1_malklecks4_gesicht_free.setVisibility(0);
            handler.owner.szene1_malklecks5_gesicht_free.setVisibility(0);
            handler.owner.szene1_malklecks6_gesicht_free.setVisibility(0);
        }
    }
}
