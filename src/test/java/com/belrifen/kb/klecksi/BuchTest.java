/*
 * Robolectric tests of page 1 and the reader's general controls, driven through the Host rule.
 * Each test launches, clicks but_next, then enters the book with start_play. They check narration,
 * the text drawer, part b, leaving for page 2, flings, autoplay, the menu switches and the ways
 * back to the start screen.
 */
package com.belrifen.kb.klecksi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuchTest {

	@Rule
	public final Host host = new Host();

	@Before
	public void setUp() throws Exception {
		host.launch();
		host.click("but_next");
	}

	/**
	 * Enters the book at page 1 and returns its scene, so tests can reach its player, sound
	 * manager and views.
	 */
	Scene1Interface.Scene1 play() throws Exception {
		host.click("start_play");
		return (Scene1Interface.Scene1) host.scene();
	}

	@Test
	public void pageOneShowsPictureNarrationDrawerAndPlaysPartBBeforeLeaving() throws Exception {
		Scene1Interface.Scene1 scene = play();
		assertNotNull(scene.bg.getDrawable());
		assertEquals(View.INVISIBLE, host.reader.get().vorhang.getVisibility());
		assertEquals(R.raw.szene1a, shadowOf(scene.stimme).getSourceResId());
		assertTrue(scene.stimme.isPlaying());
		// handleBtn toggles the drawer: the first click opens it and plays draweropen, the second
		// plays drawerclose.
		host.click("handleBtn");
		assertTrue(scene.textDrawer.isOpened());
		assertEquals("Seite 1: Klecksi wacht auf.", host.text());
		assertTrue(shadowOf(scene.mSoundManager.mSoundPool).wasResourcePlayed(R.raw.draweropen));
		host.click("handleBtn");
		assertTrue(shadowOf(scene.mSoundManager.mSoundPool).wasResourcePlayed(R.raw.drawerclose));

		// The first pageRight keeps the same scene and switches to part b. The second shows the
		// curtain, and page 2 is shown after 1100 ms.
		host.click("pageRight");
		assertPartB(scene);
		assertEquals("Seite 1, Teil b: Die Welt wird bunt.", host.text());
		assertEquals(R.raw.szene1b, shadowOf(scene.stimme).getSourceResId());
		assertEquals(View.VISIBLE, scene.szene1_hintergrund.getVisibility());

		host.click("pageRight");
		assertEquals(View.VISIBLE, host.reader.get().vorhang.getVisibility());
		host.warte(1100);
		assertLeftPageOne();
	}

	/**
	 * Part b is a flag on the reader, not a new scene, so the shown scene must be the same
	 * instance.
	 */
	void assertPartB(Scene1Interface.Scene1 scene) {
		assertTrue(host.reader.get().teilB);
		assertEquals(scene, host.scene());
	}

	void assertLeftPageOne() {
		assertEquals(2, host.reader.get().szene);
		assertTrue(host.scene() instanceof Scene2Interface.Scene2);
	}

	@Test
	public void aFlingDoesWhatTheButtonsDoAndThereIsNoPageBeforeTheFirst() throws Exception {
		Scene1Interface.Scene1 scene = play();
		// Swiping back on page 1 part a changes nothing: szene stays 1 and teilB false.
		host.swipe(false);
		assertEquals(1, host.reader.get().szene);
		assertFalse(host.reader.get().teilB);
		host.swipe(true);
		assertPartB(scene);
		host.swipe(true);
		host.warte(1100);
		assertLeftPageOne();
	}

	@Test
	public void withAutoplayTheNarrationsEndTurnThePage() throws Exception {
		host.click("start_autoplayklick");
		Scene1Interface.Scene1 scene = play();
		assertTrue(scene.autoPlay);
		// Each wait lets a narration of SOUND_MILLIS end so that its completion turns the page;
		// the second wait adds the 1100 ms page-change delay.
		host.warte(Host.SOUND_MILLIS + 100);
		assertPartB(scene);
		host.warte(Host.SOUND_MILLIS + 1100);
		assertLeftPageOne();
	}

	@Test
	public void theMenuSwitchesSoundNarratorAndAutoplayInTheShownScene() throws Exception {
		Scene1Interface.Scene1 scene = play();
		host.menu("ton");
		assertFalse(scene.soundOn);
		assertFalse(scene.hintergrund.isPlaying());
		host.menu("sprecher");
		assertFalse(scene.sprecherOn);
		assertFalse(scene.stimme.isPlaying());
		// Switching autoplay on also turns the narrator back on and restarts the narration.
		host.menu("autoplay");
		assertTrue(scene.autoPlay && scene.sprecherOn);
		assertTrue(scene.stimme.isPlaying());
		host.menu("ton");
		assertTrue(scene.soundOn);
		assertTrue(scene.hintergrund.isPlaying());
	}

	@Test
	public void exitAndBackReturnToTheStartScreen() throws Exception {
		play();
		host.menu("exit");
		assertNull(host.reader);
		play();
		host.back();
		assertNull(host.reader);
		assertTrue(host.start.get().startscreen);
	}
}
