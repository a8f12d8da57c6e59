/*
 * Plays the game through its own buttons, starting from the menu. A slot tap asks for a name;
 * letter taps, solve, Next and Menu then move through the questions. Results land in view fields
 * and the stored champions entries. Entries written to champions() before startToMenu are loaded
 * by the app, so a test can start mid-game: Play1_Kon of 19 resumes at NN 20.
 */
package ru.solberen.linguist;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.EditText;

import com.unity3d.ads.UnityAds;

import org.junit.Test;

import ru.solberen.units.GAMES;

/** Jobs 4 to 8 and 19: a new player, playing, leaving and resuming, the end of a game, Top 5, ads. */
public class GameTest extends AppHarness {
	/** Enters a name in the name layout as a player would: two presses of its button. */
	void enterName(String name) {
		// The first press shows the EditText, which is checked as visible before typing; the
		// second press takes the typed name.
		app.findViewById(R.id.button1).performClick();
		EditText field = app.findViewById(R.id.EditText);
		assertEquals(View.VISIBLE, field.getVisibility());
		field.setText(name);
		app.findViewById(R.id.button1).performClick();
		frame();
	}

	void tapSlot1() {
		tapIn(view.aBtnPlay1, view.bBtnPlay1, view.cBtnPlay1, view.dBtnPlay1);
	}

	@Test
	public void anEmptySlotTakesANameAndStartsAtQuestionOneWith1000Points() {
		startToMenu();
		tapSlot1();
		// Mode 4 is name entry, and the asterisk in Ив*н is stored as an underscore.
		assertEquals(4, app.Mode);
		enterName("Ив*н");
		assertEquals(1, app.Mode);
		assertEquals("Ив_н", view.Players[1][1]);
		assertEquals(1, view.NN);
		assertEquals(1000, view.Geld);
		assertNotNull(answer());
	}

	@Test
	public void aNameOfOneCharacterBecomesTheNewcomer() {
		startToMenu();
		// NAME0 in slot 1 makes the tap ask for a name again.
		view.Players[1][1] = app.NAME0;
		tapSlot1();
		enterName("Я");
		assertEquals("Новичок", view.Players[1][1]);
	}

	@Test
	public void lettersRevealEveryOccurrenceAMissCostsOnePointAndTheLastLightsNext() {
		startToMenu();
		tapSlot1();
		enterName("Анна");
		String letters = answer().replace(" ", "");
		// Takes the first letter of LETTERS that is absent from the answer, so the tap is sure to
		// miss.
		char miss = (char) LETTERS.chars().filter(c -> letters.indexOf(c) < 0).findFirst().getAsInt();
		tapLetter(miss);
		assertEquals(999, view.Geld);
		// WasBu holds eight letters per row, so a letter at index 10 is WasBu[1][2].
		assertTrue(view.WasBu[LETTERS.indexOf(miss) / 8][LETTERS.indexOf(miss) % 8]);

		char hit = letters.charAt(0);
		tapLetter(hit);
		assertEquals(999, view.Geld);
		// Keeping only the hit letter on both sides checks that every occurrence is shown, and
		// Geld shows that the hit cost nothing.
		assertEquals(letters.replaceAll("[^" + hit + "]", ""), grid().replaceAll("[^" + hit + "]", ""));
		assertFalse(view.Gotovo);
		solve();
		assertTrue(view.Gotovo);
		assertEquals(letters, grid());
		assertEquals(999, view.Geld);
	}

	@Test
	public void nextMovesOnMenuKeepsASolvedQuestionEmptiesAnUnsolvedOneAndTheSlotResumes() {
		startToMenu();
		tapSlot1();
		enterName("Анна");
		String first = answer();
		// Next on an unsolved question leaves NN at 1; only after solve() does it advance.
		tapNext();
		assertEquals(1, view.NN);
		solve();
		tapNext();
		assertEquals(2, view.NN);
		assertNotSame(first, answer());
		solve();
		int score = view.Geld;
		tapMenu();
		assertEquals(6, app.Mode);
		assertEquals("Анна", view.Players[1][1]);
		assertEquals(score + "", view.Players[1][2]);
		assertEquals("2", champions().getString("Play1_Kon", ""));

		// The stored slot resumes without name entry at NN 3, one past the saved Play1_Kon of 2,
		// and keeps the saved score.
		tapSlot1();
		frame();
		assertEquals(1, app.Mode);
		assertEquals(3, view.NN);
		assertEquals(score, view.Geld);
		// Leaving with the question unsolved resets the slot to NAME0 and Play1_Kon to 0.
		tapMenu();
		assertEquals(app.NAME0, view.Players[1][1]);
		assertEquals("0", champions().getString("Play1_Kon", ""));
	}

	@Test
	public void afterQuestion20ADemoGameIsSavedNotRankedCountedAndFollowedByAnAd() {
		champions().edit().putString("Play1_Name", "Анна").putString("Play1_Score", "990").putString("Play1_Kon", "19").commit();
		startToMenu();
		tapSlot1();
		frame();
		assertEquals(20, view.NN);
		solve();
		tapNext();
		assertEquals(6, app.Mode);
		// Cham[1][1] stays Unknown and Play1_Kon stays 19.
		assertEquals("Unknown", view.Cham[1][1]);
		assertEquals("19", champions().getString("Play1_Kon", ""));
		GAMES.ServerReadStat();
		assertEquals(1, GAMES.Stat[1]);
		assertEquals(1, GAMES.Stat[2]);
		assertEquals(1, UnityAds.ShowCount);
	}

	@Test
	public void top5ShowsTheStoredChampionsAndMenuGoesBack() {
		champions().edit().putString("Cham01_Name", "Анна").putString("Cham01_Score", "998").commit();
		startToMenu();
		tapIn(view.aBtnTop, view.bBtnTop, view.cBtnTop, view.dBtnTop);
		assertEquals(2, app.Mode);
		assertEquals("Анна", view.Cham[1][1]);
		assertEquals(998, view.Scores[1]);
		tapIn(view.aMenuDown, view.bMenuDown, view.cMenuDown, view.dMenuDown);
		assertEquals(6, app.Mode);
	}

	@Test
	public void leavingAGameWithASolvedQuestionShowsAnAdWhenTheServiceIsReady() {
		startToMenu();
		tapSlot1();
		enterName("Анна");
		solve();
		tapMenu();
		assertEquals(1, UnityAds.ShowCount);
		// With isReady() false the second exit shows no ad, so ShowCount stays 1.
		UnityAds.Initialized = false;
		tapSlot1();
		frame();
		solve();
		tapMenu();
		assertEquals(1, UnityAds.ShowCount);
	}

	/** The letters shown in the grid, row by row. */
	String grid() {
		String cells = "";
		// Rows 1 to 5 are joined and the * and # cells are dropped.
		for (int row = 1; row <= 5; row++) cells += view.Tab2[row];
		return cells.replaceAll("[*#]", "");
	}
}
