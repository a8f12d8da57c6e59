package ru.solberen.linguist;

import android.graphics.Bitmap;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: the host (Robolectric) starts MainActivity on a 480x800 screen with the
 * stand-in server running, and what the screen shows goes to the PNG file named by -Dpng.
 * Not one of the tests: run it by name (mvn test -Dtest=StartScreen).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen extends AppHarness {
	@Test
	public void versionChoiceScreen() throws Exception {
		start();
		try (FileOutputStream out = new FileOutputStream(System.getProperty("png", "screen.png"))) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
