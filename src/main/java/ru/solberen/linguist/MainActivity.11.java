package ru.solberen.linguist;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import ru.solberen.units.GAMES;
import ru.solberen.units.QUIZ0;

public class MainActivity extends Activity
{
	byte W_L=1;

	public class GraphicsView extends View
	{
		int Hi;
		int Wi;

		/**
		 * Indexed directly by W_L, so W_L must be 0 or 1 or the lookup at 136 throws.
		 */
		String[] L_Game={"Linguist","Лингвист"};

		int aBtnAc=0;
		int bBtnAc=0;
		int cBtnAc=0;
		int dBtnAc=0;
		int aBtnPr=20;
		int bBtnPr=90;
		/**
		 * The box is measured from the other corner. With the defaults, the left arrow spans x
		 * 20..85 and y 90..125, a 65×35 box in raw pixels that is not scaled by P.
		 */
		int cBtnPr=aBtnPr+65;
		int dBtnPr=bBtnPr+35;
		int aBtnNe=0;
		int bBtnNe=0;
		int cBtnNe=0;
		int dBtnNe=0;
		int aAcDiDs1=0;
		int bAcDiDs1=0;
		int cAcDiDs1=0;
		int dAcDiDs1=0;
		int aAcDiDs2=0;
		int bAcDiDs2=0;
		int cAcDiDs2=0;
		int dAcDiDs2=0;
		// Language index used by this view; shadows the activity's own W_L
		byte W_L;

		/**
		 * Paints onto BMIn through BuffCan and returns the bitmap from the final DrawButton call.
		 * StageBak selects the page: 22 shows game info, 23 shows the top-ten table and 24 shows
		 * DiDs. Other values draw only the background, title, arrows and Ok button.
		 */
		public Bitmap DrawAccount(Bitmap BMIn, int StageBak)
		{
			Canvas BuffCan=new Canvas(BMIn);
			Paint BuffPain = new Paint();
			BuffPain.setAntiAlias(true);
			BuffPain.setDither(true);
			BuffPain.setFilterBitmap(true);
			int xx0=0;
			int xx1=0;
			int xx2=0;
			int xx3=0;
			int xx4=0;
			int xx5=0;
			int xx6=0;
			int xx9=0;
			int Gap1=0;
			int Gap2=0;
			int GapY1=0;
			int GapY2=0;
			Bitmap BMapAr=null;
			Boolean InfoGGood1=false;
			Boolean InfoGGood2=false;
			String Place="-";

			int xx1s=P(90);
			int xx1ss=P(55);

			int xx1z=P(38);
			int xx1zz=P(55);

			Bitmap BM3D_1= Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);
			Bitmap BMap4 = BitmapFactory.decodeResource(getResources(), R.drawable.bga);
			BuffCan.drawBitmap(BMap4, null, new Rect(0, 0, Wi, Hi), BuffPain);

			BM3D_1=GAMES.MyWrite3D(BMIn, GetStr("L_AcClub1_",W_L),       P(30), Color.YELLOW ,0,Wi,P(30),(byte)4);

			// The left arrow appears from stage 22 up and the right arrow up to stage 23. So 22
			// and 23 get both arrows, 24 gets only the left one, and stages below 22 get only the
			// right one.
			if (StageBak>=22)
			{

				Bitmap.createBitmap(cBtnPr-aBtnPr, dBtnPr-bBtnPr, Bitmap.Config.ARGB_8888);
				BMapAr = BitmapFactory.decodeResource(getResources(), R.drawable.accl);
				BuffCan.drawBitmap(BMapAr, null, new Rect(aBtnPr, bBtnPr, cBtnPr, dBtnPr), BuffPain);
			}

			if (StageBak<=23)
			{
				Bitmap.createBitmap(cBtnNe-aBtnNe, dBtnNe-bBtnNe, Bitmap.Config.ARGB_8888);
				BMapAr = BitmapFactory.decodeResource(getResources(), R.drawable.accr);
				BuffCan.drawBitmap(BMapAr, null, new Rect(aBtnNe, bBtnNe, cBtnNe, dBtnNe), BuffPain);
			}

			if (StageBak==22)
			{
				xx0=P( 10);
				xx1=Wi/2;
				xx9=Wi-P(10);
				GapY1=P( 150);
				GapY2=P( 50);
				Gap1=P(32);
				Gap2=P(10);

				// This read runs every time stage 22 is drawn, not once per visit.
				QUIZ0.UsersReadGameQUIZ(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID);
				InfoGGood1=false;
				if (QUIZ0.WTGood==true){InfoGGood1=true;}
				InfoGGood2=false;
				Place="-";
				if (InfoGGood1==true)
				{
					Place=GAMES.UsersReadPlace(QUIZ0.AcGame.Rating,GAMES.AcGameID);
					// When WTGood is true, Place must be a plain integer, or parseInt throws
					// NumberFormatException.
					if (GAMES.WTGood==true){QUIZ0.AcGame.Place=Integer.parseInt(Place); InfoGGood2=true;}

				}

				BM3D_1=GAMES.MyWrite3D(BM3D_1, GetStr("L_AcInfoG_",W_L),         P(25), Color.YELLOW ,0,Wi,P(70),(byte)4);

				// Nine rows, 0 to 8. Row i spans GapY1+GapY2*i to GapY1+GapY2*(i+1), so the last
				// row ends at GapY1+9*GapY2. Odd and even rows get different gradient tints.
				for (int i=0; i<=8; i++)
				{
					if (i%2==1){GAMES.Gradient(BM3D_1,255,100,100,255,255,255,  xx0, GapY1+GapY2*(i), xx9, GapY1+GapY2*(i+1));}
					if (i%2==0){GAMES.Gradient(BM3D_1,255,255,100,255,255,255,  xx0, GapY1+GapY2*(i), xx9, GapY1+GapY2*(i+1));}

					BuffPain.setColor(Color.argb(255,128,0,0));
					BuffPain.setStyle(Paint.Style.STROKE);
					// The +1 on the far edges makes each border overlap the next row's top line,
					// so neighbouring rows share one border.
					BuffCan.drawRect(xx0,                  GapY1+GapY2*(i),    xx9+1,  GapY1+GapY2*(i+1)+1, BuffPain);
					BuffPain.setStyle(Paint.Style.FILL);

					if (i==0){BM3D_1=GAMES.MyWrite3D(BM3D_1, GetStr("L_AcGame_",   W_L)+":",P(25), Color.RED ,xx0+Gap2,xx1,GapY1+GapY2*i+Gap1,(byte)5);}
					if (i==0){BM3D_1=GAMES.MyWrite3D(BM3D_1, L_Game                [W_L],      P(25), Color.RED ,xx1,xx9-Gap2,GapY1+GapY2*i+Gap1,(byte)6);}
					if (i==1){BM3D_1=GAMES.MyWrite3D(BM3D_1, GetStr("L_AcPlayer_", W_L)+":",P(25), Color.RED ,xx0+Gap2,xx1,GapY1+GapY2*i+Gap1,(byte)5);}
					if (i==2){BM3D_1=GAMES.MyWrite3D(BM3D_1, GetStr("L_AcRating_", W_L)+":",P(25), Color.RED ,xx0+Gap2,xx1,GapY1+GapY2*i+Gap1,(byte)5);}
					if (i==3){BM3D_1=GAMES.MyWrite3D(BM3D_1, GetStr("L_AcPlace_",  W_L)+":",P(25), Color.RED ,xx0+Gap2,xx1,GapY1+GapY2*i+Gap1,(byte)5);}
					if (i==4){BM3D_1=GAMES.MyWrite3D(BM3D_1, "Играемый цикл:",P(25), Color.RED ,xx0+Gap2,xx1,GapY1+GapY2*i+Gap1,(byte)5);}
					if (i==5){BM3D_1=GAMES.MyWrite3D(BM3D_1, GetStr("L_AcBest_",   W_L)+":",P(25), Color.RED ,xx0+Gap2,xx1,GapY1+GapY2*i+Gap1,(byte)5);}
					if (i==6){BM3D_1=GAMES.MyWrite3D(BM3D_1, GetStr("L_AcZikls_",  W_L)+":",P(25), Color.RED ,xx0+Gap2,xx1,GapY1+GapY2*i+Gap1,(byte)5);}
					if (i==7){BM3D_1=GAMES.MyWrite3D(BM3D_1, GetStr("L_AcCurrKon_",W_L)+":",P(25), Color.RED ,xx0+Gap2,xx1,GapY1+GapY2*i+Gap1,(byte)5);}
					if (i==8){BM3D_1=GAMES.MyWrite3D(BM3D_1, GetStr("L_AcCurrSco_",W_L)+":",P(25), Color.RED ,xx0+Gap2,xx1,GapY1+GapY2*i+Gap1,(byte)5);}

					// Re-evaluated on every row, but once false it stays false. An empty nick
					// hides all values even after a successful read.
					InfoGGood1 =(InfoGGood1 &!GAMES.AcUser.Nick.equals(""));
					if (GAMES.AcOpen>=2 & InfoGGood1)
					{
						if (i==1){BM3D_1=GAMES.MyWrite3D(BM3D_1, GAMES.AcUser.Nick,                                         P(25), Color.RED ,xx1,xx9-Gap2,GapY1+GapY2*i+Gap1,(byte)6);}
						if (i==2){BM3D_1=GAMES.MyWrite3D(BM3D_1, GAMES.PlusZero2 (QUIZ0.AcGame.Rating),                     P(25), Color.RED ,xx1,xx9-Gap2,GapY1+GapY2*i+Gap1,(byte)6);}
						if (i==3){BM3D_1=GAMES.MyWrite3D(BM3D_1, Place,                                                     P(25), Color.RED ,xx1,xx9-Gap2,GapY1+GapY2*i+Gap1,(byte)6);}
						if (i==4){BM3D_1=GAMES.MyWrite3D(BM3D_1, String.valueOf(QUIZ0.AcGame.Kon),                          P(25), Color.RED ,xx1,xx9-Gap2,GapY1+GapY2*i+Gap1,(byte)6);}
						if (i==5){BM3D_1=GAMES.MyWrite3D(BM3D_1, String.valueOf(QUIZ0.AcGame.Best),                         P(25), Color.RED ,xx1,xx9-Gap2,GapY1+GapY2*i+Gap1,(byte)6);}
						if (i==6){BM3D_1=GAMES.MyWrite3D(BM3D_1, String.valueOf(QUIZ0.AcGame.Sessions),                     P(25), Color.RED ,xx1,xx9-Gap2,GapY1+GapY2*i+Gap1,(byte)6);}
						if (i==7){BM3D_1=GAMES.MyWrite3D(BM3D_1, String.valueOf(QUIZ0.AcGame.KonL),                         P(25), Color.RED ,xx1,xx9-Gap2,GapY1+GapY2*i+Gap1,(byte)6);}
						if (i==8){BM3D_1=GAMES.MyWrite3D(BM3D_1, String.valueOf(QUIZ0.AcGame.Score),                        P(25), Color.RED ,xx1,xx9-Gap2,GapY1+GapY2*i+Gap1,(byte)6);}
					}
					// Row 0 is the header and never shows "No Connect". Every other row shows it
					// when the place lookup did not succeed.
					if (i>0 & !InfoGGood2)
					{
						BM3D_1=GAMES.MyWrite3D(BM3D_1,              "No Connect",                                           P(25), Color.RED ,xx1,xx9-Gap2,GapY1+GapY2*i+Gap1,(byte)6);
					}
				}

			}

			if (StageBak==23)
			{
				xx0=P( 10);
				xx1=P( 50);
				xx2=P(260);
				xx3=Wi-P(10);
				// The columns from xx3 to xx6 share one x value, so the rectangles at 197 to 199
				// collapse to lines on the right edge.
				xx4=Wi-P(10);
				xx5=Wi-P(10);
				xx6=Wi-P(10);
				GapY1=P( 150);
				GapY2=P( 50);
				Gap1=P(32);
				Gap2=P(10);

				GAMES.UsersReadTop10(GAMES.AcGameID);
				InfoGGood1=false;
				if (GAMES.WTGood==true){InfoGGood1=true;}

				BM3D_1=GAMES.MyWrite3D(BM3D_1, GetStr("L_AcTop10R_",W_L),         P(24), Color.YELLOW ,0,Wi,P(70),(byte)4);

				// The header row plus ten entries. AcTop10 is read at indexes 1 to 10, so it needs
				// at least 11 elements.
				for (int i=0; i<=10; i++)
				{
					if (i==0){GAMES.Gradient(BM3D_1,255,100,100,255,255,255,  xx0, GapY1+GapY2*i, xx6, GapY1+GapY2*(i+1));}
					if (i>0 & i%2==1){GAMES.Gradient(BM3D_1,100,255,100,255,255,255,  xx0, GapY1+GapY2*i, xx6, GapY1+GapY2*(i+1));}
					if (i>0 & i%2==0){GAMES.Gradient(BM3D_1,255,255,100,255,255,255,  xx0, GapY1+GapY2*i, xx6, GapY1+GapY2*(i+1));}

					BuffPain.setColor(Color.argb(255,128,0,0));
					BuffPain.setStyle(Paint.Style.STROKE);
					BuffCan.drawRect(xx0,                     GapY1+GapY2*i,     xx1+1,        GapY1+GapY2*(i+1)+1, BuffPain);
					BuffCan.drawRect(xx1,                     GapY1+GapY2*i,     xx2+1,        GapY1+GapY2*(i+1)+1,   BuffPain);
					BuffCan.drawRect(xx2,                     GapY1+GapY2*i,     xx3+1,        GapY1+GapY2*(i+1)+1,  BuffPain);
					BuffCan.drawRect(xx3,                     GapY1+GapY2*i,     xx4+1,        GapY1+GapY2*(i+1)+1,  BuffPain);
					BuffCan.drawRect(xx4,                     GapY1+GapY2*i,     xx5+1,        GapY1+GapY2*(i+1)+1,  BuffPain);
					BuffCan.drawRect(xx5,                     GapY1+GapY2*i,     xx6+1,        GapY1+GapY2*(i+1)+1,  BuffPain);
					BuffPain.setStyle(Paint.Style.FILL);

					if (i==0){
						BM3D_1=GAMES.MyWrite(BM3D_1,"№",     P(22), Color.argb (255,128,0,0) ,xx0,xx1,GapY1+GapY2*i+Gap1,(byte)4);
						BM3D_1=GAMES.MyWrite(BM3D_1,GetStr("L_Ac1Nick_",W_L),    P(22), Color.argb (255,128,0,0) ,xx1,xx2,GapY1+GapY2*i+Gap1,(byte)4);
						BM3D_1=GAMES.MyWrite(BM3D_1,GetStr("L_AcRating_",W_L),   P(22), Color.argb (255,128,0,0) ,xx2,xx3,GapY1+GapY2*i+Gap1,(byte)4);
					}

					// The && skips index 0. The Nick test still runs before InfoGGood1, so every
					// entry's Nick must be non-null even when the read failed.
					if (i>=1 && !GAMES.AcTop10[i].Nick.equals("") & InfoGGood1)
					{
						BM3D_1=GAMES.MyWrite(BM3D_1, i+".",                                   P(22), Color.RED ,xx0,xx1,GapY1+GapY2*i+Gap1,(byte)4);
						BM3D_1=GAMES.MyWrite(BM3D_1, GAMES.AcTop10[i].Nick,                     P(22), Color.RED ,xx1+Gap2,xx2,GapY1+GapY2*i+Gap1,(byte)5);
						BM3D_1=GAMES.MyWrite(BM3D_1, GAMES.PlusZero2 (GAMES.AcTop10[i].Rating), P(22), Color.RED ,xx2,xx3-P(10),GapY1+GapY2*i+Gap1,(byte)6);
					}
					if (i>=1 & !InfoGGood1)
					{
						BM3D_1=GAMES.MyWrite(BM3D_1,              "No Connect",                P(22), Color.RED ,xx1,xx2,GapY1+GapY2*i+Gap1,(byte)6);
					}
				}
			}

			if (StageBak==24)
			{
				BM3D_1=GAMES.MyWrite3D(BM3D_1               ,"Диды",         P(24), Color.YELLOW ,0,Wi,P(70),(byte)4);

				Bitmap.createBitmap(P(64),P(64), Bitmap.Config.ARGB_8888);
				Bitmap BMapAcAst = BitmapFactory.decodeResource(getResources(), R.drawable.dids1);
				BuffCan.drawBitmap(BMapAcAst, null, new Rect(      P(30), P(150), P(30)+P(64), P(150)+P(64)), BuffPain);

				Bitmap.createBitmap(P(160),P(160), Bitmap.Config.ARGB_8888);
				BMapAcAst = BitmapFactory.decodeResource(getResources(), R.drawable.dids2);
				BuffCan.drawBitmap(BMapAcAst, null, new Rect(Wi/2-P(80), P(150), (Wi/2+P(80)), P(150)+P(160)), BuffPain);


				BM3D_1=GAMES.MyWrite3D(BM3D_1, String.valueOf(GAMES.AcUser.R04),                    P(44), Color.YELLOW ,0,Wi,P(235),     (byte)4);

				// Buying needs a balance of at least Price, a non-zero Price and AcOpen of 2 or
				// more. The button is also disabled while LicOnLine is set.
				Boolean bbAcDiDsBuy=(GAMES.AcUser.R04>=GAMES.Price);
				bbAcDiDsBuy=bbAcDiDsBuy&(GAMES.Price!=0);
				bbAcDiDsBuy=(bbAcDiDsBuy&(GAMES.AcOpen>=2));
				Boolean bbAcDiDsUse=!GAMES.LicOnLine&bbAcDiDsBuy;
				Boolean bbAcDiDsPopol=GAMES.AcOpen>=2;
				BM3D_1=DrawButton(BM3D_1,     aAcDiDs1,bAcDiDs1,cAcDiDs1,dAcDiDs1, GetStr("L_AcPopol_" ,W_L),"","","red",0,bbAcDiDsPopol);
				BM3D_1=DrawButton(BM3D_1,     aAcDiDs2,bAcDiDs2,cAcDiDs2,dAcDiDs2, GetStr("L_AcBuyLic_",W_L),"","","red",0,bbAcDiDsUse);

				// These three messages exclude each other. A negative Price with no online licence
				// shows none of them.
				if (GAMES.LicOnLine){BM3D_1=GAMES.MyWrite (  BM3D_1,GetStr("L_AcDiDsBuyLic2_",W_L), P(18), Color.YELLOW , 0,Wi,P(600),    (byte)4);}
				if (!GAMES.LicOnLine&GAMES.Price>0){BM3D_1=GAMES.MyWrite (  BM3D_1,GetStr("L_AcDiDsLicSt_",W_L)+" "+GAMES.Price+" DiDs", P(18), Color.YELLOW , 0,Wi,P(600),    (byte)4);}
				if (!GAMES.LicOnLine&GAMES.Price==0){BM3D_1=GAMES.MyWrite (  BM3D_1,GetStr("L_AcDiDsLicRd_",W_L), P(18), Color.YELLOW , 0,Wi,P(600),    (byte)4);}
			}

			// Drawn last so it sits over everything else. It is always enabled, whatever the
			// stage.
			return DrawButton(BM3D_1, aBtnAc,bBtnAc,cBtnAc,dBtnAc, "Ok","","","red",0,true);
		}

	}
}
