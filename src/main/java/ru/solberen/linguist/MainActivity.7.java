package ru.solberen.linguist;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

import ru.solberen.units.GAMES;

public class MainActivity extends Activity 
  {
    String NewName = "";
    String[] Opt = new String[3];
    String NewCity = "";
    String NewCountry = "";
    String NewSex = "M";
    String NAME0="Новичок";
    String COUNTRY0="Russia";
    String CITY0="Moscow";
  
    String NOCONNECT0="No Connect";
    
    SharedPreferences sPref;
    
    public class GraphicsView extends View 
    {                    
      boolean Slow=true;
      
      int aSvit=20;
      int bSvit=20;
      int cSvit=460;
      int dSvit=620;
      int aMenuDown=100;
      int bMenuDown=705;
      int cMenuDown=380;
      int dMenuDown=735;
           
      int aReadWTAn=0;
      int bReadWTAn=0;
      int cReadWTAn=0;
      int dReadWTAn=0;      
      int aReadWTAc=0;
      int bReadWTAc=0;
      int cReadWTAc=0;
      int dReadWTAc=0;
          
      float KK=1;
      int Wi;
      int Hi;
                           
      Bitmap BMBG; 
      Bitmap BMSvitok; 
      Bitmap BMButtonBL; 
      Bitmap BMButtonBR; 
      Bitmap BMButtonBT; 
      Bitmap BMButtonAL; 
      Bitmap BMButtonAR; 
      Bitmap BMButtonAT; 
      Bitmap BMClock; 
      Bitmap BMWTEarth; 
      
      String[][] Cham;
      int[] Scores;
      String[][] Players;
      int[] Sco;
      int[] Kon;
      boolean O_SoundW;
      boolean O_MusicM;
      int ColorMain1;
      int ColorMain2;
      boolean OWasRun;
      boolean OWasLike;
      
      public String GetStr(String SRes, byte WL)
        {
          String l="";
	      l=SRes+WL;
          return getString(getResources().getIdentifier(l, "string", getPackageName()));                         
        }
      
      /**
       * W and H come from the right/bottom edges minus x/y, so callers pass a rectangle's corners,
       * not its size. The button is drawn into BMIn itself and that same bitmap is returned.
       */
      public Bitmap DrawButton(Bitmap BMIn, int x, int y, int W1, int H1, String S1, String S2, String S3, String Col, int Flag, boolean Enabled )
        {
          int W=W1-x;
          int H=H1-y;          
          Canvas c = new Canvas(BMIn);
          Bitmap BMButtonLL;
          Bitmap BMButtonRR;
          Bitmap BMButtonTT;
          BMButtonLL=BMButtonBL;
          BMButtonRR=BMButtonBR;
          BMButtonTT=BMButtonBT;
          // Any colour other than "aqua" keeps the blue caps set above; "navy" only changes the
          // text colour in Flag 2.
          if (Col.equals("blue")) {BMButtonLL=BMButtonBL;BMButtonRR=BMButtonBR;BMButtonTT=BMButtonBT;}
          if (Col.equals("aqua")) {BMButtonLL=BMButtonAL;BMButtonRR=BMButtonAR;BMButtonTT=BMButtonAT;}
                 
          Paint paint = new Paint();
          paint.setAntiAlias(true);
          paint.setDither(true);
          paint.setFilterBitmap(true);                    
          // The end-cap width is H/1.5, rounded up to even: H=30 gives 20, H=32 gives 21 then 22.
          // A button narrower than 2*j makes the caps overlap.
          int j=(int) ((double)H/1.5);
          if (j%2==1) j++;          
          c.drawBitmap(BMButtonLL, null, new Rect(x, y, x+j, y+H), paint); 
          c.drawBitmap(BMButtonRR, null, new Rect(x+W-j*1, y, x+W, y+H), paint); 
          c.drawBitmap(BMButtonTT, null, new Rect(x+j, y, x+W-j*1, y+H), paint); 
          paint.setAntiAlias(true);
          paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
          
          // F starts as the text size, then 60% of it stands in for the glyph height when
          // centring. With KK=1 and H=30, F=12 and the baseline is y+9+12 = y+21.
          float F=20*KK;
          paint.setTextSize(F); 
          F=F*6/10;
          // The order matters: the enabled/disabled colour is set first, and "aqua" then overrides
          // it with white.
          if (Enabled) paint.setColor(Color.CYAN); else paint.setColor(Color.LTGRAY);
          if (Col.equals("aqua")) paint.setColor(Color.WHITE);
          Rect bounds=new Rect(0,0,0,0);
          if (Flag==0)
            {              
              paint.getTextBounds(S1,0,S1.length(),bounds);
              c.drawText(S1,x+(W-bounds.width())/2,y+(H-F)/2+F,paint);              
            } 
          // Flag 1 always draws white, whatever Enabled is. S1 is left-aligned and S2
          // right-aligned; S3 is unused.
          if (Flag==1) 
            {
              paint.setColor(Color.WHITE);     
              paint.getTextBounds(S2,0,S2.length(),bounds);                         
              c.drawText(S1,x+40*KK,y+(H-F)/2+F,paint);                              
              c.drawText(S2,x+W-40*KK-bounds.width(), y+(H-F)/2+F,paint);                              
            }
          // Flag 2 puts S2 and S3 as two right-aligned columns. S2 ends 60*KK left of S3's right
          // edge.
          if (Flag==2) 
            {
              if (Col.equals("aqua")) paint.setColor(Color.WHITE);     
              if (Col.equals("navy")) paint.setColor(Color.CYAN);     
              paint.getTextBounds(S2,0,S2.length(),bounds);                         
              c.drawText(S1,x+30*KK,y+(H-F)/2+F,paint);                              
              c.drawText(S2,x+W-90*KK-bounds.width(), y+(H-F)/2+F,paint);                              
              paint.getTextBounds(S3,0,S3.length(),bounds);                         
              c.drawText(S3,x+W-30*KK-bounds.width(), y+(H-F)/2+F,paint);                              
            }
          return BMIn;
        }
      
      /**
       * State 1 adds the clock. State 2 draws the two tabs, the player count and the top-ten
       * table.
       */
      public Bitmap DrawReadWT(Bitmap BMIn, byte State)
        {
          Canvas c = new Canvas(BMIn);          
          Paint paint = new Paint();          
          Bitmap BM;
          Bitmap bitmap1;     

          paint.setAntiAlias(true);
          paint.setDither(true);
          paint.setFilterBitmap(true);              
          
          c.drawBitmap(BMBG, null, new Rect(0, 0, Wi, Hi), paint); 
          // The scroll background is drawn only when Slow is false.
          if (!Slow) c.drawBitmap(BMSvitok, null, new Rect(aSvit, bSvit, cSvit, dSvit), paint);           
          bitmap1=GAMES.MyWrite3D(BMIn,"WORLD TOP TEN",P(40),ColorMain1,0,Wi,bSvit+P(110), (byte) 4);
                    
          c.drawBitmap(BMWTEarth, null, new Rect(Wi/2-P(30), bSvit+P(130), Wi/2+P(30), bSvit+P(130)+P(60)), paint); 
          if (State==1) c.drawBitmap(BMClock, null, new Rect(Wi/2-P(15), P(380), Wi/2+P(15), P(380)+P(30)), paint);           
                    
          if (State==2)
            {
              // ShowWindows picks the tab that is outlined and queried. Any value other than 2 or
              // 3 falls back to 2.
              if ((GAMES.ShowWindows!=2)&(GAMES.ShowWindows!=3)) GAMES.ShowWindows=2;             
              // The tab rectangles are kept in fields rather than locals.
              aReadWTAn=Wi/2-P(70)-P(40);
              bReadWTAn=bSvit+P(140); 
              cReadWTAn=Wi/2-P(70); 
              dReadWTAn=bSvit+P(140)+P(40); 
              aReadWTAc=Wi/2+P(70); 
              bReadWTAc=bSvit+P(140); 
              cReadWTAc=Wi/2+P(70)+P(40); 
              dReadWTAc=bSvit+P(140)+P(40); 
              BM=BitmapFactory.decodeResource(getResources(),  R.drawable.and128);  
              c.drawBitmap(BM, null, new Rect(aReadWTAn, bReadWTAn, cReadWTAn, dReadWTAn), paint);       
              // Each decoded tab image is recycled as soon as it has been drawn.
              BM.recycle();                                     
              BM=BitmapFactory.decodeResource(getResources(),  R.drawable.starac128);  
              c.drawBitmap(BM, null, new Rect(aReadWTAc, bReadWTAc, cReadWTAc, dReadWTAc), paint);       
              BM.recycle();    
              
              paint.setStyle(Paint.Style.STROKE);
              paint.setColor(Color.RED);
              paint.setStrokeWidth(P(2));
              if (GAMES.ShowWindows==2) c.drawRoundRect(new RectF(aReadWTAn-P(3), bReadWTAn-P(3), cReadWTAn+P(3), dReadWTAn+P(3)),P(5),P(5), paint);
              if (GAMES.ShowWindows==3) c.drawRoundRect(new RectF(aReadWTAc-P(3), bReadWTAc-P(3), cReadWTAc+P(3), dReadWTAc+P(3)),P(5),P(5), paint);
              
              bitmap1=DrawButton(bitmap1,aMenuDown,bMenuDown,cMenuDown,dMenuDown,"Меню","","","blue",0,true);             

              String K=GAMES.ServerReadKols(GAMES.ShowWindows);                                                        
              if (GAMES.WTGood)
              {
                bitmap1=GAMES.MyWrite3D(bitmap1,GetStr("L_WTAll_",(byte)1)+" "+K,P(20),ColorMain1,0,Wi,bSvit+P(530),(byte)4);                  
              }
              if (!GAMES.WTGood)
              {
                bitmap1=GAMES.MyWrite3D(bitmap1,NOCONNECT0,P(20),ColorMain1,0,Wi,bSvit+P(530),(byte)4);                   
              }
                          
              // WTGood is checked again after this call rather than reusing the result of the
              // count request.
              GAMES.ServerReadTop10(GAMES.ShowWindows);                                                        
              if (GAMES.WTGood)
              {
                // Rows are 1-based and "#" marks an empty slot. The row baseline is
                // bSvit+P(195+j*30), so j=1 uses P(225) and j=10 uses P(495).
                for (int j=1;j<=10;j++)
                  if (!GAMES.WTNick[j].equals("#"))
                    {
                      bitmap1=GAMES.MyWrite3D(bitmap1,GAMES.WTPlace[j]+".",P(20),ColorMain2,aSvit+P(60),cSvit,bSvit+P(195+j*30),(byte)5);
                      bitmap1=GAMES.MyWrite3D(bitmap1,GAMES.WTNick[j]+" ",P(20),ColorMain2,aSvit+P(100),cSvit,bSvit+P(195+j*30),(byte)5);
                      bitmap1=GAMES.MyWrite3D(bitmap1,GAMES.WTScore[j]+" ",P(20),ColorMain2,aSvit+P(0),cSvit-P(60),bSvit+P(195+j*30),(byte)6);
                    }                            
              }
              else bitmap1=GAMES.MyWrite(bitmap1,NOCONNECT0,P(20),ColorMain1,0,Wi,P(400),(byte)4);                                         
            }                    
          
          return bitmap1;
        }         
                        
      /**
       * All arrays here are indexed from 1. Cham needs at least [6][3], Players [4][4], Scores 6,
       * Sco and Kon 4, and Opt 3.
       */
      void LoadChampions()
        {
          sPref = getSharedPreferences("Champions", MODE_PRIVATE);
          Cham[1][1]=sPref.getString("Cham01_Name", "");
          Cham[1][2]=sPref.getString("Cham01_Score", "");
          Cham[2][1]=sPref.getString("Cham02_Name", "");
          Cham[2][2]=sPref.getString("Cham02_Score", "");
          Cham[3][1]=sPref.getString("Cham03_Name", "");
          Cham[3][2]=sPref.getString("Cham03_Score", "");
          Cham[4][1]=sPref.getString("Cham04_Name", "");
          Cham[4][2]=sPref.getString("Cham04_Score", "");
          Cham[5][1]=sPref.getString("Cham05_Name", "");
          Cham[5][2]=sPref.getString("Cham05_Score", "");
          Players[1][1]=sPref.getString("Play1_Name", "");
          Players[1][2]=sPref.getString("Play1_Score", "");
          Players[1][3]=sPref.getString("Play1_Kon", "");
          Players[2][1]=sPref.getString("Play2_Name", "");
          Players[2][2]=sPref.getString("Play2_Score", "");
          Players[2][3]=sPref.getString("Play2_Kon", "");
          Players[3][1]=sPref.getString("Play3_Name", "");
          Players[3][2]=sPref.getString("Play3_Score", "");
          Players[3][3]=sPref.getString("Play3_Kon", "");
          Opt[1]=sPref.getString("OptSound", "");
          Opt[2]=sPref.getString("OptMusic", "");
          // Only a stored "0" turns sound or music off. A missing key leaves them on.
          if (Opt[1].equals("0")) O_SoundW=false; else O_SoundW=true;
          if (Opt[2].equals("0")) O_MusicM=false; else O_MusicM=true;

            // An empty name also resets its score to "0", so the parse below succeeds. A name
            // stored with an empty or non-numeric score still makes parseInt throw
            // NumberFormatException.
            if (Cham[1][1].equals("")) {Cham[1][1]="Unknown"; Cham[1][2]="0";}
            if (Cham[2][1].equals("")) {Cham[2][1]="Unknown"; Cham[2][2]="0";}
            if (Cham[3][1].equals("")) {Cham[3][1]="Unknown"; Cham[3][2]="0";}
            if (Cham[4][1].equals("")) {Cham[4][1]="Unknown"; Cham[4][2]="0";}
            if (Cham[5][1].equals("")) {Cham[5][1]="Unknown"; Cham[5][2]="0";}
            if (Players[1][1].equals("")) {Players[1][1]=NAME0;Players[1][2]="0";Players[1][3]="0";}
            if (Players[2][1].equals("")) {Players[2][1]=NAME0;Players[2][2]="0";Players[2][3]="0";}
            if (Players[3][1].equals("")) {Players[3][1]=NAME0;Players[3][2]="0";Players[3][3]="0";}
            if (Opt[1].equals("")) Opt[1]="1";
            if (Opt[2].equals("")) Opt[2]="1";                        

          Scores[1]=Integer.parseInt(Cham[1][2]);
          Scores[2]=Integer.parseInt(Cham[2][2]);
          Scores[3]=Integer.parseInt(Cham[3][2]);
          Scores[4]=Integer.parseInt(Cham[4][2]);
          Scores[5]=Integer.parseInt(Cham[5][2]);

          Sco[1]=Integer.parseInt(Players[1][2]);
          Kon[1]=Integer.parseInt(Players[1][3]);
          Sco[2]=Integer.parseInt(Players[2][2]);
          Kon[2]=Integer.parseInt(Players[2][3]);
          Sco[3]=Integer.parseInt(Players[3][2]);
          Kon[3]=Integer.parseInt(Players[3][3]);
          
          // The server path is replaced only when a non-empty value was stored.
          String Opti=sPref.getString("PHPPath", "");         
          if (!Opti.equals("")) GAMES.PHPPath=Opti;                    
          
          // "1" means true and "0" or a missing key means false. Any other text leaves the field
          // unchanged.
          Opti=sPref.getString("OWasRun", "");         
          if (Opti.equals("1")) OWasRun=true;
          if (Opti.equals("0")) OWasRun=false;          
          if (Opti.equals("")) OWasRun=false;          
          
          Opti=sPref.getString("OWasLike", "");         
          if (Opti.equals("1")) OWasLike=true;
          if (Opti.equals("0")) OWasLike=false;          
          if (Opti.equals("")) OWasLike=false;  
          
          GAMES.DiDKey=sPref.getString("DiDKey", "");         
                    
          NewName=sPref.getString("WTName", "");         
          NewCountry=sPref.getString("WTCountry", "");         
          NewCity=sPref.getString("WTCity", "");         
          NewSex=sPref.getString("WTSex", "");
          
          if (NewName.equals("")) NewName=NAME0;               
          if (NewCountry.equals("")) NewCountry=COUNTRY0;                
          if (NewCity.equals("")) NewCity=CITY0;       
          if (NewSex.equals("")) NewSex="M";           
          
         // Sex is normalised to "M" or "W"; anything else becomes "M".
         if (!(NewSex.equals("M"))&!(NewSex.equals("W"))) NewSex="M";                
        }
      
     /**
      * These keys must match the ones read in LoadChampions. Booleans are written as "1"/"0" in
      * the form the loader expects.
      */
     void SaveChampions()
      {
          sPref = getSharedPreferences("Champions", MODE_PRIVATE);
          SharedPreferences.Editor ed = sPref.edit();
          ed.putString("Cham01_Name", Cham[1][1]);
          ed.putString("Cham01_Score", Cham[1][2]);
          ed.putString("Cham02_Name", Cham[2][1]);
          ed.putString("Cham02_Score", Cham[2][2]);
          ed.putString("Cham03_Name", Cham[3][1]);
          ed.putString("Cham03_Score", Cham[3][2]);
          ed.putString("Cham04_Name", Cham[4][1]);
          ed.putString("Cham04_Score", Cham[4][2]);
          ed.putString("Cham05_Name", Cham[5][1]);
          ed.putString("Cham05_Score", Cham[5][2]);
          ed.putString("Play1_Name", Players[1][1]);
          ed.putString("Play1_Score", Players[1][2]);
          ed.putString("Play1_Kon", Players[1][3]);
          ed.putString("Play2_Name", Players[2][1]);
          ed.putString("Play2_Score", Players[2][2]);
          ed.putString("Play2_Kon", Players[2][3]);
          ed.putString("Play3_Name", Players[3][1]);
          ed.putString("Play3_Score", Players[3][2]);
          ed.putString("Play3_Kon", Players[3][3]);
          ed.putString("OptSound", Opt[1]);
          ed.putString("OptMusic", Opt[2]);          
          
          ed.putString("WTName", NewName);
          ed.putString("WTCity", NewCity);
          ed.putString("WTCountry", NewCountry);
          ed.putString("WTSex", NewSex);
          
          ed.putString("PHPPath", GAMES.PHPPath);
          String S;
          if (OWasRun) S="1"; else S="0";
          ed.putString("OWasRun", S);
          if (OWasLike) S="1"; else S="0";
          ed.putString("OWasLike", S);
          
          ed.putString("DiDKey", GAMES.DiDKey);   
          // commit writes synchronously on the calling thread.
          ed.commit();
      }
          
      /**
       * This reads the separate "Account" preferences and repoints sPref to that file. It returns
       * true only when a non-empty nick is stored, and in that case the password is copied even if
       * it is empty.
       */
      public boolean LoadAcc()
          {
            boolean Chk=false;
            sPref = getSharedPreferences("Account", MODE_PRIVATE);
            String LNick=sPref.getString("Nick", "");
            String LPw=sPref.getString("Pw", "");
            if (!LNick.equals("")) {GAMES.AcUser.Nick=LNick; GAMES.AcUser.Pw=LPw; Chk=true;}
            return Chk;
          }
      }
  }
