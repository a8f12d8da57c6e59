package ru.solberen.linguist;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import ru.solberen.units.GAMES;
import ru.solberen.units.QUIZ0;

public class MainActivity extends Activity {

    public class GraphicsView extends View {
        Bitmap BMHelp, BMCaption, BMWTEarth, BMYes, BMNo, BMRosaL, BMRosaR;
        Bitmap BMRoses, BMIndi, BMBG, BMStat, BMSound, BMMusic, BMKeyL;
        boolean Slow = true;
        /**
         * Each a, b, c, d group is left, top, right, bottom of the Rect its image or button is
         * drawn into.
         */
        int aCaption = 10, bCaption = 10, cCaption = 470, dCaption = 80;
        int aHelp = 430, bHelp = 10, cHelp = 470, dHelp = 50;
        int aRoses1 = 10, bRoses1 = 100, cRoses1 = 208, dRoses1 = 300;
        int aRoses2 = 272, bRoses2 = 100, cRoses2 = 470, dRoses2 = 300;
        int aIndi = 180, bIndi = 110, cIndi = 300, dIndi = 230;
        int aBtnPlay1 = 10, bBtnPlay1 = 320, cBtnPlay1 = 470, dBtnPlay1 = 360; // Игроки
        int aBtnPlay2 = 10, bBtnPlay2 = 370, cBtnPlay2 = 470, dBtnPlay2 = 410; // Игроки
        int aBtnPlay3 = 10, bBtnPlay3 = 420, cBtnPlay3 = 470, dBtnPlay3 = 460; // Игроки
        int aBtnAbout = 10, bBtnAbout = 470, cBtnAbout = 230, dBtnAbout = 510;
        int aBtnLinks = 250, bBtnLinks = 470, cBtnLinks = 470, dBtnLinks = 510;
        int aBtnTop = 10, bBtnTop = 520, cBtnTop = 470, dBtnTop = 560;
        int aBtnExit = 10, bBtnExit = 570, cBtnExit = 470, dBtnExit = 610;
        int aRoses3 = 10, bRoses3 = 630, cRoses3 = 130, dRoses3 = 750;
        int aRoses4 = 350, bRoses4 = 630, cRoses4 = 470, dRoses4 = 750;
        int aSound = 150, bSound = 640, cSound = 230, dSound = 720;
        int aYes1 = 150, bYes1 = 680, cYes1 = 190, dYes1 = 720;
        int aMusic = 250, bMusic = 640, cMusic = 330, dMusic = 720;
        int aYes2 = 250, bYes2 = 680, cYes2 = 290, dYes2 = 720;
        boolean FirstLinks, FlagAfterGame;
        /**
         * The earth rectangle is always 60 by 60, anchored at aEarth, bEarth.
         */
        int aEarth = 210, bEarth = 245, cEarth = aEarth + 60, dEarth = bEarth + 60;
        int aStat = 430, bStat = 60;
        int aKeyL = 10, bKeyL = 10;
        boolean O_MusicM;
        boolean O_SoundW;
        /**
         * Строки, дополненные звёздочками до 10 символов. <br>
         * Tab1 - само слово, Tab2 - его маска из '#'.
         */
        String[] Tab1, Tab2;
        String[][] Players, Cham;

        // Центрирует слово W в строке из 10 символов и строит для него маску
        public void MakeStrTab(byte N, String W) {
            // Lengths outside 1 to 10, including an empty word, match no branch and leave Tab1[N]
            // and Tab2[N] unchanged. Both arrays need index N allocated.
            if (W.length() == 1) {
                Tab1[N] = "*****" + W + "****";
                Tab2[N] = "*****#****";
            }
            if (W.length() == 2) {
                Tab1[N] = "****" + W + "****";
                Tab2[N] = "****##****";
            }
            // For odd lengths the extra star goes on the left, so "cat" gives "****cat***" with
            // mask "****###***". Both strings are always 10 characters.
            if (W.length() == 3) {
                Tab1[N] = "****" + W + "***";
                Tab2[N] = "****###***";
            }
            if (W.length() == 4) {
                Tab1[N] = "***" + W + "***";
                Tab2[N] = "***####***";
            }
            if (W.length() == 5) {
                Tab1[N] = "***" + W + "**";
                Tab2[N] = "***#####**";
            }
            if (W.length() == 6) {
                Tab1[N] = "**" + W + "**";
                Tab2[N] = "**######**";
            }
            if (W.length() == 7) {
                Tab1[N] = "**" + W + "*";
                Tab2[N] = "**#######*";
            }
            if (W.length() == 8) {
                Tab1[N] = "*" + W + "*";
                Tab2[N] = "*########*";
            }
            if (W.length() == 9) {
                Tab1[N] = "*" + W;
                Tab2[N] = "*#########";
            }
            if (W.length() == 10) {
                Tab1[N] = W;
                Tab2[N] = "##########";
            }
        }

        public Bitmap DrawMenu(Bitmap BMIn) {
            // рисуем фон, картинки, имя из массива Cham и кнопки

            Canvas c = new Canvas(BMIn);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            // Drawing order sets the stacking: the background goes first and covers the whole
            // bitmap from its corner, and later images overlap earlier ones.
            c.drawBitmap(BMBG, 0f, 0f, null);
            c.drawBitmap(BMCaption, null, new Rect(aCaption, bCaption,
                            cCaption, dCaption),
                    paint);
            c.drawBitmap(BMHelp, null, new Rect(aHelp, bHelp, cHelp, dHelp),
                    paint);
            // BMStat and BMKeyL are drawn at their own size from a top-left corner, with no
            // scaling rectangle.
            c.drawBitmap(BMStat, aStat, bStat, null);
            c.drawBitmap(BMKeyL, aKeyL, bKeyL, null);
            // Text and buttons below go into the bitmap returned here, while images go through
            // canvas c onto BMIn.
            Bitmap BM = ShowAcc(BMIn, GAMES.AcOpen);
            // Slow starts true, so the roses are skipped unless it is cleared.
            if (Slow == false) {
                c.drawBitmap(BMRoses, null, new Rect(aRoses1, bRoses1, cRoses1,
                        dRoses1), paint);
                c.drawBitmap(BMRoses, null, new Rect(aRoses2, bRoses2, cRoses2,
                        dRoses2), paint);
            }

            c.drawBitmap(BMIndi, null,
                    new Rect(aIndi, bIndi, cIndi, dIndi), paint);

            c.drawBitmap(BMSound, null, new Rect(aSound, bSound, cSound, dSound),
                    paint);
            c.drawBitmap(BMMusic, null, new Rect(aMusic, bMusic, cMusic, dMusic),
                    paint);
            int Si = P(30);
            int h = 0;
            // чем длиннее имя, тем мельче шрифт
            if (Cham[1][2].length() == 8) {
                Si = P(18);
                h = P(5);
            }
            if (Cham[1][2].length() == 7) {
                Si = P(20);
                h = P(4);
            }
            if (Cham[1][2].length() == 6) {
                Si = P(22);
                h = P(3);
            }
            if (Cham[1][2].length() == 5) {
                Si = P(24);
                h = P(2);
            }
            BM = GAMES.MyWrite3D(BM, Cham[1][2], Si, Color.RED, aIndi, cIndi, bIndi
                    + P(48) + h, (byte) 1);

            // Exactly one of BMYes or BMNo marks each toggle.
            if (O_SoundW == true)
                c.drawBitmap(BMYes, null, new Rect(aYes1, bYes1, cYes1, dYes1),
                        paint);
            if (O_SoundW == false)
                c.drawBitmap(BMNo, null, new Rect(aYes1, bYes1, cYes1, dYes1),
                        paint);
            if (O_MusicM == true)
                c.drawBitmap(BMYes, null, new Rect(aYes2, bYes2, cYes2, dYes2),
                        paint);
            if (O_MusicM == false)
                c.drawBitmap(BMNo, null, new Rect(aYes2, bYes2, cYes2, dYes2),
                        paint);
            int Ei = 2;
            // Rows 1 to 3 of Players are read here, so it needs at least four rows of at least
            // four entries. Row 0 is not used here.
            BM = DrawButton(BM, aBtnPlay1, bBtnPlay1, cBtnPlay1, dBtnPlay1,
                    Players[1][1], Players[1][3], Players[1][2], "blue", Ei,
                    true);

            BM = DrawButton(BM, aBtnPlay2, bBtnPlay2, cBtnPlay2, dBtnPlay2,
                    Players[2][1], Players[2][3], Players[2][2], "blue", Ei,
                    true);

            BM = DrawButton(BM, aBtnPlay3, bBtnPlay3, cBtnPlay3, dBtnPlay3,
                    Players[3][1], Players[3][3], Players[3][2], "blue", Ei,
                    true);

            BM = DrawButton(BM, aBtnAbout, bBtnAbout, cBtnAbout, dBtnAbout,
                    "Об игре", "", "", "aqua", 0, true);
            BM = DrawButton(BM, aBtnLinks, bBtnLinks, cBtnLinks, dBtnLinks,
                    "Ссылки", "", "", "aqua", 0, true);
            BM = DrawButton(BM, aBtnTop, bBtnTop, cBtnTop, dBtnTop, "Топ 5",
                    "", "", "aqua", 0, true);
            BM = DrawButton(BM, aBtnExit, bBtnExit, cBtnExit, dBtnExit,
                    "Выход", "", "", "aqua", 0, true);
            // This must follow the generic third player button. With account 3 open, that slot is
            // drawn over with the current user's Nick, KonL and Score, in the same argument order
            // as Players[n][1], [3], [2].
            if (GAMES.AcOpen == 3) {
                BM = DrawButton(BM, aBtnPlay3, bBtnPlay3, cBtnPlay3, dBtnPlay3,
                        GAMES.AcUser.Nick, "" + QUIZ0.AcGame.KonL, "" + QUIZ0.AcGame.Score,
                        "blue", 2, true);
            }
            if (Slow == false) {
                c.drawBitmap(BMRosaL, null, new Rect(aRoses3, bRoses3, cRoses3,
                        dRoses3), paint);
                c.drawBitmap(BMRosaR, null, new Rect(aRoses4, bRoses4, cRoses4,
                        dRoses4), paint);
            }
            // Drawn last, so the earth image sits on top of everything drawn through c.
            c.drawBitmap(BMWTEarth, null, new Rect(aEarth, bEarth, cEarth,
                    dEarth), paint);
            // Every menu redraw resets these two flags.
            FirstLinks = true;
            FlagAfterGame = false;
            return BM;
        }

    }
}
