package ru.solberen.linguist;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.Toast;

import ru.solberen.units.GAMES;
import ru.solberen.units.QUIZ0;

public class MainActivity extends Activity {
    private int S_BadsE;
    private int S_GoodE;
    String NewName = "";
    String NewCity = "";
    String NewCountry = "";
    String NewSex = "M";
    String NOCONNECT0 = "No Connect";
    byte W_L = 1;

    /**
     * Custom view that draws whole screens into a caller-supplied bitmap. Rectangles and text
     * positions go through P(), except in DrawError, which uses raw pixels.
     */
    public class GraphicsView extends View {
        Bitmap BMAA;
        Bitmap BMBB;
        Bitmap BMBG;
        Bitmap BMBukva;
        Bitmap BMCC;
        Bitmap BMCH;
        Bitmap BMCaption;
        Bitmap BMClock;
        Bitmap BMDD;
        Bitmap BMEE;
        Bitmap BMEU;
        Bitmap BMFF;
        Bitmap BMGG;
        Bitmap BMGH;
        Bitmap BMHH;
        Bitmap BMII;
        Bitmap BMIY;
        Bitmap BMKK;
        Bitmap BMLL;
        Bitmap BMMM;
        Bitmap BMMZ;
        Bitmap BMNN;
        Bitmap BMOO;
        Bitmap BMPP;
        Bitmap BMRR;
        Bitmap BMSC;
        Bitmap BMSH;
        Bitmap BMSS;
        Bitmap BMStat;
        Bitmap BMSvitok;
        Bitmap BMTT;
        Bitmap BMTZ;
        Bitmap BMUU;
        Bitmap BMVV;
        Bitmap BMWTEarth;
        Bitmap BMYA;
        Bitmap BMYU;
        Bitmap BMYY;
        Bitmap BMZZ;
        int Geld;
        int Hi;
        int Wi;
        boolean Slow = true;
        /**
         * Left, top, right and bottom of the Like button on the stats screen.
         */
        int aBtnLike = 80;
        int bBtnLike = 685;
        int cBtnLike = 400;
        int dBtnLike = 725;
        /**
         * Left, top, right and bottom of the scroll image. Text in DrawSend and DrawCh is placed
         * relative to bSvit and cSvit.
         */
        int aSvit = 20;
        int bSvit = 20;
        int cSvit = 460;
        int dSvit = 620;
        /**
         * Left, top, right and bottom of the "Меню" button on the top-ten and champions screens.
         */
        int aMenuDown = 100;
        int bMenuDown = 705;
        int cMenuDown = 380;
        int dMenuDown = 735;
        String[][] Cham;
        int xBtnEr;
        int yBtnEr;
        /**
         * Shadows MainActivity.W_L, so GetStr(..., this.W_L) in DrawSend reads this field, not the
         * activity's.
         */
        byte W_L;
        int ColorMain1;
        int ColorMain2;
        boolean OWasLike;

        /**
         * State 1 adds the clock icon. State 2 reads the server stats and draws them, or the
         * no-connect text if the read failed.
         */
        public Bitmap DrawStat(Bitmap BMIn, byte State) {
            Canvas c = new Canvas(BMIn);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            c.drawBitmap(this.BMBG, 0.0F, 0.0F, null);
            // Keeps the caption at 460:70 proportions, so a width of Wi - P(20) = 920 gives a
            // height of 920 * 70 / 460 = 140. The multiplication comes before the division so
            // integer rounding loses less.
            c.drawBitmap(this.BMCaption, null, new Rect(P(10), P(90), this.Wi - P(10), P(90) + (((this.Wi - P(20)) * 70) / 460)), paint);
            Bitmap BMOut = GAMES.MyWrite3D(BMIn, "WORLD STATS", P(30), -65536, 0, this.Wi, P(210), (byte) 4);
            c.drawBitmap(this.BMStat, null, new Rect((this.Wi / 2) - P(30), P(240), (this.Wi / 2) + P(30), P(240) + P(60)), paint);
            if (State == 1) {
                c.drawBitmap(this.BMClock, null, new Rect((this.Wi / 2) - P(15), P(400), (this.Wi / 2) + P(15), P(400) + P(30)), paint);
            }
            if (State == 2) {
                // The stats are read during drawing, so this frame waits for the server before
                // WTGood is checked.
                GAMES.ServerReadStat();
                if (GAMES.WTGood) {
                    // Labels use mode 5 from the left edge and values use mode 6 against Wi -
                    // P(10), both on rows 30 apart from P(345) to P(495). The Like button is drawn
                    // with !OWasLike as its last argument.
                    BMOut = DrawButton(GAMES.MyWrite(GAMES.MyWrite(GAMES.MyWrite(GAMES.MyWrite(GAMES.MyWrite(GAMES.MyWrite(GAMES.MyWrite(GAMES.MyWrite(GAMES.MyWrite(GAMES.MyWrite(GAMES.MyWrite(GAMES.MyWrite(BMOut, GetStr("L_Stat1_", (byte) 1), P(20), -256, P(10), this.Wi, P(345), (byte) 5), GetStr("L_Stat2_", (byte) 1), P(20), -256, P(10), this.Wi, P(375), (byte) 5), GetStr("L_Stat3_", (byte) 1), P(20), Color.argb(255, 0, 255, 0), P(10), this.Wi, P(405), (byte) 5), GetStr("L_Stat4_", (byte) 1), P(20), Color.argb(255, 0, 255, 0), P(10), this.Wi, P(435), (byte) 5), GetStr("L_Stat5_", (byte) 1), P(20), -16711681, P(10), this.Wi, P(465), (byte) 5), GetStr("L_Stat6_", (byte) 1), P(20), -16711681, P(10), this.Wi, P(495), (byte) 5), new StringBuilder(String.valueOf(GAMES.Stat1)).toString(), P(20), -256, 0, this.Wi - P(10), P(345), (byte) 6), new StringBuilder(String.valueOf(GAMES.Stat2)).toString(), P(20), -256, 0, this.Wi - P(10), P(375), (byte) 6), new StringBuilder(String.valueOf(GAMES.Stat3)).toString(), P(20), Color.argb(255, 0, 255, 0), 0, this.Wi - P(10), P(405), (byte) 6), GAMES.Stat4, P(20), Color.argb(255, 0, 255, 0), 0, this.Wi - P(10), P(435), (byte) 6), new StringBuilder(String.valueOf(GAMES.Stat[1])).toString(), P(20), -16711681, 0, this.Wi - P(10), P(465), (byte) 6), new StringBuilder(String.valueOf(GAMES.Stat[2])).toString(), P(20), -16711681, 0, this.Wi - P(10), P(495), (byte) 6), this.aBtnLike, this.bBtnLike, this.cBtnLike, this.dBtnLike, GetStr("L_Like_", (byte) 1), "", "", "red", 0, !this.OWasLike);
                } else {
                    BMOut = GAMES.MyWrite(BMOut, MainActivity.this.NOCONNECT0, P(20), -256, 0, this.Wi, P(280), (byte) 1);
                }
            }
            return BMOut;
        }

        /**
         * Top-ten screen that sends the score, as a two-pass state machine: WTState 1 draws the
         * clock and moves to 2. The trailing invalidate() then triggers a second pass, which sends
         * the result and resets WTState to 0.
         */
        public Bitmap DrawSend(Bitmap BMIn) {
            int Color1 = this.ColorMain1;
            int Color2 = this.ColorMain2;
            // Slow mode drops the scroll image and replaces the theme colours with fixed yellow
            // and cyan.
            if (this.Slow) {
                Color1 = -256;
                Color2 = -16711681;
            }
            Canvas c = new Canvas(BMIn);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            c.drawBitmap(this.BMBG, null, new Rect(0, 0, this.Wi, this.Hi), paint);
            if (!this.Slow) {
                c.drawBitmap(this.BMSvitok, null, new Rect(this.aSvit, this.bSvit, this.cSvit, this.dSvit), paint);
            }
            if (GAMES.WTAccount) {
                // Decoded on each draw and recycled right after its single use.
                Bitmap BM = BitmapFactory.decodeResource(getResources(), R.drawable.starac128);
                c.drawBitmap(BM, null, new Rect(this.cSvit - P(100) - P(50), this.bSvit + P(130), this.cSvit - P(100), this.bSvit + P(130) + P(50)), paint);
                BM.recycle();
            }
            Bitmap BMOut = GAMES.MyWrite3D(BMIn, "WORLD TOP TEN", P(40), this.ColorMain1, 0, this.Wi, P(130), (byte) 4);
            c.drawBitmap(this.BMWTEarth, null, new Rect((this.Wi / 2) - P(30), P(150), (this.Wi / 2) + P(30), P(150) + P(60)), paint);
            Bitmap BMOut2 = GAMES.MyWrite3D(BMOut, GetStr("L_Player_", (byte) 1), P(30), Color1, 0, this.Wi, this.bSvit + P(250), (byte) 4);
            Bitmap BMOut3 = GAMES.MyWrite3D(BMOut2, MainActivity.this.NewName, P(30), Color2, 0, this.Wi, this.bSvit + P(290), (byte) 4);
            Bitmap BMOut4 = GAMES.MyWrite3D(BMOut3, GetStr("L_Score_", (byte) 1), P(30), Color1, 0, this.Wi, this.bSvit + P(340), (byte) 4);
            Bitmap BMOut5 = GAMES.MyWrite3D(BMOut4, new StringBuilder(String.valueOf(this.Geld)).toString(), P(30), Color2, 0, this.Wi, this.bSvit + P(380), (byte) 4);
            // The send must run after a frame with the clock has been shown, since the server call
            // makes this draw wait.
            if (GAMES.WTState == 2) {
                if (!GAMES.WTAccount) {
                    GAMES.WTPlaceX = GAMES.ServerWriteRes(MainActivity.this.NewName, MainActivity.this.NewCountry, MainActivity.this.NewCity, MainActivity.this.NewSex, this.Geld, "#", "#");
                }
                if (GAMES.WTAccount) {
                    GAMES.WTPlaceX = GAMES.ServerWriteResAc(MainActivity.this.NewName, MainActivity.this.NewCountry, MainActivity.this.NewCity, MainActivity.this.NewSex, this.Geld, "#", "#");
                }
                // With no connection, the no-connect text replaces the place, so the parseInt
                // below must not see it.
                if (!GAMES.WTGood) {
                    GAMES.WTPlaceX = MainActivity.this.NOCONNECT0;
                }
                GAMES.WTState = 0;
            }
            if (GAMES.WTState == 1) {
                c.drawBitmap(this.BMClock, null, new Rect((this.Wi / 2) - P(15), this.bSvit + P(450), (this.Wi / 2) + P(15), this.bSvit + P(450) + P(30)), paint);
                GAMES.WTState = 2;
            }
            // A place of "-1" hides the place line, the menu button and the bonus logic.
            boolean Ss = GAMES.WTPlaceX.equals("-1") ? false : true;
            // Nothing past this point is drawn while a send is still pending.
            boolean Q = GAMES.WTState != 2;
            if (Q & Ss) {
                BMOut5 = DrawButton(GAMES.MyWrite3D(GAMES.MyWrite3D(BMOut5, GetStr("L_Place_", (byte) 1), P(30), Color1, 0, this.Wi, this.bSvit + P(430), (byte) 4), GAMES.WTPlaceX, P(30), Color2, 0, this.Wi, this.bSvit + P(470), (byte) 4), this.aMenuDown, this.bMenuDown, this.cMenuDown, this.dMenuDown, "Меню", "", "", "blue", 0, true);
                int Place = 0;
                // Place stays 0 without a good connection, which keeps the bonus branch off.
                if (GAMES.WTGood) {
                    Place = Integer.parseInt(GAMES.WTPlaceX);
                }
                boolean notDemo = !GAMES.Demo;
                // Only account users outside demo mode get a bonus, and only for places 1 to 10.
                if (Place <= 10 & (GAMES.WTAccount & notDemo & Place >= 1)) {
                    int GameOverDiDs = 0;
                    // Place 1 earns Bonus1 and places 2 to 10 earn Bonus2.
                    if (Place == 1) {
                        GameOverDiDs = QUIZ0.Bonus1;
                    }
                    if (((Place <= 10 ? 1 : 0) & (Place >= 2 ? 1 : 0)) != 0) {
                        GameOverDiDs = QUIZ0.Bonus2;
                    }
                    GAMES.UsersSaveDiDs(GameOverDiDs);
                    boolean Good = GAMES.WTGood;
                    // The toast is built in every case but shown only when the save above left
                    // WTGood true.
                    Toast toast = Toast.makeText(MainActivity.this.getApplicationContext(), new StringBuilder(String.valueOf(GetStr("L_AcDiDsWin_", this.W_L))).append(" ").append(GameOverDiDs).append(" DiDs!!!").toString(), 1);
                    if (Good) {
                        toast.show();
                        GAMES.UsersReadDiDs();
                        if (GAMES.WTGood) {
                            // R04 is updated only if the re-read succeeded, because ResultPOST is
                            // parsed as an int.
                            GAMES.AcUser.R04 = Integer.parseInt(GAMES.ResultPOST);
                        }
                    }
                    if (((Place <= 10 ? 1 : 0) & (Place >= 1 ? 1 : 0)) != 0) {
                        Zv_Sound(MainActivity.this.S_GoodE);
                    }
                    if (Place >= 11) {
                        Zv_Sound(MainActivity.this.S_BadsE);
                    }
                }
                // Clearing WTGood makes later redraws take Place = 0, so the bonus and sound are
                // not repeated.
                GAMES.WTGood = false;
            }
            // Requests the second pass that performs the send.
            if (GAMES.WTState == 2) {
                invalidate();
            }
            return BMOut5;
        }

        public Bitmap DrawCh(Bitmap BMIn) {
            Canvas c = new Canvas(BMIn);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            c.drawBitmap(this.BMBG, null, new Rect(0, 0, this.Wi, this.Hi), paint);
            if (!this.Slow) {
                c.drawBitmap(this.BMSvitok, null, new Rect(this.aSvit, this.bSvit, this.cSvit, this.dSvit), paint);
            }
            Bitmap BMOut = GAMES.MyWrite3D(BMIn, "Чемпионы", P(50), this.ColorMain1, 0, this.Wi, P(80) + this.bSvit, (byte) 1);
            // Cham is read from rows 1 to 5 and columns 1 and 2, so it needs at least 6 rows of 3
            // entries each. Row i is drawn at bSvit + P(200) + P((i - 1) * 70), for example i = 3
            // gives bSvit + P(200) + P(140).
            for (int i = 1; i <= 5; i++) {
                // Column 1 is drawn with mode 5 and column 2 with mode 6 on the same line, both
                // within the scroll inset by P(60).
                Bitmap BMOut2 = GAMES.MyWrite3D(BMOut, this.Cham[i][1], P(28), this.ColorMain2, P(60) + this.aSvit, this.cSvit - P(60), P((i - 1) * 70) + (this.bSvit + P(200)), (byte) 5);
                BMOut = GAMES.MyWrite3D(BMOut2, this.Cham[i][2], P(28), this.ColorMain2, P(60) + this.aSvit, this.cSvit - P(60), P((i - 1) * 70) + (this.bSvit + P(200)), (byte) 6);
            }
            return DrawButton(BMOut, this.aMenuDown, this.bMenuDown, this.cMenuDown, this.dMenuDown, "Меню", "", "", "blue", 0, true);
        }

        /**
         * Draws the bitmap for one upper-case Cyrillic letter onto BMIn and returns the same
         * bitmap. A string matching no letter leaves BMBukva unchanged, so the previously chosen
         * letter is drawn again.
         */
        public Bitmap DrawBukva(Bitmap BMIn, int x1, int y1, int x2, int y2, String S, boolean Resize) {
            Canvas c = new Canvas(BMIn);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            if (S.equals("А")) {
                this.BMBukva = this.BMAA;
            }
            if (S.equals("Б")) {
                this.BMBukva = this.BMBB;
            }
            if (S.equals("В")) {
                this.BMBukva = this.BMVV;
            }
            if (S.equals("Г")) {
                this.BMBukva = this.BMGG;
            }
            if (S.equals("Д")) {
                this.BMBukva = this.BMDD;
            }
            if (S.equals("Е")) {
                this.BMBukva = this.BMEE;
            }
            if (S.equals("Ж")) {
                this.BMBukva = this.BMGH;
            }
            if (S.equals("З")) {
                this.BMBukva = this.BMZZ;
            }
            if (S.equals("И")) {
                this.BMBukva = this.BMII;
            }
            if (S.equals("Й")) {
                this.BMBukva = this.BMIY;
            }
            if (S.equals("К")) {
                this.BMBukva = this.BMKK;
            }
            if (S.equals("Л")) {
                this.BMBukva = this.BMLL;
            }
            if (S.equals("М")) {
                this.BMBukva = this.BMMM;
            }
            if (S.equals("Н")) {
                this.BMBukva = this.BMNN;
            }
            if (S.equals("О")) {
                this.BMBukva = this.BMOO;
            }
            if (S.equals("П")) {
                this.BMBukva = this.BMPP;
            }
            if (S.equals("Р")) {
                this.BMBukva = this.BMRR;
            }
            if (S.equals("С")) {
                this.BMBukva = this.BMSS;
            }
            if (S.equals("Т")) {
                this.BMBukva = this.BMTT;
            }
            if (S.equals("У")) {
                this.BMBukva = this.BMUU;
            }
            if (S.equals("Ф")) {
                this.BMBukva = this.BMFF;
            }
            if (S.equals("Х")) {
                this.BMBukva = this.BMHH;
            }
            if (S.equals("Ц")) {
                this.BMBukva = this.BMCC;
            }
            if (S.equals("Ч")) {
                this.BMBukva = this.BMCH;
            }
            if (S.equals("Ш")) {
                this.BMBukva = this.BMSH;
            }
            if (S.equals("Щ")) {
                this.BMBukva = this.BMSC;
            }
            if (S.equals("Ъ")) {
                this.BMBukva = this.BMTZ;
            }
            if (S.equals("Ы")) {
                this.BMBukva = this.BMYY;
            }
            if (S.equals("Ь")) {
                this.BMBukva = this.BMMZ;
            }
            if (S.equals("Э")) {
                this.BMBukva = this.BMEU;
            }
            if (S.equals("Ю")) {
                this.BMBukva = this.BMYU;
            }
            if (S.equals("Я")) {
                this.BMBukva = this.BMYA;
            }
            // Without Resize the letter keeps its natural size at (x1, y1), and x2 and y2 are
            // ignored.
            if (Resize) {
                c.drawBitmap(this.BMBukva, null, new Rect(x1, y1, x2, y2), paint);
            } else {
                c.drawBitmap(this.BMBukva, x1, y1, null);
            }
            return BMIn;
        }

        public Bitmap DrawError(Bitmap BMIn) {
            // Centres the 190 px wide error button horizontally. Its height is 29 px.
            this.xBtnEr = (this.Wi - 190) / 2;
            this.yBtnEr = 120;
            Canvas c = new Canvas(BMIn);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            c.drawBitmap(this.BMBG, 0.0F, 0.0F, null);
            // The three message strings are looked up by name at run time and stacked at y 30, 55
            // and 80.
            return DrawButton(GAMES.MyWrite(GAMES.MyWrite(GAMES.MyWrite(BMIn, MainActivity.this.getString(getResources().getIdentifier("error1", "string", MainActivity.this.getPackageName())), 14, -256, 0, this.Wi, 30, (byte) 1), MainActivity.this.getString(getResources().getIdentifier("error2", "string", MainActivity.this.getPackageName())), 14, -256, 0, this.Wi, 55, (byte) 1), MainActivity.this.getString(getResources().getIdentifier("error3", "string", MainActivity.this.getPackageName())), 14, -256, 0, this.Wi, 80, (byte) 1), this.xBtnEr, this.yBtnEr, this.xBtnEr + 190, this.yBtnEr + 29, "Ok", "", "", "red", 0, true);
        }
    }
}
