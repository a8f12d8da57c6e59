/*
 * Checks the key screen (Mode 11) and the hidden reset of twenty caption taps in a row. Both end
 * with GAMES.DiDKey and the stored DiDKey entry empty, LicStat 3 and GAMES.Demo set. The key field
 * is filled from the DiDKey entry written before startToMenu.
 */
package ru.solberen.linguist;

import static org.junit.Assert.*;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

import ru.solberen.units.GAMES;

/** Jobs 13 and 14: the licence key layout and the key reset. */
public class KeyTest extends AppHarness {
	@Test
	public void keyLayoutShowsCodeAndDemoCopiesTheCodeAndAWrongKeyIsClearedAndStored() {
		champions().edit().putString("DiDKey", "OLD-KEY").commit();
		startToMenu();
		tapIn(view.aKeyL, view.bKeyL, view.cKeyL, view.dKeyL);
		assertEquals(11, app.Mode);
		// The first button1 press in Mode 11 shows the fields; a later press submits the key.
		app.findViewById(R.id.button1).performClick();
		EditText code = app.findViewById(R.id.EditText1);
		EditText key = app.findViewById(R.id.EditText2);
		TextView state = app.findViewById(R.id.TextView03);
		assertEquals(View.VISIBLE, code.getVisibility());
		assertEquals(View.VISIBLE, key.getVisibility());
		assertEquals(View.VISIBLE, state.getVisibility());
		assertEquals(GAMES.IMEIToCode1(GAMES.getDeviceName()), code.getText().toString());
		assertFalse(code.isEnabled());
		assertEquals("OLD-KEY", key.getText().toString());
		assertEquals("Demo-version", state.getText().toString());

		// button2 puts the code in the clipboard's primary clip.
		app.findViewById(R.id.button2).performClick();
		ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(code.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

		key.setText("WRONG-KEY");
		app.findViewById(R.id.button1).performClick();
		// The typed key sits in GAMES.DiDKey right after the press and is cleared after the next
		// frame.
		assertEquals("WRONG-KEY", GAMES.DiDKey);
		frame();
		assertEquals(6, app.Mode);
		assertEquals("", GAMES.DiDKey);
		assertEquals("", champions().getString("DiDKey", null));
		assertEquals(3, GAMES.LicStat);
		assertTrue(GAMES.Demo);
	}

	@Test
	public void twentyCaptionTapsInARowClearTheKeyAndPutTheAppInDemo() {
		champions().edit().putString("DiDKey", "OLD-KEY").commit();
		startToMenu();
		// Starting LicStat at 2 makes the drop to 3 show that the reset ran.
		GAMES.LicStat = 2;
		for (int i = 0; i < 19; i++) tapIn(view.aCaption, view.bCaption, view.cCaption, view.dCaption);
		// A Roses1 tap breaks the run, so nineteen taps before it and nineteen after it reset
		// nothing.
		tapIn(view.aRoses1, view.bRoses1, view.cRoses1, view.dRoses1);
		for (int i = 0; i < 19; i++) tapIn(view.aCaption, view.bCaption, view.cCaption, view.dCaption);
		assertEquals("OLD-KEY", GAMES.DiDKey);
		assertEquals(2, GAMES.LicStat);

		tapIn(view.aCaption, view.bCaption, view.cCaption, view.dCaption);
		assertEquals(6, app.Mode);
		assertEquals(3, GAMES.LicStat);
		assertTrue(GAMES.Demo);
		assertEquals("", GAMES.DiDKey);
		assertEquals("", champions().getString("DiDKey", null));
	}
}
