/*
 * Runs a word-guessing quiz in which hidden answer words are revealed by tapping letter buttons.
 * Every screen except the text-entry forms is painted by the inner GraphicsView into one
 * off-screen bitmap, BMDraw. onDraw chooses what to paint from the Mode field, and onTouchEvent
 * hit-tests the same scaled rectangles, changes Mode and calls invalidate so the next frame shows
 * the new screen. The player-name, licence-key and account forms swap the content view to an XML
 * layout; their click handlers flip Ok12 between a show step and a read step, then return to the
 * kept GraphicsView with a new Mode. Records and options persist in the "Champions" preferences
 * and the saved login in "Account", while account, licence, statistics and world-top calls go
 * through the static GAMES and QUIZ0 classes, whose WTGood and ResultPOST fields are checked after
 * each call. Blocking calls are split over two frames: a clock is painted while WTState is 1, and
 * the call runs on the redraw after WTState becomes 2.
 */
package ru.solberen.linguist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.ClipboardManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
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
import android.widget.Toast;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.text.SimpleDateFormat;
import java.util.Date;

import ru.solberen.units.GAMES;
import ru.solberen.units.QUIZ0;

/**
 * Owns the sound players, the XML form handlers and the account and licence state shared with
 * GraphicsView, which reads and writes these fields directly as an inner class.
 */
public class MainActivity extends Activity {
	/**
	 * Listener passed to UnityAds.initialize. Every callback is empty, so the outcome of an ad
	 * shown from onTouchEvent never changes game state.
	 */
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

	/**
	 * One SoundPool plays all short effects. The S_ fields below hold the sample ids returned by
	 * its load calls, and they are played only through GraphicsView.Zv_Sound, which checks the
	 * sound switch first.
	 */
	private SoundPool Sounds;
	private int S_Click;
	private int S_Good0;
	private int S_GoodX;
	private int S_GoodE;
	private int S_Bads0;
	private int S_BadsX;
	private int S_BadsE;
	private int S_DemoLi;
	/**
	 * Background music. It is started on entering the menu and paused on the game screen, and each
	 * start or pause is guarded by Opt[2] being "1".
	 */
	private MediaPlayer mediaPlayer;
		
	/**
	 * The single GraphicsView instance. Click handlers pass it back to setContentView, so its
	 * loaded bitmaps, rescaled coordinates and First flag survive a visit to an XML form; a new
	 * view would start again from the Please Wait screen and repeat start-up.
	 */
	GraphicsView myview2;
	
	SharedPreferences sPref;
	
	/**
	 * Selects the screen: -1 version and licence choice, 0 screen-too-small error, 1 game, 2 local
	 * top five, 3 about, 4 name form, 5 start after the name form, 6 menu, 7 links, 8 world top
	 * ten, 9 world-top submission, 10 statistics, 11 key form, 12 key check, 21 account form, 22
	 * to 24 account pages. The first onDraw replaces the initial 6 with -1.
	 */
	byte Mode=6;
	/**
	 * Mode entered when the menu's account icon is tapped. 21 opens the account form; 22 to 24
	 * reopen the drawn account page the user last viewed, because the page handlers update this
	 * field as they move.
	 */
	byte ModeAcc=21;
	
	/**
	 * Name given to a new player slot and sent with world-top results. Loaded from "WTName" with
	 * NAME0 as default, and replaced by the account nick before an account result is sent.
	 */
	String NewName="";
	
	/**
	 * Written 1 by onPause, 2 by onResume unless Mode is -1, and 0 by every touch and by the key
	 * form's read step.
	 */
	byte MyStop=0;
	
	/**
	 * Option strings with index 0 unused: Opt[1] is sound and Opt[2] music, "1" on and "0" off.
	 * LoadChampions fills both with "1" as default; until it runs on the first Mode -1 frame they
	 * hold null.
	 */
	String[] Opt=new String[3];
	
	/**
	 * City and country sent with world-top results; loaded from "WTCity" and "WTCountry" with
	 * CITY0 and COUNTRY0 as defaults.
	 */
	String NewCity="";
	String NewCountry="";
	
	/**
	 * Sex sent with world-top results, "M" or "W"; LoadChampions turns any other stored value into
	 * "M".
	 */
	String NewSex="M";
	
	/**
	 * Step of the current XML form: 1 means the next button press shows the views, 2 means it
	 * reads and hides them. Each form handler flips it, and when it comes back to 1 the handler
	 * returns to the GraphicsView.
	 */
	byte Ok12=1;
	
	/**
	 * Characters allowed in names and account fields: WTSymbols1 holds Latin letters, WTSymbols2
	 * Cyrillic letters, WTSymbols3 digits and a few punctuation marks. GoodSymbol2 reports the set
	 * a character belongs to as 1, 2 or 3.
	 */
	String WTSymbols1="ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
	String WTSymbols2="АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯабвгдеёжзийклмнопрстуфхцчшщъыьэюя";
	String WTSymbols3="0123456789_-().,?!@";
	
	/**
	 * Default player name. A slot whose name equals it counts as empty, so tapping it opens the
	 * name form, and a finished or abandoned run writes it back into the slot.
	 */
	String NAME0="Новичок";
	String COUNTRY0="Russia";
	String CITY0="Moscow";
	/**
	 * Text painted or assigned wherever a GAMES or QUIZ0 call ends with WTGood false.
	 */
	String NOCONNECT0="No Connect";
	
	/**
	 * Language suffix appended to string resource names, so "L_AcWr1_" becomes "L_AcWr1_1".
	 * GraphicsView declares its own W_L, and code inside the view uses that one instead.
	 */
	byte W_L=1;
	
	/**
	 * Views of whichever form is current. The same fields serve the key, name and account layouts
	 * with different ids, so each handler looks them up again before use.
	 */
	CheckBox CheckBox1;
	Button button1,button2,buttonA1,buttonA2,buttonA3,buttonA4;
	EditText Edit,Edit1,Edit2,Edit3,Edit4,Edit5,Edit6;
	RadioGroup Radio;
	RadioButton Radio1,Radio2;
	TextView TextView1,TextView2,TextView3,TextView4,TextView5,TextView6,TextViewA,TextViewB;
	ImageView ImageView1;

	/**
	 * Kept in a field so initialize receives one listener for the activity's lifetime.
	 */
	private final UnityAdsListener unityAdsListener = new UnityAdsListener();

/** Called when the activity is first created. */
@Override
	
public void onCreate(Bundle savedInstanceState) {    	
    // Loads sounds and music, sets up ads and installs the GraphicsView. All screens and the
    // one-time data loading happen later in onDraw, once the view has a measured size.
    super.onCreate(savedInstanceState);
   
    // Up to 10 effects can sound at once on the music stream. Each load returns a sample id
    // immediately while decoding continues in the background.
    Sounds=new SoundPool(10, AudioManager.STREAM_MUSIC,0);
    S_Click=Sounds.load(this,R.raw.click,1);
    S_Good0=Sounds.load(this,R.raw.good0,1);
    S_GoodX=Sounds.load(this,R.raw.goodx,1);
    S_GoodE=Sounds.load(this,R.raw.goode,1);
    S_Bads0=Sounds.load(this,R.raw.bads0,1);
    S_BadsX=Sounds.load(this,R.raw.badsx,1);
    S_BadsE=Sounds.load(this,R.raw.badse,1);
    S_DemoLi=Sounds.load(this,R.raw.demoli,1);
    
    // Ads are initialised with the activity and the listener before any show call made from
    // onTouchEvent.
    UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", unityAdsListener);
    
    // The GraphicsView layout is based on 480 by 760 and its scale factors are computed once in
    // LoadBitmaps, so the orientation is fixed to portrait.
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    // Window features have to be requested before the first setContentView, which follows two
    // lines below.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    GraphicsView myview = new GraphicsView(this);    
    setContentView(myview);
    // Stored so the form handlers can return to this same view.
    myview2=myview;
	
    // These lookups run while the GraphicsView is the content; each form handler repeats its own
    // lookups after its layout has been set.
    button1=(Button)findViewById(R.id.button1);
    button2=(Button)findViewById(R.id.button2);
	Edit=(EditText)findViewById(R.id.EditText);
    Edit1=(EditText)findViewById(R.id.EditText1);
	Edit2=(EditText)findViewById(R.id.EditText2);
    TextView1=(TextView)findViewById(R.id.TextView01);
	TextView2=(TextView)findViewById(R.id.TextView02);  	
	TextView3=(TextView)findViewById(R.id.TextView03);
    ImageView1=(ImageView)findViewById(R.id.imageView1);
    
	// MediaPlayer.create returns a player that is already prepared, so start can be called
	// directly; looping is switched on in onDraw on the first frame after the version choice.
	mediaPlayer = MediaPlayer.create(this, R.raw.music);
      
}

@Override
public void onStart() {
    super.onStart();    
}

@Override
public void onStop() {
    super.onStop();
    
    // Pauses rather than stops, so the track can continue with start when the user returns. Opt[2]
    // is read here, so LoadChampions must already have run.
    if (Opt[2].equals("1"))
    mediaPlayer.pause();
}

@Override
public void onDestroy() {
    super.onDestroy();
    
    // Stops only when music is on, then releases both players; neither may be used after this.
    if (Opt[2].equals("1"))
    mediaPlayer.stop();
    mediaPlayer.release();
    Sounds.release();
}

@Override
public void onPause() {
    super.onPause();       
	// Marks the activity as paused; onResume and the next touch overwrite the value.
	MyStop=1;
    }

@Override
public void onResume() {
    super.onResume();
  
    // Mode is -1 only on the version choice screen, which keeps the value written by onPause.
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

	/**
	 * Returns true when S is a single character from any of the three WTSymbols sets. Each set is
	 * scanned with a 1-based index and scanning goes on after a match; an empty string, or one
	 * longer than one character, never matches.
	 */
	public boolean GoodSymbol(String S){
		 boolean B=false;
	 int j;
	 	// substring(j-1, j) yields one character per step, so S must also be exactly one character
	 	// to be equal.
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
	
	/**
	 * Same scan as GoodSymbol, but returns which set matched: 1 Latin, 2 Cyrillic, 3 digits and
	 * punctuation, 0 none. The sets share no characters, so at most one loop sets B; "Я" gives 2,
	 * "7" gives 3 and "#" gives 0.
	 */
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
	
	/**
	 * Two-step handler of the name form. The show step reveals the field with the current NewName;
	 * the read step cleans and stores the typed name and sets Mode 5, which onDraw handles by
	 * putting NewName into the chosen player slot and starting the game.
	 */
	public void OnMyButtonClick(View view) {
		
		// Looked up again because the content view is now the name form, not the GraphicsView that
		// was present when onCreate ran.
		Edit=(EditText)findViewById(R.id.EditText);
		TextView2=(TextView)findViewById(R.id.textView2);
		
		if (Ok12==1) {
			Edit.setVisibility(EditText.VISIBLE);
			TextView2.setVisibility(TextView.VISIBLE);
			Edit.setText(NewName); 
		}
		
		// Read step: runs only on the second press, before Ok12 is flipped below.
		if (Ok12==2) {
			NewName=Edit.getText().toString();
			
			Edit.setInputType(EditorInfo.TYPE_CLASS_TEXT);
		    InputMethodManager imm = (InputMethodManager)getApplicationContext().
		         getSystemService(Context.INPUT_METHOD_SERVICE);
		    // Hides the soft keyboard opened for the field before the form is hidden.
		    imm.hideSoftInputFromWindow(Edit.getWindowToken(), 0);
		    
		    Edit.setVisibility(EditText.INVISIBLE);
			TextView2.setVisibility(TextView.INVISIBLE);
			
			// T1 is a run of spaces as long as the name, giving S1 a buffer of the right length to
			// overwrite one character at a time.
			String T1="";
			int i;
			for (i=1;i<=(NewName.length());i++){
				T1=T1+" ";
			}
			
			StringBuffer S1 = new StringBuffer(T1);
			
			// Names of zero or one character fall back to NAME0, which leaves the slot counted as
			// empty after this run. Otherwise every character rejected by GoodSymbol becomes '_':
			// "Ann#" is stored as "Ann_".
			if (NewName.length()<=1) {
				NewName=NAME0;
			} else {
				for (i=1;i<=(NewName.length());i++){
					if (!GoodSymbol(NewName.substring(i-1,i))) S1.setCharAt(i-1, '_');	else S1.setCharAt(i-1, NewName.charAt(i-1));
				}
				NewName= S1.substring(0, S1.length());
			}
		}    
	    	
		// Flips between the show step (1) and the read step (2); arriving at 1 means the form has
		// just been read, so control returns to the kept GraphicsView.
		if (Ok12==1) Ok12=2;
		else Ok12=1;
				
		if (Ok12==1) {
			Mode=5;
			setContentView(myview2);
		}	   
}
    
	/**
	 * Two-step handler of the key form opened from the menu's key icon. The show step fills in the
	 * device code and the stored key; the read step stores the typed key and sets Mode 12, whose
	 * onDraw branch checks and saves it.
	 */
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
			// Edit1 shows the device code derived from GAMES.imei and is made read-only, so only
			// the key can be typed.
			Edit1.setText(GAMES.IMEIToCode1(GAMES.imei));
			Edit2.setText(GAMES.DiDKey);
						
			Edit1.setEnabled(false);
			Edit1.setCursorVisible(false);
			Edit1.setKeyListener(null);
			Edit1.setFocusableInTouchMode(false);
						
			// A stored key that already matches the code for this device is locked as well, so a
			// working licence cannot be typed over here.
			if (GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey)) {
				Edit2.setEnabled(false);
				Edit2.setCursorVisible(false);
				Edit2.setKeyListener(null);
				Edit2.setFocusableInTouchMode(false);
			}
						
			// The second button is revealed by the show step and hidden again once LicStat is 0.
			if  (GAMES.LicStat==0)  button2.setVisibility(Button.INVISIBLE);				
			// The six tests cover every pair of LicStat and LicOnLine, with LicStat 2 and above
			// sharing one text per LicOnLine value; the texts match those onDraw prints on the
			// Mode -1 screen.
			if ((GAMES.LicStat==0) & (GAMES.LicOnLine))  TextView3.setText("License: Online+Full");
			if ((GAMES.LicStat==1) & (GAMES.LicOnLine))  TextView3.setText("License: Online+FreeWare");				
			if ((GAMES.LicStat>=2) & (GAMES.LicOnLine))  TextView3.setText("License: Online");
			if ((GAMES.LicStat==0) & (!GAMES.LicOnLine)) TextView3.setText("License: Full");
			if ((GAMES.LicStat==1) & (!GAMES.LicOnLine)) TextView3.setText("License: FreeWare");				
			if ((GAMES.LicStat>=2) & (!GAMES.LicOnLine)) TextView3.setText("Demo-version");
		}
		
       if (Ok12==2){						
			// The typed key is stored unchanged. In Mode 12 onDraw compares it with the code for
			// this device, clears DiDKey on a mismatch and then saves it with SaveChampions.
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
			
	   // Mode 12 makes the next frame check the key before showing the menu.
	   if (Ok12==1) {
		   Mode=12; 
		   setContentView(myview2);
	   }
	   
	   MyStop=0;
	}
	
	/**
	 * Copies the device code to the clipboard so it can be pasted elsewhere when a key is
	 * requested.
	 */
	public void OnMyButtonClickK2(View view) {
		
	   ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
	   clipboard.setText(GAMES.IMEIToCode1(GAMES.imei));
	    
	}
	
	/**
	 * Validates account field S for kind Kak (1 nick, 2 city, 3 password, 4 e-mail, 5 country) and
	 * returns 1 for rejected, 2 for accepted but containing Cyrillic letters, 3 for accepted with
	 * only Latin letters, digits and punctuation. An empty string, a length beyond the GAMES
	 * limits, a password shorter than GAMES.MinPw or a single character gives 1.
	 */
	public byte CheckSA(String S,int Kak){
		
		byte Result=1;
		int i1;
		
		if (!S.equals("")) {
			// Each length rule keeps Result at 1; only a string that passes all of them reaches
			// the character checks.
			if (((Kak==1) & (S.length()>GAMES.MaxNick))==true) Result=1;
			else if (((Kak==2) & (S.length()>GAMES.MaxCity))==true) Result=1;
			else if (((Kak==3) & (S.length()>GAMES.MaxPw))==true) Result=1;
			else if (((Kak==3) & (S.length()<GAMES.MinPw))==true) Result=1;
			else if (((Kak==4) & (S.length()>GAMES.MaxMail))==true) Result=1;
			else if (((Kak==5) & (S.length()>GAMES.MaxCountry))==true) Result=1;
					
					else if (((Kak>=1) & (S.length()==1))==true) Result=1; else {
		
					// Starts from the best result and downgrades: any Cyrillic character lowers it
					// to 2, and the second loop runs afterwards, so a character outside all three
					// sets forces 1 even when Cyrillic was seen.
					Result=3;
				
					for (i1=1;i1<=(S.length());i1++){
						if (GoodSymbol2(S.substring(i1-1,i1))==2) Result=2;
					}
			
					for (i1=1;i1<=(S.length());i1++){
						if (GoodSymbol2(S.substring(i1-1,i1))==0) Result=1;
					}
			
					// Nicks, passwords and e-mails may not contain Cyrillic letters, so a 2
					// becomes 1 for kinds 1, 3 and 4; city and country may keep 2.
					if (((Kak==1) & (Result==2))==true) Result=1;
			
					if (((Kak<=4) & ((Result==2) & (Kak>=3)))==true) Result=1;
					
					// An e-mail needs "@" with at least one character before and after it: "a@b"
					// passes with index 1 inside 1..1, while "@ab" (index 0), "ab@" (index 2
					// beyond length-2) and a string without "@" (index -1) give 1.
					if (((Kak==4) & (Result==3))==true) {
						i1=S.indexOf("@");
		
						if (((i1>=1) & (i1<=(S.length()-2)))==false) Result=1;
					}
				}
			}		
		
		return Result;
		
	}
	
	/**
	 * Stores the logged-in nick and password in the private "Account" preferences; LoadAcc reads
	 * them back at start-up to log in again.
	 */
	void SaveAcc() {
		sPref = getSharedPreferences("Account", MODE_PRIVATE);
    	SharedPreferences.Editor ed = sPref.edit();
    	ed.putString("Nick", GAMES.AcUser.Nick);
    	ed.putString("Pw", GAMES.AcUser.Pw);
        ed.commit();
	}
	
	/**
	 * Clears the saved login by writing empty strings, which LoadAcc treats as nothing saved.
	 */
	void DeleteAcc() {
		sPref = getSharedPreferences("Account", MODE_PRIVATE);
    	SharedPreferences.Editor ed = sPref.edit();
    	ed.putString("Nick", "");
    	ed.putString("Pw", "");
        ed.commit();
	}

    /**
     * Two-step handler of the account form, used with Mode 21. The show step fills the form from
     * GAMES.AcUser and enables controls by login state; the read step hides the form and returns
     * to the menu. GAMES.AcOpen is 1 when logged out, 2 when logged in, and 3 when logged in with
     * the online game on the third play button.
     */
    public void OnMyButtonClickA1(View view) {   // Кнопка MainMenu-Account

        // Looked up again because the account layout uses its own ids for the shared view fields.
        Edit1 = (EditText) findViewById(R.id.EditTextA1);
        Edit2 = (EditText) findViewById(R.id.EditTextA2);
        Edit3 = (EditText) findViewById(R.id.EditTextA3);
        Edit4 = (EditText) findViewById(R.id.EditTextA4);
        Edit5 = (EditText) findViewById(R.id.EditTextA5);
        Edit6 = (EditText) findViewById(R.id.EditTextA6);

        button2 = (Button) findViewById(R.id.buttonA2);

        buttonA1 = (Button) findViewById(R.id.buttoncreate);
        buttonA2 = (Button) findViewById(R.id.buttonexit);
        buttonA3 = (Button) findViewById(R.id.buttonsave);
        buttonA4 = (Button) findViewById(R.id.buttondelete);
        TextView1 = (TextView) findViewById(R.id.TextViewA01);
        TextView2 = (TextView) findViewById(R.id.TextViewA02);
        TextView3 = (TextView) findViewById(R.id.TextViewA03);
        TextView4 = (TextView) findViewById(R.id.TextViewA04);
        TextView5 = (TextView) findViewById(R.id.TextViewA05);
        TextView6 = (TextView) findViewById(R.id.TextViewA06);
        TextViewA = (TextView) findViewById(R.id.TextViewA1);
        TextViewB = (TextView) findViewById(R.id.TextViewMes);

        Radio = (RadioGroup) findViewById(R.id.radioGroupA1);
        Radio1 = (RadioButton) findViewById(R.id.radioA0);
        Radio2 = (RadioButton) findViewById(R.id.radioA1);

        CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);

        // Show step: every control of the form is made visible before it is filled.
        if (Ok12 == 1) {
            TextView1.setVisibility(View.VISIBLE);
            TextView2.setVisibility(View.VISIBLE);
            TextView3.setVisibility(View.VISIBLE);
            TextView4.setVisibility(View.VISIBLE);
            TextView5.setVisibility(View.VISIBLE);
            TextView6.setVisibility(View.VISIBLE);
            TextViewA.setVisibility(View.VISIBLE);
            TextViewB.setVisibility(View.VISIBLE);
            button2.setVisibility(View.VISIBLE);
            buttonA1.setVisibility(View.VISIBLE);
            buttonA2.setVisibility(View.VISIBLE);
            buttonA3.setVisibility(View.VISIBLE);
            buttonA4.setVisibility(View.VISIBLE);
            Edit1.setVisibility(View.VISIBLE);
            Edit2.setVisibility(View.VISIBLE);
            Edit3.setVisibility(View.VISIBLE);
            Edit4.setVisibility(View.VISIBLE);
            Edit5.setVisibility(View.VISIBLE);
            Edit6.setVisibility(View.VISIBLE);
            CheckBox1.setVisibility(View.VISIBLE);
            Radio.setVisibility(View.VISIBLE);

            // While logged out every field except nick and password is reset, so the form offers a
            // login or a new account with the last credentials already filled in.
            if (GAMES.AcOpen==1)
            {
                GAMES.AcUser.City="";
                GAMES.AcUser.Country2="1-000";
                GAMES.AcUser.Country1="";
                GAMES.AcUser.Sex = "M";
                GAMES.AcUser.EMail = "";
                GAMES.AcUser.DateR = "00.00.0000";
            }



            Edit1.setText(GAMES.AcUser.Nick);
            Edit2.setText(GAMES.AcUser.Pw);
            Edit3.setText(GAMES.AcUser.EMail);
            Edit4.setText(GAMES.AcUser.City);
            Edit5.setText(GAMES.AcUser.Country1);
            Edit6.setText(GAMES.AcUser.DateR);

            // The radio buttons mirror AcUser.Sex, with anything other than "M" shown as the
            // second choice.
            if (GAMES.AcUser.Sex.equals("M"))
                { Radio1.setChecked(true);}
            else
                { Radio2.setChecked(true);}

            // The online checkbox is usable only when logged in and when the game is licensed
            // (LicStat 0 or 1) or holds an online licence; it appears checked in state 3.
            CheckBox1.setEnabled(( GAMES.AcOpen>=2) & ( (GAMES.LicStat <=1 ) | GAMES.LicOnLine)  );

            CheckBox1.setChecked(GAMES.AcOpen==3 );

            // Member count, shown as "?" when the call leaves WTGood false.
            String M=GAMES.UsersReadKolAc();
            if (!GAMES.WTGood) {M="?";  }
            TextViewA.setText("Members: "+M);

            // Create only when logged out; Save only when logged in and no login is stored yet;
            // Delete only when a login is stored.
            buttonA1.setEnabled(GAMES.AcOpen==1);
            buttonA2.setEnabled(true);
            buttonA3.setEnabled(!GAMES.AcIsOnDisk & ((GAMES.AcOpen>=2)));
            buttonA4.setEnabled(GAMES.AcIsOnDisk);

            // The same button logs in or out, so its label follows the state.
            if (GAMES.AcOpen==1)
            {
                buttonA2.setText("Log In");
            }
            else
            {
                buttonA2.setText("Log Out");
            }


            // A logged-in account cannot be edited here, so every field and both sex buttons are
            // locked.
            if (GAMES.AcOpen>=2)
            {
                Edit1.setEnabled(false);
                Edit1.setCursorVisible(false);
                Edit1.setKeyListener(null);
                Edit1.setFocusableInTouchMode(false);

                Edit2.setEnabled(false);
                Edit2.setCursorVisible(false);
                Edit2.setKeyListener(null);
                Edit2.setFocusableInTouchMode(false);

                Edit3.setEnabled(false);
                Edit3.setCursorVisible(false);
                Edit3.setKeyListener(null);
                Edit3.setFocusableInTouchMode(false);

                Edit4.setEnabled(false);
                Edit4.setCursorVisible(false);
                Edit4.setKeyListener(null);
                Edit4.setFocusableInTouchMode(false);

                Edit5.setEnabled(false);
                Edit5.setCursorVisible(false);
                Edit5.setKeyListener(null);
                Edit5.setFocusableInTouchMode(false);

                Edit6.setEnabled(false);
                Edit6.setCursorVisible(false);
                Edit6.setKeyListener(null);
                Edit6.setFocusableInTouchMode(false);

                Radio1.setEnabled(false);
                Radio2.setEnabled(false);

            }

            // The date field is locked in every state; it is filled from DateR, which only Create
            // and a login set.
            Edit6.setEnabled(false);
            Edit6.setCursorVisible(false);
            Edit6.setKeyListener(null);
            Edit6.setFocusableInTouchMode(false);


        }


        // Read step: the form is only hidden; changes take effect through Create, Log In, Log Out
        // and the checkbox handler, not here.
        if (Ok12 == 2) {
 // Hide Account

            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);


            TextView1.setVisibility(View.INVISIBLE);
            TextView2.setVisibility(View.INVISIBLE);
            TextView3.setVisibility(View.INVISIBLE);
            TextView4.setVisibility(View.INVISIBLE);
            TextView5.setVisibility(View.INVISIBLE);
            TextView6.setVisibility(View.INVISIBLE);
            TextViewA.setVisibility(View.INVISIBLE);
            TextViewB.setVisibility(View.INVISIBLE);

            button2.setVisibility(View.INVISIBLE);

            buttonA1.setVisibility(View.INVISIBLE);
            buttonA2.setVisibility(View.INVISIBLE);
            buttonA3.setVisibility(View.INVISIBLE);
            buttonA4.setVisibility(View.INVISIBLE);
            Edit1.setVisibility(View.INVISIBLE);
            Edit2.setVisibility(View.INVISIBLE);
            Edit3.setVisibility(View.INVISIBLE);
            Edit4.setVisibility(View.INVISIBLE);
            Edit5.setVisibility(View.INVISIBLE);
            Edit6.setVisibility(View.INVISIBLE);
            CheckBox1.setVisibility(View.INVISIBLE);
            Radio.setVisibility(View.INVISIBLE);
        }

        // Flips between show and read; at 1 the form has just been hidden.
        if (Ok12 == 1) {
            Ok12 = 2;
        } else
            Ok12 = 1;

// Back to Drawing

        if (Ok12 == 1) {

            Mode = 6;

            // In state 3 the menu's third button shows the account game's progress, so that data
            // is read again before the menu is drawn from it.
            if (GAMES.AcOpen==3)
            {
                QUIZ0.UsersReadGameQUIZ(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID);
            }

            setContentView(myview2);
        }

    }

    /**
     * Leaves the account form for the drawn account pages. ModeAcc 22 makes the menu's account
     * icon return to these pages instead of the form, and Ok12 1 makes the next visit to the form
     * start with its show step.
     */
    public void OnMyButtonClickA2(View view) {

        Edit1 = (EditText) findViewById(R.id.EditTextA1);
        Edit2 = (EditText) findViewById(R.id.EditTextA2);
        Edit3 = (EditText) findViewById(R.id.EditTextA3);
        Edit4 = (EditText) findViewById(R.id.EditTextA4);
        Edit5 = (EditText) findViewById(R.id.EditTextA5);
        Edit6 = (EditText) findViewById(R.id.EditTextA6);

        button2 = (Button) findViewById(R.id.buttonA2);

        buttonA1 = (Button) findViewById(R.id.buttoncreate);
        buttonA2 = (Button) findViewById(R.id.buttonexit);
        buttonA3 = (Button) findViewById(R.id.buttonsave);
        buttonA4 = (Button) findViewById(R.id.buttondelete);
        TextView1 = (TextView) findViewById(R.id.TextViewA01);
        TextView2 = (TextView) findViewById(R.id.TextViewA02);
        TextView3 = (TextView) findViewById(R.id.TextViewA03);
        TextView4 = (TextView) findViewById(R.id.TextViewA04);
        TextView5 = (TextView) findViewById(R.id.TextViewA05);
        TextView6 = (TextView) findViewById(R.id.TextViewA06);
        TextViewA = (TextView) findViewById(R.id.TextViewA1);
        TextViewB = (TextView) findViewById(R.id.TextViewMes);

        Radio = (RadioGroup) findViewById(R.id.radioGroupA1);
        Radio1 = (RadioButton) findViewById(R.id.radioA0);
        Radio2 = (RadioButton) findViewById(R.id.radioA1);

        CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);

        // The keyboard is hidden first, while the form's fields are still attached.
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);

        TextView1.setVisibility(View.INVISIBLE);
        TextView2.setVisibility(View.INVISIBLE);
        TextView3.setVisibility(View.INVISIBLE);
        TextView4.setVisibility(View.INVISIBLE);
        TextView5.setVisibility(View.INVISIBLE);
        TextView6.setVisibility(View.INVISIBLE);
        TextViewA.setVisibility(View.INVISIBLE);
        TextViewB.setVisibility(View.INVISIBLE);

        button2.setVisibility(View.INVISIBLE);

        buttonA1.setVisibility(View.INVISIBLE);
        buttonA2.setVisibility(View.INVISIBLE);
        buttonA3.setVisibility(View.INVISIBLE);
        buttonA4.setVisibility(View.INVISIBLE);
        Edit1.setVisibility(View.INVISIBLE);
        Edit2.setVisibility(View.INVISIBLE);
        Edit3.setVisibility(View.INVISIBLE);
        Edit4.setVisibility(View.INVISIBLE);
        Edit5.setVisibility(View.INVISIBLE);
        Edit6.setVisibility(View.INVISIBLE);
        CheckBox1.setVisibility(View.INVISIBLE);
        Radio.setVisibility(View.INVISIBLE);

        Ok12 = 1;
        Mode = 22;
        ModeAcc = 22;

        setContentView(myview2);
    }

    /**
     * Creates an account from the form. All five fields are checked with CheckSA; only when all
     * pass is AcUser filled, GAMES.UsersCreateAc called, and ResultPOST used to pick the message
     * and the new login state.
     */
    public void OnMyButtonClickCreate(View view) { // Кнопка Создать в  Account

        Edit1 = (EditText) findViewById(R.id.EditTextA1);
        Edit2 = (EditText) findViewById(R.id.EditTextA2);
        Edit3 = (EditText) findViewById(R.id.EditTextA3);
        Edit4 = (EditText) findViewById(R.id.EditTextA4);

        Radio1 = (RadioButton) findViewById(R.id.radioA0);
        Radio2 = (RadioButton) findViewById(R.id.radioA1);

        CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);

        TextViewA = (TextView) findViewById(R.id.TextViewA1);

        buttonA1 = (Button) findViewById(R.id.buttoncreate);
        buttonA2 = (Button) findViewById(R.id.buttonexit);
        buttonA3 = (Button) findViewById(R.id.buttonsave);
        buttonA4 = (Button) findViewById(R.id.buttondelete);


        // Field to kind: Edit1 nick, Edit4 city, Edit2 password, Edit3 e-mail, Edit5 country.
        byte B1 = CheckSA(Edit1.getText().toString(), 1);
        byte B2 = CheckSA(Edit4.getText().toString(), 2);
        byte B3 = CheckSA(Edit2.getText().toString(), 3);
        byte B4 = CheckSA(Edit3.getText().toString(), 4);
        byte B5 = CheckSA(Edit5.getText().toString(), 5);

        // Nick, password and e-mail need 3 (no Cyrillic); city and country accept 2 or 3.
        boolean Bo = B1 == 3 & B2 >= 2 & B3 == 3 & B4 == 3 & B5 >= 2  ;


        TextViewB.setText("");
        if (Bo) {



            // Registration date in dd.MM.yyyy form, the same form as the "00.00.0000" written back
            // after a failure.
            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
            String Date1 = sdf.format(new Date());

            GAMES.AcUser.DateR=Date1;

            // A new account starts with these fixed values; R04 is the DiDs balance shown on
            // account page 24.
            GAMES.AcUser.R01="xxx";
            GAMES.AcUser.R02="xxx";
            GAMES.AcUser.R03="xxx";
            GAMES.AcUser.R04=0;
            GAMES.AcUser.R05=0;
            GAMES.AcUser.R06=0;

            // Typed values are copied into the shared AcUser, which the create call receives.
            GAMES.AcUser.Nick = Edit1.getText().toString();
            GAMES.AcUser.Pw = Edit2.getText().toString();
            GAMES.AcUser.EMail = Edit3.getText().toString();
            GAMES.AcUser.City = Edit4.getText().toString();
            GAMES.AcUser.Country1=Edit5.getText().toString();
            // Country2 is derived from the typed country by GAMES.CountryToN.
            GAMES.AcUser.Country2=GAMES.CountryToN(GAMES.AcUser.Country1);

            GAMES.AcUser.Sex="M";
            if (Radio1.isChecked()) { GAMES.AcUser.Sex="M";}
            else {GAMES.AcUser.Sex="W";}

            // The outcome arrives in GAMES.ResultPOST, tested by each step below.
            GAMES.UsersCreateAc(GAMES.AcUser);

            // ResultPOST "0" is treated as success; "1" and "2" select their own messages and
            // leave the user logged out.
            if (GAMES.ResultPOST.equals("0")) {TextViewB.setText(getString(getResources().getIdentifier("L_AcCreateY_"+W_L, "string",getPackageName())));}
            if (GAMES.ResultPOST.equals("1")) {TextViewB.setText(getString(getResources().getIdentifier("L_AcEstNick_"+W_L, "string",getPackageName())));}
            if (GAMES.ResultPOST.equals("2")) {TextViewB.setText(getString(getResources().getIdentifier("L_AcCreateN_"+W_L, "string",getPackageName())));}

            // On success the checkbox decides between state 3 (online game) and 2; on "1" or "2"
            // the state stays 1.
            if  (GAMES.ResultPOST.equals("0") & CheckBox1.isChecked()) {GAMES.AcOpen=3; }
            if  (GAMES.ResultPOST.equals("0") & !CheckBox1.isChecked()) {GAMES.AcOpen=2; }
            if  (GAMES.ResultPOST.equals("1") | GAMES.ResultPOST.equals("2"))  {GAMES.AcOpen=1; }

            // A failed creation resets the date, so the form does not keep the date of an account
            // that does not exist.
            if ( GAMES.ResultPOST.equals("1") | GAMES.ResultPOST.equals("2") )    { GAMES.AcUser.DateR ="00.00.0000"; }


            if (GAMES.ResultPOST.equals("0"))
            {
                buttonA2.setText("Log Out");
            }

            // After success the form behaves as after a login: fields locked, Log Out label, Save
            // enabled, Create and Delete off.
            if (GAMES.ResultPOST.equals("0"))
            {
                Edit1.setEnabled(false);
                Edit1.setCursorVisible(false);
                Edit1.setKeyListener(null);
                Edit1.setFocusableInTouchMode(false);

                Edit2.setEnabled(false);
                Edit2.setCursorVisible(false);
                Edit2.setKeyListener(null);
                Edit2.setFocusableInTouchMode(false);

                Edit3.setEnabled(false);
                Edit3.setCursorVisible(false);
                Edit3.setKeyListener(null);
                Edit3.setFocusableInTouchMode(false);

                Edit4.setEnabled(false);
                Edit4.setCursorVisible(false);
                Edit4.setKeyListener(null);
                Edit4.setFocusableInTouchMode(false);

                Edit5.setEnabled(false);
                Edit5.setCursorVisible(false);
                Edit5.setKeyListener(null);
                Edit5.setFocusableInTouchMode(false);

                Radio1.setEnabled(false);
                Radio2.setEnabled(false);

                // Here the checkbox follows only GAMES.Demo, unlike the show step, which also
                // requires LicStat 0 or 1 or an online licence.
                CheckBox1.setEnabled(!GAMES.Demo) ;

                buttonA1.setEnabled(false);
                buttonA2.setEnabled(true);
                buttonA3.setEnabled(true);
                buttonA4.setEnabled(false);
            }

            // The member count is refreshed because a new account was just added.
            if (GAMES.ResultPOST.equals("0"))
            {
                String M=GAMES.UsersReadKolAc();
                if (!GAMES.WTGood){M="?";}
                TextViewA.setText("Members: "+M);
            }


        }

        // Checks run from country to nick and each overwrites the previous message, so only one is
        // shown, with priority nick, password, e-mail, city, country: an invalid nick and password
        // report the nick.
        if (!Bo) {

            if (B5 == 1) {
                TextViewB.setText(getString(getResources().getIdentifier("L_AcWr1_"+W_L, "string",getPackageName())));
            }
            if (B2 == 1) {
                TextViewB.setText(getString(getResources().getIdentifier("L_AcWr2_"+W_L, "string",getPackageName())));
            }

            if (B4 <= 2) {
                TextViewB.setText(getString(getResources().getIdentifier("L_AcWr3_"+W_L, "string",getPackageName())));
            }

            if (B3 <= 2) {
                TextViewB.setText(getString(getResources().getIdentifier("L_AcWr4_"+W_L, "string",getPackageName())));
            }

            if (B1 <= 2) {
                TextViewB.setText(getString(getResources().getIdentifier("L_AcWr5_"+W_L, "string",getPackageName())));
            }

        }


    }

    /**
     * Handler of the Log In / Log Out button. Both directions require a valid nick and password in
     * the form. When logged out it tries to log in with them and restores the previous AcUser on
     * failure; when logged in it logs out and unlocks the form.
     */
    public void OnMyButtonClickExit(View v) {
        boolean BB;
        GAMES.TDiDUser AcUserTemp = new GAMES.TDiDUser();

        Edit1 = (EditText)findViewById(R.id.EditTextA1);
        Edit2 = (EditText)findViewById(R.id.EditTextA2);
        Edit3 = (EditText)findViewById(R.id.EditTextA3);
        Edit4 = (EditText)findViewById(R.id.EditTextA4);
        Edit5 = (EditText)findViewById(R.id.EditTextA5);
        Edit6 = (EditText)findViewById(R.id.EditTextA6);
        Radio1 = (RadioButton)findViewById(R.id.radioA0);
        Radio2 = (RadioButton)findViewById(R.id.radioA1);
        CheckBox1 = (CheckBox)findViewById(R.id.checkBox1);
        TextViewA = (TextView)findViewById(R.id.TextViewA1);
        TextViewB = (TextView)findViewById(R.id.TextViewMes);
        buttonA1 = (Button)findViewById(R.id.buttoncreate);
        buttonA2 = (Button)findViewById(R.id.buttonexit);
        buttonA3 = (Button)findViewById(R.id.buttonsave);
        buttonA4 = (Button)findViewById(R.id.buttondelete);

        TextViewB.setText("");

        // Both fields must pass CheckSA with 3; otherwise the L_AcWr6_ message is shown and
        // nothing changes.
        BB = (CheckSA(Edit1.getText().toString(), 1) == 3) & (CheckSA(Edit2.getText().toString(), 3) == 3);
        if (BB) {

            // State 1: log in; any other state: log out.
            if (GAMES.AcOpen == 1) {
                // Keep the current account so it can be restored if the login fails
                {
                    // Copy of every AcUser field, because the typed nick and password are written
                    // into the shared AcUser before the call and a failed attempt must leave the
                    // previous values in place.
                    AcUserTemp.City=GAMES.AcUser.City;
                    AcUserTemp.Country1=GAMES.AcUser.Country1;
                    AcUserTemp.Country2=GAMES.AcUser.Country2;
                    AcUserTemp.DateR=GAMES.AcUser.DateR;
                    AcUserTemp.EMail=GAMES.AcUser.EMail;
                    AcUserTemp.Nick=GAMES.AcUser.Nick;
                    AcUserTemp.Pw=GAMES.AcUser.Pw;
                    AcUserTemp.Sex=GAMES.AcUser.Sex;
                    AcUserTemp.R01=GAMES.AcUser.R01;
                    AcUserTemp.R02=GAMES.AcUser.R02;
                    AcUserTemp.R03=GAMES.AcUser.R03;
                    AcUserTemp.R04=GAMES.AcUser.R04;
                    AcUserTemp.R05=GAMES.AcUser.R05;
                    AcUserTemp.R06=GAMES.AcUser.R06;
                }
                {
                    GAMES.AcUser.Nick = Edit1.getText().toString();
                    GAMES.AcUser.Pw = Edit2.getText().toString();

                    // The call reads the typed credentials straight from AcUser.
                    GAMES.UsersReadAc(GAMES.AcUser.Nick, GAMES.AcUser.Pw);
                }
                // ResultPOST "0" counts as a successful login; the other fields are then filled
                // from AcUser.
                if (GAMES.ResultPOST.equals("0")) {
                    GAMES.AcOpen = 2;

                    Edit3.setText(GAMES.AcUser.EMail);
                    Edit4.setText(GAMES.AcUser.City);
                    Edit5.setText(GAMES.AcUser.Country1);
                    Edit6.setText(GAMES.AcUser.DateR);
                    if (GAMES.AcUser.Sex.equals("M")) { Radio1.setChecked(true); } else { Radio2.setChecked(true); }

                    // A logged-in account is read-only in this form.
                    Edit1.setEnabled(false); Edit1.setCursorVisible(false); Edit1.setKeyListener(null); Edit1.setFocusableInTouchMode(false);
                    Edit2.setEnabled(false); Edit2.setCursorVisible(false); Edit2.setKeyListener(null); Edit2.setFocusableInTouchMode(false);
                    Edit3.setEnabled(false); Edit3.setCursorVisible(false); Edit3.setKeyListener(null); Edit3.setFocusableInTouchMode(false);
                    Edit4.setEnabled(false); Edit4.setCursorVisible(false); Edit4.setKeyListener(null); Edit4.setFocusableInTouchMode(false);
                    Edit5.setEnabled(false); Edit5.setCursorVisible(false); Edit5.setKeyListener(null); Edit5.setFocusableInTouchMode(false);
                    Radio1.setEnabled(false); Radio2.setEnabled(false);

                    // The online licence is looked up for game number N_G, and GAMES.Demo is
                    // recomputed: demo only without an online licence and with LicStat 2 or more.
                    GAMES.LicOnLine = GAMES.IsOnLineLic(GAMES.N_G, (GAMES.N_G<=80));
                    GAMES.Demo = (!GAMES.LicOnLine) & (GAMES.LicStat>=2);
                    // The online checkbox becomes usable only outside demo mode.
                    CheckBox1.setEnabled(!GAMES.Demo);

                    buttonA1.setEnabled(false); buttonA2.setEnabled(true); buttonA3.setEnabled(true); buttonA4.setEnabled(false);

                    buttonA2.setText("Log Out");

                } else {
                    // setText with an int resolves it as a string resource id, so the message is
                    // the L_AcEnterErr_ text for the current language.
                    TextViewB.setText(getResources().getIdentifier("L_AcEnterErr_"+W_L, "string", getPackageName()));
                    {
                        // Failed login: AcUser gets back every value saved above.
                        GAMES.AcUser.City=AcUserTemp.City;
                        GAMES.AcUser.Country1=AcUserTemp.Country1;
                        GAMES.AcUser.Country2=AcUserTemp.Country2;
                        GAMES.AcUser.DateR=AcUserTemp.DateR;
                        GAMES.AcUser.EMail=AcUserTemp.EMail;
                        GAMES.AcUser.Nick=AcUserTemp.Nick;
                        GAMES.AcUser.Pw=AcUserTemp.Pw;
                        GAMES.AcUser.Sex=AcUserTemp.Sex;
                        GAMES.AcUser.R01=AcUserTemp.R01;
                        GAMES.AcUser.R02=AcUserTemp.R02;
                        GAMES.AcUser.R03=AcUserTemp.R03;
                        GAMES.AcUser.R04=AcUserTemp.R04;
                        GAMES.AcUser.R05=AcUserTemp.R05;
                        GAMES.AcUser.R06=AcUserTemp.R06;
                    }
                }
            } else {
                // Log out: state 1, form unlocked, checkbox cleared and disabled. A fresh EditText
                // supplies the default key listener, undoing the setKeyListener(null) used when
                // locking.
                GAMES.AcOpen = 1;
                Edit1.setEnabled(true); Edit1.setCursorVisible(true); Edit1.setKeyListener(new EditText(getApplicationContext()).getKeyListener()); Edit1.setFocusableInTouchMode(true);
                Edit2.setEnabled(true); Edit2.setCursorVisible(true); Edit2.setKeyListener(new EditText(getApplicationContext()).getKeyListener()); Edit2.setFocusableInTouchMode(true);
                Edit3.setEnabled(true); Edit3.setCursorVisible(true); Edit3.setKeyListener(new EditText(getApplicationContext()).getKeyListener()); Edit3.setFocusableInTouchMode(true);
                Edit4.setEnabled(true); Edit4.setCursorVisible(true); Edit4.setKeyListener(new EditText(getApplicationContext()).getKeyListener()); Edit4.setFocusableInTouchMode(true);
                Edit5.setEnabled(true); Edit5.setCursorVisible(true); Edit5.setKeyListener(new EditText(getApplicationContext()).getKeyListener()); Edit5.setFocusableInTouchMode(true);
                Radio1.setEnabled(true); Radio2.setEnabled(true);
                CheckBox1.setEnabled(false); CheckBox1.setChecked(false);

                buttonA1.setEnabled(true); buttonA2.setEnabled(true); buttonA3.setEnabled(true); buttonA4.setEnabled(false);

                buttonA2.setText("Log In");
                // Without an online licence the game is demo again unless LicStat is 0 or 1; R04
                // is cleared so page 24 shows no balance.
                GAMES.LicOnLine = false; GAMES.Demo = (!GAMES.LicOnLine) & (GAMES.LicStat>=2);
                GAMES.AcUser.R04=0;

            }
        } else {
            // Same int overload as above: the L_AcWr6_ text for the current language.
            TextViewB.setText(getResources().getIdentifier("L_AcWr6_"+W_L, "string", getPackageName()));
        }
    }


    /**
     * Stores the current login and keeps the buttons in step with AcIsOnDisk: Save off, Delete on.
     */
    public void OnMyButtonClickSave(View v) {

        buttonA3 = (Button) findViewById(R.id.buttonsave);
        buttonA4 = (Button) findViewById(R.id.buttondelete);

        SaveAcc();
        GAMES.AcIsOnDisk = true;

        buttonA3.setEnabled(false);
        buttonA4.setEnabled(true);
    }

    /**
     * Clears the stored login and flips the buttons back: Save on, Delete off.
     */
    public void OnMyButtonClickDelete(View v) {

        buttonA3 = (Button) findViewById(R.id.buttonsave);
        buttonA4 = (Button) findViewById(R.id.buttondelete);

        DeleteAcc();
        GAMES.AcIsOnDisk = false;

        buttonA3.setEnabled(true);
        buttonA4.setEnabled(false);
    }

    /**
     * Handler of the online-game checkbox: checking it in state 2 moves to 3, unchecking it in
     * state 3 moves back to 2; in state 1 nothing changes.
     */
    public void CheckBoxClick(View v) {
        boolean B1, B2;

        CheckBox1 = (CheckBox)findViewById(R.id.checkBox1);

        B1 = CheckBox1.isChecked();

        if ((GAMES.AcOpen==2) & (B1)) { GAMES.AcOpen=3; }

        B1 = CheckBox1.isChecked(); B2 = (GAMES.AcOpen==3); if (!B1 & B2) { GAMES.AcOpen=2; }
    }

    /**
     * Custom view that paints every non-form screen. Layout boxes start in a 480 by 760 base and
     * are rescaled once; bitmaps for the menu and for the game are loaded and recycled as the user
     * moves between them (LoadMenu/FreeMenu, LoadGame/FreeGame). onDraw builds each frame into
     * BMDraw and copies it to the canvas.
     */
    public class GraphicsView extends View {
        /**
         * Bitmaps decoded or prescaled by LoadBitmaps, LoadMenu and LoadGame. The menu and game
         * sets are recycled when the other screen is entered, so each must be loaded again before
         * it is drawn.
         */
        Bitmap BMIcon, BMKeyL, BMStat, BMFirma, BMTablo, BMCaption, BMLink3, BMLink1, BMYesBg, BMNoBg;
        Bitmap BMYes, BMNo, BMHelp, BMClock, BMRoses, BMBG, BMFrame, BMRamka1, BMRamka2;
        Bitmap BMIndi, BMButtonAR, BMButtonAL, BMButtonAT, BMButtonBR, BMButtonBL, BMButtonBT, BMBukva;
        Bitmap BMBGGame, BMRamka1R, BMArrowR, BMArrowL, BMRosaR, BMRosaL, BMSvitok, BMSound, BMMusic, BMDraw;
        Bitmap BMOO, BMRebus, BMEE, BMWTEarth, BMLink5, BMLink4, BMIndiSm;
        Bitmap BMLink2;

        /**
         * One prescaled image per Cyrillic capital letter, built by LoadBukva and chosen by
         * DrawBukva.
         */
        Bitmap BMAA, BMBB, BMCC, BMDD, BMEU, BMFF, BMGG, BMGH, BMSH;
        Bitmap BMHH, BMII, BMIY, BMKK, BMCH;
        Bitmap BMZZ, BMLL, BMMM, BMNN, BMMZ, BMYA, BMVV, BMRR, BMPP, BMTT, BMYY, BMTZ;
        Bitmap BMUU, BMSS, BMSC, BMYU;
        /**
         * Move is true while a tapped letter grows into its cells; Nachalo1 asks DrawPage to reset
         * the score for a new run and Nachalo2 to pick a new question; Gotovo is true once every
         * letter cell of the question is revealed.
         */
        boolean Move, Nachalo1, Nachalo2, Gotovo;
        /**
         * NSprite counts animation frames from 1 to 6; NN is the current question number from 1 to
         * MaxKons, and 0 on the menu.
         */
        byte NSprite, NN;
        int x_FlyFrom, y_FlyFrom, x_FlyTo, y_FlyTo, x_FlyCard, y_FlyCard;
        /**
         * Exit status handed to System.exit; nothing assigns it, so it stays 0.
         */
        int Res;
        /**
         * Wi and Hi are the measured view size in pixels; Geld is the running score, starting at
         * 1000 for a new run and losing 1 for each wrong letter.
         */
        int Wi, Hi, Geld;
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        /**
         * Handed to GAMES at start-up. N_G also selects the character checked in the licence
         * string and the rating rules of the online game; with 50 the (48, 50, 73) branches apply.
         */
        byte N_G = 50, V_G=10;
        /**
         * Version_G is painted on the about screen, with " Demo" added in demo mode; XBu holds the
         * letter being animated, "#" when none.
         */
        String Version_G = "V 5.9S", XBu;
        int L_G = 100;

        String VGT = "5.9S";
        String[] L_Me = {"P. Novak", "П. Новак"};
        String[] L_Date = {"9 December, 2022", "9 Декабря, 2022"};
        /**
         * Game title per language, indexed by W_L on account page 22.
         */
        String[] L_Game = {"Linguist", "Лингвист"};
        /**
         * The about screen shows the link text without the scheme (L_Link12 or L_Link22) and opens
         * the full address (L_Link11 or L_Link21); N_Link picks the pair.
         */
        String L_Link11 = "http://www.author-site.example/progr/quiz.html";
        String L_Link12 = "www.author-site.example/progr/quiz.html";
        String L_Link21 = "http://www.game-studio.example/progr/quiz.php";
        String L_Link22 = "www.game-studio.example/progr/quiz.php";

        /**
         * 1 or 2; set at random each time the about screen opens.
         */
        byte N_Link = 1;

        /**
         * Questions per run; Words, Theme, Tab1 and Tab2 get MaxKons+1 slots so 1-based indexes
         * fit.
         */
        int MaxKons = 20;
        /**
         * Lowest final score that leads to world-top submission.
         */
        int ScoreToWT = 900;
        /**
         * True until Full Version is picked on the first screen. In slow mode the scroll, roses
         * and about frame are neither loaded nor drawn, and several texts use fixed yellow and
         * cyan.
         */
        boolean Slow = true;
        /**
         * Keys handed to GAMES during start-up in onDraw.
         */
        String KeyNews = "NewsLinguist4.1";
        String LicKeyYYY = "LicQuiz5.9SYes";
        String LicKeyNNN = "LicQuiz5.9SDemo";
        String ShowAdvKeyL = "ShowAdvQuiz5.9S";
        /**
         * Opened by the menu's help icon.
         */
        String LinkHelp = "http://www.game-studio.example/progr/quiz.php#Label_Linguist";
        /**
         * Copied from GAMES when the view is built; the about screen's thanks button opens it.
         */
        String LinkYandex = GAMES.LinkYandex;

        /**
         * Name and address pairs for the five buttons of the links screen, Mode 7.
         */
        String  Link1L="http://www.author-site.example/progr/android.html", Link1N="Разные игры";
        String  Link2L="http://www.game-studio.example/progr/android.php#Label_Erudite", Link2N="Эрудит";
        String  Link3L="http://www.game-studio.example/progr/android.php#Label_Meloman", Link3N="Меломан";
        String  Link4L="http://www.game-studio.example/progr/android.php#Label_Rebus", Link4N="Ребусы";
        String Link5L="http://www.game-studio.example/progr/android.php#Label_Shifroman", Link5N="Шифроман";

        /**
         * Boxes as left a, top b, right c and bottom d in the 480 by 760 base layout. RecountXY
         * replaces each with screen pixels once, so after LoadBitmaps these fields are screen
         * coordinates.
         */
        int aCaption = 10, bCaption = 10, cCaption = 470, dCaption = 80;
        int aHelp = 430, bHelp = 10, cHelp = 470, dHelp = 50;
        int aRoses1 = 10, bRoses1 = 100, cRoses1 = 208, dRoses1 = 300;
        int aRoses2 = 272, bRoses2 = 100, cRoses2 = 470, dRoses2 = 300;
        int aIndi = 180, bIndi= 110, cIndi = 300, dIndi = 230;
        int aBtnPlay1 = 10, bBtnPlay1 = 320, cBtnPlay1 = 470, dBtnPlay1 = 360;
        int aBtnPlay2 = 10, bBtnPlay2 = 370, cBtnPlay2 = 470, dBtnPlay2 = 410;
        int aBtnPlay3 = 10, bBtnPlay3 = 420, cBtnPlay3 = 470, dBtnPlay3 = 460;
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
        /**
         * Some boxes are given as position plus size: the earth icon is 60 by 60 with its corner
         * at (210, 245).
         */
        int aEarth = 210, bEarth = 245, cEarth =aEarth+60, dEarth = bEarth+60;
        int aStat = 430, bStat = 60, cStat =aStat+40, dStat = bStat+40;
        int aKeyL = 10, bKeyL = 10, cKeyL =aKeyL+40, dKeyL = bKeyL+40;
        int aAcc = 10, bAcc = 60, cAcc =aAcc+40, dAcc = bAcc+40;
        int aBtnLike = 80, bBtnLike = 685, cBtnLike = 400, dBtnLike = 725;
        int     aSvit = 20,    bSvit = 20, cSvit = 460, dSvit = 620;
        int aMenuDown = 100, bMenuDown = 705, cMenuDown = 380, dMenuDown = 735;
        int aMenuUp = 10, bMenuUp = 10, cMenuUp = 210, dMenuUp = 50;
        int aNextUp = 270, bNextUp = 10, cNextUp = 470, dNextUp = 50;
        int aNum = 215, bNum = 5, cNum = 265, dNum = 55;
        int aRamka1 = 10, bRamka1 = 60, cRamka1 = 470, dRamka1 = 382;
        int aRamka2 = 10, bRamka2 = 390, cRamka2 = 470, dRamka2 = 535;
        /**
         * Letter buttons: aBu and cBu are the left and right edges of 8 columns, 60 apart and 38
         * wide; bBu and dBu the top and bottom of 4 rows, 48 apart and 38 high. Column i and row j
         * map to WasBu[j][i].
         */
        int[] aBu = {11, 71, 131, 191, 251, 311, 371, 431};
        int[] cBu = {49, 109, 169, 229, 289, 349, 409, 469};
        int[] bBu = {561, 609, 657, 705};
        int[] dBu = {599, 647, 695, 743};
        /**
         * Frame of the about screen, drawn only in fast mode.
         */
        int aRamkaX = 10, bRamkaX = 30, cRamkaX = 470, dRamkaX = 687;
        int aAbCap = 10, bAbCap = 90, cAbCap = 470, dAbCap = 159;
        /**
         * About screen rows: the version, date and author lines need only a top; the link row has
         * a full box for hit-testing.
         */
        int bAbVer = 210, bAbDate = 280, bAbMe = 350, bAbLink1 = 420, aAbLink3 = 90, bAbLink3 = 420, cAbLink3 = 390, dAbLink3 = 441;
        /**
         * Boxes left at zero are computed in RecountXY from other boxes or from the screen size.
         */
        int aBtnTh = 0, bBtnTh = 0, cBtnTh = 0, dBtnTh = 0;
        int aAbFirma = 150, bAbFirma = 560, cAbFirma = 210, dAbFirma = 620;
        int aAbIcon = 270, bAbIcon = 560, cAbIcon = 330, dAbIcon = 620;
        int aLinkA1 = 210, bLinkA1 = 100, cLinkA1 = 270, dLinkA1 = 160;
        int aLinkB1 = 50, bLinkB1 = 160, cLinkB1 = 430, dLinkB1 = 200;
        int aLinkA2 = 210, bLinkA2 = 220, cLinkA2 = 270, dLinkA2 = 280;
        int aLinkB2 = 50, bLinkB2 = 280, cLinkB2 = 430, dLinkB2 = 320;
        int aLinkA3 = 210, bLinkA3 = 340, cLinkA3 = 270, dLinkA3 = 400;
        int aLinkB3 = 50, bLinkB3 = 400, cLinkB3 = 430, dLinkB3 = 440;
        int aLinkA4 = 210;

        private Paint paint;
        int bLinkA4=460,cLinkA4=270,dLinkA4=520;
        int aLinkB4=50,bLinkB4=520,cLinkB4=430,dLinkB4=560;
        int aLinkA5=210,bLinkA5=580,cLinkA5=270,dLinkA5=640;
        int aLinkB5=50,bLinkB5=640,cLinkB5=430,dLinkB5=680;
        int WCard=71,HCard=96;
        /**
         * Cham[k][1] and Cham[k][2] hold the name and score text of local place k = 1..5, with
         * Scores[k] the same score as an int; Players[p][1..3] hold name, score and finished
         * questions of slot p = 1..3, mirrored in Sco and Kon. Index 0 is unused throughout.
         */
        String [][] Cham;
        int [] Scores;
        String [][] Players;
        int [] Sco;
        int [] Kon;
        /**
         * Account page controls, set in RecountXY: the Ok strip at the bottom, the back arrow (Pr)
         * and next arrow (Ne), and the two DiDs buttons.
         */
        int aBtnAc=0,bBtnAc=0,cBtnAc=0, dBtnAc=0;
        int aBtnPr=20,bBtnPr=90,cBtnPr=aBtnPr+65,dBtnPr=bBtnPr+35;
        int aBtnNe=0,bBtnNe=0,cBtnNe=0, dBtnNe=0;
        int aAcDiDs1=0,bAcDiDs1=0,cAcDiDs1=0, dAcDiDs1=0;
        int aAcDiDs2=0,bAcDiDs2=0,cAcDiDs2=0, dAcDiDs2=0;
        /**
         * Boxes of the two table icons on the world-top screen, set by DrawReadWT whenever it
         * draws them and tested by the touch handler.
         */
        int aReadWTAn=0,bReadWTAn=0,cReadWTAn=0, dReadWTAn=0;
        int aReadWTAc=0,bReadWTAc=0,cReadWTAc=0, dReadWTAc=0;
        /**
         * Position of the last ACTION_DOWN.
         */
        float touchX=0,touchY=0;
        /**
         * True only for the first onDraw, which paints a wait screen and then moves to Mode -1.
         */
        boolean PleaseWait=true;
        /**
         * KKG and KKV scale the base layout to the view width and height; KK, the smaller, is used
         * for sizes so elements keep their proportions. All start at 1 and are set by LoadBitmaps.
         */
        float KK=1,KKG=1,KKV=1;
        /**
         * Player slot in play, 1 to 3; the online account game always uses 3.
         */
        int NPlayer;
        /**
         * Top-left corner of the error screen's Ok button, set by DrawError and used by the touch
         * test.
         */
        int xBtnEr;
        int yBtnEr;
        int NSvechi;
        /**
         * True until the first frame after the version choice, which loads bitmaps and clears it;
         * it also limits start-up work in Mode -1 to one pass.
         */
        boolean First;
        /**
         * Set when heading to the menu, so the next menu frame starts the music once.
         */
        boolean FirstInMenu=true;
        boolean FlagBeginGame=false;
        /**
         * Local top-five place reached by a finished run, 0 for none.
         */
        int NewMesto=0;
        int ModeMenu = 1;
        /**
         * Words and Theme hold the answer and clue per question NN; Tab1 and Tab2 hold the five
         * letter rows (indexes 1..5) of the current question.
         */
        String Words[] = new String[MaxKons+1];
        String Theme[] = new String[MaxKons+1];
        /**
         * Tab1 rows hold the answer letters padded with "*"; Tab2 rows are the mask: "*" no cell,
         * "#" hidden letter, "+" letter growing in, or the letter itself once revealed.
         */
        String Tab1[] = new String[MaxKons+1];
        String Tab2[] = new String[MaxKons+1];
        /**
         * Set by a letter tap and cleared by the next game frame.
         */
        boolean PressBu=false;
        /**
         * Letter buttons already used in this question, indexed [row][column]; used buttons are
         * neither drawn nor hit.
         */
        boolean[][] WasBu=new boolean[4][8];
        boolean FirstLinks=false;
        /**
         * Language index used inside the view; always 1 here.
         */
        byte W_L;
        /**
         * Sound and music switches mirroring Opt[1] and Opt[2].
         */
        boolean O_SoundW;
        boolean O_MusicM;
        /**
         * Set after a finished run whose score reaches ScoreToWT: the Menu button of the top-five
         * screen then leads to world-top submission (Mode 9) instead of the menu. DrawMenu clears
         * it.
         */
        boolean FlagAfterGame=false;
        /**
         * Text colours of the scroll screens.
         */
        int ColorMain1;
        int ColorMain2;
        /**
         * Counts consecutive taps on the menu caption; at 20 the licence state is reset.
         */
        int DeleteKey;
        /**
         * Whether the app has run before and whether the Like was sent; both persist in
         * "Champions" as "1" or "0".
         */
        boolean OWasRun=false;
        boolean OWasLike=false;

        /**
         * Sizes the arrays so their 1-based indexes fit; everything that needs the measured size
         * waits for LoadBitmaps.
         */
        public GraphicsView(Context context) {
            super(context);
            Cham = new String[6][3];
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
            ColorMain1 = Color.BLUE;
            ColorMain2 = Color.CYAN;
            DeleteKey = 0;
        }

        /**
         * Plays a loaded sample at full volume on both channels, priority 1, no loop and normal
         * rate, only when the sound switch is on.
         */
        public void Zv_Sound(int SoundIn){
            if(O_SoundW) Sounds.play(SoundIn, 1, 1, 1, 0, 1);
        }
        /**
         * Paints the account star and the lamp for login state LAcOpen (1, 2 or 3) onto BMIn and
         * returns that bitmap.
         */
        public Bitmap ShowAcc(Bitmap BMIn, byte LAcOpen) {
            Bitmap BM;
            Canvas canvas=new Canvas(BMIn);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            // Decoded on every call, since the menu redraws the icon each frame.
            BM = BitmapFactory.decodeResource(getResources(), R.drawable.starac128);
            canvas.drawBitmap(BM, null, new Rect(aAcc,bAcc,cAcc,dAcc),paint);
            // lamp colour in the top right quarter of the star
            if(LAcOpen==1) {BM = BitmapFactory.decodeResource(getResources(), R.drawable.lampr);}
            if(LAcOpen==2) {BM = BitmapFactory.decodeResource(getResources(), R.drawable.lampy);}
            if(LAcOpen==3) {BM = BitmapFactory.decodeResource(getResources(), R.drawable.lampg);}
            // The lamp fills the top-right quarter of the star box: for a 40 by 40 box at (10, 60)
            // it spans x 30 to 50 and y 60 to 80.
            canvas.drawBitmap(BM, null, new Rect(aAcc+(cAcc-aAcc)/2,bAcc,cAcc,bAcc+(dAcc-bAcc)/2),paint);
            return BMIn;
        }

        /**
         * Stretches the background to exactly Wi by Hi so screens can copy it at (0, 0) without
         * scaling.
         */
        public void LoadBG(){
            Bitmap BM = BitmapFactory.decodeResource(getResources(), R.drawable.bg);
            BMBG = Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(BMBG);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            canvas.drawBitmap(BM, null, new Rect(0, 0, Wi, Hi),paint);
        }
        /**
         * Builds all 32 letter bitmaps at the size of a grid cell minus P(10). A cell is 95 by 130
         * pixels of the 1096 by 790 frame image scaled to the frame box: for a 460 by 322 frame at
         * KK 1, WW is 41.87 and HH 54.99, giving 31 by 44 bitmaps.
         */
        public void LoadBukva(){
            float WW = 95f*(cRamka1-aRamka1)/1096f+2;
            float HH = 130f*(dRamka1-bRamka1)/790f+2;
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);

            Bitmap BM = BitmapFactory.decodeResource(getResources(), R.drawable.bu01a);
            // Each letter image is decoded and redrawn once at its final size, so DrawBukva can
            // copy it without scaling.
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

    /**
     * Scales a base-layout length by KK and rounds: with KK 1.5, P(10) is 15 and P(5) is 8.
     */
    public int P(int x) {
      return Math.round(x*KK);
    }

    /**
     * Loads the menu bitmaps; the scroll, about frame and roses only in fast mode. FreeMenu tests
     * Slow the same way, so Slow must not change between the two calls.
     */
    public void LoadMenu() {
      Paint paint = new Paint();
      paint.setAntiAlias(true);
      paint.setDither(true);
      paint.setFilterBitmap(true);

      // Fast-mode images are prescaled to their boxes once here rather than on every frame.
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

      // The statistics and key icons are prescaled to their boxes, so DrawMenu can copy them
      // unscaled.
      BMStat = Bitmap.createBitmap(cStat - aStat, dStat - bStat, Bitmap.Config.ARGB_8888);
      Canvas c = new Canvas(BMStat);
      Bitmap BM = BitmapFactory.decodeResource(getResources(), R.drawable.stats);
      c.drawBitmap(BM, null, new Rect(0, 0, cStat - aStat, dStat - bStat), paint);

      BMKeyL = Bitmap.createBitmap(cKeyL - aKeyL, dKeyL - bKeyL, Bitmap.Config.ARGB_8888);
      Canvas c1 = new Canvas(BMKeyL);
      BM = BitmapFactory.decodeResource(getResources(), R.drawable.keylic);
      c1.drawBitmap(BM, null, new Rect(0, 0, cKeyL - aKeyL, dKeyL - bKeyL), paint);
    }

    /**
     * Builds the game screen: letter bitmaps, the cell frame, and BMBGGame holding background,
     * question badge, both frames and 32 blank letter buttons, so each game frame starts with one
     * copy.
     */
    public void LoadGame() {
      Paint paint = new Paint();
      paint.setAntiAlias(true);
      paint.setDither(true);
      paint.setFilterBitmap(true);

      // Letter bitmaps are sized from the frame box, which RecountXY has already scaled.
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
      // The cell frame is 2 pixels larger than a cell in each direction (the +2f), one bitmap for
      // every grid cell.
      BMFrame = Bitmap.createBitmap((int) WW, (int) HH, Bitmap.Config.ARGB_8888);
      Canvas c2 = new Canvas(BMFrame);
      BM = BitmapFactory.decodeResource(getResources(), R.drawable.ramkafr);
      c2.drawBitmap(BM, null, new Rect(0, 0, (int) WW, (int) HH), paint);

      BMIndiSm = Bitmap.createBitmap(cNum - aNum, dNum - bNum, Bitmap.Config.ARGB_8888);
      Canvas c3 = new Canvas(BMIndiSm);
      BM = BitmapFactory.decodeResource(getResources(), R.drawable.indi);
      c3.drawBitmap(BM, null, new Rect(0, 0, cNum - aNum, dNum - bNum), paint);

      // Everything that does not change during a question is composed into BMBGGame here.
      BMBGGame = Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);
      Canvas c4 = new Canvas(BMBGGame);
      BM = BitmapFactory.decodeResource(getResources(), R.drawable.bg);
      c4.drawBitmap(BM, null, new Rect(0, 0, Wi, Hi), paint);
      c4.drawBitmap(BMIndiSm, null, new Rect(aNum, bNum, cNum, dNum), paint);
      c4.drawBitmap(BMRamka1, aRamka1, bRamka1, null);
      c4.drawBitmap(BMRamka2, aRamka2, bRamka2, null);

      // Blank buttons are baked in; DrawPage paints letter images over those not yet used.
      for (int j = 0; j <= 3; j++) {
        for (int i = 0; i <= 7; i++) {
          BMBGGame = DrawButton(BMBGGame, aBu[i], bBu[j], cBu[i], dBu[j], "", "", "", "blue", 0, true);
        }
      }

      // Their pixels are already copied into BMBGGame and nothing else draws them.
      BMRamka1.recycle();
      BMRamka2.recycle();
      BMIndiSm.recycle();
    }

    /**
     * Recycles the menu bitmaps before the game set is loaded. A recycled bitmap cannot be drawn
     * again, and the touch handlers that leave the game call FreeGame and then LoadMenu before the
     * menu is painted.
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
     * Recycles everything LoadGame created that is still alive, including the letter bitmaps and
     * BMBGGame.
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

    /**
     * Runs once, on the first frame after the version choice, when the measured size is known and
     * Slow is set. It sets the scale factors, rescales the layout, loads the background and menu,
     * and decodes the shared icons.
     */
    public void LoadBitmaps() {
      Wi = getMeasuredWidth();//calculate width
      Hi = getMeasuredHeight();//calculate height
      BMDraw = Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);


      // A 720 by 1280 view gives KKG 1.5 and KKV about 1.684, so KK is 1.5 and the spare height is
      // spread by KKTops.
      KKG = Wi/480f;
      KKV = Hi/760f;
      if (KKG > KKV) {
        KK = KKV;
      } else {
        KK = KKG;
      }
      // Must run after KK is set and exactly once, because it rescales the boxes in place.
      RecountXY();

      // The background comes first, since the menu and every screen copy it.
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

      // Smaller than the base layout: Mode 0 shows the error screen, and onDraw keeps 0 instead of
      // moving on to the menu.
      if (Wi < 480 | Hi < 760) {
        Mode = 0;
      }

    }

    /**
     * Screen left of a box: base left scaled by KKG plus half the width the box loses by being
     * sized with KK instead of KKG, which centres it in its stretched slot. On a 1080 by 1520 view
     * (KKG 2.25, KK 2.0) the caption starts at 22.5 + 57.5 = 80 and ends at 1000, leaving 80 on
     * each side.
     */
    public int KKLeft(int LLeft, int LWidth) {
      return (int)(LLeft*KKG + LWidth*(KKG-KK)/2.0f);
    }

    /**
     * Same for the top with KKV: for the caption (top 10, height 70) on a 720 by 1280 view, 16.84
     * plus 70 times 0.184 over 2 gives 23, and its bottom becomes 23 plus 70 times 1.5, which is
     * 128.
     */
    public int KKTops(int LTop, int LHeight) {
      return (int)(LTop*KKV + LHeight*(KKV-KK)/2.0f);
    }

        // Rescales every element's bounds from the base layout to the current screen.
        void RecountXY() {
            // a, b, c and d keep the base box, so the new right and bottom are the new left and
            // top plus base width and height times KK.
            int a = aCaption, b = bCaption, c = cCaption, d = dCaption;
            aCaption = KKLeft(a, c - a); bCaption = KKTops(b, d - b);
            cCaption = (int) (aCaption + (c - a) *KK); dCaption = (int) (bCaption + (d - b) *KK);
            a = aHelp; b = bHelp; c = cHelp; d = dHelp;
            aHelp = KKLeft(a, c - a); bHelp = KKTops(b, d - b);
            cHelp = (int) (aHelp + (c - a) *KK); dHelp = (int) (bHelp + (d - b) *KK);
            a = aRoses1; b = bRoses1; c = cRoses1; d = dRoses1;
            aRoses1 = KKLeft(a, c - a); bRoses1 = KKTops(b, d - b);
            cRoses1 = (int) (aRoses1 + (c - a) *KK); dRoses1 = (int) (bRoses1 + (d - b) *KK);
            a = aRoses2; b = bRoses2; c = cRoses2; d = dRoses2;
            aRoses2 = KKLeft(a, c - a); bRoses2 = KKTops(b, d - b);
            cRoses2 = (int) (aRoses2 + (c - a) *KK); dRoses2 = (int) (bRoses2 + (d - b) *KK);
            a = aRoses3; b = bRoses3; c = cRoses3; d = dRoses3;
            aRoses3 = KKLeft(a, c - a); bRoses3 = KKTops(b, d - b);
            cRoses3 = (int) (aRoses3 + (c - a) *KK); dRoses3 = (int) (bRoses3 + (d - b) *KK);
            a = aRoses4; b = bRoses4; c = cRoses4; d = dRoses4;
            aRoses4 = KKLeft(a, c - a); bRoses4 = KKTops(b, d - b);
            cRoses4 = (int) (aRoses4 + (c - a) *KK); dRoses4 = (int) (bRoses4 + (d - b) *KK);
            a = aIndi; b = bIndi; c = cIndi; d = dIndi;
            aIndi = KKLeft(a, c - a); bIndi = KKTops(b, d - b);
            cIndi = (int) (aIndi + (c - a) *KK); dIndi = (int) (bIndi + (d - b) *KK);
            a = aBtnPlay1; b = bBtnPlay1; c = cBtnPlay1; d = dBtnPlay1;
            aBtnPlay1 = KKLeft(a, c - a); bBtnPlay1 = KKTops(b, d - b);
            cBtnPlay1 = (int) (aBtnPlay1 + (c - a) *KK); dBtnPlay1 = (int) (bBtnPlay1 + (d - b) *KK);
            a = aBtnPlay2; b = bBtnPlay2; c = cBtnPlay2; d = dBtnPlay2;
            aBtnPlay2 = KKLeft(a, c - a); bBtnPlay2 = KKTops(b, d - b);
            cBtnPlay2 = (int) (aBtnPlay2 + (c - a) *KK); dBtnPlay2 = (int) (bBtnPlay2 + (d - b) *KK);
            a = aBtnPlay3; b = bBtnPlay3; c = cBtnPlay3; d = dBtnPlay3;
            aBtnPlay3 = KKLeft(a, c - a); bBtnPlay3 = KKTops(b, d - b);
            cBtnPlay3 = (int) (aBtnPlay3 + (c - a) *KK); dBtnPlay3 = (int) (bBtnPlay3 + (d - b) *KK);
            a = aBtnAbout; b = bBtnAbout; c = cBtnAbout; d = dBtnAbout;
            aBtnAbout = KKLeft(a, c - a); bBtnAbout = KKTops(b, d - b);
            cBtnAbout = (int) (aBtnAbout + (c - a) *KK); dBtnAbout = (int) (bBtnAbout + (d - b) *KK);
            a = aBtnLinks; b = bBtnLinks; c = cBtnLinks; d = dBtnLinks;
            aBtnLinks = KKLeft(a, c - a); bBtnLinks = KKTops(b, d - b);
            cBtnLinks = (int) (aBtnLinks + (c - a) *KK); dBtnLinks = (int) (bBtnLinks + (d - b) *KK);
            a = aBtnTop; b = bBtnTop; c = cBtnTop; d = dBtnTop;
            aBtnTop = KKLeft(a, c - a); bBtnTop = KKTops(b, d - b);
            cBtnTop = (int) (aBtnTop + (c - a) *KK); dBtnTop = (int) (bBtnTop + (d - b) *KK);
            a = aBtnExit; b = bBtnExit; c = cBtnExit; d = dBtnExit;
            aBtnExit = KKLeft(a, c - a); bBtnExit = KKTops(b, d - b);
            cBtnExit = (int) (aBtnExit + (c - a) *KK); dBtnExit = (int) (bBtnExit + (d - b) *KK);
            a = aSound; b = bSound; c = cSound; d = dSound;
            aSound = KKLeft(a, c - a); bSound = KKTops(b, d - b);
            cSound = (int) (aSound + (c - a) *KK); dSound = (int) (bSound + (d - b) *KK);
            a = aYes1; b = bYes1; c = cYes1; d = dYes1;
            aYes1 = KKLeft(a, c - a); bYes1 = KKTops(b, d - b);
            cYes1 = (int) (aYes1 + (c - a) *KK); dYes1 = (int) (bYes1 + (d - b) *KK);
            a = aMusic; b = bMusic; c = cMusic; d = dMusic;
            aMusic = KKLeft(a, c - a); bMusic = KKTops(b, d - b);
            cMusic = (int) (aMusic + (c - a) *KK); dMusic = (int) (bMusic + (d - b) *KK);
            a = aYes2; b = bYes2; c = cYes2; d = dYes2;
            aYes2 = KKLeft(a, c - a); bYes2 = KKTops(b, d - b);
            cYes2 = (int) (aYes2 + (c - a) *KK); dYes2 = (int) (bYes2 + (d - b) *KK);
            a = aEarth; b = bEarth; c = cEarth; d = dEarth;
            aEarth = KKLeft(a, c - a); bEarth = KKTops(b, d - b);
            cEarth = (int) (aEarth + (c - a) *KK); dEarth = (int) (bEarth + (d - b) *KK);
            a = aStat; b = bStat; c = cStat; d = dStat;
            aStat = KKLeft(a, c - a); bStat = KKTops(b, d - b);
            cStat = (int) (aStat + (c - a) *KK); dStat = (int) (bStat + (d - b) *KK);
            a = aBtnLike; b = bBtnLike; c = cBtnLike; d = dBtnLike;
            aBtnLike = KKLeft(a, c - a); bBtnLike = KKTops(b, d - b);
            cBtnLike = (int) (aBtnLike + (c - a) *KK); dBtnLike = (int) (bBtnLike + (d - b) *KK);
            a = aKeyL; b = bKeyL; c = cKeyL; d = dKeyL;
            aKeyL = KKLeft(a, c - a); bKeyL = KKTops(b, d - b);
            cKeyL = (int) (aKeyL + (c - a) *KK); dKeyL = (int) (bKeyL + (d - b) *KK);
            a = aAcc; b = bAcc; c = cAcc; d = dAcc;
            aAcc = KKLeft(a, c - a); bAcc = KKTops(b, d - b);
            cAcc = (int) (aAcc + (c - a) *KK); dAcc = (int) (bAcc + (d - b) *KK);
            // The account Ok strip spans the width with a P(10) margin and sits P(10) above the
            // bottom.
            aBtnAc = P(10); bBtnAc = Hi - P(10) - P(35); cBtnAc = Wi - P(10); dBtnAc =  bBtnAc + P(35);
            a = aBtnPr; b = bBtnPr; c = cBtnPr; d = dBtnPr;
            aBtnPr = KKLeft(a, c - a); bBtnPr = KKTops(b, d - b);
            cBtnPr = (int) (aBtnPr + (c - a) *KK); dBtnPr = (int) (bBtnPr + (d - b) *KK);
            // The next arrow mirrors the back arrow across the vertical centre line.
            aBtnNe = Wi - cBtnPr; bBtnNe = bBtnPr; cBtnNe = Wi - aBtnPr; dBtnNe = dBtnPr;
            // Both DiDs buttons are P(400) wide and centred, with tops at P(350) and P(450).
            aAcDiDs1 = Wi / 2  - P(200);
            bAcDiDs1 =  P(350);
            cAcDiDs1 = Wi / 2 + P(200);
            dAcDiDs1 =  P(390);
            aAcDiDs2 = Wi / 2  - P(200);
            bAcDiDs2 =  P(450);
            cAcDiDs2 = Wi / 2 + P(200);
            dAcDiDs2 =  P(490);
            a = aSvit; b = bSvit; c = cSvit; d = dSvit;
            aSvit = KKLeft(a, c - a); bSvit = KKTops(b, d - b);
            cSvit = (int) (aSvit + (c - a) *KK); dSvit = (int) (bSvit + (d - b) *KK);
            a = aMenuDown; b = bMenuDown; c = cMenuDown; d = dMenuDown;
            aMenuDown = KKLeft(a, c - a); bMenuDown = KKTops(b, d - b);
            cMenuDown = (int) (aMenuDown + (c - a) *KK); dMenuDown = (int) (bMenuDown + (d - b) *KK);
            a = aMenuUp; b = bMenuUp; c = cMenuUp; d = dMenuUp;
            aMenuUp = KKLeft(a, c - a); bMenuUp = KKTops(b, d - b);
            cMenuUp = (int) (aMenuUp + (c - a) *KK); dMenuUp = (int) (bMenuUp + (d - b) *KK);
            a = aNextUp; b = bNextUp; c = cNextUp; d = dNextUp;
            aNextUp = KKLeft(a, c - a); bNextUp = KKTops(b, d - b);
            cNextUp = (int) (aNextUp + (c - a) *KK); dNextUp = (int) (bNextUp + (d - b) *KK);
            a = aNum; b = bNum; c = cNum; d = dNum;
            aNum = KKLeft(a, c - a); bNum = KKTops(b, d - b);
            cNum = (int) (aNum + (c - a) *KK); dNum = (int) (bNum + (d - b) *KK);
            a = aRamka1; b = bRamka1; c = cRamka1; d = dRamka1;
            aRamka1 = KKLeft(a, c - a); bRamka1 = KKTops(b, d - b);
            cRamka1 = (int) (aRamka1 + (c - a) *KK); dRamka1 = (int) (bRamka1 + (d - b) *KK);
            a = aRamka2; b = bRamka2; c = cRamka2; d = dRamka2;
            aRamka2 = KKLeft(a, c - a); bRamka2 = KKTops(b, d - b);
            cRamka2 = (int) (aRamka2 + (c - a) *KK); dRamka2 = (int) (bRamka2 + (d - b) *KK);
            // Columns and rows are scaled separately because every button shares them.
            for (int i = 0; i <= 7; i++) {
                a = aBu[i]; c = cBu[i];
                aBu[i] = KKLeft(a, c - a); cBu[i] = (int) (aBu[i] + (c - a) *KK);
            }
            for (int i = 0; i <= 3; i++) {
                b = bBu[i]; d = dBu[i];
                bBu[i] = KKTops(b, d - b); dBu[i] = (int) (bBu[i] + (d - b) *KK);
            }
            a = aRamkaX; b = bRamkaX; c = cRamkaX; d = dRamkaX;
            aRamkaX = KKLeft(a, c - a); bRamkaX = KKTops(b, d - b);
            cRamkaX = (int) (aRamkaX + (c - a) *KK); dRamkaX = (int) (bRamkaX + (d - b) *KK);
            a = aAbCap; b = bAbCap; c = cAbCap; d = dAbCap;
            aAbCap = KKLeft(a, c - a); bAbCap = KKTops(b, d - b);
            cAbCap = (int) (aAbCap + (c - a) *KK); dAbCap = (int) (bAbCap + (d - b) *KK);
            // These rows only need a top; the second argument is the text height used for
            // centring.
            bAbVer = KKTops(bAbVer, 30);
            bAbDate = KKTops(bAbDate, 40);
            bAbMe = KKTops(bAbMe, 40);
            bAbLink1 = KKTops(bAbLink1, 18);
            a = aAbLink3; b = bAbLink3; c = cAbLink3; d = dAbLink3;
            aAbLink3 = KKLeft(a, c - a); bAbLink3 = KKTops(b, d - b);
            cAbLink3 = (int) (aAbLink3 + (c - a) *KK); dAbLink3 = (int) (bAbLink3 + (d - b) *KK);
            a = aAbFirma; b = bAbFirma; c = cAbFirma; d = dAbFirma;
            aAbFirma = KKLeft(a, c - a); bAbFirma = KKTops(b, d - b);
            cAbFirma = (int) (aAbFirma + (c - a) *KK); dAbFirma = (int) (bAbFirma + (d - b) *KK);
            a = aAbIcon; b = bAbIcon; c = cAbIcon; d = dAbIcon;
            aAbIcon = KKLeft(a, c - a); bAbIcon = KKTops(b, d - b);
            cAbIcon = (int) (aAbIcon + (c - a) *KK); dAbIcon = (int) (bAbIcon + (d - b) *KK);
            // Anchor the firm logo and the icon to the bottom of the frame.
            c = dAbFirma - bAbFirma; bAbFirma = dRamkaX - c - P(60); dAbFirma = bAbFirma + c;
            c = dAbIcon - bAbIcon; bAbIcon = dRamkaX - c - P(60); dAbIcon = bAbIcon + c;
            // The thanks button sits P(460) below the scroll top, inset P(90) from each side.
            aBtnTh = aSvit + P(90); bBtnTh = bSvit + P(460); cBtnTh = cSvit - P(90); dBtnTh = bSvit + P(460) + P(40);
            a = aLinkA1; b = bLinkA1; c = cLinkA1; d = dLinkA1;
            aLinkA1 = KKLeft(a, c - a); bLinkA1 = KKTops(b, d - b);
            cLinkA1 = (int) (aLinkA1 + (c - a) *KK); dLinkA1 = (int) (bLinkA1 + (d - b) *KK);
            a = aLinkB1; b = bLinkB1; c = cLinkB1; d = dLinkB1;
            aLinkB1 = KKLeft(a, c - a); bLinkB1 = KKTops(b, d - b);
            cLinkB1 = (int) (aLinkB1 + (c - a) *KK); dLinkB1 = (int) (bLinkB1 + (d - b) *KK);
            a = aLinkA2; b = bLinkA2; c = cLinkA2; d = dLinkA2;
            aLinkA2 = KKLeft(a, c - a); bLinkA2 = KKTops(b, d - b);
            cLinkA2 = (int) (aLinkA2 + (c - a) *KK); dLinkA2 = (int) (bLinkA2 + (d - b) *KK);
            a = aLinkB2; b = bLinkB2; c = cLinkB2; d = dLinkB2;
            aLinkB2 = KKLeft(a, c - a); bLinkB2 = KKTops(b, d - b);
            cLinkB2 = (int) (aLinkB2 + (c - a) *KK); dLinkB2 = (int) (bLinkB2 + (d - b) *KK);
            a = aLinkA3; b = bLinkA3; c = cLinkA3; d = dLinkA3;
            aLinkA3 = KKLeft(a, c - a); bLinkA3 = KKTops(b, d - b);
            cLinkA3 = (int) (aLinkA3 + (c - a) *KK); dLinkA3 = (int) (bLinkA3 + (d - b) *KK);
            a = aLinkB3; b = bLinkB3; c = cLinkB3; d = dLinkB3;
            aLinkB3 = KKLeft(a, c - a); bLinkB3 = KKTops(b, d - b);
            cLinkB3 = (int) (aLinkB3 + (c - a) *KK); dLinkB3 = (int) (bLinkB3 + (d - b) *KK);
            a = aLinkA4; b = bLinkA4; c = cLinkA4; d = dLinkA4;
            aLinkA4 = KKLeft(a, c - a); bLinkA4 = KKTops(b, d - b);
            cLinkA4 = (int) (aLinkA4 + (c - a) *KK); dLinkA4 = (int) (bLinkA4 + (d - b) *KK);
            a = aLinkB4; b = bLinkB4; c = cLinkB4; d = dLinkB4;
            aLinkB4 = KKLeft(a, c - a); bLinkB4 = KKTops(b, d - b);
            cLinkB4 = (int) (aLinkB4 + (c - a) *KK); dLinkB4 = (int) (bLinkB4 + (d - b) *KK);
            a = aLinkA5; b = bLinkA5; c = cLinkA5; d = dLinkA5;
            aLinkA5 = KKLeft(a, c - a); bLinkA5 = KKTops(b, d - b);
            cLinkA5 = (int) (aLinkA5 + (c - a) *KK); dLinkA5 = (int) (bLinkA5 + (d - b) *KK);
            a = aLinkB5; b = bLinkB5; c = cLinkB5; d = dLinkB5;
            aLinkB5 = KKLeft(a, c - a); bLinkB5 = KKTops(b, d - b);
            cLinkB5 = (int) (aLinkB5 + (c - a) *KK); dLinkB5 = (int) (bLinkB5 + (d - b) *KK);
        }
      
      /**
       * Returns the string resource named SRes followed by WL, so "L_Stat1_" and 1 give
       * "L_Stat1_1". A missing name makes getIdentifier return 0, and getString(0) then throws.
       */
      public String GetStr(String SRes, byte WL)
        {
          String l="";
	      l=SRes+WL;
          return getString(getResources().getIdentifier(l, "string", getPackageName()));                         
        }
      
      /**
       * Paints a three-part button (left cap, stretched middle, right cap) into the box from (x,
       * y) to (W1, H1) and writes text by Flag: 0 centres S1; 1 puts S1 left and S2 right; 2 puts
       * S1 left and S2 and S3 right-aligned in two columns. Returns BMIn.
       */
      public Bitmap DrawButton(Bitmap BMIn, int x, int y, int W1, int H1, String S1, String S2, String S3, String Col, int Flag, boolean Enabled )
        {
          int W=W1-x;
          int H=H1-y;          
          Canvas c = new Canvas(BMIn);
          Bitmap BMButtonLL;
          Bitmap BMButtonRR;
          Bitmap BMButtonTT;
          // "blue" and any other colour name use the B images; only "aqua" uses the A images.
          BMButtonLL=BMButtonBL;
          BMButtonRR=BMButtonBR;
          BMButtonTT=BMButtonBT;
          if (Col.equals("blue")) {BMButtonLL=BMButtonBL;BMButtonRR=BMButtonBR;BMButtonTT=BMButtonBT;}
          if (Col.equals("aqua")) {BMButtonLL=BMButtonAL;BMButtonRR=BMButtonAR;BMButtonTT=BMButtonAT;}
                 
          Paint paint = new Paint();
          paint.setAntiAlias(true);
          paint.setDither(true);
          paint.setFilterBitmap(true);                    
          // Cap width is two thirds of the height, made even: a height of 40 gives 26, and 38
          // gives 25, raised to 26.
          int j=(int) (H/1.5);
          if (j%2==1) j++;          
          c.drawBitmap(BMButtonLL, null, new Rect(x, y, x+j, y+H), paint); 
          c.drawBitmap(BMButtonRR, null, new Rect(x+W-j*1, y, x+W, y+H), paint); 
          c.drawBitmap(BMButtonTT, null, new Rect(x+j, y, x+W-j*1, y+H), paint); 
          paint.setAntiAlias(true);
          paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
          
          // F, six tenths of the text size, is used as the text height: the baseline y+(H-F)/2+F
          // centres that height in the box.
          float F=20*KK;
          paint.setTextSize(F); 
          F=F*6/10;
          // Text is cyan when enabled and light grey when not; aqua buttons always use white.
          if (Enabled) paint.setColor(Color.CYAN); else paint.setColor(Color.LTGRAY);
          if (Col.equals("aqua")) paint.setColor(Color.WHITE);
          Rect bounds=new Rect(0,0,0,0);
          if (Flag==0)
            {              
              paint.getTextBounds(S1,0,S1.length(),bounds);
              c.drawText(S1,x+(W-bounds.width())/2,y+(H-F)/2+F,paint);              
            } 
          // Flag 1 always writes in white, whatever the enabled state.
          if (Flag==1) 
            {
              paint.setColor(Color.WHITE);     
              paint.getTextBounds(S2,0,S2.length(),bounds);                         
              c.drawText(S1,x+40*KK,y+(H-F)/2+F,paint);                              
              c.drawText(S2,x+W-40*KK-bounds.width(), y+(H-F)/2+F,paint);                              
            }
          // Columns: S1 starts 30*KK from the left, S2 ends 90*KK from the right and S3 ends 30*KK
          // from the right; "navy" switches to cyan.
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
       * Paints the world-top screen. State 1 shows only the clock; State 2 reads the count and top
       * ten of table GAMES.ShowWindows and lists them, and reads them again on every redraw while
       * WTState stays 2.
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
          if (!Slow) c.drawBitmap(BMSvitok, null, new Rect(aSvit, bSvit, cSvit, dSvit), paint);           
          // bitmap1 receives all later text and the Menu button, and is what the method returns.
          bitmap1=GAMES.MyWrite3D(BMIn,"WORLD TOP TEN",P(40),ColorMain1,0,Wi,bSvit+P(110), (byte) 4);
                    
          c.drawBitmap(BMWTEarth, null, new Rect(Wi/2-P(30), bSvit+P(130), Wi/2+P(30), bSvit+P(130)+P(60)), paint); 
          if (State==1) c.drawBitmap(BMClock, null, new Rect(Wi/2-P(15), P(380), Wi/2+P(15), P(380)+P(30)), paint);           
                    
          if (State==2)
            {
              // Two tables exist, 2 and 3, picked by the two icons; any other value falls back to
              // 2.
              if ((GAMES.ShowWindows!=2)&(GAMES.ShowWindows!=3)) GAMES.ShowWindows=2;             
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
              BM.recycle();                                     
              BM=BitmapFactory.decodeResource(getResources(),  R.drawable.starac128);  
              c.drawBitmap(BM, null, new Rect(aReadWTAc, bReadWTAc, cReadWTAc, dReadWTAc), paint);       
              BM.recycle();    
              
              paint.setStyle(Paint.Style.STROKE);
              paint.setColor(Color.RED);
              paint.setStrokeWidth(P(2));
              // The selected table's icon gets a red rounded frame P(3) larger than the icon.
              if (GAMES.ShowWindows==2) c.drawRoundRect(new RectF(aReadWTAn-P(3), bReadWTAn-P(3), cReadWTAn+P(3), dReadWTAn+P(3)),P(5),P(5), paint);
              if (GAMES.ShowWindows==3) c.drawRoundRect(new RectF(aReadWTAc-P(3), bReadWTAc-P(3), cReadWTAc+P(3), dReadWTAc+P(3)),P(5),P(5), paint);
              
              bitmap1=DrawButton(bitmap1,aMenuDown,bMenuDown,cMenuDown,dMenuDown,"Меню","","","blue",0,true);             

              // Count line: L_WTAll_ with the returned count, or NOCONNECT0 when the call failed.
              String K=GAMES.ServerReadKols(GAMES.ShowWindows);                                                        
              if (GAMES.WTGood)
              {
                bitmap1=GAMES.MyWrite3D(bitmap1,GetStr("L_WTAll_",(byte)1)+" "+K,P(20),ColorMain1,0,Wi,bSvit+P(530),(byte)4);                  
              }
              if (!GAMES.WTGood)
              {
                bitmap1=GAMES.MyWrite3D(bitmap1,NOCONNECT0,P(20),ColorMain1,0,Wi,bSvit+P(530),(byte)4);                   
              }
                          
              GAMES.ServerReadTop10(GAMES.ShowWindows);                                                        
              if (GAMES.WTGood)
              {
                // Rows 1..10 at P(30) spacing from bSvit+P(225); a nick of "#" marks an empty row,
                // which is skipped.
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
       * Loads records, player slots, options, first-run and Like flags, the stored key and the
       * world-top identity from the "Champions" preferences, filling in defaults for missing
       * values.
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
          // The switches are set from the raw strings, so a missing (empty) value also means on,
          // matching the "1" default set below.
          if (Opt[1].equals("0")) O_SoundW=false; else O_SoundW=true;
          if (Opt[2].equals("0")) O_MusicM=false; else O_MusicM=true;

            // An empty name means nothing stored yet: place k gets "Unknown" with 0, and a slot
            // gets NAME0 with 0 and 0.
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

          // Scores are stored as text and parsed here; any stored value that is not a whole number
          // makes parseInt throw.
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
          
          // A stored address replaces the GAMES default only when it is not empty.
          String Opti=sPref.getString("PHPPath", "");         
          if (!Opti.equals("")) GAMES.PHPPath=Opti;                    
          
          Opti=sPref.getString("OWasRun", "");         
          if (Opti.equals("1")) OWasRun=true;
          if (Opti.equals("0")) OWasRun=false;          
          if (Opti.equals("")) OWasRun=false;          
          
          Opti=sPref.getString("OWasLike", "");         
          if (Opti.equals("1")) OWasLike=true;
          if (Opti.equals("0")) OWasLike=false;          
          if (Opti.equals("")) OWasLike=false;  
          
          // The key stored last, compared with the device code during start-up.
          GAMES.DiDKey=sPref.getString("DiDKey", "");         
                    
          NewName=sPref.getString("WTName", "");         
          NewCountry=sPref.getString("WTCountry", "");         
          NewCity=sPref.getString("WTCity", "");         
          NewSex=sPref.getString("WTSex", "");
          
          if (NewName.equals("")) NewName=NAME0;               
          if (NewCountry.equals("")) NewCountry=COUNTRY0;                
          if (NewCity.equals("")) NewCity=CITY0;       
          if (NewSex.equals("")) NewSex="M";           
          
         // Anything other than "M" or "W" becomes "M".
         if (!(NewSex.equals("M"))&!(NewSex.equals("W"))) NewSex="M";                
        }
      
     /**
      * Writes back everything LoadChampions reads; commit writes synchronously before returning.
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
          // Flags are stored as "1" or "0", the two values LoadChampions recognises.
          if (OWasRun) S="1"; else S="0";
          ed.putString("OWasRun", S);
          if (OWasLike) S="1"; else S="0";
          ed.putString("OWasLike", S);
          
          ed.putString("DiDKey", GAMES.DiDKey);   
          ed.commit();
      }
          
      /**
       * Restores a saved login into GAMES.AcUser; returns true only when a non-empty nick was
       * stored, and leaves AcUser untouched otherwise.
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

        /**
         * Paints the statistics screen: title and icon, then the clock for State 1 or, for State
         * 2, six labelled values from GAMES and the Like button, disabled once a Like was sent.
         */
        public Bitmap DrawStat(Bitmap BMIn, byte State) {
            Canvas c = new Canvas(BMIn);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            c.drawBitmap(BMBG, 0, 0, null);
            // Height keeps the caption's 460 by 70 proportions at the full width minus margins:
            // 460 pixels wide gives 70.
            c.drawBitmap(BMCaption, null, new Rect(P(10), P(90), Wi - P(10), P(90) + (Wi - P(20)) * 70 / 460), paint);
            Bitmap BMOut = GAMES.MyWrite3D(BMIn, "WORLD STATS", P(30), Color.RED, 0, Wi, P(210), (byte) 4);
            c.drawBitmap(BMStat, null, new Rect(Wi / 2 - P(30), P(240), Wi / 2 + P(30), P(240) + P(60)), paint);
            if (State == 1) {
                c.drawBitmap(BMClock, null, new Rect(Wi / 2 - P(15), P(400), Wi / 2 + P(15), P(400) + P(30)), paint);
            }
            if (State == 2) {
                // Runs again on every redraw while WTState stays 2.
                GAMES.ServerReadStat();
                if (GAMES.WTGood) {
                    BMOut = GAMES.MyWrite(BMOut, GetStr("L_Stat1_", (byte) 1), P(20), Color.YELLOW, P(10), Wi, P(345), (byte) 5);
                    BMOut = GAMES.MyWrite(BMOut, GetStr("L_Stat2_", (byte) 1), P(20), Color.YELLOW, P(10), Wi, P(375), (byte) 5);
                    BMOut = GAMES.MyWrite(BMOut, GetStr("L_Stat3_", (byte) 1), P(20), Color.GREEN, P(10), Wi, P(405), (byte) 5);
                    BMOut = GAMES.MyWrite(BMOut, GetStr("L_Stat4_", (byte) 1), P(20), Color.GREEN, P(10), Wi, P(435), (byte) 5);
                    BMOut = GAMES.MyWrite(BMOut, GetStr("L_Stat5_", (byte) 1), P(20), Color.CYAN, P(10), Wi, P(465), (byte) 5);
                    BMOut = GAMES.MyWrite(BMOut, GetStr("L_Stat6_", (byte) 1), P(20), Color.CYAN, P(10), Wi, P(495), (byte) 5);
                    BMOut = GAMES.MyWrite(BMOut, String.valueOf(GAMES.Stat1), P(20), Color.YELLOW, 0, Wi - P(10), P(345), (byte) 6);
                    BMOut = GAMES.MyWrite(BMOut, String.valueOf(GAMES.Stat2), P(20), Color.YELLOW, 0, Wi - P(10), P(375), (byte) 6);
                    BMOut = GAMES.MyWrite(BMOut, String.valueOf(GAMES.Stat3), P(20), Color.GREEN, 0, Wi - P(10), P(405), (byte) 6);
                    BMOut = GAMES.MyWrite(BMOut, GAMES.Stat4, P(20), Color.GREEN, 0, Wi - P(10), P(435), (byte) 6);
                    BMOut = GAMES.MyWrite(BMOut, String.valueOf(GAMES.Stat[1]), P(20), Color.CYAN, 0, Wi - P(10), P(465), (byte) 6);
                    BMOut = GAMES.MyWrite(BMOut, String.valueOf(GAMES.Stat[2]), P(20), Color.CYAN, 0, Wi - P(10), P(495), (byte) 6);
                    BMOut = DrawButton(BMOut, aBtnLike, bBtnLike, cBtnLike, dBtnLike, GetStr("L_Like_", (byte) 1), "", "", "red", 0, !OWasLike);
                } else {
                    // Only the no-connection line replaces the values when the read failed.
                    BMOut = GAMES.MyWrite(BMOut, NOCONNECT0, P(20), Color.YELLOW, 0, Wi, P(280), (byte) 1);
                }
            }
            return BMOut;
        }

        /**
         * Paints world-top submission in Mode 9 and drives the send over frames: WTState 1 shows
         * the clock and moves to 2; WTState 2 sends NewName's result, stores the returned place in
         * WTPlaceX and moves to 0; the place, Menu button, bonus and sound follow once the send is
         * done.
         */
        public Bitmap DrawSend(Bitmap BMIn) {
            int Color1 = ColorMain1;
            int Color2 = ColorMain2;
            // Slow mode uses fixed colours here.
            if (Slow) {
                Color1 = Color.YELLOW;
                Color2 = Color.CYAN;
            }
            Canvas c = new Canvas(BMIn);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            c.drawBitmap(BMBG, null, new Rect(0, 0, Wi, Hi), paint);
            if (!Slow) {
                c.drawBitmap(BMSvitok, null, new Rect(aSvit, bSvit, cSvit, dSvit), paint);
            }
            // The star marks a submission from the account game.
            if (GAMES.WTAccount) {
                Bitmap BM = BitmapFactory.decodeResource(getResources(), R.drawable.starac128);
                c.drawBitmap(BM, null, new Rect(cSvit - P(100) - P(50), bSvit + P(130), cSvit - P(100), bSvit + P(130) + P(50)), paint);
                BM.recycle();
            }
            Bitmap BMOut = GAMES.MyWrite3D(BMIn, "WORLD TOP TEN", P(40), ColorMain1, 0, Wi, P(130), (byte) 4);
            c.drawBitmap(BMWTEarth, null, new Rect(Wi / 2 - P(30), P(150), Wi / 2 + P(30), P(150) + P(60)), paint);
            BMOut = GAMES.MyWrite3D(BMOut, GetStr("L_Player_", (byte) 1), P(30), Color1, 0, Wi, bSvit + P(250), (byte) 4);
            BMOut = GAMES.MyWrite3D(BMOut, NewName, P(30), Color2, 0, Wi, bSvit + P(290), (byte) 4);
            BMOut = GAMES.MyWrite3D(BMOut, GetStr("L_Score_", (byte) 1), P(30), Color1, 0, Wi, bSvit + P(340), (byte) 4);
            BMOut = GAMES.MyWrite3D(BMOut, String.valueOf(Geld), P(30), Color2, 0, Wi, bSvit + P(380), (byte) 4);
            // This block comes before the one for state 1, so the frame that switches to 2 shows
            // only the clock and the send runs on the next frame.
            if (GAMES.WTState == 2) {
                // Account results use ServerWriteResAc and others ServerWriteRes; when WTGood is
                // false the place becomes NOCONNECT0.
                if (!GAMES.WTAccount) {
                    GAMES.WTPlaceX = GAMES.ServerWriteRes(NewName, NewCountry, NewCity, NewSex, Geld, "#", "#");
                }
                if (GAMES.WTAccount) {
                    GAMES.WTPlaceX = GAMES.ServerWriteResAc(NewName, NewCountry, NewCity, NewSex, Geld, "#", "#");
                }
                if (!GAMES.WTGood) {
                    GAMES.WTPlaceX = NOCONNECT0;
                }
                GAMES.WTState = 0;
            }
            if (GAMES.WTState == 1) {
                c.drawBitmap(BMClock, null, new Rect(Wi / 2 - P(15), bSvit + P(450), Wi / 2 + P(15), bSvit + P(450) + P(30)), paint);
                GAMES.WTState = 2;
            }
            // A place of "-1" hides the place line, the menu button and the bonus logic.
            // Nothing past this point is drawn while a send is still pending.
            if (GAMES.WTState != 2 & !GAMES.WTPlaceX.equals("-1")) {
                BMOut = GAMES.MyWrite3D(BMOut, GetStr("L_Place_", (byte) 1), P(30), Color1, 0, Wi, bSvit + P(430), (byte) 4);
                BMOut = GAMES.MyWrite3D(BMOut, GAMES.WTPlaceX, P(30), Color2, 0, Wi, bSvit + P(470), (byte) 4);
                BMOut = DrawButton(BMOut, aMenuDown, bMenuDown, cMenuDown, dMenuDown, "Меню", "", "", "blue", 0, true);
                // Place stays 0 unless the last call succeeded, so NOCONNECT0 is never parsed.
                int Place = 0;
                if (GAMES.WTGood) {
                    Place = Integer.parseInt(GAMES.WTPlaceX);
                }
                // Only an account game outside demo mode earns a bonus: QUIZ0.Bonus1 for place 1
                // and Bonus2 for places 2 to 10, added with UsersSaveDiDs. When that save succeeds
                // the toast is shown and the new balance is read back into R04.
                if (GAMES.WTAccount & !GAMES.Demo & Place >= 1 & Place <= 10) {
                    int GameOverDiDs = 0;
                    if (Place == 1) {
                        GameOverDiDs = QUIZ0.Bonus1;
                    }
                    if (Place >= 2 & Place <= 10) {
                        GameOverDiDs = QUIZ0.Bonus2;
                    }
                    GAMES.UsersSaveDiDs(GameOverDiDs);
                    Toast toast = Toast.makeText(getApplicationContext(), GetStr("L_AcDiDsWin_", W_L) + " " + GameOverDiDs + " DiDs!!!", Toast.LENGTH_LONG);
                    if (GAMES.WTGood) {
                        toast.show();
                        GAMES.UsersReadDiDs();
                        if (GAMES.WTGood) {
                            GAMES.AcUser.R04 = Integer.parseInt(GAMES.ResultPOST);
                        }
                    }
                }
                // Places 1 to 10 play the good sound and 11 or worse the bad one; 0 plays nothing.
                if (Place >= 1 & Place <= 10) {
                    Zv_Sound(S_GoodE);
                }
                if (Place >= 11) {
                    Zv_Sound(S_BadsE);
                }
                // Cleared so later redraws with WTState 0 give Place 0: the place is still
                // painted, but bonus and sound do not repeat.
                GAMES.WTGood = false;
            }
            // Keeps frames coming until the send has run.
            if (GAMES.WTState == 2) {
                invalidate();
            }
            return BMOut;
        }

        /**
         * Paints the local top five: names left-aligned and scores right-aligned in rows P(70)
         * apart, then the Menu button.
         */
        public Bitmap DrawCh(Bitmap BMIn) {
            Canvas c = new Canvas(BMIn);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            c.drawBitmap(BMBG, null, new Rect(0, 0, Wi, Hi), paint);
            if (!Slow) {
                c.drawBitmap(BMSvitok, null, new Rect(aSvit, bSvit, cSvit, dSvit), paint);
            }
            Bitmap BMOut = GAMES.MyWrite3D(BMIn, "Чемпионы", P(50), ColorMain1, 0, Wi, bSvit + P(80), (byte) 1);
            for (int i = 1; i <= 5; i++) {
                BMOut = GAMES.MyWrite3D(BMOut, Cham[i][1], P(28), ColorMain2, aSvit + P(60), cSvit - P(60), bSvit + P(200) + P((i - 1) * 70), (byte) 5);
                BMOut = GAMES.MyWrite3D(BMOut, Cham[i][2], P(28), ColorMain2, aSvit + P(60), cSvit - P(60), bSvit + P(200) + P((i - 1) * 70), (byte) 6);
            }
            return DrawButton(BMOut, aMenuDown, bMenuDown, cMenuDown, dMenuDown, "Меню", "", "", "blue", 0, true);
        }

        /**
         * Draws the prescaled image for Cyrillic capital S at (x1, y1), stretched to the box when
         * Resize is true. An S with no image leaves BMBukva as the image used last, so that letter
         * is drawn again.
         */
        public Bitmap DrawBukva(Bitmap BMIn, int x1, int y1, int x2, int y2, String S, boolean Resize) {
            Canvas c = new Canvas(BMIn);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            if (S.equals("А")) {
                BMBukva = BMAA;
            }
            if (S.equals("Б")) {
                BMBukva = BMBB;
            }
            if (S.equals("В")) {
                BMBukva = BMVV;
            }
            if (S.equals("Г")) {
                BMBukva = BMGG;
            }
            if (S.equals("Д")) {
                BMBukva = BMDD;
            }
            if (S.equals("Е")) {
                BMBukva = BMEE;
            }
            if (S.equals("Ж")) {
                BMBukva = BMGH;
            }
            if (S.equals("З")) {
                BMBukva = BMZZ;
            }
            if (S.equals("И")) {
                BMBukva = BMII;
            }
            if (S.equals("Й")) {
                BMBukva = BMIY;
            }
            if (S.equals("К")) {
                BMBukva = BMKK;
            }
            if (S.equals("Л")) {
                BMBukva = BMLL;
            }
            if (S.equals("М")) {
                BMBukva = BMMM;
            }
            if (S.equals("Н")) {
                BMBukva = BMNN;
            }
            if (S.equals("О")) {
                BMBukva = BMOO;
            }
            if (S.equals("П")) {
                BMBukva = BMPP;
            }
            if (S.equals("Р")) {
                BMBukva = BMRR;
            }
            if (S.equals("С")) {
                BMBukva = BMSS;
            }
            if (S.equals("Т")) {
                BMBukva = BMTT;
            }
            if (S.equals("У")) {
                BMBukva = BMUU;
            }
            if (S.equals("Ф")) {
                BMBukva = BMFF;
            }
            if (S.equals("Х")) {
                BMBukva = BMHH;
            }
            if (S.equals("Ц")) {
                BMBukva = BMCC;
            }
            if (S.equals("Ч")) {
                BMBukva = BMCH;
            }
            if (S.equals("Ш")) {
                BMBukva = BMSH;
            }
            if (S.equals("Щ")) {
                BMBukva = BMSC;
            }
            if (S.equals("Ъ")) {
                BMBukva = BMTZ;
            }
            if (S.equals("Ы")) {
                BMBukva = BMYY;
            }
            if (S.equals("Ь")) {
                BMBukva = BMMZ;
            }
            if (S.equals("Э")) {
                BMBukva = BMEU;
            }
            if (S.equals("Ю")) {
                BMBukva = BMYU;
            }
            if (S.equals("Я")) {
                BMBukva = BMYA;
            }
            // Unscaled drawing ignores x2 and y2; the images are built at cell size minus P(10),
            // which matches the inner box callers pass.
            if (Resize) {
                c.drawBitmap(BMBukva, null, new Rect(x1, y1, x2, y2), paint);
            } else {
                c.drawBitmap(BMBukva, x1, y1, null);
            }
            return BMIn;
        }

        /**
         * Paints the screen-too-small message at fixed, unscaled positions with an Ok button 190
         * by 29 centred near the top; the touch handler tests the same rectangle from xBtnEr and
         * yBtnEr.
         */
        public Bitmap DrawError(Bitmap BMIn) {
            xBtnEr = (Wi - 190) / 2;
            yBtnEr = 120;
            Canvas c = new Canvas(BMIn);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            c.drawBitmap(BMBG, 0, 0, null);
            BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("error1", "string", getPackageName())), 14, Color.YELLOW, 0, Wi, 30, (byte) 1);
            BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("error2", "string", getPackageName())), 14, Color.YELLOW, 0, Wi, 55, (byte) 1);
            BMIn = GAMES.MyWrite(BMIn, getString(getResources().getIdentifier("error3", "string", getPackageName())), 14, Color.YELLOW, 0, Wi, 80, (byte) 1);
            return DrawButton(BMIn, xBtnEr, yBtnEr, xBtnEr + 190, yBtnEr + 29, "Ok", "", "", "red", 0, true);
        }

        // Центрирует слово W в строке из 10 символов и строит для него маску
        public void MakeStrTab(byte N, String W) {
            // An odd gap gives the extra cell to the left: "КОТ" becomes "****КОТ***" with mask
            // "****###***". Words of 0 or more than 10 characters leave the row as it was.
            if (W.length() == 1) {
                Tab1[N] = "*****" + W + "****";
                Tab2[N] = "*****#****";
            }
            if (W.length() == 2) {
                Tab1[N] = "****" + W + "****";
                Tab2[N] = "****##****";
            }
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

        /**
         * Paints the main menu onto BMIn: background, icons, the account star via ShowAcc, the
         * record badge, the three player slots, the other buttons and the option ticks.
         */
        public Bitmap DrawMenu(Bitmap BMIn) {
            // рисуем фон, картинки, имя из массива Cham и кнопки

            Canvas c = new Canvas(BMIn);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            c.drawBitmap(BMBG, 0f, 0f, null);
            c.drawBitmap(BMCaption, null, new Rect(aCaption, bCaption,
                            cCaption, dCaption),
                    paint);
            c.drawBitmap(BMHelp, null, new Rect(aHelp, bHelp, cHelp, dHelp),
                    paint);
            c.drawBitmap(BMStat, aStat, bStat, null);
            c.drawBitmap(BMKeyL, aKeyL, bKeyL, null);
            // The remaining drawing goes to BM, the bitmap ShowAcc returns.
            Bitmap BM = ShowAcc(BMIn, GAMES.AcOpen);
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
            // The badge shows Cham[1][2], the best local score, and its font shrinks with the text
            // length: 5 characters give P(24), 8 give P(18), other lengths keep P(30). h lowers
            // the smaller text to keep it centred.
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

            // Tick or cross for the sound and music switches.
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
            // Slot buttons use Flag 2: name on the left, then finished questions and score.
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
            // In state 3 the third slot is painted over with the account nick and the account
            // game's question count and score; a tap on it starts the online game.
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
            c.drawBitmap(BMWTEarth, null, new Rect(aEarth, bEarth, cEarth,
                    dEarth), paint);
            // Painting the menu clears FlagAfterGame, so the world-top offer lasts only until the
            // menu appears.
            FirstLinks = true;
            FlagAfterGame = false;
            return BM;
        }

    			/**
    			 * Paints page N (1 game, 2 top five, 3 about, 6 menu, 7 links) and returns the
    			 * bitmap. The game page also sets up new questions and advances the letter
    			 * animation, so it changes state.
    			 */
    			public Bitmap DrawPage(Bitmap BMIn,byte N)
    			{

    					Canvas c=new Canvas(BMIn);
    					Paint paint=new Paint();
    					paint.setAntiAlias(true);
    					paint.setDither(true);
    					paint.setFilterBitmap(true);

    					// The game page paints its own full background.
    					if (N!=1) c.drawBitmap(BMBG,0,0,null);

    					// NN 0 marks being outside a question.
    					if (N==6) {BMIn=DrawMenu(BMIn);NN=0;}
    					if (N==2) BMIn=DrawCh(BMIn);

    					// game screen
    					if (N==1)
    					{
    					// Music stays paused while a question is on screen.
    					if (Opt[2].equals("1")) {mediaPlayer.pause();}

    		    		byte i,j;
    		    		String s;
    		    		int h1,h2;
    		    		int X1,Y1,X2,Y2;
    		    		// A new run starts at 1000 points.
    		    		if (Nachalo1) {Geld=1000;Nachalo1=false;}
    		    		if (Nachalo2)
    		    		{
    		    		    int OldRand;
    		    		    String W1,W2,W3;
    		        		int i1,i2;

    		    			// Picks a question number from 1 to 1000 and reads the resources
    		    			// "Answer<n>" and "Theme<n>".
    		    			OldRand=(int)(Math.random()*1000+1);
    		    			Words[NN]=getString(getResources().getIdentifier("Answer"+OldRand, "string", getPackageName()));
    		    			Theme[NN]=getString(getResources().getIdentifier("Theme"+OldRand, "string", getPackageName()));
    		    		    W1=" ";
    		    		    W2=" ";
    		    		    W3=" ";
    		    			  // Rows 1..5 are cleared to ten empty cells before the words are
    		    			  // placed.
    		    			  for (i=1;i<=5;i++){Tab1[i]="**********";Tab2[i]="**********";}
    		    			  i1=0;
    		    			  i2=0;
    		    			  j=0;
    		    			  // the answer has up to three words separated by spaces
				    		  for (i=1; i<=Words[NN].length();i=(byte)(i+1))
				    		  {
				    			  	// The j==1 test comes first, so the space that sets j to 1 is
				    			  	// not also taken as the second space in the same step.
				    			  	if ((j==1) & (Words[NN].substring(i-1,i).equals(" "))) {i2=i;j=2;};
				    			  	if ((j==0) & (Words[NN].substring(i-1,i).equals(" "))) {i1=i;j=1;};
				    		  };
    		    			  // One word goes to row 3, two words to rows 2 and 4, three to rows
    		    			  // 1, 3 and 5: "КРАСНАЯ ПЛОЩАДЬ" has its space at position 8, putting
    		    			  // "КРАСНАЯ" on row 2 and "ПЛОЩАДЬ" on row 4.
    		    			  if (j==0) W1=Words[NN];
    		    			  if (j==1) {W1=Words[NN].substring(0, i1-1);W2=Words[NN].substring(i1, Words[NN].length());}
    		    			  if (j==2) {W1=Words[NN].substring(0, i1-1);W2=Words[NN].substring(i1, i2-1);W3=Words[NN].substring(i2, Words[NN].length());}
    		    			  if (j==0) MakeStrTab((byte)3,W1);
    		    			  if (j==1) {MakeStrTab((byte)2,W1);MakeStrTab((byte)4,W2);}
    		    			  if (j==2) {MakeStrTab((byte)1,W1);MakeStrTab((byte)3,W2);MakeStrTab((byte)5,W3);}
    		    			Nachalo2=false;
    		    			Gotovo=false;
    		    			// Letter buttons and animation are reset for the new question.
    		    			for (i=0;i<=3;i++) for (j=0;j<=7;j++) WasBu[i][j]=false;
    		    			Move=false;
    		    			XBu="#";
    		    		}


                        c.drawBitmap(BMBGGame,0,0,null);

                        BMIn=DrawButton(BMIn,aMenuUp,bMenuUp,cMenuUp,dMenuUp,"Меню","","","blue",0,true);
	    	    		// Next is drawn disabled until the question is solved; it is redrawn
	    	    		// enabled below once solved.
	    	    		BMIn=DrawButton(BMIn,aNextUp,bNextUp,cNextUp,dNextUp,"Дальше","","","blue",0,false);
				    	c.drawBitmap(BMNoBg,null, new Rect(aMenuUp+P(15),bMenuUp+P(5),aMenuUp+P(45),dMenuUp-P(5)),paint);

				    	// Question number in the badge.
				    	s=""+NN;
				    	BMIn=GAMES.MyWrite3D(BMIn,s,(int)(22*KK),Color.RED,aNum,cNum,bNum+P(16),(byte)1);

			    		// Cell grid inside the frame, in 1096 by 790 frame-image pixels: the first
			    		// cell starts at (73, 70) and each cell is 95 by 130.
			    		float XX=73*(cRamka1-aRamka1)/1096f+1;
			    		float YY=70*(dRamka1-bRamka1)/790f+1;
			    		float WW=95*(cRamka1-aRamka1)/1096f;
			    		float HH=130*(dRamka1-bRamka1)/790f;

				    	// letter grid: 5 rows of 10 cells
				    	for (i=1;i<=5;i++) for (j=1; j<=10;j++)
				    	{
			    		// Cell (i, j) runs from (j-1)*WW to j*WW; casting each edge separately
			    		// keeps neighbouring cells touching.
			    		X1=aRamka1+(int)XX+(int)((j-1)*WW);
			    		Y1=bRamka1+(int)YY+(int)((i-1)*HH);
			    		X2=aRamka1+(int)XX+(int)(j*WW);
			    		Y2=bRamka1+(int)YY+(int)(i*HH);
				    		// Frames are drawn for every cell of a word, revealed or not.
				    		if (!Tab2[i].substring(j-1,j).equals("*")) c.drawBitmap(BMFrame,X1,Y1,null);
					    	// On the sixth frame the "+" cells take the letter itself, in time for
					    	// the letter tests below to draw it this same frame.
					    	if ((NSprite==6) & Move & (Tab2[i].substring(j-1,j).equals("+"))) Tab2[i]=Tab2[i].substring(0,j-1)+XBu+Tab2[i].substring(j,Tab2[i].length());
					    	// While growing, the letter inset is P(5) plus P(2*(6-NSprite)): P(15)
					    	// on frame 1 down to P(7) on frame 5.
					    	if ((NSprite<=5) & Move & (Tab2[i].substring(j-1,j).equals("+"))) DrawBukva(BMIn,X1+P(5)+P(2*(6-NSprite)),Y1+P(5)+P(2*(6-NSprite)),X2-P(5)-P(2*(6-NSprite)),Y2-P(5)-P(2*(6-NSprite)),XBu,true);

                        // A cell whose mask holds a letter is revealed; "*", "#" and "+" draw
                        // nothing here.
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

				    	// The animation ends after its sixth frame.
				    	if (NSprite==6) {Move=false;XBu="#";}
				    	// count cells that are still to be filled
				    	int k=0;
				    	// A question is solved when no "#" or "+" cell is left.
				    	for (i=1;i<=5;i++) {for (j=1; j<=10;j++) if (Tab2[i].substring(j-1,j).equals("#")|Tab2[i].substring(j-1,j).equals("+")) k=k+1;}
				    	if (k==0)
				    	{
				    		Gotovo=true;
				    		Zv_Sound(S_GoodX);

				    		// On the last question Menu is drawn disabled, matching the touch rule
				    		// that only Next leaves a solved last question.
				    		BMIn=DrawButton(BMIn,aMenuUp,bMenuUp,cMenuUp,dMenuUp,"Меню","","","violet",0,NN!=MaxKons);
	    		    		BMIn=DrawButton(BMIn,aNextUp,bNextUp,cNextUp,dNextUp,"Дальше","","","blue",0,true);
	    		    		if (NN!=MaxKons) c.drawBitmap(BMYesBg,null, new Rect(aMenuUp+P(15),bMenuUp+P(5),aMenuUp+P(45),dMenuUp-P(5)),paint);
	    		    		c.drawBitmap(BMArrowR,null, new Rect(aNextUp+P(15),bNextUp+P(5),aNextUp+P(45),dNextUp-P(5)),paint);
				    	};

				    	// Score and clue are written over the lower frame.
				    	s=Geld+"";
				    	BMIn=GAMES.MyWrite3D(BMIn,s,(int)(36*KK),Color.RED,0,Wi,bRamka2+P(40),(byte)1);

				    	s=Theme[NN];
				    	BMIn=GAMES.MyWrite3D(BMIn,s,(int)(28*KK),Color.YELLOW,0,Wi,bRamka2+P(75),(byte)1);

				    	// letter buttons: 4 rows of 8, a used letter is not drawn
				    	for (j=0; j<=3;j++) for (i=0; i<=7;i++)
				    	{
				    		// Letter images are taller than buttons: with inner width w, the
				    		// button width minus P(10), the image starts 0.1 w above the button. A
				    		// 38-pixel button at KK 1 gives w 28 and a top 3 pixels higher.
				    		h1=(int)(bBu[j]-0.1*(cBu[i]-aBu[i]-P(5)-P(5)));
				    		h2=(int)(h1+1.4*(cBu[i]-aBu[i]-P(5)-P(5)));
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

	                	// Cleared after each game frame; each letter tap sets it again.
	                	PressBu=false;
				    	// During the animation each frame requests the next, so the letter grows
				    	// over six redraws.
				    	if (Move) {NSprite=(byte)(NSprite+1);invalidate();}

    					};
    					// about screen
    					if (N==3)
    					{
    						// N_Link, chosen when the about screen opens, picks which link text is
    						// shown.
    						String LinkA=L_Link12;
    						if (N_Link==2) LinkA=L_Link22;
    						String VG=Version_G;
    						// Demo mode is stated next to the version.
    						if (GAMES.Demo) VG=VG+" Demo";
    						int Color1=Color.RED;
    						int Color2=Color.BLUE;
    						if (Slow) {Color1=Color.YELLOW;Color2=Color.CYAN;}
    						// Fast mode only: the about frame image.
    						if (!Slow) c.drawBitmap(BMRamka1R,null, new Rect(aRamkaX,bRamkaX,cRamkaX,dRamkaX),paint);
    					    c.drawBitmap(BMCaption,null, new Rect(P(10),bRamkaX+P(50),Wi-P(10),bRamkaX+P(50)+(Wi-P(10+10))*70/460),paint);

    					    BMIn=GAMES.MyWrite3D(BMIn,VG,(int)(30*KK),Color1,0,Wi,bAbVer,(byte)1);
    					    // Index 1 selects the second entry of each pair.
    					    BMIn=GAMES.MyWrite3D(BMIn,L_Date[1],(int)(30*KK),Color2,0,Wi,bAbDate,(byte)1);
                    	    BMIn=GAMES.MyWrite3D(BMIn,L_Me[1],(int)(30*KK),Color1,0,Wi,bAbMe,(byte)1);


    						// Tapping this link row opens the address matching N_Link.
    						BMIn=GAMES.MyWriteUL(BMIn,LinkA,(int)(16*KK),Color2,0,Wi,bAbLink1,(byte)1);
						    BMIn=DrawButton(BMIn,aBtnTh,bBtnTh,cBtnTh,dBtnTh,"Поблагодарить","","","blue",0,true);

    			    		c.drawBitmap(BMFirma,null, new Rect(aAbFirma,bAbFirma,cAbFirma,dAbFirma),paint);
    			    		c.drawBitmap(BMIcon,null, new Rect(aAbIcon,bAbIcon,cAbIcon,dAbIcon),paint);


                    	    BMIn=DrawButton(BMIn,aMenuDown,bMenuDown,cMenuDown,dMenuDown,"Меню","","","blue",0,true);
    					};

    					// other games screen
    					if  (N==7)
    					{
  						    // Five icons and five buttons; the touch handler opens Link1L to
  						    // Link5L for the buttons.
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

		/**
		 * Paints onto BMIn through BuffCan and returns the bitmap from the final DrawButton call.
		 * Page selects the page: 22 shows game info, 23 shows the top-ten table and 24 shows
		 * DiDs. Other values draw only the background, title, arrows and Ok button.
		 */
		public Bitmap DrawAccount(Bitmap BMIn, int Page)
		{
			// All drawing below goes through BuffCan or the bitmaps GAMES returns.
			Canvas BuffCan=new Canvas(BMIn);
			Paint BuffPaint = new Paint();
			BuffPaint.setAntiAlias(true);
			BuffPaint.setDither(true);
			BuffPaint.setFilterBitmap(true);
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

			// Background of the account pages, decoded on every call.
			Bitmap BMap4 = BitmapFactory.decodeResource(getResources(), R.drawable.bga);
			BuffCan.drawBitmap(BMap4, null, new Rect(0, 0, Wi, Hi), BuffPaint);

			// BM3D_1 carries all later text and is what the final DrawButton receives.
			Bitmap BM3D_1=GAMES.MyWrite3D(BMIn, GetStr("L_AcClub1_",W_L),       P(30), Color.YELLOW ,0,Wi,P(30),(byte)4);

			// Back arrow on pages 22 and above, next arrow on pages up to 23, so page 24 has only
			// the back arrow.
			if (Page>=22)
			{

				BMapAr = BitmapFactory.decodeResource(getResources(), R.drawable.accl);
				BuffCan.drawBitmap(BMapAr, null, new Rect(aBtnPr, bBtnPr, cBtnPr, dBtnPr), BuffPaint);
			}

			if (Page<=23)
			{
				BMapAr = BitmapFactory.decodeResource(getResources(), R.drawable.accr);
				BuffCan.drawBitmap(BMapAr, null, new Rect(aBtnNe, bBtnNe, cBtnNe, dBtnNe), BuffPaint);
			}

			// Nine rows P(50) high from P(150): labels to the left of Wi/2, values right-aligned
			// before Wi-P(10), text baseline P(32) into the row.
			if (Page==22)
			{
				xx0=P( 10);
				xx1=Wi/2;
				xx9=Wi-P(10);
				GapY1=P( 150);
				GapY2=P( 50);
				Gap1=P(32);
				Gap2=P(10);

				// Reads the account game, then its place from the rating; InfoGGood2 becomes true
				// only when both calls succeed.
				QUIZ0.UsersReadGameQUIZ(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID);
				InfoGGood1=false;
				if (QUIZ0.WTGood==true){InfoGGood1=true;}
				InfoGGood2=false;
				Place="-";
				if (InfoGGood1==true)
				{
					Place=GAMES.UsersReadPlace(QUIZ0.AcGame.Rating,GAMES.AcGameID);
					if (GAMES.WTGood==true){QUIZ0.AcGame.Place=Integer.parseInt(Place); InfoGGood2=true;}

				}

				BM3D_1=GAMES.MyWrite3D(BM3D_1, GetStr("L_AcInfoG_",W_L),         P(25), Color.YELLOW ,0,Wi,P(70),(byte)4);

				// Row i spans GapY1+GapY2*i to the next row: at KK 1 row 2 runs from 250 to 300
				// with its text at 282.
				for (int i=0; i<=8; i++)
				{
					// Rows alternate two gradients, and each gets a dark red outline one pixel
					// larger.
					if (i%2==1){GAMES.Gradient(BM3D_1,255,100,100,255,255,255,  xx0, GapY1+GapY2*(i), xx9, GapY1+GapY2*(i+1));}
					if (i%2==0){GAMES.Gradient(BM3D_1,255,255,100,255,255,255,  xx0, GapY1+GapY2*(i), xx9, GapY1+GapY2*(i+1));}

					BuffPaint.setColor(Color.argb(255,128,0,0));
					BuffPaint.setStyle(Paint.Style.STROKE);
					BuffCan.drawRect(xx0,                  GapY1+GapY2*(i),    xx9+1,  GapY1+GapY2*(i+1)+1, BuffPaint);
					BuffPaint.setStyle(Paint.Style.FILL);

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

					// Values also need a non-empty nick besides a good read.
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
					// When either read failed, rows 1 to 8 show NOCONNECT0 in the value column,
					// painted over any value already drawn.
					if (i>0 & !InfoGGood2)
					{
						BM3D_1=GAMES.MyWrite3D(BM3D_1,              NOCONNECT0,                                           P(25), Color.RED ,xx1,xx9-Gap2,GapY1+GapY2*i+Gap1,(byte)6);
					}
				}

			}

			if (Page==23)
			{
				xx0=P( 10);
				xx1=P( 50);
				xx2=P(260);
				xx3=Wi-P(10);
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

				for (int i=0; i<=10; i++)
				{
					if (i==0){GAMES.Gradient(BM3D_1,255,100,100,255,255,255,  xx0, GapY1+GapY2*i, xx6, GapY1+GapY2*(i+1));}
					if (i>0 & i%2==1){GAMES.Gradient(BM3D_1,100,255,100,255,255,255,  xx0, GapY1+GapY2*i, xx6, GapY1+GapY2*(i+1));}
					if (i>0 & i%2==0){GAMES.Gradient(BM3D_1,255,255,100,255,255,255,  xx0, GapY1+GapY2*i, xx6, GapY1+GapY2*(i+1));}

					BuffPaint.setColor(Color.argb(255,128,0,0));
					BuffPaint.setStyle(Paint.Style.STROKE);
					BuffCan.drawRect(xx0,                     GapY1+GapY2*i,     xx1+1,        GapY1+GapY2*(i+1)+1, BuffPaint);
					BuffCan.drawRect(xx1,                     GapY1+GapY2*i,     xx2+1,        GapY1+GapY2*(i+1)+1,   BuffPaint);
					BuffCan.drawRect(xx2,                     GapY1+GapY2*i,     xx3+1,        GapY1+GapY2*(i+1)+1,  BuffPaint);
					BuffCan.drawRect(xx3,                     GapY1+GapY2*i,     xx4+1,        GapY1+GapY2*(i+1)+1,  BuffPaint);
					BuffCan.drawRect(xx4,                     GapY1+GapY2*i,     xx5+1,        GapY1+GapY2*(i+1)+1,  BuffPaint);
					BuffCan.drawRect(xx5,                     GapY1+GapY2*i,     xx6+1,        GapY1+GapY2*(i+1)+1,  BuffPaint);
					BuffPaint.setStyle(Paint.Style.FILL);

					if (i==0){
						BM3D_1=GAMES.MyWrite(BM3D_1,"№",     P(22), Color.argb (255,128,0,0) ,xx0,xx1,GapY1+GapY2*i+Gap1,(byte)4);
						BM3D_1=GAMES.MyWrite(BM3D_1,GetStr("L_Ac1Nick_",W_L),    P(22), Color.argb (255,128,0,0) ,xx1,xx2,GapY1+GapY2*i+Gap1,(byte)4);
						BM3D_1=GAMES.MyWrite(BM3D_1,GetStr("L_AcRating_",W_L),   P(22), Color.argb (255,128,0,0) ,xx2,xx3,GapY1+GapY2*i+Gap1,(byte)4);
					}

					if (i>=1 && !GAMES.AcTop10[i].Nick.equals("") & InfoGGood1)
					{
						BM3D_1=GAMES.MyWrite(BM3D_1, i+".",                                   P(22), Color.RED ,xx0,xx1,GapY1+GapY2*i+Gap1,(byte)4);
						BM3D_1=GAMES.MyWrite(BM3D_1, GAMES.AcTop10[i].Nick,                     P(22), Color.RED ,xx1+Gap2,xx2,GapY1+GapY2*i+Gap1,(byte)5);
						BM3D_1=GAMES.MyWrite(BM3D_1, GAMES.PlusZero2 (GAMES.AcTop10[i].Rating), P(22), Color.RED ,xx2,xx3-P(10),GapY1+GapY2*i+Gap1,(byte)6);
					}
					if (i>=1 & !InfoGGood1)
					{
						BM3D_1=GAMES.MyWrite(BM3D_1,              NOCONNECT0,                P(22), Color.RED ,xx1,xx2,GapY1+GapY2*i+Gap1,(byte)6);
					}
				}
			}

			if (Page==24)
			{
				BM3D_1=GAMES.MyWrite3D(BM3D_1               ,"Диды",         P(24), Color.YELLOW ,0,Wi,P(70),(byte)4);

				Bitmap BMapAcAst = BitmapFactory.decodeResource(getResources(), R.drawable.dids1);
				BuffCan.drawBitmap(BMapAcAst, null, new Rect(      P(30), P(150), P(30)+P(64), P(150)+P(64)), BuffPaint);

				BMapAcAst = BitmapFactory.decodeResource(getResources(), R.drawable.dids2);
				BuffCan.drawBitmap(BMapAcAst, null, new Rect(Wi/2-P(80), P(150), (Wi/2+P(80)), P(150)+P(160)), BuffPaint);


				BM3D_1=GAMES.MyWrite3D(BM3D_1, String.valueOf(GAMES.AcUser.R04),                    P(44), Color.YELLOW ,0,Wi,P(235),     (byte)4);

				Boolean bbAcDiDsBuy=(GAMES.AcUser.R04>=GAMES.Price);
				bbAcDiDsBuy=bbAcDiDsBuy&(GAMES.Price!=0);
				bbAcDiDsBuy=(bbAcDiDsBuy&(GAMES.AcOpen>=2));
				Boolean bbAcDiDsUse=!GAMES.LicOnLine&bbAcDiDsBuy;
				Boolean bbAcDiDsPopol=GAMES.AcOpen>=2;
				BM3D_1=DrawButton(BM3D_1,     aAcDiDs1,bAcDiDs1,cAcDiDs1,dAcDiDs1, GetStr("L_AcPopol_" ,W_L),"","","red",0,bbAcDiDsPopol);
				BM3D_1=DrawButton(BM3D_1,     aAcDiDs2,bAcDiDs2,cAcDiDs2,dAcDiDs2, GetStr("L_AcBuyLic_",W_L),"","","red",0,bbAcDiDsUse);

				if (GAMES.LicOnLine){BM3D_1=GAMES.MyWrite (  BM3D_1,GetStr("L_AcDiDsBuyLic2_",W_L), P(18), Color.YELLOW , 0,Wi,P(600),    (byte)4);}
				if (!GAMES.LicOnLine&GAMES.Price>0){BM3D_1=GAMES.MyWrite (  BM3D_1,GetStr("L_AcDiDsLicSt_",W_L)+" "+GAMES.Price+" DiDs", P(18), Color.YELLOW , 0,Wi,P(600),    (byte)4);}
				if (!GAMES.LicOnLine&GAMES.Price==0){BM3D_1=GAMES.MyWrite (  BM3D_1,GetStr("L_AcDiDsLicRd_",W_L), P(18), Color.YELLOW , 0,Wi,P(600),    (byte)4);}
			}

			return DrawButton(BM3D_1, aBtnAc,bBtnAc,cBtnAc,dBtnAc, "Ok","","","red",0,true);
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
	  	}

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touchX = event.getX();
                touchY = event.getY();

                boolean DoIt = true;

                MyStop = 0;


                // ОПРЕДЕЛЯЮ РАЗМЕРЫ OKHA
                int W = this.getMeasuredWidth();
                int H = this.getMeasuredHeight();

                // ВЫБОР УРОВНЯ

                boolean fastLevelArea = DoIt & Mode == -1 & touchX > W * 2 / 10 & touchX < W * 8 / 10 & touchY > H * 3 / 10;
                if ((touchY < H * 4 / 10) & fastLevelArea) {
                    DoIt = false;
                    Slow = false;
                    Zv_Sound(S_Click);
                    Mode = 6;
                }

                boolean slowLevelArea = DoIt & Mode == -1 & touchX > W * 2 / 10 & touchX < W * 8 / 10 & touchY > H * 6 / 10;
                if ((touchY < H * 7 / 10) & slowLevelArea) {
                    DoIt = false;
                    Slow = true;
                    Zv_Sound(S_Click);
                    Mode = 6;
                }

                boolean payArea = DoIt & Mode == -1 & touchX > 10 & touchX < W - 10 & touchY > H * 8 / 100 & touchY < H * 22 / 100 & GAMES.LicStat >= 2;
                if (!GAMES.LicOnLine & payArea) {
                    DoIt = false;
                    Zv_Sound(S_Click);

                    String url = GAMES.LinkPay;
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                }

                // СТАРТ
                boolean accountArea = DoIt & Mode == 6 & touchX > aAcc & touchX < cAcc & touchY > bAcc;
                if (touchY < dAcc & accountArea) {
                    DoIt = false;
                    Zv_Sound(S_Click);
                    Mode = ModeAcc;

                    if (Mode == 21) {
                        Ok12 = 1;
                        setContentView(R.layout.macc);
                    }
                }

                // ОБЩИЙ СЧЁТЧИК ЦИКЛОВ
                byte i = 0;

                boolean statArea = DoIt & Mode == 6 & touchX > aStat & touchX < cStat & touchY > bStat;
                if (touchY < dStat & statArea) {
                    DoIt = false;
                    Mode = 10;
                    GAMES.WTState = 1;
                    Zv_Sound(S_Click);
                }

                // СТАТИСТИКА: ВЫХОД В МЕНЮ ПО НАЖАТИЮ ВНЕ КНОПКИ ЛАЙКА
                if ((DoIt & Mode == 10 & !(touchX > aBtnLike & touchX < cBtnLike & touchY > bBtnLike & touchY < dBtnLike))) {
                    DoIt = false;
                    Mode = 6;
                    Zv_Sound(S_Click);
                }
                boolean likeArea = DoIt & Mode == 10 & touchX > aBtnLike & touchX < cBtnLike & touchY > bBtnLike & touchY < dBtnLike;
                if (!OWasLike & likeArea) {
                    DoIt = false;

                    // Builds a copy of the name with every character rejected by GoodSymbol2
                    // (result 0 or 2) replaced by "_": a 3-character name whose middle character
                    // is rejected becomes "a_c". An empty or one-character name leaves B true and
                    // ends as NAME0. So does a name in which every character is rejected. The
                    // player's own name is put back once the copy is sent.
                    String keptName = NewName;
                    String T1 = "";
                    boolean B = true;
                    for (i = 1; i <= NewName.length(); i++) {
                        T1 = T1 + " ";
                    }
                    StringBuffer S1 = new StringBuffer(T1);
                    boolean shortName = NewName.length() <= 1;
                    if (shortName) {
                        NewName = NAME0;
                    } else
                        for (i = 1; i <= NewName.length(); i++) {
                            boolean badSymbol = (GoodSymbol2(NewName.substring(i - 1, i)) == 0) | (GoodSymbol2(NewName.substring(i - 1, i)) == 2);
                            if (badSymbol) {
                                S1.setCharAt(i - 1, '_');
                            } else {
                                S1.setCharAt(i - 1, NewName.charAt(i - 1));
                                B = false;
                            }
                        }

                    NewName = S1.substring(0, S1.length());

                    if (B) {
                        NewName = NAME0;
                    }

                    GAMES.ServerWriteStat2(1, NewName);
                    NewName = keptName;

                    if (GAMES.WTGood) {
                        OWasLike = true;
                        SaveChampions();
                        Zv_Sound(S_Good0);
                        invalidate();
                    } else {
                        Zv_Sound(S_Bads0);
                    }
                }

                // КЛЮЧ
                boolean keyArea = DoIt & Mode == 6 & touchX > aKeyL & touchX < cKeyL & touchY > bKeyL;
                if (touchY < dKeyL & keyArea) {
                    DoIt = false;
                    Mode = 11;
                    Ok12 = 1;
                    setContentView(R.layout.mkey);
                    Zv_Sound(S_Click);
                }


                // СБРОС КЛЮЧА ПОСЛЕ 20 НАЖАТИЙ ПОДРЯД НА ЗАГОЛОВОК
                boolean captionArea = DoIt & Mode == 6 & touchX > aCaption & touchX < cCaption & touchY > bCaption;
                if (touchY < dCaption & captionArea) {
                    DeleteKey++;
                    if (DeleteKey == 20) {
                        GAMES.LicStat = 3;
                        GAMES.Demo = true;
                        DeleteKey = 0;
                        Zv_Sound(S_DemoLi);
                        GAMES.DiDKey = "";
                        NewName = "Dev-Tester";
                        SaveChampions();
                    }
                }
                boolean captionMenu = DoIt & Mode == 6;
                if (!(touchX > aCaption & touchX < cCaption & touchY > bCaption & touchY < dCaption) & captionMenu) {
                    DeleteKey = 0;
                }

                // ПОМОЩЬ
                boolean helpArea = DoIt & Mode == 6 & touchX > aHelp & touchX < cHelp & touchY > bHelp;
                if (touchY < dHelp & helpArea) {
                    DoIt = false;
                    String url = LinkHelp;
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    Zv_Sound(S_Click);
                }

                // ВЫХОД
                boolean exitArea = DoIt & Mode == 6 & touchX > aBtnExit & touchX < cBtnExit & touchY > bBtnExit;
                if (touchY < dBtnExit & exitArea) {
                    DoIt = false;
                    System.exit(Res);
                }

                // ЗВУК ВКЛ ВЫКЛ
                boolean soundArea = DoIt & Mode == 6 & touchX > aSound & touchX < cSound & touchY > bSound;
                if (touchY < dSound & soundArea) {
                    DoIt = false;
                    if (O_SoundW) {
                        O_SoundW = false;
                        Opt[1] = "0";
                    } else {
                        O_SoundW = true;
                        Opt[1] = "1";
                    }
                    SaveChampions();
                    Zv_Sound(S_Click);
                }

                // МУЗЫКА ВКЛ ВЫКЛ
                boolean musicArea = DoIt & Mode == 6 & touchX > aMusic & touchX < cMusic & touchY > bMusic;
                if (touchY < dMusic & musicArea) {
                    DoIt = false;
                    if (Opt[2].equals("1")) {
                        Opt[2] = "0";
                        mediaPlayer.pause();
                        O_MusicM = false;
                    } else {
                        Opt[2] = "1";
                        mediaPlayer.start();
                        O_MusicM = true;
                    }
                    SaveChampions();
                }

                // WORLD TOP TEN
                boolean topArea = DoIt & Mode == 6 & touchX > aBtnTop & touchX < cBtnTop & touchY > bBtnTop;
                if (touchY < dBtnTop & topArea) {
                    DoIt = false;
                    Mode = 2;
                    Zv_Sound(S_Click);
                }

                // ВЫБОР ИГРОКА 1
                boolean play1Area = DoIt & Mode == 6 & touchX > aBtnPlay1 & touchX < cBtnPlay1 & touchY > bBtnPlay1;
                if (touchY < dBtnPlay1 & play1Area) {
                    DoIt = false;
                    NPlayer = 1;
                    Zv_Sound(S_Click);
                    FreeMenu();
                    LoadGame();
                    if (Players[1][1].equals(NAME0)) {
                        setContentView(R.layout.main);
                        Mode = 4;
                    } else {
                        FlagBeginGame = true;
                        Mode = 1;
                        NN = Byte.parseByte(Players[1][3]);
                        NN++;
                        Nachalo1 = NN == 1;
                        Nachalo2 = true;
                        Geld = Integer.parseInt(Players[1][2]);
                    }
                }

                // ВЫБОР ИГРОКА 2
                boolean play2Area = DoIt & Mode == 6 & touchX > aBtnPlay2 & touchX < cBtnPlay2 & touchY > bBtnPlay2;
                if (touchY < dBtnPlay2 & play2Area) {
                    DoIt = false;
                    NPlayer = 2;
                    Zv_Sound(S_Click);
                    FreeMenu();
                    LoadGame();
                    if (Players[2][1].equals(NAME0)) {
                        setContentView(R.layout.main);
                        Mode = 4;
                    } else {
                        FlagBeginGame = true;
                        Mode = 1;
                        NN = Byte.parseByte(Players[2][3]);
                        NN++;
                        Nachalo1 = NN == 1;
                        Nachalo2 = true;
                        Geld = Integer.parseInt(Players[2][2]);
                    }
                }

                // ВЫБОР ИГРОКА 3
                boolean play3Area = DoIt & Mode == 6 & touchX > aBtnPlay3 & touchX < cBtnPlay3 & touchY > bBtnPlay3 & touchY < dBtnPlay3;
                if (GAMES.AcOpen <= 2 & play3Area) {
                    DoIt = false;
                    NPlayer = 3;
                    Zv_Sound(S_Click);
                    FreeMenu();
                    LoadGame();
                    if (Players[3][1].equals(NAME0)) {
                        setContentView(R.layout.main);
                        Mode = 4;
                    } else {
                        FlagBeginGame = true;
                        Mode = 1;
                        NN = Byte.parseByte(Players[3][3]);
                        NN++;
                        Nachalo1 = NN == 1;
                        Nachalo2 = true;
                        Geld = Integer.parseInt(Players[3][2]);
                    }
                }

                boolean play3OnlineArea = DoIt & Mode == 6 & touchX > aBtnPlay3 & touchX < cBtnPlay3 & touchY > bBtnPlay3 & touchY < dBtnPlay3;
                if (GAMES.AcOpen == 3 & play3OnlineArea) {
                    // ИГРАТЬ В ОНЛАИН
                    DoIt = false;
                    Zv_Sound(S_Click);
                    // СЧИТЫВАЮ ДАННЫЕ ПО ЭТОЙ ИГРЕ
                    QUIZ0.UsersReadGameQUIZ(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
                    Boolean InfoGGood1 = false;
                    if (QUIZ0.WTGood) {
                        InfoGGood1 = true;
                    }

                    boolean Bo = false;
                    if (InfoGGood1) {
                        int SaveK = QUIZ0.AcGame.Kon;
                        double SaveR = QUIZ0.AcGame.Rating;
                        int SaveKonL = QUIZ0.AcGame.KonL;
                        int SaveScore = QUIZ0.AcGame.Score;
                        if ((N_G == 21 | N_G == 75)) {
                            QUIZ0.AcGame.Kon = QUIZ0.AcGame.Kon + 1;
                            QUIZ0.AcGame.Rating = GAMES.AcRatingDown(QUIZ0.AcGame.Rating, QUIZ0.AcGame.Kon, 1, 0, MaxKons);
                            QUIZ0.AcGame.KonL = 0;
                            QUIZ0.AcGame.Score = 0;
                        }
                        if ((N_G == 48) | (N_G == 50) | (N_G == 73)) {
                            if (QUIZ0.AcGame.KonL == 0) {
                                QUIZ0.AcGame.Kon = QUIZ0.AcGame.Kon + 1;
                                QUIZ0.AcGame.Rating = GAMES.AcRatingDown(QUIZ0.AcGame.Rating, QUIZ0.AcGame.Kon, 1, 0, 1);
                                QUIZ0.AcGame.KonL = 0;
                                QUIZ0.AcGame.Score = 0;
                            } else {
                                QUIZ0.AcGame.KonL = 0;
                                QUIZ0.AcGame.Score = 0;
                            }
                        }

                        // СОХРАНЯЮ ИДУЩУЮ ИЗ ОНЛАЙНА ПЕРЕМЕННУЮ В ИГРЕ

                        QUIZ0.UsersSaveGameQUIZ(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID, QUIZ0.AcGame);
                        Bo = QUIZ0.WTGood;
                        if (!Bo) {
                            QUIZ0.AcGame.Kon = SaveK;
                            QUIZ0.AcGame.Rating = SaveR;
                        }
                        QUIZ0.AcGame.KonL = SaveKonL;
                        QUIZ0.AcGame.Score = SaveScore;
                    }
                    GAMES.AcGameOn = Bo;
                    if (Bo) {
                        Mode = 1;
                        FlagBeginGame = true;
                        // ОБЪЯВЛЕНИЕ, ЧТО ИГРАЕТЕ В ОНЛАИНЕ
                        Toast.makeText(getApplicationContext(), GetStr("L_AcMes3_", W_L), Toast.LENGTH_LONG).show();

                        NPlayer = 3;
                        FreeMenu();
                        LoadGame();

                        NN = (byte) QUIZ0.AcGame.KonL;
                        NN++;

                        Nachalo1 = (NN == 1);
                        Nachalo2 = true;
                        Geld = QUIZ0.AcGame.Score;
                    }
                    // ЕСЛИ НЕ ВЫШЛО ПОИГРАТЬ
                    if (!Bo) {
                        Toast.makeText(getApplicationContext(), "No Connect!", Toast.LENGTH_LONG).show();
                    }

                }


                // СТАТИСТИКА МИРА
                boolean earthArea = DoIt & Mode == 6 & touchX > aEarth & touchX < cEarth & touchY > bEarth;
                if (touchY < dEarth & earthArea) {
                    DoIt = false;
                    Mode = 8;
                    GAMES.WTState = 1;
                    Zv_Sound(S_Click);
                }

                // ПЕРЕКЛЮЧЕНИЕ ОКОН СТАТИСТИКИ МИРА
                boolean readWTAnArea = DoIt & Mode == 8 & touchX > aReadWTAn & touchX < cReadWTAn & touchY > bReadWTAn & touchY < dReadWTAn;
                if (GAMES.ShowWindows == 3 & readWTAnArea) {
                    DoIt = false;
                    Zv_Sound(S_Click);
                    GAMES.ShowWindows = 2;
                }

                boolean readWTAcArea = DoIt & Mode == 8 & touchX > aReadWTAc & touchX < cReadWTAc & touchY > bReadWTAc & touchY < dReadWTAc;
                if (GAMES.ShowWindows == 2 & readWTAcArea) {
                    DoIt = false;
                    Zv_Sound(S_Click);
                    GAMES.ShowWindows = 3;
                }

                // ВОЗВРАТ В МЕНЮ
                boolean worldMenuDownArea = DoIt & Mode == 8 & touchX > aMenuDown & touchX < cMenuDown & touchY > bMenuDown;
                if (touchY < dMenuDown & worldMenuDownArea) {
                    DoIt = false;
                    Mode = 6;
                    Zv_Sound(S_Click);
                }

                // AUTHORS
                boolean aboutArea = DoIt & Mode == 6 & touchX > aBtnAbout & touchX < cBtnAbout & touchY > bBtnAbout;
                if (touchY < dBtnAbout & aboutArea) {
                    DoIt = false;
                    Mode = 3;
                    N_Link = (byte) ((int) (2 * Math.random()) + 1);
                    Zv_Sound(S_Click);
                }

                // ИНТЕРНЕТ ССЫЛКИ
                boolean linksArea = DoIt & Mode == 6 & touchX > aBtnLinks & touchX < cBtnLinks & touchY > bBtnLinks;
                if (touchY < dBtnLinks & linksArea) {
                    DoIt = false;
                    Mode = 7;
                    FirstLinks = true;
                    Zv_Sound(S_Click);
                }

                // ИЗ ТАБЛИЦЫ РЕКОРДОВ: В МЕНЮ ИЛИ, ПОСЛЕ ИГРЫ, В WORLD TOP TEN
                boolean topMenuDownArea = DoIt & Mode == 2 & touchX > aMenuDown & touchX < cMenuDown & touchY > bMenuDown & touchY < dMenuDown;
                if (!FlagAfterGame & topMenuDownArea) {
                    DoIt = false;
                    Mode = 6;
                    Zv_Sound(S_Click);
                }

                boolean topAfterGameArea = DoIt & Mode == 2 & touchX > aMenuDown & touchX < cMenuDown & touchY > bMenuDown;
                if (touchY < dMenuDown & topAfterGameArea & FlagAfterGame) {
                    DoIt = false;
                    GAMES.WTState = 1;
                    Mode = 9;
                    FlagAfterGame = false;
                    Zv_Sound(S_GoodE);
                    FirstInMenu = true;
                }

                // МЕНЮ
                boolean worldTopMenuDownArea = DoIt & Mode == 9 & touchX > aMenuDown & touchX < cMenuDown & touchY > bMenuDown;
                if (touchY < dMenuDown & worldTopMenuDownArea) {
                    DoIt = false;
                    Mode = 6;
                    FirstInMenu = true;
                    boolean ready = UnityAds.isReady();
                    boolean notTester = !NewName.equals("Dev-Tester") & ready;
                    boolean showAd = GAMES.ShowAdv & notTester & GAMES.LicStat >= 1;
                    if (!GAMES.LicOnLine & showAd) {
                        UnityAds.show(MainActivity.this);
                    }
                }

                // ПРЕРВАТЬ ИГРУ
                boolean menuUpArea = (DoIt & Mode == 1 & touchX > aMenuUp & touchX < cMenuUp & touchY > bMenuUp & touchY < dMenuUp);
                boolean solved = Gotovo;
                boolean canAbort = menuUpArea & !(NN == MaxKons & solved);
                if (!GAMES.AcGameOn & canAbort) {
                    DoIt = false;
                    Mode = 6;
                    if (Gotovo) {
                        // ИГРАЛ
                        GAMES.NullStat();
                        GAMES.Stat[1] = 1;
                        GAMES.ServerWriteStat3(GAMES.Stat);
                    }
                    if (Gotovo)
                        Zv_Sound(S_Click);
                    else
                        Zv_Sound(S_Bads0);
                    FreeGame();
                    LoadMenu();
                    if (Gotovo) {
                        Sco[NPlayer] = Geld;
                        Kon[NPlayer] = NN;
                        Players[NPlayer][2] = "" + Sco[NPlayer];
                        Players[NPlayer][3] = "" + Kon[NPlayer];
                        SaveChampions();
                    } else {
                        Players[NPlayer][1] = NAME0;
                        Players[NPlayer][2] = "0";
                        Players[NPlayer][3] = "0";
                        Sco[NPlayer] = 0;
                        Kon[NPlayer] = 0;
                        SaveChampions();
                    }

                    boolean ready = UnityAds.isReady();
                    boolean notTester = !NewName.equals("Dev-Tester") & ready;
                    boolean showAd = GAMES.ShowAdv & notTester & GAMES.LicStat >= 1;
                    if (!GAMES.LicOnLine & showAd) {
                        UnityAds.show(MainActivity.this);
                    }
                    if (Opt[2].equals("1")) {
                        mediaPlayer.start();
                    }
                }

                boolean menuUpBase = DoIt & Mode == 1 & touchX > aMenuUp & touchX < cMenuUp & touchY > bMenuUp;
                boolean menuUpHit = touchY < dMenuUp & menuUpBase;
                boolean solvedMenuUp = Gotovo & menuUpHit;
                if (NN < MaxKons & solvedMenuUp & GAMES.AcGameOn) {
                    DoIt = false;
                    Mode = 6;

                    // ИГРАЛ
                    GAMES.NullStat();
                    GAMES.Stat[1] = 1;
                    GAMES.ServerWriteStat3(GAMES.Stat);
                    Zv_Sound(S_Click);
                    FreeGame();
                    LoadMenu();

                    int RES = Geld;
                    int NewRes = RES;
                    int NewKonL = NN;

                    // СЧИТЫВАЮ ДАННЫЕ ПО ЭТОЙ ИГРЕ
                    QUIZ0.UsersReadGameQUIZ(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
                    Boolean InfoGGood1 = false;
                    if (QUIZ0.WTGood) {
                        InfoGGood1 = true;
                    }

                    boolean Bo = false;
                    if (InfoGGood1) {
                        // ЗАПОМИНАЮ ПРЕЖНИЕ ДАННЫЕ ДЛЯ ВОССТАНОВЛЕНИЯ
                        QUIZ0.TDiDGame SaveAll = new QUIZ0.TDiDGame();
                        SaveAll.Best = QUIZ0.AcGame.Best;
                        SaveAll.Kon = QUIZ0.AcGame.Kon;
                        SaveAll.KonL = QUIZ0.AcGame.KonL;
                        SaveAll.R1 = QUIZ0.AcGame.R1;
                        SaveAll.R2 = QUIZ0.AcGame.R2;
                        SaveAll.Rating = QUIZ0.AcGame.Rating;
                        SaveAll.Score = QUIZ0.AcGame.Score;
                        SaveAll.Sessions = QUIZ0.AcGame.Sessions;
                        if ((NewKonL >= MaxKons) & (NewRes > QUIZ0.AcGame.Best)) {
                            QUIZ0.AcGame.Best = NewRes;
                        }
                        if (NewKonL >= MaxKons) {
                            QUIZ0.AcGame.Sessions = QUIZ0.AcGame.Sessions + 1;
                        }

                        if ((N_G == 21 | N_G == 75)) {
                            QUIZ0.AcGame.Rating = GAMES.AcRatingUp(QUIZ0.AcGame.Rating, QUIZ0.AcGame.Kon, RES, 0, MaxKons);
                            if (NewKonL < MaxKons) {
                                QUIZ0.AcGame.KonL = NewKonL;
                                QUIZ0.AcGame.Score = NewRes;
                            } else {
                                QUIZ0.AcGame.KonL = 0;
                                QUIZ0.AcGame.Score = 0;
                            }
                        }
                        if ((N_G == 48) | (N_G == 50) | (N_G == 73)) {
                            if (NewKonL < MaxKons) {
                                QUIZ0.AcGame.KonL = NewKonL;
                                QUIZ0.AcGame.Score = NewRes;
                            } else {
                                QUIZ0.AcGame.Rating = GAMES.AcRatingUp(QUIZ0.AcGame.Rating, QUIZ0.AcGame.Kon, NewRes, 0, 1);
                                QUIZ0.AcGame.KonL = 0;
                                QUIZ0.AcGame.Score = 0;
                            }
                        }

                        // СОХРАНЯЮ ИДУЩУЮ ИЗ ОНЛАЙНА ПЕРЕМЕННУЮ В ИГРЕ и если что - то восстанавливаю
                        QUIZ0.UsersSaveGameQUIZ(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID, QUIZ0.AcGame);
                        Bo = QUIZ0.WTGood;
                        if (!Bo) {
                            QUIZ0.AcGame.Best = SaveAll.Best;
                            QUIZ0.AcGame.Kon = SaveAll.Kon;
                            QUIZ0.AcGame.KonL = SaveAll.KonL;
                            QUIZ0.AcGame.R1 = SaveAll.R1;
                            QUIZ0.AcGame.R2 = SaveAll.R2;
                            QUIZ0.AcGame.Rating = SaveAll.Rating;
                            QUIZ0.AcGame.Score = SaveAll.Score;
                            QUIZ0.AcGame.Sessions = SaveAll.Sessions;
                        }

                    }
                    // ЕСЛИ НЕ ВЫШЛО СОХРАНИТЬ
                    if (!Bo) {
                        Toast.makeText(getApplicationContext(), GetStr("L_AcMes1_", W_L), Toast.LENGTH_LONG).show();
                        GAMES.AcOpen = 1;
                    }
                    // В ЛЮБОМ СЛУЧАЕ ВСЁ ЗАКОНЧЕНО
                    GAMES.AcGameOn = false;

                    Mode = 6;
                    boolean toWorldTop = (NewKonL >= MaxKons) & (NewRes >= ScoreToWT);
                    if (toWorldTop) {
                        NewName = GAMES.AcUser.Nick;
                        NewCountry = GAMES.AcUser.Country1;
                        NewCity = GAMES.AcUser.City;
                        NewSex = GAMES.AcUser.Sex;
                        GAMES.WTAccount = true;
                        GAMES.WTState = 1;
                        Mode = 9;
                        FlagAfterGame = false;
                        FirstInMenu = true;
                        Geld = NewRes;
                    }
                    boolean lowScore = ((NewKonL >= MaxKons) & (NewRes < ScoreToWT));
                    if (lowScore) {
                        Toast.makeText(getApplicationContext(), "Недостаточный счёт для попадания в World Top Ten!", Toast.LENGTH_LONG).show();
                        Mode = 6;
                    }

                    boolean ready = UnityAds.isReady();
                    boolean notTester = !NewName.equals("Dev-Tester") & ready;
                    boolean showAd = GAMES.ShowAdv & notTester & GAMES.LicStat >= 1;
                    if (!GAMES.LicOnLine & showAd) {
                        UnityAds.show(MainActivity.this);
                    }
                    if (Opt[2].equals("1")) {
                        mediaPlayer.start();
                    }
                }

                boolean unsolvedMenuUp = DoIt & Mode == 1 & touchX > aMenuUp & touchX < cMenuUp & touchY > bMenuUp & touchY < dMenuUp & !Gotovo;
                if (GAMES.AcOpen == 3 & unsolvedMenuUp) {
                    Toast.makeText(getApplicationContext(), GetStr("L_AcMes3_", W_L), Toast.LENGTH_LONG).show();
                }

                // ДАЛЕЕ (БЕЗ ОНЛАЙН-ИГРЫ)
                boolean nextUpBase = DoIt & Mode == 1 & touchX > aNextUp & touchX < cNextUp & touchY > bNextUp;
                boolean nextUpHit = touchY < dNextUp & nextUpBase;
                boolean solvedNextUp = Gotovo & nextUpHit;
                if (!GAMES.AcGameOn & solvedNextUp) {

                    DoIt = false;

                    // ЕСЛИ ВСЯ ИГРА НЕ СЫГРАНА
                    // ИГРАЛ
                    if (NN < MaxKons) {
                        GAMES.NullStat();
                        GAMES.Stat[1] = 1;
                        GAMES.ServerWriteStat3(GAMES.Stat);
                    }

                    // ЕСЛИ ВСЯ ИГРА СЫГРАНА
                    // ИГРАЛ И ВЫИГРАЛ
                    if (NN >= MaxKons) {
                        GAMES.NullStat();
                        GAMES.Stat[1] = 1;
                        GAMES.Stat[2] = 1;
                        GAMES.ServerWriteStat3(GAMES.Stat);
                    }

                    if (NN < MaxKons) {
                        NN++;
                        PressBu = false;
                        Nachalo2 = true;
                        Zv_Sound(S_Click);
                    } else if (NN >= MaxKons) {
                        Mode = 2;
                        FirstInMenu = true;
                        FreeGame();
                        LoadMenu();
                        if (GAMES.Demo) {
                            SaveChampions();
                            Mode = 6;
                            Zv_Sound(S_Click);
                        }

                        if (GAMES.Demo) {
                            boolean ready = UnityAds.isReady();
                            boolean notTester = !NewName.equals("Dev-Tester") & ready;
                            boolean showAd = GAMES.ShowAdv & notTester & GAMES.LicStat >= 1;
                            if (!GAMES.LicOnLine & showAd) {
                                UnityAds.show(MainActivity.this);
                            }

                        }

                        if (!GAMES.Demo) {
                            Sco[NPlayer] = Geld;
                            int ii = Sco[NPlayer];
                            NewMesto = 0;
                            boolean place1 = (ii >= Scores[1]) & (NewMesto == 0);
                            if (place1) {
                                NewMesto = 1;
                            }

                            boolean place2 = (ii >= Scores[2]) & (ii < Scores[1]) & (NewMesto == 0);
                            if (place2) {
                                NewMesto = 2;
                            }

                            boolean place3 = (ii >= Scores[3]) & (ii < Scores[2]) & (NewMesto == 0);
                            if (place3) {
                                NewMesto = 3;
                            }

                            boolean place4 = (ii >= Scores[4]) & (ii < Scores[3]) & (NewMesto == 0);
                            if (place4) {
                                NewMesto = 4;
                            }

                            boolean place5 = (ii >= Scores[5]) & (ii < Scores[4]) & (NewMesto == 0);
                            if (place5) {
                                NewMesto = 5;
                            }

                            if (NewMesto == 0) {
                                Zv_Sound(S_BadsE);
                            }
                            if (NewMesto != 0) {
                                Zv_Sound(S_GoodE);
                            }
                            if (NewMesto == 1) {
                                Cham[5][1] = Cham[4][1];
                                Cham[5][2] = Cham[4][2];
                                Scores[5] = Scores[4];

                                Cham[4][1] = Cham[3][1];
                                Cham[4][2] = Cham[3][2];
                                Scores[4] = Scores[3];

                                Cham[3][1] = Cham[2][1];
                                Cham[3][2] = Cham[2][2];
                                Scores[3] = Scores[2];

                                Cham[2][1] = Cham[1][1];
                                Cham[2][2] = Cham[1][2];
                                Scores[2] = Scores[1];

                                Cham[1][1] = Players[NPlayer][1];
                                Cham[1][2] = ii + "";
                                Scores[1] = ii;
                            }
                            if (NewMesto == 2) {
                                Cham[5][1] = Cham[4][1];
                                Cham[5][2] = Cham[4][2];
                                Scores[5] = Scores[4];

                                Cham[4][1] = Cham[3][1];
                                Cham[4][2] = Cham[3][2];
                                Scores[4] = Scores[3];

                                Cham[3][1] = Cham[2][1];
                                Cham[3][2] = Cham[2][2];
                                Scores[3] = Scores[2];

                                Cham[2][1] = Players[NPlayer][1];
                                Cham[2][2] = ii + "";
                                Scores[2] = ii;
                            }
                            if (NewMesto == 3) {
                                Cham[5][1] = Cham[4][1];
                                Cham[5][2] = Cham[4][2];
                                Scores[5] = Scores[4];

                                Cham[4][1] = Cham[3][1];
                                Cham[4][2] = Cham[3][2];
                                Scores[4] = Scores[3];

                                Cham[3][1] = Players[NPlayer][1];
                                Cham[3][2] = ii + "";
                                Scores[3] = ii;
                            }
                            if (NewMesto == 4) {
                                Cham[5][1] = Cham[4][1];
                                Cham[5][2] = Cham[4][2];
                                Scores[5] = Scores[4];

                                Cham[4][1] = Players[NPlayer][1];
                                Cham[4][2] = ii + "";
                                Scores[4] = ii;
                            }
                            if (NewMesto == 5) {
                                Cham[5][1] = Players[NPlayer][1];
                                Cham[5][2] = ii + "";
                                Scores[5] = ii;
                            }
                            Players[NPlayer][1] = NAME0;
                            Players[NPlayer][2] = "0";
                            Players[NPlayer][3] = "0";
                            Sco[NPlayer] = 0;
                            Kon[NPlayer] = 0;
                            SaveChampions();
                            Mode = 2;
                            NewMesto = 0;
                            FlagAfterGame = ii >= ScoreToWT;
                            GAMES.WTAccount = false;
                            if (!FlagAfterGame) {
                                FirstInMenu = true;
                            }

                        }

                    }

                }

                // ДАЛЕЕ (ОНЛАЙН-ИГРА)
                boolean onlineNextUpBase = DoIt & Mode == 1 & touchX > aNextUp & touchX < cNextUp & touchY > bNextUp;
                if (touchY < dNextUp & onlineNextUpBase & Gotovo & GAMES.AcGameOn) {
                    DoIt = false;
                    Zv_Sound(S_Click);

                    // ИГРАЛ
                    if (NN < MaxKons) {
                        GAMES.NullStat();
                        GAMES.Stat[1] = 1;
                        GAMES.ServerWriteStat3(GAMES.Stat);
                    }
                    // ЕСЛИ ВСЯ ИГРА СЫГРАНА
                    // ИГРАЛ И ВЫИГРАЛ
                    if (NN >= MaxKons) {
                        GAMES.NullStat();
                        GAMES.Stat[1] = 1;
                        GAMES.Stat[2] = 1;
                        GAMES.ServerWriteStat3(GAMES.Stat);
                    }

                    // ЕСЛИ ВСЯ ИГРА НЕ СЫГРАНА - СЛЕДУЮЩИЙ ВОПРОС
                    if (NN < MaxKons) {
                        NN++;
                        PressBu = false;
                        Nachalo2 = true;
                    } else if (NN >= MaxKons) {
                        FreeGame();
                        LoadMenu();
                        FirstInMenu = true;

                        int RES = Geld;
                        int NewRes = RES;
                        int NewKonL = NN;

                        // СЧИТЫВАЮ ДАННЫЕ ПО ЭТОЙ ИГРЕ
                        QUIZ0.UsersReadGameQUIZ(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
                        Boolean InfoGGood1 = false;
                        if (QUIZ0.WTGood) {
                            InfoGGood1 = true;
                        }

                        boolean Bo = false;
                        if (InfoGGood1) {
                            // ЗАПОМИНАЮ ПРЕЖНИЕ ДАННЫЕ ДЛЯ ВОССТАНОВЛЕНИЯ
                            QUIZ0.TDiDGame SaveAll = new QUIZ0.TDiDGame();
                            SaveAll.Best = QUIZ0.AcGame.Best;
                            SaveAll.Kon = QUIZ0.AcGame.Kon;
                            SaveAll.KonL = QUIZ0.AcGame.KonL;
                            SaveAll.R1 = QUIZ0.AcGame.R1;
                            SaveAll.R2 = QUIZ0.AcGame.R2;
                            SaveAll.Rating = QUIZ0.AcGame.Rating;
                            SaveAll.Score = QUIZ0.AcGame.Score;
                            SaveAll.Sessions = QUIZ0.AcGame.Sessions;
                            if ((NewKonL >= MaxKons) & (NewRes > QUIZ0.AcGame.Best)) {
                                QUIZ0.AcGame.Best = NewRes;
                            }
                            if (NewKonL >= MaxKons) {
                                QUIZ0.AcGame.Sessions = QUIZ0.AcGame.Sessions + 1;
                            }
                            if ((N_G == 21 | N_G == 75)) {
                                QUIZ0.AcGame.Rating = GAMES.AcRatingUp(QUIZ0.AcGame.Rating, QUIZ0.AcGame.Kon, RES, 0, MaxKons);
                                if (NewKonL < MaxKons) {
                                    QUIZ0.AcGame.KonL = NewKonL;
                                    QUIZ0.AcGame.Score = NewRes;
                                } else {
                                    QUIZ0.AcGame.KonL = 0;
                                    QUIZ0.AcGame.Score = 0;
                                }
                            }
                            if ((N_G == 48) | (N_G == 50) | (N_G == 73)) {
                                if (NewKonL < MaxKons) {
                                    QUIZ0.AcGame.KonL = NewKonL;
                                    QUIZ0.AcGame.Score = NewRes;
                                } else {
                                    QUIZ0.AcGame.Rating = GAMES.AcRatingUp(QUIZ0.AcGame.Rating, QUIZ0.AcGame.Kon, NewRes, 0, 1);
                                    QUIZ0.AcGame.KonL = 0;
                                    QUIZ0.AcGame.Score = 0;
                                }
                            }

                            // СОХРАНЯЮ ИДУЩУЮ ИЗ ОНЛАЙНА ПЕРЕМЕННУЮ В ИГРЕ
                            QUIZ0.UsersSaveGameQUIZ(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID, QUIZ0.AcGame);
                            Bo = QUIZ0.WTGood;
                            if (!Bo) {
                                QUIZ0.AcGame.Best = SaveAll.Best;
                                QUIZ0.AcGame.Kon = SaveAll.Kon;
                                QUIZ0.AcGame.KonL = SaveAll.KonL;
                                QUIZ0.AcGame.R1 = SaveAll.R1;
                                QUIZ0.AcGame.R2 = SaveAll.R2;
                                QUIZ0.AcGame.Rating = SaveAll.Rating;
                                QUIZ0.AcGame.Score = SaveAll.Score;
                                QUIZ0.AcGame.Sessions = SaveAll.Sessions;
                            }
                        }

                        // ЕСЛИ НЕ ВЫШЛО СОХРАНИТЬ
                        if (!Bo) {
                            Toast.makeText(getApplicationContext(), GetStr("L_AcMes1_", W_L), Toast.LENGTH_LONG).show();
                            GAMES.AcOpen = 1;
                        }
                        // В ЛЮБОМ СЛУЧАЕ ВСЁ ЗАКОНЧЕНО
                        GAMES.AcGameOn = false;
                        Mode = 6;

                        boolean toWorldTop = (NewKonL >= MaxKons) & (NewRes >= ScoreToWT);
                        if (toWorldTop) {
                            NewName = GAMES.AcUser.Nick;
                            NewCountry = GAMES.AcUser.Country1;
                            NewCity = GAMES.AcUser.City;
                            NewSex = GAMES.AcUser.Sex;
                            GAMES.WTAccount = true;
                            GAMES.WTState = 1;
                            Mode = 9;
                            FlagAfterGame = false;
                            Geld = NewRes;
                        }
                        boolean lowScore = ((NewKonL >= MaxKons) & (NewRes < ScoreToWT));
                        if (lowScore) {
                            Toast.makeText(getApplicationContext(), "Недостаточный счёт для попадания в World Top Ten!", Toast.LENGTH_LONG).show();
                            Mode = 6;
                        }
                    }

                }

                boolean lettersArea = DoIt & Mode == 1 & touchY > bBu[0] & touchY < dBu[3];
                if (!Gotovo & lettersArea) {
                    boolean B = false;
                    for (i = 0; i <= 7; i++) {
                        for (byte j = 0; j <= 3; j++) {
                            boolean cellHit = touchX > aBu[i] & touchX < cBu[i] & touchY > bBu[j] & touchY < dBu[j] & !WasBu[j][i] & !Gotovo;
                            if (!Move & cellHit) {
                                DoIt = false;
                                String Bu = "#";
                                boolean row0col0 = (j == 0) & (i == 0);
                                if (row0col0) {
                                    Bu = "А";
                                }

                                boolean row0col1 = (j == 0) & (i == 1);
                                if (row0col1) {
                                    Bu = "Б";
                                }

                                boolean row0col2 = (j == 0) & (i == 2);
                                if (row0col2) {
                                    Bu = "В";
                                }

                                boolean row0col3 = (j == 0) & (i == 3);
                                if (row0col3) {
                                    Bu = "Г";
                                }

                                boolean row0col4 = (j == 0) & (i == 4);
                                if (row0col4) {
                                    Bu = "Д";
                                }

                                boolean row0col5 = (j == 0) & (i == 5);
                                if (row0col5) {
                                    Bu = "Е";
                                }

                                boolean row0col6 = (j == 0) & (i == 6);
                                if (row0col6) {
                                    Bu = "Ж";
                                }

                                boolean row0col7 = (j == 0) & (i == 7);
                                if (row0col7) {
                                    Bu = "З";
                                }

                                boolean row1col0 = (j == 1) & (i == 0);
                                if (row1col0) {
                                    Bu = "И";
                                }

                                boolean row1col1 = (j == 1) & (i == 1);
                                if (row1col1) {
                                    Bu = "Й";
                                }

                                boolean row1col2 = (j == 1) & (i == 2);
                                if (row1col2) {
                                    Bu = "К";
                                }

                                boolean row1col3 = (j == 1) & (i == 3);
                                if (row1col3) {
                                    Bu = "Л";
                                }

                                boolean row1col4 = (j == 1) & (i == 4);
                                if (row1col4) {
                                    Bu = "М";
                                }

                                boolean row1col5 = (j == 1) & (i == 5);
                                if (row1col5) {
                                    Bu = "Н";
                                }

                                boolean row1col6 = (j == 1) & (i == 6);
                                if (row1col6) {
                                    Bu = "О";
                                }

                                boolean row1col7 = (j == 1) & (i == 7);
                                if (row1col7) {
                                    Bu = "П";
                                }

                                boolean row2col0 = (j == 2) & (i == 0);
                                if (row2col0) {
                                    Bu = "Р";
                                }

                                boolean row2col1 = (j == 2) & (i == 1);
                                if (row2col1) {
                                    Bu = "С";
                                }

                                boolean row2col2 = (j == 2) & (i == 2);
                                if (row2col2) {
                                    Bu = "Т";
                                }

                                boolean row2col3 = (j == 2) & (i == 3);
                                if (row2col3) {
                                    Bu = "У";
                                }

                                boolean row2col4 = (j == 2) & (i == 4);
                                if (row2col4) {
                                    Bu = "Ф";
                                }

                                boolean row2col5 = (j == 2) & (i == 5);
                                if (row2col5) {
                                    Bu = "Х";
                                }

                                boolean row2col6 = (j == 2) & (i == 6);
                                if (row2col6) {
                                    Bu = "Ц";
                                }

                                boolean row2col7 = (j == 2) & (i == 7);
                                if (row2col7) {
                                    Bu = "Ч";
                                }

                                boolean row3col0 = (j == 3) & (i == 0);
                                if (row3col0) {
                                    Bu = "Ш";
                                }

                                boolean row3col1 = (j == 3) & (i == 1);
                                if (row3col1) {
                                    Bu = "Щ";
                                }

                                boolean row3col2 = (j == 3) & (i == 2);
                                if (row3col2) {
                                    Bu = "Ъ";
                                }

                                boolean row3col3 = (j == 3) & (i == 3);
                                if (row3col3) {
                                    Bu = "Ы";
                                }

                                boolean row3col4 = (j == 3) & (i == 4);
                                if (row3col4) {
                                    Bu = "Ь";
                                }

                                boolean row3col5 = (j == 3) & (i == 5);
                                if (row3col5) {
                                    Bu = "Э";
                                }

                                boolean row3col6 = (j == 3) & (i == 6);
                                if (row3col6) {
                                    Bu = "Ю";
                                }

                                boolean row3col7 = (j == 3) & (i == 7);
                                if (row3col7) {
                                    Bu = "Я";
                                }

                                PressBu = true;
                                WasBu[j][i] = true;
                                for (byte k = 1; k <= 10; k++) {
                                    for (byte l = 1; l <= 5; l++) {
                                        if (Tab1[l].substring(k - 1, k).equals(Bu)
                                                & Tab2[l].substring(k - 1, k).equals("#")) {
                                            XBu = Bu;
                                            Tab2[l] = Tab2[l].substring(0, k - 1) + "+" + Tab2[l].substring(k);
                                            NSprite = 1;
                                            Move = true;
                                            B = true;
                                        }
                                    }
                                }

                                // A letter found nowhere costs one point. Nothing sets a lower limit,
                                // so Geld can go below zero.
                                if (!B) {
                                    Zv_Sound(S_Bads0);
                                    Geld -= 1;
                                } else {
                                    Zv_Sound(S_Good0);
                                }
                            }
                        }
                    }
                }

                boolean thanksArea = DoIt & Mode == 3 & touchX > aBtnTh & touchX < cBtnTh & touchY > bBtnTh;
                if (touchY < dBtnTh & thanksArea) {
                    // ПЕРЕХОД ПО ССЫЛКЕ LinkYandex
                    DoIt = false;
                    Zv_Sound(S_Click);

                    String url = LinkYandex;
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                }

                boolean abLinkArea = DoIt & Mode == 3 & touchX > aAbLink3 & touchX < cAbLink3 & touchY > bAbLink3;
                if (touchY < dAbLink3 & abLinkArea) {
                    // ПЕРЕХОД НА САЙТЫ ИЗДАТЕЛЯ
                    DoIt = false;

                    String url = L_Link11;
                    if (N_Link == 2) {
                        url = L_Link21;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                }

                boolean aboutMenuDownArea = DoIt & Mode == 3 & touchX > aMenuDown & touchX < cMenuDown & touchY > bMenuDown;
                if (touchY < dMenuDown & aboutMenuDownArea) {
                    // НАЗАД
                    DoIt = false;
                    Mode = 6;
                    Zv_Sound(S_Click);
                }

                boolean link1Area = DoIt & Mode == 7 & touchX > aLinkB1 & touchX < cLinkB1 & touchY > bLinkB1;
                if (touchY < dLinkB1 & link1Area) {
                    // 01 ПРОГРАММЫ
                    DoIt = false;

                    String url = Link1L;
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                }

                boolean link2Area = DoIt & Mode == 7 & touchX > aLinkB2 & touchX < cLinkB2 & touchY > bLinkB2;
                if (touchY < dLinkB2 & link2Area) {
                    // 02 ЭРУДИТ
                    DoIt = false;

                    String url = Link2L;
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                }

                boolean link3Area = DoIt & Mode == 7 & touchX > aLinkB3 & touchX < cLinkB3 & touchY > bLinkB3;
                if (touchY < dLinkB3 & link3Area) {
                    // 03 МЕЛОМАН
                    DoIt = false;

                    String url = Link3L;
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                }

                boolean link4Area = DoIt & Mode == 7 & touchX > aLinkB4 & touchX < cLinkB4 & touchY > bLinkB4;
                if (touchY < dLinkB4 & link4Area) {
                    // 04 РЕБУСЫ
                    DoIt = false;

                    String url = Link4L;
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                }

                boolean link5Area = DoIt & Mode == 7 & touchX > aLinkB5 & touchX < cLinkB5 & touchY > bLinkB5;
                if (touchY < dLinkB5 & link5Area) {
                    // 05 ШИФРОМАН
                    DoIt = false;

                    String url = Link5L;
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                }

                boolean linksMenuDownArea = DoIt & Mode == 7 & touchX > aMenuDown & touchX < cMenuDown & touchY > bMenuDown;
                if (touchY < dMenuDown & linksMenuDownArea) {
                    // НАЗАД
                    DoIt = false;
                    Mode = 6;
                    Zv_Sound(S_Click);
                }

                //  АККАУНТ: НАЗАД С ЭКРАНА 22
                boolean prevFrom22Area = DoIt & Mode == 22 & touchX > aBtnPr & touchX < cBtnPr & touchY > bBtnPr;
                if (touchY < dBtnPr & prevFrom22Area) {
                    DoIt = false;
                    Mode = 21;
                    ModeAcc=21;
                    Ok12 = 1;
                    Zv_Sound(S_Click);
                    setContentView(R.layout.macc);
                }

                //  АККАУНТ: НАЗАД С ЭКРАНА 23
                boolean prevFrom23Area = DoIt & Mode == 23 & touchX > aBtnPr & touchX < cBtnPr & touchY > bBtnPr;
                if (touchY < dBtnPr & prevFrom23Area) {
                    DoIt = false;
                    Mode = 22;
                    ModeAcc=22;
                    Zv_Sound(S_Click);
                }

                //  АККАУНТ: НАЗАД С ЭКРАНА 24
                boolean prevFrom24Area = DoIt & Mode == 24 & touchX > aBtnPr & touchX < cBtnPr & touchY > bBtnPr;
                if (touchY < dBtnPr & prevFrom24Area) {
                    DoIt = false;
                    Mode = 23;
                    ModeAcc=23;
                    Zv_Sound(S_Click);
                }

                //  АККАУНТ: ВПЕРЁД С ЭКРАНА 22
                boolean nextFrom22Area = DoIt & Mode == 22 & touchX > aBtnNe & touchX < cBtnNe & touchY > bBtnNe;
                if (touchY < dBtnNe & nextFrom22Area) {
                    DoIt = false;
                    Mode = 23;
                    ModeAcc=23;
                    Zv_Sound(S_Click);
                }

                //  АККАУНТ: ВПЕРЁД С ЭКРАНА 23
                boolean nextFrom23Area = DoIt & Mode == 23 & touchX > aBtnNe & touchX < cBtnNe & touchY > bBtnNe;
                if (touchY < dBtnNe & nextFrom23Area) {
                    DoIt = false;
                    Mode = 24;
                    ModeAcc=24;
                    Zv_Sound(S_Click);
                }

                // КУПИТЬ БАЛЛЫ
                boolean buyPointsArea = DoIt & Mode == 24 & touchX > aAcDiDs1 & touchX < cAcDiDs1 & touchY > bAcDiDs1 & touchY < dAcDiDs1;
                if (GAMES.AcOpen >= 2 & buyPointsArea) {
                    DoIt = false;
                    Zv_Sound(S_Click);
                    Toast.makeText(getApplicationContext(), GetStr("L_AcClip_", W_L), Toast.LENGTH_LONG).show();
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(GAMES.AcUser.Nick + "#" + GetStr("L_AcDiDsAdd_", W_L));
                    String url = GAMES.LinkYandex;
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                }

                //  КУПИТЬ ИГРУ
                boolean buyGameArea = DoIt & Mode == 24 & touchX > aAcDiDs2 & touchX < cAcDiDs2 & touchY > bAcDiDs2;
                if (touchY < dAcDiDs2 & buyGameArea) {
                    boolean enoughPoints = GAMES.AcUser.R04 >= GAMES.Price;
                    boolean canBuy = (GAMES.Price != 0) & enoughPoints & GAMES.AcOpen >= 2;
                    if (!GAMES.LicOnLine & canBuy) {
                        DoIt = false;
                        Zv_Sound(S_Click);
                        // СЧИТЫВАЮ БАЛЛЫ
                        GAMES.UsersReadDiDs();
                        boolean Good1 = GAMES.WTGood;
                        int R0 = 0;
                        if (Good1) {
                            R0 = Integer.parseInt(GAMES.ResultPOST);
                        }
                        // СЧИТЫВАЮ ЛИЦЕНЗИИ
                        String L = GAMES.UsersReadLics(N_G <= 80);
                        boolean Good2 = GAMES.WTGood;
                        boolean Good3 = false;
                        if (L.length() >= 80) {
                            if (Good2) {
                                Good3 = L.substring(N_G - 1, N_G).equals("Y");
                            }
                        }

                        if (Good1) {
                            GAMES.AcUser.R04 = R0;
                        }

                        boolean needLicense = Good1 & Good2 & !Good3;
                        if ((GAMES.AcUser.R04 >= GAMES.Price) & needLicense) {
                            // СПИСЫВАЮ БАЛЛЫ
                            GAMES.UsersSaveDiDs(-GAMES.Price);
                            boolean Good4 = GAMES.WTGood;
                            // СОХРАНЯЮ ПОКУПКУ
                            if (N_G == 1)
                                L = "Y" + L.substring(1, L.length());
                            if ((N_G == 80) & (L.length() == 80))
                                L = L.substring(0, 79) + "Y";
                            if ((N_G == 80) & (L.length() > 80))
                                L = L.substring(0, 79) + "Y" + L.substring(80, L.length());
                            if ((N_G > 1) & (N_G < 80))
                                L = L.substring(0, N_G - 1) + "Y" + L.substring(N_G, L.length());

                            GAMES.UsersSaveLics(L, N_G <= 80);
                            boolean Good5 = GAMES.WTGood;

                            if (Good4 & Good5) {
                                GAMES.LicOnLine = true;
                            }

                            // СЧИТЫВАЮ СЧЁТ ИГРОКА НА СЕРВЕРЕ

                            boolean Good6 = false;
                            if (Good4) {
                                GAMES.UsersReadDiDs();
                                if (GAMES.WTGood) {
                                    R0 = Integer.parseInt(GAMES.ResultPOST);
                                    Good6 = GAMES.WTGood;
                                }
                            }
                            if (Good6) {
                                GAMES.AcUser.R04 = R0;
                            }

                        }

                        if (!Good2 | !Good1) {
                            Toast.makeText(getApplicationContext(), "No Connect!", Toast.LENGTH_LONG).show();
                        }
                        if (GAMES.LicOnLine) {
                            GAMES.Demo = false;
                        }
                    }

                }



                boolean accBackArea = DoIt & Mode >= 22 & Mode <= 24 & touchX > aBtnAc & touchX < cBtnAc & touchY > bBtnAc;
                if (touchY < dBtnAc & accBackArea) {
                    DoIt = false;
                    Mode = 6;
                    Zv_Sound(S_Click);
                }

                boolean errorExitArea = DoIt & Mode == 0 & touchX > xBtnEr & touchX < xBtnEr + 190 & touchY > yBtnEr;
                if (touchY < yBtnEr + 29 & errorExitArea) {
                    // ЗАВЕРШЕНИЕ ПРОГРАММЫ
                    DoIt = false;
                    System.exit(Res);
                }

                if (!DoIt) {
                    invalidate();
                }
            }
            return true;
        }
}
	
}
