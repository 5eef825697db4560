/*
 * Runs when the first swipe message arrives. It hides the photo and the first-part blots, restarts
 * the blinking textalarm background and closes the text drawer. It swaps the voice player to a new
 * track and builds the wall and three blots as nested views under R.id.bg. Each blot gets two
 * animations, one on its outer container and one on its inner layer; the outer one reports to a
 * Scene5KlecksNAnimListener that shows and later hides the blot image. Which completion listener
 * the new voice player keeps depends on autoPlay at that moment, and at the end the scene text is
 * replaced.
 */
package com.belrifen.kb.klecksi;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Timer;

// Switches scene 5 to its second part: new voice track, wall and three animated blots.
class Scene5FirstSwipeHandler extends Handler {
   /**
    * The scene state whose views, players and flags this handler rewrites.
    */
   final Scene5Interface.Scene5 owner;

   Scene5FirstSwipeHandler(Scene5Interface.Scene5 scene) {
      this.owner = scene;
   }

   public void handleMessage(Message msg) {
      Log.i(this.toString(), "FIRST SWIPE");

      // Any exception from clearing the photo animation is swallowed so the switch continues.
      try {
         this.owner.foto.clearAnimation();
      } catch (Exception e) {
         ;
      }

      this.owner.foto.setVisibility(View.INVISIBLE);
      this.owner.textalarm = (ImageView)this.owner.scene.findViewById(R.id.textalarm);
      // Loads the buttonbg frame animation as background; its start is posted to the view's queue
      // through AnimStarter instead of being called directly, and Scene5DrawerOpenListener later
      // stops it.
      this.owner.textalarm.setBackgroundResource(R.anim.buttonbg);
      AnimationDrawable buttonBg = (AnimationDrawable)this.owner.textalarm.getBackground();
      this.owner.textalarm.post(new AnimStarter(buttonBg));
      this.owner.textalarm.setVisibility(View.VISIBLE);
      if(this.owner.textDrawer.isOpened()) {
         this.owner.textDrawer.close();
      }

      // If no voice player exists the whole block is skipped, so no second-part track is created
      // and the background volume is left unchanged.
      if(this.owner.stimme != null) {
         if(this.owner.stimme.isPlaying()) {
            this.owner.stimme.stop();
         }

         // The old player is released before its field is overwritten so its resources are freed;
         // stopping is needed only while it plays.
         this.owner.stimme.release();
         this.owner.stimme = MediaPlayer.create(this.owner.getActivity().getBaseContext(), R.raw.szene5b);
         // MediaPlayer keeps a single completion listener, so when autoPlay is off the volume
         // listener set below replaces this one. With autoPlay on, the track's end sends
         // RIGHT2LEFT to gHandler and the background stays lowered.
         this.owner.stimme.setOnCompletionListener(new Scene5FirstSwipeSpeechListener(owner));
         if(this.owner.sprecherOn) {
            this.owner.stimme.start();
         }

         // The background drops to 0.1 only when sprecherOn is set; for example, with sprecherOn
         // false the track does not start and the volume is left as it was.
         if(this.owner.inscene && this.owner.hintergrund != null && this.owner.sprecherOn) {
            this.owner.hintergrund.setVolume(0.1F, 0.1F);
         }

         if(this.owner.stimme != null && !this.owner.autoPlay) {
            this.owner.stimme.setOnCompletionListener(new Scene5FirstSwipeVolumeListener(owner));
         }
      }

      // Any exception while hiding blots 1 to 3 is swallowed here; the same views are hidden again
      // further down, outside a try.
      try {
         this.owner.szene1_malklecks1.setVisibility(View.INVISIBLE);
         this.owner.szene1_malklecks2.setVisibility(View.INVISIBLE);
         this.owner.szene1_malklecks3.setVisibility(View.INVISIBLE);
      } catch (Exception e) {
         ;
      }

      // Each element is built in three levels: a ContainerView added to R.id.bg with the scene
      // offsets and full background size hgW by hgH, a RelativeLayout inside it with zero offsets,
      // and an ImageView inside that sized to the bitmap's own width and height. All of them are
      // laid out through PictureTools.placeImage with zoomFaktor.
      this.owner.mauerConScroll = new ContainerView(this.owner.getActivity());
      PictureTools.placeImage(this.owner.mauerConScroll, this.owner.myImages.getBitmap(R.drawable.bgszene21_neu), 0.0F, 0.0F, this.owner.offsetB, this.owner.offsetH, this.owner.hgW, this.owner.hgH, false, (RelativeLayout)this.owner.scene.findViewById(R.id.bg), this.owner.zoomFaktor);
      this.owner.layermauer = new RelativeLayout(this.owner.getActivity());
      PictureTools.placeImage(this.owner.layermauer, this.owner.myImages.getBitmap(R.drawable.bgszene21_neu), 0.0F, 0.0F, 0, 0, this.owner.hgW, this.owner.hgH, false, this.owner.mauerConScroll, this.owner.zoomFaktor);
      Bitmap mauer1 = this.owner.myImages.getBitmap(R.drawable.bgszene21_neu);
      this.owner.szene2_mauer = new ImageView(this.owner.getActivity());
      PictureTools.placeImage(this.owner.szene2_mauer, this.owner.myImages.getBitmap(R.drawable.bgszene21_neu), 0.0F, 0.0F, 0, 0, mauer1.getWidth(), mauer1.getHeight(), true, this.owner.layermauer, this.owner.zoomFaktor);
      // The wall image stays hidden until it is made visible right before its animation starts
      // further down.
      this.owner.szene2_mauer.setVisibility(View.INVISIBLE);
      this.owner.klecks1ConScroll = new ContainerView(this.owner.getActivity());
      PictureTools.placeImage(this.owner.klecks1ConScroll, this.owner.myImages.getBitmap(R.drawable.szene2_klecks1), 0.1992F, 0.1872F, this.owner.offsetB, this.owner.offsetH, this.owner.hgW, this.owner.hgH, false, (RelativeLayout)this.owner.scene.findViewById(R.id.bg), this.owner.zoomFaktor);
      this.owner.layerklecks1 = new RelativeLayout(this.owner.getActivity());
      PictureTools.placeImage(this.owner.layerklecks1, this.owner.myImages.getBitmap(R.drawable.szene2_klecks1), 0.0F, 0.0F, 0, 0, this.owner.hgW, this.owner.hgH, false, this.owner.klecks1ConScroll, this.owner.zoomFaktor);
      Bitmap klecks11 = this.owner.myImages.getBitmap(R.drawable.szene2_klecks1);
      this.owner.szene2_klecks1 = new ImageView(this.owner.getActivity());
      PictureTools.placeImage(this.owner.szene2_klecks1, this.owner.myImages.getBitmap(R.drawable.szene2_klecks1), 0.0F, 0.0F, 0, 0, klecks11.getWidth(), klecks11.getHeight(), true, this.owner.layerklecks1, this.owner.zoomFaktor);
      // The blot image stays hidden until Scene5Klecks1AnimListener shows it when the outer
      // animation starts; the same holds for blots 2 and 3 with their own listeners.
      this.owner.szene2_klecks1.setVisibility(View.INVISIBLE);
      this.owner.klecks2ConScroll = new ContainerView(this.owner.getActivity());
      PictureTools.placeImage(this.owner.klecks2ConScroll, this.owner.myImages.getBitmap(R.drawable.szene2_klecks2), 0.4F, 0.4F, this.owner.offsetB, this.owner.offsetH, this.owner.hgW, this.owner.hgH, false, (RelativeLayout)this.owner.scene.findViewById(R.id.bg), this.owner.zoomFaktor);
      this.owner.layerklecks2 = new RelativeLayout(this.owner.getActivity());
      PictureTools.placeImage(this.owner.layerklecks2, this.owner.myImages.getBitmap(R.drawable.szene2_klecks2), 0.0F, 0.0F, 0, 0, this.owner.hgW, this.owner.hgH, false, this.owner.klecks2ConScroll, this.owner.zoomFaktor);
      Bitmap klecks22 = this.owner.myImages.getBitmap(R.drawable.szene2_klecks2);
      this.owner.szene2_klecks2 = new ImageView(this.owner.getActivity());
      PictureTools.placeImage(this.owner.szene2_klecks2, this.owner.myImages.getBitmap(R.drawable.szene2_klecks2), 0.0F, 0.0F, 0, 0, klecks22.getWidth(), klecks22.getHeight(), true, this.owner.layerklecks2, this.owner.zoomFaktor);
      this.owner.szene2_klecks2.setVisibility(View.INVISIBLE);
      this.owner.klecks3ConScroll = new ContainerView(this.owner.getActivity());
      PictureTools.placeImage(this.owner.klecks3ConScroll, this.owner.myImages.getBitmap(R.drawable.szene2_klecks3), 0.703F, 0.254F, this.owner.offsetB, this.owner.offsetH, this.owner.hgW, this.owner.hgH, false, (RelativeLayout)this.owner.scene.findViewById(R.id.bg), this.owner.zoomFaktor);
      this.owner.layerklecks3 = new RelativeLayout(this.owner.getActivity());
      PictureTools.placeImage(this.owner.layerklecks3, this.owner.myImages.getBitmap(R.drawable.szene2_klecks3), 0.0F, 0.0F, 0, 0, this.owner.hgW, this.owner.hgH, false, this.owner.klecks3ConScroll, this.owner.zoomFaktor);
      Bitmap klecks33 = this.owner.myImages.getBitmap(R.drawable.szene2_klecks3);
      this.owner.szene2_klecks3 = new ImageView(this.owner.getActivity());
      PictureTools.placeImage(this.owner.szene2_klecks3, this.owner.myImages.getBitmap(R.drawable.szene2_klecks3), 0.0F, 0.0F, 0, 0, klecks33.getWidth(), klecks33.getHeight(), true, this.owner.layerklecks3, this.owner.zoomFaktor);
      this.owner.szene2_klecks3.setVisibility(View.INVISIBLE);
      // Each blot gets two fill-after animations: the bewegungen resource on the outer container
      // and the bewegung resource on the inner layer. Because the layer sits inside the container,
      // both transforms apply to the image.
      Animation klecks1 = AnimationUtils.loadAnimation(this.owner.getActivity().getBaseContext(), R.anim.szene2_klecks1_bewegungen);
      klecks1.setFillAfter(true);
      Animation klecks1_bewegung = AnimationUtils.loadAnimation(this.owner.getActivity().getBaseContext(), R.anim.szene2_klecks1_bewegung);
      klecks1_bewegung.setFillAfter(true);
      this.owner.klecks1ConScroll.startAnimation(klecks1);
      this.owner.layerklecks1.startAnimation(klecks1_bewegung);
      // Hides all six first-part blots and the face set matching FULL, including blots 1 to 3 that
      // were already hidden above.
      this.owner.szene1_malklecks1.setVisibility(View.INVISIBLE);
      this.owner.szene1_malklecks2.setVisibility(View.INVISIBLE);
      this.owner.szene1_malklecks3.setVisibility(View.INVISIBLE);
      this.owner.szene1_malklecks4.setVisibility(View.INVISIBLE);
      this.owner.szene1_malklecks5.setVisibility(View.INVISIBLE);
      this.owner.szene1_malklecks6.setVisibility(View.INVISIBLE);
      this.owner.szene1_malklecks1_gesicht.setVisibility(View.INVISIBLE);
      this.owner.szene1_malklecks2_gesicht.setVisibility(View.INVISIBLE);
      this.owner.szene1_malklecks3_gesicht.setVisibility(View.INVISIBLE);
      if(this.owner.FULL) {
         this.owner.szene1_malklecks4_gesicht_full.setVisibility(View.INVISIBLE);
         this.owner.szene1_malklecks5_gesicht_full.setVisibility(View.INVISIBLE);
         this.owner.szene1_malklecks6_gesicht_full.setVisibility(View.INVISIBLE);
      } else {
         this.owner.szene1_malklecks4_gesicht_free.setVisibility(View.INVISIBLE);
         this.owner.szene1_malklecks5_gesicht_free.setVisibility(View.INVISIBLE);
         this.owner.szene1_malklecks6_gesicht_free.setVisibility(View.INVISIBLE);
      }

      // The listener is set after startAnimation, which only schedules the animation to begin on
      // the next draw, so onAnimationStart still reaches it.
      klecks1.setAnimationListener(new Scene5Klecks1AnimListener(owner));
      Animation klecks2 = AnimationUtils.loadAnimation(this.owner.getActivity().getBaseContext(), R.anim.szene2_klecks2_bewegungen);
      klecks2.setFillAfter(true);
      Animation klecks2_bewegung = AnimationUtils.loadAnimation(this.owner.getActivity().getBaseContext(), R.anim.szene2_klecks2_bewegung);
      klecks2_bewegung.setFillAfter(true);
      this.owner.klecks2ConScroll.startAnimation(klecks2);
      this.owner.layerklecks2.startAnimation(klecks2_bewegung);
      klecks2.setAnimationListener(new Scene5Klecks2AnimListener(owner));
      Animation klecks3 = AnimationUtils.loadAnimation(this.owner.getActivity().getBaseContext(), R.anim.szene2_klecks3_bewegungen);
      klecks3.setFillAfter(true);
      Animation klecks3_bewegung = AnimationUtils.loadAnimation(this.owner.getActivity().getBaseContext(), R.anim.szene2_klecks3_bewegung);
      klecks3_bewegung.setFillAfter(true);
      this.owner.klecks3ConScroll.startAnimation(klecks3);
      this.owner.layerklecks3.startAnimation(klecks3_bewegung);
      klecks3.setAnimationListener(new Scene5Klecks3AnimListener(owner));
      this.owner.szene2_klecks1.bringToFront();
      this.owner.szene2_klecks2.bringToFront();
      this.owner.szene2_klecks3.bringToFront();
      Animation mauer = AnimationUtils.loadAnimation(this.owner.getActivity().getBaseContext(), R.anim.szene2_mauer);
      mauer.setFillAfter(true);
      // Made visible right before its animation starts, unlike the blots, which rely on their
      // listeners.
      this.owner.szene2_mauer.setVisibility(View.VISIBLE);
      this.owner.szene2_mauer.startAnimation(mauer);
      TextView textszene1 = (TextView)this.owner.getActivity().findViewById(R.id.text);
      // The string resource is parsed as HTML so its markup becomes styled spans in the text view.
      Spanned marked_upText = Html.fromHtml(this.owner.getResources().getString(R.string.textSzene5b));
      textszene1.setText(marked_upText);
      // A fresh Timer, separate from the one made in Scene5AniStartHandler, goes to the wall's
      // click listener.
      Timer drueckTimer = new Timer();
      this.owner.szene2_mauer.setOnClickListener(new Scene5MauerClickListener(owner, drueckTimer));
   }
}
