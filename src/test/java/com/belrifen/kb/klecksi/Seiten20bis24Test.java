/*
 * Tests pages 20 to 24 in the full version and an autoplay run through the whole book. Page tests
 * jump to their page and check taps by the sounds played and by the animations or visibility they
 * start. The last test shortens every narration so that autoplay can turn all 24 pages within its
 * polling loop.
 */
package com.belrifen.kb.klecksi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Seiten20bis24Test {

	@Rule
	public final Host host = new Host();

	@Test
	public void pageTwentyFiguresShowTheirAfterPictureOnceWithASplash() throws Exception {
		Host.vollversion();
		Scene20Interface.Scene20 scene = host.launch().seite(20);
		ImageView[][] figuren = {
			{scene.szene20_erster_vorher, scene.szene20_erster_nachher},
			{scene.szene20_zweiter_vorher, scene.szene20_zweiter_nachher},
			{scene.szene20_dritter_vorher, scene.szene20_dritter_nachher}};
		int[] klecks = {R.raw.malklecks4, R.raw.malklecks6, R.raw.malklecks2};
		// Each before-picture is clicked twice, yet its splash plays only once; the figures use
		// malklecks4, 6 and 2 in that order.
		for (int i = 0; i < figuren.length; i++) {
			figuren[i][0].performClick();
			figuren[i][0].performClick();
			assertEquals(View.VISIBLE, figuren[i][1].getVisibility());
			assertNotNull(figuren[i][1].getAnimation());
			assertEquals(1, Host.gespielt(scene.mSoundManager, klecks[i]));
		}
	}

	@Test
	public void pageTwentyOneGreyCloudsDriftAwayAndColouredOnesComeIn() throws Exception {
		Host.vollversion();
		Scene21Interface.Scene21 scene = host.launch().seite(21);
		assertNotNull(scene.szene19_wolken.getAnimation());
		assertNotNull(scene.szene19_wolken_bunt.getAnimation());
	}

	@Test
	public void pageTwentyTwoKlecksineSpinsAndReturnsToHerOwnMotionAndTheCloudScales() throws Exception {
		Host.vollversion();
		Scene22Interface.Scene22 scene = host.launch().seite(22);
		host.click("szene22_klecksine");
		assertTrue(scene.klecksineConScroll.getAnimation() instanceof RotateAnimation);
		assertEquals(1, Host.gespielt(scene.mSoundManager, R.raw.textszene22_1));
		// After 1100 ms the spin has given way to her own motion, told by a duration equal to
		// szene22_bewegung_klecksine's; 1700 ms more pass before the cloud tap.
		host.warte(1100);
		long ihreBewegung = AnimationUtils.loadAnimation(scene.getActivity(), R.anim.szene22_bewegung_klecksine).getDuration();
		assertEquals(ihreBewegung, scene.klecksineConScroll.getAnimation().getDuration());
		host.warte(1700);
		host.click("szene22_wolken");
		assertTrue(scene.wolkenConScroll.getAnimation() instanceof ScaleAnimation);
		assertEquals(1, Host.gespielt(scene.mSoundManager, R.raw.textszene22_2));
	}

	@Test
	public void pageTwentyFourBackgroundCyclesThreeLinesThenPartBThenTheBookEnds() throws Exception {
		Host.vollversion();
		Scene24Interface.Scene24 scene = host.launch().seite(24);
		int[] zeilen = {R.raw.textszene24_1, R.raw.textszene24_2, R.raw.textszene24_3, R.raw.textszene24_1};
		for (int i = 0; i < zeilen.length; i++) {
			host.click("bg");
			assertEquals(i == 3 ? 2 : 1, Host.gespielt(scene.mSoundManager, zeilen[i]));
			host.warte(2300);
		}
		host.click("pageRight");
		assertEquals(R.raw.szene24b, shadowOf(scene.stimme).getSourceResId());
		assertEquals("Seite 24, Teil b: Ende.", host.text());
		host.click("pageRight");
		host.warte(1100);
		assertNull(host.reader);
	}

	@Test
	public void withAutoplayTheWholeBookPlaysFromPageOneToTheStartScreen() throws Exception {
		// Every media source reports 1000 ms, so each narration ends after a second and its
		// completion turns the page.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		host.launch().click("start_autoplayklick");
		host.click("start_play");
		List<Integer> seiten = new ArrayList<Integer>();
		// Polls every 100 ms for up to 1200 rounds (120 s) and records szene each time it changes.
		// The reader must be closed by the end, and the first 24 recorded pages must be 1 to 24 in
		// order.
		for (int i = 0; i < 1200 && host.reader != null; i++) {
			int seite = host.reader.get().szene;
			if (seiten.isEmpty() || seiten.get(seiten.size() - 1) != seite) seiten.add(seite);
			host.warte(100);
		}
		assertNull(host.reader);
		for (int seite = 1; seite <= 24; seite++) assertEquals(seite, (int) seiten.get(seite - 1));
	}
}
