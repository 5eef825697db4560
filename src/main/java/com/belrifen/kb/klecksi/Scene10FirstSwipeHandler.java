/*
 * On a message, switches scene 10 to its second text. It shows the blinking textalarm hint, closes
 * the text drawer, replaces the narration with szene10a and puts textSzene10a into the text view.
 * Under AutoPlay, the new narration sends RIGHT2LEFT to gHandler when it finishes, which moves to
 * the next page. Otherwise it just restores the background volume.
 */
package com.belrifen.kb.klecksi;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class Scene10FirstSwipeHandler
  extends Handler
{
  final Scene10Interface.Scene10 scene10;

  Scene10FirstSwipeHandler(Scene10Interface.Scene10 scene10)
  {
    this.scene10 = scene10;
  }
  
  @Override
  public void handleMessage(Message msg)
  {
    Log.i(toString(), "FIRST SWIPE");
    this.scene10.textalarm = ((ImageView)this.scene10.scene.findViewById(R.id.textalarm));
    this.scene10.textalarm.setBackgroundResource(R.anim.buttonbg);
    AnimationDrawable buttonBg = (AnimationDrawable)this.scene10.textalarm.getBackground();
    // Starting the frame animation is posted to the view's queue instead of being done here.
    this.scene10.textalarm.post(new AnimStarter(buttonBg));
    this.scene10.textalarm.setVisibility(View.VISIBLE);
    if (this.scene10.textDrawer.isOpened()) {
      this.scene10.textDrawer.close();
    }
    if (this.scene10.stimme != null)
    {
      if (this.scene10.stimme.isPlaying()) {
        this.scene10.stimme.stop();
      }
      // The old player is released and a new one created, since a released MediaPlayer cannot be
      // reused.
      this.scene10.stimme.release();
      this.scene10.stimme = MediaPlayer.create(this.scene10.getActivity().getBaseContext(), R.raw.szene10a);
      this.scene10.stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
      {
        @Override
        public void onCompletion(MediaPlayer player)
        {
          Log.i(toString(), "Erster Text aus JETZT");
          Log.i(toString(), "AutoPlay " + scene10.autoPlay);
          if (scene10.autoPlay)
          {
            Message next = scene10.gHandler.obtainMessage();
            Bundle b = new Bundle();
            b.putString("direction", "RIGHT2LEFT");
            next.setData(b);
            scene10.gHandler.sendMessage(next);
          }
        }
      });
      if (this.scene10.sprecherOn) {
        this.scene10.stimme.start();
      }
      // lower the background music while the narrator speaks
      if ((this.scene10.inscene) && (this.scene10.hintergrund != null) && (this.scene10.sprecherOn)) {
        this.scene10.hintergrund.setVolume(0.1F, 0.1F);
      }
      // Only one completion listener is active at a time. With AutoPlay off, this one replaces the
      // page-turning listener above, so the page does not turn and the music returns to full
      // volume. With AutoPlay on, the first listener stays and the volume stays at 10%.
      if (this.scene10.stimme != null && !this.scene10.autoPlay)
      {
        this.scene10.stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
        {
          @Override
          public void onCompletion(MediaPlayer player)
          {
            if ((scene10.inscene) && (scene10.hintergrund != null)) {
              scene10.hintergrund.setVolume(1.0F, 1.0F);
            }
          }
        });
      }
    }
    TextView textszene1 = (TextView)this.scene10.getActivity().findViewById(R.id.text);
    Spanned marked_upText = Html.fromHtml(this.scene10.getResources().getString(R.string.textSzene10a));
    textszene1.setText(marked_upText);
  }
}
