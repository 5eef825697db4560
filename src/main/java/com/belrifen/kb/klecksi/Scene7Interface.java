/*
 * A picture-book scene fragment that scales a background to the screen, places a figure on it, and
 * plays a spoken text over a gong sound that is turned down while the voice plays. The constructor
 * stores the screen size and two caller handlers. onCreateView works out a zoom factor and crop
 * offsets, builds the views, sounds and text drawer. The first onStart places the images, signals
 * the curtain handler and, 800 ms later, triggers aniStartHandler for the fade and tap sounds. The
 * public handlers react to switch messages by changing the shared flags and the two MediaPlayers,
 * which onResume recreates and onPause releases.
 */
package com.belrifen.kb.klecksi;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public interface Scene7Interface {

    class Scene7 extends Fragment {

        static final String PACKAGE = "com.belrifen.kb.klecksi";

        ImageManager myImages;

        /**
         * Tap debounce flag shared by both tap listeners: cleared on a tap and set back by a timer
         * one second later, so repeated taps within that second play nothing.
         */
        boolean drueck = true;

        /* autoPlay is set when the Demo-Mode is ON in the caller application */
        boolean autoPlay = false;
        /* soundOn is set if the sounds are ON on the main screen */
        boolean soundOn = true;
        /* sprecherOn is set if the Speaker is ON on the main screen */
        boolean sprecherOn = true;

        /* Indicator if Scene7 is in view by the user */
        boolean inscene = true;

        /**
         * Set on the first call to platziereBilder so later onStart calls do not add the figure
         * views a second time.
         */
        boolean placed = false;


        /**
         * Player for the spoken text; recreated in onResume and released in onPause, and its
         * completion listener is replaced by the switch handlers.
         */
        MediaPlayer stimme;
        /**
         * Player for the background gong, turned down to 0.3 while the voice plays and back to 1
         * when the voice finishes.
         */
        MediaPlayer hintergrund;

        /**
         * Screen width and height in pixels as passed to the constructor; onCreateView fits the
         * background to them.
         */
        int w,h;

        /* Height and Widht of background image */
        float hgH, hgW;
        /**
         * Display width of the background as a percentage of its bitmap width, for example 78.125
         * when an 800 px wide display shows a 1024 px bitmap.
         */
        float zoomFaktor;
        /**
         * Pixels cut off on each side, horizontally (offsetB) and vertically (offsetH), when the
         * scaled background is larger than the screen.
         */
        int offsetB, offsetH;

        ContainerView figur1ConScroll;

        RelativeLayout layerfigur1;
        ImageView bg;
        ImageView szene10_figur1;


        View scene;
        SoundManager mSoundManager;

        Button textbutton;
        ImageView textalarm;
        SlidingDrawer textDrawer;

        Handler gHandler;
        Handler VorhangAufHandler;

        // Android legt das Fragment nach einer Drehung hiermit neu an
        public Scene7() {}

        /**
         * Stores the screen size, the gesture and curtain handlers, and the starting switch
         * states; no views or players exist until onCreateView.
         */
        public Scene7(int w, int h, Handler gestureHandler, Handler VorhangaufHandler, boolean autoPlay, boolean soundOn, boolean sprecherOn) {
            this.w = w;
            this.h = h;
            this.autoPlay = autoPlay;
            this.soundOn = soundOn;
            this.sprecherOn = sprecherOn;
            this.gHandler = gestureHandler;
            this.VorhangAufHandler = VorhangaufHandler;
        }

        /**
         * Gives the holder the handler that stops animations, recycles bitmaps and stops sounds.
         */
        public Handler getAniStopHandler() {
            return aniStopHandler;
        }

        public Handler getFirstSwipeHandler() {
            return firstSwipeHandler;
        }

        /* Handler for the Speaker-Switch */
        public final Handler sprecherHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Bundle b = msg.getData();

                Log.i(this.toString(), "MESSAGE: " + b.getString("switch"));

                // Every message must carry a "switch" entry; any value other than "ON" counts as
                // off.
                if (b.getSerializable("switch").equals("ON")) {
                    sprecherOn = true;
                    if (stimme != null) stimme.start();
                    if (inscene && hintergrund != null && sprecherOn) {
                        // Ducks the gong while the voice plays; the completion listener below
                        // restores full volume.
                        hintergrund.setVolume((float) 0.3, (float) 0.3);
                    }
                    if (stimme != null) {
                        // Replaces the earlier completion listener, so after this switch the end
                        // of the voice only restores the gong volume and does not trigger the
                        // autoplay page turn.
                        stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {

                                if (inscene && hintergrund != null) {
                                    hintergrund.setVolume((float) 1, (float) 1);
                                }
                            }
                        });
                    }
                } else {
                    sprecherOn = false;
                    // Turning the speaker off pauses the voice rather than releasing it, so
                    // switching back on resumes from the same position.
                    if (stimme != null && stimme.isPlaying()) {
                        stimme.pause();
                    }
                }
            }
        };

        /* Handler for the Sound-Switch */
        public final Handler tonHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Bundle b = msg.getData();

                Log.i(this.toString(), "MESSAGE: " + b.getString("switch"));

                if (b.getSerializable("switch").equals("ON")) {
                    // The gong is restarted whenever the sound switch goes on, whatever sprecherOn
                    // is.
                    if (hintergrund != null) hintergrund.start();
                    soundOn = true;
                } else {
                    soundOn = false;
                    // Switching sound off stops both the short effects of the SoundManager and the
                    // gong.
                    mSoundManager.stopAllSounds();
                    if (hintergrund != null) {
                        if (hintergrund.isPlaying()) hintergrund.pause();
                    }
                }
            }
        };

        /* Handler called when DEMO-MODE is switched */
        public final Handler autoPlayHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Bundle b = msg.getData();
                /* Check which button is messaging this Handler */
                Log.i(this.toString(), "MESSAGE: " + b.getString("switch"));

                if (b.getSerializable("switch").equals("ON")) {
                    autoPlay = true;
                    // Demo mode forces the speaker on, because the page turn is triggered by the
                    // end of the voice.
                    sprecherOn = true;
                    stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            Log.i(this.toString(), "Erster Text aus");
                            Log.i(this.toString(), "AutoPlay " + autoPlay);
                            if (autoPlay) {
                                // When the voice ends in demo mode, a "RIGHT2LEFT" direction is
                                // sent to the gesture handler to move on to the next scene;
                                // autoPlay is read at completion time, so switching demo mode off
                                // before then suppresses the turn.
                                Message msg = gHandler.obtainMessage();
                                Bundle b = new Bundle();
                                b.putString("direction", "RIGHT2LEFT");
                                msg.setData(b);
                                gHandler.sendMessage(msg);
                            } else {
                                if (inscene && hintergrund != null) {
                                    hintergrund.setVolume((float) 1, (float) 1);
                                }
                            }
                        }
                    });
                    // Restarts the voice only if it is not already playing, so an active sentence
                    // is not cut off.
                    if (!stimme.isPlaying()) stimme.start();
                    if (inscene && hintergrund != null && sprecherOn) {
                        hintergrund.setVolume((float) 0.3, (float) 0.3);
                    }
                } else {
                    // Only the flag is cleared; the listener above stays installed and takes the
                    // else branch when the voice ends.
                    autoPlay = false;
                }
            }
        };

        /**
         * Runs on the thread that created it, so the Timer in platziereBilder can trigger view
         * work here without touching views from its own thread.
         */
        final Handler aniStartHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                /* Fade animation for the figure */
                Animation figurAni = AnimationUtils.loadAnimation(getActivity().getBaseContext(), R.anim.szene7_alpha);
                // Keeps the figure in the last state of the fade instead of snapping back when the
                // animation ends.
                figurAni.setFillAfter(true);
                szene10_figur1.startAnimation(figurAni);

                // One Timer serves both tap listeners, so all re-enable tasks run on a single
                // background thread.
                final Timer drueckTimer = new Timer();

                /* Play sound when background or figur is clicked */
                bg.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        if (drueck) {
                            if (soundOn) mSoundManager.playSound(4);
                            drueck = false;

                            // After 1000 ms the flag is set again from the timer thread, opening
                            // the next tap.
                            drueckTimer.schedule(new TimerTask() {

                                @Override
                                public void run() {
                                    drueck = true;
                                }
                            }, 1000);
                        }
                    }
                });

                szene10_figur1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same debounce as the background tap; here the flag is cleared before the
                        // sound plays.
                        if (drueck) {

                            drueck = false;

                            drueckTimer.schedule(new TimerTask() {

                                @Override
                                public void run() {
                                    drueck = true;
                                }
                            }, 1000);

                            if (soundOn) mSoundManager.playSound(4);
                        }
                    }
                });
            }
        };

        final Handler aniStopHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Stop counting the references to the Bitmaps
                myImages.setActive(false);
                // Clear the animations
                bg.clearAnimation();
                // Clears the attention animation and the drawer button before the figure, then
                // recycles the bitmaps only after every animation has been cleared.
                textalarm.clearAnimation();

                textalarm.clearAnimation();
                textbutton.clearAnimation();

                szene10_figur1.clearAnimation();

                // Cleanup all directly referenced Bitmaps
                myImages.recycleBitmaps();

                // Cleanup all Sounds
                mSoundManager.stopAllSounds();
            }
        };

        /**
         * Built with a reference to this fragment.
         */
        final Handler firstSwipeHandler = new Scene7FirstSwipeHandler(this);

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // A new ImageManager is made each time the view is created, and all bitmaps below come
            // from it.
            myImages = new ImageManager(getActivity());

            /* Zoomfaktor berechnen */
            Bitmap hg = myImages.getBitmap(R.drawable.bgszene17);
            hgW = hg.getWidth();
            hgH = hg.getHeight();
            float realWidth = w;
            // Scales the background to the screen width, then to the height if that leaves it too
            // short. Example: 800x480 screen, 1024x768 bitmap gives 800x600, zoom 78.125, offsetH
            // 60, offsetB 0; 800x600 screen, 1024x512 bitmap gives 1200x600, zoom about 117.19,
            // offsetB 200.
            float realHeight = ((float) hg.getHeight() / hg.getWidth()) * realWidth;
            if (realHeight < h) {
                realHeight = h;
                realWidth = ((float) hg.getWidth() / hg.getHeight()) * realHeight;
            }
            zoomFaktor = (100 / (float) hg.getWidth()) * realWidth;
            Log.d(this.toString(), "ZOOMFAKTOR: " + zoomFaktor);
            // The cast applies to the difference before the division, so the result is integer
            // division: an excess of 121 px gives an offset of 60.
            offsetH = (int) (realHeight - h) / 2;
            offsetB = (int) (realWidth - w) / 2;

            scene = inflater.inflate(R.layout.scene, container, false);

            /* Mock PageFlip button */

            Button left = (Button) scene.findViewById(R.id.pageLeft);
            // Both page buttons get listeners built with a reference to this fragment.
            left.setOnClickListener(new Scene7PageLeftListener(this));

            Button right = (Button) scene.findViewById(R.id.pageRight);
            right.setOnClickListener(new Scene7PageRightListener(this));

            /* Init the Soundmanager */
            mSoundManager = new SoundManager();

            mSoundManager.initSounds(getActivity().getBaseContext());

            // Must follow initSounds, which prepares the SoundManager that addSound uses.
            loadSounds();

            /* Prepare the spoken Text */
            if (stimme == null) {
                // Players are created here only if none exist yet; onResume replaces them anyway.
                stimme = MediaPlayer.create(getActivity().getBaseContext(), R.raw.szene7a);
                if (stimme != null) {
                    stimme.setLooping(false);
                    stimme.setOnCompletionListener(new Scene7SpeechListener(this));
                }
            }

            /* Prepare the background sound */
            if (hintergrund == null) {
                // The gong plays once per start, because looping is off.
                hintergrund = MediaPlayer.create(getActivity().getBaseContext(), R.raw.gong);
                if (hintergrund != null) hintergrund.setLooping(false);
            }

            textDrawer = (SlidingDrawer) scene.findViewById(R.id.textDrawer);
            final Button drawerHandler = (Button) scene.findViewById(R.id.handleBtn);

            /* Play a sound and stop the flashing animation when the drawer is opened */
            textDrawer.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {
                @Override
                public void onDrawerOpened() {
                    // Effect 2 plays on opening and effect 3 on closing, each only while sound is
                    // on.
                    if (soundOn) mSoundManager.playSound(2);
                    /* Chang the text on the handlebutton */
                    drawerHandler.setText(getResources().getString(R.string.slider_close));
                    /* Stop the getAttention-animation */
                    textalarm = (ImageView) getActivity().findViewById(R.id.textalarm);
                    // Looks textalarm up again through the activity, stops its frame animation and
                    // hides it, so the attention blink ends once the reader has opened the text.
                    AnimationDrawable alarmani = (AnimationDrawable) textalarm.getBackground();
                    alarmani.stop();
                    textalarm.setVisibility(View.INVISIBLE);
                }
            });

            textDrawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {
                @Override
                public void onDrawerClosed() {
                    if (soundOn) mSoundManager.playSound(3);
                    /* Chang the text on the handlebutton */
                    drawerHandler.setText(getResources().getString(R.string.slider_text));
                }
            });

            /* Set the typeface for the text */
            Typeface tf_bc = Typeface.createFromAsset(getActivity().getAssets(), "fonts/droidserif.ttf");
            TextView textszene1 = (TextView) scene.findViewById(R.id.text);
            textszene1.setTypeface(tf_bc);

            /* Set the typeface for the Slider-Button */
            Typeface tf_dr = Typeface.createFromAsset(getActivity().getAssets(), "fonts/robotoslabbold.ttf");
            textbutton = (Button) scene.findViewById(R.id.handleBtn);
            textbutton.setTypeface(tf_dr);
            // The single-argument setTextSize uses scaled pixels, so this is 20 sp.
            textbutton.setTextSize(20);

            /* Mark up the text */
            Spanned marked_upText = Html.fromHtml(getResources().getString(R.string.textSzene7a));
            // The scene text is a string resource holding HTML markup, rendered as styled spans.
            textszene1.setText(marked_upText);

            /* Start the getAttention-animation for the drawer */
            textalarm = (ImageView) scene.findViewById(R.id.textalarm);
            // The frame animation is set as the background, and the view's background is then cast
            // to AnimationDrawable.
            textalarm.setBackgroundResource(R.anim.buttonbg);
            AnimationDrawable buttonBg = (AnimationDrawable) textalarm.getBackground();

            /* The animation is started by posting an AnimStarter to the view */

            textalarm.post(new AnimStarter(buttonBg));

            // Posting defers the start to the view's message queue, after the view has been
            // attached; an AnimationDrawable started earlier in onCreateView may not run.
            textalarm.setVisibility(View.VISIBLE);


            return scene;
        }

        @Override
        public void onStart() {
            super.onStart();
            Log.i(this.toString(), "onSTART");
            Log.i(this.toString(), "NATIVE HEAP: " + Debug.getNativeHeapAllocatedSize() + "/" + Debug.getNativeHeapSize());

            // The flag makes placement happen once per fragment instance, even though onStart runs
            // on every return to the foreground.
            if (!placed) {
                platziereBilder();
            }
            Log.i(this.toString(), "NATIVE HEAP: " + Debug.getNativeHeapAllocatedSize() + "/" + Debug.getNativeHeapSize());
        }

        @Override
        public void onStop() {
            super.onStop();
            // Only stops reference counting; the bitmaps are recycled by aniStopHandler, not here.
            Log.i(this.toString(), "onSTOP");

            // Stop counting the references to the Bitmaps
            myImages.setActive(false);

        }

        /**
         * The ids here are the ones passed to playSound: 2 on drawer open, 3 on drawer close, 4 on
         * taps of the background or figure.
         */
        private void loadSounds() {
            // Set up the sounds
            mSoundManager.addSound(1, R.raw.turnpage);
            mSoundManager.addSound(2, R.raw.draweropen);
            mSoundManager.addSound(3, R.raw.drawerclose);
            mSoundManager.addSound(4, R.raw.textszene7_1);
        }

        @Override
        public void onResume() {
            super.onResume();

            /* Play the background sound */
            if (hintergrund != null) {
                // Players released in onPause cannot be restarted, so both are recreated. The gong
                // is rebuilt only if a player object existed before, and it starts only while
                // sound is on.
                hintergrund.release();
                hintergrund = MediaPlayer.create(getActivity().getBaseContext(), R.raw.gong);
                if (hintergrund != null) hintergrund.setLooping(false);
                if (hintergrund != null && soundOn) hintergrund.start();
            }
            /* Play the spoken Text */
            if (stimme != null) stimme.release();
            // The voice is always recreated, but it only starts, ducks the gong and gets a
            // completion listener while the speaker is on.
            stimme = MediaPlayer.create(getActivity().getBaseContext(), R.raw.szene7a);
            if (sprecherOn) {
                if (stimme != null) stimme.setLooping(false);
                if (stimme != null) stimme.start();
                if (inscene && hintergrund != null && sprecherOn)
                    hintergrund.setVolume((float) 0.3, (float) 0.3);
                if (stimme != null) {
                    // Same completion rule as in demo mode: turn the page if autoPlay is set,
                    // otherwise restore full gong volume.
                    stimme.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        public void onCompletion(MediaPlayer mp) {
                            Log.i(this.toString(), "Erster Text aus");
                            Log.i(this.toString(), "AutoPlay " + autoPlay);
                            if (autoPlay) {
                                Message msg = gHandler.obtainMessage();
                                Bundle b = new Bundle();
                                b.putString("direction", "RIGHT2LEFT");
                                msg.setData(b);
                                gHandler.sendMessage(msg);
                            } else {
                                if (inscene && hintergrund != null) {
                                    hintergrund.setVolume((float) 1, (float) 1);
                                }
                            }

                        }
                    });
                }
            }
        }


        @Override
        public void onPause() {
            super.onPause();
            // Both players are released on every pause; onResume builds new ones before they are
            // used again.
            if (hintergrund != null) hintergrund.release();
            if (stimme != null) stimme.release();
            Log.d(this.toString(), "CLEAN UP SOUND");
            mSoundManager.stopAllSounds();
        }

        private void platziereBilder() {
            // Set first, so a later onStart skips this method even if placement is still in
            // progress.
            placed = true;

            // Background
            bg = (ImageView) scene.findViewById(R.id.szeneBg);
            // The background view shows its own bitmap; the zoom factor and offsets come from
            // onCreateView.
            bg.setImageBitmap(myImages.getBitmap(R.drawable.bgszene10));

            // The figure is nested in three levels: a container placed at 43.67% and 12.70% of the
            // background, a layer filling the container, and the image view sized from the figure
            // bitmap with its flag set to true.
            figur1ConScroll = new ContainerView(getActivity());
            PictureTools.placeImage(figur1ConScroll, myImages.getBitmap(R.drawable.szene10_figur),
                    0.4367f, 0.1270f, offsetB, offsetH, hgW, hgH, false,
                    (RelativeLayout) scene.findViewById(R.id.bg), zoomFaktor);

            layerfigur1 = new RelativeLayout(getActivity());
            PictureTools.placeImage(layerfigur1, myImages.getBitmap(R.drawable.szene10_figur),
                    0f, 0f, 0, 0, hgW, hgH, false,
                    figur1ConScroll, zoomFaktor);

            //Bitmap
            Bitmap figur1 = myImages.getBitmap(R.drawable.szene10_figur);

            szene10_figur1 = new ImageView(getActivity());
            PictureTools.placeImage(szene10_figur1, myImages.getBitmap(R.drawable.szene10_figur),
                    0f, 0f, 0, 0, figur1.getWidth(), figur1.getHeight(), true,
                    layerfigur1, zoomFaktor);


            // Tells the caller that the scene is placed and the curtain may open.
            VorhangAufHandler.sendEmptyMessage(0);

            final Timer aniTimer = new Timer();
            // After 800 ms the timer thread only sends an empty message, and aniStartHandler then
            // starts the fade and enables the tap sounds.
            aniTimer.schedule(new TimerTask() {

                @Override
                public void run() {
                    aniStartHandler.sendEmptyMessage(0);
                }

            }, 800);

        }

    }

}
