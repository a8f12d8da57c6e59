package ru.solberen.linguist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.ClipboardManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import ru.solberen.units.GAMES;
import ru.solberen.units.QUIZ0;

/**
 * Mode selects the screen handled by the view. Values used in this file: 6 menu, -1 level choice,
 * 1 game, 2 records, 3 about, 4 name entry, 7 links, 8 world statistics, 9 World Top Ten, 10
 * statistics, 11 key, 0 error, 21 to 24 account screens.
 */
public class MainActivity extends Activity {

    byte Mode = 6;
    /**
     * Last account screen shown; the account button reopens it.
     */
    byte ModeAcc=21;

    String NewName = "";

    byte MyStop = 0;

    /**
     * Opt[2] holds the music flag as "1" or "0".
     */
    String[] Opt = new String[3];

    String NewCity = "";
    String NewCountry = "";
    String NewSex = "M";

    byte Ok12 = 1;

    private MediaPlayer mediaPlayer;

    /**
     * A player slot whose name equals NAME0 counts as empty.
     */
    String NAME0 = "Новичок";

    byte W_L = 1;

    private int S_GoodE;
    private int S_BadsE;
    private int S_DemoLi;
    private int S_Good0;
    private int S_Bads0;
    private int S_Click;

    /**
     * Full-screen view that interprets taps by Mode. Each button rectangle uses the same prefixes:
     * a = left, b = top, c = right, d = bottom.
     */
    public class GraphicsView extends View {

        int Res;

        // НОМЕР ИГРЫ
        byte N_G = 50;

        // ПРОЦЕСС ИГРЫ - ПЕРЕМЕННЫЕ
        int Geld;

        boolean
                Nachalo1, // ПЕРВЫЙ ВОПРОС
                Gotovo, // ВСЕ ДАННЫЕ НАЙДЕНЫ
                Nachalo2, // Начало вопроса
                Move; // Буква движется

        String XBu; // Нажатая буква

        byte NSprite;

        /**
         * Current question, 1..MaxKons.
         */
        byte NN; // Текущий вопрос

        // ИНТЕРНЕТ
        String
                L_Link11 = "http://www.author-home.example/progr/quiz.html",
                L_Link21 = "http://www.studio-site.example/progr/quiz.php";

        byte N_Link = 1;

        // МАКСИМАЛЬНЫЙ ИНДЕКС ВОПРОСА
        int MaxKons = 20;

        // МИНИМАЛЬНЫЙ РЕЗУЛЬТАТ ДЛЯ ПОПАДАНИЯ В WORLD TOP TEN
        int ScoreToWT = 900;

        // УРОВЕНЬ
        boolean Slow = true; // Медленный

        String
                LinkHelp = "http://www.studio-site.example/progr/quiz.php#Label_Linguist",
                LinkYandex = GAMES.LinkYandex,
                Link1L = "http://www.author-home.example/progr/android.html",
                Link2L = "http://www.studio-site.example/progr/android.php#Label_Erudite",
                Link3L = "http://www.studio-site.example/progr/android.php#Label_Meloman",
                Link4L = "http://www.studio-site.example/progr/android.php#Label_Rebus",
                Link5L = "http://www.studio-site.example/progr/android.php#Label_Shifroman";
        // РАЗМЕРЫ И РАСПОЛОЖЕНИЕ КНОПОК И ЯРЛЫКОВ

        // СТАРТ
        int aCaption = 10, bCaption = 10, cCaption = 470, dCaption = 80;
        int aHelp = 430, bHelp = 10, cHelp = 470, dHelp = 50;
        int aBtnPlay1 = 10, bBtnPlay1 = 320, cBtnPlay1 = 470, dBtnPlay1 = 360;
        int aBtnPlay2 = 10, bBtnPlay2 = 370, cBtnPlay2 = 470, dBtnPlay2 = 410;
        int aBtnPlay3 = 10, bBtnPlay3 = 420, cBtnPlay3 = 470, dBtnPlay3 = 460;
        int aBtnAbout = 10, bBtnAbout = 470, cBtnAbout = 230, dBtnAbout = 510;
        int aBtnLinks = 250, bBtnLinks = 470, cBtnLinks = 470, dBtnLinks = 510;
        int aBtnTop = 10, bBtnTop = 520, cBtnTop = 470, dBtnTop = 560;
        int aBtnExit = 10, bBtnExit = 570, cBtnExit = 470, dBtnExit = 610;
        int aSound = 150, bSound = 640, cSound = 230, dSound = 720;
        int aMusic = 250, bMusic = 640, cMusic = 330, dMusic = 720;
        int aEarth = 210, bEarth = 245,
                cEarth = aEarth + 60, dEarth = bEarth + 60;
        int aStat = 430, bStat = 60, cStat = aStat + 40, dStat = bStat + 40;
        int aKeyL = 10, bKeyL = 10, cKeyL = aKeyL + 40, dKeyL = bKeyL + 40;
        int aAcc = 10, bAcc = 60, cAcc = aAcc + 40, dAcc = bAcc + 40;
        // СТАТИСТИКА
        int aBtnLike = 80, bBtnLike = 685, cBtnLike = 400, dBtnLike = 725;
        int aMenuDown = 100, bMenuDown = 705, cMenuDown = 380, dMenuDown = 735;
        int aMenuUp = 10, bMenuUp = 10, cMenuUp = 210, dMenuUp = 50;
        int aNextUp = 270, bNextUp = 10, cNextUp = 470, dNextUp = 50;

        /**
         * Letter columns are 38 units wide at a 60-unit pitch (column 0 spans 11..49). Rows are 38
         * units tall at a 48-unit pitch.
         */
        int[] aBu = {11, 71, 131, 191, 251, 311, 371, 431};
        int[] cBu = {49, 109, 169, 229, 289, 349, 409, 469};
        int[] bBu = {561, 609, 657, 705};
        int[] dBu = {599, 647, 695, 743};

        // ССЫЛКИ
        int aAbLink3 = 90, bAbLink3 = 420, cAbLink3 = 390, dAbLink3 = 441;
        int aBtnTh = 0, bBtnTh = 0, cBtnTh = 0, dBtnTh = 0;
        int aLinkB1 = 50, bLinkB1 = 160, cLinkB1 = 430, dLinkB1 = 200;
        int aLinkB2 = 50, bLinkB2 = 280, cLinkB2 = 430;

        String[][] Cham;

        /**
         * Handles only ACTION_DOWN and always returns true, so the view keeps receiving the rest
         * of each gesture. The handlers below run in source order, and each one that acts sets
         * DoIt to false so later handlers skip the same touch. Without that, a handler that
         * switches Mode to 6 would let the menu buttons further down react to the same tap. The
         * non-short-circuit '&' evaluates every operand, so the area tests must stay free of side
         * effects. Unless a comment says otherwise, button rectangles are in fixed units compared
         * directly with touch pixels, and all bounds are strict.
         */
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

                // Pay area: top band from 8% to 22% of the height (153..422 on a 1920-pixel view),
                // offered only when LicStat >= 2 and no online licence exists yet.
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
                // Opens the account screen last shown (ModeAcc). Only screen 21 has its own
                // layout; screens 22 to 24 are drawn by this view.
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
                    // ends as NAME0. So does a name in which every character is rejected.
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

                    // OWasLike is set only when the server accepts the entry, so a failed send can
                    // be retried by tapping again.
                    GAMES.ServerWriteStat2(1, NewName);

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
                // Any other touch on the menu screen, even one another button handles, restarts
                // the count from zero.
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
                    // Ends the process with Res as the exit status.
                    System.exit(Res);
                }

                // ЗВУК ВКЛ ВЫКЛ
                boolean soundArea = DoIt & Mode == 6 & touchX > aSound & touchX < cSound & touchY > bSound;
                if (touchY < dSound & soundArea) {
                    DoIt = false;
                    // The sound setting is stored at once via SaveChampions.
                    if (O_SoundW) {
                        O_SoundW = false;
                    } else {
                        O_SoundW = true;
                    }
                    SaveChampions();
                    Zv_Sound(S_Click);
                }

                // МУЗЫКА ВКЛ ВЫКЛ
                boolean musicArea = DoIt & Mode == 6 & touchX > aMusic & touchX < cMusic & touchY > bMusic;
                if (touchY < dMusic & musicArea) {
                    DoIt = false;
                    // Opt[2] is the stored music flag. Any value other than "1" counts as off and
                    // is switched to "1".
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
                    // A slot whose name equals NAME0 is empty and opens the name entry layout
                    // (Mode 4). Otherwise the game resumes: Players[n][3] holds the last finished
                    // question and Players[n][2] the score. A stored "7" resumes at question 8.
                    // Non-numeric values, or values above 127 for the question, make the parse
                    // throw.
                    if (Players[1][1].equals(NAME0)) {
                        setContentView(R.layout.main);
                        Mode = 4;
                    } else {
                        FlagBeginGame = true;
                        Mode = 1;
                        NN = Byte.parseByte(Players[1][3]);
                        NN++;
                        // Nachalo1 is true only when starting from the first question.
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

                // Slot 3 is shared: with AcOpen at 2 or less it is a local slot; with AcOpen == 3
                // it starts the online game.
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

                    // Starting an online game writes the round state to the server before play.
                    // For games 48, 50 and 73 a new round (Kon + 1, rating lowered) counts only
                    // when no unfinished round exists (KonL == 0). In both branches the server
                    // copy of KonL and Score is cleared, so an abandoned session leaves no
                    // progress on the server.
                    boolean Bo = false;
                    if (InfoGGood1) {
                        int SaveK = QUIZ0.AcGame.Kon;
                        double SaveR = QUIZ0.AcGame.Rating;
                        int SaveKonL = QUIZ0.AcGame.KonL;
                        int SaveScore = QUIZ0.AcGame.Score;
                        // Games 21 and 75 count every start as a new round and lower the rating
                        // against MaxKons, whereas games 48/50/73 pass 1.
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
                        // On a failed save, Kon and Rating go back to the values read. KonL and
                        // Score are always restored afterwards so the local game resumes from the
                        // stored progress, not from the zeros just written.
                        Bo = QUIZ0.WTGood;
                        if (!Bo) {
                            QUIZ0.AcGame.Kon = SaveK;
                            QUIZ0.AcGame.Rating = SaveR;
                        }
                        QUIZ0.AcGame.KonL = SaveKonL;
                        QUIZ0.AcGame.Score = SaveScore;
                    }
                    // AcGameOn routes the later "menu" and "next" taps to the online save paths
                    // instead of the local slot.
                    GAMES.AcGameOn = Bo;
                    if (Bo) {
                        Mode = 1;
                        FlagBeginGame = true;
                        // ОБЪЯВЛЕНИЕ, ЧТО ИГРАЕТЕ В ОНЛАИНЕ
                        Toast.makeText(getApplicationContext(), GetStr("L_AcMes3_", W_L), Toast.LENGTH_LONG).show();

                        NPlayer = 3;
                        FreeMenu();
                        LoadGame();

                        // Resume after the last stored question: KonL = 7 starts at question 8.
                        // The byte cast keeps only values up to 127, which covers MaxKons = 20.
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
                // The two world-statistics tabs toggle ShowWindows between 2 and 3. The first
                // handler clears DoIt, so the second cannot flip the value back during the same
                // touch.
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
                    // (int)(2 * Math.random()) is 0 or 1, so N_Link is 1 or 2 and selects which of
                    // the two sites the about-screen link opens.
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
                // Without a finished game, leaving the records screen returns to the menu.
                if (!FlagAfterGame & topMenuDownArea) {
                    DoIt = false;
                    Mode = 6;
                    Zv_Sound(S_Click);
                }

                // After a finished game with 900 points or more, leaving the records screen goes
                // on to World Top Ten instead.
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
                // The local menu button aborts the game, except on the last question once solved;
                // that result must go through "next" to be ranked.
                boolean solved = Gotovo;
                boolean canAbort = menuUpArea & !(NN == MaxKons & solved);
                if (!GAMES.AcGameOn & canAbort) {
                    DoIt = false;
                    Mode = 6;
                    // Statistics count a game only if the current question was solved.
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
                    // With the current question solved, score and question number are kept so the
                    // slot resumes later. With it unsolved, the whole slot is cleared to NAME0 and
                    // zeros.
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

                    // Ads show only if UnityAds reports ready, ShowAdv is set, LicStat >= 1, there
                    // is no online licence and the name is not "Dev-Tester".
                    boolean ready = UnityAds.isReady();
                    boolean notTester = !NewName.equals("Dev-Tester") & ready;
                    boolean showAd = GAMES.ShowAdv & notTester & GAMES.LicStat >= 1;
                    if (!GAMES.LicOnLine & showAd) {
                        UnityAds.show(MainActivity.this);
                    }
                    // Menu music restarts only when the stored option Opt[2] is "1".
                    if (Opt[2].equals("1")) {
                        mediaPlayer.start();
                    }
                }

                boolean menuUpBase = DoIt & Mode == 1 & touchX > aMenuUp & touchX < cMenuUp & touchY > bMenuUp;
                boolean menuUpHit = touchY < dMenuUp & menuUpBase;
                boolean solvedMenuUp = Gotovo & menuUpHit;
                // Leaving an online game mid-way is allowed only after the current question is
                // solved. Progress (KonL = NN, Score = Geld) is then written to the server.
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
                        // Best and Sessions change only when all MaxKons questions were played.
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
                        // For games 48/50/73 the rating moves only at the end of a full game,
                        // using the final score. Unfinished games just store the position reached.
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
                        // After a failed save AcOpen drops to 1, so slot 3 goes back to local play
                        // until the account is reopened.
                        GAMES.AcOpen = 1;
                    }
                    // В ЛЮБОМ СЛУЧАЕ ВСЁ ЗАКОНЧЕНО
                    GAMES.AcGameOn = false;

                    Mode = 6;
                    // A complete game with at least ScoreToWT points (900) goes straight to World
                    // Top Ten submission under the account's nick, country, city and sex.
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

                // While an online question is unsolved the menu button does not leave the game; it
                // only repeats the online notice. DoIt is not cleared here.
                boolean unsolvedMenuUp = DoIt & Mode == 1 & touchX > aMenuUp & touchX < cMenuUp & touchY > bMenuUp & touchY < dMenuUp & !Gotovo;
                if (GAMES.AcOpen == 3 & unsolvedMenuUp) {
                    Toast.makeText(getApplicationContext(), GetStr("L_AcMes3_", W_L), Toast.LENGTH_LONG).show();
                }

                // ДАЛЕЕ (БЕЗ ОНЛАЙН-ИГРЫ)
                boolean nextUpBase = DoIt & Mode == 1 & touchX > aNextUp & touchX < cNextUp & touchY > bNextUp;
                boolean nextUpHit = touchY < dNextUp & nextUpBase;
                boolean solvedNextUp = Gotovo & nextUpHit;
                // Local "next": available only after the current question is solved. Stat[1] marks
                // a game played; Stat[2] is added once the whole game is finished.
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

                    // Before the last question this moves on. At NN >= MaxKons the game ends and
                    // the result is ranked.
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
                        // In demo mode a finished game is not ranked: progress is saved and the
                        // menu is shown.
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

                        // Inserts the score into the five-place table Scores[1..5] / Cham[1..5]. A
                        // score equal to an existing one ranks above it. Entries shift downward
                        // starting from the bottom, so each row is copied before it is
                        // overwritten. Example: 900, 800, 700, 600, 500 with a new 750 gives place
                        // 3; 700 and 600 move to 4 and 5, and 500 drops out.
                        if (!GAMES.Demo) {
                            Sco[NPlayer] = Geld;
                            int ii = Sco[NPlayer];
                            NewMesto = 0;
                            boolean place1 = (ii >= Scores[1]) & (NewMesto == 0);
                            if (place1) {
                                NewMesto = 1;
                            }

                            boolean place2 = (ii >= Scores[2]) & (i < Scores[1]) & (NewMesto == 0);
                            if (place2) {
                                NewMesto = 2;
                            }

                            boolean place3 = (ii >= Scores[3]) & (i < Scores[2]) & (NewMesto == 0);
                            if (place3) {
                                NewMesto = 3;
                            }

                            boolean place4 = (ii >= Scores[4]) & (i < Scores[3]) & (NewMesto == 0);
                            if (place4) {
                                NewMesto = 4;
                            }

                            boolean place5 = (ii >= Scores[5]) & (i < Scores[4]) & (NewMesto == 0);
                            if (place5) {
                                NewMesto = 5;
                            }

                            // No place in the table plays the losing sound.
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
                            // The finished slot is emptied (name NAME0, score and question 0) so
                            // it can start a new game.
                            Players[NPlayer][1] = NAME0;
                            Players[NPlayer][2] = "0";
                            Players[NPlayer][3] = "0";
                            Sco[NPlayer] = 0;
                            Kon[NPlayer] = 0;
                            SaveChampions();
                            Mode = 2;
                            NewMesto = 0;
                            // With 900 points or more, leaving the records screen leads on to
                            // World Top Ten submission instead of the menu.
                            FlagAfterGame = ii >= ScoreToWT;
                            // A local result is submitted under the entered name, not the online
                            // account.
                            GAMES.WTAccount = false;
                            if (!FlagAfterGame) {
                                FirstInMenu = true;
                            }

                        }

                    }

                }

                // ДАЛЕЕ (ОНЛАЙН-ИГРА)
                boolean onlineNextUpBase = DoIt & Mode == 1 & touchX > aNextUp & touchX < cNextUp & touchY > bNextUp;
                // Online "next": advances within the game, or at question MaxKons writes the
                // finished game to the server with the same restore-on-failure rules as the
                // mid-game exit.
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
                            // Only a complete game can raise Best, and only if the new score is
                            // strictly higher.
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
                                    // Final rating update for games 48/50/73. KonL and Score go
                                    // back to 0 so the next start counts as a new round.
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
                            // A failed final save drops AcOpen to 1, so slot 3 reverts to local
                            // play.
                            GAMES.AcOpen = 1;
                        }
                        // В ЛЮБОМ СЛУЧАЕ ВСЁ ЗАКОНЧЕНО
                        GAMES.AcGameOn = false;
                        Mode = 6;

                        // Reaching 900 points with the full game played leads to World Top Ten
                        // under the account identity; a lower score only shows a notice.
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

                // Letter grid: 8 columns by 4 rows of the Russian alphabet without Ё, 32 cells,
                // all of which assign Bu. Input is ignored while a revealed letter is still moving
                // (Move) and once the answer is complete (Gotovo).
                boolean lettersArea = DoIt & Mode == 1 & touchY > bBu[0] & touchY < dBu[3];
                if (!Gotovo & lettersArea) {
                    // B stays false unless the pressed letter matched at least one hidden cell.
                    boolean B = false;
                    for (i = 0; i <= 7; i++) {
                        for (byte j = 0; j <= 3; j++) {
                            // WasBu[j][i] makes each letter usable once per question. Column i
                            // spans aBu[i]..cBu[i], row j spans bBu[j]..dBu[j]; for example i=2,
                            // j=1 covers x 131..169, y 609..647 and gives "К".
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
                                // Tab1[1..5] hold the answer letters and Tab2[1..5] the matching
                                // cell states, each read at positions 1..10, so both must be at
                                // least 10 characters long. A "#" cell holding the pressed letter
                                // becomes "+". Every occurrence is revealed by one press, and the
                                // last match sets XBu and starts the animation.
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

                                // A letter found nowhere costs one point. Shown code sets no lower
                                // limit, so Geld can go below zero.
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
                    // N_Link, drawn on entering the about screen, picks which of the two sites
                    // opens.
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
                    // The cached balance only gates entry. The authoritative balance is fetched
                    // again below before anything is charged.
                    boolean enoughPoints = GAMES.AcUser.R04 >= GAMES.Price;
                    // A zero price disables buying. AcOpen must be at least 2.
                    boolean canBuy = (GAMES.Price != 0) & enoughPoints & GAMES.AcOpen >= 2;
                    if (!GAMES.LicOnLine & canBuy) {
                        DoIt = false;
                        Zv_Sound(S_Click);
                        // СЧИТЫВАЮ БАЛЛЫ
                        GAMES.UsersReadDiDs();
                        boolean Good1 = GAMES.WTGood;
                        int R0 = 0;
                        if (Good1) {
                            // The balance is re-read from the server rather than trusted from
                            // AcUser.R04. Integer.parseInt throws if ResultPOST is not a plain
                            // integer.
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
                        // Charges only when both reads succeeded, the refreshed balance still
                        // covers the price and the game is not already marked "Y".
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
                            // Sets the character at position N_G to "Y". For N_G = 50:
                            // L.substring(0, 49) + "Y" + L.substring(50). Positions 1 and 80 get
                            // their own branches because they sit at the ends of the string.
                            if ((N_G > 1) & (N_G < 80))
                                L = L.substring(0, N_G - 1) + "Y" + L.substring(N_G, L.length());

                            GAMES.UsersSaveLics(L, N_G <= 80);
                            boolean Good5 = GAMES.WTGood;

                            if (Good4 & Good5) {
                                GAMES.LicOnLine = true;
                            }

                            // СЧИТЫВАЮ СЧЁТ ИГРОКА НА СЕРВЕРЕ

                            boolean Good6 = false;
                            // After a successful deduction the balance shown is refreshed from the
                            // server. If that read fails, the pre-purchase value stays in
                            // AcUser.R04.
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

                        // Reports only read failures. A failed write after a successful read shows
                        // no message here.
                        if (!Good2 | !Good1) {
                            Toast.makeText(getApplicationContext(), "No Connect!", Toast.LENGTH_LONG).show();
                        }
                        if (GAMES.LicOnLine) {
                            GAMES.Demo = false;
                        }
                    }

                }



                // From any of the account screens 22 to 24 this button returns to the main menu.
                boolean accBackArea = DoIt & Mode >= 22 & Mode <= 24 & touchX > aBtnAc & touchX < cBtnAc & touchY > bBtnAc;
                if (touchY < dBtnAc & accBackArea) {
                    DoIt = false;
                    Mode = 6;
                    Zv_Sound(S_Click);
                }

                // Error screen (Mode 0): the exit button is a 190 by 29 rectangle anchored at
                // xBtnEr, yBtnEr.
                boolean errorExitArea = DoIt & Mode == 0 & touchX > xBtnEr & touchX < xBtnEr + 190 & touchY > yBtnEr;
                if (touchY < yBtnEr + 29 & errorExitArea) {
                    // ЗАВЕРШЕНИЕ ПРОГРАММЫ
                    DoIt = false;
                    System.exit(Res);
                }

                // Redraw only when some handler consumed the touch. Touches that only count
                // caption taps, reset the counter or show the online toast change no drawn state
                // and do not set DoIt to false.
                if (!DoIt) {
                    invalidate();
                }
            }
            return true;
        }

    }

    /**
     * All callbacks are empty: ads are shown without further handling, and nothing happens when an
     * ad finishes or fails.
     */
    private class UnityAdsListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsReady(String s) {

        }

        @Override
        public void onUnityAdsStart(String s) {

        }

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

        }
    }
}
