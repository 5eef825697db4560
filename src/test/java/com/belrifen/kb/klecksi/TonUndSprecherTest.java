package com.belrifen.kb.klecksi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class TonUndSprecherTest {

	@Rule
	public final Host host = new Host();

	@Before
	public void setUp() throws Exception {
		Host.vollversion();
		host.launch();
	}

	static MediaPlayer player(Fragment scene, String name) throws Exception {
		// Only fields declared on the scene's own class are found, not inherited ones; an unknown
		// name throws NoSuchFieldException.
		return (MediaPlayer) scene.getClass().getDeclaredField(name).get(scene);
	}

	void schalten() throws Exception {
		host.menu("ton");
		host.menu("sprecher");
	}

	void assertSpielen(int seite, Fragment scene) throws Exception {
		assertTrue("Seite " + seite, player(scene, "hintergrund").isPlaying());
		assertTrue("Seite " + seite, player(scene, "stimme").isPlaying());
	}

	// Turning back from the last page: on each, sound and narrator play again when switched on after being switched off,
	// also after a pause while they were off, and each player that the page no longer holds has been released
	@Test
	public void onEveryPageSoundAndNarratorPlayAgainWhenSwitchedOnAlsoAfterAPause() throws Exception {
		// Players before this index belong to earlier pages, so the release check below looks only
		// at those made since.
		int vorher = host.players.size();
		Fragment scene = host.seite(24);
		for (int seite = 24; seite >= 1; seite--) {
			// Switches both off, so the pause and resume happen while sound and narrator are off.
			schalten();
			host.reader.pause().resume();
			host.warte(100);
			schalten();
			assertSpielen(seite, scene);
			schalten();
			schalten();
			assertSpielen(seite, scene);
			// Every player made for this page but no longer held by the scene must have reached
			// END.
			for (MediaPlayer p : host.players.subList(vorher, host.players.size())) {
				if (p != player(scene, "hintergrund") && p != player(scene, "stimme")) {
					assertEquals("Seite " + seite, ShadowMediaPlayer.State.END, shadowOf(p).getState());
				}
			}
			// Stops here so page 1 is never turned left.
			if (seite == 1) break;
			vorher = host.players.size();
			host.click("pageLeft");
			host.warte(1300);
			scene = host.scene();
		}
	}

	// A narration that the device can't load leaves the page without a narrator, and switching it does no harm
	@Test
	public void aPageWhoseNarrationCannotBeLoadedStillSwitchesTheNarrator() throws Exception {
		// The source must match the app's URI exactly, or the IOException is never raised.
		ShadowMediaPlayer.addException(DataSource.toDataSource("android.resource://com.belrifen.kb.klecksi/" + R.raw.szene3a), new IOException("unlesbar"));
		Scene3Interface.Scene3 scene = host.seite(3);
		host.menu("sprecher");
		host.menu("sprecher");
		assertNull(scene.stimme);
		assertTrue(scene.sprecherOn);
	}

	// When the device turns, Android ends the reader and makes it anew from its saved state: the page plays again
	@Test
	public void theReaderComesBackWhenTheDeviceTurns() throws Exception {
		host.seite(6);
		Bundle zustand = new Bundle();
		Intent intent = host.reader.get().getIntent();
		// The state is saved before destroy so the new reader can be set up from it.
		host.reader.pause().saveInstanceState(zustand).stop().destroy();
		host.reader = Robolectric.buildActivity(KBframeworkActivity.class, intent).setup(zustand);
		host.warte(1300);
		assertTrue(host.scene() instanceof Scene6Interface.Scene6);
		assertTrue(player(host.scene(), "hintergrund").isPlaying());
	}
}
