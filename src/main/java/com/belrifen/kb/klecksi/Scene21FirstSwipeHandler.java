/*
 * Runs when Scene21 gets its first swipe: it posts an AnimStarter so the textalarm background
 * animates, closes textDrawer if it is open, and replaces the text with textSzene21a. The
 * narration swap and the two completion listeners it creates, Scene21FirstSwipeSpeechListener and
 * Scene21FirstSwipeVolumeListener, reach the scene through this handler's owner field.
 */
package com.belrifen.kb.klecksi;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

// Shows the swipe hint and switches the scene to its second narration and text
class Scene21FirstSwipeHandler extends Handler {
   final Scene21Interface.Scene21 owner;

   Scene21FirstSwipeHandler(Scene21Interface.Scene21 owner) {
      super();
      this.owner = owner;
   }

   public void handleMessage(Message msg) {
      Log.i(this.toString(), "FIRST SWIPE");
      this.owner.textalarm = (ImageView)this.owner.scene.findViewById(R.id.textalarm);
      this.owner.textalarm.setBackgroundResource(R.anim.buttonbg);
      AnimationDrawable buttonBg = (AnimationDrawable)this.owner.textalarm.getBackground();
      this.owner.textalarm.post(new AnimStarter(buttonBg));
      this.owner.textalarm.setVisibility(View.VISIBLE);
      if(this.owner.textDrawer.isOpened()) {
         this.owner.textDrawer.close();
      }

      if(this.owner.stimme != null) {
         if(this.owner.stimme.isPlaying()) {
            this.owner.stimme.stop();
         }

         // Releasing before reassigning frees the old player's resources; create returns an
         // already prepared player for szene21a, so start can be called on it directly.
         this.owner.stimme.release();
         this.owner.stimme = MediaPlayer.create(this.owner.getActivity().getBaseContext(), R.raw.szene21a);
         this.owner.stimme.setOnCompletionListener(new Scene21FirstSwipeSpeechListener(this));
         if(this.owner.sprecherOn) {
            this.owner.stimme.start();
         }

         if(this.owner.inscene && this.owner.hintergrund != null && this.owner.sprecherOn) {
            // Ducks hintergrund to 0.3 on each channel here, not the 0.1 that the other scenes in
            // this package use.
            this.owner.hintergrund.setVolume(0.3F, 0.3F);
         }

         if(this.owner.stimme != null && !this.owner.autoPlay) {
            // This replaces the speech listener set above, since a MediaPlayer holds only one
            // completion listener; with autoPlay off, the end of the clip just restores the
            // volume.
            this.owner.stimme.setOnCompletionListener(new Scene21FirstSwipeVolumeListener(this));
         }
      }

      TextView textszene1 = (TextView)this.owner.getActivity().findViewById(R.id.text);
      Spanned marked_upText = Html.fromHtml(this.owner.getResources().getString(R.string.textSzene21a));
      textszene1.setText(marked_upText);
   }
}
