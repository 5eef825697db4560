/*
 * Turns scene six into its second part when its message arrives. It hides the photo and paint
 * blobs, shows the animated text alarm, restarts the looping music and loads the second voice
 * text. Then it builds a rotating nested view tree of eight klecksine frames plus mouth and eyes,
 * and links their fade animations into a cycle. The views it creates are stored on the scene,
 * where Scene6AniStopHandler later clears them, and the listeners made here reach the scene
 * through scene6.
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
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Timer;

class Scene6FirstSwipeHandler extends Handler {
	
	Scene6FirstSwipeHandler (final Scene6Interface.Scene6 scene6){
		this.scene6= scene6;
	}
	/**
	 * This is the scene being rebuilt; every listener and task created below gets to scene state
	 * through this field.
	 */
	final Scene6Interface.Scene6 scene6;
	
	@Override
	public void handleMessage(Message msg){
		Log.i(this.toString(), "FIRST SWIPE");
		try {
			scene6.foto.clearAnimation();
		} catch (Exception e) {					
		}	
		scene6.foto.setVisibility(View.INVISIBLE);
		//show dialogue window while intro audio
		scene6.textalarm = (ImageView) scene6.scene.findViewById(R.id.textalarm); 
		// Giving the view the buttonbg drawable here is what lets the drawer-open listener cast
		// its background back to AnimationDrawable.
		scene6.textalarm.setBackgroundResource(R.anim.buttonbg);		
		AnimationDrawable buttonBg = (AnimationDrawable)scene6.textalarm.getBackground();  			
		// post puts the starter on the view's message queue, so it runs after this handler returns
		// and the new background is in place.
		scene6.textalarm.post(new AnimStarter(buttonBg));	
		scene6.textalarm.setVisibility(View.VISIBLE);
		if (scene6.textDrawer.isOpened())
			scene6.textDrawer.close();
		// The music is swapped only when effects are on; with soundOn false the old player is left
		// untouched.
		if (scene6.soundOn){
			if (scene6.hintergrund!=null)
				scene6.hintergrund.stop();
			// MediaPlayer.create returns null when it fails, which is why each of the next two
			// steps checks for null again.
			scene6.hintergrund = MediaPlayer.create(scene6.getActivity().getBaseContext(), R.raw.wind2);
			if (scene6.hintergrund!=null)
				scene6.hintergrund.setLooping(true);
			if (scene6.hintergrund!=null)
				scene6.hintergrund.start();
		}
		// The second text is loaded only if a voice player already exists; with a null stimme the
		// scene goes on without a voice.
		if (scene6.stimme!=null){
			if(scene6.stimme.isPlaying())
				scene6.stimme.stop();
			// The old player is stopped if playing and released before the field is pointed at the
			// new one.
			scene6.stimme.release();
			scene6.stimme=MediaPlayer.create(scene6.getActivity().getBaseContext(), R.raw.szene6b);
			// When autoPlay is false this listener is replaced below, because a MediaPlayer keeps
			// only one completion listener. It survives only in autoplay.
			scene6.stimme.setOnCompletionListener(new Scene6FirstSwipeSpeechListener(this));

			if (scene6.sprecherOn) scene6.stimme.start();
			// The music is lowered to 10% only while the narrator is on and the scene is active,
			// the same condition that starts the voice.
			if (scene6.inscene&& scene6.hintergrund!=null && scene6.sprecherOn) scene6.hintergrund.setVolume(0.1f, 0.1f);
			if (scene6.stimme!=null && !scene6.autoPlay) {
				// Outside autoplay, the end of the text hands control to the volume listener
				// instead of the speech listener.
				scene6.stimme.setOnCompletionListener(new Scene6FirstSwipeVolumeListener(this));
			}
		}
		
		//prepare and place new pictures
		scene6.szene1_malklecks6.setVisibility(View.INVISIBLE);
		// The first-part blobs and faces are hidden before the new views go in.
		scene6.szene1_malklecks1.setVisibility(View.INVISIBLE);
		scene6.szene1_malklecks2.setVisibility(View.INVISIBLE);
		scene6.szene1_malklecks4.setVisibility(View.INVISIBLE);
		scene6.szene1_malklecks5.setVisibility(View.INVISIBLE);		
		scene6.szene1_malklecks3.setVisibility(View.INVISIBLE);
		scene6.szene1_malklecks1_gesicht.setVisibility(View.INVISIBLE);
		scene6.szene1_malklecks2_gesicht.setVisibility(View.INVISIBLE);
		scene6.szene1_malklecks3_gesicht.setVisibility(View.INVISIBLE);
		
		// Only the face set that matches the FULL flag is hidden: the full faces in FULL, the free
		// faces otherwise.
		if (scene6.FULL) {
			scene6.szene1_malklecks4_gesicht_full.setVisibility(View.INVISIBLE);
			scene6.szene1_malklecks5_gesicht_full.setVisibility(View.INVISIBLE);
			scene6.szene1_malklecks6_gesicht_full.setVisibility(View.INVISIBLE);
			
		}else {
			scene6.szene1_malklecks4_gesicht_free.setVisibility(View.INVISIBLE);
			scene6.szene1_malklecks5_gesicht_free.setVisibility(View.INVISIBLE);
			scene6.szene1_malklecks6_gesicht_free.setVisibility(View.INVISIBLE);
			
			
		}
		
		// This builds three levels: a container inside the bg layout, a layer inside the
		// container, and the frames, mouth and eyes inside the layer. The rotate animation on the
		// container turns the whole tree, and rotateklick on the layer adds to it.
		scene6.klecksineConScroll=new ContainerView(scene6.getActivity());
		// The container is sized from the szene3_klecks1 bitmap and the background size hgW/hgH,
		// placed with the 0.24 and 0.27 arguments and the scene offsets, and scaled by zoomFaktor.
		PictureTools.placeImage(scene6.klecksineConScroll, scene6.myImages.getBitmap(R.drawable.szene3_klecks1), 
				(float) 0.24, (float) 0.27, scene6.offsetB, scene6.offsetH, scene6.hgW, scene6.hgH, false, (RelativeLayout) scene6.scene.findViewById(R.id.bg), scene6.zoomFaktor);
		
		scene6.layerklecksine= new RelativeLayout(scene6.getActivity());
		// The layer is placed at zero inside the container, so it moves and rotates with it.
		PictureTools.placeImage(scene6.layerklecksine, scene6.myImages.getBitmap(R.drawable.szene3_klecks1), 
				 0, 0, 0, 0, scene6.hgW, scene6.hgH, false, scene6.klecksineConScroll, scene6.zoomFaktor);
		
		// bgszene31 is fetched only for its width and height, which every frame, the mouth and the
		// eyes use so they overlay exactly.
		Bitmap klecksine = scene6.myImages.getBitmap(R.drawable.bgszene31);
		scene6.szene3_klecksine0 = new ImageView(scene6.getActivity());
		PictureTools.placeImage(scene6.szene3_klecksine0, scene6.myImages.getBitmap(R.drawable.szene3_klecks0), 
				 0, 0, 0, 0, klecksine.getWidth(), klecksine.getHeight(), true, scene6.layerklecksine, scene6.zoomFaktor);
		// Frame 0 is hidden here and made visible again together with frames 1 and 2 once the tree
		// is built.
		scene6.szene3_klecksine0.setVisibility(View.INVISIBLE);
		
		scene6.szene3_klecksine1 = new ImageView(scene6.getActivity());
		PictureTools.placeImage(scene6.szene3_klecksine1, scene6.myImages.getBitmap(R.drawable.szene3_klecks1), 
				 0, 0, 0, 0, klecksine.getWidth(), klecksine.getHeight(), true, scene6.layerklecksine, scene6.zoomFaktor);
		
		scene6.szene3_klecksine2 = new ImageView(scene6.getActivity());
		PictureTools.placeImage(scene6.szene3_klecksine2, scene6.myImages.getBitmap(R.drawable.szene3_klecks2), 
				 0, 0, 0, 0, klecksine.getWidth(), klecksine.getHeight(), true, scene6.layerklecksine, scene6.zoomFaktor);
		// Frames 2 to 7 start hidden; each one is shown just before the cycle starts its incoming
		// animation.
		scene6.szene3_klecksine2.setVisibility(View.INVISIBLE);
		
		scene6.szene3_klecksine3 = new ImageView(scene6.getActivity());
		PictureTools.placeImage(scene6.szene3_klecksine3, scene6.myImages.getBitmap(R.drawable.szene3_klecks3), 
				 0, 0, 0, 0, klecksine.getWidth(), klecksine.getHeight(), true, scene6.layerklecksine, scene6.zoomFaktor);
		scene6.szene3_klecksine3.setVisibility(View.INVISIBLE);
		
		scene6.szene3_klecksine4 = new ImageView(scene6.getActivity());
		PictureTools.placeImage(scene6.szene3_klecksine4, scene6.myImages.getBitmap(R.drawable.szene3_klecks4), 
				 0, 0, 0, 0, klecksine.getWidth(), klecksine.getHeight(), true, scene6.layerklecksine, scene6.zoomFaktor);
		scene6.szene3_klecksine4.setVisibility(View.INVISIBLE);
		
		scene6.szene3_klecksine5 = new ImageView(scene6.getActivity());
		PictureTools.placeImage(scene6.szene3_klecksine5, scene6.myImages.getBitmap(R.drawable.szene3_klecks5), 
				 0, 0, 0, 0, klecksine.getWidth(), klecksine.getHeight(), true, scene6.layerklecksine, scene6.zoomFaktor);
		scene6.szene3_klecksine5.setVisibility(View.INVISIBLE);
		
		scene6.szene3_klecksine6 = new ImageView(scene6.getActivity());
		PictureTools.placeImage(scene6.szene3_klecksine6, scene6.myImages.getBitmap(R.drawable.szene3_klecks6), 
				 0, 0, 0, 0, klecksine.getWidth(), klecksine.getHeight(), true, scene6.layerklecksine, scene6.zoomFaktor);
		scene6.szene3_klecksine6.setVisibility(View.INVISIBLE);
		
		scene6.szene3_klecksine7 = new ImageView(scene6.getActivity());
		PictureTools.placeImage(scene6.szene3_klecksine7, scene6.myImages.getBitmap(R.drawable.szene3_klecks7), 
				 0, 0, 0, 0, klecksine.getWidth(), klecksine.getHeight(), true, scene6.layerklecksine, scene6.zoomFaktor);
		scene6.szene3_klecksine7.setVisibility(View.INVISIBLE);
		//faces for klecksine1
		scene6.szene3_klecks_mund = new ImageView(scene6.getActivity());
		// The mouth and eyes are added after the frames, so the layer draws them on top.
		PictureTools.placeImage(scene6.szene3_klecks_mund, scene6.myImages.getBitmap(R.drawable.kleckse_klecks_mund1), 
				 0, 0, 0, 0, klecksine.getWidth(), klecksine.getHeight(), true, scene6.layerklecksine, scene6.zoomFaktor);
		
		scene6.szene3_klecks_augen = new ImageView(scene6.getActivity());
		// The eye view's image is later swapped by Scene6AugenHandler.
		PictureTools.placeImage(scene6.szene3_klecks_augen, scene6.myImages.getBitmap(R.drawable.kleckse_klecks_augen1), 
				 0, 0, 0, 0, klecksine.getWidth(), klecksine.getHeight(), true, scene6.layerklecksine, scene6.zoomFaktor);
		
		//animations klecksine
		Animation klecks1_trans1to0 = AnimationUtils.loadAnimation(scene6.getActivity().getBaseContext(),R.anim.szene3_klecks_trans1to0);
		// Each frame gets its own pair of animation objects loaded from the same two resources.
		// Every object carries its own listener and running state, and sharing one object between
		// views would share those too.
		klecks1_trans1to0.setFillAfter(true);
		Animation klecks1_trans0to1 = AnimationUtils.loadAnimation(scene6.getActivity().getBaseContext(),R.anim.szene3_klecks_trans0to1);  
		klecks1_trans0to1.setFillAfter(true);
		Animation klecks2_trans1to0 = AnimationUtils.loadAnimation(scene6.getActivity().getBaseContext(),R.anim.szene3_klecks_trans1to0);
		klecks2_trans1to0.setFillAfter(true);
		Animation klecks2_trans0to1 = AnimationUtils.loadAnimation(scene6.getActivity().getBaseContext(),R.anim.szene3_klecks_trans0to1);  
		klecks2_trans0to1.setFillAfter(true);
		Animation klecks3_trans1to0 = AnimationUtils.loadAnimation(scene6.getActivity().getBaseContext(),R.anim.szene3_klecks_trans1to0);
		klecks3_trans1to0.setFillAfter(true);
		Animation klecks3_trans0to1 = AnimationUtils.loadAnimation(scene6.getActivity().getBaseContext(),R.anim.szene3_klecks_trans0to1);  
		klecks3_trans0to1.setFillAfter(true);
		Animation klecks4_trans1to0 = AnimationUtils.loadAnimation(scene6.getActivity().getBaseContext(),R.anim.szene3_klecks_trans1to0);
		klecks4_trans1to0.setFillAfter(true);
		Animation klecks4_trans0to1 = AnimationUtils.loadAnimation(scene6.getActivity().getBaseContext(),R.anim.szene3_klecks_trans0to1);  
		klecks4_trans0to1.setFillAfter(true);
		Animation klecks5_trans1to0 = AnimationUtils.loadAnimation(scene6.getActivity().getBaseContext(),R.anim.szene3_klecks_trans1to0);
		klecks5_trans1to0.setFillAfter(true);
		Animation klecks5_trans0to1 = AnimationUtils.loadAnimation(scene6.getActivity().getBaseContext(),R.anim.szene3_klecks_trans0to1);  
		klecks5_trans0to1.setFillAfter(true);
		Animation klecks6_trans1to0 = AnimationUtils.loadAnimation(scene6.getActivity().getBaseContext(),R.anim.szene3_klecks_trans1to0);
		klecks6_trans1to0.setFillAfter(true);
		Animation klecks6_trans0to1 = AnimationUtils.loadAnimation(scene6.getActivity().getBaseContext(),R.anim.szene3_klecks_trans0to1);  
		klecks6_trans0to1.setFillAfter(true);
		Animation klecks7_trans1to0 = AnimationUtils.loadAnimation(scene6.getActivity().getBaseContext(),R.anim.szene3_klecks_trans1to0);
		klecks7_trans1to0.setFillAfter(true);
		Animation klecks7_trans0to1 = AnimationUtils.loadAnimation(scene6.getActivity().getBaseContext(),R.anim.szene3_klecks_trans0to1);  
		klecks7_trans0to1.setFillAfter(true);
		
		Animation mund1_trans1to0 = AnimationUtils.loadAnimation(scene6.getActivity().getBaseContext(),R.anim.szene3_klecks_trans1to0);
		mund1_trans1to0.setFillAfter(true);
		Animation mund1_trans0to1 = AnimationUtils.loadAnimation(scene6.getActivity().getBaseContext(),R.anim.szene3_klecks_trans0to1);  
		mund1_trans0to1.setFillAfter(true);
		//rotating background animation	
		Animation rotate = AnimationUtils.loadAnimation(scene6.getActivity().getBaseContext(),R.anim.szene3_rotate);
		// fillAfter keeps the container at its last angle when the rotation ends.
		rotate.setFillAfter(true);
		// This rotation starts at once; the fast rotateklick is only prepared here and is started
		// by the click listeners.
		scene6.klecksineConScroll.startAnimation(rotate);
		//fast rotating background animation
		Animation rotateklick = AnimationUtils.loadAnimation(scene6.getActivity().getBaseContext(),R.anim.szene3_rotate_klick);		
		// rotateklick keeps its end state as well, so a tap leaves the layer at its final angle.
		rotateklick.setFillAfter(true);
		//click listeners on the klecks and on the background
		final Timer drueckTimer = new Timer();
		// The klecksine frame and the background get the same animation and Timer, so a tap on
		// either closes the shared drueck lock for both.
		scene6.szene3_klecksine1.setOnClickListener(new Scene6KlecksineClickListener(this, rotateklick, drueckTimer));		
		scene6.bg.setOnClickListener(new Scene6BgClickListener(this, rotateklick, drueckTimer));			
			
		
	
		
		// These three are made visible before the first animations start on frames 1 and 2.
		scene6.szene3_klecksine0.setVisibility(View.VISIBLE);
		scene6.szene3_klecksine1.setVisibility(View.VISIBLE);
		scene6.szene3_klecksine2.setVisibility(View.VISIBLE);
		//startanimation and (alternates) klecksine
		scene6.szene3_klecksine1.startAnimation(klecks1_trans1to0);
		// This is the first step: frame 1 goes out while frame 2 comes in. From here, the end of
		// each incoming animation sets off the next pair.
		scene6.szene3_klecksine2.startAnimation(klecks2_trans0to1);
		// Scene6KlecksAnimListener2 is handed frame 1's outgoing animation and frame 3's incoming
		// one.
		klecks2_trans0to1.setAnimationListener(new Scene6KlecksAnimListener2(this, klecks1_trans1to0, klecks3_trans0to1));
			
		
		//startet nach beenden einer Animation die n#chste
		klecks3_trans0to1.setAnimationListener(new AnimationListener() {		   
		    @Override
		    public void onAnimationStart(Animation animation) {}
		    @Override
		    public void onAnimationRepeat(Animation animation) {}
		    @Override
		    public void onAnimationEnd(Animation animation) {
		    	// When frame 3 has finished coming in, frame 4 is shown, then frame 3 goes out and
		    	// frame 4 comes in. The three listeners below do the same for 4 to 5, 5 to 6 and 6
		    	// to 7, and the inscene check ends the chain once the scene is left.
		    	if (scene6.inscene) {
		    		scene6.szene3_klecksine4.setVisibility(View.VISIBLE);
		    		scene6.szene3_klecksine3.startAnimation(klecks3_trans1to0);	
		    		scene6.szene3_klecksine4.startAnimation(klecks4_trans0to1);
		    	}            
		    }
		});	
		klecks4_trans0to1.setAnimationListener(new AnimationListener() {		   
		    @Override
		    public void onAnimationStart(Animation animation) {}
		    @Override
		    public void onAnimationRepeat(Animation animation) {}
		    @Override
		    public void onAnimationEnd(Animation animation) {
		    	if (scene6.inscene){
		    		scene6.szene3_klecksine5.setVisibility(View.VISIBLE);
		    		scene6.szene3_klecksine4.startAnimation(klecks4_trans1to0);	
		    		scene6.szene3_klecksine5.startAnimation(klecks5_trans0to1);
		    	}               
		    }
		});	
		klecks5_trans0to1.setAnimationListener(new AnimationListener() {		   
		    @Override
		    public void onAnimationStart(Animation animation) {}
		    @Override
		    public void onAnimationRepeat(Animation animation) {}
		    @Override
		    public void onAnimationEnd(Animation animation) {
		    	if (scene6.inscene){
		    		scene6.szene3_klecksine6.setVisibility(View.VISIBLE);
		    		scene6.szene3_klecksine5.startAnimation(klecks5_trans1to0);	
		    		scene6.szene3_klecksine6.startAnimation(klecks6_trans0to1);             
		    	}
		    }
		});	
		klecks6_trans0to1.setAnimationListener(new AnimationListener() {		   
		    @Override
		    public void onAnimationStart(Animation animation) {}
		    @Override
		    public void onAnimationRepeat(Animation animation) {}
		    @Override
		    public void onAnimationEnd(Animation animation) {
		    	if (scene6.inscene){
		    		scene6.szene3_klecksine7.setVisibility(View.VISIBLE);
		    		scene6.szene3_klecksine6.startAnimation(klecks6_trans1to0);
		    		scene6.szene3_klecksine7.startAnimation(klecks7_trans0to1);    
		    	}
		    }
		});	
		// Frame 7's end is handed frame 7's outgoing animation and frame 1's incoming one, and
		// frame 1's end is handed frame 1's outgoing and frame 2's incoming. This passes the cycle
		// back to frame 2's listener.
		klecks7_trans0to1.setAnimationListener(new Scene6KlecksAnimListener7(this, klecks7_trans1to0, klecks1_trans0to1));
		klecks1_trans0to1.setAnimationListener(new Scene6KlecksAnimListener1(this, klecks1_trans1to0, klecks2_trans0to1));
		// bildnameAugen is set before the eye animator starts, because Scene6AugenHandler builds
		// drawable names such as "kleckse_klecks_augen1" from it.
		scene6.bildnameAugen = "kleckse_klecks_augen";
		// scene6.new creates an instance of the scene's inner class bound to this scene; the mouth
		// animator below is built the same way after its name prefix is set.
		scene6.AugenAni = scene6.new DrawableAnimatorAugen();
		scene6.AugenAni.execute("");	
		scene6.bildnameMund = "kleckse_klecks_mund";
		scene6.MundAni = scene6.new DrawableAnimatorMund();
		scene6.MundAni.execute("");
		
		Animation farbewegAni = AnimationUtils.loadAnimation(scene6.getActivity().getBaseContext(),R.anim.farbeweg);
		// fillAfter keeps the draw view at the end state of farbeweg instead of restoring it.
		farbewegAni.setFillAfter(true);
		scene6.drawView.startAnimation(farbewegAni );
		//TexView text
		TextView textszene1= (TextView) scene6.getActivity().findViewById(R.id.text);
		// The textSzene6b resource is parsed as HTML, so its markup becomes styled spans in the
		// text view.
		Spanned marked_upText= Html.fromHtml(scene6.getResources().getString(R.string.textSzene6b));
		textszene1.setText(marked_upText);	
	}
}
