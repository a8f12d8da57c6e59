package ru.solberen.linguist;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.view.View;

import ru.solberen.units.GAMES;
import ru.solberen.units.QUIZ0;

public class MainActivity extends Activity {

	private int S_Click;
	private int S_DemoLi;
	private int S_GoodE;
	private MediaPlayer mediaPlayer;
	byte Mode = 6;
	String NewName = "";
	String[] Opt = new String[3]; 
	String NAME0 = "Новичок";
	
	public class GraphicsView extends View 
	{
		private Paint paint;

		byte N_G    = 50;
		byte V_G    = 10;
		int  L_G = 100;
		String VGT = "5.9S";
		String KeyNews = "NewsLinguist4.1";
		String LicKeyYYY = "LicQuiz5.9SYes";
		String LicKeyNNN = "LicQuiz5.9SDemo";
		String ShowAdvKeyL = "ShowAdvQuiz5.9S";
		boolean PleaseWait = true;

		public GraphicsView(Context context)
		{
			super(context);
		}
		
		@Override
	   	protected void onDraw(Canvas canvas) 
	  	{
	   		if (PleaseWait)
	   		{
		   		Mode = -1;
		 		int W = getMeasuredWidth();
		  		int H = getMeasuredHeight();
		  		String S = "Please Wait...";
		  		Paint paint = new Paint();
		  		paint.setAntiAlias(true);
		  		paint.setDither(true);
		  		paint.setFilterBitmap(true);
		  		paint.setColor(Color.argb(255, 200, 255, 200));
		  		canvas.drawRect(0, 0, W, H, paint);
		  		paint.setColor(0xFFFF0000);
		  		paint.setTextSize(30);
		  		Rect rbounds = new Rect(0, 0, 0, 0);
		  		paint.getTextBounds(S, 0, S.length(), rbounds);
		  		BMClock = BitmapFactory.decodeResource(getResources(), R.drawable.clock);
		  		canvas.drawBitmap(BMClock, W/2-24, H/2-50, null);
		  		canvas.drawText(S, W/2-rbounds.width()/2, H/2-rbounds.height()/2+50, paint);
		  		PleaseWait = false;
		  		invalidate();
	   		}
	   		else
	   		{
	  			if (Mode == -1)
	  			{
			   		// Version choice screen with the license check
			   		int W = getMeasuredWidth();
			  		int H = getMeasuredHeight();
			  		Paint paint = new Paint();
			  		paint.setAntiAlias(true);
			  		paint.setDither(true);
			  		paint.setFilterBitmap(true);
			  		paint.setColor(Color.argb(255, 200, 255, 200));
			  		canvas.drawRect(0, 0, W, H, paint);
			  		paint.setColor(Color.argb(255, 255, 100, 100));
			  		canvas.drawRect(W*2/10, H*3/10, W*8/10, H*4/10, paint);
			  		canvas.drawRect(W*2/10, H*6/10, W*8/10, H*7/10, paint);
			  		String S1 = "Full Version";
			  		String S2 = "Slow Version";
			  		paint.setColor(0xFFFFFFFF);
			  		paint.setTextSize(W*36/500);
			  		Rect rbounds = new Rect(0, 0, 0, 0);
			  		Rect rbounds2 = new Rect(0, 0, 0, 0);
			  		paint.getTextBounds(S1, 0, S1.length(), rbounds);
			  		paint.getTextBounds(S2, 0, S2.length(), rbounds2);
			  		canvas.drawText(S1, W/2-rbounds.width()/2, H*35/100+rbounds.height()/2, paint);
			  		canvas.drawText(S2, W/2-rbounds2.width()/2, H*65/100+rbounds2.height()/2, paint);

			   		GAMES.imei = GAMES.getDeviceName();
			   		GAMES.LicKeyY = LicKeyYYY;
			   		GAMES.LicKeyN = LicKeyNNN;
					if (First)
					{
						GAMES.N_G    = N_G;
				   		GAMES.V_G    = V_G;
				   		GAMES.L_G = L_G;
				   		GAMES.VGT = VGT;
				   		GAMES.X_G = 50;
					}
			   		if (First) LoadChampions();
				   	
			   		if (First) GAMES.ReadLinkWT();
			   		if (First) GAMES.ReadLinkStat();

			   		if (First & !NewName.equals("Tester-QA")) 
			   		{
			   			if (OWasRun) GAMES.ServerWriteStat1(1, 0);
			   			else GAMES.ServerWriteStat1(1, 1);
			   		}
			   		OWasRun = true;
			   		SaveChampions();
			   		if (First)
			   		{
			   			GAMES.AcOpen = 1;
			   			GAMES.AcIsOnDisk = false;
			   			GAMES.AcGameID = "quili";
			   			GAMES.Index = QUIZ0.Index;
			   			GAMES.AcGameOn = false;
			   			GAMES.ShowAdvKey = ShowAdvKeyL;
			   			GAMES.ReadShowAdv();
			   			if (LoadAcc())
			   			{
				   			GAMES.AcIsOnDisk = true;
				   			GAMES.UsersReadAc(GAMES.AcUser.Nick, GAMES.AcUser.Pw);
				   			if (GAMES.ResultPOST.equals("0")) GAMES.AcOpen = 2;
				   			if (GAMES.ResultPOST.equals("0")) 
				   			{
							    String L = GAMES.UsersReadLics(N_G<=80);
							    boolean z = GAMES.WTGood;
							    if ((L.length() >= 80) & (z)) GAMES.LicOnLine = L.substring(N_G-1, N_G).equals("Y");
				   			}
			   			}
			   			for (int q=1; q<=10; q++) GAMES.AcTop10[q] = new GAMES.TDiDTop10();
			   			GAMES.KeyNews = KeyNews;
			   			GAMES.ReadPay();
			   		}
			   		GAMES.Demo = true;
			   		if (GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey)) GAMES.LicStat = 0;
			   		if (GAMES.LicStat != 0) GAMES.ReadDemo();
			   		if (GAMES.LicStat == 0) GAMES.Demo = false;
			   		if (GAMES.LicStat == 1) GAMES.Demo = false;
			   		if (GAMES.LicOnLine) GAMES.Demo = false;
			   		if ((GAMES.LicStat <= 1) | (GAMES.LicOnLine))
			   		{
				  		String S3 = "";
				   		if (GAMES.AcOpen == 2)
				   		{
				   			GAMES.AcOpen = 3;
				   			QUIZ0.UsersReadGameQUIZ(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
				   		}
				   		if ((GAMES.LicStat == 0) & (GAMES.LicOnLine)) S3 = "License: Online+Full";
				   		if ((GAMES.LicStat == 1) & (GAMES.LicOnLine)) S3 = "License: Online+FreeWare";
				   		if ((GAMES.LicStat >= 2) & (GAMES.LicOnLine)) S3 = "License: Online";
				   		if ((GAMES.LicStat == 0) & (!GAMES.LicOnLine)) S3 = "License: Full";
				   		if ((GAMES.LicStat == 1) & (!GAMES.LicOnLine)) S3 = "License: FreeWare";
				   		paint.setColor(0xFFFF0000);
				   		paint.setTextSize(W*36/500);
				   		paint.getTextBounds(S3, 0, S3.length(), rbounds);
				   		canvas.drawText(S3, W/2-rbounds.width()/2, H*12/100+rbounds.height()/2, paint);
			   		}

			   		if ((GAMES.LicStat >= 2) & (!GAMES.LicOnLine))
			   		{
			   			Zv_Sound(S_DemoLi);
				  		String S3 = "";
				  		String S4 = "";
				   		if (GAMES.LicStat == 2) 
				   		{
				   			S3 = "Не могу лицензировать игру!";
				   			S4 = "Нет интернета? Кликните сюда!";
				   		}
				   		if (GAMES.LicStat == 3) 
				   		{
				   			S3 = "Игра больше не является freeware!";
				   			S4 = "Кликните сюда!";
				   		}
			   	   		paint.setColor(Color.argb(255, 255, 100, 100));
				   		canvas.drawRect(10, H*8/100, W-10, H*22/100, paint);
				   		paint.setColor(0xFFFFFFFF);
				   		paint.setTextSize(W*25/500);
				   		paint.getTextBounds(S3, 0, S3.length(), rbounds);
				   		paint.getTextBounds(S4, 0, S4.length(), rbounds2);
				   		canvas.drawText(S3, W/2-rbounds.width()/2, H*12/100+rbounds.height()/2, paint);
				   		canvas.drawText(S4, W/2-rbounds2.width()/2, H*17/100+rbounds2.height()/2, paint);
			   		}
		  		}
	  			else
	  			{
	  				if (First) 
	  				{
	  					LoadBitmaps();
	  					First = false;
	  					FirstInMenu = true;
	  					mediaPlayer.setLooping(true);
	  					if (Mode!=0) Mode = 6;
	  				}
	  				if (Mode == 10)
	  				{
	  					BMDraw = DrawStat(BMDraw, GAMES.WTState);
	  					if (GAMES.WTState == 1) 
	  					{
	  						GAMES.WTState = 2;
	  						invalidate();
	  					}
			  	   		canvas.drawBitmap(BMDraw, 0, 0, null);
	  				}
	  				if (Mode == 12)
	  				{
	  					if (GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey)) 
	  					{
	  						if (GAMES.LicStat != 0) Zv_Sound(S_GoodE);
	  						GAMES.LicStat = 0;
	  						GAMES.Demo = false;
	  					}
	  					else
	  					{
				   			GAMES.DiDKey = "";
				   			if (GAMES.LicStat >= 2) Zv_Sound(S_DemoLi);
	  					}
	  					SaveChampions();
	  					Mode = 6;
	  					invalidate();
	  				}
	  				if ((Mode >= 22) & (Mode <= 26)) 
	  				{
	  					BMDraw = DrawAccount(BMDraw, Mode);
		  		   		canvas.drawBitmap(BMDraw, 0, 0, null);
	  				}
		   			
		  	   		if (Mode == 1 | Mode == 2 | Mode == 3 | Mode == 6 | Mode == 7)
		  	   		{
		  	   			BMDraw = DrawPage(BMDraw, Mode);
				  		canvas.drawBitmap(BMDraw, 0, 0, null);
			  	   		if (FirstInMenu)
			  	   		{
			  	   			FirstInMenu = false;
			  	   			if ((Mode == 6) & (Opt[2].equals("1"))) mediaPlayer.start();
			  	   		}
		  	   		}

	  	  			if (Mode == 8)
	  	  			{
		  	   			BMDraw = DrawReadWT(BMDraw, GAMES.WTState);
					   	canvas.drawBitmap(BMDraw, 0, 0, null);
						if (GAMES.WTState == 1) 
						{
							GAMES.WTState = 2;
							invalidate();
						}
	  	  			}
			   		if (Mode == 9)
			   		{
			   			BMDraw = DrawSend(BMDraw);
				   		canvas.drawBitmap(BMDraw, 0, 0, null);
			   		}
	  				if (Mode == 5)
	  				{
	  					Mode = 1;
	  					if (NewName.equals("")) NewName = NAME0;
					    if (NPlayer == 1) Players[1][1] = NewName;
					    if (NPlayer == 2) Players[2][1] = NewName;
					    if (NPlayer == 3) Players[3][1] = NewName;
	  					NN = Byte.parseByte(Players[NPlayer][3]);
	  					NN++;
	  					Nachalo1 = NN == 1;
	  					Nachalo2 = true;
	  					Geld = Integer.parseInt(Players[NPlayer][2]);
	  	   	  	   		Canvas c = new Canvas(BMDraw);
		  	  			c.drawBitmap(BMBG, 0, 0, null);
		  	   	  		BMDraw = DrawPage(BMDraw, Mode);
		  	   	  		canvas.drawBitmap(BMDraw, 0, 0, null);
		  	   	  		Zv_Sound(S_Click);
		  	  			if (Opt[2].equals("1")) mediaPlayer.pause();
			  	   	}
					if (Mode == 0)
					{
						BMDraw = DrawError(BMDraw);
				   		canvas.drawBitmap(BMDraw, 0, 0, null);
					}
	  			}
	   		}  // if (PleaseWait)
	  	}  // onDraw
	   	
  	  	Bitmap BMClock;
	    Bitmap BMBG;
	    Bitmap BMDraw;

		byte NN;
		boolean Nachalo1;
		boolean Nachalo2;
		int Geld;
		
		boolean First;
		boolean FirstInMenu;  // вошли в меню
		boolean OWasRun;
		  
		String[][] Players;
		int NPlayer;
	} 
}
