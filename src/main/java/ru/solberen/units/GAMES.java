package ru.solberen.units;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.zip.CRC32;

/**
 * Shared game logic: text drawing, licence, club account, World Top Ten and statistics.
 * Every server call is an HTTP POST (UTF-8 form) to an address plus a script name; the answer
 * is plain text, its first line a status ("0" = done) and the data on the lines after it.
 * A call runs on a thread of its own and the caller waits for it at most TimeOut ms.
 */
public class GAMES {

	// ---------- account records ----------

	public static class TDiDUser {
		public String Nick = "";
		public String Pw = "";
		public String EMail = "";
		public String City = "";
		public String Country1 = "";
		public String Country2 = "1-000";
		public String Sex = "M";
		public String DateR = "00.00.0000";
		public String R01 = "";
		public String R02 = "";
		public String R03 = "";
		public int R04 = 0;   // DiDs balance
		public int R05 = 0;
		public int R06 = 0;
	}

	public static class TDiDTop10 {
		public String Nick = "";
		public double Rating = 0;
	}

	// ---------- server, version, adverts ----------

	public static String PHPPath = "http://www.game-studio.example/php/";
	public static String LinkWT = "";     // "" = the WT scripts are at PHPPath
	public static String LinkStat = "";   // "" = the stat scripts are at PHPPath
	public static String LinkPay = "";
	public static int Price = 0;
	public static String LinkYandex = "http://www.game-studio.example/progr/donate.php";
	public static String KeyNews = "";
	public static String ShowAdvKey = "";
	public static boolean ShowAdv = false;
	public static int N_G = 0;
	public static int V_G = 0;
	public static int L_G = 0;
	public static String VGT = "";
	public static int X_G = 0;

	public static boolean WTGood = false;
	public static String ResultPOST = "";
	public static int TimeOut = 5000;

	// ---------- World Top Ten and statistics ----------

	public static int ShowWindows = 2;    // 2 all players, 3 club accounts
	public static String[] WTPlace = new String[11];
	public static String[] WTNick = new String[11];
	public static String[] WTScore = new String[11];
	public static String WTPlaceX = "-1";
	public static boolean WTAccount = false;
	public static byte WTState = 0;
	public static int[] Stat = new int[3];  // [1] played, [2] won
	public static int Stat1 = 0;            // runs
	public static int Stat2 = 0;            // new players
	public static int Stat3 = 0;            // likes
	public static String Stat4 = "";        // the last name that liked

	// ---------- licence ----------

	public static String imei = "";
	public static String DiDKey = "";
	public static int LicStat = 3;          // 0 key, 1 freeware, 2 no answer, 3 demo
	public static boolean LicOnLine = false;
	public static boolean Demo = true;
	public static String LicKeyY = "";
	public static String LicKeyN = "";

	// ---------- club account ----------

	public static TDiDUser AcUser = new TDiDUser();
	public static byte AcOpen = 1;          // 1 out, 2 in, 3 in and online
	public static boolean AcIsOnDisk = false;
	public static String AcGameID = "";
	public static boolean AcGameOn = false;
	public static int Index = 0;
	public static TDiDTop10[] AcTop10 = new TDiDTop10[11];
	public static int MaxNick = 15;
	public static int MaxCity = 20;
	public static int MaxPw = 15;
	public static int MinPw = 4;
	public static int MaxMail = 30;
	public static int MaxCountry = 20;

	static {
		for (int i = 0; i <= 10; i++) {
			WTPlace[i] = "#";
			WTNick[i] = "#";
			WTScore[i] = "#";
			AcTop10[i] = new TDiDTop10();
		}
	}

	// ================= drawing =================

	private static Paint TextPaint(int Size, int Col, boolean Bold) {
		Paint P = new Paint();
		P.setAntiAlias(true);
		P.setTextSize(Size);
		P.setColor(Col);
		if (Bold) P.setTypeface(Typeface.DEFAULT_BOLD);
		return P;
	}

	// modes 1 and 4 centre between Left and Right, 5 starts at Left, 6 ends at Right
	private static float TextX(Paint P, String S, int Left, int Right, byte Mode) {
		float W = P.measureText(S);
		if (Mode == 6) return Right - W;
		if ((Mode == 1) | (Mode == 4)) return Left + (Right - Left - W) / 2;
		return Left;
	}

	public static Bitmap MyWrite(Bitmap BM, String S, int Size, int Col, int Left, int Right, int Y, byte Mode) {
		Canvas C = new Canvas(BM);
		Paint P = TextPaint(Size, Col, false);
		C.drawText(S, TextX(P, S, Left, Right, Mode), Y, P);
		return BM;
	}

	// text over a darker shadow shifted down and right
	public static Bitmap MyWrite3D(Bitmap BM, String S, int Size, int Col, int Left, int Right, int Y, byte Mode) {
		Canvas C = new Canvas(BM);
		Paint P = TextPaint(Size, Col, true);
		float X = TextX(P, S, Left, Right, Mode);
		int D = Math.max(1, Size / 15);
		P.setColor(Color.argb(Color.alpha(Col), Color.red(Col) / 3, Color.green(Col) / 3, Color.blue(Col) / 3));
		C.drawText(S, X + D, Y + D, P);
		P.setColor(Col);
		C.drawText(S, X, Y, P);
		return BM;
	}

	// underlined text
	public static Bitmap MyWriteUL(Bitmap BM, String S, int Size, int Col, int Left, int Right, int Y, byte Mode) {
		Canvas C = new Canvas(BM);
		Paint P = TextPaint(Size, Col, false);
		float X = TextX(P, S, Left, Right, Mode);
		C.drawText(S, X, Y, P);
		P.setStrokeWidth(Math.max(1, Size / 16));
		int U = Y + Math.max(2, Size / 8);
		C.drawLine(X, U, X + P.measureText(S), U, P);
		return BM;
	}

	// fills the rectangle top to bottom from colour 1 to colour 2
	public static Bitmap Gradient(Bitmap BM, int R1, int G1, int B1, int R2, int G2, int B2, int X1, int Y1, int X2, int Y2) {
		Canvas C = new Canvas(BM);
		Paint P = new Paint();
		P.setShader(new LinearGradient(0, Y1, 0, Y2, Color.rgb(R1, G1, B1), Color.rgb(R2, G2, B2), Shader.TileMode.CLAMP));
		C.drawRect(X1, Y1, X2, Y2, P);
		return BM;
	}

	public static String PlusZero2(double X) {
		return String.format(Locale.US, "%.2f", X);
	}

	// ================= server calls =================

	private static String Enc(String S) {
		try {
			return URLEncoder.encode(S == null ? "" : S, "UTF-8");
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Posts the name/value pairs KV to Base+Script on a thread of its own and waits for it.
	 * Returns the answer's lines, or null when there is no answer. Clears WTGood and ResultPOST;
	 * each caller sets them from the answer.
	 */
	static String[] Post(String Base, String Script, String... KV) {
		WTGood = false;
		ResultPOST = "";
		if (!Base.endsWith("/")) Base = Base + "/";
		final String Url = Base + Script;
		StringBuilder B = new StringBuilder();
		for (int i = 0; i + 1 < KV.length; i += 2) {
			if (B.length() > 0) B.append('&');
			B.append(Enc(KV[i])).append('=').append(Enc(KV[i + 1]));
		}
		final byte[] Body = B.toString().getBytes(StandardCharsets.UTF_8);
		final String[] Res = new String[1];
		Thread T = new Thread(new Runnable() {
			public void run() {
				HttpURLConnection H = null;
				try {
					H = (HttpURLConnection) new URL(Url).openConnection();
					H.setConnectTimeout(TimeOut);
					H.setReadTimeout(TimeOut);
					H.setRequestMethod("POST");
					H.setDoOutput(true);
					H.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
					OutputStream O = H.getOutputStream();
					O.write(Body);
					O.close();
					if (H.getResponseCode() != 200) return;
					InputStream I = H.getInputStream();
					ByteArrayOutputStream A = new ByteArrayOutputStream();
					byte[] Buf = new byte[4096];
					int n;
					while ((n = I.read(Buf)) > 0) A.write(Buf, 0, n);
					I.close();
					Res[0] = new String(A.toByteArray(), StandardCharsets.UTF_8);
				} catch (Exception e) {
					Res[0] = null;
				} finally {
					if (H != null) H.disconnect();
				}
			}
		});
		T.setDaemon(true);
		T.start();
		try {
			T.join(TimeOut);
		} catch (InterruptedException e) {
			return null;
		}
		if (T.isAlive() || Res[0] == null) return null;
		return Res[0].replace("\r", "").split("\n", -1);
	}

	// true when the answer has status "0" and at least N lines
	static boolean Ok(String[] A, int N) {
		return (A != null) && (A.length >= N) && A[0].equals("0");
	}

	private static boolean IsInt(String S) {
		try {
			Integer.parseInt(S.trim());
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	private static String WTBase() {
		return LinkWT.equals("") ? PHPPath : LinkWT;
	}

	private static String StatBase() {
		return LinkStat.equals("") ? PHPPath : LinkStat;
	}

	// ---------- addresses, adverts, payment ----------

	// asks the server for the address of a group of scripts; "" (PHPPath) without an answer
	private static String ReadLink(String Script) {
		String[] A = Post(PHPPath, Script, "g", "" + N_G);
		if (!(Ok(A, 2) && A[1].startsWith("http"))) return "";
		WTGood = true;
		ResultPOST = A[1];
		return A[1];
	}

	public static void ReadLinkWT() {
		LinkWT = ReadLink("linkwt.php");
	}

	public static void ReadLinkStat() {
		LinkStat = ReadLink("linkstat.php");
	}

	public static void ReadShowAdv() {
		String[] A = Post(PHPPath, "showadv.php", "key", ShowAdvKey);
		if (Ok(A, 2)) {
			ShowAdv = A[1].equals("yes");
			WTGood = true;
			ResultPOST = A[1];
		}
	}

	public static void ReadPay() {
		String[] A = Post(PHPPath, "pay.php", "g", "" + N_G, "v", VGT);
		if (Ok(A, 3) && IsInt(A[2])) {
			LinkPay = A[1];
			Price = Integer.parseInt(A[2].trim());
			WTGood = true;
			ResultPOST = A[2];
		}
	}

	// ---------- licence ----------

	public static String getDeviceName() {
		String M = android.os.Build.MANUFACTURER;
		String D = android.os.Build.MODEL;
		if (D.startsWith(M)) return D;
		return M + " " + D;
	}

	// the code a player sends for a key: 8 hex digits from the device name
	public static String IMEIToCode1(String Imei) {
		CRC32 C = new CRC32();
		C.update(("DiD-" + Imei).getBytes(StandardCharsets.UTF_8));
		return String.format("%08X", C.getValue());
	}

	// the key a device code needs
	public static String Cod1ToCode2(String Code1) {
		try {
			MessageDigest M = MessageDigest.getInstance("SHA-256");
			byte[] H = M.digest(("Linguist-DiD-" + Code1.trim().toUpperCase(Locale.US)).getBytes(StandardCharsets.UTF_8));
			StringBuilder S = new StringBuilder();
			for (int i = 0; i < 6; i++) S.append(String.format("%02X", H[i] & 0xFF));
			return S.toString();
		} catch (Exception e) {
			return "#";
		}
	}

	// asks the server whether this version is freeware: 1 yes, 3 no, 2 no answer
	public static void ReadDemo() {
		String[] A = Post(PHPPath, "demo.php", "g", "" + N_G, "v", VGT, "key", LicKeyY);
		LicStat = 2;
		if (Ok(A, 2) && (A[1].equals("yes") | A[1].equals("no"))) {
			WTGood = true;
			ResultPOST = A[1];
			if (A[1].equals("yes")) LicStat = 1; else LicStat = 3;
		}
	}

	// the logged-in account's 80 Y/N marks (games 1..80 when First, else 81..160); "" without answer
	public static String UsersReadLics(boolean First) {
		String[] A = Post(PHPPath, "licread.php", "nick", AcUser.Nick, "pw", AcUser.Pw, "part", First ? "1" : "2");
		if (Ok(A, 2) && A[1].length() >= 80) {
			WTGood = true;
			ResultPOST = A[1];
			return A[1];
		}
		return "";
	}

	public static void UsersSaveLics(String L, boolean First) {
		String[] A = Post(PHPPath, "licsave.php", "nick", AcUser.Nick, "pw", AcUser.Pw, "part", First ? "1" : "2", "lics", L);
		if (A != null) ResultPOST = A[0];
		WTGood = Ok(A, 1);
	}

	public static boolean IsOnLineLic(int NG, boolean First) {
		String L = UsersReadLics(First);
		int K = First ? NG : NG - 80;
		return WTGood && (K >= 1) && (L.length() >= K) && (L.charAt(K - 1) == 'Y');
	}

	// ---------- club account ----------

	public static String CountryToN(String Country) {
		String C = Country.trim().toLowerCase(Locale.ROOT);
		String[][] T = {
			{"russia", "россия", "643"}, {"ukraine", "украина", "804"}, {"belarus", "беларусь", "112"},
			{"kazakhstan", "казахстан", "398"}, {"usa", "сша", "840"}, {"uk", "великобритания", "826"},
			{"germany", "германия", "276"}, {"france", "франция", "250"}, {"italy", "италия", "380"},
			{"spain", "испания", "724"}, {"poland", "польша", "616"}, {"israel", "израиль", "376"},
			{"canada", "канада", "124"}, {"china", "китай", "156"}, {"japan", "япония", "392"}};
		for (int i = 0; i < T.length; i++) {
			if (C.equals(T[i][0]) | C.equals(T[i][1])) return "1-" + T[i][2];
		}
		return "1-000";
	}

	public static String UsersReadKolAc() {
		String[] A = Post(PHPPath, "ackol.php");
		if (Ok(A, 2) && IsInt(A[1])) {
			WTGood = true;
			ResultPOST = A[1];
			return A[1];
		}
		return "";
	}

	// ResultPOST: "0" created, "1" nick taken, "2" refused, "" no answer
	public static void UsersCreateAc(TDiDUser U) {
		String[] A = Post(PHPPath, "accreate.php", "nick", U.Nick, "pw", U.Pw, "email", U.EMail, "city", U.City,
			"country1", U.Country1, "country2", U.Country2, "sex", U.Sex, "dater", U.DateR,
			"r01", U.R01, "r02", U.R02, "r03", U.R03, "r04", "" + U.R04, "r05", "" + U.R05, "r06", "" + U.R06);
		if (A != null && (A[0].equals("0") | A[0].equals("1") | A[0].equals("2"))) {
			WTGood = true;
			ResultPOST = A[0];
		}
	}

	// ResultPOST "0" fills AcUser (Nick and Pw as given)
	public static void UsersReadAc(String Nick, String Pw) {
		String[] A = Post(PHPPath, "acread.php", "nick", Nick, "pw", Pw);
		if (A == null) return;
		ResultPOST = A[0];
		if (Ok(A, 13) && IsInt(A[10]) && IsInt(A[11]) && IsInt(A[12])) {
			WTGood = true;
			AcUser.Nick = Nick;
			AcUser.Pw = Pw;
			AcUser.EMail = A[1];
			AcUser.City = A[2];
			AcUser.Country1 = A[3];
			AcUser.Country2 = A[4];
			AcUser.Sex = A[5];
			AcUser.DateR = A[6];
			AcUser.R01 = A[7];
			AcUser.R02 = A[8];
			AcUser.R03 = A[9];
			AcUser.R04 = Integer.parseInt(A[10].trim());
			AcUser.R05 = Integer.parseInt(A[11].trim());
			AcUser.R06 = Integer.parseInt(A[12].trim());
		} else if (A[0].equals("0")) {
			ResultPOST = "";
		}
	}

	// ResultPOST is the logged-in account's balance
	public static void UsersReadDiDs() {
		String[] A = Post(PHPPath, "didsread.php", "nick", AcUser.Nick, "pw", AcUser.Pw);
		if (Ok(A, 2) && IsInt(A[1])) {
			WTGood = true;
			ResultPOST = A[1].trim();
		}
	}

	// adds Delta to the logged-in account's balance; ResultPOST is the new balance
	public static void UsersSaveDiDs(int Delta) {
		String[] A = Post(PHPPath, "didsadd.php", "nick", AcUser.Nick, "pw", AcUser.Pw, "delta", "" + Delta);
		if (A != null) ResultPOST = A[0];
		if (Ok(A, 2) && IsInt(A[1])) {
			WTGood = true;
			ResultPOST = A[1].trim();
		}
	}

	// the place a rating gets among the game's accounts
	public static String UsersReadPlace(double Rating, String Game) {
		String[] A = Post(PHPPath, "acplace.php", "game", Game, "rating", "" + Rating);
		if (Ok(A, 2) && IsInt(A[1])) {
			WTGood = true;
			ResultPOST = A[1].trim();
			return ResultPOST;
		}
		return "-";
	}

	// fills AcTop10[1..10] with the game's accounts by rating, Nick "" where empty
	public static void UsersReadTop10(String Game) {
		String[] A = Post(PHPPath, "actop10.php", "game", Game);
		if (!Ok(A, 1)) return;
		for (int i = 1; i <= 10; i++) {
			AcTop10[i] = new TDiDTop10();
			if (i < A.length) {
				String[] F = A[i].split("\t");
				if (F.length < 2) continue;
				try {
					AcTop10[i].Rating = Double.parseDouble(F[1]);
					AcTop10[i].Nick = F[0];
				} catch (Exception e) {
					return;
				}
			}
		}
		WTGood = true;
		ResultPOST = A[0];
	}

	// the mean result per round: a round that starts counts at Base ...
	public static double AcRatingDown(double Rating, int Rounds, int Started, int Base, int Divisor) {
		if (Rounds <= 0) return Rating;
		return (Rating * (Rounds - Started) + Started * Base) / Rounds;
	}

	// ... and one that ends adds its result (Result/Divisor) in place of Base
	public static double AcRatingUp(double Rating, int Rounds, int Result, int Base, int Divisor) {
		if (Rounds <= 0) return Rating;
		return Rating + ((double) Result / Divisor - Base) / Rounds;
	}

	// ---------- World Top Ten ----------

	public static String ServerReadKols(int Table) {
		String[] A = Post(WTBase(), "wtkols.php", "g", "" + N_G, "t", "" + Table);
		if (Ok(A, 2) && IsInt(A[1])) {
			WTGood = true;
			ResultPOST = A[1].trim();
			return ResultPOST;
		}
		return "";
	}

	// fills WTPlace, WTNick, WTScore [1..10], "#" where empty
	public static void ServerReadTop10(int Table) {
		String[] A = Post(WTBase(), "wttop10.php", "g", "" + N_G, "t", "" + Table);
		if (!Ok(A, 1)) return;
		for (int i = 1; i <= 10; i++) {
			WTPlace[i] = "#";
			WTNick[i] = "#";
			WTScore[i] = "#";
			if (i < A.length) {
				String[] F = A[i].split("\t");
				if (F.length < 3) continue;
				WTPlace[i] = F[0];
				WTNick[i] = F[1];
				WTScore[i] = F[2];
			}
		}
		WTGood = true;
		ResultPOST = A[0];
	}

	private static String WriteRes(int Table, String Name, String Country, String City, String Sex, int Score, String X1, String X2) {
		String[] A = Post(WTBase(), "wtwrite.php", "g", "" + N_G, "t", "" + Table, "name", Name, "country", Country,
			"city", City, "sex", Sex, "score", "" + Score, "x1", X1, "x2", X2);
		if (Ok(A, 2) && IsInt(A[1])) {
			WTGood = true;
			ResultPOST = A[1].trim();
			return ResultPOST;
		}
		return "";
	}

	// writes a result to the all-players table; returns its place ("-1" not stored)
	public static String ServerWriteRes(String Name, String Country, String City, String Sex, int Score, String X1, String X2) {
		return WriteRes(2, Name, Country, City, Sex, Score, X1, X2);
	}

	// writes a result to the club-accounts table; returns its place ("-1" not stored)
	public static String ServerWriteResAc(String Name, String Country, String City, String Sex, int Score, String X1, String X2) {
		return WriteRes(3, Name, Country, City, Sex, Score, X1, X2);
	}

	// ---------- statistics ----------

	public static void NullStat() {
		for (int i = 0; i < Stat.length; i++) Stat[i] = 0;
	}

	public static void ServerWriteStat1(int Runs, int NewPlayer) {
		String[] A = Post(StatBase(), "stat1.php", "g", "" + N_G, "runs", "" + Runs, "newp", "" + NewPlayer);
		if (A != null) ResultPOST = A[0];
		WTGood = Ok(A, 1);
	}

	public static void ServerWriteStat2(int Likes, String Name) {
		String[] A = Post(StatBase(), "stat2.php", "g", "" + N_G, "likes", "" + Likes, "name", Name);
		if (A != null) ResultPOST = A[0];
		WTGood = Ok(A, 1);
	}

	public static void ServerWriteStat3(int[] S) {
		String[] A = Post(StatBase(), "stat3.php", "g", "" + N_G, "played", "" + S[1], "won", "" + S[2]);
		if (A != null) ResultPOST = A[0];
		WTGood = Ok(A, 1);
	}

	public static void ServerReadStat() {
		String[] A = Post(StatBase(), "statread.php", "g", "" + N_G);
		if (!(Ok(A, 7) && IsInt(A[1]) && IsInt(A[2]) && IsInt(A[3]) && IsInt(A[5]) && IsInt(A[6]))) return;
		Stat1 = Integer.parseInt(A[1].trim());
		Stat2 = Integer.parseInt(A[2].trim());
		Stat3 = Integer.parseInt(A[3].trim());
		Stat4 = A[4];
		Stat[1] = Integer.parseInt(A[5].trim());
		Stat[2] = Integer.parseInt(A[6].trim());
		WTGood = true;
		ResultPOST = A[0];
	}
}
