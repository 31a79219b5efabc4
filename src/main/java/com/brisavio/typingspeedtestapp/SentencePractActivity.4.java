package com.brisavio.typingspeedtestapp;

import android.widget.EditText;

import app.storage.AppPrefs;

import i.i_2;
import java.util.ArrayList;
import java.util.Random;

import np.NPFog;

/**
 * Practice screen that shows a passage from sentences in orignal a few display lines at a time and
 * gathers what was typed into combinedParas.
 */
public class SentencePractActivity extends i_2 {

    public AppPrefs appPrefs;
    public EditText orignal, userText, sentences, getAnswer;
    /**
     * lineNo, lineNo2 and lineNo3 start at 0, 1 and 2 and each step by 3, so together they index
     * one three-line window of sentences. Each one wraps back to its own start value.
     */
    public int lineNo2 = 1;
    public int lineNo3 = 2;
    public boolean timerStarted = false;
    /**
     * Holds the typed text of finished windows, each piece added with a leading space.
     */
    public String combinedParas = "";
    /**
     * Compared against the space-split word count of orignal to decide when the shown window is
     * finished.
     */
    public int wordCounter = 0;
    public int charCounter = 0;
    public int lineNo = 0;
    public int counter = 0;
    public int counter2 = 0;

    // Once every shown word is typed, moves on to the next three lines of the passage,
    // or loads a new random passage when the current one is finished.
    public final void refreshParagraph() {

        try {

            String  getText = orignal.getText().toString().replace("\n"," ");
            // Splitting on single spaces counts the empty string between doubled spaces as a word,
            // so "a  b" gives 3 entries, while trailing empties are dropped. wordCounter must be
            // counted the same way, or the equality check below never holds.
            String [] splitString = getText.split(" ");

            // Each newline becomes one space, so word lengths taken from splitString2 still match
            // offsets in the raw getAnswer text used for the substring below.
            String  getText2 = getAnswer.getText().toString().replace("\n"," ");
            String [] splitString2 = getText2.split(" ");

            String  getText3 = sentences.getText().toString();

            // These are the wrapped display lines of sentences, so the window depends on the
            // view's width and text size, not on sentence breaks. Before layout, getLineCount is 0
            // and the loop adds nothing.
            int lineCount = sentences.getLineCount();
            ArrayList<CharSequence> lineList = new ArrayList<CharSequence>();

            for (int i = 0; i < lineCount; i++) {

                int lineStart = sentences.getLayout().getLineStart(i);
                int lineEnd = sentences.getLayout().getLineEnd(i);

                CharSequence line = sentences.getText().subSequence(lineStart, lineEnd);
                lineList.add(line);

            }

            // Nothing advances unless both prefs flags are on and wordCounter has reached the word
            // count of orignal. Otherwise the call only measures lines and changes no state.
            if(appPrefs.getAScrMode() && appPrefs.getHighlightMode() && wordCounter == splitString.length){

                CharSequence line1 = "";
                CharSequence line2 = "";
                CharSequence line3 = "";

                // lineNo steps by 3 while a line exists at the new index. With 7 lines it goes 0,
                // 3, 6, and the call after that loads a new passage.
                if(lineNo + 3 < lineCount)
                {
                    lineNo += 3;
                    line1 = lineList.get(lineNo );
                    line2 = "";
                    line3 = "";
                }
                else{

                    // The medium flag is checked before the hard flag, so medium wins when both
                    // are set. With neither set, the third list is used.
                    if(appPrefs.getMediumLMode()){

                        Random random   = new Random();
                        int upperbound  = 48;
                        // upperbound must equal the number of branches. nextInt(48) yields 0 to
                        // 47, and the final else takes 47. Each branch stores a label with
                        // setSetPara that must stay paired with the text that branch shows.
                        int int_random  = random.nextInt(upperbound);

                        if(int_random==0){sentences.setText(getResources().getString(NPFog.d(2119038881)));appPrefs.setSetPara("passage 96");}
                        else if(int_random==1){sentences.setText(getResources().getString(NPFog.d(2119038882)));appPrefs.setSetPara("passage 49");}
                        else if(int_random==2){sentences.setText(getResources().getString(NPFog.d(2119038037)));appPrefs.setSetPara("passage 50");}
                        else if(int_random==3){sentences.setText(getResources().getString(NPFog.d(2119038024)));appPrefs.setSetPara("passage 51");}
                        else if(int_random==4){sentences.setText(getResources().getString(NPFog.d(2119038019)));appPrefs.setSetPara("passage 52");}
                        else if(int_random==5){sentences.setText(getResources().getString(NPFog.d(2119038068)));appPrefs.setSetPara("passage 53");}
                        else if(int_random==6){sentences.setText(getResources().getString(NPFog.d(2119038069)));appPrefs.setSetPara("passage 54");}
                        else if(int_random==7){sentences.setText(getResources().getString(NPFog.d(2119038070)));appPrefs.setSetPara("passage 55");}
                        else if(int_random==8){sentences.setText(getResources().getString(NPFog.d(2119038071)));appPrefs.setSetPara("passage 56");}
                        else if(int_random==9){sentences.setText(getResources().getString(NPFog.d(2119038064)));appPrefs.setSetPara("passage 57");}
                        else if(int_random==10){sentences.setText(getResources().getString(NPFog.d(2119038883)));appPrefs.setSetPara("passage 58");}
                        else if(int_random==11){sentences.setText(getResources().getString(NPFog.d(2119038044)));appPrefs.setSetPara("passage 59");}
                        else if(int_random==12){sentences.setText(getResources().getString(NPFog.d(2119038045)));appPrefs.setSetPara("passage 60");}
                        else if(int_random==13){sentences.setText(getResources().getString(NPFog.d(2119038046)));appPrefs.setSetPara("passage 61");}
                        else if(int_random==14){sentences.setText(getResources().getString(NPFog.d(2119038047)));appPrefs.setSetPara("passage 62");}
                        else if(int_random==15){sentences.setText(getResources().getString(NPFog.d(2119038040)));appPrefs.setSetPara("passage 63");}
                        else if(int_random==16){sentences.setText(getResources().getString(NPFog.d(2119038041)));appPrefs.setSetPara("passage 64");}
                        else if(int_random==17){sentences.setText(getResources().getString(NPFog.d(2119038042)));appPrefs.setSetPara("passage 65");}
                        else if(int_random==18){sentences.setText(getResources().getString(NPFog.d(2119038043)));appPrefs.setSetPara("passage 66");}
                        else if(int_random==19){sentences.setText(getResources().getString(NPFog.d(2119038036)));appPrefs.setSetPara("passage 67");}
                        else if(int_random==20){sentences.setText(getResources().getString(NPFog.d(2119038038)));appPrefs.setSetPara("passage 68");}
                        else if(int_random==21){sentences.setText(getResources().getString(NPFog.d(2119038039)));appPrefs.setSetPara("passage 69");}
                        else if(int_random==22){sentences.setText(getResources().getString(NPFog.d(2119038032)));appPrefs.setSetPara("passage 70");}
                        else if(int_random==23){sentences.setText(getResources().getString(NPFog.d(2119038033)));appPrefs.setSetPara("passage 71");}
                        else if(int_random==24){sentences.setText(getResources().getString(NPFog.d(2119038034)));appPrefs.setSetPara("passage 72");}
                        else if(int_random==25){sentences.setText(getResources().getString(NPFog.d(2119038035)));appPrefs.setSetPara("passage 73");}
                        else if(int_random==26){sentences.setText(getResources().getString(NPFog.d(2119038028)));appPrefs.setSetPara("passage 74");}
                        else if(int_random==27){sentences.setText(getResources().getString(NPFog.d(2119038029)));appPrefs.setSetPara("passage 75");}
                        else if(int_random==28){sentences.setText(getResources().getString(NPFog.d(2119038030)));appPrefs.setSetPara("passage 76");}
                        else if(int_random==29){sentences.setText(getResources().getString(NPFog.d(2119038031)));appPrefs.setSetPara("passage 77");}
                        else if(int_random==30){sentences.setText(getResources().getString(NPFog.d(2119038025)));appPrefs.setSetPara("passage 78");}
                        else if(int_random==31){sentences.setText(getResources().getString(NPFog.d(2119038026)));appPrefs.setSetPara("passage 79");}
                        else if(int_random==32){sentences.setText(getResources().getString(NPFog.d(2119038027)));appPrefs.setSetPara("passage 80");}
                        else if(int_random==33){sentences.setText(getResources().getString(NPFog.d(2119038020)));appPrefs.setSetPara("passage 81");}
                        else if(int_random==34){sentences.setText(getResources().getString(NPFog.d(2119038021)));appPrefs.setSetPara("passage 82");}
                        else if(int_random==35){sentences.setText(getResources().getString(NPFog.d(2119038022)));appPrefs.setSetPara("passage 83");}
                        else if(int_random==36){sentences.setText(getResources().getString(NPFog.d(2119038023)));appPrefs.setSetPara("passage 84");}
                        else if(int_random==37){sentences.setText(getResources().getString(NPFog.d(2119038016)));appPrefs.setSetPara("passage 85");}
                        else if(int_random==38){sentences.setText(getResources().getString(NPFog.d(2119038017)));appPrefs.setSetPara("passage 86");}
                        else if(int_random==39){sentences.setText(getResources().getString(NPFog.d(2119038018)));appPrefs.setSetPara("passage 87");}
                        else if(int_random==40){sentences.setText(getResources().getString(NPFog.d(2119038076)));appPrefs.setSetPara("passage 88");}
                        else if(int_random==41){sentences.setText(getResources().getString(NPFog.d(2119038077)));appPrefs.setSetPara("passage 89");}
                        else if(int_random==42){sentences.setText(getResources().getString(NPFog.d(2119038078)));appPrefs.setSetPara("passage 90");}
                        else if(int_random==43){sentences.setText(getResources().getString(NPFog.d(2119038079)));appPrefs.setSetPara("passage 91");}
                        else if(int_random==44){sentences.setText(getResources().getString(NPFog.d(2119038072)));appPrefs.setSetPara("passage 92");}
                        else if(int_random==45){sentences.setText(getResources().getString(NPFog.d(2119038073)));appPrefs.setSetPara("passage 93");}
                        else if(int_random==46){sentences.setText(getResources().getString(NPFog.d(2119038074)));appPrefs.setSetPara("passage 94");}
                        else{sentences.setText(getResources().getString(NPFog.d(2119038075)));appPrefs.setSetPara("passage 95");}

                    }else if(appPrefs.getHardLMode()){

                        Random random   = new Random();
                        int upperbound  = 38;
                        // nextInt(38) yields 0 to 37, and the final else takes 37; keep the bound
                        // in step with the branches below.
                        int int_random  = random.nextInt(upperbound);

                        if(int_random==0){sentences.setText(getResources().getString(NPFog.d(2119038640)));appPrefs.setSetPara("passage 133");}
                        else if(int_random==1){sentences.setText(getResources().getString(NPFog.d(2119038641)));appPrefs.setSetPara("passage 97");}
                        else if(int_random==2){sentences.setText(getResources().getString(NPFog.d(2119038628)));appPrefs.setSetPara("passage 98");}
                        else if(int_random==3){sentences.setText(getResources().getString(NPFog.d(2119038815)));appPrefs.setSetPara("passage 99");}
                        else if(int_random==4){sentences.setText(getResources().getString(NPFog.d(2119038807)));appPrefs.setSetPara("passage 100");}
                        else if(int_random==5){sentences.setText(getResources().getString(NPFog.d(2119038800)));appPrefs.setSetPara("passage 101");}
                        else if(int_random==6){sentences.setText(getResources().getString(NPFog.d(2119038801)));appPrefs.setSetPara("passage 102");}
                        else if(int_random==7){sentences.setText(getResources().getString(NPFog.d(2119038802)));appPrefs.setSetPara("passage 103");}
                        else if(int_random==8){sentences.setText(getResources().getString(NPFog.d(2119038803)));appPrefs.setSetPara("passage 104");}
                        else if(int_random==9){sentences.setText(getResources().getString(NPFog.d(2119038796)));appPrefs.setSetPara("passage 105");}
                        else if(int_random==10){sentences.setText(getResources().getString(NPFog.d(2119038642)));appPrefs.setSetPara("passage 106");}
                        else if(int_random==11){sentences.setText(getResources().getString(NPFog.d(2119038643)));appPrefs.setSetPara("passage 107");}
                        else if(int_random==12){sentences.setText(getResources().getString(NPFog.d(2119038636)));appPrefs.setSetPara("passage 108");}
                        else if(int_random==13){sentences.setText(getResources().getString(NPFog.d(2119038637)));appPrefs.setSetPara("passage 109");}
                        else if(int_random==14){sentences.setText(getResources().getString(NPFog.d(2119038638)));appPrefs.setSetPara("passage 110");}
                        else if(int_random==15){sentences.setText(getResources().getString(NPFog.d(2119038639)));appPrefs.setSetPara("passage 111");}
                        else if(int_random==16){sentences.setText(getResources().getString(NPFog.d(2119038632)));appPrefs.setSetPara("passage 112");}
                        else if(int_random==17){sentences.setText(getResources().getString(NPFog.d(2119038633)));appPrefs.setSetPara("passage 113");}
                        else if(int_random==18){sentences.setText(getResources().getString(NPFog.d(2119038634)));appPrefs.setSetPara("passage 114");}
                        else if(int_random==19){sentences.setText(getResources().getString(NPFog.d(2119038635)));appPrefs.setSetPara("passage 115");}
                        else if(int_random==20){sentences.setText(getResources().getString(NPFog.d(2119038629)));appPrefs.setSetPara("passage 116");}
                        else if(int_random==21){sentences.setText(getResources().getString(NPFog.d(2119038630)));appPrefs.setSetPara("passage 117");}
                        else if(int_random==22){sentences.setText(getResources().getString(NPFog.d(2119038631)));appPrefs.setSetPara("passage 118");}
                        else if(int_random==23){sentences.setText(getResources().getString(NPFog.d(2119038624)));appPrefs.setSetPara("passage 119");}
                        else if(int_random==24){sentences.setText(getResources().getString(NPFog.d(2119038625)));appPrefs.setSetPara("passage 120");}
                        else if(int_random==25){sentences.setText(getResources().getString(NPFog.d(2119038626)));appPrefs.setSetPara("passage 121");}
                        else if(int_random==26){sentences.setText(getResources().getString(NPFog.d(2119038627)));appPrefs.setSetPara("passage 122");}
                        else if(int_random==27){sentences.setText(getResources().getString(NPFog.d(2119038812)));appPrefs.setSetPara("passage 123");}
                        else if(int_random==28){sentences.setText(getResources().getString(NPFog.d(2119038813)));appPrefs.setSetPara("passage 124");}
                        else if(int_random==29){sentences.setText(getResources().getString(NPFog.d(2119038814)));appPrefs.setSetPara("passage 125");}
                        else if(int_random==30){sentences.setText(getResources().getString(NPFog.d(2119038808)));appPrefs.setSetPara("passage 126");}
                        else if(int_random==31){sentences.setText(getResources().getString(NPFog.d(2119038809)));appPrefs.setSetPara("passage 127");}
                        else if(int_random==32){sentences.setText(getResources().getString(NPFog.d(2119038810)));appPrefs.setSetPara("passage 128");}
                        else if(int_random==33){sentences.setText(getResources().getString(NPFog.d(2119038811)));appPrefs.setSetPara("passage 129");}
                        else if(int_random==34){sentences.setText(getResources().getString(NPFog.d(2119038804)));appPrefs.setSetPara("passage 130");}
                        else if(int_random==35){sentences.setText(getResources().getString(NPFog.d(2119038805)));appPrefs.setSetPara("passage 131");}
                        else if(int_random==36){sentences.setText(getResources().getString(NPFog.d(2119038806)));appPrefs.setSetPara("passage 132");}
                        else{sentences.setText(getResources().getString(NPFog.d(2119038640)));appPrefs.setSetPara("passage 133");}


                    }else{

                        Random random = new Random();
                        int upperbound = 48;
                        // nextInt(48) yields 0 to 47, and the final else takes 47.
                        int int_random = random.nextInt(upperbound);

                        // In this list, index 0 maps to "passage 48", and indices 1 to 47 map to
                        // the label with the same number.
                        if(int_random==0){sentences.setText(getResources().getString(NPFog.d(2119038661)));appPrefs.setSetPara("passage 48");}
                        else if(int_random==1){sentences.setText(getResources().getString(NPFog.d(2119038662)));appPrefs.setSetPara("passage 01");}
                        else if(int_random==2){sentences.setText(getResources().getString(NPFog.d(2119038713)));appPrefs.setSetPara("passage 02");}
                        else if(int_random==3){sentences.setText(getResources().getString(NPFog.d(2119038700)));appPrefs.setSetPara("passage 03");}
                        else if(int_random==4){sentences.setText(getResources().getString(NPFog.d(2119038695)));appPrefs.setSetPara("passage 04");}
                        else if(int_random==5){sentences.setText(getResources().getString(NPFog.d(2119038616)));appPrefs.setSetPara("passage 05");}
                        else if(int_random==6){sentences.setText(getResources().getString(NPFog.d(2119038617)));appPrefs.setSetPara("passage 06");}
                        else if(int_random==7){sentences.setText(getResources().getString(NPFog.d(2119038618)));appPrefs.setSetPara("passage 07");}
                        else if(int_random==8){sentences.setText(getResources().getString(NPFog.d(2119038619)));appPrefs.setSetPara("passage 08");}
                        else if(int_random==9){sentences.setText(getResources().getString(NPFog.d(2119038612)));appPrefs.setSetPara("passage 09");}
                        else if(int_random==10){sentences.setText(getResources().getString(NPFog.d(2119038663)));appPrefs.setSetPara("passage 10");}
                        else if(int_random==11){sentences.setText(getResources().getString(NPFog.d(2119038656)));appPrefs.setSetPara("passage 11");}
                        else if(int_random==12){sentences.setText(getResources().getString(NPFog.d(2119038657)));appPrefs.setSetPara("passage 12");}
                        else if(int_random==13){sentences.setText(getResources().getString(NPFog.d(2119038658)));appPrefs.setSetPara("passage 13");}
                        else if(int_random==14){sentences.setText(getResources().getString(NPFog.d(2119038659)));appPrefs.setSetPara("passage 14");}
                        else if(int_random==15){sentences.setText(getResources().getString(NPFog.d(2119038716)));appPrefs.setSetPara("passage 15");}
                        else if(int_random==16){sentences.setText(getResources().getString(NPFog.d(2119038717)));appPrefs.setSetPara("passage 16");}
                        else if(int_random==17){sentences.setText(getResources().getString(NPFog.d(2119038718)));appPrefs.setSetPara("passage 17");}
                        else if(int_random==18){sentences.setText(getResources().getString(NPFog.d(2119038719)));appPrefs.setSetPara("passage 18");}
                        else if(int_random==19){sentences.setText(getResources().getString(NPFog.d(2119038712)));appPrefs.setSetPara("passage 19");}
                        else if(int_random==20){sentences.setText(getResources().getString(NPFog.d(2119038714)));appPrefs.setSetPara("passage 20");}
                        else if(int_random==21){sentences.setText(getResources().getString(NPFog.d(2119038715)));appPrefs.setSetPara("passage 21");}
                        else if(int_random==22){sentences.setText(getResources().getString(NPFog.d(2119038708)));appPrefs.setSetPara("passage 22");}
                        else if(int_random==23){sentences.setText(getResources().getString(NPFog.d(2119038709)));appPrefs.setSetPara("passage 23");}
                        else if(int_random==24){sentences.setText(getResources().getString(NPFog.d(2119038710)));appPrefs.setSetPara("passage 24");}
                        else if(int_random==25){sentences.setText(getResources().getString(NPFog.d(2119038711)));appPrefs.setSetPara("passage 25");}
                        else if(int_random==26){sentences.setText(getResources().getString(NPFog.d(2119038704)));appPrefs.setSetPara("passage 26");}
                        else if(int_random==27){sentences.setText(getResources().getString(NPFog.d(2119038705)));appPrefs.setSetPara("passage 27");}
                        else if(int_random==28){sentences.setText(getResources().getString(NPFog.d(2119038706)));appPrefs.setSetPara("passage 28");}
                        else if(int_random==29){sentences.setText(getResources().getString(NPFog.d(2119038707)));appPrefs.setSetPara("passage 29");}
                        else if(int_random==30){sentences.setText(getResources().getString(NPFog.d(2119038701)));appPrefs.setSetPara("passage 30");}
                        else if(int_random==31){sentences.setText(getResources().getString(NPFog.d(2119038702)));appPrefs.setSetPara("passage 31");}
                        else if(int_random==32){sentences.setText(getResources().getString(NPFog.d(2119038703)));appPrefs.setSetPara("passage 32");}
                        else if(int_random==33){sentences.setText(getResources().getString(NPFog.d(2119038696)));appPrefs.setSetPara("passage 33");}
                        else if(int_random==34){sentences.setText(getResources().getString(NPFog.d(2119038697)));appPrefs.setSetPara("passage 34");}
                        else if(int_random==35){sentences.setText(getResources().getString(NPFog.d(2119038698)));appPrefs.setSetPara("passage 35");}
                        else if(int_random==36){sentences.setText(getResources().getString(NPFog.d(2119038699)));appPrefs.setSetPara("passage 36");}
                        else if(int_random==37){sentences.setText(getResources().getString(NPFog.d(2119038692)));appPrefs.setSetPara("passage 37");}
                        else if(int_random==38){sentences.setText(getResources().getString(NPFog.d(2119038693)));appPrefs.setSetPara("passage 38");}
                        else if(int_random==39){sentences.setText(getResources().getString(NPFog.d(2119038694)));appPrefs.setSetPara("passage 39");}
                        else if(int_random==40){sentences.setText(getResources().getString(NPFog.d(2119038688)));appPrefs.setSetPara("passage 40");}
                        else if(int_random==41){sentences.setText(getResources().getString(NPFog.d(2119038689)));appPrefs.setSetPara("passage 41");}
                        else if(int_random==42){sentences.setText(getResources().getString(NPFog.d(2119038690)));appPrefs.setSetPara("passage 42");}
                        else if(int_random==43){sentences.setText(getResources().getString(NPFog.d(2119038691)));appPrefs.setSetPara("passage 43");}
                        else if(int_random==44){sentences.setText(getResources().getString(NPFog.d(2119038620)));appPrefs.setSetPara("passage 44");}
                        else if(int_random==45){sentences.setText(getResources().getString(NPFog.d(2119038621)));appPrefs.setSetPara("passage 45");}
                        else if(int_random==46){sentences.setText(getResources().getString(NPFog.d(2119038622)));appPrefs.setSetPara("passage 46");}
                        else{sentences.setText(getResources().getString(NPFog.d(2119038623)));appPrefs.setSetPara("passage 47");}

                    }

                    lineNo = 0;
                    // With fewer than three lines, get(1) or get(2) throws. The catch swallows it,
                    // so none of the text, counters or fields below are updated on that call.
                    line1 = lineList.get(0);
                    line2 = lineList.get(1);
                    line3 = lineList.get(2);

                }


                if(lineNo2 + 3 < lineCount){

                    lineNo2 += 3;
                    line2 = lineList.get(lineNo2 );
                }else{
                    // Resetting the offset leaves line2 with whatever value it was given above.
                    lineNo2 = 1;
                }

                if(lineNo3 + 3 < lineCount){

                    lineNo3 += 3;
                    line3 = lineList.get(lineNo3 );
                }else{
                    lineNo3 = 2;
                }


                // getLineEnd includes each line's trailing space or newline, so lines are joined
                // with no separator and still keep word spacing.
                if(!line1.equals("") && !line2.equals("") && line3.equals("")){

                    orignal.setText(""+line1 + line2);

                }else if(!line1.equals("") && line2.equals("") && line3.equals("")){

                    orignal.setText(line1);

                }else{

                    orignal.setText(""+line1+line2+line3);
                }

                // The counters track progress through the window on screen, so they restart when
                // it changes. counter restarts from counter2 rather than from zero.
                charCounter = 0;
                wordCounter = 0;
                counter = counter2;

                int lengthOfWord = splitString2[0].length();

                // Drops the first word and the space after it. For example, "the quick brown"
                // gives length 3, and substring(4) is "quick brown". If getAnswer holds one word
                // with nothing after it, substring throws, the catch swallows it, and the fields
                // below are not cleared.
                String newText = getAnswer.getText().toString().substring(lengthOfWord + 1);

                // combinedParas starts empty, so it always begins with a space before the first
                // appended text.
                combinedParas += " " + newText;

                userText.setText("");
                getAnswer.setText("");
                // The last word of the window just finished goes back into getAnswer as a seed.
                // The next call strips exactly one leading word plus one space, so combinedParas
                // only gains the text typed after this seed.
                getAnswer.setText(splitString[splitString.length-1]);

            }

        } catch (Exception ex) {

            // Every failure in this method is printed and dropped. Anything changed before the
            // throw, such as lineNo or the text of sentences, stays changed.
            ex.printStackTrace();
        }
    }
}
