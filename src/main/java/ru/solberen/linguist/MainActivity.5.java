package ru.solberen.linguist;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

public class MainActivity extends Activity {
  byte Mode = 6;

  public class GraphicsView extends View {
    boolean Slow = true;
    /**
     * Each rectangle is given as left (a), top (b), right (c) and bottom (d). Its size is c-a by
     * d-b.
     */
    int aStat = 430, bStat = 60, cStat = aStat + 40, dStat = bStat + 40,
        aKeyL = 10, bKeyL = 10, cKeyL = aKeyL + 40, dKeyL = bKeyL + 40,
        aSvit = 20, bSvit = 20, cSvit = 460, dSvit = 620,
        aNum = 215, bNum = 5, cNum = 265, dNum = 55,
        aRamka1 = 10, bRamka1 = 60,  cRamka1 = 470, dRamka1 = 382,
        aRamka2 = 10, bRamka2 = 390, cRamka2 = 470, dRamka2 = 535;

    Bitmap BMCaption, BMSvitok, BMFirma, BMIcon, BMHelp, BMStat, BMKeyL,
        BMLink1, BMLink2, BMLink3, BMLink4, BMLink5, BMRoses, BMRosaL, BMRosaR,
        BMIndi, BMRamka1, BMRamka2, BMBGGame, BMFrame, BMYes, BMNo,
        BMYesBg, BMNoBg, BMMusic, BMSound, BMRamka1R, BMIndiSm,
        BMAA, BMBB, BMVV, BMGG, BMDD,
        BMEE, BMZZ, BMII, BMIY, BMKK, BMLL,
        BMMM, BMNN, BMOO, BMPP, BMRR, BMSS, BMTT,
        BMUU, BMFF, BMHH, BMCC, BMCH,
        BMSH, BMSC, BMTZ, BMYY, BMMZ,
        BMEU, BMYU, BMYA, BMGH, BMDraw,
        BMArrowL, BMArrowR, BMButtonAL, BMButtonAR, BMButtonAT, BMButtonBL,
        BMButtonBR, BMButtonBT, BMWTEarth, BMClock;

    /**
     * Eight columns 38 px wide, 60 px apart, and four rows 38 px high, 48 px apart.
     */
    int[] aBu = {11, 71, 131, 191, 251, 311, 371, 431},
        cBu = {49, 109, 169, 229, 289, 349, 409, 469},
        bBu = {561, 609, 657, 705},
        dBu = {599, 647, 695, 743};
    int aRamkaX = 10, bRamkaX = 30, cRamkaX = 470, dRamkaX = 687;


    int Wi, Hi;
    float KK = 1.0f, KKG = 1.0f, KKV = 1.0f;

    /**
     * Scales a layout coordinate by the uniform factor, rounded to the nearest pixel.
     */
    public int P(int x) {
      return Math.round(x*KK);
    }

    public void LoadMenu() {
      Paint paint = new Paint();
      paint.setAntiAlias(true);
      paint.setDither(true);
      paint.setFilterBitmap(true);

      // The scroll, the alternate frame and the roses are only created when Slow is false.
      // FreeMenu checks the same flag.
      if (!Slow) {
        BMSvitok = Bitmap.createBitmap(cSvit - aSvit, dSvit - bSvit, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(BMSvitok);
        Bitmap BM = BitmapFactory.decodeResource(getResources(), R.drawable.ic_svitok);
        c.drawBitmap(BM, null, new Rect(0, 0, cSvit - aSvit, dSvit - bSvit), paint);

        BMRamka1R = Bitmap.createBitmap(cRamkaX - aRamkaX, dRamkaX - bRamkaX, Bitmap.Config.ARGB_8888);
        Canvas c1 = new Canvas(BMRamka1R);
        BM = BitmapFactory.decodeResource(getResources(), R.drawable.ramka1r);
        c1.drawBitmap(BM, null, new Rect(0, 0, cRamkaX - aRamkaX, dRamkaX - bRamkaX), paint);
      }

      BMCaption = BitmapFactory.decodeResource(getResources(), R.drawable.caption);
      BMFirma = BitmapFactory.decodeResource(getResources(), R.drawable.ic_firma);
      BMLink1 = BitmapFactory.decodeResource(getResources(), R.drawable.link1);
      BMLink2 = BitmapFactory.decodeResource(getResources(), R.drawable.link2);
      BMLink3 = BitmapFactory.decodeResource(getResources(), R.drawable.link3);
      BMLink4 = BitmapFactory.decodeResource(getResources(), R.drawable.link4);
      BMLink5 = BitmapFactory.decodeResource(getResources(), R.drawable.link5);
      BMIndi = BitmapFactory.decodeResource(getResources(), R.drawable.indi);
      if (!Slow) {
        BMRoses = BitmapFactory.decodeResource(getResources(), R.drawable.roses);
        BMRosaL = BitmapFactory.decodeResource(getResources(), R.drawable.rosal);
        BMRosaR = BitmapFactory.decodeResource(getResources(), R.drawable.rosar);
      }
      BMIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_icon);
      BMHelp = BitmapFactory.decodeResource(getResources(), R.drawable.help);

      // The decoded image is drawn once into a bitmap the size of its target rectangle, here
      // 40x40, so later draws need no scaling.
      BMStat = Bitmap.createBitmap(cStat - aStat, dStat - bStat, Bitmap.Config.ARGB_8888);
      Canvas c = new Canvas(BMStat);
      Bitmap BM = BitmapFactory.decodeResource(getResources(), R.drawable.stats);
      c.drawBitmap(BM, null, new Rect(0, 0, cStat - aStat, dStat - bStat), paint);

      BMKeyL = Bitmap.createBitmap(cKeyL - aKeyL, dKeyL - bKeyL, Bitmap.Config.ARGB_8888);
      Canvas c1 = new Canvas(BMKeyL);
      BM = BitmapFactory.decodeResource(getResources(), R.drawable.keylic);
      c1.drawBitmap(BM, null, new Rect(0, 0, cKeyL - aKeyL, dKeyL - bKeyL), paint);
    }

    public void LoadGame() {
      Paint paint = new Paint();
      paint.setAntiAlias(true);
      paint.setDither(true);
      paint.setFilterBitmap(true);

      LoadBukva();

      BMRamka1 = Bitmap.createBitmap(cRamka1 - aRamka1, dRamka1 - bRamka1, Bitmap.Config.ARGB_8888);
      Canvas c = new Canvas(BMRamka1);
      Bitmap BM = BitmapFactory.decodeResource(getResources(), R.drawable.ramka1);
      c.drawBitmap(BM, null, new Rect(0, 0, cRamka1 - aRamka1, dRamka1 - bRamka1), paint);

      BMRamka2 = Bitmap.createBitmap(cRamka2 - aRamka2, dRamka2 - bRamka2, Bitmap.Config.ARGB_8888);
      Canvas c1 = new Canvas(BMRamka2);
      BM = BitmapFactory.decodeResource(getResources(), R.drawable.ramka2);
      c1.drawBitmap(BM, null, new Rect(0, 0, cRamka2 - aRamka2, dRamka2 - bRamka2), paint);

      // frame size scaled from the 1096x790 source image of the first frame
      float WW = 95f*(cRamka1 - aRamka1)/1096f + 2f;
      float HH = 130f*(dRamka1 - bRamka1)/790f + 2f;
      BMFrame = Bitmap.createBitmap((int) WW, (int) HH, Bitmap.Config.ARGB_8888);
      Canvas c2 = new Canvas(BMFrame);
      BM = BitmapFactory.decodeResource(getResources(), R.drawable.ramkafr);
      c2.drawBitmap(BM, null, new Rect(0, 0, (int) WW, (int) HH), paint);

      BMIndiSm = Bitmap.createBitmap(cNum - aNum, dNum - bNum, Bitmap.Config.ARGB_8888);
      Canvas c3 = new Canvas(BMIndiSm);
      BM = BitmapFactory.decodeResource(getResources(), R.drawable.indi);
      c3.drawBitmap(BM, null, new Rect(0, 0, cNum - aNum, dNum - bNum), paint);

      // Needs Wi and Hi from LoadBitmaps. With zero sizes createBitmap throws.
      BMBGGame = Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);
      Canvas c4 = new Canvas(BMBGGame);
      BM = BitmapFactory.decodeResource(getResources(), R.drawable.bg);
      c4.drawBitmap(BM, null, new Rect(0, 0, Wi, Hi), paint);
      // The small indicator and both frames are baked into the game background here, which is why
      // they can be recycled at the end of this method and are never drawn on their own.
      c4.drawBitmap(BMIndiSm, null, new Rect(aNum, bNum, cNum, dNum), paint);
      c4.drawBitmap(BMRamka1, aRamka1, bRamka1, null);
      c4.drawBitmap(BMRamka2, aRamka2, bRamka2, null);

      // The loop bounds match the 8 column and 4 row entries of the button arrays. DrawButton
      // returns the bitmap to keep drawing on.
      for (int j = 0; j <= 3; j++) {
        for (int i = 0; i <= 7; i++) {
          BMBGGame = DrawButton(BMBGGame, aBu[i], bBu[j], cBu[i], dBu[j], "", "", "", "blue", 0, true);
        }
      }

      BMRamka1.recycle();
      BMRamka2.recycle();
      BMIndiSm.recycle();
    }

    /**
     * Must run with the same Slow value that LoadMenu saw. Otherwise the bitmaps gated by Slow are
     * either recycled while still null or left unrecycled.
     */
    public void FreeMenu() {
      BMCaption.recycle();
      if (!Slow) BMSvitok.recycle();
      BMFirma.recycle();
      BMLink1.recycle();
      BMLink2.recycle();
      BMLink3.recycle();
      BMLink4.recycle();
      BMLink5.recycle();
      BMIndi.recycle();
      if (!Slow) BMRoses.recycle();
      if (!Slow) BMRosaL.recycle();
      if (!Slow) BMRosaR.recycle();
      if (!Slow) BMRamka1R.recycle();
      BMIcon.recycle();
      BMHelp.recycle();
      BMStat.recycle();
      BMKeyL.recycle();
    }

    /**
     * Call only after LoadGame. None of these bitmaps may be drawn again until LoadGame reloads
     * them.
     */
    public void FreeGame() {
      BMBGGame.recycle();
      BMAA.recycle();
      BMBB.recycle();
      BMVV.recycle();
      BMGG.recycle();
      BMDD.recycle();
      BMEE.recycle();
      BMGH.recycle();
      BMZZ.recycle();
      BMII.recycle();
      BMIY.recycle();
      BMKK.recycle();
      BMLL.recycle();
      BMMM.recycle();
      BMNN.recycle();
      BMOO.recycle();
      BMPP.recycle();
      BMRR.recycle();
      BMSS.recycle();
      BMTT.recycle();
      BMUU.recycle();
      BMFF.recycle();
      BMHH.recycle();
      BMCC.recycle();
      BMCH.recycle();
      BMSH.recycle();
      BMSC.recycle();
      BMTZ.recycle();
      BMYY.recycle();
      BMMZ.recycle();
      BMEU.recycle();
      BMYU.recycle();
      BMYA.recycle();
      BMFrame.recycle();
    }

    public void LoadBitmaps() {
      Wi = getMeasuredWidth();//calculate width
      Hi = getMeasuredHeight();//calculate height
      BMDraw = Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);


      // The uniform factor KK is the smaller of the two axis factors against the 480x760 layout,
      // so nothing overflows. For 720x1280, KKG=1.5 and KKV≈1.68, so KK=1.5. It must be set before
      // RecountXY and the loaders run.
      KKG = Wi/480f;
      KKV = Hi/760f;
      if (KKG > KKV) {
        KK = KKV;
      } else {
        KK = KKG;
      }
      RecountXY();

      BitmapFactory.Options ops  = new BitmapFactory.Options();
      ops.inScaled = false;

      LoadBG();
      LoadMenu();


      BMNo = BitmapFactory.decodeResource(getResources(), R.drawable.ic_xno40);
      BMYes = BitmapFactory.decodeResource(getResources(), R.drawable.ic_xyes40);
      BMNoBg = BitmapFactory.decodeResource(getResources(), R.drawable.ic_xnobg);
      BMYesBg = BitmapFactory.decodeResource(getResources(), R.drawable.ic_xyesbg);
      BMSound = BitmapFactory.decodeResource(getResources(), R.drawable.ic_xsound);
      BMMusic = BitmapFactory.decodeResource(getResources(), R.drawable.ic_xmusic);

      BMArrowL = BitmapFactory.decodeResource(getResources(), R.drawable.arrow_l);
      BMArrowR = BitmapFactory.decodeResource(getResources(), R.drawable.arrow_r);

      BMButtonBL = BitmapFactory.decodeResource(getResources(), R.drawable.button_bl);
      BMButtonBR = BitmapFactory.decodeResource(getResources(), R.drawable.button_br);
      BMButtonBT = BitmapFactory.decodeResource(getResources(), R.drawable.button_bt);
      BMButtonAL = BitmapFactory.decodeResource(getResources(), R.drawable.button_al);
      BMButtonAR = BitmapFactory.decodeResource(getResources(), R.drawable.button_ar);
      BMButtonAT = BitmapFactory.decodeResource(getResources(), R.drawable.button_at);
      BMWTEarth = BitmapFactory.decodeResource(getResources(), R.drawable.earth128);
      BMClock  = BitmapFactory.decodeResource(getResources(), R.drawable.clock);

      // Screens smaller than the 480x760 layout on either axis switch to mode 0.
      if (Wi < 480 | Hi < 760) {
        Mode = 0;
      }

    }

    /**
     * Scales the left edge by the horizontal factor, then shifts by half the width difference
     * between horizontal and uniform scaling, so an element sized with KK stays centred. Example:
     * KKG=2, KK=1.5, LLeft=100, LWidth=40 gives 200+10=210.
     */
    public int KKLeft(int LLeft, int LWidth) {
      return (int)(LLeft*KKG + LWidth*(KKG-KK)/2.0f);
    }

    /**
     * The vertical counterpart of KKLeft, using KKV for the top edge and the height difference.
     */
    public int KKTops(int LTop, int LHeight) {
      return (int)(LTop*KKV + LHeight*(KKV-KK)/2.0f);
    }

  }

}
