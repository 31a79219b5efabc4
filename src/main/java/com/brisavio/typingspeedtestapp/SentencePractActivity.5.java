package com.brisavio.typingspeedtestapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.ActivityRef;
import app.listeners.ActionClickListener;
import app.listeners.CheckBoxToggleListener2;
import app.listeners.CheckedChangeListener;
import app.listeners.PassageClickListener;
import app.listeners.PracticeCheckListener;
import app.listeners.SentenceCheckListener;
import app.listeners.SentenceCheckListener2;
import app.listeners.SentenceCheckListener3;
import app.listeners.SentenceCheckedChangeListener;
import app.listeners.SentenceModeClickListener;
import app.listeners.SentencePractCheckListener;
import app.listeners.SentencePractDismissListener;
import app.storage.AppPrefs;

import java.lang.ref.WeakReference;

import np.NPFog;

/**
 * Activity for sentence practice. It holds the practice timers, the stat views and the timing
 * values, and builds the mode options dialog.
 */
public class SentencePractActivity extends ActivityRef {
	
	public AppPrefs settings;
	
	public EditText answerInput;
	public EditText examInput;
	
	/// 1. Sentence Practice ///
	public String modeKey = "practice_mode";
	public CountDownTimer breakTimer;
	public CountDownTimer countdownTimer;
	public TextView modeLabel;
	public TextView elapsedText;
	public TextView errorText;
	public TextView accuracyView;
	public TextView wpmText;
	public TextView accuracyText;
	public long elapsedMillis = 0L;
	/**
	 * These durations are in milliseconds: 60000 is one minute, 120000 is two minutes, and 1200000
	 * is twenty minutes.
	 */
	public long shortDurationMillis = 60000L;
	public long mediumDurationMillis = 120000L;
	public long longDurationMillis = 1200000L;
	public int currentCharOffset = 0;
	public int correctCount2 = 0;
	public boolean timerRunning = false;
	public boolean completed2 = false;
	/// 1. Sentence Practice ///
	
	public WeakReference activityRef;

	/// 2. Dialog Views ///
	public Dialog pauseDialog;
	public Dialog exitDialog;
	/// 2. Dialog Views ///
	
	public boolean destroyed 			 = false;
	/**
	 * showPauseDialog sets this after its first pass through the show step, even when the dialog
	 * was not shown. While it stays true, that method does not show the dialog.
	 */
	public boolean dialogShown 		 = false;
	public boolean finishing 			 = false;
	
	// Builds the mode options dialog, applies the saved mode and text-size settings to its
	// views, and attaches the listeners that keep the check boxes in step with each other.
	public final void showPauseDialog() {
	    try {
	    	// A new dialog is built on every call and replaces the one held in pauseDialog; the
	    	// earlier one is not dismissed here.
	    	pauseDialog = new Dialog(this, R.style.FullScreenDialog);
	    	pauseDialog.setContentView(NPFog.d(2119431832));

	        LinearLayout examModeOption         	 = pauseDialog.findViewById(NPFog.d(2119627284));
	        TextView  hiddExModeText            	 = pauseDialog.findViewById(NPFog.d(2119627419));
	        Button optionsButton                	 = pauseDialog.findViewById(NPFog.d(2119628439));
	        CheckBox lrnModeCheckBox            	 = pauseDialog.findViewById(NPFog.d(2119628720));
	        CheckBox prcModeCheckBox            	 = pauseDialog.findViewById(NPFog.d(2119628042));
	        CheckBox exmModeCheckBox            	 = pauseDialog.findViewById(NPFog.d(2119628555));
	        
	        CheckBox highlightModeCheckBox 		= pauseDialog.findViewById(NPFog.d(2119628766));
	        CheckBox notHighlightModeCheckBox 		= pauseDialog.findViewById(NPFog.d(2119628656));
	        
	        CheckBox lrnModeCheckBox01             = pauseDialog.findViewById(NPFog.d(2119628627));
	        CheckBox lrnModeCheckBox02             = pauseDialog.findViewById(NPFog.d(2119628638));
	        
	        CheckBox hKrdModeCheckBox01             = pauseDialog.findViewById(NPFog.d(2119628212));
	        CheckBox hideRModeCheckBox             = pauseDialog.findViewById(NPFog.d(2119628578));
	        
	        CheckBox aScrModeCheckBox           	 = pauseDialog.findViewById(NPFog.d(2119628325));
	        CheckBox mnlScrModeCheckBox         	 = pauseDialog.findViewById(NPFog.d(2119627868));
	        	        
	        CheckBox fBackModeCheckBox 			= pauseDialog.findViewById(NPFog.d(2119628592));
	        CheckBox lBackModeCheckBox 			= pauseDialog.findViewById(NPFog.d(2119628718));
	        CheckBox noBackModeCheckBox 			= pauseDialog.findViewById(NPFog.d(2119627820));
	        
	        LinearLayout lrnModeOption             = pauseDialog.findViewById(NPFog.d(2119628061));
	        TextView  contMoText 			= pauseDialog.findViewById(NPFog.d(2119627515));
	        TextView  lrnModeInfoText 		= pauseDialog.findViewById(NPFog.d(2119627466));
	        TextView  lrnModeText 				= pauseDialog.findViewById(NPFog.d(2119628755));
	        TextView  prcModeText               	 = pauseDialog.findViewById(NPFog.d(2119627264));
	        TextView  exmModeText 				= pauseDialog.findViewById(NPFog.d(2119628759));
	        TextView  lrnModeText01 			= pauseDialog.findViewById(NPFog.d(2119627464));
	        TextView  hiddPrcModeText           	 = pauseDialog.findViewById(NPFog.d(2119627271));
	        TextView  nrlTText 					= pauseDialog.findViewById(NPFog.d(2119627270));
	        TextView  nightTText 				= pauseDialog.findViewById(NPFog.d(2119627287));
	        TextView  prcModeText01 			= pauseDialog.findViewById(NPFog.d(2119627265));
	        TextView  discardSText 			= pauseDialog.findViewById(NPFog.d(2119627267));
	        TextView  lrnModeText02 			= pauseDialog.findViewById(NPFog.d(2119627462));
	        
	        // If modeKey matches none of the three branches, only the saved-setting steps below
	        // shape the boxes, and the stat views keep their current visibility. The exam branch
	        // also leaves the stat views' visibility as it is.
	        if (modeKey.equals("learning_mode")) {
    				// In learning mode the manual-scroll and not-highlight boxes are unchecked and
    				// disabled, so they cannot be picked from this dialog. The exam-mode row and
    				// the four stat views are hidden.
    				settings.setLrnMode(true);
    		        lrnModeCheckBox.setChecked(true);
	        	
    		        settings.setPrcMode(false);
    		        prcModeCheckBox.setChecked(false);
    		        
	        		settings.setExmMode(false);
	        		exmModeCheckBox.setChecked(false);
	        		
    		        settings.setAScrMode(true);
	        		aScrModeCheckBox.setChecked(true);
	        		aScrModeCheckBox.setEnabled(true);
		        	settings.setHindiKrd(true);
		     		hKrdModeCheckBox01.setChecked(true);
		     		hKrdModeCheckBox01.setEnabled(true);
		        	settings.setHideRMode(false);
		     		hideRModeCheckBox.setChecked(false);
		     		
		     		settings.setHighlightMode(true);
	        		highlightModeCheckBox.setChecked(true);
	        		highlightModeCheckBox.setEnabled(true);
	        		notHighlightModeCheckBox.setEnabled(false);
	        		settings.setNotHighlightMode(false);
	        		notHighlightModeCheckBox.setChecked(false);
	        		mnlScrModeCheckBox.setChecked(false);
	        		mnlScrModeCheckBox.setEnabled(false);
		     		settings.setMnlScrMode(false);
	        		
	        		examModeOption.setVisibility(View.GONE);
	        		elapsedText.setVisibility(View.GONE);
				    errorText.setVisibility(View.GONE);
				    accuracyText.setVisibility(View.GONE);
				    wpmText.setVisibility(View.GONE);
	        	
	        }  else if (modeKey.equals("exam_mode")) {
    					// Exam mode reverses learning mode. The auto-scroll, highlight and hKrd
    					// boxes are unchecked and disabled, manual scroll and not-highlight are
    					// forced on, and the back-space choice is reset to fBackMode.
    					examModeOption.setVisibility(View.VISIBLE);
	        			exmModeCheckBox.setChecked(true);
		        		settings.setExmMode(true);
		        		
			        	settings.setLrnMode(false);
	        		lrnModeCheckBox.setChecked(false);
	        		
		        		settings.setPrcMode(false);
		        		prcModeCheckBox.setChecked(false);
		        		
		        		settings.setAScrMode(false);
		        		aScrModeCheckBox.setChecked(false);
		        		aScrModeCheckBox.setEnabled(false);
		        		mnlScrModeCheckBox.setEnabled(true);
		        		settings.setMnlScrMode(true);
		        		mnlScrModeCheckBox.setChecked(true);
		        		
		        		settings.setHighlightMode(false);
		        		highlightModeCheckBox.setChecked(false);
		        		highlightModeCheckBox.setEnabled(false);
		        		notHighlightModeCheckBox.setEnabled(true);
		        		settings.setNotHighlightMode(true);
		        		notHighlightModeCheckBox.setChecked(true);
		        		
	    				settings.setHideRMode(true);
		        		hideRModeCheckBox.setChecked(true);
		        		hideRModeCheckBox.setEnabled(true);
		        		settings.setHindiKrd(false);
		        		hKrdModeCheckBox01.setChecked(false);
		        		hKrdModeCheckBox01.setEnabled(false);
		        		
		        		settings.setLBackMode(false);
		        		lBackModeCheckBox.setChecked(false);
		        		settings.setNoBackMode(false);
		        		noBackModeCheckBox.setChecked(false);
		        		settings.setFBackMode(true);
		        		fBackModeCheckBox.setChecked(true);
	        
	    			} else if (modeKey.equals("practice_mode")) {
	    				// Practice mode enables every scroll and highlight box so either choice
	    				// can be made. It also makes the stat views visible again, since an
	    				// earlier learning-mode call may have hidden them.
	    				elapsedText.setVisibility(View.VISIBLE);
				        errorText.setVisibility(View.VISIBLE);
				        accuracyText.setVisibility(View.VISIBLE);
				        wpmText.setVisibility(View.VISIBLE);
	    				
	    				settings.setPrcMode(true);
	    				prcModeCheckBox.setChecked(true);

	    		        settings.setLrnMode(false);
	    		        lrnModeCheckBox.setChecked(false);
	    		        
	    		        settings.setExmMode(false);
	    		        exmModeCheckBox.setChecked(false);
	    		        
	    		        settings.setAScrMode(true);
		        		aScrModeCheckBox.setChecked(true);
		        		aScrModeCheckBox.setEnabled(true);
		        		settings.setMnlScrMode(false);
		        		mnlScrModeCheckBox.setChecked(false);
		        		mnlScrModeCheckBox.setEnabled(true);
		        		
			        	settings.setHindiKrd(true);
		        		hKrdModeCheckBox01.setChecked(true);
		        		hKrdModeCheckBox01.setEnabled(true);
		        		settings.setHideRMode(false);
		        		hideRModeCheckBox.setChecked(false);
		        		hideRModeCheckBox.setEnabled(true);
		        		
		        		settings.setHighlightMode(true);
		    			highlightModeCheckBox.setChecked(true);
		    			highlightModeCheckBox.setEnabled(true);
		    			settings.setNotHighlightMode(false);
		    			notHighlightModeCheckBox.setChecked(false);
		    			notHighlightModeCheckBox.setEnabled(true);
		    			
	    				examModeOption.setVisibility(View.VISIBLE);

	    			}
	        
                // This runs after the mode branch and applies the saved highlight choice on top of
                // it. It only ever checks a box and never unchecks one, so at least one of the two
                // highlight boxes is always checked from here on.
                if (settings.getNotHighlightMode()) {
                    notHighlightModeCheckBox.setChecked(true);
                } else {
                    highlightModeCheckBox.setChecked(true);
                }

                // These are two separate ifs, not an else chain. If both highlight boxes are
                // checked, the second block runs last and manual scrolling wins.
                if (highlightModeCheckBox.isChecked()) {
	        		settings.setAScrMode(true);
	        		aScrModeCheckBox.setChecked(true);
	        		settings.setMnlScrMode(false);
	        		mnlScrModeCheckBox.setChecked(false);
	        	}
	        	if (notHighlightModeCheckBox.isChecked()) {
	        		settings.setAScrMode(false);
	        		aScrModeCheckBox.setChecked(false);
	        		settings.setMnlScrMode(true);
	        		mnlScrModeCheckBox.setChecked(true);
	        	}
	        	
                // This re-reads the saved scroll choice after the blocks above may have rewritten
                // it. Like those blocks, it only checks a box and never clears the other one.
                if (settings.getMnlScrMode()) {
                    mnlScrModeCheckBox.setChecked(true);
                } else {
                    aScrModeCheckBox.setChecked(true);
                }
                
                // Exactly one of the three back-space options ends up checked
                if (settings.prefs.getBoolean("lBackMode", false)) {
				    lBackModeCheckBox.setChecked(true);
				    noBackModeCheckBox.setChecked(false);
				    fBackModeCheckBox.setChecked(false);
				} else if (settings.prefs.getBoolean("noBackMode", false)) {
				    noBackModeCheckBox.setChecked(true);
				    fBackModeCheckBox.setChecked(false);
				    lBackModeCheckBox.setChecked(false);
				} else {
				    fBackModeCheckBox.setChecked(true);
				    settings.setFBackMode(true);
				    noBackModeCheckBox.setChecked(false);
				    lBackModeCheckBox.setChecked(false);
				}
				
				// Only one box of the pair is checked here; the other keeps whatever state the
				// mode branch gave it.
				if (settings.getHideRMode()) {
					hideRModeCheckBox.setChecked(true);
				} else {
					hKrdModeCheckBox01.setChecked(true);
				}
				
				// lrnModeCheckBox02 is checked only when one of the two pro flags is set and
				// getOwnWMode is true. Every other case falls back to lrnModeCheckBox01.
				if (settings.getSProMode() || settings.getIAProMode()) {
        			if (settings.getOwnWMode()) {
        				lrnModeCheckBox02.setChecked(true);
        			} else {
        				lrnModeCheckBox01.setChecked(true);
        			}
        		} else {
        			lrnModeCheckBox01.setChecked(true);
        		}
	        		        		
	        	// A failure while sizing the texts is logged and the dialog is still set up
	        	try {
	        	// Small font takes precedence, because the large-font setting is read only when
	        	// small font is off; with both off, the middle sizes are used. getDimension
	        	// returns pixels already scaled for the screen, which is why each size is passed
	        	// with COMPLEX_UNIT_PX. Passing the same value as sp or dp would scale it a second
	        	// time.
	        	boolean smallFontMode = settings.getSmFontMode();
	            if (smallFontMode) {
	                lrnModeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_30dp));
	                lrnModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_12dp));
	                prcModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_13dp));
	                exmModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_12dp));
	                exmModeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_17dp));
	                prcModeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
	                hiddExModeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_17dp));
	                hiddPrcModeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15dp));
	                
	                highlightModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
	                notHighlightModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
	                
	                nrlTText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_17dp));
	                aScrModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
	                mnlScrModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
	                nightTText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_17dp));
	                fBackModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_13dp));
	                lBackModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_13dp));
	                noBackModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_13dp));
	                prcModeText01.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_17dp));
	                lrnModeCheckBox01.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_13dp));
	                lrnModeCheckBox02.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_13dp));
	                
	                discardSText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_19dp));
	                lrnModeText01.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_19dp));
	                contMoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_19dp));
	                lrnModeText02.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15dp));
	                
	                hKrdModeCheckBox01.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
	                hideRModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
	                optionsButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_19dp));
	            } else {
	
	                boolean largeFontMode = settings.getLFontMode();
	                    if (largeFontMode) {
	                        lrnModeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_33dp));
	                        lrnModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
	                        prcModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15dp));
	                        exmModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
	                        exmModeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_19dp));
	                        prcModeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
	        	            hiddExModeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_19dp));
	        	            hiddPrcModeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_17dp));
        	        		
        	        		highlightModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
        	        		notHighlightModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
        	        		
	        	        	nrlTText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_19dp));
	        	        	aScrModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
	        	        	mnlScrModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
        	        	
        	        		nightTText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_19dp));
        	        		fBackModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15dp));
        	        		lBackModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15dp));
	        	        	noBackModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15dp));
	        	        	
	        	        	prcModeText01.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_19dp));
        	        		lrnModeCheckBox01.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15dp));
        	        		lrnModeCheckBox02.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15dp));
        	        		
        	        		discardSText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_21dp));
        	        		lrnModeText01.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_21dp));
        	        		contMoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_21dp));
        	        		lrnModeText02.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_17dp));
        	        		
        	        		hKrdModeCheckBox01.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
        	        		hideRModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
        	        		optionsButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_21dp));
	                } else {
	                	lrnModeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_32dp));
        	            lrnModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_13dp));
        	            prcModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
        	            exmModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_13dp));
        	            exmModeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
        	            prcModeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_19dp));
        	            hiddExModeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
        	            hiddPrcModeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
        	        	
        	        	highlightModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15dp));
        	        	notHighlightModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15dp));
        	        	
        	        	nrlTText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
        	        	aScrModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15dp));
        	        	mnlScrModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_15dp));
	                
        	        	nightTText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
        	        	fBackModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
        	        	lBackModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
	                	noBackModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
	                	
	                	prcModeText01.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_18dp));
        	        	lrnModeCheckBox01.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
        	        	lrnModeCheckBox02.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_14dp));
	                
        	        	discardSText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_21dp));
        	        	lrnModeText01.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_21dp));
        	        	contMoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_21dp));
        	        	lrnModeText02.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
	                
        	        	hKrdModeCheckBox01.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
        	        	hideRModeCheckBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_16dp));
        	        	optionsButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_20dp));
	                }
	            
	        	}
	        	} catch (Exception e) {
	        		e.printStackTrace();
	        	}
	
	        	// The listeners are attached only after every box has its starting state. A change
	        	// listener fires only for changes made while it is set, so none of the setChecked
	        	// calls above run these listeners. Attaching them earlier would let the initial
	        	// setup trigger them.
	        	SentenceCheckListener checkMutualExclusion = new SentenceCheckListener(this,
	        			exmModeCheckBox,
	        			lrnModeCheckBox,
	        			prcModeCheckBox,
	        			aScrModeCheckBox,
	        			mnlScrModeCheckBox,
	        			highlightModeCheckBox,
	        			hideRModeCheckBox,
	        			hKrdModeCheckBox01,
	        			notHighlightModeCheckBox,
	        			fBackModeCheckBox,
	        			noBackModeCheckBox,
	        			lBackModeCheckBox,
	        			examModeOption
	        	);
	        	exmModeCheckBox.setOnCheckedChangeListener(checkMutualExclusion);
	        
	
	        	// The learning and practice boxes share one listener class. Each gets its own
	        	// instance with its own box first, the other mode boxes next, and a trailing
	        	// number that tells the two apart. The later arguments are not in the same order
	        	// in both calls, so keep each call's order when changing either one.
	        	lrnModeCheckBox.setOnCheckedChangeListener(new SentenceCheckListener2(this, lrnModeCheckBox, prcModeCheckBox, exmModeCheckBox, aScrModeCheckBox, hKrdModeCheckBox01, highlightModeCheckBox,
	        			notHighlightModeCheckBox, mnlScrModeCheckBox, examModeOption, 0));
	        

	        	prcModeCheckBox.setOnCheckedChangeListener(new SentenceCheckListener2(this, prcModeCheckBox, lrnModeCheckBox, exmModeCheckBox, aScrModeCheckBox, hKrdModeCheckBox01, highlightModeCheckBox,
		        		mnlScrModeCheckBox, notHighlightModeCheckBox, examModeOption, 1));
	        	
	        	
	        	// Each highlight and scroll box gets its own listener instance, with the box
	        	// itself passed first. The trailing number separates boxes that share a listener
	        	// class.
	        	notHighlightModeCheckBox.setOnCheckedChangeListener(new SentenceCheckListener3(this, notHighlightModeCheckBox, aScrModeCheckBox, highlightModeCheckBox, exmModeCheckBox, 0));
	        	
	        	
	        	highlightModeCheckBox.setOnCheckedChangeListener(new PracticeCheckListener(this,
	        			highlightModeCheckBox,
	        			aScrModeCheckBox,
	        			notHighlightModeCheckBox,
	        			mnlScrModeCheckBox,
	        			lrnModeCheckBox,
	        			0
	    		));
	        	
	        	
	        	// The paired boxes here and the three back-space boxes below follow the same
	        	// pattern: one instance per box, the box itself first, its partners after, and a
	        	// distinct trailing number for each.
	        	lrnModeCheckBox01.setOnCheckedChangeListener(new SentenceCheckedChangeListener(this, lrnModeCheckBox01, 
	        			lrnModeCheckBox02, 0
	        	));
	        	
	        	lrnModeCheckBox02.setOnCheckedChangeListener(new SentenceCheckedChangeListener(this, lrnModeCheckBox02, 
	        			lrnModeCheckBox01, 1
	        	));
	        	
	        	
	        	lBackModeCheckBox.setOnCheckedChangeListener(new SentencePractCheckListener(this, lBackModeCheckBox, 
	        			fBackModeCheckBox, noBackModeCheckBox, 0
	        	));
	        	
	        	noBackModeCheckBox.setOnCheckedChangeListener(new SentencePractCheckListener(this, noBackModeCheckBox, 
	        			lBackModeCheckBox, fBackModeCheckBox, 1
	        	));
	        	
	        	fBackModeCheckBox.setOnCheckedChangeListener(new SentencePractCheckListener(this, fBackModeCheckBox, 
	        			lBackModeCheckBox, noBackModeCheckBox, 2
	        	)); 
	        	

	        	mnlScrModeCheckBox.setOnCheckedChangeListener(new PracticeCheckListener(this,
	    				mnlScrModeCheckBox,
	    				notHighlightModeCheckBox,
	    	        	highlightModeCheckBox,
	    	        	aScrModeCheckBox,
	    				exmModeCheckBox,
	    	        	1
	        	));
	        	
	        	aScrModeCheckBox.setOnCheckedChangeListener(new SentenceCheckListener3(this, aScrModeCheckBox, 
	        			notHighlightModeCheckBox, mnlScrModeCheckBox, lrnModeCheckBox, 1
	        	));
	    		
	        	hideRModeCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this, hideRModeCheckBox, 
	        			hKrdModeCheckBox01, exmModeCheckBox, 1
	        	));
	        	
	        	hKrdModeCheckBox01.setOnCheckedChangeListener(new CheckBoxToggleListener2(this, hKrdModeCheckBox01,
	        			hideRModeCheckBox, 2
	        	));
	
	        	// The exam-mode row and the options button react to clicks on the whole view, not
	        	// to check changes. They are wired after the check listeners, so the initial state
	        	// set above does not reach them either.
	        	examModeOption.setOnClickListener(new ActionClickListener(this, 6, hiddExModeText));

	        	lrnModeOption.setOnClickListener(new PassageClickListener(this,
	        			lrnModeCheckBox02,
	        			contMoText,
	        			lrnModeCheckBox01,
	        			lrnModeInfoText,
	        			2
	        	));
	        	
	        	optionsButton.setOnClickListener(new PassageClickListener(this, 
	        			contMoText, hiddExModeText, lrnModeInfoText, lrnModeOption, 3));
	        	
	        	lrnModeText.setOnClickListener(new SentenceModeClickListener(this,
	        		    lrnModeCheckBox,
	        	        prcModeCheckBox,
	        	        exmModeCheckBox,
	        	        aScrModeCheckBox,
	        	        hKrdModeCheckBox01,
	        	        hideRModeCheckBox,
	        	        highlightModeCheckBox,
	        	        notHighlightModeCheckBox,
	        	        mnlScrModeCheckBox,
	        	        lBackModeCheckBox,
	        	        examModeOption,
	        	        fBackModeCheckBox
	        	));
	        	
	        	// The dismiss listener is set before show(), so it is in place for any dismissal
	        	// of this dialog.
	        	pauseDialog.setOnDismissListener(new SentencePractDismissListener(this, 0));
	        	
            try {
                // The flag is set whether or not the dialog was actually shown. If the activity
                // was gone or destroyed on this call, later calls skip showing too, for as long as
                // dialogShown stays true. Each call still builds a fresh dialog and stores it in
                // pauseDialog before reaching this check.
                if (!dialogShown) {
                    // activityRef is a weak reference, so get() returns null once the activity has
                    // been collected. Showing a dialog for a gone or destroyed activity can throw,
                    // and these checks keep show() from being reached then.
                    if (null != activityRef.get() && !destroyed) {
                        pauseDialog.show();
                    }
                    dialogShown = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

	        } catch (Exception e) {
	            // An exception not caught by the inner blocks ends setup at the point where it was
	            // thrown. The stack trace is logged, and the message is shown in a plain alert
	            // built on this activity, prefixed with "Err: ".
	            e.printStackTrace();
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Err: " + e.getLocalizedMessage());
                builder.show();
	        }
	    }
}
