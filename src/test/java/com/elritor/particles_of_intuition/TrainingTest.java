/*
 * Plays the three training screens by clicking answer buttons and reading the static fields that
 * record whether a button was right, repeating rounds until the random outcome is the one a check
 * needs. The private count and streak fields are set by reflection to place a screen just before a
 * streak or a fourth hit. Further tests cover the vibration menu item against Robolectric's
 * vibrator record, the interstitial on the twentieth miss, and the Bank50 flag on all five play
 * screens.
 */
package com.elritor.particles_of_intuition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.ProgressBar;

import com.google.android.gms.ads.InterstitialAd;

import java.util.List;
import java.util.function.IntSupplier;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

public class TrainingTest extends AppTest {

    /**
     * Clicks the screen's first answer button until a round ends as wanted; the static field that
     * says whether that button was right tells how it ended.
     */
    private static void play(Activity screen, int button, IntSupplier right, boolean hit) throws Exception {
        // At least one round is always played, and there is no bound on how many.
        do {
            screen.findViewById(button).performClick();
            // settle() lets the round end, so the static field holds this round's answer.
            settle();
        } while ((right.getAsInt() == 1) != hit);
    }

    @Test
    public void easyRoundCountsAHitAndItsButtonsAndBackLeave() throws Exception {
        TrainActivityEasy easy = open(R.id.buttonToTrain, TrainActivityEasy.class);
        Button pressed = easy.findViewById(R.id.buttonEasy2);
        pressed.performClick();
        // The pressed button stays disabled while its round runs.
        assertFalse(pressed.isEnabled());
        settle();

        // chanceButton2 is 1 when the pressed button was right, so after one round it also equals
        // the count.
        int hits = TrainActivityEasy.chanceButton2;
        assertEquals(hits + " ", text(easy, R.id.countEasy));
        assertEquals(hits, ((ProgressBar) easy.findViewById(R.id.progressBar)).getProgress());
        // a miss counts towards the ad counter, a hit leaves it
        assertEquals(hits == 1 ? 0 : 1, bank().getRec());
        assertTrue(pressed.isEnabled());
        // Once the round ends the button is enabled again with its plain picture.
        assertEquals(R.drawable.button_train, resId(pressed));

        go(easy, R.id.buttonToNormal, TrainActivityNormal.class);
        assertTrue(easy.isFinishing());

        leads(TrainActivityEasy.class, R.id.buttonOutEasy, MainActivity.class);
        leads(TrainActivityEasy.class, 0, MainActivity.class);
    }

    @Test
    public void normalMissShowsTheRightAnswerAndItsButtonsAndBackLeave() throws Exception {
        TrainActivityEasy easy = open(R.id.buttonToTrain, TrainActivityEasy.class);
        TrainActivityNormal normal = go(easy, R.id.buttonToNormal, TrainActivityNormal.class);
        Button[] buttons = {normal.findViewById(R.id.buttonNormal1), normal.findViewById(R.id.buttonNormal2),
                normal.findViewById(R.id.buttonNormal3)};
        // Tries until the first button misses. After a hit, settle() ends the round before the
        // next try; after a miss the loop stops before settling, so the marks are still on.
        while (true) {
            buttons[0].performClick();
            Thread.sleep(300); // the marks are posted at once, the round ends after 1000 ms
            shadowOf(Looper.getMainLooper()).idle();
            // correct1 is 0 when the first button was wrong.
            if (TrainActivityNormal.correct1 == 0) {
                break;
            }
            settle();
        }
        assertEquals(R.drawable.anim_button_minus, resId(buttons[0]));
        // During the marks the right button, found by correctIndex, shows the neutral picture.
        assertEquals(R.drawable.button_netral, resId(buttons[TrainActivityNormal.correctIndex]));
        assertFalse(buttons[1].isEnabled());
        settle();
        // Once settled, the marks are cleared and the buttons unlocked.
        assertEquals(R.drawable.button_train, resId(buttons[TrainActivityNormal.correctIndex]));
        assertTrue(buttons[1].isEnabled());
        // After the miss the count label reads 0.
        assertEquals("0 ", text(normal, R.id.countEasy));

        // Hard by its button; the Easy button and Back lead down to Easy, and Out to the start
        // screen.
        go(normal, R.id.buttonToHard, TrainActivityHard.class);
        leads(TrainActivityNormal.class, R.id.buttonToEasy, TrainActivityEasy.class);
        leads(TrainActivityNormal.class, R.id.buttonOutNormal, MainActivity.class);
        leads(TrainActivityNormal.class, 0, TrainActivityEasy.class);
    }

    @Test
    public void hardRoundCountsAHitAndItsButtonsAndBackLeave() throws Exception {
        TrainActivityEasy easy = open(R.id.buttonToTrain, TrainActivityEasy.class);
        TrainActivityNormal normal = go(easy, R.id.buttonToNormal, TrainActivityNormal.class);
        TrainActivityHard hard = go(normal, R.id.buttonToHard, TrainActivityHard.class);

        hard.findViewById(R.id.buttonHard4).performClick();
        settle();
        // correctAnswer4 is 1 when the fourth button was right, and so is the count after one
        // round.
        int hits = TrainActivityHard.correctAnswer4;
        assertEquals(hits + " ", text(hard, R.id.countEasy));
        assertEquals(hits == 1 ? 0 : 1, bank().getRec());

        // Out on Hard goes back to Normal, and Back does too; the main button goes to the start
        // screen.
        go(hard, R.id.buttonOutHard, TrainActivityNormal.class);
        leads(TrainActivityHard.class, R.id.buttonOutMain, MainActivity.class);
        leads(TrainActivityHard.class, 0, TrainActivityNormal.class);
    }

    /** Opens the options menu as the action bar would and selects its vibration item. */
    private static MenuItem selectVibration(Activity screen, Menu menu) {
        // The menu is built only on the first call, so the same item keeps its checked state from
        // one selection to the next.
        if (menu.size() == 0) {
            assertTrue(screen.onCreateOptionsMenu(menu));
        }
        // The vibration item is the first in the menu.
        MenuItem vib = menu.getItem(0);
        assertEquals(screen.getString(R.string.vib), vib.getTitle().toString());
        assertTrue(vib.isCheckable());
        // Each selection flips the item's checked state, as the following checks show.
        screen.onOptionsItemSelected(vib);
        return vib;
    }

    @Test
    public void vibrationMenuItemTurnsVibrationOnAMissOnAndOff() throws Exception {
        TrainActivityHard hard = start(TrainActivityHard.class);
        Vibrator vibrator = (Vibrator) hard.getSystemService(Context.VIBRATOR_SERVICE);
        IntSupplier right = () -> TrainActivityHard.correctAnswer1;
        // One miss while the item was never selected.
        play(hard, R.id.buttonHard1, right, false);
        // the vibrator's record: how long the last vibration was asked to last
        assertEquals("never toggled", 0, shadowOf(vibrator).getMilliseconds());

        // A PopupMenu supplies a real Menu for the screen to build its items into.
        Menu menu = new PopupMenu(hard, hard.findViewById(R.id.bonus)).getMenu();
        assertTrue(selectVibration(hard, menu).isChecked());
        play(hard, R.id.buttonHard1, right, false);
        // With the item checked, a miss asks the vibrator for 300 ms.
        assertEquals(300, shadowOf(vibrator).getMilliseconds());

        assertFalse(selectVibration(hard, menu).isChecked());
        // The record is cleared, so a 0 afterwards means nothing vibrated since.
        ShadowVibrator.reset();
        play(hard, R.id.buttonHard1, right, false);
        assertEquals("toggled off", 0, shadowOf(vibrator).getMilliseconds());

        // On a fresh Easy screen, one selection turns vibration on, as on Hard.
        TrainActivityEasy easy = start(TrainActivityEasy.class);
        selectVibration(easy, new PopupMenu(easy, easy.findViewById(R.id.bonus)).getMenu());
        play(easy, R.id.buttonEasy1, () -> TrainActivityEasy.chanceButton1, false);
        assertEquals("easy", 300, shadowOf(vibrator).getMilliseconds());

        // Cleared so that Normal's 300 cannot come from Easy's miss.
        ShadowVibrator.reset();
        TrainActivityNormal normal = start(TrainActivityNormal.class);
        selectVibration(normal, new PopupMenu(normal, normal.findViewById(R.id.bonus)).getMenu());
        play(normal, R.id.buttonNormal1, () -> TrainActivityNormal.correct1, false);
        assertEquals("normal", 300, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void easyMissAfterAStreakPaysTheShownBonusIntoTheBank() throws Exception {
        TrainActivityEasy easy = start(TrainActivityEasy.class);
        IntSupplier right = () -> TrainActivityEasy.chanceButton1;
        // Each try is reset to two hits and no streak, so the try that hits is the third hit.
        do {
            setField(easy, "count", 2); // two hits so far: the third starts the streak
            setField(easy, "streak", 0);
            easy.findViewById(R.id.buttonEasy1).performClick();
            settle();
        } while (right.getAsInt() == 0);
        // The third hit shows a bonus of 10.
        assertEquals("10", text(easy, R.id.bonus));

        int before = bank().getBank();
        int streak;
        String shown;
        // Keeps hitting until a miss, noting the streak and the bonus shown before each click; the
        // last pair noted is what the miss ended.
        do {
            streak = (int) field(easy, "streak");
            shown = text(easy, R.id.bonus);
            easy.findViewById(R.id.buttonEasy1).performClick();
            settle();
        } while (right.getAsInt() == 1);

        // The bonus doubles with each step of the streak: 10 << (streak - 1), so streak 1 shows 10
        // and streak 3 shows 40.
        assertEquals(String.valueOf(10 << (streak - 1)), shown);
        int paid = Integer.parseInt(shown);
        // The miss pays the shown bonus into the stored balance and its label, then the bonus and
        // count return to 0.
        assertEquals(before + paid, bank().getBank());
        assertEquals(String.valueOf(before + paid), text(easy, R.id.bankMoney));
        assertEquals("0", text(easy, R.id.bonus));
        assertEquals("0 ", text(easy, R.id.countEasy));
    }

    @Test
    public void normalFourthHitAddsBitsEachTimeAndOpensN4Once() throws Exception {
        TrainActivityNormal normal = start(TrainActivityNormal.class);
        // The first pass opens N4 with one toast; the second adds the bits again with no toast.
        for (int time = 1; time <= 2; time++) {
            ShadowToast.reset();
            int bits = bank().getBit();
            do {
                // Set on every try, so the try that hits is always the fourth hit.
                setField(normal, "count", 3); // three hits so far
                setField(normal, "streak", 1);
                normal.findViewById(R.id.buttonNormal1).performClick();
                settle();
            } while (TrainActivityNormal.correct1 == 0);
            assertEquals("4 ", text(normal, R.id.countEasy));
            // Each fourth hit adds 3 bits, shown with a trailing space.
            assertEquals(bits + 3, bank().getBit());
            assertEquals((bits + 3) + " ", text(normal, R.id.bitChangeTrainNormal));
            assertEquals(1, bank().getStatN4());
            if (time == 1) {
                // shownToastCount was reset at the start of the pass, so it counts only this
                // pass's toasts.
                assertEquals(1, ShadowToast.shownToastCount());
                assertEquals(R.id.toast_layout_stat, ShadowToast.getLatestToast().getView().getId());
            } else {
                assertEquals("opened once", 0, ShadowToast.shownToastCount());
            }
        }
    }

    /** From 18 saved misses, plays two more: the ad that the screen has loaded by then shows on the 20th. */
    private static void twentiethMissShowsTheAd(Class<? extends Activity> screen, int button, IntSupplier right)
            throws Exception {
        // The saved count of 18 means the first miss here makes 19, and the second makes 20.
        bank().saveRec(18);
        Activity a = start(screen);
        // Read by reflection so its loaded state can be checked before the twentieth miss.
        InterstitialAd ad = (InterstitialAd) field(a, "mInterstitialAd");
        play(a, button, right, false);
        assertEquals(19, bank().getRec());
        // By the nineteenth miss the ad has loaded.
        assertTrue("loaded", ad.isLoaded());

        // The log is cleared so that only messages under tag "TAG" from the twentieth miss are
        // checked, and none may appear.
        ShadowLog.clear();
        play(a, button, right, false);
        // Showing the ad sets the counter back to 0.
        assertEquals(0, bank().getRec());
        assertTrue("shown, not found unloaded", ShadowLog.getLogsForTag("TAG").isEmpty());
    }

    @Test
    public void twentiethMissShowsTheInterstitialAndRestartsTheCount() throws Exception {
        twentiethMissShowsTheAd(TrainActivityNormal.class, R.id.buttonNormal1, () -> TrainActivityNormal.correct1);
        twentiethMissShowsTheAd(TrainActivityHard.class, R.id.buttonHard1, () -> TrainActivityHard.correctAnswer1);
    }

    @Test
    public void bank50OpensAtFiftyThousandOnEveryScreenWhenBank10IsAlreadyOpen() throws Exception {
        // The same check is run on each of the five play screens in turn.
        for (Class<? extends Activity> screen : List.of(TrainActivityEasy.class, TrainActivityNormal.class,
                TrainActivityHard.class, GameActivity.class, SuperGame.class)) {
            // A balance of 60000 is above fifty thousand; Bank10 is already open and Bank50 closed
            // before each screen starts.
            bank().saveBank(60000);
            bank().saveStatBank10(1);
            bank().saveStatBank50(0);
            ShadowToast.reset();
            Activity a = start(screen);
            if (a instanceof TrainActivityEasy) {
                // Easy checks the bank when a miss ends a streak
                setField(a, "streak", 1);
                play(a, R.id.buttonEasy1, () -> TrainActivityEasy.chanceButton1, false);
            } else if (a instanceof GameActivity) {
                // Both game screens check after a round with two picks.
                round(a, R.id.start_game, R.id.button0, R.id.button1);
            } else if (a instanceof SuperGame) {
                round(a, R.id.start_game_super, R.id.buttonSuper0, R.id.buttonSuper1);
            } else {
                // With no cells given, round only clicks the answer button and settles.
                round(a, a instanceof TrainActivityHard ? R.id.buttonHard1 : R.id.buttonNormal1);
            }
            // Bank50 opens and Bank250 stays closed, with the statistics toast shown.
            assertEquals(screen.getSimpleName(), 1, bank().getStatBank50());
            assertEquals(0, bank().getStatBank250());
            assertEquals(R.id.toast_layout_stat, ShadowToast.getLatestToast().getView().getId());
        }
    }
}
