/*
 * Drives GameActivity and SuperGame through whole rounds by clicking their cell buttons, then
 * reads the cells drawn at Start from each screen's trueAns array to work out what the bank must
 * hold. The draw is random, so repick uses the screens' own click and long-click handlers between
 * Start and settle() to swap picks until a round has a chosen number of hits. Other tests cover
 * refused starts, pick limits, the price label and Start picture by pick count, and the offer
 * dialog that Reset shows once the round count reaches fifteen.
 */
package com.elritor.particles_of_intuition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class GameTest extends AppTest {

    /**
     * Looks up the buttons named prefix0 up to prefix(count-1) by resource name, so index i in the
     * array is cell i of the screen and of its trueAns array.
     */
    private static Button[] cells(Activity screen, String prefix, int count) {
        Button[] cells = new Button[count];
        for (int i = 0; i < count; i++) {
            cells[i] = (Button) view(screen, prefix + i);
        }
        return cells;
    }

    /**
     * trueAns holds 1 for a drawn cell and 0 otherwise, so summing it at the picked indexes counts
     * the hits; with drawn {0,1,0,0,0,1,0,0} and picks 0 and 5 the result is 1.
     */
    private static int hits(int[] drawn, int... picked) {
        int hits = 0;
        for (int i : picked) {
            hits += drawn[i];
        }
        return hits;
    }

    /**
     * After Start has drawn its two cells and before the round is judged, picks again with the
     * screen's own clicks and long clicks so that the same number of picks has the wanted hits.
     */
    private static void repick(Button[] cells, int[] drawn, Set<Integer> picked, int wantedHits) {
        // First take up to wantedHits drawn cells, in index order.
        Set<Integer> wanted = new LinkedHashSet<>();
        for (int i = 0; i < cells.length && wanted.size() < wantedHits; i++) {
            if (drawn[i] == 1) {
                wanted.add(i);
            }
        }
        // Then add undrawn cells until the set is as large as the original picks, so the pick
        // count and with it the price stay the same.
        for (int i = 0; i < cells.length && wanted.size() < picked.size(); i++) {
            if (drawn[i] == 0) {
                wanted.add(i);
            }
        }
        // Unpicks come before picks so the count never goes above the screen's pick limit.
        // Example: picks {0,1}, drawn cells 2 and 6, one hit wanted gives wanted {2,0}, so cell 1
        // is long-clicked and then cell 2 clicked.
        for (int i : picked) {
            if (!wanted.contains(i)) {
                cells[i].performLongClick();
            }
        }
        for (int i : wanted) {
            if (!picked.contains(i)) {
                cells[i].performClick();
            }
        }
    }

    @Test
    public void gameRoundPaysForItsHitsAndItsButtonsAndBackLeave() throws Exception {
        // Reached through the start screen's button, as a user would.
        GameActivity game = open(R.id.buttonToGame, GameActivity.class);
        Button[] cells = cells(game, "button", 8);
        Button start = game.findViewById(R.id.start_game);
        Button reset = game.findViewById(R.id.reset_game);
        TextView price = game.findViewById(R.id.price);
        // The price stays hidden until a pick is made.
        assertEquals(View.INVISIBLE, price.getVisibility());

        cells[0].performClick();
        cells[5].performClick();
        assertEquals(View.VISIBLE, price.getVisibility());
        // Two picks cost 200; Start's picture follows the pick count, button_game_start1 for two.
        assertEquals("- 200", price.getText().toString());
        assertEquals(R.drawable.button_game_start1, resId(start));

        start.performClick();
        settle();
        int hits = hits(game.trueAns, 0, 5);
        // With two picks, no hit loses the 200 price, and one or two hits give 100 net; one hit,
        // for example, leaves 2100.
        int bank = 2000 + (hits == 0 ? -200 : 100);
        assertEquals(bank, bank().getBank());
        assertEquals(String.valueOf(bank), text(game, R.id.bankGame));
        // Only two hits out of two picks win 5 bits and set the G22 flag.
        assertEquals(hits == 2 ? 5 : 0, bank().getBit());
        assertEquals(hits == 2 ? 1 : 0, bank().getStatG22());
        // After a round the cells are locked and Reset takes Start's place.
        assertFalse(cells[3].isEnabled());
        assertEquals(View.INVISIBLE, start.getVisibility());
        assertEquals(View.VISIBLE, reset.getVisibility());

        reset.performClick();
        settle();
        assertTrue(cells[3].isEnabled());
        // Reset unlocks the cells, gives them back their plain picture and brings Start back.
        assertEquals(R.drawable.button_game, resId(cells[0]));
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals(View.INVISIBLE, reset.getVisibility());

        // The SuperGame button only has to start SuperGame; Out and Back on a fresh Game screen
        // must each finish it and start the start screen.
        go(game, R.id.buttonToSuperGame, SuperGame.class);
        leads(GameActivity.class, R.id.buttonOutGame, MainActivity.class);
        leads(GameActivity.class, 0, MainActivity.class);
    }

    @Test
    public void superGameRoundPaysForItsHitsAndItsButtonsAndBackLeave() throws Exception {
        GameActivity game = open(R.id.buttonToGame, GameActivity.class);
        SuperGame superGame = go(game, R.id.buttonToSuperGame, SuperGame.class);
        // SuperGame has 20 cells against Game's 8.
        Button[] cells = cells(superGame, "buttonSuper", 20);

        cells[3].performClick();
        cells[17].performClick();
        cells[8].performClick();
        // A third pick is refused, which leaves SuperGame's static answers entry for that cell at
        // 0.
        assertEquals("two picks at most", 0, SuperGame.answers[8]);
        // Two picks in SuperGame cost 500.
        assertEquals("- 500", text(superGame, R.id.price));

        superGame.findViewById(R.id.start_game_super).performClick();
        settle();
        int hits = hits(superGame.trueAns, 3, 17);
        // The table gives the change by hit count: no hit -500, one hit +1000, two hits +5000, so
        // one hit leaves 3000.
        int bank = 2000 + new int[] {-500, 1000, 5000}[hits];
        assertEquals(bank, bank().getBank());
        assertEquals(String.valueOf(bank), text(superGame, R.id.bankGame));
        assertEquals(hits == 2 ? 100 : 0, bank().getBit());

        superGame.findViewById(R.id.reset_game_super).performClick();
        settle();
        assertTrue(cells[3].isEnabled());
        // Reset clears the static answers array as well as unlocking the cells.
        assertEquals(0, SuperGame.answers[3]);
        assertEquals(View.VISIBLE, superGame.findViewById(R.id.start_game_super).getVisibility());

        // The button back to Game and the Back key both lead to Game; only Out goes to the start
        // screen.
        go(superGame, R.id.buttonToPred, GameActivity.class);
        leads(SuperGame.class, R.id.buttonOutGame, MainActivity.class);
        leads(SuperGame.class, 0, GameActivity.class);
    }

    @Test
    public void gamePaysByHitCountAndPrice() throws Exception {
        bank().saveBank(5000);
        GameActivity game = start(GameActivity.class);
        Button[] cells = cells(game, "button", 8);
        // picks, hits, change to the bank, bits won
        int[][] rounds = {{4, 0, -500, 0}, {3, 1, 0, 0}, {2, 2, 100, 5}};
        // Each row picks the first cells, presses Start, repicks to the row's hit count, then
        // settles and compares bank and bits.
        for (int[] round : rounds) {
            int bank = bank().getBank();
            Set<Integer> picked = new LinkedHashSet<>();
            for (int i = 0; i < round[0]; i++) {
                cells[i].performClick();
                picked.add(i);
            }
            game.findViewById(R.id.start_game).performClick();
            // repick runs after the draw fills trueAns and before settle() lets the round be
            // judged.
            repick(cells, game.trueAns, picked, round[1]);
            settle();
            assertEquals(bank + round[2], bank().getBank());
            assertEquals(round[3], bank().getBit());
            // Cells stay locked after a round, so Reset must come before the next row's picks.
            game.findViewById(R.id.reset_game).performClick();
            settle();
        }
        // Only the two-of-two round sets a flag; after the rounds with fewer hits than picks G23
        // and G24 stay 0.
        assertEquals(1, bank().getStatG22());
        assertEquals(0, bank().getStatG23());
        assertEquals(0, bank().getStatG24());
    }

    @Test
    public void superGamePaysByHitCount() throws Exception {
        SuperGame superGame = start(SuperGame.class);
        Button[] cells = cells(superGame, "buttonSuper", 20);
        // hits, change to the bank, bits won
        int[][] rounds = {{0, -500, 0}, {1, 1000, 0}, {2, 5000, 100}};
        for (int[] round : rounds) {
            int bank = bank().getBank();
            // Bits are read before each round because the table gives each round's gain, not a
            // total.
            int bits = bank().getBit();
            cells[0].performClick();
            cells[1].performClick();
            superGame.findViewById(R.id.start_game_super).performClick();
            // Both cells were picked, so repick only swaps them against drawn or undrawn cells.
            repick(cells, superGame.trueAns, Set.of(0, 1), round[0]);
            settle();
            assertEquals(bank + round[1], bank().getBank());
            assertEquals(bits + round[2], bank().getBit());
            superGame.findViewById(R.id.reset_game_super).performClick();
            settle();
        }
        // After one round each with no, one and two hits, both flags read 1.
        assertEquals(1, bank().getStatGS1());
        assertEquals(1, bank().getStatGS2());
    }

    @Test
    public void startRefusesTooFewPicksAndTooLittleMoney() throws Exception {
        // 450 is below 500, the price of four Game picks and of SuperGame's two.
        bank().saveBank(450);
        GameActivity game = start(GameActivity.class);
        Button[] cells = cells(game, "button", 8);
        Button start = game.findViewById(R.id.start_game);
        cells[0].performClick();
        start.performClick();
        // Toasts are told apart by the id of their custom layout's root view.
        assertEquals(R.id.toast_layout_game, ShadowToast.getLatestToast().getView().getId());
        cells[1].performClick();
        cells[2].performClick();
        cells[3].performClick(); // 500
        start.performClick();
        settle();
        assertEquals(R.id.toast_layout_game_no_money, ShadowToast.getLatestToast().getView().getId());
        // A refused Start draws nothing, so trueAns stays null, the cells stay enabled and the
        // balance is unchanged.
        assertNull("nothing drawn", game.trueAns);
        assertTrue(cells[0].isEnabled());
        assertEquals(450, bank().getBank());

        SuperGame superGame = start(SuperGame.class);
        cells = cells(superGame, "buttonSuper", 20);
        cells[0].performClick();
        cells[1].performClick();
        superGame.findViewById(R.id.start_game_super).performClick();
        settle();
        assertEquals(R.id.toast_layout_game_no_money, ShadowToast.getLatestToast().getView().getId());
        assertNull("nothing drawn", superGame.trueAns);
        assertEquals(450, bank().getBank());

        // With enough money, a single SuperGame pick is refused with SuperGame's own toast rather
        // than the money one.
        bank().saveBank(2000);
        superGame = start(SuperGame.class);
        superGame.findViewById(R.id.buttonSuper4).performClick();
        superGame.findViewById(R.id.start_game_super).performClick();
        assertEquals(R.id.toast_layout_super_game, ShadowToast.getLatestToast().getView().getId());
        assertNull("nothing drawn", superGame.trueAns);
    }

    @Test
    public void longClickUnpicksAndLowersThePrice() {
        GameActivity game = start(GameActivity.class);
        Button[] cells = cells(game, "button", 8);
        Button start = game.findViewById(R.id.start_game);
        for (int i = 0; i < 4; i++) {
            cells[i].performClick();
        }
        cells[4].performClick();
        // A fifth pick is refused, so ans stays 0 for that cell.
        assertEquals("four picks at most", 0, game.ans[4]);
        // Four picks cost 500, not 400: the price steps are 200, 300 and 500 for two, three and
        // four picks.
        assertEquals("- 500", text(game, R.id.price));
        assertEquals(R.drawable.button_game_start3, resId(start));

        // A long click unpicks: the cell gets its plain picture back, and price and Start picture
        // drop one step.
        cells[3].performLongClick();
        assertEquals(R.drawable.button_game, resId(cells[3]));
        assertEquals("- 300", text(game, R.id.price));
        assertEquals(R.drawable.button_game_start2, resId(start));
        cells[2].performLongClick();
        assertEquals("- 200", text(game, R.id.price));
        cells[1].performLongClick();
        // With one pick left the price is hidden and Start shows its base picture.
        assertEquals(View.INVISIBLE, game.findViewById(R.id.price).getVisibility());
        assertEquals(R.drawable.button_game_start, resId(start));
    }

    @Test
    public void resetOffersTheVideoFromFifteenRoundsAndAWatchedVideoPays1000() throws Exception {
        // The saved count of 14 becomes 15 after the round played here, and 15 is where Reset
        // starts offering.
        bank().saveRecGame(14);
        GameActivity game = start(GameActivity.class);
        Button reset = game.findViewById(R.id.reset_game);
        round(game, R.id.start_game, R.id.button0, R.id.button1);
        assertEquals(15, bank().getRecGame());

        int bank = bank().getBank();
        reset.performClick();
        settle();
        // The offer shows when Reset is pressed, not when the round ends.
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals(game.getString(R.string.titleRecToast),
                ((TextView) offer.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(game.getString(R.string.massageRecToast),
                ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        assertEquals(game.getString(R.string.NoRecToast), offer.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        Button yes = offer.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(game.getString(R.string.okRecToast), yes.getText());

        // After Yes and settle() the bank holds 1000 more, on screen as well, and rg reads 0.
        yes.performClick();
        settle();
        assertEquals(bank + 1000, bank().getBank());
        assertEquals(String.valueOf(bank + 1000), text(game, R.id.bankGame));
        assertEquals(0, field(game, "rg"));

        round(game, R.id.start_game, R.id.button0, R.id.button1);
        // The dialogs shown so far are counted so that a new one after this Reset would show as a
        // larger count.
        int shown = ShadowDialog.getShownDialogs().size();
        reset.performClick();
        settle();
        assertEquals("no offer once answered", shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void declinedOrCancelledOfferClearsTheRoundCounter() throws Exception {
        bank().saveRecGame(14);
        SuperGame superGame = start(SuperGame.class);
        Button reset = superGame.findViewById(R.id.reset_game_super);
        // The first pass declines with No, the second cancels the dialog; both must leave the
        // balance alone and rg at 0.
        for (int answer = 0; answer < 2; answer++) {
            round(superGame, R.id.start_game_super, R.id.buttonSuper0, R.id.buttonSuper1);
            assertEquals(15, superGame.rg);
            int bank = bank().getBank();
            reset.performClick();
            settle();
            Dialog offer = ShadowDialog.getLatestDialog();
            assertTrue(offer.isShowing());
            if (answer == 0) {
                ((AlertDialog) offer).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            } else {
                offer.cancel();
            }
            settle();
            assertEquals(0, superGame.rg);
            assertEquals("no video, no pay", bank, bank().getBank());
            // Setting rg back to 14 makes the next round bring it to 15 again, so the offer
            // appears once more.
            superGame.rg = 14;
        }
    }
}
