/*
 * Keeps the game's persistent integers (a bank balance, a value under "bit", many counters under
 * "stat_" keys, and record-style values) in one private SharedPreferences file named after the app
 * package. The file and its single editor are held in static fields, and the only instance is
 * created eagerly, so every caller shares the same state. getInstance must have run once before
 * any save or get method is used, because all of them dereference those static fields. Each save
 * method writes one key and commits at once; each getter reads one key with a fixed default.
 */
package com.elritor.particles_of_intuition;

import android.content.Context;
import android.content.SharedPreferences;

public class Bank {

    /**
     * These strings are the actual keys in the preferences file; renaming one makes its getter
     * return the default, because the value stored under the old key is no longer read.
     */
    private static final String BANK = "bank";
    private static final String BIT = "bit";
    private static final String STATEASY5 = "stat_easy5";
    private static final String STATEASY10 = "stat_easy10";
    private static final String STATEASY15 = "stat_easy15";
    private static final String STATEASY20 = "stat_easy20";
    private static final String STATN4 = "stat_n4";
    private static final String STATN8 = "stat_n8";
    private static final String STATN12 = "stat_n12";
    private static final String STATH3 = "stat_h3";
    private static final String STATH6 = "stat_h6";
    private static final String STATH9 = "stat_h9";
    private static final String STATG24 = "stat_g24";
    private static final String STATG23 = "stat_g23";
    private static final String STATG22 = "stat_g22";
    private static final String STATGS1 = "stat_gs1";
    private static final String STATGS2 = "stat_gs2";
    private static final String STATB25 = "stat_b25";
    private static final String STATB100 = "stat_b100";
    private static final String STATB250 = "stat_b250";
    private static final String STATB500 = "stat_b500";
    private static final String STATB1000 = "stat_b1000";
    private static final String STATB2500 = "stat_b2500";
    private static final String STATB5000 = "stat_b5000";
    private static final String STATBANK10 = "stat_bank10";
    private static final String STATBANK50 = "stat_bank50";
    private static final String STATBANK250 = "stat_bank250";
    private static final String REC = "rec";
    private static final String BS = "bs";
    private static final String RECGAME = "recr";
    /**
     * Stays null until the first getInstance call; from then on every method reads through it.
     */
    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;
    /**
     * The instance itself holds no data, since all state lives in the static fields above.
     */
    private static Bank mBank = new Bank();

    /**
     * Private, so getInstance is the only way to reach the object.
     */
    private Bank() {
    }

    /**
     * Only the first call uses its context to open the file; later calls ignore their argument and
     * return the same object.
     */
    public static Bank getInstance(Context context) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            // One editor is shared by every save method, and each save commits it straight away.
            editor = sharedPreferences.edit();
        }
        return mBank;
    }

    public void saveBank(int bank) {
        // Overwrites any earlier balance; nothing is added to the stored value.
        editor.putInt(BANK, bank);
        // commit writes to storage synchronously, so the value survives even if the process ends
        // right after.
        editor.commit();
    }

    public int getBank() {
        // Returns 2000 when no balance is stored, as on first launch or after removePlaceObj or
        // clearAll.
        return sharedPreferences.getInt(BANK, 2000);
    }

    public void saveBit(int bit) {
        editor.putInt(BIT, bit);
        editor.commit();
    }

    public int getBit() {
        // Unlike the balance, this and every following getter default to 0.
        return sharedPreferences.getInt(BIT, 0);
    }

    /**
     * Every stat pair from here on follows the same pattern: save replaces the value and does not
     * increment it. To count an event, a caller reads, adds and saves; for example, getStatEasy5
     * returns 3 and the caller saves 4.
     */
    public void saveStatEasy5(int statEasy5) {
        editor.putInt(STATEASY5, statEasy5);
        editor.commit();
    }

    public int getStatEasy5() {
        return sharedPreferences.getInt(STATEASY5, 0);
    }

    public void saveStatEasy10(int statEasy10) {
        editor.putInt(STATEASY10, statEasy10);
        editor.commit();
    }

    public int getStatEasy10() {
        return sharedPreferences.getInt(STATEASY10, 0);
    }

    public void saveStatEasy15(int statEasy15) {
        editor.putInt(STATEASY15, statEasy15);
        editor.commit();
    }

    public int getStatEasy15() {
        return sharedPreferences.getInt(STATEASY15, 0);
    }

    public void saveStatEasy20(int statEasy20) {
        editor.putInt(STATEASY20, statEasy20);
        editor.commit();
    }

    public int getStatEasy20() {
        return sharedPreferences.getInt(STATEASY20, 0);
    }

    public void saveStatN4(int statN4) {
        editor.putInt(STATN4, statN4);
        editor.commit();
    }

    public int getStatN4() {
        return sharedPreferences.getInt(STATN4, 0);
    }

    public void saveStatN8(int statN8) {
        editor.putInt(STATN8, statN8);
        editor.commit();
    }

    public int getStatN8() {
        return sharedPreferences.getInt(STATN8, 0);
    }

    public void saveStatN12(int statN12) {
        editor.putInt(STATN12, statN12);
        editor.commit();
    }

    public int getStatN12() {
        return sharedPreferences.getInt(STATN12, 0);
    }

    public void saveStatH3(int statH3) {
        editor.putInt(STATH3, statH3);
        editor.commit();
    }

    public int getStatH3() {
        return sharedPreferences.getInt(STATH3, 0);
    }

    public void saveStatH6(int statH6) {
        editor.putInt(STATH6, statH6);
        editor.commit();
    }

    public int getStatH6() {
        return sharedPreferences.getInt(STATH6, 0);
    }

    public void saveStatH9(int statH9) {
        editor.putInt(STATH9, statH9);
        editor.commit();
    }

    public int getStatH9() {
        return sharedPreferences.getInt(STATH9, 0);
    }

    /**
     * The key suffixes 24, 23 and 22 are only distinct key names here; the code attaches no
     * behaviour to the numbers.
     */
    public void saveStatG24(int statG24) {
        editor.putInt(STATG24, statG24);
        editor.commit();
    }

    public int getStatG24() {
        return sharedPreferences.getInt(STATG24, 0);
    }

    public void saveStatG23(int statG23) {
        editor.putInt(STATG23, statG23);
        editor.commit();
    }

    public int getStatG23() {
        return sharedPreferences.getInt(STATG23, 0);
    }

    public void saveStatG22(int statG22) {
        editor.putInt(STATG22, statG22);
        editor.commit();
    }

    public int getStatG22() {
        return sharedPreferences.getInt(STATG22, 0);
    }

    public void saveStatGS1(int statGS1) {
        editor.putInt(STATGS1, statGS1);
        editor.commit();
    }

    public int getStatGS1() {
        return sharedPreferences.getInt(STATGS1, 0);
    }


    public void saveStatGS2(int statGS2) {
        editor.putInt(STATGS2, statGS2);
        editor.commit();
    }

    public int getStatGS2() {
        return sharedPreferences.getInt(STATGS2, 0);
    }

    public void saveStatB25(int statB25) {
        editor.putInt(STATB25, statB25);
        editor.commit();
    }

    public int getStatB25() {
        return sharedPreferences.getInt(STATB25, 0);
    }

    public void saveStatB100(int statB100) {
        editor.putInt(STATB100, statB100);
        editor.commit();
    }

    public int getStatB100() {
        return sharedPreferences.getInt(STATB100, 0);
    }

    public void saveStatB250(int statB250) {
        editor.putInt(STATB250, statB250);
        editor.commit();
    }

    public int getStatB250() {
        return sharedPreferences.getInt(STATB250, 0);
    }

    public void saveStatB500(int statB500) {
        editor.putInt(STATB500, statB500);
        editor.commit();
    }

    public int getStatB500() {
        return sharedPreferences.getInt(STATB500, 0);
    }

    public void saveStatB1000(int statB1000) {
        editor.putInt(STATB1000, statB1000);
        editor.commit();
    }

    public int getStatB1000() {
        return sharedPreferences.getInt(STATB1000, 0);
    }

    public void saveStatB2500(int statB2500) {
        editor.putInt(STATB2500, statB2500);
        editor.commit();
    }

    public int getStatB2500() {
        return sharedPreferences.getInt(STATB2500, 0);
    }

    public void saveStatB5000(int statB5000) {
        editor.putInt(STATB5000, statB5000);
        editor.commit();
    }

    public int getStatB5000() {
        return sharedPreferences.getInt(STATB5000, 0);
    }

    public void saveStatBank10(int statBank10) {
        editor.putInt(STATBANK10, statBank10);
        editor.commit();
    }

    public int getStatBank10() {
        return sharedPreferences.getInt(STATBANK10, 0);
    }

    public void saveStatBank50(int statBank50) {
        editor.putInt(STATBANK50, statBank50);
        editor.commit();
    }

    public int getStatBank50() {
        return sharedPreferences.getInt(STATBANK50, 0);
    }

    public void saveStatBank250(int statBank250) {
        editor.putInt(STATBANK250, statBank250);
        editor.commit();
    }

    public int getStatBank250() {
        return sharedPreferences.getInt(STATBANK250, 0);
    }

    /**
     * Stores whatever value it is given with no comparison against the current one, so a caller
     * keeping a best value must check it first.
     */
    public void saveRec(int rec) {
        editor.putInt(REC, rec);
        editor.commit();
    }

    public int getRec() {
        return sharedPreferences.getInt(REC, 0);
    }

    public void saveBs(int bs) {
        editor.putInt(BS, bs);
        editor.commit();
    }

    public int getBs() {
        return sharedPreferences.getInt(BS, 0);
    }

    /**
     * The constant is named RECGAME, but the stored key is "recr", which is the name to use when
     * reading the file directly.
     */
    public void saveRecGame(int recgame) {
        editor.putInt(RECGAME, recgame);
        editor.commit();
    }

    public int getRecGame() {
        return sharedPreferences.getInt(RECGAME, 0);
    }

    /**
     * Removes only the balance key, so the next getBank returns 2000; "bit", the stats and the
     * records keep their values.
     */
    public void removePlaceObj() {
        editor.remove(BANK);
        editor.commit();
    }

    /**
     * Wipes every key in this package-named file, including any key written there by other code.
     * Afterwards getBank returns 2000 and every other getter returns 0.
     */
    public void clearAll() {
        editor.clear();
        editor.commit();
    }

}
