/*
 * Checks that Bank's saved values survive a second opening of its preferences, and what each reset
 * keeps. AppTest's freshStore is called partway through to drop Bank's cached preferences so they
 * are read again, and a fresh Easy screen then shows the reloaded balance and bits.
 */
package com.elritor.particles_of_intuition;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BankTest extends AppTest {

    @Test
    public void valuesOutliveAStartAndTheResetsDropWhatTheySay() throws Exception {
        // An empty store starts at a balance of 2000 and no bits.
        assertEquals("starting balance", 2000, bank().getBank());
        assertEquals(0, bank().getBit());
        bank().saveBank(1234);
        bank().saveBit(56);
        bank().saveStatH6(1);
        bank().saveRec(7);
        bank().saveRecGame(9);

        freshStore(); // a new start of the app opens the same preferences again
        assertEquals(1234, bank().getBank());
        assertEquals(56, bank().getBit());
        assertEquals(1, bank().getStatH6());
        assertEquals(7, bank().getRec());
        assertEquals(9, bank().getRecGame());
        TrainActivityEasy easy = start(TrainActivityEasy.class);
        assertEquals("1234", text(easy, R.id.bankMoney));
        // The bits label carries a trailing space after the number.
        assertEquals("56 ", text(easy, R.id.bitChangeTrainEasy));

        // Of the values checked here, removePlaceObj resets only the balance; bits, the H6 flag
        // and the ad counter keep what was saved.
        bank().removePlaceObj();
        assertEquals(2000, bank().getBank());
        assertEquals(56, bank().getBit());
        assertEquals(1, bank().getStatH6());
        assertEquals(7, bank().getRec());

        bank().clearAll();
        assertEquals(2000, bank().getBank());
        assertEquals(0, bank().getBit());
        assertEquals(0, bank().getStatH6());
        assertEquals(0, bank().getRec());
        assertEquals(0, bank().getRecGame());
    }
}
