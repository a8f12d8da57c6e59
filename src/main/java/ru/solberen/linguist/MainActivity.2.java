package ru.solberen.linguist;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import java.text.SimpleDateFormat;
import java.util.Date;

import ru.solberen.units.GAMES;
import ru.solberen.units.QUIZ0;

/**
 * Activity that draws through myview2 and lays an account form over it, backed by GAMES.AcUser.
 */
public class MainActivity extends Activity {

    Button button2;
    Button buttonA1, buttonA2, buttonA3, buttonA4;
    TextView TextView1, TextView2;

    TextView TextView3, TextView4, TextView5, TextView6;
    TextView TextViewA, TextViewB;

    RadioButton Radio1, Radio2;
    RadioGroup Radio;

    EditText Edit1, Edit2, Edit3, Edit4, Edit5, Edit6;
    CheckBox CheckBox1;

    GraphicsView myview2;

    /**
     * A1 sets this back to 6 when it returns to drawing, and A2 sets it to 22.
     */
    byte Mode = 6;

    /**
     * 1 while the account panel is hidden, 2 while it is shown.
     */
    byte Ok12 =1;

    byte ModeAcc = 21;

    /**
     * Suffix added to string resource keys to choose which text set is used.
     */
    byte W_L = 1;

    /**
     * Views are looked up again on every click rather than kept, since setContentView below
     * replaces the content.
     */
    public void OnMyButtonClickA1(View view) {   // Кнопка MainMenu-Account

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

            // In state 1 the profile fields are reset to defaults before display, but Nick and Pw
            // keep what they last held.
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

            if (GAMES.AcUser.Sex.equals("M"))
                { Radio1.setChecked(true);}
            else
                { Radio2.setChecked(true);}

            // The box is usable only when logged in (AcOpen 2 or 3), and only if LicStat is at
            // most 1 or LicOnLine is set.
            CheckBox1.setEnabled(( GAMES.AcOpen>=2) & ( (GAMES.LicStat <=1 ) | GAMES.LicOnLine)  );

            CheckBox1.setChecked(GAMES.AcOpen==3 );

            String M=GAMES.UsersReadKolAc();
            // If WTGood is false after the count request, the member count is shown as "?".
            if (!GAMES.WTGood) {M="?";  }
            TextViewA.setText("Members: "+M);

            buttonA1.setEnabled(GAMES.AcOpen==1);
            buttonA2.setEnabled(true);
            // Save needs a logged-in account that is not yet on disk. Delete is offered whenever
            // an account is on disk, logged in or not.
            buttonA3.setEnabled(!GAMES.AcIsOnDisk & ((GAMES.AcOpen>=2)));
            buttonA4.setEnabled(GAMES.AcIsOnDisk);

            if (GAMES.AcOpen==1)
            {
                buttonA2.setText("Log In");
            }
            else
            {
                buttonA2.setText("Log Out");
            }


            // In states 2 and 3 the profile is read-only. The null key listener stops typing, and
            // clearing touch focus keeps the keyboard from opening.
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

            // Edit6 shows DateR, which only account creation fills in, so it stays read-only even
            // in state 1.
            Edit6.setEnabled(false);
            Edit6.setCursorVisible(false);
            Edit6.setKeyListener(null);
            Edit6.setFocusableInTouchMode(false);


        }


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
            TextViewA.setVisibility(View.INVISIBLE);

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

        // Ok12 flips after the branches above, so the same button opens the panel when it is 1 and
        // closes it when it is 2. After this flip, 1 means the panel was just hidden.
        if (Ok12 == 1) {
            Ok12 = 2;
        } else
            Ok12 = 1;

// Back to Drawing

        if (Ok12 == 1) {

            Mode = 6;

            // Leaving the panel in state 3 reloads quiz data for this account before the drawing
            // view comes back.
            if (GAMES.AcOpen==3)
            {
                QUIZ0.UsersReadGameQUIZ(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID);
            }

            setContentView(myview2);
        }

    }

    /**
     * Closes the panel whatever its state. Setting Ok12 to 1 makes the next A1 click open it
     * again.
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
     * Edit5 and TextViewB are not looked up here, so OnMyButtonClickA1 must already have set them.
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


        byte B1 = CheckSA(Edit1.getText().toString(), 1);
        byte B2 = CheckSA(Edit4.getText().toString(), 2);
        byte B3 = CheckSA(Edit2.getText().toString(), 3);
        byte B4 = CheckSA(Edit3.getText().toString(), 4);
        byte B5 = CheckSA(Edit5.getText().toString(), 5);

        // Nick, password and e-mail must get code 3 from CheckSA, while city and country pass with
        // 2 or 3. The kinds passed above are 1 nick, 2 city, 3 password, 4 e-mail and 5 country.
        boolean Bo = B1 == 3 & B2 >= 2 & B3 == 3 & B4 == 3 & B5 >= 2  ;


        TextViewB.setText("");
        if (Bo) {



            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
            String Date1 = sdf.format(new Date());

            // The date is set before UsersCreateAc so it is part of the record sent. It uses
            // dd.MM.yyyy, the same shape as the 00.00.0000 placeholder.
            GAMES.AcUser.DateR=Date1;

            GAMES.AcUser.R01="xxx";
            GAMES.AcUser.R02="xxx";
            GAMES.AcUser.R03="xxx";
            GAMES.AcUser.R04=0;
            GAMES.AcUser.R05=0;
            GAMES.AcUser.R06=0;

            GAMES.AcUser.Nick = Edit1.getText().toString();
            GAMES.AcUser.Pw = Edit2.getText().toString();
            GAMES.AcUser.EMail = Edit3.getText().toString();
            GAMES.AcUser.City = Edit4.getText().toString();
            GAMES.AcUser.Country1=Edit5.getText().toString();
            // Country2 is derived from the typed country. In state 1 it was reset to "1-000".
            GAMES.AcUser.Country2=GAMES.CountryToN(GAMES.AcUser.Country1);

            GAMES.AcUser.Sex="M";
            // Sex becomes "W" whenever the first radio button is not checked.
            if (Radio1.isChecked()) { GAMES.AcUser.Sex="M";}
            else {GAMES.AcUser.Sex="W";}

            GAMES.UsersCreateAc(GAMES.AcUser);

            // Resource keys are a name plus W_L, so with W_L = 1 this looks up L_AcCreateY_1.
            // getIdentifier gives 0 for a missing name and getString(0) throws, so every key must
            // exist for each W_L value.
            if (GAMES.ResultPOST.equals("0")) {TextViewB.setText(getString(getResources().getIdentifier("L_AcCreateY_"+W_L, "string",getPackageName())));}
            if (GAMES.ResultPOST.equals("1")) {TextViewB.setText(getString(getResources().getIdentifier("L_AcEstNick_"+W_L, "string",getPackageName())));}
            if (GAMES.ResultPOST.equals("2")) {TextViewB.setText(getString(getResources().getIdentifier("L_AcCreateN_"+W_L, "string",getPackageName())));}

            // Only reply "0" logs the new account in, as state 3 when the box is ticked and 2
            // otherwise. Replies "1" and "2" go back to state 1. Any other reply shows no message
            // and leaves AcOpen unchanged.
            if  (GAMES.ResultPOST.equals("0") & CheckBox1.isChecked()) {GAMES.AcOpen=3; }
            if  (GAMES.ResultPOST.equals("0") & !CheckBox1.isChecked()) {GAMES.AcOpen=2; }
            if  (GAMES.ResultPOST.equals("1") | GAMES.ResultPOST.equals("2"))  {GAMES.AcOpen=1; }

            // A refused account has the date set above put back to the placeholder.
            if ( GAMES.ResultPOST.equals("1") | GAMES.ResultPOST.equals("2") )    { GAMES.AcUser.DateR ="00.00.0000"; }


            if (GAMES.ResultPOST.equals("0"))
            {
                buttonA2.setText("Log Out");
            }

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

                // After a successful create, the box depends only on Demo, not on the licence rule
                // used when the panel opens.
                CheckBox1.setEnabled(!GAMES.Demo) ;

                buttonA1.setEnabled(false);
                buttonA2.setEnabled(true);
                buttonA3.setEnabled(true);
                buttonA4.setEnabled(false);
            }

            if (GAMES.ResultPOST.equals("0"))
            {
                String M=GAMES.UsersReadKolAc();
                if (!GAMES.WTGood){M="?";}
                TextViewA.setText("Members: "+M);
            }


        }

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

            // Each failing check overwrites the message, so the last one to run wins: a nick error
            // outranks password, then e-mail, city and country. With a bad nick and a bad e-mail,
            // only the L_AcWr5_ text is shown.
            if (B1 <= 2) {
                TextViewB.setText(getString(getResources().getIdentifier("L_AcWr5_"+W_L, "string",getPackageName())));
            }

        }


    }
}  // End
