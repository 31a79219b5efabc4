package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings and counters in the SharedPreferences file "spFile". Each setting has one
 * key; the screens reach several settings under more than one name, and those names read and
 * write the same key. Code that reads a key straight from prefs ("LandscapeMode", "lBackMode",
 * "noBackMode", "CustomPId", "StoreNoOfQuizR", "NQRS50CRS", "InsShowed", ...) sees the value these
 * accessors keep.
 *
 * The two pro flags, IAProMode (lifetime purchase) and SProMode (subscription), default to false
 * and are written only by the purchase code, from the billing results.
 */
public class AppPrefs {
    public SharedPreferences prefs;

    public AppPrefs(Context context, int mode) {
        prefs = context.getSharedPreferences("spFile", Context.MODE_PRIVATE);
    }

    private boolean get(String key) { return prefs.getBoolean(key, false); }
    private void put(String key, boolean value) { prefs.edit().putBoolean(key, value).apply(); }
    private int getInt(String key) { return prefs.getInt(key, 0); }
    private void putInt(String key, int value) { prefs.edit().putInt(key, value).apply(); }
    private void putString(String key, String value) { prefs.edit().putString(key, value).apply(); }

    // Themes: night, pastel peach, pastel mint, cool, or the default one.
    public boolean getNightTm() { return get("NightTm"); }
    public void setNightTm(boolean on) { put("NightTm", on); }
    public boolean getPPTheme() { return get("PPTheme"); }
    public void setPPTheme(boolean on) { put("PPTheme", on); }
    public boolean getPMTheme() { return get("PMTheme"); }
    public void setPMTheme(boolean on) { put("PMTheme", on); }
    public boolean getCoolTm() { return get("CoolTm"); }
    public void setCoolTm(boolean on) { put("CoolTm", on); }
    public void setDefaultTm(boolean on) { put("DefaultTm", on); }
    public boolean isNightMode() { return getNightTm(); }
    public boolean isNightModeTheme() { return getNightTm(); }
    public boolean isNightTheme() { return getNightTm(); }
    public boolean isDarkTheme() { return getNightTm(); }
    public boolean isCoolTheme() { return getCoolTm(); }
    public boolean isPastelPeachTheme() { return getPPTheme(); }
    public boolean isPeachTheme() { return getPPTheme(); }
    public boolean isPastelMintTheme() { return getPMTheme(); }
    public boolean isMintTheme() { return getPMTheme(); }

    // Text size: small, medium (the default) or large.
    public boolean getSmFontMode() { return get("SmFontMode"); }
    public void setSmFontMode(boolean on) { put("SmFontMode", on); }
    public void setMdFontMode(boolean on) { put("MdFontMode", on); }
    public boolean getLFontMode() { return get("LFontMode"); }
    public void setLFontMode(boolean on) { put("LFontMode", on); }
    public boolean isSmallText() { return getSmFontMode(); }
    public boolean isSmallScreen() { return getSmFontMode(); }
    public boolean isLargeText() { return getLFontMode(); }
    public boolean isLargeScreen() { return getLFontMode(); }

    public boolean getLandscapeMode() { return get("LandscapeMode"); }
    public void setLandscapeMode(boolean on) { put("LandscapeMode", on); }
    public boolean isLandscapeLocked() { return getLandscapeMode(); }

    // Pro status. savePurchased stores the result of the lifetime ("inapp") purchase query and
    // setSProMode that of the subscription ("subs") query.
    public boolean getIAProMode() { return get("IAProMode"); }
    public void savePurchased(boolean purchased) { put("IAProMode", purchased); }
    public boolean getSProMode() { return get("SProMode"); }
    public void setSProMode(boolean subscribed) { put("SProMode", subscribed); }
    public boolean isPurchased() { return getIAProMode(); }
    public boolean isLifetimePro() { return getIAProMode(); }
    public boolean shouldRequestReview() { return getIAProMode(); }
    public boolean isProPurchased() { return getIAProMode(); }
    public boolean isPremium() { return getIAProMode(); }
    public boolean hasAllSets() { return getIAProMode(); }
    public boolean isSubscribed() { return getSProMode(); }
    public boolean shouldLaunchReview() { return getSProMode(); }
    public boolean isSubscriptionPro() { return getSProMode(); }
    public boolean isProUser() { return getSProMode(); }
    public boolean isAdFree() { return getSProMode(); }

    // Details of the last purchase found, shown in the pro-plan and feedback texts. The purchase
    // code hands the purchase token to savePurchaseId and the order id to savePurchaseToken.
    public void savePurchaseId(String token) { putString("PurchaseToken", token); }
    public void savePurchaseToken(String orderId) { putString("OrderId", orderId); }
    public String getOrderId() { return prefs.getString("OrderId", ""); }
    public void savePurchaseTime(long time) { prefs.edit().putLong("PurchaseTime", time).apply(); }
    public long getProDate() { return prefs.getLong("PurchaseTime", 0L); }
    public void savePurchaseState(String state) { putString("PurchaseState", state); }

    // Test and practice modes: exam, practice or learning; auto or manual scroll; highlighted or
    // plain text; results hidden or shown at once; full, limited or no backspace.
    public boolean getExmMode() { return get("ExmMode"); }
    public void setExmMode(boolean on) { put("ExmMode", on); }
    public boolean getPrcMode() { return get("PrcMode"); }
    public void setPrcMode(boolean on) { put("PrcMode", on); }
    public boolean getLrnMode() { return get("LrnMode"); }
    public void setLrnMode(boolean on) { put("LrnMode", on); }
    public boolean getAScrMode() { return get("AScrMode"); }
    public void setAScrMode(boolean on) { put("AScrMode", on); }
    public boolean getMnlScrMode() { return get("MnlScrMode"); }
    public void setMnlScrMode(boolean on) { put("MnlScrMode", on); }
    // On by default, as Settings shows the highlight choice (NotHighlightMode off) on a fresh install.
    public boolean getHighlightMode() { return prefs.getBoolean("HighlightMode", true); }
    public void setHighlightMode(boolean on) { put("HighlightMode", on); }
    public boolean getNotHighlightMode() { return get("NotHighlightMode"); }
    public void setNotHighlightMode(boolean on) { put("NotHighlightMode", on); }
    public boolean getHideRMode() { return get("HideRMode"); }
    public void setHideRMode(boolean on) { put("HideRMode", on); }
    public void setInstantRMode(boolean on) { put("InstantRMode", on); }
    public void setFBackMode(boolean on) { put("fBackMode", on); }
    public void setLBackMode(boolean on) { put("lBackMode", on); }
    public void setNoBackMode(boolean on) { put("noBackMode", on); }
    public boolean isHighlightEnabled() { return getHighlightMode(); }
    public boolean isWordHighlight() { return getHighlightMode(); }
    public boolean isWordHighlightEnabled() { return getHighlightMode(); }
    public boolean isNoHighlight() { return getNotHighlightMode(); }
    public boolean isPlainText() { return getNotHighlightMode(); }
    public boolean isStatsHidden() { return getHideRMode(); }
    public void clearShowInsM() { setInstantRMode(false); }

    // Passage source: the user's own paragraphs (pro) or the app's passages.
    public boolean getOwnWMode() { return get("OwnWMode"); }
    public void setOwnWMode(boolean on) { put("OwnWMode", on); }
    public void setDefaultPW(boolean on) { put("DefaultPW", on); }
    public boolean isCustomPassage() { return getOwnWMode(); }
    public boolean isCustomParaEnabled() { return getOwnWMode(); }

    // Speed level of word practice: easy (the default), medium or hard.
    public void setEasyLMode(boolean on) { put("EasyLMode", on); }
    public boolean getMediumLMode() { return get("MediumLMode"); }
    public void setMediumLMode(boolean on) { put("MediumLMode", on); }
    public boolean getHardLMode() { return get("HardLMode"); }
    public void setHardLMode(boolean on) { put("HardLMode", on); }
    public boolean isMediumLevel() { return getMediumLMode(); }
    public boolean isHardLevel() { return getHardLMode(); }

    // The on-screen keyboard: hidden (typing from a hardware keyboard) or shown.
    public boolean getHideSoftK() { return get("HideSoftK"); }
    public void setMobileKeyboardDisabled(boolean on) { put("HideSoftK", on); }
    public void setMobileKeyboardEnabled(boolean on) { put("ShowSoftK", on); }
    public boolean isSoftKeyboardOff() { return getHideSoftK(); }
    public boolean isExternalKeyboard() { return getHideSoftK(); }

    // Typing language: English or Hindi (Kruti Dev).
    public void setEnglishTMode(boolean on) { put("EnglishTMode", on); }
    public void setHindiKrd(boolean on) { put("HindiKrd", on); }
    public void setEnglishSelected(boolean on) { setEnglishTMode(on); }
    public void setHindiSelected(boolean on) { setHindiKrd(on); }

    // Reminder options.
    public void setNSoundOR(boolean on) { put("NSoundOR", on); }
    public void setASoundOR(boolean on) { put("ASoundOR", on); }
    public void setTalkingOR(boolean on) { put("TalkingOR", on); }
    public void setNoneOR(boolean on) { put("NoneOR", on); }
    public void setSoundOR(boolean on) { put("SoundOR", on); }
    public void setVibrateOR(boolean on) { put("VibrateOR", on); }
    public void setDailyR(boolean on) { put("DailyR", on); }
    public void setSecondChoice(boolean on) { put("NotDailyR", on); }
    public void setDefaultRTD(boolean on) { put("DefaultRTD", on); }
    public void setCustomRTD(boolean on) { put("CustomRTD", on); }
    public void setReminderTitle(String title) { putString("RemTitle", title); }
    public void setRemDesc(String desc) { putString("RemDesc", desc); }
    public void setNSoundEnabled(boolean on) { setNSoundOR(on); }
    public void setASoundEnabled(boolean on) { setASoundOR(on); }
    public void setTalkingEnabled(boolean on) { setTalkingOR(on); }
    public void setNoneSelected(boolean on) { setNoneOR(on); }
    public void setFirstChoice(boolean on) { setDailyR(on); }
    public void setFirstReminderOption(boolean on) { setDailyR(on); }
    public void setSecondReminderOption(boolean on) { setSecondChoice(on); }

    // Counters. StoreNoOfResult counts typing results and NRS150CRS its roll-overs past 150,
    // MainBackP the exits from the home screen (0 to 150), StoreNoOfQuizR the quiz results,
    // StoreIDS the offline taps on locked items.
    public int getStoreNoOfResult() { return getInt("StoreNoOfResult"); }
    public void incrementStoreNoOfResult() { putInt("StoreNoOfResult", getStoreNoOfResult() + 1); }
    public int getTestCount() { return getStoreNoOfResult(); }
    public int getOpenCount() { return getStoreNoOfResult(); }
    public void markPromptHandled() { incrementStoreNoOfResult(); }
    public int getNRS150CRS() { return getInt("NRS150CRS"); }
    public int getMainBackP() { return getInt("MainBackP"); }
    public int getAppOpenCount() { return getMainBackP(); }
    public int getAdCounter() { return getInt("AdCounter"); }
    public void updateAdCounter() { putInt("AdCounter", getAdCounter() + 1); }
    /** Above 0 the splash screen offers the subscription screen on chosen app opens. */
    public int getPaywallMode() { return prefs.getInt("PaywallMode", 1); }
    public int getStoreNoOfQuizR() { return getInt("StoreNoOfQuizR"); }
    public void incrementStoreNoOfQuizR() { putInt("StoreNoOfQuizR", getStoreNoOfQuizR() + 1); }
    public void incrementStoreEM() { putInt("StoreEM", getInt("StoreEM") + 1); }
    public void incrementStoreLM() { putInt("StoreLM", getInt("StoreLM") + 1); }
    public int getStoreIDS() { return getInt("StoreIDS"); }
    public void incrementStoreIDS() { putInt("StoreIDS", getStoreIDS() + 1); }
    public void resetStoreIDS() { putInt("StoreIDS", 0); }

    // Rating prompt.
    public void setStoreAlreadyRated() { put("StoreAlreadyRated", true); }
    public void markAppRated() { setStoreAlreadyRated(); }
    public int getRatedFlag() { return get("StoreAlreadyRated") ? 1 : 0; }
    public void setInProgress(boolean pending) { put("RatePromptPending", pending); }
    public void setShowAboutBadge(boolean show) { put("ShowAboutBadge", show); }

    // Interstitial shown in this visit of a screen; network state seen at launch.
    public void setInsShowed(boolean shown) { put("InsShowed", shown); }
    public void setAdShown(boolean shown) { setInsShowed(shown); }
    public void setNetworkAvailable(boolean available) { put("NetworkA", available); }

    // The passage chosen for a test ("passage 01" ...); empty picks one at random.
    public String getPassage() { return prefs.getString("SetPara", ""); }
    public void setSetPara(String name) { putString("SetPara", name); }
    public String getPassageName() { return getPassage(); }
    public void setPassageName(String name) { setSetPara(name); }
    public void setSelectedPassage(String name) { setSetPara(name); }
    public void setPassage(String name) { setSetPara(name); }
    /** The chosen own paragraph, -1 for none. */
    public void setCustomPId(int id) { putInt("CustomPId", id); }
    public void setCustomPassageId(int id) { setCustomPId(id); }

    // The quiz set and time chosen on the computer quiz screen.
    public void saveQuizSet(String set) { putString("QuizSet", set); }
    public void setSelectedSet(String set) { saveQuizSet(set); }
    public void saveQuizTime(String time) { putString("QuizTime", time); }
    public void setQuizDuration(String time) { saveQuizTime(time); }

    // Running state of the test, practice and lesson screens.
    public boolean isTestRunning() { return get("TestRunning"); }
    public void setTestRunning(boolean on) { put("TestRunning", on); }
    public void setTestInterrupted(boolean on) { put("TestInterrupted", on); }
    public boolean isCountdownActive() { return get("CountdownActive"); }
    public void setCountdownActive(boolean on) { put("CountdownActive", on); }
    public boolean isTimerPaused() { return get("TimerPaused"); }
    public void setTimerPaused(boolean on) { put("TimerPaused", on); }
    public boolean isPracticeRunning() { return get("PracticeRunning"); }
    public void setPracticeRunning(boolean on) { put("PracticeRunning", on); }
    public void setPracticeInterrupted(boolean on) { put("PracticeInterrupted", on); }
    public boolean isLessonRunning() { return get("LessonRunning"); }
    public void setLessonRunning(boolean on) { put("LessonRunning", on); }
    public void setLessonInterrupted(boolean on) { put("LessonInterrupted", on); }
}
