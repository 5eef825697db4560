/*
 * Builds one picture-book scene as a support-library Fragment and runs its sound and layout
 * through the fragment lifecycle. onCreateView scales the background to cover the screen, inflates
 * the layout, wires the page buttons and the text drawer, and creates the narration and music
 * players. The first onStart then calls platziereBilder, which places the background, a drawing
 * overlay, six paint blobs with faces, eight hidden frames and a photo button, then messages the
 * caller's handler and schedules an animation task. onResume recreates both players and starts
 * narration, onPause releases them, and the handler and listener classes share this fragment's
 * fields through the reference each one receives.
 */
package com.belrifen.kb.klecksi;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import java.util.Timer;

/**
 * The interface declares no methods of its own; it only encloses the Scene10 fragment class.
 */
public interface Scene10Interface {
    /**
     * Most fields are package-private so the handler, listener and task classes that are given
     * this fragment can read and change them directly.
     */
    static class Scene10 extends Fragment {
        static final String PACKAGE = "com.belrifen.kb.klecksi";
        /**
         * Root view inflated in onCreateView; platziereBilder looks up views through it, so
         * placement must not run before onCreateView.
         */
        View scene;

        // HANDLER
        Handler gHandler;
        /**
         * Handler supplied by the creator through the constructor and kept here for the helper
         * classes; with the no-arg constructor it stays null.
         */
        Handler mHandler;
        /**
         * Handler passed in as vorHandler; platziereBilder sends it empty message 0 once every
         * view of the scene has been placed.
         */
        Handler VorhangAufHandler;
        /**
         * The three handlers below are created with this fragment, so each can reach the fields;
         * the getters further down hand two of them out.
         */
        final Handler aniStartHandler = new Scene10AniStartHandler(this);
        final Handler aniStopHandler = new Scene10AniStopHandler(this);
        final Handler firstSwipeHandler = new Scene10FirstSwipeHandler(this);

        /**
         * Public handlers, built the same way as the ones above, for code outside this package.
         */
        public final Handler autoPlayHandler = new Scene10AutoPlayHandler(this);
        public final android.os.Handler sprecherHandler = new Scene10SprecherHandler(this);
        public final Handler tonHandler = new Scene10TonHandler(this);
        boolean drueck = true;
        /**
         * autoPlay, soundOn, sprecherOn and FULL come from the constructor; the no-arg constructor
         * keeps the initial values written here.
         */
        boolean autoPlay = false;
        /**
         * Checked in onResume: the background music is started only when this is true.
         */
        boolean soundOn = true;
        /**
         * Checked in onResume: narration is started and the music lowered only when this is true.
         */
        boolean sprecherOn = true;
        /**
         * Together with sprecherOn, decides in onResume whether the music is lowered to 0.1 while
         * narration plays.
         */
        boolean inscene = true;
        // BILDER
        /* BILDER HINTERGRUND */
        ImageManager myImages;
        /**
         * Pixel size of the bgszene17 bitmap, read in onCreateView and passed to placeImage as the
         * size of every container and layer.
         */
        float hgW, hgH; //hintergrundbild
        /**
         * Displayed width, in screen pixels, of 100 bitmap pixels of the background; every
         * placeImage call receives it to scale its image.
         */
        float zoomFaktor;
        Button textbutton;
        ImageView bg;
        /**
         * Half of the amount by which the scaled background overflows the screen, horizontally
         * (offsetB) and vertically (offsetH), in whole pixels; only the top-level containers get
         * these offsets.
         */
        int offsetB, offsetH;
        /**
         * Set at the start of platziereBilder so that later onStart calls, for example after
         * returning from the background, do not add every view a second time.
         */
        boolean placed = false;
        /**
         * Chooses the faces on blobs 4 to 6: face4, face2 and face1 when true, face6 on all three
         * when false.
         */
        boolean FULL = false;
        // SLIDINGDRAWER
        SlidingDrawer textDrawer;
        /**
         * Blinking hint next to the drawer handle; its frame animation is set up at the end of
         * onCreateView.
         */
        ImageView textalarm;
        ImageView foto;
        // KLECKS OBJEKTE
        DrawView drawView;
        /**
         * Screen height and width (h and w) given to the constructor; onCreateView scales the
         * background against them, and they stay 0 when the no-arg constructor is used.
         */
        int h;
        int w;
        boolean firstklecks = true;
        // NICHT MALEN
        ImageView szene2_nichtmalen;
        ImageView szene1_malklecks1;
        // GESICHT
        ImageView szene1_malklecks1_gesicht;
        // SZENE 3 MALKLECKS
        ImageView szene3_klecksine1, szene3_klecksine2, szene3_klecksine3, szene3_klecksine4, szene3_klecksine5, szene3_klecksine6, szene3_klecksine7, szene3_klecksine0;
        ImageView szene1_malklecks2_gesicht;
        ImageView szene1_malklecks3_gesicht;
        ImageView szene1_malklecks4_gesicht_free;
        ImageView szene1_malklecks4_gesicht_full;
        ImageView szene1_malklecks5_gesicht_free;
        ImageView szene1_malklecks6_gesicht_free;
        ImageView szene1_malklecks5_gesicht_full;
        ImageView szene1_malklecks6_gesicht_full;

        // KLECKS FARBEN
        ImageView szene1_malklecks2;
        ImageView szene1_malklecks3;
        ImageView szene1_malklecks4;
        ImageView szene1_malklecks5;
        ImageView szene1_malklecks6;
        /**
         * Short effects registered under IDs 1 to 13 by loadSounds; onPause stops every one of
         * them.
         */
        SoundManager mSoundManager;
        /**
         * Narration player; a new one is created on every onResume, and onPause releases it.
         */
        MediaPlayer stimme;         //sprecher
        /**
         * Looping background music; it is recreated on resume only while this field is non-null.
         */
        MediaPlayer hintergrund;
        /**
         * Each image below is built in three nested levels: a ContainerView placed on the
         * background layout with position and offsets, a RelativeLayout inside it at 0,0, and the
         * ImageViews inside that layout.
         */
        ContainerView nichtmalenConScroll;
        RelativeLayout layernichtmalen;
        ContainerView malklecks1ConScroll;
        RelativeLayout layermalklecks1;
        ContainerView malklecks2ConScroll;
        RelativeLayout layermalklecks2;
        ContainerView malklecks3ConScroll;
        RelativeLayout layermalklecks3;
        ContainerView malklecks4ConScroll;
        RelativeLayout layermalklecks4;
        ContainerView malklecks5ConScroll;
        RelativeLayout layermalklecks5;
        ContainerView malklecks6ConScroll;
        RelativeLayout layermalklecks6;
        ContainerView klecksineConScroll;
        //KLECKSINE
        RelativeLayout layerklecksine;
        ContainerView fotoConScroll;
        RelativeLayout layerfoto;

        // Android legt das Fragment nach einer Drehung hiermit neu an
        public Scene10() {}

        /**
         * Only stores the values; no view, bitmap or sound is touched until onCreateView and
         * onStart run.
         */
        public Scene10(final int w, final int h, final Handler gHandler, final Handler vorHandler, final Handler mHandler, final boolean autoPlay, final boolean soundOn, final boolean sprecherOn, final boolean FULL) {
            super();
            this.FULL = FULL;
            this.w = w;
            this.h = h;
            this.autoPlay = autoPlay;
            this.soundOn = soundOn;
            this.sprecherOn = sprecherOn;
            this.gHandler = gHandler;
            this.mHandler = mHandler;
            this.VorhangAufHandler = vorHandler;
        }

        /**
         * Lets other classes post to the stop handler, which was created with this fragment.
         */
        public Handler getAniStopHandler() {
            return aniStopHandler;
        }

        /**
         * Lets other classes post to the first-swipe handler, which was created with this
         * fragment.
         */
        public Handler getFirstSwipeHandler() {
            return firstSwipeHandler;
        }

        /**
         * Builds the scene view, its sounds and the text drawer.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Bitmap source for this scene; onStop calls setActive(false) on it.
            myImages = new ImageManager(getActivity());
            // IMAGES
            Bitmap hg = myImages.getBitmap(R.drawable.bgszene17);
            // Kept in hgW and hgH for platziereBilder, which sizes the containers from these
            // values.
            hgW = hg.getWidth(); //hintergrundbild auslesen
            hgH = hg.getHeight(); //hintergrundbild auslesen
            float breite = w;
            // Fits the background to the screen width first and, if it is then too short, to the
            // screen height, so it always covers the screen. Example: a 1000x750 bitmap on w=1280,
            // h=800 gives hoehe 960, which is at least 800, so breite stays 1280.
            float hoehe = ((float) hg.getHeight() / (float) hg.getWidth()) * breite;
            if (hoehe < h) {
                hoehe = h;
                // Example for this branch: the same bitmap on w=1280, h=1024 gives hoehe 960,
                // which is below 1024, so hoehe becomes 1024 and breite becomes 1000/750*1024,
                // about 1365.3.
                breite = ((float) hg.getWidth() / (float) hg.getHeight()) * hoehe;
            }
            // Example: a 1000-pixel-wide bitmap shown 1280 pixels wide gives 100/1000*1280 = 128;
            // with a width of 1365.3 it gives about 136.5.
            zoomFaktor = 100.0f / hg.getWidth() * breite;  // LEINWAND IST 100PX BREIT -> PROZENTUMRECHNEN
            Log.d(toString(), "ZOOMFAKTOR: " + zoomFaktor);
            // OFFSET ILLUSTRIEREN
            offsetH = (int) (hoehe - h) / 2;
            offsetB = (int) (breite - w) / 2;
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            scene = inflater.inflate(R.layout.scene,
                    container, false);
            Button buttonLeft = (Button) scene.findViewById(R.id.pageLeft);

            // Both page listeners get this fragment so they can use its state when the page is
            // turned.
            buttonLeft.setOnClickListener(new Scene10PageLeftListener(this));
            Button buttonRight = (Button) scene.findViewById(R.id.pageRight);
            buttonRight.setOnClickListener(new Scene10PageRightListener(this));
            // The manager is initialised with the base context before loadSounds registers the 13
            // effects in it.
            mSoundManager = new SoundManager();
            mSoundManager.initSounds(getActivity().getBaseContext());
            loadSounds();

            // MediaPlayer.create returns null when the player cannot be made, so every later use
            // is guarded by a null check.
            if (stimme == null) {
                stimme = MediaPlayer.create(getActivity().getBaseContext(), R.raw.szene10a);
                if (stimme != null) {
                    stimme.setLooping(false);
                    // Narration plays once; Scene10SpeechListener receives its completion.
                    // onResume replaces this player and its listener.
                    stimme.setOnCompletionListener(new Scene10SpeechListener(this));
                }
            }
            if (hintergrund == null) {
                hintergrund = MediaPlayer.create(getActivity().getBaseContext(), R.raw.music3);
                if (hintergrund != null) {
                    // Music loops until the player is released in onPause.
                    hintergrund.setLooping(true);
                }
            }
            // SLIDING DRAWER INIT

            textDrawer = (SlidingDrawer) scene.findViewById(R.id.textDrawer);
            Button handleBtn = (Button) scene.findViewById(R.id.handleBtn);
            // The open and close listeners both receive the handle button so they can act on it
            // when the drawer changes state.
            textDrawer.setOnDrawerOpenListener(new Scene10DrawerOpenListener(this, handleBtn));
            textDrawer.setOnDrawerCloseListener(new Scene10DrawerCloseListener(this, handleBtn));
            // SCHRIFTART
            Typeface tf_bc = Typeface.createFromAsset(getActivity().getAssets(), "fonts/droidserif.ttf");
            // SCHRIFTFLÄCHE
            TextView textszene1 = (TextView) scene.findViewById(R.id.text);
            textszene1.setTypeface(tf_bc);
            Typeface tf_dr = Typeface.createFromAsset(getActivity().getAssets(), "fonts/robotoslabbold.ttf");
            // Looks up the same handle button as handleBtn above, this time to give it the bold
            // font and a text size of 20.
            textbutton = (Button) scene.findViewById(R.id.handleBtn);
            textbutton.setTypeface(tf_dr);
            textbutton.setTextSize(20);
            // SCHRIFTHMTL Darstellen
            Spanned	marked_upText=Html.fromHtml(getResources().getString(R.string.textSzene10a));
            textszene1.setText(marked_upText);
            // ANIMATION FÜR TEXTALARM
            textalarm = (ImageView) scene.findViewById(R.id.textalarm);
            // The background resource is an animation list, so the drawable returned is an
            // AnimationDrawable.
            textalarm.setBackgroundResource(R.anim.buttonbg);
            AnimationDrawable aniT = (AnimationDrawable) textalarm.getBackground();

            // Posting defers AnimStarter until the view's message queue runs it on the UI thread,
            // after inflation has finished, rather than touching the animation during
            // onCreateView.
            textalarm.post(new AnimStarter(aniT));
            textalarm.setVisibility(View.VISIBLE);
            return scene;
        }

        /**
         * Places all images on the first start only; the heap sizes logged before and after show
         * how much native memory the bitmaps take.
         */
        @Override
        public void onStart() {
            super.onStart();
            Log.i(toString(), "onSTART");
            Log.i(toString(), "NATIVE HEAP: " + Debug.getNativeHeapAllocatedSize() + "/" + Debug.getNativeHeapSize());
            if (!placed) {
                platziereBilder();
            }
            Log.i(toString(), "NATIVE HEAP: " + Debug.getNativeHeapAllocatedSize() + "/" + Debug.getNativeHeapSize());
        }

        /**
         * Deactivates the image manager when the fragment is no longer visible; the views already
         * placed stay in the layout.
         */
        @Override
        public void onStop() {
            super.onStop();
            Log.i(toString(), "onSTOP");
            this.myImages.setActive(false);
        }

        /**
         * Fixed IDs from 1 to 13; the classes that play these effects refer to them by number, so
         * changing the numbers changes which sound they play.
         */
        private void loadSounds() {
            mSoundManager.addSound(1, R.raw.turnpage);
            mSoundManager.addSound(2, R.raw.draweropen);
            mSoundManager.addSound(3, R.raw.drawerclose);
            mSoundManager.addSound(4, R.raw.textszene10_1);
            mSoundManager.addSound(5, R.raw.malklecks1);
            mSoundManager.addSound(6, R.raw.malklecks2);
            mSoundManager.addSound(7, R.raw.malklecks3);
            mSoundManager.addSound(8, R.raw.malklecks4);
            mSoundManager.addSound(9, R.raw.malklecks5);
            mSoundManager.addSound(10, R.raw.malklecks6);
            mSoundManager.addSound(11, R.raw.malkleckse_on);
            mSoundManager.addSound(12, R.raw.malkleckse_off);
            mSoundManager.addSound(13, R.raw.positive_antwort3);
        }

        /**
         * Replaces both players each time the fragment resumes, because onPause released them and
         * a released MediaPlayer cannot be played again.
         */
        @Override
        public void onResume() {
            super.onResume();   // Always call the superclass method first
            if (hintergrund != null) {
                // The field is still non-null after onPause, which is how this check knows the
                // music existed and must be recreated.
                hintergrund.release();
                hintergrund = MediaPlayer.create(getActivity().getBaseContext(), R.raw.music3);
                if (hintergrund != null) {
                    hintergrund.setLooping(true);
                }
                // Music starts only when sound is on; when it is off the new player is still
                // created but left idle.
                if (hintergrund != null && soundOn) hintergrund.start();
            }
            if (stimme != null) {
                stimme.release();
            }
            // Narration is always recreated, but it is only started and given a completion
            // listener when sprecherOn is true.
            stimme = MediaPlayer.create(getActivity().getBaseContext(), R.raw.szene10a);
            if (sprecherOn) {
                if (stimme != null) {
                    stimme.setLooping(false);
                }
                if (stimme != null) {
                    stimme.start();
                }
                // Lowers the music to 10 percent while the narration plays, but only while inscene
                // is true.
                if (inscene && hintergrund != null && sprecherOn) {
                    hintergrund.setVolume(0.1f, 0.1f);
                }
                if (stimme != null)
                    stimme.setOnCompletionListener(new Scene10ResumeSpeechListener(this));
            }

        }

        @Override
        public void onPause() {
            // Both players are released but their fields are not nulled; onResume relies on the
            // non-null music field to rebuild it.
            super.onPause();
            if (hintergrund != null) {
                hintergrund.release();
            }
            if (stimme != null) {
                stimme.release();
            }
            // The application should release the resources.
            Log.d(toString(), "CLEAN UP SOUND");
            // Stops any short effects still playing so none continues after the fragment has
            // paused.
            mSoundManager.stopAllSounds();
        }

        /**
         * Needs scene, myImages, offsets and zoomFaktor from onCreateView. Views added later to
         * the same parent are drawn on top, so the order of the blocks below decides the layering.
         */
        private void platziereBilder() {
            placed = true;
            bg = (ImageView) scene.findViewById(R.id.szeneBg);
            // The visible background comes from bgszene6, while hgW and hgH were read from
            // bgszene17.
            bg.setImageBitmap(myImages.getBitmap(R.drawable.bgszene6));
            // HINTERGRUND (keine Gesichter)
            nichtmalenConScroll = new ContainerView(this.getActivity());
            // Only the top-level containers get a position and the offsets; their inner layers and
            // ImageViews are placed at 0,0 with no offset, so each group moves with its container.
            PictureTools.placeImage(nichtmalenConScroll, myImages.getBitmap(R.drawable.bgszene6_nichtmalen), 0, 0, offsetB, offsetH, hgW, hgH, false, (RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor);
            // HINTERGRUND
            layernichtmalen = new RelativeLayout(getActivity());
            PictureTools.placeImage(layernichtmalen, myImages.getBitmap(R.drawable.bgszene6_nichtmalen), 0, 0, 0, 0, hgW, hgH, false, nichtmalenConScroll, zoomFaktor);
            // HINTERGRUND IMAGE_VIEW
            Bitmap hgnichtmalen_bit = myImages.getBitmap(R.drawable.bgszene6_nichtmalen);
            szene2_nichtmalen = new ImageView(getActivity());
            // The ImageView is sized from its own bitmap, not from hgW and hgH; the true flag is
            // passed only for ImageViews, never for containers or layers.
            PictureTools.placeImage(szene2_nichtmalen, myImages.getBitmap(R.drawable.bgszene6_nichtmalen), 0, 0, 0, 0, hgnichtmalen_bit.getWidth(), hgnichtmalen_bit.getHeight(), true, layernichtmalen, zoomFaktor);
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            // The drawing view receives the real display size in pixels, the overlay container and
            // both offsets, so it can line up with the scaled background.
            drawView = new DrawView(getActivity(), nichtmalenConScroll, dm.widthPixels, dm.heightPixels, 132, 82, 235, 255, offsetB, offsetH);
            ((RelativeLayout) scene.findViewById(R.id.bg)).addView(drawView);
            // Focus goes to the drawing view so that it is the view that gets the input.
            drawView.requestFocus();
            // Before API 11 there is no setAlpha, so a zero-length fill-after animation fakes it
            if (Build.VERSION.SDK_INT < 11) {
                AlphaAnimation ani = new AlphaAnimation(0.6f, 0.6f);
                ani.setDuration(0);
                ani.setFillAfter(true);
                drawView.startAnimation(ani);
            } else drawView.setAlpha(0.6f);
            // Moves the overlay container back above the half-transparent drawing view, so what is
            // drawn appears beneath the overlay image.
            nichtmalenConScroll.bringToFront();
            // MALKLECKS (inkl. Gesichter)
            // MALKLECKS1 position: x,y
            malklecks1ConScroll = new ContainerView(this.getActivity());
            // The six blobs share the vertical position 0.75 and move along in steps of 0.13
            // (0.05, 0.18, 0.31, then 0.58, 0.71, 0.84), leaving space around 0.465 to 0.5 for the
            // photo button and the central figure.
            PictureTools.placeImage(malklecks1ConScroll, myImages.getBitmap(R.drawable.malklecks1), 0.05f, 0.75f, offsetB, offsetH, hgW, hgH, false, (RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor);
            layermalklecks1 = new RelativeLayout(getActivity());
            PictureTools.placeImage(layermalklecks1, myImages.getBitmap(R.drawable.malklecks1), 0, 0, 0, 0, hgW, hgH, false, malklecks1ConScroll, zoomFaktor);
            Bitmap malklecks1_bit = myImages.getBitmap(R.drawable.malklecks1);
            szene1_malklecks1 = new ImageView(getActivity());
            PictureTools.placeImage(szene1_malklecks1, myImages.getBitmap(R.drawable.malklecks1), 0, 0, 0, 0, malklecks1_bit.getWidth(), malklecks1_bit.getHeight(), true, layermalklecks1, zoomFaktor);
            // Gesicht
            szene1_malklecks1_gesicht = new ImageView(getActivity());
            // Each face goes into the same layer after its blob, so it is drawn on top; all faces
            // are sized from the malklecks1 bitmap.
            PictureTools.placeImage(szene1_malklecks1_gesicht, myImages.getBitmap(R.drawable.face1), 0, 0, 0, 0, malklecks1_bit.getWidth(), malklecks1_bit.getHeight(), true, layermalklecks1, zoomFaktor);
            // MALKLECKS2 position: x,y
            malklecks2ConScroll = new ContainerView(this.getActivity());
            PictureTools.placeImage(malklecks2ConScroll, myImages.getBitmap(R.drawable.malklecks2), 0.18f, 0.75f, offsetB, offsetH, hgW, hgH, false, (RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor);
            layermalklecks2 = new RelativeLayout(getActivity());
            PictureTools.placeImage(layermalklecks2, myImages.getBitmap(R.drawable.malklecks2), 0, 0, 0, 0, hgW, hgH, false, malklecks2ConScroll, zoomFaktor);
            Bitmap malklecks2_bit = myImages.getBitmap(R.drawable.malklecks2);
            szene1_malklecks2 = new ImageView(getActivity());
            PictureTools.placeImage(szene1_malklecks2, myImages.getBitmap(R.drawable.malklecks2), 0, 0, 0, 0, malklecks2_bit.getWidth(), malklecks2_bit.getHeight(), true, layermalklecks2, zoomFaktor);
            // Gesicht
            szene1_malklecks2_gesicht = new ImageView(getActivity());
            // Face 2 gets the same size as face 1, so only the blob images differ in size.
            PictureTools.placeImage(szene1_malklecks2_gesicht, myImages.getBitmap(R.drawable.face2), 0, 0, 0, 0, malklecks1_bit.getWidth(), malklecks1_bit.getHeight(), true, layermalklecks2, zoomFaktor);
            // MALKLECKS3 position: x,y
            malklecks3ConScroll = new ContainerView(this.getActivity());
            PictureTools.placeImage(malklecks3ConScroll, myImages.getBitmap(R.drawable.malklecks3), 0.31f, 0.75f, offsetB, offsetH, hgW, hgH, false, (RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor);
            layermalklecks3 = new RelativeLayout(getActivity());
            PictureTools.placeImage(layermalklecks3, myImages.getBitmap(R.drawable.malklecks3), 0, 0, 0, 0, hgW, hgH, false, malklecks3ConScroll, zoomFaktor);
            Bitmap malklecks3_bit = myImages.getBitmap(R.drawable.malklecks3);
            szene1_malklecks3 = new ImageView(getActivity());
            PictureTools.placeImage(szene1_malklecks3, myImages.getBitmap(R.drawable.malklecks3), 0, 0, 0, 0, malklecks3_bit.getWidth(), malklecks3_bit.getHeight(), true, layermalklecks3, zoomFaktor);
            // Gesicht
            szene1_malklecks3_gesicht = new ImageView(getActivity());
            PictureTools.placeImage(szene1_malklecks3_gesicht, myImages.getBitmap(R.drawable.face3), 0, 0, 0, 0, malklecks1_bit.getWidth(), malklecks1_bit.getHeight(), true, layermalklecks3, zoomFaktor);
            // MALKLECKS4 position: x,y
            malklecks4ConScroll = new ContainerView(this.getActivity());
            PictureTools.placeImage(malklecks4ConScroll, myImages.getBitmap(R.drawable.malklecks4), 0.58f, 0.75f, offsetB, offsetH, hgW, hgH, false, (RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor);
            layermalklecks4 = new RelativeLayout(getActivity());
            PictureTools.placeImage(layermalklecks4, myImages.getBitmap(R.drawable.malklecks4), 0, 0, 0, 0, hgW, hgH, false, malklecks4ConScroll, zoomFaktor);
            Bitmap malklecks4_bit = myImages.getBitmap(R.drawable.malklecks4);
            szene1_malklecks4 = new ImageView(getActivity());
            PictureTools.placeImage(szene1_malklecks4, myImages.getBitmap(R.drawable.malklecks4), 0, 0, 0, 0, malklecks4_bit.getWidth(), malklecks4_bit.getHeight(), true, layermalklecks4, zoomFaktor);
            // Gesicht
            if (FULL) {
                szene1_malklecks4_gesicht_full = new ImageView(getActivity());
                PictureTools.placeImage(szene1_malklecks4_gesicht_full, myImages.getBitmap(R.drawable.face4), 0, 0, 0, 0, malklecks1_bit.getWidth(), malklecks1_bit.getHeight(), true, layermalklecks4, zoomFaktor);
            } else {
                szene1_malklecks4_gesicht_free = new ImageView(getActivity());
                PictureTools.placeImage(szene1_malklecks4_gesicht_free, myImages.getBitmap(R.drawable.face6), 0, 0, 0, 0, malklecks1_bit.getWidth(), malklecks1_bit.getHeight(), true, layermalklecks4, zoomFaktor);
            }
            // MALKLECKS5 position: x,y
            malklecks5ConScroll = new ContainerView(this.getActivity());
            PictureTools.placeImage(malklecks5ConScroll, myImages.getBitmap(R.drawable.malklecks5), 0.71f, 0.75f, offsetB, offsetH, hgW, hgH, false, (RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor);
            layermalklecks5 = new RelativeLayout(getActivity());
            PictureTools.placeImage(layermalklecks5, myImages.getBitmap(R.drawable.malklecks5), 0, 0, 0, 0, hgW, hgH, false, malklecks5ConScroll, zoomFaktor);
            Bitmap malklecks5_bit = myImages.getBitmap(R.drawable.malklecks5);
            szene1_malklecks5 = new ImageView(getActivity());
            PictureTools.placeImage(szene1_malklecks5, myImages.getBitmap(R.drawable.malklecks5), 0, 0, 0, 0, malklecks5_bit.getWidth(), malklecks5_bit.getHeight(), true, layermalklecks5, zoomFaktor);
            // Gesicht
            if (FULL) {
                szene1_malklecks5_gesicht_full = new ImageView(getActivity());
                // With FULL, blob 5 reuses face2, which blob 2 also shows.
                PictureTools.placeImage(szene1_malklecks5_gesicht_full, myImages.getBitmap(R.drawable.face2), 0, 0, 0, 0, malklecks1_bit.getWidth(), malklecks1_bit.getHeight(), true, layermalklecks5, zoomFaktor);
            } else {
                szene1_malklecks5_gesicht_free = new ImageView(getActivity());
                PictureTools.placeImage(szene1_malklecks5_gesicht_free, myImages.getBitmap(R.drawable.face6), 0, 0, 0, 0, malklecks1_bit.getWidth(), malklecks1_bit.getHeight(), true, layermalklecks5, zoomFaktor);
            }
            // MALKLECKS6 position: x,y
            malklecks6ConScroll = new ContainerView(this.getActivity());
            PictureTools.placeImage(malklecks6ConScroll, myImages.getBitmap(R.drawable.malklecks6), 0.84f, 0.75f, offsetB, offsetH, hgW, hgH, false, (RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor);
            layermalklecks6 = new RelativeLayout(getActivity());
            PictureTools.placeImage(layermalklecks6, myImages.getBitmap(R.drawable.malklecks6), 0, 0, 0, 0, hgW, hgH, false, malklecks6ConScroll, zoomFaktor);
            Bitmap malklecks6_bit = myImages.getBitmap(R.drawable.malklecks6);
            szene1_malklecks6 = new ImageView(getActivity());
            PictureTools.placeImage(szene1_malklecks6, myImages.getBitmap(R.drawable.malklecks6), 0, 0, 0, 0, malklecks6_bit.getWidth(), malklecks6_bit.getHeight(), true, layermalklecks6, zoomFaktor);
            // Gesicht
            if (FULL) {
                szene1_malklecks6_gesicht_full = new ImageView(getActivity());
                // With FULL, blob 6 reuses face1, which blob 1 also shows.
                PictureTools.placeImage(szene1_malklecks6_gesicht_full, myImages.getBitmap(R.drawable.face1), 0, 0, 0, 0, malklecks1_bit.getWidth(), malklecks1_bit.getHeight(), true, layermalklecks6, zoomFaktor);
            } else {
                szene1_malklecks6_gesicht_free = new ImageView(getActivity());
                PictureTools.placeImage(szene1_malklecks6_gesicht_free, myImages.getBitmap(R.drawable.face6), 0, 0, 0, 0, malklecks1_bit.getWidth(), malklecks1_bit.getHeight(), true, layermalklecks6, zoomFaktor);
            }
            // Platziere Klecksi
            klecksineConScroll = new ContainerView(this.getActivity());
            // The central figure's container is sized from the szene3_klecks1 bitmap, while its
            // eight frames below are sized from bgszene31.
            PictureTools.placeImage(klecksineConScroll, myImages.getBitmap(R.drawable.szene3_klecks1), 0.5f, 0.45f, offsetB, offsetH, hgW, hgH, false, (RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor);
            layerklecksine = new RelativeLayout(getActivity());
            PictureTools.placeImage(layerklecksine, myImages.getBitmap(R.drawable.szene3_klecks1), 0, 0, 0, 0, hgW, hgH, false, klecksineConScroll, zoomFaktor);
            Bitmap klecksinebit = myImages.getBitmap(R.drawable.bgszene31);
            szene3_klecksine0 = new ImageView(getActivity());
            PictureTools.placeImage(szene3_klecksine0, myImages.getBitmap(R.drawable.szene3_klecks0), 0, 0, 0, 0, klecksinebit.getWidth(), klecksinebit.getHeight(), true, layerklecksine, zoomFaktor);
            // All eight frames, from 0 to 7, are stacked in one layer and start invisible, so none
            // of them is visible when the scene first appears.
            szene3_klecksine0.setVisibility(View.INVISIBLE);
            szene3_klecksine1 = new ImageView(getActivity());
            PictureTools.placeImage(szene3_klecksine1, myImages.getBitmap(R.drawable.szene3_klecks1), 0, 0, 0, 0, klecksinebit.getWidth(), klecksinebit.getHeight(), true, layerklecksine, zoomFaktor);
            szene3_klecksine1.setVisibility(View.INVISIBLE);
            szene3_klecksine2 = new ImageView(getActivity());
            PictureTools.placeImage(szene3_klecksine2, myImages.getBitmap(R.drawable.szene3_klecks2), 0, 0, 0, 0, klecksinebit.getWidth(), klecksinebit.getHeight(), true, layerklecksine, zoomFaktor);
            szene3_klecksine2.setVisibility(View.INVISIBLE);
            szene3_klecksine3 = new ImageView(getActivity());
            PictureTools.placeImage(szene3_klecksine3, myImages.getBitmap(R.drawable.szene3_klecks3), 0, 0, 0, 0, klecksinebit.getWidth(), klecksinebit.getHeight(), true, layerklecksine, zoomFaktor);
            szene3_klecksine3.setVisibility(View.INVISIBLE);
            szene3_klecksine4 = new ImageView(getActivity());
            PictureTools.placeImage(szene3_klecksine4, myImages.getBitmap(R.drawable.szene3_klecks4), 0, 0, 0, 0, klecksinebit.getWidth(), klecksinebit.getHeight(), true, layerklecksine, zoomFaktor);
            szene3_klecksine4.setVisibility(View.INVISIBLE);
            szene3_klecksine5 = new ImageView(getActivity());
            PictureTools.placeImage(szene3_klecksine5, myImages.getBitmap(R.drawable.szene3_klecks5), 0, 0, 0, 0, klecksinebit.getWidth(), klecksinebit.getHeight(), true, layerklecksine, zoomFaktor);
            szene3_klecksine5.setVisibility(View.INVISIBLE);
            szene3_klecksine6 = new ImageView(getActivity());
            PictureTools.placeImage(szene3_klecksine6, myImages.getBitmap(R.drawable.szene3_klecks6), 0, 0, 0, 0, klecksinebit.getWidth(), klecksinebit.getHeight(), true, layerklecksine, zoomFaktor);
            szene3_klecksine6.setVisibility(View.INVISIBLE);
            szene3_klecksine7 = new ImageView(getActivity());
            PictureTools.placeImage(szene3_klecksine7, myImages.getBitmap(R.drawable.szene3_klecks7), 0, 0, 0, 0, klecksinebit.getWidth(), klecksinebit.getHeight(), true, layerklecksine, zoomFaktor);
            szene3_klecksine7.setVisibility(View.INVISIBLE);
            /* FOTOBUTTON */
            fotoConScroll = new ContainerView(this.getActivity());
            // The photo button sits between blobs 3 and 4, slightly above them at 0.72.
            PictureTools.placeImage(fotoConScroll, myImages.getBitmap(R.drawable.fotobutton), 0.465f, 0.72f, offsetB, offsetH, hgW, hgH, false, (RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor);
            layerfoto = new RelativeLayout(getActivity());
            PictureTools.placeImage(layerfoto, myImages.getBitmap(R.drawable.fotobutton), 0, 0, 0, 0, hgW, hgH, false, fotoConScroll, zoomFaktor);
            Bitmap foto_bit = myImages.getBitmap(R.drawable.fotobutton);
            foto = new ImageView(getActivity());
            PictureTools.placeImage(foto, myImages.getBitmap(R.drawable.fotobutton), 0, 0, 0, 0, foto_bit.getWidth(), foto_bit.getHeight(), true, layerfoto, zoomFaktor);
            // Sent last, so the receiving handler is notified only after every view of the scene
            // has been added.
            VorhangAufHandler.sendEmptyMessage(0);
            Timer aniTimer = new Timer();
            // The task runs 800 ms later on the Timer's own thread, not on the UI thread; because
            // placed limits this method to one call, only one such Timer is created per fragment
            // instance.
            aniTimer.schedule(new Scene10AniStartTask(this), 800);
        }
    }
}
