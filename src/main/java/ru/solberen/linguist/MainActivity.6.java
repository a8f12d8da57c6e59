package ru.solberen.linguist;

import android.app.Activity;
import android.view.View;

public class MainActivity extends Activity {

    /**
     * View that draws every screen from hand-placed rectangles. Each element keeps its left, top,
     * right and bottom as separate int fields, and RecountXY rescales them in place.
     */
    public class GraphicsView extends View {
        /**
         * In RecountXY, Hi is used as the bottom edge and Wi as the right edge, so both must hold
         * the screen size before it runs.
         */
        int Hi, Wi;
        // Element bounds in the 480-wide base layout: a = left, b = top, c = right, d = bottom.
        int aCaption = 10, bCaption = 10, cCaption = 470, dCaption = 80,
                aHelp = 430, bHelp = 10, cHelp = 470, dHelp = 50,
                aRoses1 = 10, bRoses1 = 100, cRoses1 = 208, dRoses1 = 300,
                aRoses2 = 272, bRoses2 = 100, cRoses2 = 470, dRoses2 = 300,
                aIndi = 180, bIndi = 110, cIndi = 300, dIndi = 230,
                aBtnPlay1 = 10, bBtnPlay1 = 320, cBtnPlay1 = 470, dBtnPlay1 = 360,
                aBtnPlay2 = 10, bBtnPlay2 = 370, cBtnPlay2 = 470, dBtnPlay2 = 410,
                aBtnPlay3 = 10, bBtnPlay3 = 420, cBtnPlay3 = 470, dBtnPlay3 = 460,
                aBtnAbout = 10, bBtnAbout = 470, cBtnAbout = 230, dBtnAbout = 510,
                aBtnLinks = 250, bBtnLinks = 470, cBtnLinks = 470, dBtnLinks = 510,
                aBtnTop = 10, bBtnTop = 520, cBtnTop = 470, dBtnTop = 560,
                aBtnExit = 10, bBtnExit = 570, cBtnExit = 470, dBtnExit = 610,
                aRoses3 = 10, bRoses3 = 630, cRoses3 = 130, dRoses3 = 750,
                aRoses4 = 350, bRoses4 = 630, cRoses4 = 470, dRoses4 = 750,
                aSound = 150, bSound = 640, cSound = 230, dSound = 720,
                aYes1 = 150, bYes1 = 680, cYes1 = 190, dYes1 = 720,
                aMusic = 250, bMusic = 640, cMusic = 330, dMusic = 720,
                aYes2 = 250, bYes2 = 680, cYes2 = 290, dYes2 = 720,
                aEarth = 210, bEarth = 245, cEarth = aEarth + 60, dEarth = bEarth + 60,
                aStat = 430, bStat = 60, cStat = aStat + 40, dStat = bStat + 40,
                aKeyL = 10, bKeyL = 10, cKeyL = aKeyL + 40, dKeyL = bKeyL + 40;

        int aAcc = 10, bAcc = 60, cAcc = aAcc + 40, dAcc = bAcc + 40,
                aBtnLike = 80, bBtnLike = 685, cBtnLike = 400, dBtnLike = 725,
                aSvit = 20, bSvit = 20, cSvit = 460, dSvit = 620,
                aMenuDown = 100, bMenuDown = 705, cMenuDown = 380, dMenuDown = 735,
                aMenuUp = 10, bMenuUp = 10, cMenuUp = 210, dMenuUp = 50,
                aNextUp = 270, bNextUp = 10, cNextUp = 470, dNextUp = 50,
                aNum = 215, bNum = 5, cNum = 265, dNum = 55,
                aRamka1 = 10, bRamka1 = 60, cRamka1 = 470, dRamka1 = 382,
                aRamka2 = 10, bRamka2 = 390, cRamka2 = 470, dRamka2 = 535;
        /**
         * There are eight column spans, each 38 wide and 60 apart. They pair with the four row
         * spans below to form a grid. The loops in RecountXY hard-code these lengths.
         */
        int[] aBu = {11,71,131,191,251,311,371,431};
        int[] cBu = {49,109,169,229,289,349,409,469};
        int[] bBu = {561,609,657,705};
        int[] dBu = {599,647,695,743};
        /**
         * The BtnTh bounds start at zero and get real values only in RecountXY, where they are
         * derived from the scaled Svit frame.
         */
        int aRamkaX = 10, bRamkaX = 30, cRamkaX = 470, dRamkaX = 687,
                aAbCap = 10, bAbCap = 90, cAbCap = 470, dAbCap = 159,
                bAbVer = 210, bAbDate = 280, bAbMe = 350, bAbLink1 = 420,
                aAbLink3 = 90, bAbLink3 = 420, cAbLink3 = 390, dAbLink3 = 441,
                aBtnTh = 0, bBtnTh = 0, cBtnTh = 0, dBtnTh = 0,
                aAbFirma = 150, bAbFirma = 560, cAbFirma = 210, dAbFirma = 620,
                aAbIcon = 270;
        /**
         * Extents are multiplied by KK. It stays 1.0 unless set before RecountXY, and at 1.0
         * widths and heights keep their base size.
         */
        float KK = 1.0F;

        // Rescales every element's bounds from the base layout to the current screen.
        void RecountXY() {
            // Each block first copies the old bounds, because the new right and bottom edges need
            // the old extent (c - a, d - b). Assigning the field first would measure from the
            // already moved edge. The method overwrites the fields it reads, so a second call
            // would scale the scaled values again.
            int a = aCaption, b = bCaption, c = cCaption, d = dCaption;
            aCaption = KKLeft(a, c - a); bCaption = KKTops(b, d - b);
            // The scaled extent is truncated toward zero. With KK = 0.75, a width of 460 becomes
            // 345, and Num's width of 50 gives 37.5, which becomes 37.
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
            // This button does not follow the base layout. It is placed from Hi and Wi directly,
            // so KK does not change its size.
            aBtnAc = P(10); bBtnAc = Hi - P(10) - P(35); cBtnAc = Wi - P(10); dBtnAc =  bBtnAc + P(35);
            a = aBtnPr; b = bBtnPr; c = cBtnPr; d = dBtnPr;
            aBtnPr = KKLeft(a, c - a); bBtnPr = KKTops(b, d - b);
            cBtnPr = (int) (aBtnPr + (c - a) *KK); dBtnPr = (int) (bBtnPr + (d - b) *KK);
            // Ne mirrors Pr across the vertical centre line, so this must run after Pr is scaled.
            // With Wi = 480 and Pr spanning 10..130, Ne spans 350..470.
            aBtnNe = Wi - cBtnPr; bBtnNe = bBtnPr; cBtnNe = Wi - aBtnPr; dBtnNe = dBtnPr;
            // Wi / 2 is integer division, so for an odd width the centre rounds down. For example,
            // 481 gives 240.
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
            // The bound 7 must match the length of aBu and cBu. A longer array leaves its extra
            // entries unscaled, and a shorter one throws ArrayIndexOutOfBoundsException.
            for (int i = 0; i <= 7; i++) {
                a = aBu[i]; c = cBu[i];
                aBu[i] = KKLeft(a, c - a); cBu[i] = (int) (aBu[i] + (c - a) *KK);
            }
            // The bound 3 must match the length of bBu and dBu, for the same reason.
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
            // Only the top is kept for these text lines. The second argument is a fixed nominal
            // height and is not read from any stored bottom.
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
            // c is reused here to hold the scaled height, not a right edge. Both anchors read
            // dRamkaX, so they must stay after RamkaX is scaled.
            c = dAbIcon - bAbIcon; bAbIcon = dRamkaX - c - P(60); dAbIcon = bAbIcon + c;
            // These bounds depend on the scaled Svit values, so this line must stay after the Svit
            // block.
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
    }
}
