package ru.solberen.linguist;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.view.View;

import ru.solberen.units.GAMES;

public class MainActivity extends Activity {
	private MediaPlayer mediaPlayer;
	private int S_GoodX;
	String[] Opt=new String[3];
		    // Draws the quiz screens: the letter grid, the letter buttons, the score and the about and links pages.
		    public class GraphicsView extends View {
		    	String Version_G="V 5.9S";
		    	String[] L_Me={"I. Ivanov","И.И. Иванов"};
		    	String[] L_Date={"9 December, 2022","9 Декабря, 2022"};
		    	String L_Link12="www.author.example/progr/quiz.html";
		    	String L_Link22="www.studio.example/progr/quiz.php";
		        byte N_Link=1;
		    	String[] Words;
		    	String[] Theme;
		    	String[] Tab1;
		    	String[] Tab2;
		    	int MaxKons=20;
		    	boolean Slow=true;
		    	String Link1N="Разные игры";
		    	String Link2N="Эрудит";
		    	String Link3N="Меломан";
		    	String Link4N="Ребусы";
		    	String Link5N="Шифроман";
		    	int bCaption=10;
		    	int aMenuDown=100;
		    	int bMenuDown=705;
		    	int cMenuDown=380;
		    	int dMenuDown=735;
		    	int aMenuUp=10;
		    	int bMenuUp=10;
		    	int cMenuUp=210;
		    	int dMenuUp=50;
		    	int aNextUp=270;
		    	int bNextUp=10;
		    	int cNextUp=470;
		    	int dNextUp=50;
		    	int aNum=215;
		    	int bNum=5;
		    	int cNum=265;
		    	int aRamka1=10;
		    	int bRamka1=60;
		    	int cRamka1=470;
		    	int dRamka1=382;
		    	int bRamka2=390;
		    	/**
		    	 * Each button spans aBu[i] to cBu[i], 38 wide with a step of 60. bBu holds the top
		    	 * of each of the four rows, 48 apart.
		    	 */
		    	int[] aBu={11, 71, 131, 191,   251, 311, 371, 431};
		    	int[] cBu={49, 109, 169, 229, 289, 349, 409, 469};
		    	int[] bBu= {561, 609, 657, 705};
		    	boolean[][] WasBu;
		    	int aRamkaX=10;
		    	int bRamkaX=30;
		    	int cRamkaX=470;
		    	int dRamkaX=687;
		    	int bAbVer=210;
		    	int bAbDate=280;
		    	int bAbMe=350;
		    	int bAbLink1=420;
		    	int aBtnTh=0;
		    	int bBtnTh=0;
		    	int cBtnTh=0;
		    	int dBtnTh=0;
		    	int aAbFirma=150;
		    	int bAbFirma=560;
		    	int cAbFirma=210;
		    	int dAbFirma=620;
		    	int aAbIcon=270;
		    	int bAbIcon=560;
		    	int cAbIcon=330;
		    	int dAbIcon=620;
		    	int aLinkA1=210;
		    	int bLinkA1=100;
		    	int cLinkA1=270;
		    	int dLinkA1=160;
                int aLinkB1=50;
		    	int bLinkB1=160;
		    	int cLinkB1=430;
		    	int dLinkB1=200;
		    	int aLinkA2=210;
		    	int bLinkA2=220;
		    	int cLinkA2=270;
		    	int dLinkA2=280;
                int aLinkB2=50;
                int bLinkB2=280;
                int cLinkB2=430;
                int dLinkB2=320;
		    	int aLinkA3=210;
		    	int bLinkA3=340;
		    	int cLinkA3=270;
		    	int dLinkA3=400;
                int aLinkB3=50;
                int bLinkB3=400;
                int cLinkB3=430;
                int dLinkB3=440;
		    	int aLinkA4=210;
		    	int bLinkA4=460;
		    	int cLinkA4=270;
		    	int dLinkA4=520;
                int aLinkB4=50;
                int bLinkB4=520;
                int cLinkB4=430;
                int dLinkB4=560;
		    	int aLinkA5=210;
		    	int bLinkA5=580;
		    	int cLinkA5=270;
		    	int dLinkA5=640;
                int aLinkB5=50;
                int bLinkB5=640;
                int cLinkB5=430;
                int dLinkB5=680;
		    	boolean Gotovo;
		    	int Geld;
		    	float KK=1.0f;
		    	int Wi;
		    	boolean Nachalo1;
		    	boolean Nachalo2;
		    	byte NN;
		    	boolean PressBu;
		    	boolean Move;
		    	String XBu;
		    	byte NSprite;

		        Bitmap BMBGGame;
		        Bitmap BMBG;
		        Bitmap BMFrame;
		        Bitmap BMYesBg;
		        Bitmap BMNoBg;
		        Bitmap BMArrowR;
                Bitmap BMRamka1R;
		        Bitmap BMCaption;
                Bitmap BMFirma;
                Bitmap BMIcon;

                Bitmap BMLink1,BMLink2,BMLink3,BMLink4,BMLink5;

    			/**
    			 * Draws screen N onto BMIn and returns the bitmap to show. Callers should use the
    			 * return value, since each helper's result replaces BMIn. N is 1 for the game, 2
    			 * for DrawCh, 3 for the about page, 6 for the menu and 7 for other games.
    			 */
    			public Bitmap DrawPage(Bitmap BMIn,byte N)
    			{

    					Canvas c=new Canvas(BMIn);
    					Paint paint=new Paint();
    					paint.setAntiAlias(true);
    					paint.setDither(true);
    					paint.setFilterBitmap(true);

    					// The game screen paints its own background, BMBGGame, instead of BMBG.
    					if (N!=1) c.drawBitmap(BMBG,0,0,null);

    					// Opening the menu restarts the puzzle counter at 0.
    					if (N==6) {BMIn=DrawMenu(BMIn);NN=0;}
    					if (N==2) BMIn=DrawCh(BMIn);

    					// game screen
    					if (N==1)
    					{
    					// Opt[2] must be set before this screen is drawn. The array starts with
    					// null elements, and equals would throw on null.
    					if (Opt[2].equals("1")) {mediaPlayer.pause();}

    		    		byte i,j;
    		    		String s;
    		    		int h1,h2;
    		    		int X1,Y1,X2,Y2;
    		    		// The score is reset to 1000 only while Nachalo1 is set; later puzzles
    		    		// keep the running value.
    		    		if (Nachalo1) {Geld=1000;Nachalo1=false;}
    		    		if (Nachalo2)
    		    		{
    		    		    int OldRand;
    		    		    String W1,W2,W3;
    		        		int i1,i2;

    		    			// The random number runs from 1 to 1000 inclusive, so string resources
    		    			// Answer1..Answer1000 and Theme1..Theme1000 must all exist. A missing
    		    			// name gives identifier 0, and getString then throws
    		    			// Resources.NotFoundException.
    		    			OldRand=(int)(Math.random()*1000+1);
    		    			Words[NN]=getString(getResources().getIdentifier("Answer"+OldRand, "string", MainActivity.this.getPackageName()));
    		    			Theme[NN]=getString(getResources().getIdentifier("Theme"+OldRand, "string", MainActivity.this.getPackageName()));
    		    		    W1=" ";
    		    		    W2=" ";
    		    		    W3=" ";
    		    			  // Only rows 1 to 5 are used, so Tab1 and Tab2 need at least six
    		    			  // entries. A '*' marks a cell outside the answer, and such a cell
    		    			  // gets no frame.
    		    			  for (i=1;i<=5;i++){Tab1[i]="**********";Tab2[i]="**********";}
    		    			  i1=0;
    		    			  i2=0;
    		    			  j=0;
    		    			  // the answer has up to three words separated by spaces
				    		  for (i=1; i<=Words[NN].length();i=(byte)(i+1))
				    		  {
				    			  	// This check must stay before the next one. Once the first
				    			  	// space sets j to 1, the same space would otherwise also be
				    			  	// taken as the second. Spaces after the second are ignored, so
				    			  	// the third word keeps them.
				    			  	if ((j==1) & (Words[NN].substring(i-1,i).equals(" "))) {i2=i;j=2;};
				    			  	if ((j==0) & (Words[NN].substring(i-1,i).equals(" "))) {i1=i;j=1;};
				    		  };
    		    			  if (j==0) W1=Words[NN];
    		    			  // i1 and i2 are 1-based space positions. For "АБ ВГД" the space is
    		    			  // at 3, so W1 is substring(0,2) = "АБ" and W2 is substring(3,6) =
    		    			  // "ВГД".
    		    			  if (j==1) {W1=Words[NN].substring(0, i1-1);W2=Words[NN].substring(i1, Words[NN].length());}
    		    			  if (j==2) {W1=Words[NN].substring(0, i1-1);W2=Words[NN].substring(i1, i2-1);W3=Words[NN].substring(i2, Words[NN].length());}
    		    			  // Rows are chosen to centre the answer in the five-row grid: one
    		    			  // word on row 3, two words on rows 2 and 4, three words on rows 1, 3
    		    			  // and 5.
    		    			  if (j==0) MakeStrTab((byte)3,W1);
    		    			  if (j==1) {MakeStrTab((byte)2,W1);MakeStrTab((byte)4,W2);}
    		    			  if (j==2) {MakeStrTab((byte)1,W1);MakeStrTab((byte)3,W2);MakeStrTab((byte)5,W3);}
    		    			Nachalo2=false;
    		    			Gotovo=false;
    		    			// Clears all 32 used-letter flags so every button is drawn again for
    		    			// the new puzzle.
    		    			for (i=0;i<=3;i++) for (j=0;j<=7;j++) WasBu[i][j]=false;
    		    			Move=false;
    		    			XBu="#";
    		    		}


                        c.drawBitmap(BMBGGame,0,0,null);

                        BMIn=DrawButton(BMIn,aMenuUp,bMenuUp,cMenuUp,dMenuUp,"Меню","","","blue",0,true);
	    	    		BMIn=DrawButton(BMIn,aNextUp,bNextUp,cNextUp,dNextUp,"Дальше","","","blue",0,false);
				    	c.drawBitmap(BMNoBg,null, new Rect(aMenuUp+P(15),bMenuUp+P(5),aMenuUp+P(45),dMenuUp-P(5)),paint);

				    	s=""+NN;
				    	BMIn=GAMES.MyWrite3D(BMIn,s,(int)(22*KK),Color.RED,aNum,cNum,bNum+P(16),(byte)1);

			    		// Cell geometry scales a 1096 by 790 reference frame, in which the grid
			    		// starts at 73,70 and cells are 95 by 130. With the default frame of 460
			    		// by 322, XX is about 31.6, YY about 29.5, WW about 39.9 and HH about
			    		// 53.0.
			    		float XX=73*(cRamka1-aRamka1)/1096f+1;
			    		float YY=70*(dRamka1-bRamka1)/790f+1;
			    		float WW=95*(float)(cRamka1-aRamka1)/1096f+0;
			    		float HH=130*(float)(dRamka1-bRamka1)/790f+0;

				    	// letter grid: 5 rows of 10 cells
				    	for (i=1;i<=5;i++) for (j=1; j<=10;j++)
				    	{
			    		// Both edges are truncated from the unrounded product, so a cell's right
			    		// edge equals the next cell's left edge and rounding never leaves gaps.
			    		X1=aRamka1+(int)XX+(int)((j-1)*WW);
			    		Y1=bRamka1+(int)YY+(int)((i-1)*HH);
			    		X2=aRamka1+(int)XX+(int)(j*WW);
			    		Y2=bRamka1+(int)YY+(int)(i*HH);
				    		if (!Tab2[i].substring(j-1,j).equals("*")) c.drawBitmap(BMFrame,X1,Y1,null);
					    	// Frame 6 writes the moving letter XBu into every '+' cell. This runs
					    	// before the letter checks below, so the placed letter is drawn in the
					    	// same pass.
					    	if ((NSprite==6) & Move & (Tab2[i].substring(j-1,j).equals("+"))) Tab2[i]=Tab2[i].substring(0,j-1)+XBu+Tab2[i].substring(j,Tab2[i].length());
					    	// Frames up to 5 draw XBu with an extra inset of P(2*(6-NSprite)) on
					    	// each side, so it grows each frame: frame 1 adds P(10) and frame 5
					    	// adds P(2).
					    	if ((NSprite<=5) & Move & (Tab2[i].substring(j-1,j).equals("+"))) DrawBukva(BMIn,X1+P(5)+P(2*(6-NSprite)),Y1+P(5)+P(2*(6-NSprite)),X2-P(5)-P(2*(6-NSprite)),Y2-P(5)-P(2*(6-NSprite)),XBu,true);

                        if (Tab2[i].substring(j-1,j).equals("А")) DrawBukva(BMIn,X1+P(5),Y1+P(5),X2-P(5),Y2-P(5),"А",false);
				    	  	if (Tab2[i].substring(j-1,j).equals("Б")) DrawBukva(BMIn,X1+P(5),Y1+P(5),X2-P(5),Y2-P(5),"Б",false);
				    	  	if (Tab2[i].substring(j-1,j).equals("В")) DrawBukva(BMIn,X1+P(5),Y1+P(5),X2-P(5),Y2-P(5),"В",false);
				    	  	if (Tab2[i].substring(j-1,j).equals("Г")) DrawBukva(BMIn,X1+P(5),Y1+P(5),X2-P(5),Y2-P(5),"Г",false);
				    	  	if (Tab2[i].substring(j-1,j).equals("Д")) DrawBukva(BMIn,X1+P(5),Y1+P(5),X2-P(5),Y2-P(5),"Д",false);
				    	  	if (Tab2[i].substring(j-1,j).equals("Е")) DrawBukva(BMIn,X1+P(5),Y1+P(5),X2-P(5),Y2-P(5),"Е",false);
				    	  	if (Tab2[i].substring(j-1,j).equals("Ж")) DrawBukva(BMIn,X1+P(5),Y1+P(5),X2-P(5),Y2-P(5),"Ж",false);
				    	  	if (Tab2[i].substring(j-1,j).equals("З")) DrawBukva(BMIn,X1+P(5),Y1+P(5),X2-P(5),Y2-P(5),"З",false);
				    	  	if (Tab2[i].substring(j-1,j).equals("И")) DrawBukva(BMIn,X1+P(5),Y1+P(5),X2-P(5),Y2-P(5),"И",false);
				    	  	if (Tab2[i].substring(j-1,j).equals("Й")) DrawBukva(BMIn,X1+P(5),Y1+P(5),X2-P(5),Y2-P(5),"Й",false);
				    	  	if (Tab2[i].substring(j-1,j).equals("К")) DrawBukva(BMIn,X1+P(5),Y1+P(5),X2-P(5),Y2-P(5),"К",false);
				    	  	if (Tab2[i].substring(j-1,j).equals("Л")) DrawBukva(BMIn,X1+P(5),Y1+P(5),X2-P(5),Y2-P(5),"Л",false);
				    	  	if (Tab2[i].substring(j-1,j).equals("М")) DrawBukva(BMIn,X1+P(5),Y1+P(5),X2-P(5),Y2-P(5),"М",false);
				    	  	if (Tab2[i].substring(j-1,j).equals("Н")) DrawBukva(BMIn,X1+P(5),Y1+P(5),X2-P(5),Y2-P(5),"Н",false);
				    	  	if (Tab2[i].substring(j-1,j).equals("О")) DrawBukva(BMIn,X1+P(5),Y1+P(5),X2-P(5),Y2-P(5),"О",false);
				    	  	if (Tab2[i].substring(j-1,j).equals("П")) DrawBukva(BMIn,X1+P(5),Y1+P(5),X2-P(5),Y2-P(5),"П",false);
				    	  	if (Tab2[i].substring(j-1,j).equals("Р")) DrawBukva(BMIn,X1+P(5),Y1+P(5),X2-P(5),Y2-P(5),"Р",false);
				    	  	if (Tab2[i].substring(j-1,j).equals("С")) DrawBukva(BMIn,X1+P(5),Y1+P(5),X2-P(5),Y2-P(5),"С",false);
				    	  	if (Tab2[i].substring(j-1,j).equals("Т")) DrawBukva(BMIn,X1+P(5),Y1+P(5),X2-P(5),Y2-P(5),"Т",false);
				    	  	if (Tab2[i].substring(j-1,j).equals("У")) DrawBukva(BMIn,X1+P(5),Y1+P(5),X2-P(5),Y2-P(5),"У",false);
				    	  	if (Tab2[i].substring(j-1,j).equals("Ф")) DrawBukva(BMIn,X1+P(5),Y1+P(5),X2-P(5),Y2-P(5),"Ф",false);
				    	  	if (Tab2[i].substring(j-1,j).equals("Х")) DrawBukva(BMIn,X1+P(5),Y1+P(5),X2-P(5),Y2-P(5),"Х",false);
				    	  	if (Tab2[i].substring(j-1,j).equals("Ц")) DrawBukva(BMIn,X1+P(5),Y1+P(5),X2-P(5),Y2-P(5),"Ц",false);
				    	  	if (Tab2[i].substring(j-1,j).equals("Ч")) DrawBukva(BMIn,X1+P(5),Y1+P(5),X2-P(5),Y2-P(5),"Ч",false);
				    	  	if (Tab2[i].substring(j-1,j).equals("Ш")) DrawBukva(BMIn,X1+P(5),Y1+P(5),X2-P(5),Y2-P(5),"Ш",false);
				    	  	if (Tab2[i].substring(j-1,j).equals("Щ")) DrawBukva(BMIn,X1+P(5),Y1+P(5),X2-P(5),Y2-P(5),"Щ",false);
				    	  	if (Tab2[i].substring(j-1,j).equals("Ъ")) DrawBukva(BMIn,X1+P(5),Y1+P(5),X2-P(5),Y2-P(5),"Ъ",false);
				    	  	if (Tab2[i].substring(j-1,j).equals("Ы")) DrawBukva(BMIn,X1+P(5),Y1+P(5),X2-P(5),Y2-P(5),"Ы",false);
				    	  	if (Tab2[i].substring(j-1,j).equals("Ь")) DrawBukva(BMIn,X1+P(5),Y1+P(5),X2-P(5),Y2-P(5),"Ь",false);
				    	  	if (Tab2[i].substring(j-1,j).equals("Э")) DrawBukva(BMIn,X1+P(5),Y1+P(5),X2-P(5),Y2-P(5),"Э",false);
				    	  	if (Tab2[i].substring(j-1,j).equals("Ю")) DrawBukva(BMIn,X1+P(5),Y1+P(5),X2-P(5),Y2-P(5),"Ю",false);
				    	  	if (Tab2[i].substring(j-1,j).equals("Я")) DrawBukva(BMIn,X1+P(5),Y1+P(5),X2-P(5),Y2-P(5),"Я",false);
				    	}

				    	// The move ends only after frame 6 has stored the letter in the grid.
				    	if (NSprite==6) {Move=false;XBu="#";}
				    	// count cells that are still to be filled
				    	int k=0;
				    	// Both '#' and '+' count as unfilled, and the puzzle counts as solved only
				    	// when neither remains.
				    	for (i=1;i<=5;i++) {for (j=1; j<=10;j++) if (Tab2[i].substring(j-1,j).equals("#")|Tab2[i].substring(j-1,j).equals("+")) k=k+1;}
				    	if (k==0)
				    	{
				    		Gotovo=true;
				    		Zv_Sound(S_GoodX);

				    		// The last argument is false on puzzle MaxKons, and no check image is
				    		// drawn over the menu button there.
				    		BMIn=DrawButton(BMIn,aMenuUp,bMenuUp,cMenuUp,dMenuUp,"Меню","","","violet",0,NN!=MaxKons);
	    		    		BMIn=DrawButton(BMIn,aNextUp,bNextUp,cNextUp,dNextUp,"Дальше","","","blue",0,true);
	    		    		if (NN!=MaxKons) c.drawBitmap(BMYesBg,null, new Rect(aMenuUp+P(15),bMenuUp+P(5),aMenuUp+P(45),dMenuUp-P(5)),paint);
	    		    		c.drawBitmap(BMArrowR,null, new Rect(aNextUp+P(15),bNextUp+P(5),aNextUp+P(45),dNextUp-P(5)),paint);
				    	};

				    	s=Geld+"";
				    	BMIn=GAMES.MyWrite3D(BMIn,s,(int)(36*KK),Color.RED,0,Wi,bRamka2+P(40),(byte)1);

				    	s=Theme[NN];
				    	BMIn=GAMES.MyWrite3D(BMIn,s,(int)(28*KK),Color.YELLOW,0,Wi,bRamka2+P(75),(byte)1);

				    	// letter buttons: 4 rows of 8, a used letter is not drawn
				    	for (j=0; j<=3;j++) for (i=0; i<=7;i++)
				    	{
				    		// Buttons are 1.4 times taller than their inner width and start 0.1 of
				    		// that width above the row top. With an inner width of 28 and a row
				    		// top of 561, h1 is 558 and h2 is 597.
				    		h1=(int)(bBu[j]-0.1*(cBu[i]-aBu[i]-P(5)-P(5)));
				    		h2=(int)(h1+1.4*(cBu[i]-aBu[i]-P(5)-P(5)));
				    		// Letters follow alphabet position j*8+i, and each one is hidden by
				    		// WasBu[j][i], so WasBu must be at least 4 by 8.
				    		if ((i==0)&(j==0)&(!WasBu[j][i])) DrawBukva(BMIn,aBu[i]+P(5),h1,cBu[i]-P(5),h2,"А",false);
                            if ((i==1)&(j==0)&(!WasBu[j][i])) DrawBukva(BMIn,aBu[i]+P(5),h1,cBu[i]-P(5),h2,"Б",false);
                            if ((i==2)&(j==0)&(!WasBu[j][i])) DrawBukva(BMIn,aBu[i]+P(5),h1,cBu[i]-P(5),h2,"В",false);
                            if ((i==3)&(j==0)&(!WasBu[j][i])) DrawBukva(BMIn,aBu[i]+P(5),h1,cBu[i]-P(5),h2,"Г",false);
                            if ((i==4)&(j==0)&(!WasBu[j][i])) DrawBukva(BMIn,aBu[i]+P(5),h1,cBu[i]-P(5),h2,"Д",false);
                            if ((i==5)&(j==0)&(!WasBu[j][i])) DrawBukva(BMIn,aBu[i]+P(5),h1,cBu[i]-P(5),h2,"Е",false);
                            if ((i==6)&(j==0)&(!WasBu[j][i])) DrawBukva(BMIn,aBu[i]+P(5),h1,cBu[i]-P(5),h2,"Ж",false);
                            if ((i==7)&(j==0)&(!WasBu[j][i])) DrawBukva(BMIn,aBu[i]+P(5),h1,cBu[i]-P(5),h2,"З",false);
                            if ((i==0)&(j==1)&(!WasBu[j][i])) DrawBukva(BMIn,aBu[i]+P(5),h1,cBu[i]-P(5),h2,"И",false);
                            if ((i==1)&(j==1)&(!WasBu[j][i])) DrawBukva(BMIn,aBu[i]+P(5),h1,cBu[i]-P(5),h2,"Й",false);
                            if ((i==2)&(j==1)&(!WasBu[j][i])) DrawBukva(BMIn,aBu[i]+P(5),h1,cBu[i]-P(5),h2,"К",false);
                            if ((i==3)&(j==1)&(!WasBu[j][i])) DrawBukva(BMIn,aBu[i]+P(5),h1,cBu[i]-P(5),h2,"Л",false);
                            if ((i==4)&(j==1)&(!WasBu[j][i])) DrawBukva(BMIn,aBu[i]+P(5),h1,cBu[i]-P(5),h2,"М",false);
                            if ((i==5)&(j==1)&(!WasBu[j][i])) DrawBukva(BMIn,aBu[i]+P(5),h1,cBu[i]-P(5),h2,"Н",false);
                            if ((i==6)&(j==1)&(!WasBu[j][i])) DrawBukva(BMIn,aBu[i]+P(5),h1,cBu[i]-P(5),h2,"О",false);
                            if ((i==7)&(j==1)&(!WasBu[j][i])) DrawBukva(BMIn,aBu[i]+P(5),h1,cBu[i]-P(5),h2,"П",false);
                            if ((i==0)&(j==2)&(!WasBu[j][i])) DrawBukva(BMIn,aBu[i]+P(5),h1,cBu[i]-P(5),h2,"Р",false);
                            if ((i==1)&(j==2)&(!WasBu[j][i])) DrawBukva(BMIn,aBu[i]+P(5),h1,cBu[i]-P(5),h2,"С",false);
                            if ((i==2)&(j==2)&(!WasBu[j][i])) DrawBukva(BMIn,aBu[i]+P(5),h1,cBu[i]-P(5),h2,"Т",false);
                            if ((i==3)&(j==2)&(!WasBu[j][i])) DrawBukva(BMIn,aBu[i]+P(5),h1,cBu[i]-P(5),h2,"У",false);
                            if ((i==4)&(j==2)&(!WasBu[j][i])) DrawBukva(BMIn,aBu[i]+P(5),h1,cBu[i]-P(5),h2,"Ф",false);
                            if ((i==5)&(j==2)&(!WasBu[j][i])) DrawBukva(BMIn,aBu[i]+P(5),h1,cBu[i]-P(5),h2,"Х",false);
                            if ((i==6)&(j==2)&(!WasBu[j][i])) DrawBukva(BMIn,aBu[i]+P(5),h1,cBu[i]-P(5),h2,"Ц",false);
                            if ((i==7)&(j==2)&(!WasBu[j][i])) DrawBukva(BMIn,aBu[i]+P(5),h1,cBu[i]-P(5),h2,"Ч",false);
                            if ((i==0)&(j==3)&(!WasBu[j][i])) DrawBukva(BMIn,aBu[i]+P(5),h1,cBu[i]-P(5),h2,"Ш",false);
                            if ((i==1)&(j==3)&(!WasBu[j][i])) DrawBukva(BMIn,aBu[i]+P(5),h1,cBu[i]-P(5),h2,"Щ",false);
                            if ((i==2)&(j==3)&(!WasBu[j][i])) DrawBukva(BMIn,aBu[i]+P(5),h1,cBu[i]-P(5),h2,"Ъ",false);
                            if ((i==3)&(j==3)&(!WasBu[j][i])) DrawBukva(BMIn,aBu[i]+P(5),h1,cBu[i]-P(5),h2,"Ы",false);
                            if ((i==4)&(j==3)&(!WasBu[j][i])) DrawBukva(BMIn,aBu[i]+P(5),h1,cBu[i]-P(5),h2,"Ь",false);
                            if ((i==5)&(j==3)&(!WasBu[j][i])) DrawBukva(BMIn,aBu[i]+P(5),h1,cBu[i]-P(5),h2,"Э",false);
                            if ((i==6)&(j==3)&(!WasBu[j][i])) DrawBukva(BMIn,aBu[i]+P(5),h1,cBu[i]-P(5),h2,"Ю",false);
                            if ((i==7)&(j==3)&(!WasBu[j][i])) DrawBukva(BMIn,aBu[i]+P(5),h1,cBu[i]-P(5),h2,"Я",false);
				    	};

	                	PressBu=false;
				    	// While a letter is moving, each frame asks for another redraw, so NSprite
				    	// steps up to 6 across successive calls.
				    	if (Move) {NSprite=(byte)(NSprite+1);invalidate();}

    					};
    					// about screen
    					if (N==3)
    					{
    						String LinkA=L_Link12;
    						if (N_Link==2) LinkA=L_Link22;
    						String VG=Version_G;
    						if (GAMES.Demo) VG=VG+" Demo";
    						int Color1=Color.RED;
    						int Color2=Color.BLUE;
    						// With Slow set, the about page uses lighter colours and skips the
    						// BMRamka1R frame.
    						if (Slow) {Color1=Color.YELLOW;Color2=Color.CYAN;}
    						if (!Slow) c.drawBitmap(BMRamka1R,null, new Rect(aRamkaX,bRamkaX,cRamkaX,dRamkaX),paint);
    					    // Caption height keeps the image's 460 by 70 proportion of the drawn
    					    // width. Multiplying before dividing stops integer math from
    					    // truncating the ratio to 0. A width of 460 gives a height of 70.
    					    c.drawBitmap(BMCaption,null, new Rect(P(10),bRamkaX+P(50),Wi-P(10),bRamkaX+P(50)+(Wi-P(10+10))*70/460),paint);

    					    BMIn=GAMES.MyWrite3D(BMIn,VG,(int)(30*KK),Color1,0,Wi,bAbVer,(byte)1);
    					    // Only the second entry of each two-element array is shown here.
    					    BMIn=GAMES.MyWrite3D(BMIn,L_Date[1],(int)(30*KK),Color2,0,Wi,bAbDate,(byte)1);
                    	    BMIn=GAMES.MyWrite3D(BMIn,L_Me[1],(int)(30*KK),Color1,0,Wi,bAbMe,(byte)1);


    						BMIn=GAMES.MyWriteUL(BMIn,LinkA,(int)(16*KK),Color2,0,Wi,bAbLink1,(byte)1);
						    BMIn=DrawButton(BMIn,aBtnTh,bBtnTh,cBtnTh,dBtnTh,"Поблагодарить","","","blue",0,true);

    			    		c.drawBitmap(BMFirma,null, new Rect(aAbFirma,bAbFirma,cAbFirma,dAbFirma),paint);
    			    		c.drawBitmap(BMIcon,null, new Rect(aAbIcon,bAbIcon,cAbIcon,dAbIcon),paint);


                    	    BMIn=DrawButton(BMIn,aMenuDown,bMenuDown,cMenuDown,dMenuDown,"Меню","","","blue",0,true);
    					};

    					// other games screen
    					if  (N==7)
    					{
  						    BMIn=GAMES.MyWrite3D(BMIn,"Другие игры",(int)(36*KK),Color.CYAN,0,Wi,bCaption,(byte)1);

  						    c.drawBitmap(BMLink1,null, new Rect(aLinkA1,bLinkA1,cLinkA1,dLinkA1),paint);
     		   		    	c.drawBitmap(BMLink2,null, new Rect(aLinkA2,bLinkA2,cLinkA2,dLinkA2),paint);
     		   		    	c.drawBitmap(BMLink3,null, new Rect(aLinkA3,bLinkA3,cLinkA3,dLinkA3),paint);
     		   		    	c.drawBitmap(BMLink4,null, new Rect(aLinkA4,bLinkA4,cLinkA4,dLinkA4),paint);
     		   		    	c.drawBitmap(BMLink5,null, new Rect(aLinkA5,bLinkA5,cLinkA5,dLinkA5),paint);

  						    BMIn=DrawButton(BMIn,aLinkB1,bLinkB1,cLinkB1,dLinkB1,Link1N,"","","aqua",0,true);
  						    BMIn=DrawButton(BMIn,aLinkB2,bLinkB2,cLinkB2,dLinkB2,Link2N,"","","aqua",0,true);
  						    BMIn=DrawButton(BMIn,aLinkB3,bLinkB3,cLinkB3,dLinkB3,Link3N,"","","aqua",0,true);
  						    BMIn=DrawButton(BMIn,aLinkB4,bLinkB4,cLinkB4,dLinkB4,Link4N,"","","aqua",0,true);
  						    BMIn=DrawButton(BMIn,aLinkB5,bLinkB5,cLinkB5,dLinkB5,Link5N,"","","aqua",0,true);

  						    BMIn=DrawButton(BMIn,aMenuDown,bMenuDown,cMenuDown,dMenuDown,"Меню","","","blue",0,true);
    					};
    					return BMIn;
                }
    		    }
	}
