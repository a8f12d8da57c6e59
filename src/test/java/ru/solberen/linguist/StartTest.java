/*
 * Starts the activity through the harness and follows it from the version choice (Mode -1) to the
 * menu (Mode 6). From there it covers the help, about and links screens, the sound and music
 * switches, and the pause, stop and destroy steps. Opened addresses are read from the intent of
 * the next started activity, and the music state from Robolectric's media player shadow.
 */
package ru.solberen.linguist;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import ru.solberen.units.GAMES;

/** Jobs 1, 2, 3, 9 and 20: start, level choice, sound and music, about and links, lifecycle. */
public class StartTest extends AppHarness {
	@Test
	public void startShowsTheVersionChoiceWithTheDemoBannerWhoseTapOpensThePayAddress() {
		List<String> texts = start();
		assertEquals("Please Wait...", texts.get(0));
		assertTrue(texts.containsAll(List.of("Full Version", "Slow Version", "Игра больше не является freeware!")));
		assertEquals(-1, app.Mode);
		// With no key the app starts in demo with LicStat 3, and the start is counted once in
		// Stat1 and once in Stat2.
		assertEquals(3, GAMES.LicStat);
		assertTrue(GAMES.Demo);
		GAMES.ServerReadStat();
		assertEquals(1, GAMES.Stat1);
		assertEquals(1, GAMES.Stat2);

		// A tap at 15% of the height hits the demo banner, which opens GAMES.LinkPay, an address
		// under serverPath().
		tap(view.getWidth() / 2f, view.getHeight() * 15 / 100f);
		Intent pay = nextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, pay.getAction());
		assertEquals(GAMES.LinkPay, pay.getDataString());
		assertTrue(GAMES.LinkPay.startsWith(serverPath()));
	}

	@Test
	public void eachVersionLeadsToTheMenu() {
		startToMenu();
		assertEquals(6, app.Mode);
		assertFalse(view.Slow);
		// A fresh start followed by a tap at 65% of the height chooses the slow version.
		start();
		tap(view.getWidth() / 2f, view.getHeight() * 65 / 100f);
		assertEquals(6, app.Mode);
		assertTrue(view.Slow);
	}

	@Test
	@Config(qualifiers = "w480dp-h700dp-mdpi")
	public void aScreenUnder480x760GetsTheErrorScreen() {
		startToMenu();
		assertEquals(0, app.Mode);
	}

	@Test
	public void soundAndMusicSwitchesAreStoredAcrossARestart() throws Exception {
		startToMenu();
		assertEquals(ShadowMediaPlayer.State.STARTED, music());
		tapIn(view.aSound, view.bSound, view.cSound, view.dSound);
		tapIn(view.aMusic, view.bMusic, view.cMusic, view.dMusic);
		assertFalse(view.O_SoundW);
		assertEquals(ShadowMediaPlayer.State.PAUSED, music());

		// After the restart both switches come back off, and the player stays prepared until music
		// is switched on again.
		restart();
		chooseFullVersion();
		assertFalse(view.O_SoundW);
		assertFalse(view.O_MusicM);
		assertEquals(ShadowMediaPlayer.State.PREPARED, music());
		tapIn(view.aMusic, view.bMusic, view.cMusic, view.dMusic);
		assertEquals(ShadowMediaPlayer.State.STARTED, music());
	}

	@Test
	public void aboutLinksAndHelpOpenTheirAddressesAndMenuGoesBack() {
		startToMenu();
		tapIn(view.aHelp, view.bHelp, view.cHelp, view.dHelp);
		assertEquals(view.LinkHelp, nextStartedActivity().getDataString());

		tapIn(view.aBtnAbout, view.bBtnAbout, view.cBtnAbout, view.dBtnAbout);
		assertEquals(3, app.Mode);
		tapIn(view.aAbLink3, view.bAbLink3, view.cAbLink3, view.dAbLink3);
		String site = nextStartedActivity().getDataString();
		// The third about link opens L_Link11 when N_Link is 1, and L_Link21 otherwise.
		assertEquals(view.N_Link == 1 ? view.L_Link11 : view.L_Link21, site);
		tapIn(view.aBtnTh, view.bBtnTh, view.cBtnTh, view.dBtnTh);
		assertEquals(GAMES.LinkYandex, nextStartedActivity().getDataString());
		tapIn(view.aMenuDown, view.bMenuDown, view.cMenuDown, view.dMenuDown);
		assertEquals(6, app.Mode);

		tapIn(view.aBtnLinks, view.bBtnLinks, view.cBtnLinks, view.dBtnLinks);
		assertEquals(7, app.Mode);
		tapIn(view.aLinkB1, view.bLinkB1, view.cLinkB1, view.dLinkB1);
		assertEquals(view.Link1L, nextStartedActivity().getDataString());
		tapIn(view.aLinkB5, view.bLinkB5, view.cLinkB5, view.dLinkB5);
		assertEquals(view.Link5L, nextStartedActivity().getDataString());
		tapIn(view.aMenuDown, view.bMenuDown, view.cMenuDown, view.dMenuDown);
		assertEquals(6, app.Mode);
	}

	@Test
	public void stopPausesTheMusicDestroyStopsAndReleasesItAndBackIsSwallowed() {
		startToMenu();
		// onKeyDown returns true for Back, and the activity does not finish.
		assertTrue(app.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(app.isFinishing());
		controller.pause().stop();
		assertEquals(ShadowMediaPlayer.State.PAUSED, music());
		// Destroy takes the player to END, the state after release.
		controller.destroy();
		assertEquals(ShadowMediaPlayer.State.END, music());
	}
}
