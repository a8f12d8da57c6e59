/*
 * Drives MainActivity through the club account screens under Robolectric, with GAMES and QUIZ0
 * posting to the local GameServer that AppHarness starts before each test. Accounts are made
 * directly with GAMES calls in createOnServer, and the player then logs in through the form opened
 * by openForm. The tests check screen texts, the activity's Mode and the static fields of GAMES
 * and QUIZ0. Those statics outlive each call, so helpers put AcUser back after borrowing it.
 */
package ru.solberen.linguist;

import static org.junit.Assert.*;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ru.solberen.units.GAMES;
import ru.solberen.units.QUIZ0;

/** Jobs 15 to 18: the club account form, the account pages, the saved account, the online game's rules. */
public class AccountTest extends AppHarness {
	@Test
	public void accountFormChecksFieldsCreatesLogsInAndOutSavesAndDeletes() {
		openForm();
		assertEquals(View.VISIBLE, app.findViewById(R.id.EditTextA1).getVisibility());
		assertEquals("Members: 0", text(R.id.TextViewA1));
		assertEquals("Log In", text(R.id.buttonexit));

		int[] fields = {R.id.EditTextA1, R.id.EditTextA2, R.id.EditTextA3, R.id.EditTextA4, R.id.EditTextA5};
		String[] bad = {"Ник", "пароль", "mail.ru", "Нью Йорк", ""};
		String[] good = {"tester1", "secret1", "t@mail.ru", "Москва", "Россия"};
		String[] messages = {"L_AcWr5", "L_AcWr4", "L_AcWr3", "L_AcWr2", "L_AcWr1"};
		// Every field starts invalid, and each click reports the first field still wrong before
		// that field is fixed, so messages 5 down to 1 show the check order: nick, password, mail,
		// city, country.
		for (int i = 0; i < 5; i++) setText(fields[i], bad[i]);
		for (int i = 0; i < 5; i++) {
			click(R.id.buttoncreate);
			assertEquals(string(messages[i]), text(R.id.TextViewMes));
			setText(fields[i], good[i]);
		}
		click(R.id.buttoncreate);
		assertEquals(string("L_AcCreateY"), text(R.id.TextViewMes));
		assertEquals(2, GAMES.AcOpen);
		// "Россия" is lowered and matches the first row of CountryToN's table, giving "1-" +
		// "643".
		assertEquals("1-643", GAMES.AcUser.Country2);
		assertEquals("Members: 1", text(R.id.TextViewA1));
		assertEquals("Log Out", text(R.id.buttonexit));

		click(R.id.buttonexit);
		assertEquals(1, GAMES.AcOpen);
		// The form now holds the nick just created, so a second create gets the message for an
		// existing nick, and the player stays logged out.
		click(R.id.buttoncreate);
		assertEquals(string("L_AcEstNick"), text(R.id.TextViewMes));
		assertEquals(1, GAMES.AcOpen);

		// A wrong password keeps Mode 21 and leaves buttonexit visible, so the player can try
		// again.
		logIn("tester1", "wrong1");
		assertEquals(string("L_AcEnterErr"), text(R.id.TextViewMes));
		assertEquals(1, GAMES.AcOpen);
		assertEquals(21, app.Mode);
		assertEquals(View.VISIBLE, app.findViewById(R.id.buttonexit).getVisibility());

		logIn("tester1", "secret1");
		assertEquals(2, GAMES.AcOpen);
		assertEquals("Москва", text(R.id.EditTextA4));
		assertTrue(GAMES.Demo);
		assertFalse(app.findViewById(R.id.checkBox1).isEnabled());

		// Save writes Nick and Pw to the "Account" preferences, and delete clears them.
		click(R.id.buttonsave);
		assertTrue(GAMES.AcIsOnDisk);
		assertEquals("tester1", account().getString("Nick", ""));
		assertEquals("secret1", account().getString("Pw", ""));
		click(R.id.buttondelete);
		assertFalse(GAMES.AcIsOnDisk);
		assertEquals("", account().getString("Nick", ""));

		click(R.id.buttonA1);
		assertEquals(6, app.Mode);
	}

	@Test
	public void accountPagesShowTheServersRecordTopTenAndBalanceAndBuyingForDidsIsRefused() {
		createOnServer("alpha", "pw1111", 0);
		// alpha's rating of 7.5 beats beta's 5.25, which orders the top ten below and puts beta
		// second.
		QUIZ0.UsersSaveGameQUIZ("alpha", "pw1111", "quili", game(3, 0, 0, 990, 3, 7.5));
		createOnServer("beta", "pw2222", 150);
		QUIZ0.UsersSaveGameQUIZ("beta", "pw2222", "quili", game(4, 7, 985, 950, 2, 5.25));
		openForm();
		logIn("beta", "pw2222");
		assertEquals(150, GAMES.AcUser.R04);

		click(R.id.buttonA2);
		assertEquals(22, app.Mode);
		frame();
		assertEquals(4, QUIZ0.AcGame.Kon);
		assertEquals(7, QUIZ0.AcGame.KonL);
		assertEquals(985, QUIZ0.AcGame.Score);
		assertEquals(950, QUIZ0.AcGame.Best);
		assertEquals(2, QUIZ0.AcGame.Sessions);
		assertEquals(5.25, QUIZ0.AcGame.Rating, 1e-9);
		// game() leaves Place at 0, so this 2 is filled in when the page reads the record, not
		// saved by the test.
		assertEquals(2, QUIZ0.AcGame.Place);

		tapIn(view.aBtnNe, view.bBtnNe, view.cBtnNe, view.dBtnNe);
		assertEquals(23, app.Mode);
		assertEquals("alpha", GAMES.AcTop10[1].Nick);
		assertEquals(7.5, GAMES.AcTop10[1].Rating, 1e-9);
		assertEquals("beta", GAMES.AcTop10[2].Nick);
		// Only two accounts exist, so slot 3 keeps the fresh record's empty Nick.
		assertEquals("", GAMES.AcTop10[3].Nick);

		tapIn(view.aBtnNe, view.bBtnNe, view.cBtnNe, view.dBtnNe);
		assertEquals(24, app.Mode);
		tapIn(view.aAcDiDs1, view.bAcDiDs1, view.cAcDiDs1, view.dAcDiDs1);
		ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		// The clipboard holds the nick, a "#", then the text to add DiDs.
		assertEquals("beta#" + string("L_AcDiDsAdd"), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals(string("L_AcClip"), ShadowToast.getTextOfLatestToast());
		Intent pay = nextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, pay.getAction());
		assertEquals(GAMES.LinkYandex, pay.getDataString());

		// Buying for DiDs is refused: the licence stays demo, and the balance is unchanged both
		// locally and on the server.
		tapIn(view.aAcDiDs2, view.bAcDiDs2, view.cAcDiDs2, view.dAcDiDs2);
		assertEquals("3", GAMES.ResultPOST);
		assertFalse(GAMES.LicOnLine);
		assertTrue(GAMES.Demo);
		assertEquals(150, GAMES.AcUser.R04);
		GAMES.UsersReadDiDs();
		assertEquals("150", GAMES.ResultPOST);

		tapIn(view.aBtnAc, view.bBtnAc, view.cBtnAc, view.dBtnAc);
		assertEquals(6, app.Mode);
	}

	@Test
	public void anAccountSavedOnDiskIsLoggedInAtStartUnlessTheServerRefusesIt() throws Exception {
		createOnServer("gamma", "pw3333", 0);
		// A stored nick and password make start() log in without the form, which loads the city
		// set in createOnServer.
		account().edit().putString("Nick", "gamma").putString("Pw", "pw3333").commit();
		start();
		assertTrue(GAMES.AcIsOnDisk);
		assertEquals(2, GAMES.AcOpen);
		assertEquals("gamma", GAMES.AcUser.Nick);
		assertEquals("Тверь", GAMES.AcUser.City);

		// A password the server refuses keeps the account on disk but leaves AcOpen at 1, logged
		// out.
		account().edit().putString("Pw", "wrong3").commit();
		restart();
		assertTrue(GAMES.AcIsOnDisk);
		assertEquals(1, GAMES.AcOpen);
	}

	@Test
	public void aGameRecordRoundTripsThroughTheServerOnlyWithTheAccountsPassword() {
		createOnServer("delta", "pw4444", 0);
		// A new account's record reads as all zeros.
		QUIZ0.UsersReadGameQUIZ("delta", "pw4444", "quili");
		assertTrue(QUIZ0.WTGood);
		assertEquals(0, QUIZ0.AcGame.Kon);

		QUIZ0.TDiDGame saved = game(5, 12, 940, 980, 4, 0.85);
		saved.R1 = 7;
		saved.R2 = 9;
		QUIZ0.UsersSaveGameQUIZ("delta", "pw4444", "quili", saved);
		assertTrue(QUIZ0.WTGood);
		QUIZ0.UsersReadGameQUIZ("delta", "pw4444", "quili");
		QUIZ0.TDiDGame read = QUIZ0.AcGame;
		assertTrue(QUIZ0.WTGood);
		assertArrayEquals(new int[] {5, 12, 940, 980, 4, 7, 9},
			new int[] {read.Kon, read.KonL, read.Score, read.Best, read.Sessions, read.R1, read.R2});
		assertEquals(0.85, read.Rating, 1e-9);

		// With the wrong password both calls fail. The read never replaces AcGame, so it is still
		// the same object as before.
		QUIZ0.UsersSaveGameQUIZ("delta", "wrong4", "quili", game(1, 1, 1, 1, 1, 1));
		assertFalse(QUIZ0.WTGood);
		QUIZ0.UsersReadGameQUIZ("delta", "wrong4", "quili");
		assertFalse(QUIZ0.WTGood);
		assertSame(read, QUIZ0.AcGame);
	}

	@Test
	public void theRatingIsTheMeanResultPerRound() {
		// (0·0 + 1·0)/1 = 0, then 0 + (15/20 − 0)/1 = 0.75.
		double r = GAMES.AcRatingDown(0, 1, 1, 0, 20);
		assertEquals(0, r, 1e-9);
		r = GAMES.AcRatingUp(r, 1, 15, 0, 20);
		assertEquals(0.75, r, 1e-9);
		// The second round opens at Base 0: (0.75·1 + 0)/2 = 0.375. Adding 5/20 gives 0.375 +
		// 0.25/2 = 0.5, the mean of 0.75 and 0.25.
		r = GAMES.AcRatingDown(r, 2, 1, 0, 20);
		assertEquals(0.375, r, 1e-9);
		r = GAMES.AcRatingUp(r, 2, 5, 0, 20);
		assertEquals(0.5, r, 1e-9);
		// (6·2 + 2·2)/4 = 4, and 4 + (10/1 − 2)/4 = 6.
		assertEquals(4, GAMES.AcRatingDown(6, 4, 2, 2, 1), 1e-9);
		assertEquals(6, GAMES.AcRatingUp(4, 4, 10, 2, 1), 1e-9);
	}

	private static SharedPreferences account() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("Account", Context.MODE_PRIVATE);
	}

	/**
	 * UsersSaveDiDs posts AcUser's nick and password, so AcUser is set to the new account for that
	 * call. It is then reset so the app starts logged out.
	 */
	private void createOnServer(String nick, String pw, int dids) {
		GAMES.PHPPath = serverPath();
		GAMES.TDiDUser user = new GAMES.TDiDUser();
		user.Nick = nick;
		user.Pw = pw;
		user.City = "Тверь";
		GAMES.UsersCreateAc(user);
		assertEquals("0", GAMES.ResultPOST);
		GAMES.AcUser = user;
		if (dids > 0) GAMES.UsersSaveDiDs(dids);
		GAMES.AcUser = new GAMES.TDiDUser();
	}

	/**
	 * Place, R1 and R2 stay 0 unless the caller sets them.
	 */
	private static QUIZ0.TDiDGame game(int kon, int konL, int score, int best, int sessions, double rating) {
		QUIZ0.TDiDGame g = new QUIZ0.TDiDGame();
		g.Kon = kon;
		g.KonL = konL;
		g.Score = score;
		g.Best = best;
		g.Sessions = sessions;
		g.Rating = rating;
		return g;
	}

	private String string(String name) {
		// String resources are looked up by name with the "_1" suffix.
		return app.getString(app.getResources().getIdentifier(name + "_1", "string", app.getPackageName()));
	}

	private String text(int id) {
		return ((TextView) app.findViewById(id)).getText().toString();
	}

	private void setText(int id, String s) {
		((TextView) app.findViewById(id)).setText(s);
	}

	private void click(int id) {
		app.findViewById(id).performClick();
	}

	private void openForm() {
		startToMenu();
		tapIn(view.aAcc, view.bAcc, view.cAcc, view.dAcc);
		assertEquals(21, app.Mode);
		click(R.id.buttonA1);
	}

	/**
	 * When logged out, buttonexit is the Log In button.
	 */
	private void logIn(String nick, String pw) {
		setText(R.id.EditTextA1, nick);
		setText(R.id.EditTextA2, pw);
		click(R.id.buttonexit);
	}
}
