// Stand-in for the game's server (World Top Ten, statistics, club accounts, DiDs, game records,
// licence and billing answers), for the tests and the start on this machine. It binds to
// 127.0.0.1 only, keeps in memory what it is sent and answers from it.
//
// Every script takes a UTF-8 form (POST body or query string) and answers plain text: the first
// line is a status ("0" = done), the data follows on the next lines, fields within a line are
// separated by a tab. Licence answers: freeware is always "no"; every account's 80+80 licence
// marks are N unless a test's own setLicenceMark call sets one (no HTTP route sets a mark);
// a licence save is refused; spending DiDs (buying a licence) is refused as unpaid.
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GameServer {

	public static final int PRICE = 100;   // licence price in DiDs that pay.php announces

	static class Result {
		String Name, Country, City, Sex;
		int Score;
	}

	static class Stats {
		int Runs, NewPlayers, Likes, Played, Won;
		String LastLike = "";
	}

	static class Account {
		String Pw, EMail, City, Country1, Country2, Sex, DateR, R01, R02, R03;
		int DiDs, R05, R06;
	}

	static class Game {
		int Kon, KonL, Score, Best, Sessions, Place, R1, R2;
		double Rating;
	}

	private final Map<String, List<Result>> WT = new HashMap<>();        // key g + "/" + t
	private final Map<String, Stats> StatMap = new HashMap<>();          // key g
	private final Map<String, Account> Accounts = new LinkedHashMap<>(); // key nick
	private final Map<String, Map<String, Game>> Games = new HashMap<>(); // game -> nick -> record
	private final Map<String, char[]> Marks = new HashMap<>();           // nick -> 160 marks
	private final HttpServer Server;

	public GameServer(int port) throws IOException {
		Server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		Server.createContext("/", this::Handle);
	}

	public void start() {
		Server.start();
	}

	public int port() {
		return Server.getAddress().getPort();
	}

	public void stop() {
		Server.stop(0);
	}

	// For tests only: marks licence n (1..160) of the account nick as bought (Y).
	public synchronized void setLicenceMark(String nick, int n) {
		MarksOf(nick)[n - 1] = 'Y';
	}

	public static void main(String[] args) throws IOException {
		GameServer S = new GameServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		S.start();
		System.out.println("http://127.0.0.1:" + S.port() + "/");
	}

	// ---------------------------------------------------------------

	private char[] MarksOf(String Nick) {
		char[] M = Marks.get(Nick);
		if (M == null) {
			M = new char[160];
			Arrays.fill(M, 'N');
			Marks.put(Nick, M);
		}
		return M;
	}

	private static Map<String, String> Form(String S) {
		Map<String, String> F = new HashMap<>();
		if (S == null || S.isEmpty()) return F;
		for (String P : S.split("&")) {
			int i = P.indexOf('=');
			String K = i < 0 ? P : P.substring(0, i);
			String V = i < 0 ? "" : P.substring(i + 1);
			F.put(URLDecoder.decode(K, StandardCharsets.UTF_8), URLDecoder.decode(V, StandardCharsets.UTF_8));
		}
		return F;
	}

	private void Handle(HttpExchange X) throws IOException {
		Map<String, String> F = Form(X.getRequestURI().getRawQuery());
		F.putAll(Form(new String(X.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
		String Path = X.getRequestURI().getPath();
		String Script = Path.substring(Path.lastIndexOf('/') + 1);
		String Host = X.getRequestHeaders().getFirst("Host");
		if (Host == null) Host = "127.0.0.1:" + port();
		String A;
		synchronized (this) {
			A = Answer(Script, F, "http://" + Host + "/");
		}
		byte[] B = (A == null ? "not found" : A).getBytes(StandardCharsets.UTF_8);
		X.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
		X.sendResponseHeaders(A == null ? 404 : 200, B.length);
		OutputStream O = X.getResponseBody();
		O.write(B);
		O.close();
	}

	private static String P(Map<String, String> F, String K) {
		String V = F.get(K);
		return V == null ? "" : V;
	}

	private static int I(Map<String, String> F, String K) {
		return Integer.parseInt(P(F, K).trim());
	}

	private static boolean Bad(String S) {
		return S.indexOf('\t') >= 0 || S.indexOf('\n') >= 0 || S.indexOf('\r') >= 0;
	}

	// the account if nick and pw match, else null
	private Account Login(Map<String, String> F) {
		Account Ac = Accounts.get(P(F, "nick"));
		if (Ac == null || !Ac.Pw.equals(P(F, "pw"))) return null;
		return Ac;
	}

	private String Answer(String Script, Map<String, String> F, String Self) {
		try {
			switch (Script) {
				case "linkwt.php":
				case "linkstat.php":
					return "0\n" + Self;
				case "showadv.php":
					return "0\nyes";
				case "pay.php":
					return "0\n" + Self + "buy.php\n" + PRICE;
				case "buy.php":
					return "3\npayment is not available";
				case "demo.php":
					return "0\nno";
				case "wtwrite.php": return WTWrite(F);
				case "wtkols.php": return "0\n" + WTList(F).size();
				case "wttop10.php": return WTTop10(F);
				case "stat1.php": {
					Stats S = StatsOf(F);
					S.Runs += I(F, "runs");
					S.NewPlayers += I(F, "newp");
					return "0";
				}
				case "stat2.php": {
					Stats S = StatsOf(F);
					S.Likes += I(F, "likes");
					S.LastLike = P(F, "name");
					return "0";
				}
				case "stat3.php": {
					Stats S = StatsOf(F);
					S.Played += I(F, "played");
					S.Won += I(F, "won");
					return "0";
				}
				case "statread.php": {
					Stats S = StatsOf(F);
					return "0\n" + S.Runs + "\n" + S.NewPlayers + "\n" + S.Likes + "\n" + S.LastLike + "\n" + S.Played + "\n" + S.Won;
				}
				case "ackol.php":
					return "0\n" + Accounts.size();
				case "accreate.php": return AcCreate(F);
				case "acread.php": {
					Account Ac = Login(F);
					if (Ac == null) return "1";
					return "0\n" + Ac.EMail + "\n" + Ac.City + "\n" + Ac.Country1 + "\n" + Ac.Country2 + "\n" + Ac.Sex + "\n"
						+ Ac.DateR + "\n" + Ac.R01 + "\n" + Ac.R02 + "\n" + Ac.R03 + "\n" + Ac.DiDs + "\n" + Ac.R05 + "\n" + Ac.R06;
				}
				case "didsread.php": {
					Account Ac = Login(F);
					return Ac == null ? "1" : "0\n" + Ac.DiDs;
				}
				case "didsadd.php": {
					Account Ac = Login(F);
					if (Ac == null) return "1";
					int D = I(F, "delta");
					if (D < 0) return "3";   // spending DiDs on a licence: refused, unpaid
					Ac.DiDs += D;
					return "0\n" + Ac.DiDs;
				}
				case "licread.php": {
					if (Login(F) == null) return "1";
					int Part = P(F, "part").equals("2") ? 1 : 0;
					return "0\n" + new String(MarksOf(P(F, "nick")), Part * 80, 80);
				}
				case "licsave.php":
					return "3";   // refused
				case "acplace.php": {
					double R = Double.parseDouble(P(F, "rating").trim());
					int Place = 1;
					for (Game G : GamesOf(P(F, "game")).values()) if (G.Rating > R) Place++;
					return "0\n" + Place;
				}
				case "actop10.php": {
					List<Map.Entry<String, Game>> L = new ArrayList<>(GamesOf(P(F, "game")).entrySet());
					L.sort((a, b) -> Double.compare(b.getValue().Rating, a.getValue().Rating));
					StringBuilder B = new StringBuilder("0");
					for (int i = 0; i < L.size() && i < 10; i++) B.append("\n").append(L.get(i).getKey()).append("\t").append(L.get(i).getValue().Rating);
					return B.toString();
				}
				case "gameread.php": {
					if (Login(F) == null) return "1";
					Game G = GamesOf(P(F, "game")).get(P(F, "nick"));
					if (G == null) G = new Game();
					return "0\n" + G.Kon + "\n" + G.KonL + "\n" + G.Score + "\n" + G.Best + "\n" + G.Sessions + "\n" + G.Place
						+ "\n" + G.Rating + "\n" + G.R1 + "\n" + G.R2;
				}
				case "gamesave.php": {
					if (Login(F) == null) return "1";
					Game G = new Game();
					G.Kon = I(F, "kon");
					G.KonL = I(F, "konl");
					G.Score = I(F, "score");
					G.Best = I(F, "best");
					G.Sessions = I(F, "sessions");
					G.Place = I(F, "place");
					G.Rating = Double.parseDouble(P(F, "rating").trim());
					G.R1 = I(F, "r1");
					G.R2 = I(F, "r2");
					if (Double.isNaN(G.Rating) || Double.isInfinite(G.Rating)) return "2";
					GamesOf(P(F, "game")).put(P(F, "nick"), G);
					return "0";
				}
				default:
					return null;
			}
		} catch (RuntimeException e) {
			return "2";   // bad input
		}
	}

	private Stats StatsOf(Map<String, String> F) {
		return StatMap.computeIfAbsent(P(F, "g"), k -> new Stats());
	}

	private List<Result> WTList(Map<String, String> F) {
		String T = P(F, "t").equals("3") ? "3" : "2";
		return WT.computeIfAbsent(P(F, "g") + "/" + T, k -> new ArrayList<>());
	}

	private Map<String, Game> GamesOf(String Game) {
		return Games.computeIfAbsent(Game, k -> new LinkedHashMap<>());
	}

	// stores the result and answers its place: after all stored results with the same or a higher score
	private String WTWrite(Map<String, String> F) {
		Result R = new Result();
		R.Name = P(F, "name");
		R.Country = P(F, "country");
		R.City = P(F, "city");
		R.Sex = P(F, "sex");
		R.Score = I(F, "score");
		if (R.Name.isEmpty() || Bad(R.Name)) return "0\n-1";
		List<Result> L = WTList(F);
		int Place = 1;
		for (Result Old : L) if (Old.Score >= R.Score) Place++;
		L.add(Place - 1, R);
		return "0\n" + Place;
	}

	private String WTTop10(Map<String, String> F) {
		List<Result> L = WTList(F);
		StringBuilder B = new StringBuilder("0");
		for (int i = 0; i < L.size() && i < 10; i++) B.append("\n").append(i + 1).append("\t").append(L.get(i).Name).append("\t").append(L.get(i).Score);
		return B.toString();
	}

	// "0" created, "1" nick taken, "2" refused for bad input
	private String AcCreate(Map<String, String> F) {
		String Nick = P(F, "nick");
		String Pw = P(F, "pw");
		String[] Keys = {"nick", "pw", "email", "city", "country1", "country2", "sex", "dater", "r01", "r02", "r03"};
		for (String K : Keys) if (Bad(P(F, K)) || P(F, K).length() > 40) return "2";
		if (Nick.isEmpty() || Pw.isEmpty()) return "2";
		if (Accounts.containsKey(Nick)) return "1";
		Account Ac = new Account();
		Ac.Pw = Pw;
		Ac.EMail = P(F, "email");
		Ac.City = P(F, "city");
		Ac.Country1 = P(F, "country1");
		Ac.Country2 = P(F, "country2");
		Ac.Sex = P(F, "sex");
		Ac.DateR = P(F, "dater");
		Ac.R01 = P(F, "r01");
		Ac.R02 = P(F, "r02");
		Ac.R03 = P(F, "r03");
		Ac.R05 = I(F, "r05");
		Ac.R06 = I(F, "r06");
		Ac.DiDs = 0;   // the balance is kept here, whatever r04 says
		Accounts.put(Nick, Ac);
		return "0";
	}
}
