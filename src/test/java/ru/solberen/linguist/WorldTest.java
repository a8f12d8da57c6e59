/*
 * Checks statistics (Mode 10), World Top Ten (Mode 8) and the entry screen after a game (Mode 9)
 * against the in-memory server the harness runs. The server's answers arrive in GAMES fields such
 * as Stat1 to Stat4, WTPlace, WTNick, WTScore and WTGood. ServerWriteRes and ServerWriteResAc fill
 * two lists, read by ServerReadKols 2 and 3 and by the screen's two tabs.
 */
package ru.solberen.linguist;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;

import ru.solberen.units.GAMES;

/** Jobs 10, 11 and 12: world statistics, World Top Ten, the World Top Ten entry. */
public class WorldTest extends AppHarness {
	void solveAndGoOn() {
		solve();
		assertTrue(view.Gotovo);
		tapNext();
	}

	void openStats() {
		tapIn(view.aStat, view.bStat, view.cStat, view.dStat);
		assertEquals(10, app.Mode);
		frame();
	}

	void tapLike() {
		tapIn(view.aBtnLike, view.bBtnLike, view.cBtnLike, view.dBtnLike);
	}

	void openWorldTopTen() {
		tapIn(view.aEarth, view.bEarth, view.cEarth, view.dEarth);
		assertEquals(8, app.Mode);
		frame();
	}

	/**
	 * Arguments alternate nick and score: with three pairs, rows 1 to 3 are filled (2*3 <= 6) and
	 * row 4 onward is # (8 > 6).
	 */
	void assertTopTen(String... nickAndScore) {
		assertTrue(GAMES.WTGood);
		for (int i = 1; i <= 10; i++) {
			boolean filled = 2 * i <= nickAndScore.length;
			assertEquals(filled ? "" + i : "#", GAMES.WTPlace[i]);
			assertEquals(filled ? nickAndScore[2 * i - 2] : "#", GAMES.WTNick[i]);
			assertEquals(filled ? nickAndScore[2 * i - 1] : "#", GAMES.WTScore[i]);
		}
	}

	@Test
	public void statisticsShowTheServersCountsLikeIsSentOnceAndRememberedAndNoConnectWithoutTheServer() throws Exception {
		// Play1 at Kon 18 resumes at NN 19, so two solves end the game; WTName is what app.NewName
		// holds after the restart.
		champions().edit().putString("WTName", "PetrЯ").putString("Play1_Name", "Petr")
			.putString("Play1_Score", "1500").putString("Play1_Kon", "18").commit();
		startToMenu();
		restart();
		chooseFullVersion();
		tapIn(view.aBtnPlay1, view.bBtnPlay1, view.cBtnPlay1, view.dBtnPlay1);
		assertEquals(19, view.NN);
		solveAndGoOn();
		solveAndGoOn();
		assertEquals(6, app.Mode);

		openStats();
		assertTrue(GAMES.WTGood);
		// Two starts give Stat1 of 2, and with no Like yet Stat3 is 0 and Stat4 is empty.
		assertEquals(List.of(2, 1, 0, "", 2, 1), List.of(GAMES.Stat1, GAMES.Stat2, GAMES.Stat3, GAMES.Stat4, GAMES.Stat[1], GAMES.Stat[2]));

		tapLike();
		assertTrue(view.OWasLike);
		// The second Like tap sends nothing more: Stat3 stays 1 and Stat4 holds Petr_.
		tapLike();
		assertEquals(10, app.Mode);
		assertEquals(1, GAMES.Stat3);
		assertEquals("Petr_", GAMES.Stat4);
		tap(10, 10);
		assertEquals(6, app.Mode);

		// OWasLike comes back from storage after the restart, so another Like leaves Stat3 at 1
		// while Stat1 reaches 3.
		restart();
		chooseFullVersion();
		assertTrue(view.OWasLike);
		assertEquals("PetrЯ", app.NewName);
		openStats();
		tapLike();
		assertEquals(3, GAMES.Stat1);
		assertEquals(1, GAMES.Stat3);
		tap(10, 10);

		server.stop();
		openStats();
		assertFalse(GAMES.WTGood);
		tap(10, 10);
		assertEquals(6, app.Mode);
	}

	@Test
	public void worldTopTenShowsTheCountAndTheResultsByScoreOnBothTabsAndNoConnectWithoutTheServer() {
		startToMenu();
		// Three results go on the first list and one, via ServerWriteResAc, on the second; each
		// tab lists its results by score, highest first.
		GAMES.ServerWriteRes("Ann", "Russia", "Omsk", "W", 950, "#", "#");
		GAMES.ServerWriteRes("Bob", "Russia", "Tver", "M", 1200, "#", "#");
		GAMES.ServerWriteRes("Cid", "Russia", "Kursk", "M", 1000, "#", "#");
		GAMES.ServerWriteResAc("Dan", "Russia", "Perm", "M", 990, "#", "#");

		openWorldTopTen();
		assertTopTen("Bob", "1200", "Cid", "1000", "Ann", "950");
		assertEquals("3", GAMES.ServerReadKols(2));
		tapIn(view.aReadWTAc, view.bReadWTAc, view.cReadWTAc, view.dReadWTAc);
		assertEquals(3, GAMES.ShowWindows);
		assertTopTen("Dan", "990");
		assertEquals("1", GAMES.ServerReadKols(3));
		tapIn(view.aReadWTAn, view.bReadWTAn, view.cReadWTAn, view.dReadWTAn);
		assertEquals(2, GAMES.ShowWindows);
		assertTopTen("Bob", "1200", "Cid", "1000", "Ann", "950");
		tapIn(view.aMenuDown, view.bMenuDown, view.cMenuDown, view.dMenuDown);
		assertEquals(6, app.Mode);

		server.stop();
		openWorldTopTen();
		assertFalse(GAMES.WTGood);
		tapIn(view.aMenuDown, view.bMenuDown, view.cMenuDown, view.dMenuDown);
		assertEquals(6, app.Mode);
	}

	@Test
	public void aResultIsPlacedAfterEqualAndHigherScoresAndTheEntryScreenSendsOnceAndShowsThePlace() {
		startToMenu();
		assertEquals("1", GAMES.ServerWriteRes("Ann", "Russia", "Omsk", "W", 1000, "#", "#"));
		assertEquals("2", GAMES.ServerWriteRes("Bob", "Russia", "Tver", "M", 800, "#", "#"));
		// A new score goes after every equal or higher one, so Cid's 1000 is second behind Ann's
		// and Dan's 1200 is first.
		assertEquals("2", GAMES.ServerWriteRes("Cid", "Russia", "Kursk", "M", 1000, "#", "#"));
		assertEquals("1", GAMES.ServerWriteRes("Dan", "Russia", "Perm", "M", 1200, "#", "#"));
		assertEquals("1", GAMES.ServerWriteResAc("Eva", "Russia", "Omsk", "W", 900, "#", "#"));

		tapIn(view.aBtnTop, view.bBtnTop, view.cBtnTop, view.dBtnTop);
		assertEquals(2, app.Mode);
		// FlagAfterGame with Geld 950 makes MenuDown from Top 5 open the entry screen.
		view.FlagAfterGame = true;
		view.Geld = 950;
		tapIn(view.aMenuDown, view.bMenuDown, view.cMenuDown, view.dMenuDown);
		assertEquals(9, app.Mode);
		assertEquals(2, GAMES.WTState);
		frame();
		frame();
		assertEquals(0, GAMES.WTState);
		// 950 ranks after Dan, Ann and Cid, so its place is 4; the first list grows to 5 while the
		// second stays at 1.
		assertEquals("4", GAMES.WTPlaceX);
		assertEquals("5", GAMES.ServerReadKols(2));
		assertEquals("1", GAMES.ServerReadKols(3));
		tapIn(view.aMenuDown, view.bMenuDown, view.cMenuDown, view.dMenuDown);
		assertEquals(6, app.Mode);
	}
}
