/*
 * Reads Answer1 to Answer1000 and Theme1 to Theme1000 by resource name. It checks that no answer
 * repeats and that every theme is non-blank and at most 24 characters long.
 */
package ru.solberen.linguist;

import static org.junit.Assert.*;

import android.content.res.Resources;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The 1000 questions that DrawPage picks from, held to what the letter grid and MakeStrTab need. */
@RunWith(RobolectricTestRunner.class)
public class QuizDataTest {
	@Test
	public void everyAnswerFitsTheGridAndTheLetterButtons() {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		String pkg = RuntimeEnvironment.getApplication().getPackageName();
		Set<String> answers = new HashSet<>();
		for (int n = 1; n <= 1000; n++) {
			String answer = res.getString(res.getIdentifier("Answer" + n, "string", pkg));
			String theme = res.getString(res.getIdentifier("Theme" + n, "string", pkg));
			// Each answer must be one to three single-spaced words of one to ten letters from А to
			// Я, so Ё or a lower-case letter fails.
			assertTrue("Answer" + n + " " + answer, answer.matches("[А-Я]{1,10}( [А-Я]{1,10}){0,2}"));
			assertTrue("Answer" + n + " is repeated", answers.add(answer));
			assertTrue("Theme" + n + " " + theme, !theme.isBlank() && theme.length() <= 24);
		}
	}
}
