package ru.solberen.linguist;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.unity3d.ads.UnityAds;

import gameserver.GameServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import ru.solberen.units.GAMES;
import ru.solberen.units.QUIZ0;

/** Starts MainActivity as the host does, on a 480x800 screen, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public abstract class AppHarness {
	protected GameServer server;
	protected ActivityController<MainActivity> controller;
	protected MainActivity app;
	protected MainActivity.GraphicsView view;
	/** What the last frame put on the screen. */
	protected Bitmap screen;

	@Before
	public void startServer() throws Exception {
		server = new GameServer(0);
		server.start();
		champions().edit().putString("PHPPath", serverPath()).commit();
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		resetStatics();
	}

	/** GAMES and QUIZ0 keep static state, which a new process of the app starts without. */
	private static void resetStatics() {
		GAMES.AcUser = new GAMES.TDiDUser();
		GAMES.AcOpen = 1;
		GAMES.LicStat = 3;
		GAMES.LicOnLine = false;
		GAMES.AcGameOn = false;
		GAMES.WTAccount = false;
		GAMES.ShowWindows = 2;
		QUIZ0.AcGame = new QUIZ0.TDiDGame();
		UnityAds.reset();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	protected String serverPath() {
		return "http://127.0.0.1:" + server.port() + "/";
	}

	protected static SharedPreferences champions() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("Champions", Context.MODE_PRIVATE);
	}

	/** The host creates the activity; returns the texts of its first two frames (wait, version choice). */
	protected List<String> start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		app = controller.get();
		view = app.myview2;
		shadowOf(Looper.getMainLooper()).idle();
		List<String> texts = frame();
		texts.addAll(frame());
		return texts;
	}

	/** Starts the app and chooses "Full Version", which leads to the menu. */
	protected void startToMenu() {
		start();
		chooseFullVersion();
	}

	protected void chooseFullVersion() {
		tap(view.getWidth() / 2f, view.getHeight() * 35 / 100f);
	}

	/** Closes the app and starts it again as a new process would: stored settings stay. */
	protected void restart() throws Exception {
		controller.pause().stop().destroy();
		resetStatics();
		start();
	}

	/** Draws one frame of the view and returns the texts that it wrote on the screen itself. */
	protected List<String> frame() {
		List<String> texts = new ArrayList<>();
		screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(screen) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				texts.add(text);
				super.drawText(text, x, y, paint);
			}
		};
		view.draw(canvas);
		return texts;
	}

	/** A finger on the screen; returns the texts of the frame drawn after it. */
	protected List<String> tap(float x, float y) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		return frame();
	}

	protected List<String> tapIn(int left, int top, int right, int bottom) {
		return tap((left + right) / 2f, (top + bottom) / 2f);
	}

	/** The letter buttons, row by row. */
	protected static final String LETTERS = "АБВГДЕЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯ";

	/** Taps the button of a letter and lets its animation run out. */
	protected void tapLetter(char letter) {
		int n = LETTERS.indexOf(letter), i = n % 8, j = n / 8;
		tapIn(view.aBu[i], view.bBu[j], view.cBu[i], view.dBu[j]);
		while (view.Move) frame();
	}

	protected String answer() {
		return view.Words[view.NN];
	}

	/** Taps the letters of the answer until no cell is left. */
	protected void solve() {
		for (char letter : answer().replace(" ", "").toCharArray()) if (!view.Gotovo) tapLetter(letter);
	}

	protected void tapNext() {
		tapIn(view.aNextUp, view.bNextUp, view.cNextUp, view.dNextUp);
	}

	protected void tapMenu() {
		tapIn(view.aMenuUp, view.bMenuUp, view.cMenuUp, view.dMenuUp);
	}

	/** The state of the app's music player. */
	protected ShadowMediaPlayer.State music() {
		MediaPlayer player = ReflectionHelpers.getField(app, "mediaPlayer");
		return shadowOf(player).getState();
	}

	protected Intent nextStartedActivity() {
		return shadowOf(app).getNextStartedActivity();
	}
}
