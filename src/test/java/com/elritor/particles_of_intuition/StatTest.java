/*
 * Marks every other statistic as earned through Bank's saveStat methods, found by reflection from
 * each row's name, then opens the statistics screen and checks the four views of each row through
 * ids built from that name. An earned row shows its caption, takes its group's colour and shows
 * its group's picture in the open view, with the closed view left bare. A row not earned hides its
 * caption, takes the main colour and shows the main picture in the closed view, with the open view
 * left bare.
 */
package com.elritor.particles_of_intuition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.Test;

public class StatTest extends AppTest {

    /** Row id, the name in its caption id and Bank's saveStat method, its group's colour and picture. */
    private static final Object[][] ROWS = {
            {"easy5", "Easy5", R.color.bgStatTrain, R.drawable.bg_stat_easy},
            {"easy10", "Easy10", R.color.bgStatTrain, R.drawable.bg_stat_easy},
            {"easy15", "Easy15", R.color.bgStatTrain, R.drawable.bg_stat_easy},
            {"easy20", "Easy20", R.color.bgStatTrain, R.drawable.bg_stat_easy},
            {"n4", "N4", R.color.bgStatTrain, R.drawable.bg_stat_normal},
            {"n8", "N8", R.color.bgStatTrain, R.drawable.bg_stat_normal},
            {"n12", "N12", R.color.bgStatTrain, R.drawable.bg_stat_normal},
            {"h3", "H3", R.color.bgStatTrain, R.drawable.bg_stat_hard},
            {"h6", "H6", R.color.bgStatTrain, R.drawable.bg_stat_hard},
            {"h9", "H9", R.color.bgStatTrain, R.drawable.bg_stat_hard},
            {"g24", "G24", R.color.bgStatGame, R.drawable.bg_stat_game},
            {"g23", "G23", R.color.bgStatGame, R.drawable.bg_stat_game},
            {"g22", "G22", R.color.bgStatGame, R.drawable.bg_stat_game},
            {"gs1", "GS1", R.color.bgStatGame, R.drawable.bg_stat_sgame},
            {"gs2", "GS2", R.color.bgStatGame, R.drawable.bg_stat_sgame},
            {"b25", "B25", R.color.bgStatBit, R.drawable.bg_stat_bit},
            {"b100", "B100", R.color.bgStatBit, R.drawable.bg_stat_bit},
            {"b250", "B250", R.color.bgStatBit, R.drawable.bg_stat_bit},
            {"b500", "B500", R.color.bgStatBit, R.drawable.bg_stat_bit},
            {"b1000", "B1000", R.color.bgStatBit, R.drawable.bg_stat_bit},
            {"b2500", "B2500", R.color.bgStatBit, R.drawable.bg_stat_bit},
            {"b5000", "B5000", R.color.bgStatBit, R.drawable.bg_stat_bit},
            {"bank10", "Bank10", R.color.bgStatBank, R.drawable.bg_stat_bank},
            {"bank50", "Bank50", R.color.bgStatBank, R.drawable.bg_stat_bank},
            {"bank250", "Bank250", R.color.bgStatBank, R.drawable.bg_stat_bank},
    };

    @Test
    public void eachRowShowsOpenOrClosedFromItsFlagInBank() throws Exception {
        // every other row earned, starting with the first; the rest stay closed
        for (int i = 0; i < ROWS.length; i += 2) {
            // A row name with no matching saveStat method makes getMethod throw
            // NoSuchMethodException and fails the test.
            Bank.class.getMethod("saveStat" + ROWS[i][1], int.class).invoke(bank(), 1);
        }
        // Opened from the start screen, so the rows are read from the flags just saved.
        StatActivity stat = open(R.id.buttonToStat, StatActivity.class);

        for (int i = 0; i < ROWS.length; i++) {
            String row = (String) ROWS[i][0];
            // Even indexes are the rows marked earned above.
            boolean earned = i % 2 == 0;
            View caption = view(stat, "Text" + ROWS[i][1]);
            View open = view(stat, "bg_stat_" + row + "_open");
            View closed = view(stat, "bg_close_" + row);
            // The row's own view must have a plain colour background, or the cast fails.
            int colour = ((ColorDrawable) view(stat, row).getBackground()).getColor();
            if (earned) {
                assertEquals(row, View.VISIBLE, caption.getVisibility());
                assertEquals(row, stat.getColor((int) ROWS[i][2]), colour);
                // getCreatedFromResId gives the drawable resource the background was made from, so
                // the group picture is compared by id.
                assertEquals(row, (int) ROWS[i][3], shadowOf(open.getBackground()).getCreatedFromResId());
                assertNull(row, closed.getBackground());
            } else {
                assertEquals(row, View.INVISIBLE, caption.getVisibility());
                assertEquals(row, stat.getColor(R.color.bgStatMain), colour);
                assertEquals(row, R.drawable.bg_stat_main, shadowOf(closed.getBackground()).getCreatedFromResId());
                assertNull(row, open.getBackground());
            }
        }
    }
}
