package ru.solberen.linguist;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.SoundPool;
import android.view.View;

public class MainActivity extends Activity{

    private SoundPool Sounds;
    byte W_L=1;

    /**
     * This is a non-static inner class, so it needs a MainActivity instance and plays sound
     * through the activity's Sounds pool.
     */
    public class GraphicsView extends View {
        Bitmap BMAA;
        Bitmap BMBB;
        Bitmap BMBG;
        Bitmap BMCC;
        Bitmap BMCH;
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
        Bitmap BMTT;
        Bitmap BMTZ;
        Bitmap BMUU;
        Bitmap BMVV;
        Bitmap BMYA;
        Bitmap BMYU;
        Bitmap BMYY;
        Bitmap BMZZ;
        int Hi, Wi;
        int MaxKons = 20;
        int aAcc=10;
        int bAcc=60;
        /**
         * Computed once when the view is built, from the initial aAcc (giving 50). Changing aAcc
         * later does not move cAcc, so the two must be updated together; dAcc (100) follows bAcc
         * the same way.
         */
        int cAcc=aAcc+40;
        int dAcc=bAcc+40;
        int aRamka1=10,bRamka1=60,cRamka1=470,dRamka1=382;
        int bLinkA4=460,cLinkA4=270,dLinkA4=520;
        int aLinkB4=50,bLinkB4=520,cLinkB4=430,dLinkB4=560;
        int aLinkA5=210,bLinkA5=580,cLinkA5=270,dLinkA5=640;
        int aLinkB5=50,bLinkB5=640,cLinkB5=430,dLinkB5=680;
        int WCard=71,HCard=96;
        String [][] Cham;
        int [] Scores;
        String [][] Players;
        int [] Sco;
        int [] Kon;
        int aBtnAc=0,bBtnAc=0,cBtnAc=0, dBtnAc=0;
        /**
         * cBtnPr and dBtnPr are fixed at build time the same way, 85 and 125 from 20 and 90,
         * giving a 65x35 button.
         */
        int aBtnPr=20,bBtnPr=90,cBtnPr=aBtnPr+65,dBtnPr=bBtnPr+35;
        int aBtnNe=0,bBtnNe=0,cBtnNe=0, dBtnNe=0;
        int aAcDiDs1=0,bAcDiDs1=0,cAcDiDs1=0, dAcDiDs1=0;
        int aAcDiDs2=0,bAcDiDs2=0,cAcDiDs2=0, dAcDiDs2=0;
        int aReadWTAn=0,bReadWTAn=0,cReadWTAn=0, dReadWTAn=0;
        int aReadWTAc=0,bReadWTAc=0,cReadWTAc=0, dReadWTAc=0;
        float touchX=0,touchY=0;
        boolean PleaseWait=true;
        float KK=1,KKG=1,KKV=1;
        int NPlayer;
        int xBtnEr;
        int yBtnEr;
        int NSvechi;
        boolean First;
        boolean FirstInMenu=true;
        boolean FlagBeginGame=false;
        int NewMesto=0;
        int ModeMenu = 1;
        /**
         * These four arrays take their size from MaxKons at construction: 21 slots, indexes 0..20.
         * Raising MaxKons later does not grow them.
         */
        String Words[] = new String[MaxKons+1];
        String Theme[] = new String[MaxKons+1];
        String Tab1[] = new String[MaxKons+1];
        String Tab2[] = new String[MaxKons+1];
        boolean PressBu=false;
        boolean[][] WasBu=new boolean[4][8];
        boolean FirstLinks=false;
        /**
         * Shadows MainActivity.W_L. Both start at 1 but are separate fields, so a write to one
         * never reaches the other.
         */
        byte W_L;
        boolean O_SoundW;
        boolean O_MusicM;
        boolean FlagAfterGame=false;
        int ColorMain1;
        int ColorMain2;
        int DeleteKey;
        boolean OWasRun=false;
        boolean OWasLike=false;

        public GraphicsView(Context context) {
            super(context);
            Cham = new String[6][3];
            // Scores has one slot per row of Cham (6), and Sco and Kon have one per row of Players
            // (4).
            Scores = new int[6];
            Players = new String[4][4];
            Sco = new int[4];
            Kon = new int[4];

            NPlayer = 0;
            xBtnEr = 0;
            yBtnEr = 0;
            NSvechi = 1;
            First = true;
            W_L = 1;
            O_SoundW = true;
            O_MusicM = true;
            // opaque blue and opaque cyan
            ColorMain1 = -16776961;
            ColorMain2 = -16711681;
            DeleteKey = 0;
        }

        public void Zv_Sound(int SoundIn){
            // Plays once (loop 0) at normal rate and full volume on both channels. SoundIn must be
            // an ID from this pool's load, and Sounds must exist before any call made while
            // O_SoundW is true.
            if(O_SoundW) Sounds.play(SoundIn, 1, 1, 1, 0, 1);
        }
        /**
         * Draws onto BMIn itself and returns that same object, so BMIn must be a mutable bitmap or
         * the Canvas constructor throws.
         */
        public Bitmap ShowAcc(Bitmap BMIn, byte LAcOpen) {
            Bitmap BM;
            Canvas canvas=new Canvas(BMIn);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.starac128);
            // A null source rect takes the whole decoded image and scales it into the 40x40 box.
            canvas.drawBitmap(BM, null, new Rect(aAcc,bAcc,cAcc,dAcc),paint);
            // lamp colour in the top right quarter of the star
            if(LAcOpen==1) {BM = BitmapFactory.decodeResource(getResources(), R.drawable.lampr);}
            if(LAcOpen==2) {BM = BitmapFactory.decodeResource(getResources(), R.drawable.lampy);}
            if(LAcOpen==3) {BM = BitmapFactory.decodeResource(getResources(), R.drawable.lampg);}
            // With the defaults the star covers 10,60 to 50,100, so the lamp lands in 30,60 to
            // 50,80. For LAcOpen outside 1..3, BM still holds the star, and the star is drawn a
            // second time into that corner.
            canvas.drawBitmap(BM, null, new Rect(aAcc+(cAcc-aAcc)/2,bAcc,cAcc,bAcc+(dAcc-bAcc)/2),paint);
            return BMIn;
        }

        public void LoadBG(){
            BitmapFactory.Options ops = new BitmapFactory.Options();
            ops.inScaled = false;
            Bitmap BM = BitmapFactory.decodeResource(getResources(), R.drawable.bg);
            // Wi and Hi must already be set and positive, or createBitmap throws. At 4 bytes per
            // pixel, a 1080x1920 view costs about 8.3 MB.
            BMBG = Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(BMBG);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            // The source is stretched to the exact view size, so its aspect ratio is not kept.
            canvas.drawBitmap(BM, null, new Rect(0, 0, Wi, Hi),paint);
        }
        public void LoadBukva(){
            // Scales a 95x130 cell from a 1096x790 layout into the frame and adds 2 px. With the
            // default frame (460 wide, 322 tall), WW is about 41.87 and HH about 54.99.
            float WW = 95f*(float)(cRamka1-aRamka1)/(float)1096+2;
            float HH = 130f*(float)(dRamka1-bRamka1)/(float)790+2;
            BitmapFactory.Options ops = new BitmapFactory.Options();
            ops.inScaled = false;
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);

            // Every letter bitmap below is built the same way at the same size, so a change to WW,
            // HH or the P(10) term affects all 32 of them. BM only serves as the source and is
            // replaced at each step.
            Bitmap BM = BitmapFactory.decodeResource(getResources(), R.drawable.bu01a);
            // The (int) cast truncates before P(10) is subtracted, so with the defaults the width
            // is 41 - P(10). createBitmap throws if either side comes out zero or negative, so the
            // frame must stay wide and tall enough.
            BMAA = Bitmap.createBitmap((int)WW-P(10), (int)HH-P(10), Bitmap.Config.ARGB_8888);
            Canvas canvasAA = new Canvas(BMAA);
            canvasAA.drawBitmap(BM, null, new Rect(0, 0, (int) WW - P(10), (int) HH - P(10)),paint);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.bu02b);
            BMBB = Bitmap.createBitmap((int)WW-P(10), (int)HH-P(10), Bitmap.Config.ARGB_8888);
            Canvas canvasBB = new Canvas(BMBB);
            canvasBB.drawBitmap(BM, null, new Rect(0, 0, (int) WW - P(10), (int) HH - P(10)),paint);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.bu03v);
            BMVV = Bitmap.createBitmap((int)WW-P(10), (int)HH-P(10), Bitmap.Config.ARGB_8888);
            Canvas canvasVV = new Canvas(BMVV);
            canvasVV.drawBitmap(BM, null, new Rect(0, 0, (int) WW - P(10), (int) HH - P(10)),paint);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.bu04g);
            BMGG = Bitmap.createBitmap((int)WW-P(10), (int)HH-P(10), Bitmap.Config.ARGB_8888);
            Canvas canvasGG = new Canvas(BMGG);
            canvasGG.drawBitmap(BM, null, new Rect(0, 0, (int) WW - P(10), (int) HH - P(10)),paint);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.bu05d);
            BMDD = Bitmap.createBitmap((int)WW-P(10), (int)HH-P(10), Bitmap.Config.ARGB_8888);
            Canvas canvasDD = new Canvas(BMDD);
            canvasDD.drawBitmap(BM, null, new Rect(0, 0, (int) WW - P(10), (int) HH - P(10)),paint);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.bu06e);
            BMEE = Bitmap.createBitmap((int)WW-P(10), (int)HH-P(10), Bitmap.Config.ARGB_8888);
            Canvas canvasEE = new Canvas(BMEE);
            canvasEE.drawBitmap(BM, null, new Rect(0, 0, (int) WW - P(10), (int) HH - P(10)),paint);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.bu07g);
            BMGH = Bitmap.createBitmap((int)WW-P(10), (int)HH-P(10), Bitmap.Config.ARGB_8888);
            Canvas canvasGH = new Canvas(BMGH);
            canvasGH.drawBitmap(BM, null, new Rect(0, 0, (int) WW - P(10), (int) HH - P(10)),paint);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.bu08z);
            BMZZ = Bitmap.createBitmap((int)WW-P(10), (int)HH-P(10), Bitmap.Config.ARGB_8888);
            Canvas canvasZZ = new Canvas(BMZZ);
            canvasZZ.drawBitmap(BM, null, new Rect(0, 0, (int) WW - P(10), (int) HH - P(10)),paint);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.bu09i);
            BMII = Bitmap.createBitmap((int)WW-P(10), (int)HH-P(10), Bitmap.Config.ARGB_8888);
            Canvas canvasII = new Canvas(BMII);
            canvasII.drawBitmap(BM, null, new Rect(0, 0, (int) WW - P(10), (int) HH - P(10)),paint);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.bu10i);
            BMIY = Bitmap.createBitmap((int)WW-P(10), (int)HH-P(10), Bitmap.Config.ARGB_8888);
            Canvas canvasIY = new Canvas(BMIY);
            canvasIY.drawBitmap(BM, null, new Rect(0, 0, (int) WW - P(10), (int) HH - P(10)),paint);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.bu11k);
            BMKK = Bitmap.createBitmap((int)WW-P(10), (int)HH-P(10), Bitmap.Config.ARGB_8888);
            Canvas canvasKK = new Canvas(BMKK);
            canvasKK.drawBitmap(BM, null, new Rect(0, 0, (int) WW - P(10), (int) HH - P(10)),paint);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.bu12l);
            BMLL = Bitmap.createBitmap((int)WW-P(10), (int)HH-P(10), Bitmap.Config.ARGB_8888);
            Canvas canvasLL = new Canvas(BMLL);
            canvasLL.drawBitmap(BM, null, new Rect(0, 0, (int) WW - P(10), (int) HH - P(10)),paint);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.bu13m);
            BMMM = Bitmap.createBitmap((int)WW-P(10), (int)HH-P(10), Bitmap.Config.ARGB_8888);
            Canvas canvasMM = new Canvas(BMMM);
            canvasMM.drawBitmap(BM, null, new Rect(0, 0, (int) WW - P(10), (int) HH - P(10)),paint);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.bu14n);
            BMNN = Bitmap.createBitmap((int)WW-P(10), (int)HH-P(10), Bitmap.Config.ARGB_8888);
            Canvas canvasNN = new Canvas(BMNN);
            canvasNN.drawBitmap(BM, null, new Rect(0, 0, (int) WW - P(10), (int) HH - P(10)),paint);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.bu15o);
            BMOO = Bitmap.createBitmap((int)WW-P(10), (int)HH-P(10), Bitmap.Config.ARGB_8888);
            Canvas canvasOO = new Canvas(BMOO);
            canvasOO.drawBitmap(BM, null, new Rect(0, 0, (int) WW - P(10), (int) HH - P(10)),paint);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.bu16p);
            BMPP = Bitmap.createBitmap((int)WW-P(10), (int)HH-P(10), Bitmap.Config.ARGB_8888);
            Canvas canvasPP = new Canvas(BMPP);
            canvasPP.drawBitmap(BM, null, new Rect(0, 0, (int) WW - P(10), (int) HH - P(10)),paint);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.bu17r);
            BMRR = Bitmap.createBitmap((int)WW-P(10), (int)HH-P(10), Bitmap.Config.ARGB_8888);
            Canvas canvasRR = new Canvas(BMRR);
            canvasRR.drawBitmap(BM, null, new Rect(0, 0, (int) WW - P(10), (int) HH - P(10)),paint);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.bu18s);
            BMSS = Bitmap.createBitmap((int)WW-P(10), (int)HH-P(10), Bitmap.Config.ARGB_8888);
            Canvas canvasSS = new Canvas(BMSS);
            canvasSS.drawBitmap(BM, null, new Rect(0, 0, (int) WW - P(10), (int) HH - P(10)),paint);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.bu19t);
            BMTT = Bitmap.createBitmap((int)WW-P(10), (int)HH-P(10), Bitmap.Config.ARGB_8888);
            Canvas canvasTT = new Canvas(BMTT);
            canvasTT.drawBitmap(BM, null, new Rect(0, 0, (int) WW - P(10), (int) HH - P(10)),paint);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.bu20u);
            BMUU = Bitmap.createBitmap((int)WW-P(10), (int)HH-P(10), Bitmap.Config.ARGB_8888);
            Canvas canvasUU = new Canvas(BMUU);
            canvasUU.drawBitmap(BM, null, new Rect(0, 0, (int) WW - P(10), (int) HH - P(10)),paint);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.bu21f);
            BMFF = Bitmap.createBitmap((int)WW-P(10), (int)HH-P(10), Bitmap.Config.ARGB_8888);
            Canvas canvasFF = new Canvas(BMFF);
            canvasFF.drawBitmap(BM, null, new Rect(0, 0, (int) WW - P(10), (int) HH - P(10)),paint);

            BM = BitmapFactory.decodeResource(getResources(), R.drawable.bu22h);
            BMHH = Bitmap.createBitmap((int)WW-P(10), (int)HH-P(10), Bitmap.Config.ARGB_8888);
            Canvas canvasHH = new Canvas(BMHH);
            canvasHH.drawBitmap(BM, null, new Rect(0, 0, (int) WW - P(10), (int) HH - P(10)),paint);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.bu23c);
            BMCC = Bitmap.createBitmap((int)WW-P(10), (int)HH-P(10), Bitmap.Config.ARGB_8888);
            Canvas canvasCC = new Canvas(BMCC);
            canvasCC.drawBitmap(BM, null, new Rect(0, 0, (int) WW - P(10), (int) HH - P(10)),paint);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.bu24c);
            BMCH = Bitmap.createBitmap((int)WW-P(10), (int)HH-P(10), Bitmap.Config.ARGB_8888);
            Canvas canvasCH = new Canvas(BMCH);
            canvasCH.drawBitmap(BM, null, new Rect(0, 0, (int) WW - P(10), (int) HH - P(10)),paint);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.bu25s);
            BMSH = Bitmap.createBitmap((int)WW-P(10), (int)HH-P(10), Bitmap.Config.ARGB_8888);
            Canvas canvasSH = new Canvas(BMSH);
            canvasSH.drawBitmap(BM, null, new Rect(0, 0, (int) WW - P(10), (int) HH - P(10)),paint);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.bu26s);
            BMSC = Bitmap.createBitmap((int)WW-P(10), (int)HH-P(10), Bitmap.Config.ARGB_8888);
            Canvas canvasSC = new Canvas(BMSC);
            canvasSC.drawBitmap(BM, null, new Rect(0, 0, (int) WW - P(10), (int) HH - P(10)),paint);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.bu27t);
            BMTZ = Bitmap.createBitmap((int)WW-P(10), (int)HH-P(10), Bitmap.Config.ARGB_8888);
            Canvas canvasTZ = new Canvas(BMTZ);
            canvasTZ.drawBitmap(BM, null, new Rect(0, 0, (int) WW - P(10), (int) HH - P(10)),paint);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.bu28i);
            BMYY = Bitmap.createBitmap((int)WW-P(10), (int)HH-P(10), Bitmap.Config.ARGB_8888);
            Canvas canvasYY = new Canvas(BMYY);
            canvasYY.drawBitmap(BM, null, new Rect(0, 0, (int) WW - P(10), (int) HH - P(10)),paint);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.bu29m);
            BMMZ = Bitmap.createBitmap((int)WW-P(10), (int)HH-P(10), Bitmap.Config.ARGB_8888);
            Canvas canvasMZ = new Canvas(BMMZ);
            canvasMZ.drawBitmap(BM, null, new Rect(0, 0, (int) WW - P(10), (int) HH - P(10)),paint);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.bu30e);
            BMEU = Bitmap.createBitmap((int)WW-P(10), (int)HH-P(10), Bitmap.Config.ARGB_8888);
            Canvas canvasEU = new Canvas(BMEU);
            canvasEU.drawBitmap(BM, null, new Rect(0, 0, (int) WW - P(10), (int) HH - P(10)),paint);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.bu31u);
            BMYU = Bitmap.createBitmap((int)WW-P(10), (int)HH-P(10), Bitmap.Config.ARGB_8888);
            Canvas canvasYU = new Canvas(BMYU);
            canvasYU.drawBitmap(BM, null, new Rect(0, 0, (int) WW - P(10), (int) HH - P(10)),paint);
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.bu32y);
            BMYA = Bitmap.createBitmap((int)WW-P(10), (int)HH-P(10), Bitmap.Config.ARGB_8888);
            Canvas canvasYA = new Canvas(BMYA);
            canvasYA.drawBitmap(BM, null, new Rect(0, 0, (int) WW - P(10), (int) HH - P(10)),paint);


        }
    }

}
