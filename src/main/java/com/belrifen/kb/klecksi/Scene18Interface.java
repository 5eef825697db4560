/*
 * Builds one narrated scene as a fragment. onCreateView scales a background bitmap to cover the
 * screen and derives the zoom factor and centring offsets that every later placement uses, then
 * wires the page arrows, the text drawer, the sound pool and two media players. onStart places the
 * painter images, their faces, a photo button and a drawing surface once, guarded by placed, and
 * schedules an animation-start task. onResume rebuilds and starts background music and narration,
 * and onPause releases them. Each handler field is built around this fragment, so listeners, tasks
 * and handlers can all reach its shared fields.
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
 * Serves only as an outer type; its single member is the nested Scene18 fragment.
 */
public interface Scene18Interface {


    /**
     * Fragment whose layout is built in onCreateView and filled with images in onStart, so
     * onCreateView must have run first to set scene, myImages, zoomFaktor and the offsets.
     */
    public static class Scene18 extends Fragment {
        /**
         * Half of the scaled background's vertical overflow beyond the screen, in pixels; 0 when
         * the height fits exactly.
         */
        int offsetH;							//offset in hoehe
        /**
         * Half of the scaled background's horizontal overflow beyond the screen, e.g. 80 for a 960
         * px wide scaled background on an 800 px screen.
         */
        int offsetB;							//offset in breite
        float hgH;								//hoehe Hintergrund
        float hgW;								//breite Hintergrund
        /**
         * Scaled background width as a percentage of the bitmap's own width, handed to every
         * PictureTools.placeImage call.
         */
        float zoomFaktor;						//so muessen alle layer nach dem gesamtZOOM multipliziert werden
        boolean drueck = true;
        boolean autoPlay = false;				//autoPlay-Modus
        boolean soundOn = true;					//Enviroinment Sound an?
        boolean sprecherOn = true;				//sprecher an?
        /**
         * Checked in onResume; while true, the background music is turned down as the narration
         * starts.
         */
        boolean inscene = true;
        /**
         * Set at the start of platziereBilder, so onStart builds the image views only once even if
         * the fragment is started again.
         */
        boolean placed = false;					//Bilder schon platziert?
        boolean maler1 = true;
        boolean maler2 = true;
        boolean FULL = false;
        final static String PACKAGE = "com.belrifen.kb.klecksi";
        RelativeLayout layernichtmalen;
        RelativeLayout layermalklecks1;
        RelativeLayout layermalklecks2;
        RelativeLayout layermalklecks3;
        RelativeLayout layermalklecks4;
        RelativeLayout layermalklecks5;
        RelativeLayout layermalklecks6;
        RelativeLayout layerfoto;
        View scene;
        int w;
        int h;
        Handler gHandler;
        Handler VorhangAufHandler;
        ImageView bg;

        /**
         * Each handler below is given this fragment, so code holding the handler can reach the
         * fragment's views and flags.
         */
        public final Handler sprecherHandler = new Scene18SprecherHandler(this);

        /**
         * Hands aniStopHandler to outside code, which has no other way to reach the
         * package-private field.
         */
        public Handler getAniStopHandler() {
            return aniStopHandler;
        }

        public final Handler tonHandler = new Scene18TonHandler(this);

        public final Handler autoPlayHandler = new Scene18AutoPlayHandler(this);
        final Handler aniStartHandler = new Scene18AniStartHandler(this);
        final Handler aniStopHandler = new Scene18AniStopHandler(this);
        final Handler firstSwipeHandler = new Scene18FirstSwipeHandler(this);

        /**
         * Hands firstSwipeHandler to outside code in the same way as getAniStopHandler.
         */
        public Handler getFirstSwipeHandler() {
            return firstSwipeHandler;
        }
        ImageManager myImages;


        //deklaration der verwendeten Views
        Button textbutton;
        ImageView szene2_nichtmalen;
        ImageView szene1_malklecks1;				//Bild für den Maler1
        ImageView szene1_malklecks1_gesicht;		//Bild für GESICHT maler1
        ImageView szene1_malklecks2;				//Bild für den Maler2
        ImageView szene1_malklecks2_gesicht;
        ImageView szene1_malklecks3;				//Bild für den Maler3
        ImageView szene1_malklecks3_gesicht;
        ImageView szene1_malklecks4;				//Bild für den Maler4
        ImageView szene1_malklecks4_gesicht_full;		//Bild für GESICHT maler4
        ImageView szene1_malklecks4_gesicht_free;
        ImageView szene1_malklecks5;				//Bild für den Maler5
        ImageView szene1_malklecks5_gesicht_full;		//Bild für GESICHT maler5
        ImageView szene1_malklecks5_gesicht_free;
        ImageView szene1_malklecks6;				//Bild für den Maler6
        ImageView szene1_malklecks6_gesicht_full;		//Bild für GESICHT maler6
        ImageView szene1_malklecks6_gesicht_free;
        ImageView foto;						//Bild fuer das Foto
        MediaPlayer hintergrund;					//hintergrundmusik
        MediaPlayer stimme;						//sprecher
        DrawView drawView;							//zum malen
        ImageView textalarm;
        ContainerView fotoConScroll;
        ContainerView malklecks1ConScroll;		//container fuer bild1
        ContainerView malklecks2ConScroll;		//container fuer bild2
        ContainerView malklecks3ConScroll;		//container fuer bild3
        ContainerView malklecks4ConScroll;		//container fuer bild4
        ContainerView malklecks5ConScroll;		//container fuer bild5
        ContainerView malklecks6ConScroll;		//container fuer bild6
        ContainerView nichtmalenConScroll;		//container fuer drawView
        SlidingDrawer textDrawer;
        SoundManager mSoundManager;




        //der Konstruktor
        // Android legt das Fragment nach einer Drehung hiermit neu an
        public Scene18() {}

        /**
         * Stores the screen size, the host's gesture and curtain handlers, and the autoplay,
         * sound, narrator and FULL flags; onCreateView and platziereBilder read all of them.
         */
        public Scene18 (int w, int h, Handler gestureHandler, Handler vorhangaufHandler, boolean autoPlay, boolean soundOn, boolean sprecherOn, boolean FULL){
            this.FULL = FULL;
            this.w = w;
            this.h = h;
            this.autoPlay = autoPlay;
            this.soundOn = soundOn;
            this.sprecherOn = sprecherOn;
            gHandler = gestureHandler;
            VorhangAufHandler = vorhangaufHandler;
        }//Konstruktor ENDE



        //der Layout - INFLATER **************************************************************************************************************
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
        {

            //*********Hintergrund BITMAP**************************
            myImages = new ImageManager(getActivity());
            // Only this bitmap's width and height are used here, for the scale and offset maths;
            // platziereBilder shows a different background image.
            Bitmap hg = myImages.getBitmap(R.drawable.bgszene17);	//hintergrundbild
            hgW = hg.getWidth();									//speichere die breite
            hgH = hg.getHeight();									//speichere die hoehe

            //****************INSTANTIIEREN VON VARIABLEN
            float realWidth = w;
            // Fits the bitmap to the screen width first, keeping its aspect ratio; for a 2000x1000
            // bitmap on an 800x480 screen this gives 400.
            float realHeight = (float)(hg.getHeight()/(float)hg.getWidth())*realWidth;
            // If width-fitting leaves a gap at the bottom, fit to the height instead, so the
            // background always covers the screen; in the example 400 < 480, so the height becomes
            // 480 and the width 2 * 480 = 960.
            if(realHeight<h){
                realHeight = h;
                realWidth = (float)(hg.getWidth()/(float)hg.getHeight())*realHeight;
            }
            // Expresses the scaled width as a percentage of the bitmap width: 100 / 2000 * 960 =
            // 48 in the example.
            zoomFaktor = (float)(100f/(float)hg.getWidth())*realWidth;
            Log.d(this.toString(), "ZOOMFAKTOR: " + zoomFaktor);

            //********ENDE d. Instantiieren
            offsetH = (int)(realHeight - h)/2;
            // The cast applies to the difference, then integer division by 2 rounds down; (960 -
            // 800) / 2 = 80, so the overflow is split evenly on both sides.
            offsetB = (int)(realWidth - w)/2;
            scene = inflater.inflate(R.layout.scene, container, false);

            //***********************EVENTLISTENER FUER DIE PFEILE ZUM VOR- UND ZURUECKBLAETTERN*******
            Button left = (Button) scene.findViewById(R.id.pageLeft);
            // Each page listener gets this fragment, so it can act on the fragment's state.
            left.setOnClickListener(new Scene18PageLeftListener(this));
            Button right = (Button) scene.findViewById(R.id.pageRight);
            right.setOnClickListener(new Scene18PageRightListener(this));

            //SOUND vorbereiten
            mSoundManager = new SoundManager();
            // initSounds has to run before loadSounds, which registers the clips with this
            // manager.
            mSoundManager.initSounds(getActivity().getBaseContext());
            // Registers the short clips under fixed integer ids, which callers then use to play
            // them.
            loadSounds();




            //Audio
            if(stimme==null){
                stimme = MediaPlayer.create(getActivity().getBaseContext(), R.raw.szene18a);
                if(stimme!=null){
                    stimme.setLooping(false);
                    // Scene18SpeechListener is the completion callback for this first player only;
                    // onResume replaces this player and sets Scene18ResumeSpeechListener on the
                    // new one.
                    stimme.setOnCompletionListener(new Scene18SpeechListener(this));
                }
            }
            if(hintergrund==null){
                hintergrund = MediaPlayer.create(getActivity().getBaseContext(), R.raw.music5);
                if(hintergrund!=null)
                    hintergrund.setLooping(true);
            }
            //****************ENDE DES AUDIOS


            //SLIDING DRAWER
            textDrawer = (SlidingDrawer) scene.findViewById(R.id.textDrawer);
            Button drawerHandler  = (Button) scene.findViewById(R.id.handleBtn);
            // Both drawer listeners receive the handle button as well as the fragment, so they can
            // change the handle when the drawer opens or closes.
            textDrawer.setOnDrawerOpenListener(new Scene18DrawerOpenListener(this, drawerHandler));
            textDrawer.setOnDrawerCloseListener(new Scene18DrawerCloseListener(this, drawerHandler));


            //TEXT einfuegen
            Typeface tf_bc = Typeface.createFromAsset(getActivity().getAssets(),"fonts/droidserif.ttf");
            TextView textszene1 = (TextView) scene.findViewById(R.id.text);
            textszene1.setTypeface(tf_bc);


            Typeface tf_dr = Typeface.createFromAsset(getActivity().getAssets(),"fonts/robotoslabbold.ttf");
            // Looks up the same handle view as drawerHandler, this time to style its font and
            // size.
            textbutton = (Button) scene.findViewById(R.id.handleBtn);
            textbutton.setTypeface(tf_dr);
            textbutton.setTextSize(20);
            // Turns the HTML markup in the string resource into styled text for the TextView.
            Spanned marked_upText = Html.fromHtml(getResources().getString(R.string.textSzene18a));
            textszene1.setText(marked_upText);
            //ENDE des einfuegens



            //ENDE - LAYOUT *****************************************************************************************************************

            //ANIMATION des TEXTButtons
            textalarm = (ImageView) scene.findViewById(R.id.textalarm);
            // The animation list is set as the view's background and then read back as an
            // AnimationDrawable.
            textalarm.setBackgroundResource(R.anim.buttonbg);
            AnimationDrawable buttonBg = (AnimationDrawable) textalarm.getBackground();
            // AnimStarter is posted rather than run now, so it runs after the inflated view has
            // been attached to the window and not during inflation.
            textalarm.post(new AnimStarter(buttonBg));
            textalarm.setVisibility(View.VISIBLE);
            //ANIMATION ENDE

            return scene;
        }//layOUTINFLATER ENDE


        @Override
        public void onStart() {
            super.onStart();
            Log.i(this.toString(), "onSTART");

            // Logging the native heap before and after placement shows how much the image
            // placement allocated.
            Log.i(this.toString(), "NATIVE HEAP: " + Debug.getNativeHeapAllocatedSize() + "/" + Debug.getNativeHeapSize());

            //BILDER platzieren
            if(!placed)
                platziereBilder();

            Log.i(this.toString(), "NATIVE HEAP: " + Debug.getNativeHeapAllocatedSize() + "/" + Debug.getNativeHeapSize());
        }

        @Override
        public void onStop() {
            super.onStop();

            Log.i(this.toString(), "onSTOP");
            // Tells the image manager the fragment is no longer visible.
            myImages.setActive(false);
        }

        /**
         * Ids 1 to 11 and 13 map to page-turn, drawer, speech, painter and answer clips; code that
         * plays them must use the same numbers.
         */
        private void loadSounds(){
            //Pfeile
            mSoundManager.addSound(1, R.raw.turnpage);

            //Sliding Drawer
            mSoundManager.addSound(2, R.raw.draweropen);
            mSoundManager.addSound(3, R.raw.drawerclose);

            //StimmEN
            mSoundManager.addSound(4, R.raw.textszene18_1);
            mSoundManager.addSound(5, R.raw.textszene18_2);

            //Maler
            mSoundManager.addSound(6, R.raw.malklecks1);
            mSoundManager.addSound(7, R.raw.malklecks2);
            mSoundManager.addSound(8, R.raw.malklecks3);
            mSoundManager.addSound(9, R.raw.malklecks4);
            mSoundManager.addSound(10, R.raw.malklecks5);
            mSoundManager.addSound(11, R.raw.malklecks6);


            mSoundManager.addSound(13, R.raw.positive_antwort3);
        }


        /**
         * If hintergrund is still null, the music is not recreated here, so a player that failed
         * in onCreateView stays absent.
         */
        @Override
        public void onResume() {
            super.onResume();
            //Audio fuer Hintergrund
            if(hintergrund!=null){
                    // onPause released this player but kept the reference, so it is released and
                    // rebuilt here, and starts only if soundOn is set.
                    hintergrund.release();
                    hintergrund = MediaPlayer.create(getActivity().getBaseContext(), R.raw.music5);
                    if(hintergrund!=null)
                        hintergrund.setLooping(true);
                if(hintergrund!=null && soundOn)
                    hintergrund.start();
            }

            //Audio fuer sprecher
            if(stimme!=null)
                stimme.release();
            stimme = MediaPlayer.create(getActivity().getBaseContext(), R.raw.szene18a);
            if(sprecherOn){
                if(stimme!=null)
                    stimme.setLooping(false);
                if(stimme!=null){
                    stimme.start();
                }
                // Turns the music down to 10% so the narration can be heard over it.
                if(inscene && hintergrund!=null && sprecherOn)
                    hintergrund.setVolume(0.1f, 0.1f);
                if(stimme!=null)
                    stimme.setOnCompletionListener(new Scene18ResumeSpeechListener(this));
            }
        }

        @Override
        public void onPause() {
            super.onPause();
            // Both players are released but their fields keep the old references, which is why
            // onResume checks them for null and rebuilds them.
            if(hintergrund!=null)
                hintergrund.release();
            if(stimme!=null)
                stimme.release();
            Log.d(this.toString(), "CLEAN UP SOUND");
            // Also stops any short clips from the sound pool that are still playing.
            mSoundManager.stopAllSounds();
        }


        /**
         * BILDER platzieren - mit Runterskalierung
         */
        private void platziereBilder(){
            // Set first, so onStart cannot start a second placement while this one runs.
            placed = true;
            bg = (ImageView) scene.findViewById(R.id.szeneBg);
            bg.setImageBitmap(myImages.getBitmap(R.drawable.bgszene18));

            // Sends message 0 to the host's curtain handler once the background is in place.
            VorhangAufHandler.sendEmptyMessage(0);


            /**************MIT bgszene18_nicht****************************/
            //erstelle ConScroll
            nichtmalenConScroll = new ContainerView(getActivity());		//erstelle container mit moeglichkeit zum scrollen
            // Each image uses three levels: a ContainerView placed in the bg layout with the
            // offsets and background size, a RelativeLayout at 0,0 inside it, and an ImageView at
            // the bitmap's own size; only the innermost call passes true.
            PictureTools.placeImage(nichtmalenConScroll, myImages.getBitmap(R.drawable.bgszene18_nicht), 0f, 0f, offsetB, offsetH, hgW, hgH, false, (RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor);
            //bitmap skalieren und in container packen
            layernichtmalen = new RelativeLayout(getActivity());
            PictureTools.placeImage(layernichtmalen, myImages.getBitmap(R.drawable.bgszene18_nicht), 0f, 0f, 0, 0, hgW , hgH , false, nichtmalenConScroll, zoomFaktor);
            //unsichtbares bild draufmachen
            Bitmap nichtmalen = myImages.getBitmap(R.drawable.bgszene18_nicht);
            szene2_nichtmalen = new ImageView(getActivity());
            PictureTools.placeImage(szene2_nichtmalen, myImages.getBitmap(R.drawable.bgszene18_nicht), 0f, 0f, 0, 0, nichtmalen.getWidth(), nichtmalen.getHeight(), true, layernichtmalen, zoomFaktor);

            //instantiiere drawView
            Display display =getActivity().getWindowManager().getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            // DrawView receives the non-paint container, the full display size from DisplayMetrics
            // (not the w and h given to the constructor) and the centring offsets, so its
            // coordinates match the scaled background.
            drawView = new DrawView(getActivity(), nichtmalenConScroll, dm.widthPixels, dm.heightPixels, 255,0,0,255, offsetB, offsetH);
            ((RelativeLayout) scene.findViewById(R.id.bg)).addView(drawView);
            //hole den focus
            drawView.requestFocus();

            //API Version beachten
            if(Build.VERSION.SDK_INT < 11){
            AlphaAnimation animation = new AlphaAnimation(0.6f, 0.6f);
            animation.setDuration(0);
            animation.setFillAfter(true);
            drawView.startAnimation(animation);
            }
            else
                drawView.setAlpha(0.6f);
            //nachvorne bringen
            nichtmalenConScroll.bringToFront();
            /**************ENDE des nichtmalen bildes****************************/


            //************bilder der maler

            //bild 1
            malklecks1ConScroll = new ContainerView(getActivity());
            // Painters 1 to 3 use x fractions 0.05, 0.18 and 0.31; painters 4 to 6 reuse those x
            // values with y fractions 0.63, 0.73 and 0.63.
            PictureTools.placeImage(malklecks1ConScroll, myImages.getBitmap(R.drawable.malklecks1),
                    0.05f, 0.45f, offsetB, offsetH, hgW, hgH, false, (RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor);
            layermalklecks1 = new RelativeLayout(getActivity());
            PictureTools.placeImage(layermalklecks1, myImages.getBitmap(R.drawable.malklecks1), 0f, 0f, 0, 0, hgW , hgH, false, malklecks1ConScroll, zoomFaktor);
            Bitmap malklecks1 = myImages.getBitmap(R.drawable.malklecks1);
            szene1_malklecks1 = new ImageView(getActivity());
            PictureTools.placeImage(szene1_malklecks1, myImages.getBitmap(R.drawable.malklecks1), 0f, 0f, 0, 0, malklecks1.getWidth(), malklecks1.getHeight(),
                    true, layermalklecks1 , zoomFaktor);

            szene1_malklecks1_gesicht = new ImageView(getActivity());
            // The face view sits in the same inner layout as the painter image; it is added after
            // the painter, so it is stacked above it.
            PictureTools.placeImage(szene1_malklecks1_gesicht, myImages.getBitmap(R.drawable.face1), 0f, 0f, 0, 0, malklecks1.getWidth(), malklecks1.getHeight(),
                    true, layermalklecks1 , zoomFaktor);


            //bild 2
            malklecks2ConScroll = new ContainerView(getActivity());
            PictureTools.placeImage(malklecks2ConScroll, myImages.getBitmap(R.drawable.malklecks2),
                    0.18f, 0.35f, offsetB, offsetH, hgW, hgH, false, (RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor);
            layermalklecks2 = new RelativeLayout(getActivity());
            PictureTools.placeImage(layermalklecks2, myImages.getBitmap(R.drawable.malklecks2), 0f, 0f, 0, 0, hgW , hgH, false, malklecks2ConScroll, zoomFaktor);
            Bitmap malklecks2 = myImages.getBitmap(R.drawable.malklecks2);
            szene1_malklecks2 = new ImageView(getActivity());
            PictureTools.placeImage(szene1_malklecks2, myImages.getBitmap(R.drawable.malklecks2), 0f, 0f, 0, 0, malklecks2.getWidth(), malklecks2.getHeight(),
                    true, layermalklecks2 , zoomFaktor);

            szene1_malklecks2_gesicht = new ImageView(getActivity());
            // All face views are sized with painter 1's bitmap width and height, whichever painter
            // they belong to.
            PictureTools.placeImage(szene1_malklecks2_gesicht, myImages.getBitmap(R.drawable.face2), 0f, 0f, 0, 0, malklecks1.getWidth(), malklecks1.getHeight(),
                    true, layermalklecks2 , zoomFaktor);


            //bild 3
            malklecks3ConScroll = new ContainerView(getActivity());
            PictureTools.placeImage(malklecks3ConScroll, myImages.getBitmap(R.drawable.malklecks3),
                    0.31f, 0.45f, offsetB, offsetH, hgW, hgH, false, (RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor);
            layermalklecks3 = new RelativeLayout(getActivity());
            PictureTools.placeImage(layermalklecks3, myImages.getBitmap(R.drawable.malklecks3), 0.0f, 0.0f, 0, 0, hgW ,hgH, false, malklecks3ConScroll, zoomFaktor);
            Bitmap malklecks3 = myImages.getBitmap(R.drawable.malklecks3);
            szene1_malklecks3 = new ImageView(getActivity());
            PictureTools.placeImage(szene1_malklecks3, myImages.getBitmap(R.drawable.malklecks3), 0.0f, 0.0f, 0, 0, malklecks3.getWidth(), malklecks3.getHeight(),
                    true, layermalklecks3, zoomFaktor);

            szene1_malklecks3_gesicht = new ImageView(getActivity());
            PictureTools.placeImage(szene1_malklecks3_gesicht, myImages.getBitmap(R.drawable.face3), 0.0f, 0.0f, 0, 0, malklecks1.getWidth(), malklecks1.getHeight(),
                    true, layermalklecks3 , zoomFaktor);


            //bild 4
            malklecks4ConScroll = new ContainerView(getActivity());
            PictureTools.placeImage(malklecks4ConScroll, myImages.getBitmap(R.drawable.malklecks4),
                    0.05f, 0.63f, offsetB, offsetH, hgW, hgH, false, (RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor);
            layermalklecks4 = new RelativeLayout(getActivity());
            PictureTools.placeImage(layermalklecks4, myImages.getBitmap(R.drawable.malklecks4), 0.0f, 0.0f, 0, 0, hgW ,hgH, false, malklecks4ConScroll, zoomFaktor);
            Bitmap malklecks4 = myImages.getBitmap(R.drawable.malklecks4);
            szene1_malklecks4 = new ImageView(getActivity());
            PictureTools.placeImage(szene1_malklecks4, myImages.getBitmap(R.drawable.malklecks4), 0.0f, 0.0f, 0, 0, malklecks4.getWidth(), malklecks4.getHeight(),
                    true, layermalklecks4, zoomFaktor);

            //GESICHT --- mal FULL 4
            if(FULL){
                szene1_malklecks4_gesicht_full = new ImageView(getActivity());
                PictureTools.placeImage(szene1_malklecks4_gesicht_full, myImages.getBitmap(R.drawable.face4), 0.0f, 0.0f, 0, 0, malklecks1.getWidth(), malklecks1.getHeight(),
                        true, layermalklecks4 , zoomFaktor);
            }
            else{
                szene1_malklecks4_gesicht_free = new ImageView(getActivity());
                PictureTools.placeImage(szene1_malklecks4_gesicht_free, myImages.getBitmap(R.drawable.face6), 0.0f, 0.0f, 0, 0, malklecks1.getWidth(), malklecks1.getHeight(),
                        true, layermalklecks4 , zoomFaktor);
            }


            //bild 5
            malklecks5ConScroll = new ContainerView(getActivity());
            PictureTools.placeImage(malklecks5ConScroll, myImages.getBitmap(R.drawable.malklecks5),
                    0.18f, 0.73f, offsetB, offsetH, hgW, hgH, false, (RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor);
            layermalklecks5 = new RelativeLayout(getActivity());
            PictureTools.placeImage(layermalklecks5, myImages.getBitmap(R.drawable.malklecks5), 0.0f, 0.0f, 0, 0, hgW ,hgH, false, malklecks5ConScroll, zoomFaktor);
            Bitmap malklecks5 = myImages.getBitmap(R.drawable.malklecks5);
            szene1_malklecks5 = new ImageView(getActivity());
            PictureTools.placeImage(szene1_malklecks5, myImages.getBitmap(R.drawable.malklecks5), 0.0f, 0.0f, 0, 0, malklecks5.getWidth(), malklecks5.getHeight(),
                    true, layermalklecks5, zoomFaktor);

            //GESICHT --- mal FULL 5
            if(FULL){
                szene1_malklecks5_gesicht_full = new ImageView(getActivity());
                PictureTools.placeImage(szene1_malklecks5_gesicht_full, myImages.getBitmap(R.drawable.face2), 0.0f, 0.0f, 0, 0, malklecks1.getWidth(), malklecks1.getHeight(),
                        true, layermalklecks5 , zoomFaktor);
            }
            else{
                szene1_malklecks5_gesicht_free = new ImageView(getActivity());
                PictureTools.placeImage(szene1_malklecks5_gesicht_free, myImages.getBitmap(R.drawable.face6), 0.0f, 0.0f, 0, 0, malklecks1.getWidth(), malklecks1.getHeight(),
                        true, layermalklecks5 , zoomFaktor);
            }


            //bild 6
            malklecks6ConScroll = new ContainerView(getActivity());
            PictureTools.placeImage(malklecks6ConScroll, myImages.getBitmap(R.drawable.malklecks6),
                    0.31f, 0.63f, offsetB, offsetH, hgW, hgH, false, (RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor);
            layermalklecks6 = new RelativeLayout(getActivity());
            PictureTools.placeImage(layermalklecks6, myImages.getBitmap(R.drawable.malklecks6), 0.0f, 0.0f, 0, 0, hgW ,hgH, false, malklecks6ConScroll, zoomFaktor);
            Bitmap malklecks6 = myImages.getBitmap(R.drawable.malklecks6);
            szene1_malklecks6 = new ImageView(getActivity());
            PictureTools.placeImage(szene1_malklecks6, myImages.getBitmap(R.drawable.malklecks6), 0.0f, 0.0f, 0, 0, malklecks6.getWidth(), malklecks6.getHeight(),
                    true, layermalklecks6, zoomFaktor);

            //GESICHT --- mal FULL 6
            if(FULL){
                szene1_malklecks6_gesicht_full = new ImageView(getActivity());
                PictureTools.placeImage(szene1_malklecks6_gesicht_full, myImages.getBitmap(R.drawable.face1), 0.0f, 0.0f, 0, 0, malklecks1.getWidth(), malklecks1.getHeight(),
                        true, layermalklecks6 , zoomFaktor);
            }
            else{
                szene1_malklecks6_gesicht_free = new ImageView(getActivity());
                PictureTools.placeImage(szene1_malklecks6_gesicht_free, myImages.getBitmap(R.drawable.face6), 0.0f, 0.0f, 0, 0, malklecks1.getWidth(), malklecks1.getHeight(),
                        true, layermalklecks6 , zoomFaktor);
            }


            //***************Foto
            fotoConScroll = new ContainerView(getActivity());
            // The photo button goes between the two rows at fractions 0.195 and 0.56, using the
            // same three-level nesting.
            PictureTools.placeImage(fotoConScroll, myImages.getBitmap(R.drawable.fotobutton),
                    0.195f, 0.56f, offsetB, offsetH, hgW, hgH, false, (RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor);
            layerfoto = new RelativeLayout(getActivity());
            PictureTools.placeImage(layerfoto, myImages.getBitmap(R.drawable.fotobutton), 0.0f, 0.0f, 0, 0, hgW ,hgH, false, fotoConScroll, zoomFaktor);
            Bitmap foto_bit = myImages.getBitmap(R.drawable.fotobutton);
            foto = new ImageView(getActivity());
            PictureTools.placeImage(foto, myImages.getBitmap(R.drawable.fotobutton), 0.0f, 0.0f, 0, 0, foto_bit.getWidth(), foto_bit.getHeight(),
                    true, layerfoto, zoomFaktor);

            //TIMER fuer zeit bis zum Animationsstart
            Timer aniTimer = new Timer();
            // java.util.Timer runs the task once on its own background thread 800 ms after
            // placement.
            aniTimer.schedule(new Scene18AniStartTask(this), 800);
        }//platziereBilder ENDE

    }


}
