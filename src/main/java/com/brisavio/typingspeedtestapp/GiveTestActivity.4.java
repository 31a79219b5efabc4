package com.brisavio.typingspeedtestapp;

import android.widget.EditText;

import app.storage.AppPrefs;

import base.ActivityRef;

import java.util.ArrayList;
import java.util.Random;

import np.NPFog;

/**
 * Activity state for a typing test: the prompt shown in questionInput is a window of up to three
 * laid-out lines of the passage held in levelInput, and the fields below track where that window
 * and the typist currently are.
 */
public class GiveTestActivity extends ActivityRef {
    public AppPrefs settings;
    public EditText questionInput;

    public EditText answerInput;
    public EditText levelInput;
    public EditText answerField;


    public boolean started = false;
    public int currentWordIndex = 0;
    public int correctCount = 0;
    /**
     * count, lineNumber and modeTwo are the line indices for the first, second and third slot of
     * the window. They start at 0, 1 and 2 and each step by 3, so together they walk the passage
     * three lines at a time (0,1,2 then 3,4,5 and so on).
     */
    public int count = 0;
    public int lineNumber = 1;
    public int modeTwo = 2;
    public int baseOffset = 0;
    public int extraWordCount = 0;
    /**
     * Grows by the rest of the answer text each time the window advances, so it holds the text
     * typed across windows.
     */
    public String currentText = "";

    // Once every word of the shown lines is typed, shows the next three lines of the passage,
    // or loads a new random passage when the current one is used up.
    public final void advancePassage() {
        try {
            // Replacing each newline with one space keeps the string length unchanged, so word
            // lengths from this split still index the raw answer text further down. split drops
            // trailing empty strings but keeps empty ones between repeated spaces, and those empty
            // words count toward prompt.length.
            String[] prompt = questionInput.getText().toString().replace("\n", " ").split(" ");
            String[] answer = answerInput.getText().toString().replace("\n", " ").split(" ");
            levelInput.getText().toString();

            ArrayList<CharSequence> lines = new ArrayList<>();
            int lineCount = levelInput.getLineCount();
            // These are visual lines, wrapped by the view's width, not newline-separated
            // paragraphs, so the window size depends on screen width. getLayout returns null until
            // the view has been laid out; the loop then throws into the catch below.
            for (int i = 0; i < lineCount; i++) {
                int start = levelInput.getLayout().getLineStart(i);
                int end = levelInput.getLayout().getLineEnd(i);
                lines.add(levelInput.getText().subSequence(start, end));
            }

            // Nothing advances until both modes are on and the typist's word index has reached the
            // number of words in the shown prompt. The line list above is built before this check,
            // so it runs on every call.
            if (!settings.getAScrMode() || !settings.getHighlightMode()
                    || currentWordIndex != prompt.length) {
                return;
            }

            int nextCount = count + 3;
            CharSequence first;
            CharSequence second;
            CharSequence third;
            if (nextCount < lineCount) {
                first = lines.get(nextCount);
                second = "";
                third = "";
                count = nextCount;
            } else {
                // Medium is checked before hard, so if both flags are set the medium set is used.
                // The default set applies only when neither is set.
                if (settings.getMediumLMode()) {
                    Random rand = new Random();
                    // nextInt(48) yields 0 to 47, one branch each, labelled passage 49 to 96 (0
                    // maps to 96, then 1 to 49 upward). Each resource must stay paired with its
                    // label in setSetPara, since the label records which passage is on screen.
                    int i = rand.nextInt(48);
                    if (i == 0) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038881)));
                        settings.setSetPara("passage 96");
                    } else if (i == 1) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038882)));
                        settings.setSetPara("passage 49");
                    } else if (i == 2) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038037)));
                        settings.setSetPara("passage 50");
                    } else if (i == 3) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038024)));
                        settings.setSetPara("passage 51");
                    } else if (i == 4) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038019)));
                        settings.setSetPara("passage 52");
                    } else if (i == 5) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038068)));
                        settings.setSetPara("passage 53");
                    } else if (i == 6) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038069)));
                        settings.setSetPara("passage 54");
                    } else if (i == 7) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038070)));
                        settings.setSetPara("passage 55");
                    } else if (i == 8) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038071)));
                        settings.setSetPara("passage 56");
                    } else if (i == 9) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038064)));
                        settings.setSetPara("passage 57");
                    } else if (i == 10) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038883)));
                        settings.setSetPara("passage 58");
                    } else if (i == 11) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038044)));
                        settings.setSetPara("passage 59");
                    } else if (i == 12) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038045)));
                        settings.setSetPara("passage 60");
                    } else if (i == 13) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038046)));
                        settings.setSetPara("passage 61");
                    } else if (i == 14) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038047)));
                        settings.setSetPara("passage 62");
                    } else if (i == 15) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038040)));
                        settings.setSetPara("passage 63");
                    } else if (i == 16) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038041)));
                        settings.setSetPara("passage 64");
                    } else if (i == 17) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038042)));
                        settings.setSetPara("passage 65");
                    } else if (i == 18) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038043)));
                        settings.setSetPara("passage 66");
                    } else if (i == 19) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038036)));
                        settings.setSetPara("passage 67");
                    } else if (i == 20) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038038)));
                        settings.setSetPara("passage 68");
                    } else if (i == 21) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038039)));
                        settings.setSetPara("passage 69");
                    } else if (i == 22) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038032)));
                        settings.setSetPara("passage 70");
                    } else if (i == 23) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038033)));
                        settings.setSetPara("passage 71");
                    } else if (i == 24) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038034)));
                        settings.setSetPara("passage 72");
                    } else if (i == 25) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038035)));
                        settings.setSetPara("passage 73");
                    } else if (i == 26) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038028)));
                        settings.setSetPara("passage 74");
                    } else if (i == 27) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038029)));
                        settings.setSetPara("passage 75");
                    } else if (i == 28) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038030)));
                        settings.setSetPara("passage 76");
                    } else if (i == 29) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038031)));
                        settings.setSetPara("passage 77");
                    } else if (i == 30) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038025)));
                        settings.setSetPara("passage 78");
                    } else if (i == 31) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038026)));
                        settings.setSetPara("passage 79");
                    } else if (i == 32) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038027)));
                        settings.setSetPara("passage 80");
                    } else if (i == 33) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038020)));
                        settings.setSetPara("passage 81");
                    } else if (i == 34) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038021)));
                        settings.setSetPara("passage 82");
                    } else if (i == 35) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038022)));
                        settings.setSetPara("passage 83");
                    } else if (i == 36) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038023)));
                        settings.setSetPara("passage 84");
                    } else if (i == 37) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038016)));
                        settings.setSetPara("passage 85");
                    } else if (i == 38) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038017)));
                        settings.setSetPara("passage 86");
                    } else if (i == 39) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038018)));
                        settings.setSetPara("passage 87");
                    } else if (i == 40) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038076)));
                        settings.setSetPara("passage 88");
                    } else if (i == 41) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038077)));
                        settings.setSetPara("passage 89");
                    } else if (i == 42) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038078)));
                        settings.setSetPara("passage 90");
                    } else if (i == 43) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038079)));
                        settings.setSetPara("passage 91");
                    } else if (i == 44) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038072)));
                        settings.setSetPara("passage 92");
                    } else if (i == 45) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038073)));
                        settings.setSetPara("passage 93");
                    } else if (i == 46) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038074)));
                        settings.setSetPara("passage 94");
                    } else {
                        levelInput.setText(getResources().getString(NPFog.d(2119038075)));
                        settings.setSetPara("passage 95");
                    }
                } else if (settings.getHardLMode()) {
                    Random rand = new Random();
                    // nextInt(38) yields 0 to 37. Both 0 and the final else load the same resource
                    // labelled passage 133, so it is drawn twice as often as each of passages 97
                    // to 132.
                    int i = rand.nextInt(38);
                    if (i == 0) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038640)));
                        settings.setSetPara("passage 133");
                    } else if (i == 1) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038641)));
                        settings.setSetPara("passage 97");
                    } else if (i == 2) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038628)));
                        settings.setSetPara("passage 98");
                    } else if (i == 3) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038815)));
                        settings.setSetPara("passage 99");
                    } else if (i == 4) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038807)));
                        settings.setSetPara("passage 100");
                    } else if (i == 5) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038800)));
                        settings.setSetPara("passage 101");
                    } else if (i == 6) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038801)));
                        settings.setSetPara("passage 102");
                    } else if (i == 7) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038802)));
                        settings.setSetPara("passage 103");
                    } else if (i == 8) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038803)));
                        settings.setSetPara("passage 104");
                    } else if (i == 9) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038796)));
                        settings.setSetPara("passage 105");
                    } else if (i == 10) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038642)));
                        settings.setSetPara("passage 106");
                    } else if (i == 11) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038643)));
                        settings.setSetPara("passage 107");
                    } else if (i == 12) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038636)));
                        settings.setSetPara("passage 108");
                    } else if (i == 13) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038637)));
                        settings.setSetPara("passage 109");
                    } else if (i == 14) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038638)));
                        settings.setSetPara("passage 110");
                    } else if (i == 15) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038639)));
                        settings.setSetPara("passage 111");
                    } else if (i == 16) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038632)));
                        settings.setSetPara("passage 112");
                    } else if (i == 17) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038633)));
                        settings.setSetPara("passage 113");
                    } else if (i == 18) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038634)));
                        settings.setSetPara("passage 114");
                    } else if (i == 19) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038635)));
                        settings.setSetPara("passage 115");
                    } else if (i == 20) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038629)));
                        settings.setSetPara("passage 116");
                    } else if (i == 21) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038630)));
                        settings.setSetPara("passage 117");
                    } else if (i == 22) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038631)));
                        settings.setSetPara("passage 118");
                    } else if (i == 23) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038624)));
                        settings.setSetPara("passage 119");
                    } else if (i == 24) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038625)));
                        settings.setSetPara("passage 120");
                    } else if (i == 25) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038626)));
                        settings.setSetPara("passage 121");
                    } else if (i == 26) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038627)));
                        settings.setSetPara("passage 122");
                    } else if (i == 27) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038812)));
                        settings.setSetPara("passage 123");
                    } else if (i == 28) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038813)));
                        settings.setSetPara("passage 124");
                    } else if (i == 29) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038814)));
                        settings.setSetPara("passage 125");
                    } else if (i == 30) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038808)));
                        settings.setSetPara("passage 126");
                    } else if (i == 31) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038809)));
                        settings.setSetPara("passage 127");
                    } else if (i == 32) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038810)));
                        settings.setSetPara("passage 128");
                    } else if (i == 33) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038811)));
                        settings.setSetPara("passage 129");
                    } else if (i == 34) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038804)));
                        settings.setSetPara("passage 130");
                    } else if (i == 35) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038805)));
                        settings.setSetPara("passage 131");
                    } else if (i == 36) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038806)));
                        settings.setSetPara("passage 132");
                    } else {
                        levelInput.setText(getResources().getString(NPFog.d(2119038640)));
                        settings.setSetPara("passage 133");
                    }
                } else {
                    Random rand = new Random();
                    // nextInt(48) yields 0 to 47, labelled passage 01 to 48 (0 maps to 48, then 1
                    // to 01 upward).
                    int i = rand.nextInt(48);
                    if (i == 0) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038661)));
                        settings.setSetPara("passage 48");
                    } else if (i == 1) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038662)));
                        settings.setSetPara("passage 01");
                    } else if (i == 2) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038713)));
                        settings.setSetPara("passage 02");
                    } else if (i == 3) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038700)));
                        settings.setSetPara("passage 03");
                    } else if (i == 4) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038695)));
                        settings.setSetPara("passage 04");
                    } else if (i == 5) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038616)));
                        settings.setSetPara("passage 05");
                    } else if (i == 6) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038617)));
                        settings.setSetPara("passage 06");
                    } else if (i == 7) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038618)));
                        settings.setSetPara("passage 07");
                    } else if (i == 8) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038619)));
                        settings.setSetPara("passage 08");
                    } else if (i == 9) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038612)));
                        settings.setSetPara("passage 09");
                    } else if (i == 10) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038663)));
                        settings.setSetPara("passage 10");
                    } else if (i == 11) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038656)));
                        settings.setSetPara("passage 11");
                    } else if (i == 12) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038657)));
                        settings.setSetPara("passage 12");
                    } else if (i == 13) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038658)));
                        settings.setSetPara("passage 13");
                    } else if (i == 14) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038659)));
                        settings.setSetPara("passage 14");
                    } else if (i == 15) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038716)));
                        settings.setSetPara("passage 15");
                    } else if (i == 16) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038717)));
                        settings.setSetPara("passage 16");
                    } else if (i == 17) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038718)));
                        settings.setSetPara("passage 17");
                    } else if (i == 18) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038719)));
                        settings.setSetPara("passage 18");
                    } else if (i == 19) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038712)));
                        settings.setSetPara("passage 19");
                    } else if (i == 20) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038714)));
                        settings.setSetPara("passage 20");
                    } else if (i == 21) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038715)));
                        settings.setSetPara("passage 21");
                    } else if (i == 22) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038708)));
                        settings.setSetPara("passage 22");
                    } else if (i == 23) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038709)));
                        settings.setSetPara("passage 23");
                    } else if (i == 24) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038710)));
                        settings.setSetPara("passage 24");
                    } else if (i == 25) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038711)));
                        settings.setSetPara("passage 25");
                    } else if (i == 26) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038704)));
                        settings.setSetPara("passage 26");
                    } else if (i == 27) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038705)));
                        settings.setSetPara("passage 27");
                    } else if (i == 28) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038706)));
                        settings.setSetPara("passage 28");
                    } else if (i == 29) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038707)));
                        settings.setSetPara("passage 29");
                    } else if (i == 30) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038701)));
                        settings.setSetPara("passage 30");
                    } else if (i == 31) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038702)));
                        settings.setSetPara("passage 31");
                    } else if (i == 32) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038703)));
                        settings.setSetPara("passage 32");
                    } else if (i == 33) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038696)));
                        settings.setSetPara("passage 33");
                    } else if (i == 34) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038697)));
                        settings.setSetPara("passage 34");
                    } else if (i == 35) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038698)));
                        settings.setSetPara("passage 35");
                    } else if (i == 36) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038699)));
                        settings.setSetPara("passage 36");
                    } else if (i == 37) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038692)));
                        settings.setSetPara("passage 37");
                    } else if (i == 38) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038693)));
                        settings.setSetPara("passage 38");
                    } else if (i == 39) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038694)));
                        settings.setSetPara("passage 39");
                    } else if (i == 40) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038688)));
                        settings.setSetPara("passage 40");
                    } else if (i == 41) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038689)));
                        settings.setSetPara("passage 41");
                    } else if (i == 42) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038690)));
                        settings.setSetPara("passage 42");
                    } else if (i == 43) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038691)));
                        settings.setSetPara("passage 43");
                    } else if (i == 44) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038620)));
                        settings.setSetPara("passage 44");
                    } else if (i == 45) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038621)));
                        settings.setSetPara("passage 45");
                    } else if (i == 46) {
                        levelInput.setText(getResources().getString(NPFog.d(2119038622)));
                        settings.setSetPara("passage 46");
                    } else {
                        levelInput.setText(getResources().getString(NPFog.d(2119038623)));
                        settings.setSetPara("passage 47");
                    }
                }
                // The window restarts at the top. This needs at least three entries in lines; with
                // fewer, get throws and the catch leaves the new passage loaded with the counters
                // already reset.
                count = 0;
                first = lines.get(0);
                second = lines.get(1);
                third = lines.get(2);
            }

            // The second slot only gets a line when lineNumber plus 3 is still inside the passage.
            // Otherwise it resets to 1 and the slot keeps whatever the branch above put there.
            int nextLine = lineNumber + 3;
            if (nextLine < lineCount) {
                lineNumber = nextLine;
                second = lines.get(lineNumber);
            } else {
                lineNumber = 1;
            }

            // Same rule for the third slot, with a reset value of 2.
            int nextMode = modeTwo + 3;
            if (nextMode < lineCount) {
                modeTwo = nextMode;
                third = lines.get(modeTwo);
            } else {
                modeTwo = 2;
            }

            // Empty slots are left out so the prompt is just the lines that exist. Layout lines
            // keep their own trailing space or newline, so plain concatenation preserves the
            // spacing. When the third slot is filled but the second is empty, the last branch
            // concatenates all three, and the empty second adds nothing.
            if (!first.equals("") && !second.equals("") && third.equals("")) {
                questionInput.setText("" + first + second);
            } else if (!first.equals("") && second.equals("") && third.equals("")) {
                questionInput.setText(first);
            } else {
                questionInput.setText("" + first + second + third);
            }

            // Per-window counters start over for the new prompt. The extra-word count restarts
            // from baseOffset rather than from zero.
            correctCount = 0;
            currentWordIndex = 0;
            extraWordCount = baseOffset;
            String firstWord = answer[0];
            // Everything after the first word and one separator is kept. For "the cat sat" the
            // first word is "the" and rest is "cat sat". If the text has no separator after its
            // first word, the start index passes the end, substring throws, and the catch leaves
            // the fields as set so far.
            String rest = answerInput.getText().toString().substring(firstWord.length() + 1);
            currentText += " " + rest;
            answerField.setText("");
            answerInput.setText("");
            // prompt was read before questionInput was replaced, so this is the last word of the
            // finished prompt, not of the new one. Clearing first ensures the field goes through
            // an empty value before this word is set.
            answerInput.setText(prompt[prompt.length - 1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
