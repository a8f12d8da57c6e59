package ru.solberen.linguist;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import ru.solberen.units.GAMES;

public class MainActivity extends Activity {
	private class UnityAdsListener implements IUnityAdsListener {

		public UnityAdsListener() {}
		
	    @Override
	    public void onUnityAdsReady(String zoneId) {}

	    @Override
	    public void onUnityAdsStart(String zoneId) {
	    }

	    @Override
	    public void onUnityAdsFinish(String zoneId, UnityAds.FinishState result) {
	    }

	    @Override
	    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {}
	}

	private SoundPool Sounds;
	private int S_Click;
	private int S_Good0;
	private int S_GoodX;
	private int S_GoodE;
	private int S_Bads0;
	private int S_BadsX;
	private int S_BadsE;
	private int S_DemoLi;
	private MediaPlayer mediaPlayer;
		
	GraphicsView myview2;
	
	SharedPreferences sPref;
	
	byte Mode=6;
	byte ModeAcc=21;
	
	String NewName="";
	
	byte MyStop=0;
	
	String[] Opt=new String[3];
	
	String NewCity="";
	String NewCountry="";
	
	String NewSex="M";
	
	byte Ok12=1;
	
	String WTSymbols1="ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
	String WTSymbols2="АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯабвгдеёжзийклмнопрстуфхцчшщъыьэюя";
	String WTSymbols3="0123456789_-().,?!@";
	
	String NAME0="Новичок";
	String COUNTRY0="Russia";
	String CITY0="Moscow";
	String NOCONNECT0="No Connect";
	
	byte W_L=1;
	
	CheckBox CheckBox1;
	Button button1,button2,buttonA1,buttonA2,buttonA3,buttonA4;
	EditText Edit,Edit1,Edit2,Edit3,Edit4,Edit5,Edit6;
	RadioGroup Radio;
	RadioButton Radio1,Radio2;
	TextView TextView1,TextView2,TextView3,TextView4,TextView5,TextView6,TextViewA,TextViewB;
	ImageView ImageView1;

	private final UnityAdsListener unityAdsListener = new UnityAdsListener();

/** Called when the activity is first created. */
@Override
	
public void onCreate(Bundle savedInstanceState) {    	
    super.onCreate(savedInstanceState);
   
    Sounds=new SoundPool(10, AudioManager.STREAM_MUSIC,0);
    S_Click=Sounds.load(this,R.raw.click,1);
    S_Good0=Sounds.load(this,R.raw.good0,1);
    S_GoodX=Sounds.load(this,R.raw.goodx,1);
    S_GoodE=Sounds.load(this,R.raw.goode,1);
    S_Bads0=Sounds.load(this,R.raw.bads0,1);
    S_BadsX=Sounds.load(this,R.raw.badsx,1);
    S_BadsE=Sounds.load(this,R.raw.badse,1);
    S_DemoLi=Sounds.load(this,R.raw.demoli,1);
    
    UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", unityAdsListener);
    
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    requestWindowFeature(Window.FEATURE_NO_TITLE);
    GraphicsView myview = new GraphicsView(this);    
    setContentView(myview);
    myview2=myview;
	
    button1=(Button)findViewById(R.id.button1);
    button2=(Button)findViewById(R.id.button2);
	Edit=(EditText)findViewById(R.id.EditText);
    Edit1=(EditText)findViewById(R.id.EditText1);
	Edit2=(EditText)findViewById(R.id.EditText2);
    TextView1=(TextView)findViewById(R.id.TextView01);
	TextView2=(TextView)findViewById(R.id.TextView02);  	
	TextView3=(TextView)findViewById(R.id.TextView03);
    ImageView1=(ImageView)findViewById(R.id.imageView1);
    
    mediaPlayer = new MediaPlayer();
	mediaPlayer = MediaPlayer.create(this, R.raw.music);
      
}

@Override
public void onStart() {
    super.onStart();    
}

@Override
public void onStop() {
    super.onStop();
    
    if (Opt[2].equals("1"))
    mediaPlayer.pause();
}

@Override
public void onDestroy() {
    super.onDestroy();
    
    if (Opt[2].equals("1"))
    mediaPlayer.stop();
}

@Override
public void onPause() {
    super.onPause();       
	MyStop=1;
    }

@Override
public void onResume() {
    super.onResume();
  
    if (Mode>=0) MyStop=2;
    } 

@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
	// The back key is swallowed
	if (keyCode == KeyEvent.KEYCODE_BACK){
		return true; 
	}
	
	return super.onKeyDown(keyCode, event);   
}

	public boolean GoodSymbol(String S){
		 boolean B=false;
	 int j;
	 	for (j=1;j<=(WTSymbols1.length());j++){
	 		if (S.equals(WTSymbols1.substring(j-1,j))) B=true;
	 	}
	 	for (j=1;j<=(WTSymbols2.length());j++){
	 		if (S.equals(WTSymbols2.substring(j-1,j))) B=true;
	 	}
	 	for (j=1;j<=(WTSymbols3.length());j++){
	 		if (S.equals(WTSymbols3.substring(j-1,j))) B=true;
	 	}
	 	return B;
	}
	
	public byte GoodSymbol2(String S){
		byte B=0;
		int j;
	 	for (j=1;j<=(WTSymbols1.length());j++){
	 		if (S.equals(WTSymbols1.substring(j-1,j))) B=1;
	 	}
	 	for (j=1;j<=(WTSymbols2.length());j++){
	 		if (S.equals(WTSymbols2.substring(j-1,j))) B=2;
	 	}
	 	for (j=1;j<=(WTSymbols3.length());j++){
	 		if (S.equals(WTSymbols3.substring(j-1,j))) B=3;
	 	}
	 	return B;
	}
	
	public void OnMyButtonClick(View view) {
		
		Edit=(EditText)findViewById(R.id.EditText);
		TextView2=(TextView)findViewById(R.id.textView2);
		
		if (Ok12==1) {
			Edit.setVisibility(EditText.VISIBLE);
			TextView2.setVisibility(TextView.VISIBLE);
			Edit.setText(NewName); 
		}
		
		if (Ok12==2) {
			NewName=Edit.getText().toString();
			
			Edit.setInputType(EditorInfo.TYPE_CLASS_TEXT);
		    InputMethodManager imm = (InputMethodManager)getApplicationContext().
		         getSystemService(Context.INPUT_METHOD_SERVICE);
		    imm.hideSoftInputFromWindow(Edit.getWindowToken(), 0);
		    
		    Edit.setVisibility(EditText.INVISIBLE);
			TextView2.setVisibility(TextView.INVISIBLE);
			
			String T1="";
			int i;
			for (i=1;i<=(NewName.length());i++){
				T1=T1+" ";
			}
			
			StringBuffer S1 = new StringBuffer(T1);
			
			if (NewName.length()<=1) {
				NewName=NAME0;
			} else {
				for (i=1;i<=(NewName.length());i++){
					if (!GoodSymbol(NewName.substring(i-1,i))) S1.setCharAt(i-1, '_');	else S1.setCharAt(i-1, NewName.charAt(i-1));
				}
			}
			NewName= S1.substring(0, S1.length());			
		}    
	    	
		if (Ok12==1) Ok12=2;
		else Ok12=1;
				
		if (Ok12==1) {
			Mode=5;
			setContentView(myview2);
		}	   
}
    
	public void OnMyButtonClickK1(View view) {
		
		Edit1=(EditText)findViewById(R.id.EditText1);
		Edit2=(EditText)findViewById(R.id.EditText2);
		button2=(Button)findViewById(R.id.button2);
		
		TextView1=(TextView)findViewById(R.id.TextView01);
		TextView2=(TextView)findViewById(R.id.TextView02);
		TextView3=(TextView)findViewById(R.id.TextView03); 
				
		if (Ok12==1) {
			TextView1.setVisibility(TextView.VISIBLE);
			TextView2.setVisibility(TextView.VISIBLE);
			TextView3.setVisibility(TextView.VISIBLE);
			button2.setVisibility(Button.VISIBLE);			
			Edit1.setVisibility(EditText.VISIBLE);
			Edit2.setVisibility(EditText.VISIBLE);						
			Edit1.setText(GAMES.IMEIToCode1(GAMES.imei));
			Edit2.setText(GAMES.DiDKey);
						
			Edit1.setEnabled(false);
			Edit1.setCursorVisible(false);
			Edit1.setKeyListener(null);
			Edit1.setFocusableInTouchMode(false);
						
			if (GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey)) {
				Edit2.setEnabled(false);
				Edit2.setCursorVisible(false);
				Edit2.setKeyListener(null);
				Edit2.setFocusableInTouchMode(false);
			}
						
			if  (GAMES.LicStat==0)  button2.setVisibility(Button.INVISIBLE);				
			if ((GAMES.LicStat==0) & (GAMES.LicOnLine))  TextView3.setText("License: Online+Full");
			if ((GAMES.LicStat==1) & (GAMES.LicOnLine))  TextView3.setText("License: Online+FreeWare");				
			if ((GAMES.LicStat>=2) & (GAMES.LicOnLine))  TextView3.setText("License: Online");
			if ((GAMES.LicStat==0) & (!GAMES.LicOnLine)) TextView3.setText("License: Full");
			if ((GAMES.LicStat==1) & (!GAMES.LicOnLine)) TextView3.setText("License: FreeWare");				
			if ((GAMES.LicStat>=2) & (!GAMES.LicOnLine)) TextView3.setText("Demo-version");
		}
		
       if (Ok12==2){						
			GAMES.DiDKey=Edit2.getText().toString();	
			
			InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		    imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);
						
			TextView1.setVisibility(TextView.INVISIBLE);
		    TextView2.setVisibility(TextView.INVISIBLE);
		    TextView3.setVisibility(TextView.INVISIBLE);
		    button2.setVisibility(Button.INVISIBLE);			
			Edit1.setVisibility(EditText.INVISIBLE);
			Edit2.setVisibility(EditText.INVISIBLE);
		}
	       
       if (Ok12==1) Ok12=2;
	   else Ok12=1;
			
	   if (Ok12==1) {
		   Mode=12; 
		   setContentView(myview2);
	   }
	   
	   MyStop=0;
	}
	
	public void OnMyButtonClickK2(View view) {
		
	   ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
	   clipboard.setText(GAMES.IMEIToCode1(GAMES.imei));
	    
	}
	
	public byte CheckSA(String S,int Kak){
		
		byte Result=1;
		int i1;
		
		if (!S.equals("")) {
			if (((Kak==1) & (S.length()>GAMES.MaxNick))==true) Result=1;
			else if (((Kak==2) & (S.length()>GAMES.MaxCity))==true) Result=1;
			else if (((Kak==3) & (S.length()>GAMES.MaxPw))==true) Result=1;
			else if (((Kak==3) & (S.length()<GAMES.MinPw))==true) Result=1;
			else if (((Kak==4) & (S.length()>GAMES.MaxMail))==true) Result=1;
			else if (((Kak==5) & (S.length()>GAMES.MaxCountry))==true) Result=1;
					
					else if (((Kak>=1) & (S.length()==1))==true) Result=1; else {
		
					Result=3;
				
					for (i1=1;i1<=(S.length());i1++){
						if (GoodSymbol2(S.substring(i1-1,i1))==2) Result=2;
					}
			
					for (i1=1;i1<=(S.length());i1++){
						if ((float)GoodSymbol2(S.substring(i1-1,i1))==0) Result=1;
					}
			
					if (((Kak==1) & (Result==2))==true) Result=1;
			
					if (((Kak<=4) & ((Result==2) & (Kak>=3)))==true) Result=1;
					
					if (((Kak==4) & (Result==3))==true) {
						i1=S.indexOf("@");
		
						if (((i1>=1) & (i1<=(S.length()-2)))==false) Result=1;
					}
				}
			}		
		
		return Result;
		
	}
	
	void SaveAcc() {
		sPref = getSharedPreferences("Account", MODE_PRIVATE);
    	SharedPreferences.Editor ed = sPref.edit();
    	ed.putString("Nick", GAMES.AcUser.Nick);
    	ed.putString("Pw", GAMES.AcUser.Pw);
        ed.commit();
	}
	
	void DeleteAcc() {
		sPref = getSharedPreferences("Account", MODE_PRIVATE);
    	SharedPreferences.Editor ed = sPref.edit();
    	ed.putString("Nick", "");
    	ed.putString("Pw", "");
        ed.commit();
	}
	
}
