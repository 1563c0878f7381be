/*
 * Checks that the app starts as MyApp with a balance of 2000, and that each start-screen button
 * reaches its screen, where Training and Game both show that 2000.
 */
package com.elritor.particles_of_intuition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTest {

    @Test
    public void launcherOpensStartScreenWhoseButtonsOpenTheScreens() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        assertEquals(2000, bank().getBank());

        assertEquals("2000", text(open(R.id.buttonToTrain, TrainActivityEasy.class), R.id.bankMoney));
        assertEquals("2000", text(open(R.id.buttonToGame, GameActivity.class), R.id.bankGame));
        open(R.id.buttonToStat, StatActivity.class);
    }
}
