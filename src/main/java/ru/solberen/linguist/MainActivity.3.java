package ru.solberen.linguist;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import ru.solberen.units.GAMES;

public class MainActivity extends Activity {
    EditText Edit1, Edit2, Edit3, Edit4, Edit5, Edit6;
    RadioButton Radio1, Radio2;
    CheckBox CheckBox1;
    TextView TextViewA, TextViewB;
    Button buttonA1, buttonA2, buttonA3, buttonA4;

    byte W_L = 1;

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

        // Both checks always run because & does not short-circuit; the form is accepted only when
        // CheckSA returns 3 for the nick (mode 1) and the password (mode 3).
        BB = (CheckSA(Edit1.getText().toString(), 1) == 3) & (CheckSA(Edit2.getText().toString(), 3) == 3);
        if (BB) {

            // AcOpen 1 means the fields are editable and no account is open, so this click is a
            // login attempt. Any other value means an account is open and the click logs out.
            if (GAMES.AcOpen == 1) {
                // Keep the current account so it can be restored if the login fails
                {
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

                    // UsersReadAc overwrites AcUser, so the snapshot taken above is the only way
                    // back to the previous values.
                    GAMES.UsersReadAc(GAMES.AcUser.Nick, GAMES.AcUser.Pw);
                }
                // A ResultPOST of "0" is the only value treated as success. Anything else restores
                // the snapshot.
                if (GAMES.ResultPOST.equals("0")) {
                    GAMES.AcOpen = 2;

                    Edit3.setText(GAMES.AcUser.EMail);
                    Edit4.setText(GAMES.AcUser.City);
                    Edit5.setText(GAMES.AcUser.Country1);
                    Edit6.setText(GAMES.AcUser.DateR);
                    // Any Sex value other than "M" selects the second radio button.
                    if (GAMES.AcUser.Sex.equals("M")) { Radio1.setChecked(true); } else { Radio2.setChecked(true); }

                    // Removing the key listener makes the field read-only. The logout branch has
                    // to install a new one because this one is discarded.
                    Edit1.setEnabled(false); Edit1.setCursorVisible(false); Edit1.setKeyListener(null); Edit1.setFocusableInTouchMode(false);
                    Edit2.setEnabled(false); Edit2.setCursorVisible(false); Edit2.setKeyListener(null); Edit2.setFocusableInTouchMode(false);
                    Edit3.setEnabled(false); Edit3.setCursorVisible(false); Edit3.setKeyListener(null); Edit3.setFocusableInTouchMode(false);
                    Edit4.setEnabled(false); Edit4.setCursorVisible(false); Edit4.setKeyListener(null); Edit4.setFocusableInTouchMode(false);
                    Edit5.setEnabled(false); Edit5.setCursorVisible(false); Edit5.setKeyListener(null); Edit5.setFocusableInTouchMode(false);
                    Radio1.setEnabled(false); Radio2.setEnabled(false);

                    GAMES.LicOnLine = GAMES.IsOnLineLic(GAMES.N_G, (GAMES.N_G<=80));
                    // Demo is set only when the online licence check failed and LicStat is at
                    // least 2.
                    GAMES.Demo = (!GAMES.LicOnLine) & (GAMES.LicStat>=2);
                    CheckBox1.setEnabled(!GAMES.Demo);

                    buttonA1.setEnabled(false); buttonA2.setEnabled(true); buttonA3.setEnabled(true); buttonA4.setEnabled(false);

                    buttonA2.setText("Log Out");

                } else {
                    // getIdentifier builds the name from the language suffix, e.g. W_L = 1 gives
                    // "L_AcEnterErr_1". setText(int) then loads that string resource, and a
                    // missing name yields id 0, which it rejects.
                    TextViewB.setText(getResources().getIdentifier("L_AcEnterErr_"+W_L, "string", getPackageName()));
                    {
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
                // Logging out returns to state 1, so the next valid click is treated as a login.
                GAMES.AcOpen = 1;
                // A key listener is taken from a fresh EditText because the login branch set the
                // original to null.
                Edit1.setEnabled(true); Edit1.setCursorVisible(true); Edit1.setKeyListener(new EditText(getApplicationContext()).getKeyListener()); Edit1.setFocusableInTouchMode(true);
                Edit2.setEnabled(true); Edit2.setCursorVisible(true); Edit2.setKeyListener(new EditText(getApplicationContext()).getKeyListener()); Edit2.setFocusableInTouchMode(true);
                Edit3.setEnabled(true); Edit3.setCursorVisible(true); Edit3.setKeyListener(new EditText(getApplicationContext()).getKeyListener()); Edit3.setFocusableInTouchMode(true);
                Edit4.setEnabled(true); Edit4.setCursorVisible(true); Edit4.setKeyListener(new EditText(getApplicationContext()).getKeyListener()); Edit4.setFocusableInTouchMode(true);
                Edit5.setEnabled(true); Edit5.setCursorVisible(true); Edit5.setKeyListener(new EditText(getApplicationContext()).getKeyListener()); Edit5.setFocusableInTouchMode(true);
                Radio1.setEnabled(true); Radio2.setEnabled(true);
                // The checkbox stays unusable until a login succeeds, and AcOpen can no longer be
                // 3.
                CheckBox1.setEnabled(false); CheckBox1.setChecked(false);

                buttonA1.setEnabled(true); buttonA2.setEnabled(true); buttonA3.setEnabled(true); buttonA4.setEnabled(false);

                buttonA2.setText("Log In");
                // With LicOnLine cleared, Demo depends only on LicStat >= 2.
                GAMES.LicOnLine = false; GAMES.Demo = (!GAMES.LicOnLine) & (GAMES.LicStat>=2);
                GAMES.AcUser.R04=0;

            }
        } else {
            TextViewB.setText(getResources().getIdentifier("L_AcWr6_"+W_L, "string", getPackageName()));
        }
    }


    public void OnMyButtonClickSave(View v) {

        // The button fields are assigned only inside click handlers, so each handler looks up the
        // views it uses itself.
        buttonA3 = (Button) findViewById(R.id.buttonsave);
        buttonA4 = (Button) findViewById(R.id.buttondelete);

        SaveAcc();
        // Save and Delete are mutually exclusive. Whichever action just ran is disabled until the
        // other one runs.
        GAMES.AcIsOnDisk = true;

        buttonA3.setEnabled(false);
        buttonA4.setEnabled(true);
    }

    public void OnMyButtonClickDelete(View v) {

        buttonA3 = (Button) findViewById(R.id.buttonsave);
        buttonA4 = (Button) findViewById(R.id.buttondelete);

        DeleteAcc();
        GAMES.AcIsOnDisk = false;

        buttonA3.setEnabled(true);
        buttonA4.setEnabled(false);
    }

    /**
     * AcOpen follows the checkbox only while an account is open: checked moves 2 to 3, unchecked
     * moves 3 to 2, and state 1 is never changed here.
     */
    public void CheckBoxClick(View v) {
        boolean B1, B2;

        CheckBox1 = (CheckBox)findViewById(R.id.checkBox1);

        B1 = CheckBox1.isChecked();

        if ((GAMES.AcOpen==2) & (B1)) { GAMES.AcOpen=3; }

        // The state is read again after the first step, but a change from 2 to 3 cannot be undone
        // here because B1 is still true.
        B1 = CheckBox1.isChecked(); B2 = (GAMES.AcOpen==3); if (!B1 & B2) { GAMES.AcOpen=2; }
    }


    public class GraphicsView extends View {
        Bitmap BMIcon, BMKeyL, BMStat, BMFirma, BMTablo, BMCaption, BMLink3, BMLink1, BMYesBg, BMNoBg;
        Bitmap BMYes, BMNo, BMHelp, BMClock, BMRoses, BMBG, BMFrame, BMRamka1, BMRamka2;
        Bitmap BMIndi, BMButtonAR, BMButtonAL, BMButtonAT, BMButtonBR, BMButtonBL, BMButtonBT, BMBukva;
        Bitmap BMBGGame, BMRamka1R, BMArrowR, BMArrowL, BMRosaR, BMRosaL, BMSvitok, BMSound, BMMusic, BMDraw;
        Bitmap BMOO, BMRebus, BMEE, BMWTEarth, BMLink5, BMLink4, BMIndiSm;
        Bitmap BMLink2;

        Bitmap BMAA, BMBB, BMCC, BMDD, BMEU, BMFF, BMGG, BMGH, BMSH;
        Bitmap BMHH, BMII, BMIY, BMKK, BMCH;
        Bitmap BMZZ, BMLL, BMMM, BMNN, BMMZ, BMYA, BMVV, BMRR, BMPP, BMTT, BMYY, BMTZ;
        Bitmap BMUU, BMSS, BMSC, BMYU;
        boolean Move, Nachalo1, Nachalo2, Gotovo;
        byte NSprite, NN;
        int x_FlyFrom, y_FlyFrom, x_FlyTo, y_FlyTo, x_FlyCard, y_FlyCard;
        int Res;
        int Wi, Hi, Geld;
        /**
         * This initializer runs when a GraphicsView is constructed and asks the enclosing Activity
         * for the service. It therefore depends on that Activity already having its context.
         */
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        byte N_G = 50, V_G=10;
        String Version_G = "V 5.9S", XBu;
        int L_G = 100;

        String VGT = "5.9S";
        /**
         * Two-element text arrays hold the English entry at index 0 and the Russian one at index
         * 1.
         */
        String[] L_Me = {"P. Novak", "П. Новак"};
        String[] L_Date = {"9 December, 2022", "9 Декабря, 2022"};
        String[] L_Game = {"Linguist", "Лингвист"};
        String L_Link11 = "http://www.author-site.example/progr/quiz.html";
        String L_Link12 = "www.author-site.example/progr/quiz.html";
        String L_Link21 = "http://www.game-studio.example/progr/quiz.php";
        String L_Link22 = "www.game-studio.example/progr/quiz.php";

        byte N_Link = 1;

        int MaxKons = 20;
        int ScoreToWT = 900;
        boolean Slow = true;
        String KeyNews = "NewsLinguist4.1";
        String LicKeyYYY = "LicQuiz5.9SYes";
        String LicKeyNNN = "LicQuiz5.9SDemo";
        String ShowAdvKeyL = "ShowAdvQuiz5.9S";
        String LinkHelp = "http://www.game-studio.example/progr/quiz.php#Label_Linguist";
        String LinkYandex = GAMES.LinkYandex;

        String  Link1L="http://www.author-site.example/progr/android.html", Link1N="Разные игры";
        String  Link2L="http://www.game-studio.example/progr/android.php#Label_Erudite", Link2N="Эрудит";
        String  Link3L="http://www.game-studio.example/progr/android.php#Label_Meloman", Link3N="Меломан";
        String  Link4L="http://www.game-studio.example/progr/android.php#Label_Rebus", Link4N="Ребусы";
        String Link5L="http://www.game-studio.example/progr/android.php#Label_Shifroman", Link5N="Шифроман";

        /**
         * Each a/b/c/d group is left, top, right, bottom. For example, aEarth = 210 gives cEarth =
         * 270, a 60-pixel square. Most boxes fit between x = 10 and x = 470.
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
         * Together these give an 8-by-4 grid of 38-pixel cells. Columns step by 60 (11–49, 71–109,
         * …) and rows step by 48 (561–599, 609–647, …).
         */
        int[] aBu = {11, 71, 131, 191, 251, 311, 371, 431};
        int[] cBu = {49, 109, 169, 229, 289, 349, 409, 469};
        int[] bBu = {561, 609, 657, 705};
        int[] dBu = {599, 647, 695, 743};
        int aRamkaX = 10, bRamkaX = 30, cRamkaX = 470, dRamkaX = 687;
        int aAbCap = 10, bAbCap = 90, cAbCap = 470, dAbCap = 159;
        int bAbVer = 210, bAbDate = 280, bAbMe = 350, bAbLink1 = 420, aAbLink3 = 90, bAbLink3 = 420, cAbLink3 = 390, dAbLink3 = 441;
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
    }
}
