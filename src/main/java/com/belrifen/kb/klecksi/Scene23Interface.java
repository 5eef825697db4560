/*
 * Builds one picture-book page as a fragment: a background scaled to cover the available w×h area,
 * a text drawer, page buttons, effect sounds, a looping music track and a narrator voice.
 * onCreateView computes the zoom and centring offsets and sets up views and players. The first
 * onStart calls platziereBilder, which stacks a paint area with a DrawView and six cloud-blob
 * layers using that zoom. It then pings the curtain handler and, 800 ms later, aniStartHandler.
 * The host switches narrator and sound through sprecherHandler and tonHandler. onPause releases
 * both MediaPlayers and onResume re-creates them, so the two must stay paired.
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
import android.os.Message;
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
import java.util.TimerTask;

/**
 * Only wraps the nested Scene23 fragment; it declares no abstract methods of its own.
 */
public interface Scene23Interface {

    /**
     * Fragment for this scene; its view state is built once per instance, guarded by placed, while
     * its players are rebuilt on every resume.
     */
    public static class Scene23 extends Fragment {

        static final String PACKAGE = "com.belrifen.kb.klecksi";

        int w; // zur freien Verfügung stehende Breite in px
        int h; // zur freien Verfügung stehende Höhe in px
        /**
         * Pixel size of the background bitmap read in onCreateView; platziereBilder passes it as
         * the layout size of every top-level container and middle layer.
         */
        float hgW;
        float hgH;

        /**
         * Receives a "direction" = "RIGHT2LEFT" message when the first narration ends with
         * autoPlay set, as wired in onResume.
         */
        Handler gHandler;
        /**
         * Receives one empty message at the end of platziereBilder, after all layers are added.
         */
        Handler VorhangAufHandler;

        // Interne Hintergrund-Datei. Hintergründe sind gleichmäßig gezoomte
        // relative layouts. Die Hitboxen sind relativ dazu.
        float zoomFaktor;
        ImageView bg;
        RelativeLayout layermalBereich;
        RelativeLayout layermalklecks1;
        RelativeLayout layermalklecks2;
        RelativeLayout layermalklecks3;
        RelativeLayout layermalklecks4;
        RelativeLayout layermalklecks5;
        RelativeLayout layermalklecks6;
        
        /**
         * Half the overflow of the scaled background beyond h (offsetH) and beyond w (offsetB), in
         * whole pixels; passed to each top-level container and to DrawView so the picture is
         * centred.
         */
        int offsetH;
        int offsetB;

        ImageManager myImages;
        ImageView szene1_malklecks1;
        ImageView szene1_malklecks2;
        ImageView szene1_malklecks3;
        ImageView szene1_malklecks4;
        ImageView szene1_malklecks5;
        ImageView szene1_malklecks6;
        ImageView testObjekt;
        DrawView drawView;
        ContainerView malBereichConScroll;
        ContainerView malklecks1ConScroll;
        ContainerView malklecks2ConScroll;
        ContainerView malklecks3ConScroll;
        ContainerView malklecks4ConScroll;
        ContainerView malklecks5ConScroll;
        ContainerView malklecks6ConScroll;
        SoundManager mSoundManager;
        View scene;

        int color = 0;
        boolean drueck = true;

        // Einstellungen des MediaPlayers des Sprechers
        MediaPlayer stimme;
        /**
         * Looping music, ducked to 0.1 while the narrator speaks and raised back to 1.0 when a
         * completion listener fires with inscene set.
         */
        MediaPlayer hintergrund;

        /**
         * When true, the end of the first narration in onResume asks gHandler to turn the page.
         */
        boolean autoPlay = false;

        // Einstellungen der Extras
        boolean soundOn = true;
        boolean sprecherOn = true;

        // Szene aktiv (steuert die Lautstärke des Hintergrunds)
        boolean inscene = true;

        // Bilder bereits platziert?
        boolean placed = false;

        boolean wolke = true;

        // Textslider
        SlidingDrawer textDrawer;
        Button textbutton;
        /**
         * Blinking hint on the drawer handle; its animation is started in onCreateView and stopped
         * and hidden when the drawer opens.
         */
        ImageView textalarm;

        /**
         * Narrator switch from the host: the bundle's "switch" value "ON" sets the flag, resumes
         * the voice and ducks the music; any other value clears the flag and pauses a playing
         * voice without touching the music volume.
         */
        public final Handler sprecherHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                Bundle b = msg.getData();
                Log.i(this.toString(), "MESSAGE: " + b.getString("switch"));
                if (b.getSerializable("switch").equals("ON")) {
                    sprecherOn = true;
                    if (stimme != null) stimme.start();
                    if (inscene && hintergrund != null && sprecherOn) hintergrund.setVolume(0.1f, 0.1f);
                    if (stimme != null) {
                        // Setting this listener replaces the one installed in onResume, so after a
                        // switch to ON the end of the voice only restores the music volume and no
                        // longer sends the autoplay page turn.
                        stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                if (inscene && hintergrund != null) hintergrund.setVolume(1.0f, 1.0f);
                            }
                        });
                    }
                }
                else {
                    sprecherOn = false;
                    if (stimme != null && stimme.isPlaying()) stimme.pause();
                }
            }
        };

        /**
         * Sound switch from the host: "ON" starts the music and sets soundOn; anything else clears
         * soundOn, stops every pool effect and pauses playing music.
         */
        public final Handler tonHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                Bundle b = msg.getData();
                Log.i(this.toString(), "MESSAGE: " + b.getString("switch"));
                if(b.getSerializable("switch").equals("ON")) {
                    if (hintergrund != null) hintergrund.start();
                    soundOn = true;
                }
                else {
                    soundOn = false;
                    mSoundManager.stopAllSounds();
                    if (hintergrund != null && hintergrund.isPlaying()) hintergrund.pause();
                }
            }
        };

        /**
         * Autoplay messages are handled in a separate class that gets this fragment to reach its
         * fields.
         */
        public final Handler autoPlayHandler = new Scene23AutoPlayHandler(this);

        /**
         * Lets the host post to the animation-stop and first-swipe handlers without access to the
         * package-private fields.
         */
        public Handler getAniStopHandler() {
            return aniStopHandler;
        }

        public Handler getFirstSwipeHandler() {
            return firstSwipeHandler;
        }

        /**
         * Triggered by the timer at the end of platziereBilder; its logic lives in a separate
         * class holding this fragment.
         */
        final Handler aniStartHandler = new Scene23AniStartHandler(this);

        final Handler aniStopHandler = new Scene23AniStopHandler(this);

        final Handler firstSwipeHandler = new Scene23FirstSwipeHandler(this);
        
        // normaler User-Konstruktor
        // Android legt das Fragment nach einer Drehung hiermit neu an
        public Scene23() {}

        /**
         * Stores the size in px that the scene may fill, the host's gesture and curtain handlers,
         * and the starting autoplay, sound and narrator settings.
         */
        public Scene23(int w, int h, Handler gestureHandler, Handler vorhangaufHandler, boolean autoPlay, boolean soundOn, boolean sprecherOn) {
            this.w = w;
            this.h = h;
            this.autoPlay = autoPlay;
            this.soundOn = soundOn;
            this.sprecherOn = sprecherOn;
            this.gHandler = gestureHandler;
            this.VorhangAufHandler = vorhangaufHandler;
        }

        /**
         * Scales the background so it covers the whole area while keeping its ratio. Example with
         * a 1000×750 bitmap, w=800, h=480: realWidth 800, realHeight 750/1000·800=600, which is
         * not below 480, so it stays. zoomFaktor=100/1000·800=80, offsetH=(600−480)/2=60,
         * offsetB=0.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            myImages = new ImageManager(getActivity());

            // Berechnung des Hintergrundsverhältnisses
            Bitmap hg = myImages.getBitmap(R.drawable.bgszene17);
            float realWidth;
            float realHeight;

            hgW = hg.getWidth();
            hgH = hg.getHeight();
            realWidth = (float) w;
            realHeight = (float) hgH/hgW * realWidth;

            // Width-fit left a gap at top or bottom, so fit the height instead. With the same
            // bitmap and h=700: 600<700 gives realHeight 700 and realWidth 1000/750·700≈933.3,
            // zoom≈93.3 and offsetB=(int)133.3/2=66.
            if (realHeight < h) {
                realHeight = (float) h;
                realWidth = (float) hgW/hgH * realHeight;
            }
            // Scale times 100, so a bitmap drawn at its own width gives 100.
            zoomFaktor = 100f/hg.getWidth() * realWidth;
            Log.d(this.toString(), "ZOOMFAKTOR: " + zoomFaktor);
            // The cast truncates the float difference before the integer division by 2, so any odd
            // remainder is dropped.
            offsetH = (int) (realHeight - h)/2;
            offsetB = (int) (realWidth - w)/2;
            scene = inflater.inflate(R.layout.scene, container, false);

            // Page Navigation
            Button left = (Button) scene.findViewById(R.id.pageLeft);
            // Page flips go through listener classes that receive this fragment.
            left.setOnClickListener(new Scene23PageLeftListener(this));
            Button right = (Button) scene.findViewById(R.id.pageRight);
            right.setOnClickListener(new Scene23PageRightListener(this));

            // Geräusche
            mSoundManager = new SoundManager();
            // The pool must be initialised before loadSounds registers ids in it.
            mSoundManager.initSounds(getActivity().getBaseContext());
            loadSounds();

            // Quellen + MediaPlayer für Stimme und Hintergrundmusik
            if (stimme == null) {
                stimme = MediaPlayer.create(getActivity().getBaseContext(), R.raw.szene23a);
                if (stimme != null) {
                    stimme.setLooping(false);
                    stimme.setOnCompletionListener(new Scene23SpeechListener(this));
                }
            }

            if (hintergrund == null) {
                // Looping, so the music runs until it is paused or released.
                hintergrund = MediaPlayer.create(getActivity().getBaseContext(), R.raw.music6);
                if (hintergrund != null) {
                    hintergrund.setLooping(true);
                }
            }

            // SlidingDrawer für Texte
            textDrawer = (SlidingDrawer) scene.findViewById(R.id.textDrawer);
            final Button drawerHandler = (Button) scene.findViewById(R.id.handleBtn);
            textDrawer.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {
                @Override
                public void onDrawerOpened() {
                    // Effect 2 plays on open and effect 3 on close, matching ids registered in
                    // loadSounds; both are skipped when soundOn is false.
                    if (soundOn) mSoundManager.playSound(2);
                    drawerHandler.setText(getResources().getString(R.string.slider_close));
                    // Looked up through the activity's view hierarchy rather than through scene.
                    textalarm = (ImageView) getActivity().findViewById(R.id.textalarm);
                    AnimationDrawable alarmani = (AnimationDrawable) textalarm.getBackground();
                    alarmani.stop();
                    textalarm.setVisibility(View.INVISIBLE);
                }
            });
            textDrawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {
                @Override
                public void onDrawerClosed() {
                    if (soundOn) mSoundManager.playSound(3);
                    drawerHandler.setText(getResources().getString(R.string.slider_text));
                }
            });

            // Serif face for the story text and bold slab face for the drawer handle, both loaded
            // from assets.
            Typeface tf_bc = Typeface.createFromAsset(getActivity().getAssets(), "fonts/droidserif.ttf");
            TextView textszene1 = (TextView) scene.findViewById(R.id.text);
            textszene1.setTypeface(tf_bc);
            Typeface tf_dr = Typeface.createFromAsset(getActivity().getAssets(), "fonts/robotoslabbold.ttf");
            textbutton = (Button) scene.findViewById(R.id.handleBtn);
            textbutton.setTypeface(tf_dr);
            textbutton.setTextSize(20);

            @SuppressWarnings("deprecation")
            Spanned marked_upText = Html.fromHtml(getResources().getString(R.string.textSzene23a));
            textszene1.setText(marked_upText);

            // Textalarm-Button besemmeln
            textalarm = (ImageView) scene.findViewById(R.id.textalarm);
            textalarm.setBackgroundResource(R.anim.buttonbg);
            AnimationDrawable buttonBg = (AnimationDrawable) textalarm.getBackground();
            // Posting defers the start to a later pass of the UI loop, after the view is attached.
            textalarm.post(new AnimStarter(buttonBg));
            textalarm.setVisibility(View.VISIBLE);

            return scene;
        }

        @Override
        public void onStart() {
            super.onStart();
            Log.i(this.toString(), "onSTART");
            Log.i(this.toString(), "NATIVE HEAP: " + Debug.getNativeHeapAllocatedSize() + "/" + Debug.getNativeHeapSize());
            // Platzieren der Bilder in der Activity nur beim allerersten Mal
            if (placed == false) platziereBilder();

            Log.i(this.toString(), "NATIVE HEAP: " + Debug.getNativeHeapAllocatedSize() + "/" + Debug.getNativeHeapSize());
        }

        @Override
        public void onStop() {
            super.onStop();
            Log.i(this.toString(), "onSTOP");
            // Called with false on every stop; onStart here never sets it back to true.
            myImages.setActive(false);
        }

        /**
         * Registers effect ids 1–4, 6–11 and 13 with no 5 or 12; any playSound id must match one
         * of these, and 2 and 3 are the drawer sounds.
         */
        private void loadSounds() {
            mSoundManager.addSound(1, R.raw.turnpage);
            mSoundManager.addSound(2, R.raw.draweropen);
            mSoundManager.addSound(3, R.raw.drawerclose);
            mSoundManager.addSound(4, R.raw.textszene23_1);
            mSoundManager.addSound(6, R.raw.malklecks1);
            mSoundManager.addSound(7, R.raw.malklecks2);
            mSoundManager.addSound(8, R.raw.malklecks3);
            mSoundManager.addSound(9, R.raw.malklecks4);
            mSoundManager.addSound(10, R.raw.malklecks5);
            mSoundManager.addSound(11, R.raw.malklecks6);
            mSoundManager.addSound(13, R.raw.positive_antwort3);
        }

        /**
         * Released players cannot be reused, so both are rebuilt. The music is rebuilt only when
         * the field is already non-null, since onPause releases it without nulling it, and starts
         * only with soundOn.
         */
        @Override
        public void onResume() {
            super.onResume();
            // Quellen + MediaPlayer für Stimme und Hintergrundmusik
            if (hintergrund != null) {
                hintergrund.release();
                hintergrund = MediaPlayer.create(getActivity().getBaseContext(), R.raw.music6);
                if (hintergrund != null) {
                    hintergrund.setLooping(true);
                }
                if (hintergrund != null && soundOn) hintergrund.start();
            }

            // In onPause freigegeben, also neu erzeugen und prüfen
            if (stimme != null) stimme.release();
            // Always re-created; it starts, ducks the music and gets a completion listener only
            // when sprecherOn is true.
            stimme = MediaPlayer.create(getActivity().getBaseContext(), R.raw.szene23a);
            if (sprecherOn) {
                if (stimme != null) stimme.setLooping(false);
                // Erster Text
                if (stimme != null) stimme.start();
                if (inscene && hintergrund != null && sprecherOn) hintergrund.setVolume(0.1f, 0.1f);
                if (stimme != null) {
                    stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            Log.i(this.toString(), "Erster Text aus");
                            Log.i(this.toString(), "AutoPlay "+autoPlay);
                            if (autoPlay) {
                                Message msg = gHandler.obtainMessage();
                                Bundle b = new Bundle();
                                b.putString("direction", "RIGHT2LEFT");
                                msg.setData(b);
                                gHandler.sendMessage(msg);
                            }
                            else if (inscene && hintergrund != null) hintergrund.setVolume(1.0f, 1.0f);
                        }
                    });
                }
            }
        }

        /**
         * Frees both players and stops pool effects; the fields keep their released objects, and
         * onResume depends on that to rebuild the music.
         */
        @Override
        public void onPause() {
            super.onPause();
            if (hintergrund != null) hintergrund.release();
            if (stimme != null) stimme.release();
            Log.d(this.toString(), "CLEAN UP SOUND");
            mSoundManager.stopAllSounds();
        }

        /**
         * Each picture uses three layers: a ContainerView placed in R.id.bg with the centring
         * offsets and the background size, a RelativeLayout of the same size inside it at 0,0, and
         * an ImageView at the bitmap's own size with the last flag true. Later additions lie above
         * earlier ones.
         */
        private void platziereBilder() {
            // Set first so the onStart guard sees it even if a later step throws.
            placed = true;

            // Malen
            bg = (ImageView) scene.findViewById(R.id.szeneBg);

            bg.setImageBitmap(myImages.getBitmap(R.drawable.bgszene1_malen));
            // Erstellt ein nicht transparentes Hintergrundlayout aus der Bitmap, auf dem gemalt wird.
            // Achtung, der DrawView liegt darüber und sein Größe ist unabhängig.

            malBereichConScroll = new ContainerView(getActivity());
            // Outer layer of the paint area at position 0,0, using the bgszene1_nichtmalen bitmap.
            PictureTools.placeImage(malBereichConScroll, myImages.getBitmap(R.drawable.bgszene1_nichtmalen), (float) 0.0, (float) 0.0, offsetB, offsetH, hgW, hgH, false, (RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor);

            layermalBereich = new RelativeLayout(getActivity());
            PictureTools.placeImage(layermalBereich, myImages.getBitmap(R.drawable.bgszene1_nichtmalen), (float) 0.0, (float) 0.0, 0, 0, hgW, hgH, false, malBereichConScroll, zoomFaktor);

            // Testobjekt, um eine View (hier die Testview) auf das Gesamtbild zu zoomen und auf die ursprüngliche Datei-Größe zu kommen, für korrekte Hitboxsetzung!
            Bitmap test = myImages.getBitmap(R.drawable.bgszene1_nichtmalen);
            // Sized to the bitmap's own width and height rather than hgW/hgH, with the last flag
            // true like every innermost image.
            testObjekt = new ImageView(getActivity());
            PictureTools.placeImage(testObjekt, myImages.getBitmap(R.drawable.bgszene1_nichtmalen), (float) 0.0, (float) 0.0, 0, 0, test.getWidth(), test.getHeight(), true, layermalBereich, zoomFaktor);

            // DrawView is sized to the whole display, not to w and h, and gets the same offsets as
            // the containers.
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            int width = dm.widthPixels;
            int height = dm.heightPixels;
            drawView = new DrawView(getActivity(), malBereichConScroll, width, height, 0, 0, 0, 0, offsetB, offsetH);
            ((RelativeLayout) scene.findViewById(R.id.bg)).addView(drawView);
            drawView.requestFocus();
            // View.setAlpha exists only from API 11, so older devices hold 0.6 opacity with a
            // zero-length AlphaAnimation whose fillAfter keeps the end state.
            if (Build.VERSION.SDK_INT < 11) {
                AlphaAnimation animation = new AlphaAnimation(0.6f, 0.6f);
                animation.setDuration(0);
                animation.setFillAfter(true);
                drawView.startAnimation(animation);
            }
            else drawView.setAlpha(0.6f);
            // Moves the paint-area container above drawView in R.id.bg's drawing order.
            malBereichConScroll.bringToFront();

            // Malwolken

            // Ebene Malklecks1
            malklecks1ConScroll = new ContainerView(getActivity());
            PictureTools.placeImage(malklecks1ConScroll, myImages.getBitmap(R.drawable.wolkenklecks1), (float) 0.0, (float) 0.09, offsetB, offsetH, hgW, hgH, false, (RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor);

            layermalklecks1 = new RelativeLayout(getActivity());
            PictureTools.placeImage(layermalklecks1, myImages.getBitmap(R.drawable.wolkenklecks1), (float) 0.0, (float) 0.0, 0, 0, hgW, hgH, false, malklecks1ConScroll, zoomFaktor);

            Bitmap malklecks1 = myImages.getBitmap(R.drawable.wolkenklecks1);
            szene1_malklecks1 = new ImageView(getActivity());
            PictureTools.placeImage(szene1_malklecks1, myImages.getBitmap(R.drawable.wolkenklecks1), (float) 0.0, (float) 0.0, 0, 0, malklecks1.getWidth(), malklecks1.getHeight(), true, layermalklecks1, zoomFaktor);

            // Ebene Malklecks2
            malklecks2ConScroll = new ContainerView(getActivity());
            PictureTools.placeImage(malklecks2ConScroll, myImages.getBitmap(R.drawable.wolkenklecks2), (float) 0.16, (float) 0.09, offsetB, offsetH, hgW, hgH, false, (RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor);

            layermalklecks2 = new RelativeLayout(getActivity());
            PictureTools.placeImage(layermalklecks2, myImages.getBitmap(R.drawable.wolkenklecks2), (float) 0.0, (float) 0.0, 0, 0, hgW, hgH, false, malklecks2ConScroll, zoomFaktor);

            Bitmap malklecks2 = myImages.getBitmap(R.drawable.wolkenklecks2);
            szene1_malklecks2 = new ImageView(getActivity());
            PictureTools.placeImage(szene1_malklecks2, myImages.getBitmap(R.drawable.wolkenklecks2), (float) 0.0, (float) 0.0, 0, 0, malklecks2.getWidth(), malklecks2.getHeight(), true, layermalklecks2, zoomFaktor);

            // Ebene Malklecks3
            malklecks3ConScroll = new ContainerView(getActivity());
            PictureTools.placeImage(malklecks3ConScroll, myImages.getBitmap(R.drawable.wolkenklecks3), (float) 0.32, (float) 0.09, offsetB, offsetH, hgW, hgH, false, (RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor);

            layermalklecks3 = new RelativeLayout(getActivity());
            PictureTools.placeImage(layermalklecks3, myImages.getBitmap(R.drawable.wolkenklecks3), (float) 0.0, (float) 0.0, 0, 0, hgW, hgH, false, malklecks3ConScroll, zoomFaktor);

            Bitmap malklecks3 = myImages.getBitmap(R.drawable.wolkenklecks3);
            szene1_malklecks3 = new ImageView(getActivity());
            PictureTools.placeImage(szene1_malklecks3, myImages.getBitmap(R.drawable.wolkenklecks3), (float) 0.0, (float) 0.0, 0, 0, malklecks3.getWidth(), malklecks3.getHeight(), true, layermalklecks3, zoomFaktor);

            // Ebene Malklecks4
            malklecks4ConScroll = new ContainerView(getActivity());
            PictureTools.placeImage(malklecks4ConScroll, myImages.getBitmap(R.drawable.wolkenklecks4), (float) 0.48, (float) 0.09, offsetB, offsetH, hgW, hgH, false, (RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor);

            layermalklecks4 = new RelativeLayout(getActivity());
            PictureTools.placeImage(layermalklecks4, myImages.getBitmap(R.drawable.wolkenklecks4), (float) 0.0, (float) 0.0, 0, 0, hgW, hgH, false, malklecks4ConScroll, zoomFaktor);

            Bitmap malklecks4 = myImages.getBitmap(R.drawable.wolkenklecks4);
            szene1_malklecks4 = new ImageView(getActivity());
            PictureTools.placeImage(szene1_malklecks4, myImages.getBitmap(R.drawable.wolkenklecks4), (float) 0.0, (float) 0.0, 0, 0, malklecks4.getWidth(), malklecks4.getHeight(), true, layermalklecks4, zoomFaktor);

            // Ebene Malklecks5
            malklecks5ConScroll = new ContainerView(getActivity());
            PictureTools.placeImage(malklecks5ConScroll, myImages.getBitmap(R.drawable.wolkenklecks5), (float) 0.64, (float) 0.09, offsetB, offsetH, hgW, hgH, false, (RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor);

            layermalklecks5 = new RelativeLayout(getActivity());
            PictureTools.placeImage(layermalklecks5, myImages.getBitmap(R.drawable.wolkenklecks5), (float) 0.0, (float) 0.0, 0, 0, hgW, hgH, false, malklecks5ConScroll, zoomFaktor);

            Bitmap malklecks5 = myImages.getBitmap(R.drawable.wolkenklecks5);
            szene1_malklecks5 = new ImageView(getActivity());
            PictureTools.placeImage(szene1_malklecks5, myImages.getBitmap(R.drawable.wolkenklecks5), (float) 0.0, (float) 0.0, 0, 0, malklecks5.getWidth(), malklecks5.getHeight(), true, layermalklecks5, zoomFaktor);

            // Ebene Malklecks6
            malklecks6ConScroll = new ContainerView(getActivity());
            PictureTools.placeImage(malklecks6ConScroll, myImages.getBitmap(R.drawable.wolkenklecks6), (float) 0.80, (float) 0.09, offsetB, offsetH, hgW, hgH, false, (RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor);

            layermalklecks6 = new RelativeLayout(getActivity());
            PictureTools.placeImage(layermalklecks6, myImages.getBitmap(R.drawable.wolkenklecks6), (float) 0.0, (float) 0.0, 0, 0, hgW, hgH, false, malklecks6ConScroll, zoomFaktor);

            Bitmap malklecks6 = myImages.getBitmap(R.drawable.wolkenklecks6);
            szene1_malklecks6 = new ImageView(getActivity());
            PictureTools.placeImage(szene1_malklecks6, myImages.getBitmap(R.drawable.wolkenklecks6), (float) 0.0, (float) 0.0, 0, 0, malklecks6.getWidth(), malklecks6.getHeight(), true, layermalklecks6, zoomFaktor);

            // VorhangAufHandler anpingen
            VorhangAufHandler.sendEmptyMessage(0);

            // Nach eingestellter MS wird der aniStartHandler angepingt
            Timer aniTimer = new Timer();
            aniTimer.schedule(new TimerTask() {

                @Override
                public void run() {
                    aniStartHandler.sendEmptyMessage(0);
                }
            }, 800);
        }
    }

}
