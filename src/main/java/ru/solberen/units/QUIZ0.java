package ru.solberen.units;

/**
 * The quiz games' per-account game record on the server (see GAMES for the protocol).
 */
public class QUIZ0 {

	public static class TDiDGame {
		public int Kon = 0;        // rounds started
		public int KonL = 0;       // last question reached in the unfinished round
		public int Score = 0;      // score in the unfinished round
		public int Best = 0;
		public int Sessions = 0;   // full games played
		public int Place = 0;
		public double Rating = 0;
		public int R1 = 0;
		public int R2 = 0;
	}

	public static TDiDGame AcGame = new TDiDGame();
	public static boolean WTGood = false;
	public static int Index = 0;
	public static int Bonus1 = 20;   // DiDs for place 1 in the World Top Ten
	public static int Bonus2 = 10;   // DiDs for places 2 to 10

	// reads the account's record for Game into AcGame (a new account reads all zeros)
	public static void UsersReadGameQUIZ(String Nick, String Pw, String Game) {
		WTGood = false;
		String[] A = GAMES.Post(GAMES.PHPPath, "gameread.php", "nick", Nick, "pw", Pw, "game", Game);
		if (A != null) GAMES.ResultPOST = A[0];
		if (!GAMES.Ok(A, 10)) return;
		TDiDGame G = new TDiDGame();
		try {
			G.Kon = Integer.parseInt(A[1].trim());
			G.KonL = Integer.parseInt(A[2].trim());
			G.Score = Integer.parseInt(A[3].trim());
			G.Best = Integer.parseInt(A[4].trim());
			G.Sessions = Integer.parseInt(A[5].trim());
			G.Place = Integer.parseInt(A[6].trim());
			G.Rating = Double.parseDouble(A[7].trim());
			G.R1 = Integer.parseInt(A[8].trim());
			G.R2 = Integer.parseInt(A[9].trim());
		} catch (Exception e) {
			return;
		}
		AcGame = G;
		WTGood = true;
		GAMES.WTGood = true;
	}

	public static void UsersSaveGameQUIZ(String Nick, String Pw, String Game, TDiDGame G) {
		WTGood = false;
		String[] A = GAMES.Post(GAMES.PHPPath, "gamesave.php", "nick", Nick, "pw", Pw, "game", Game,
			"kon", "" + G.Kon, "konl", "" + G.KonL, "score", "" + G.Score, "best", "" + G.Best,
			"sessions", "" + G.Sessions, "place", "" + G.Place, "rating", "" + G.Rating, "r1", "" + G.R1, "r2", "" + G.R2);
		if (A != null) GAMES.ResultPOST = A[0];
		WTGood = GAMES.Ok(A, 1);
		GAMES.WTGood = WTGood;
	}
}
