/*
 * Renders the statistics screen as a fixed set of 25 achievement tiles, each shown as locked or
 * unlocked. onCreate is the only method. It inflates the layout and looks up four views per tile:
 * a ConstraintLayout container, a closed-state ImageView, an open-state ImageView and a caption
 * TextView. It then reads one integer flag per tile from the Bank store into the static fields and
 * styles every tile from its flag. Captions start hidden and are shown only for unlocked tiles, so
 * all lookups must finish before any flag is applied. The tiles fall into seven groups with their
 * own unlocked colour and drawable, while every locked tile shares bgStatMain and bg_stat_main.
 */
package com.elritor.particles_of_intuition;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

// окно Статистики

public class StatActivity extends AppCompatActivity {

    /**
     * The achievement flags are static, so they are shared by every instance of this screen. They
     * are overwritten from the Bank store each time onCreate runs, and they keep the last values
     * read after the screen closes.
     */
    static int statEasy5;
    /**
     * Together with statEasy5, these are the four Easy flags; an unlocked Easy tile gets the
     * bgStatTrain colour on its container and the bg_stat_easy drawable on its open image.
     */
    static int statEasy10;
    static int statEasy15;
    static int statEasy20;

    /**
     * The N group shares the bgStatTrain colour with the Easy group but draws bg_stat_normal on
     * the open image, so only the drawable tells these tiles apart from Easy ones.
     */
    static int statN4;
    static int statN8;
    static int statN12;

    /**
     * The H group also shares bgStatTrain and uses bg_stat_hard for its open image.
     */
    static int statH3;
    static int statH6;
    static int statH9;

    /**
     * The G group switches to the bgStatGame colour with the bg_stat_game drawable; they are
     * declared in the order 24, 23, 22, which is also the order in which they are read and styled.
     */
    static int statG24;
    static int statG23;
    static int statG22;

    /**
     * The GS group shares bgStatGame with the G group but uses bg_stat_sgame on its open image.
     */
    static int statGS1;
    static int statGS2;

    /**
     * The B group is the largest, with seven flags, all styled with bgStatBit and bg_stat_bit when
     * unlocked.
     */
    static int statB25;
    static int statB100;
    static int statB250;
    static int statB500;
    static int statB1000;
    static int statB2500;
    static int statB5000;

    /**
     * The Bank group uses bgStatBank and bg_stat_bank. For every group a flag counts as unlocked
     * only when it equals exactly 1; 0, 2, -1 or any other value takes the locked path.
     */
    static int statBank10;
    static int statBank50;
    static int statBank250;

    /**
     * Tile containers; onCreate paints each whole background with one flat colour, the group
     * colour when unlocked and bgStatMain when locked.
     */
    ConstraintLayout easy5, easy10, easy15, easy20;
    ConstraintLayout n4, n8, n12;
    ConstraintLayout h3, h6, h9;
    ConstraintLayout g24, g23, g22;
    ConstraintLayout gs1, gs2;
    ConstraintLayout b25, b100, b250, b500, b1000, b2500, b5000;
    ConstraintLayout bank10, bank50, bank250;

    /**
     * Closed-state images; each receives bg_stat_main only on the locked path and is not touched
     * when its tile is unlocked, so it then keeps whatever background the layout gives it.
     */
    ImageView bgCloseEasy5, bgCloseEasy10, bgCloseEasy15, bgCloseEasy20;
    ImageView bgCloseN4, bgCloseN8, bgCloseN12;
    ImageView bgCloseH3, bgCloseH6, bgCloseH9;
    ImageView bgCloseG24, bgCloseG23, bgCloseG22;
    ImageView bgCloseGS1, bgCloseGS2;
    ImageView bgCloseB25, bgCloseB100, bgCloseB250, bgCloseB500, bgCloseB1000, bgCloseB2500, bgCloseB5000;
    ImageView bgCloseBank10, bgCloseBank50, bgCloseBank250;

    /**
     * Open-state images; each receives its group drawable only on the unlocked path, and on the
     * locked path keeps its layout background.
     */
    ImageView bgOpenEasy5, bgOpenEasy10, bgOpenEasy15, bgOpenEasy20;
    ImageView bgOpenN4, bgOpenN8, bgOpenN12;
    ImageView bgOpenH3, bgOpenH6, bgOpenH9;
    ImageView bgOpenG24, bgOpenG23,  bgOpenG22;
    ImageView bgOpenGS1, bgOpenGS2;
    ImageView bgOpenB25, bgOpenB100, bgOpenB250, bgOpenB500, bgOpenB1000, bgOpenB2500, bgOpenB5000;
    ImageView bgOpenBank10, bgOpenBank50, bgOpenBank250;

    /**
     * Captions; onCreate hides all of them before reading any flag, so a caption ends up visible
     * only on a tile whose flag is 1.
     */
    TextView textEasy5, textEasy10, textEasy15, textEasy20;
    TextView textN4, textN8, textN12;
    TextView textH3, textH6, textH9;
    TextView textG24, textG23,  textG22;
    TextView textGS1, textGS2;
    TextView textB25, textB100, textB250, textB500, textB1000, textB2500, textB5000;
    TextView textBank10, textBank50, textBank250;

    /**
     * The annotation only mutes a lint check for this method and has no effect at run time; the
     * colour lookups below all go through getResources().getColor.
     */
    @SuppressLint("UseCompatLoadingForColorStateLists")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so the AppCompat activity is set up before any content view is
        // attached.
        super.onCreate(savedInstanceState);
        // setContentView must come before every findViewById below; called later, each lookup
        // would return null and the first setVisibility call would throw a NullPointerException.
        setContentView(R.layout.activity_stat);

        //TEXT

        textEasy5 = findViewById(R.id.TextEasy5);
        // Each caption is found and at once set INVISIBLE rather than GONE, so a hidden caption
        // still takes its space and a tile keeps the same size whether it is locked or unlocked.
        textEasy5.setVisibility(View.INVISIBLE);

        textEasy10 = findViewById(R.id.TextEasy10);
        textEasy10.setVisibility(View.INVISIBLE);

        textEasy15 = findViewById(R.id.TextEasy15);
        textEasy15.setVisibility(View.INVISIBLE);

        textEasy20 = findViewById(R.id.TextEasy20);
        textEasy20.setVisibility(View.INVISIBLE);


        // N captions follow the same hide-first pattern; only the branches for statN4, statN8 and
        // statN12 further down can make them visible again.
        textN4 = findViewById(R.id.TextN4);
        textN4.setVisibility(View.INVISIBLE);

        textN8 = findViewById(R.id.TextN8);
        textN8.setVisibility(View.INVISIBLE);

        textN12 = findViewById(R.id.TextN12);
        textN12.setVisibility(View.INVISIBLE);


        textH3 = findViewById(R.id.TextH3);
        textH3.setVisibility(View.INVISIBLE);

        textH6 = findViewById(R.id.TextH6);
        textH6.setVisibility(View.INVISIBLE);

        textH9 = findViewById(R.id.TextH9);
        textH9.setVisibility(View.INVISIBLE);


        // G captions are hidden here as well, in the same 24, 23, 22 order used for the fields.
        textG24 = findViewById(R.id.TextG24);
        textG24.setVisibility(View.INVISIBLE);

        textG23 = findViewById(R.id.TextG23);
        textG23.setVisibility(View.INVISIBLE);

        textG22 = findViewById(R.id.TextG22);
        textG22.setVisibility(View.INVISIBLE);


        textGS1 = findViewById(R.id.TextGS1);
        textGS1.setVisibility(View.INVISIBLE);

        textGS2 = findViewById(R.id.TextGS2);
        textGS2.setVisibility(View.INVISIBLE);


        // B captions; all seven are hidden even though the flag pass may reveal several, so a
        // reused screen never carries a visible caption over from the layout file.
        textB25 = findViewById(R.id.TextB25);
        textB25.setVisibility(View.INVISIBLE);

        textB100 = findViewById(R.id.TextB100);
        textB100.setVisibility(View.INVISIBLE);

        textB250 = findViewById(R.id.TextB250);
        textB250.setVisibility(View.INVISIBLE);


        textB500 = findViewById(R.id.TextB500);
        textB500.setVisibility(View.INVISIBLE);

        textB1000 = findViewById(R.id.TextB1000);
        textB1000.setVisibility(View.INVISIBLE);

        textB2500 = findViewById(R.id.TextB2500);
        textB2500.setVisibility(View.INVISIBLE);

        textB5000 = findViewById(R.id.TextB5000);
        textB5000.setVisibility(View.INVISIBLE);


        // Bank captions are the last to be hidden; after this point no caption is visible until
        // the flag pass.
        textBank10 = findViewById(R.id.TextBank10);
        textBank10.setVisibility(View.INVISIBLE);

        textBank50 = findViewById(R.id.TextBank50);
        textBank50.setVisibility(View.INVISIBLE);

        textBank250 = findViewById(R.id.TextBank250);
        textBank250.setVisibility(View.INVISIBLE);

        // КАРТИНКИ

        easy5 = findViewById(R.id.easy5);
        // Container and image lookups come after the captions; their order among themselves does
        // not matter, as long as all of them finish before the flag pass, which dereferences each
        // one.
        easy10 = findViewById(R.id.easy10);
        easy15 = findViewById(R.id.easy15);
        easy20 = findViewById(R.id.easy20);

        // Each tile pairs a closed image id (bg_close_…) with an open image id (bg_stat_…_open);
        // both are only found here, and later exactly one of the two is restyled per tile.
        bgCloseEasy5 = findViewById(R.id.bg_close_easy5);
        bgOpenEasy5 = findViewById(R.id.bg_stat_easy5_open);

        bgCloseEasy10 = findViewById(R.id.bg_close_easy10);
        bgOpenEasy10 = findViewById(R.id.bg_stat_easy10_open);

        bgCloseEasy15 = findViewById(R.id.bg_close_easy15);
        bgOpenEasy15 = findViewById(R.id.bg_stat_easy15_open);

        bgCloseEasy20 = findViewById(R.id.bg_close_easy20);
        bgOpenEasy20 = findViewById(R.id.bg_stat_easy20_open);


        // N containers and their image pairs, looked up the same way as the Easy ones.
        n4 = findViewById(R.id.n4);
        n8 = findViewById(R.id.n8);
        n12 = findViewById(R.id.n12);

        bgCloseN4 = findViewById(R.id.bg_close_n4);
        bgOpenN4 = findViewById(R.id.bg_stat_n4_open);

        bgCloseN8 = findViewById(R.id.bg_close_n8);
        bgOpenN8 = findViewById(R.id.bg_stat_n8_open);

        bgCloseN12 = findViewById(R.id.bg_close_n12);
        bgOpenN12 = findViewById(R.id.bg_stat_n12_open);

        h3 = findViewById(R.id.h3);
        h6 = findViewById(R.id.h6);
        h9 = findViewById(R.id.h9);

        bgCloseH3 = findViewById(R.id.bg_close_h3);
        bgOpenH3 = findViewById(R.id.bg_stat_h3_open);

        bgCloseH6 = findViewById(R.id.bg_close_h6);
        bgOpenH6 = findViewById(R.id.bg_stat_h6_open);

        bgCloseH9 = findViewById(R.id.bg_close_h9);
        bgOpenH9 = findViewById(R.id.bg_stat_h9_open);


        // G containers and image pairs; the open images later receive bg_stat_game.
        g24 = findViewById(R.id.g24);
        g23 = findViewById(R.id.g23);
        g22 = findViewById(R.id.g22);

        bgCloseG24 = findViewById(R.id.bg_close_g24);
        bgOpenG24 = findViewById(R.id.bg_stat_g24_open);

        bgCloseG23 = findViewById(R.id.bg_close_g23);
        bgOpenG23 = findViewById(R.id.bg_stat_g23_open);

        bgCloseG22 = findViewById(R.id.bg_close_g22);
        bgOpenG22 = findViewById(R.id.bg_stat_g22_open);

        // Only two GS tiles exist, so this group has two containers and two image pairs.
        gs1 = findViewById(R.id.gs1);
        gs2 = findViewById(R.id.gs2);

        bgCloseGS1 = findViewById(R.id.bg_close_gs1);
        bgOpenGS1 = findViewById(R.id.bg_stat_gs1_open);

        bgCloseGS2 = findViewById(R.id.bg_close_gs2);
        bgOpenGS2 = findViewById(R.id.bg_stat_gs2_open);



        // The seven B containers are looked up in ascending order of their suffix, matching the
        // field declarations.
        b25 = findViewById(R.id.b25);
        b100 = findViewById(R.id.b100);
        b250 = findViewById(R.id.b250);
        b500 = findViewById(R.id.b500);
        b1000 = findViewById(R.id.b1000);
        b2500 = findViewById(R.id.b2500);
        b5000 = findViewById(R.id.b5000);

        bgCloseB25 = findViewById(R.id.bg_close_b25);
        bgOpenB25 = findViewById(R.id.bg_stat_b25_open);

        bgCloseB100 = findViewById(R.id.bg_close_b100);
        bgOpenB100 = findViewById(R.id.bg_stat_b100_open);

        bgCloseB250 = findViewById(R.id.bg_close_b250);
        bgOpenB250 = findViewById(R.id.bg_stat_b250_open);

        bgCloseB500 = findViewById(R.id.bg_close_b500);
        bgOpenB500 = findViewById(R.id.bg_stat_b500_open);

        bgCloseB1000 = findViewById(R.id.bg_close_b1000);
        bgOpenB1000 = findViewById(R.id.bg_stat_b1000_open);

        bgCloseB2500 = findViewById(R.id.bg_close_b2500);
        bgOpenB2500 = findViewById(R.id.bg_stat_b2500_open);

        bgCloseB5000 = findViewById(R.id.bg_close_b5000);
        bgOpenB5000 = findViewById(R.id.bg_stat_b5000_open);


        // Bank containers and image pairs are the last lookups; every view the flag pass touches
        // is now assigned.
        bank10 = findViewById(R.id.bank10);
        bank50 = findViewById(R.id.bank50);
        bank250 = findViewById(R.id.bank250);

        bgCloseBank10 = findViewById(R.id.bg_close_bank10);
        bgOpenBank10 = findViewById(R.id.bg_stat_bank10_open);

        bgCloseBank50 = findViewById(R.id.bg_close_bank50);
        bgOpenBank50 = findViewById(R.id.bg_stat_bank50_open);

        bgCloseBank250 = findViewById(R.id.bg_close_bank250);
        bgOpenBank250 = findViewById(R.id.bg_stat_bank250_open);

        // ОБРАБОТКА

        Bank bankStore = Bank.getInstance(this);

        // The store is obtained with this activity as its context, and each flag is read from it
        // once per onCreate into the static fields. No listener is registered, so a flag that
        // changes while the screen is open shows only when the activity is created again.
        statEasy5 = bankStore.getStatEasy5();
        statEasy10 = bankStore.getStatEasy10();
        statEasy15 = bankStore.getStatEasy15();
        statEasy20 = bankStore.getStatEasy20();

        statN4 = bankStore.getStatN4();
        statN8 = bankStore.getStatN8();
        statN12 = bankStore.getStatN12();

        statH3 = bankStore.getStatH3();
        statH6 = bankStore.getStatH6();
        statH9 = bankStore.getStatH9();

        statG24 = bankStore.getStatG24();
        statG23 = bankStore.getStatG23();
        statG22 = bankStore.getStatG22();

        statGS1 = bankStore.getStatGS1();
        statGS2 = bankStore.getStatGS2();

        statB25 = bankStore.getStatB25();
        statB100 = bankStore.getStatB100();
        statB250 = bankStore.getStatB250();
        statB500 = bankStore.getStatB500();
        statB1000 = bankStore.getStatB1000();
        statB2500 = bankStore.getStatB2500();
        statB5000 = bankStore.getStatB5000();

        statBank10 = bankStore.getStatBank10();
        statBank50 = bankStore.getStatBank50();
        statBank250 = bankStore.getStatBank250();


        // Worked example for one tile: with statEasy5 = 1 the caption becomes visible, the
        // container turns bgStatTrain and the open image gets bg_stat_easy; with statEasy5 = 0 the
        // caption stays hidden, the container turns bgStatMain and the closed image gets
        // bg_stat_main.
        if (statEasy5 == 1) {
            textEasy5.setVisibility(View.VISIBLE);
            easy5.setBackgroundColor(getResources().getColor(R.color.bgStatTrain));
            bgOpenEasy5.setBackgroundResource(R.drawable.bg_stat_easy);
        } else {
            // The locked path never touches the caption, relying on it having been set INVISIBLE
            // above.
            easy5.setBackgroundColor(getResources().getColor(R.color.bgStatMain));
            bgCloseEasy5.setBackgroundResource(R.drawable.bg_stat_main);
        }

        if (statEasy10 == 1) {
            textEasy10.setVisibility(View.VISIBLE);
            easy10.setBackgroundColor(getResources().getColor(R.color.bgStatTrain));
            bgOpenEasy10.setBackgroundResource(R.drawable.bg_stat_easy);
        } else {
            easy10.setBackgroundColor(getResources().getColor(R.color.bgStatMain));
            bgCloseEasy10.setBackgroundResource(R.drawable.bg_stat_main);
        }

        if (statEasy15 == 1) {
            textEasy15.setVisibility(View.VISIBLE);
            easy15.setBackgroundColor(getResources().getColor(R.color.bgStatTrain));
            bgOpenEasy15.setBackgroundResource(R.drawable.bg_stat_easy);
        } else {
            easy15.setBackgroundColor(getResources().getColor(R.color.bgStatMain));
            bgCloseEasy15.setBackgroundResource(R.drawable.bg_stat_main);
        }

        if (statEasy20 == 1) {
            textEasy20.setVisibility(View.VISIBLE);
            easy20.setBackgroundColor(getResources().getColor(R.color.bgStatTrain));
            bgOpenEasy20.setBackgroundResource(R.drawable.bg_stat_easy);
        } else {
            easy20.setBackgroundColor(getResources().getColor(R.color.bgStatMain));
            bgCloseEasy20.setBackgroundResource(R.drawable.bg_stat_main);
        }

        // From here the same two-way branch repeats for every tile; only the colour and drawable
        // chosen by the group change, while the locked branch is identical throughout.
        if (statN4 == 1) {
            textN4.setVisibility(View.VISIBLE);
            n4.setBackgroundColor(getResources().getColor(R.color.bgStatTrain));
            bgOpenN4.setBackgroundResource(R.drawable.bg_stat_normal);
        } else {
            n4.setBackgroundColor(getResources().getColor(R.color.bgStatMain));
            bgCloseN4.setBackgroundResource(R.drawable.bg_stat_main);
        }

        if (statN8 == 1) {
            textN8.setVisibility(View.VISIBLE);
            n8.setBackgroundColor(getResources().getColor(R.color.bgStatTrain));
            bgOpenN8.setBackgroundResource(R.drawable.bg_stat_normal);
        } else {
            n8.setBackgroundColor(getResources().getColor(R.color.bgStatMain));
            bgCloseN8.setBackgroundResource(R.drawable.bg_stat_main);
        }

        if (statN12 == 1) {
            textN12.setVisibility(View.VISIBLE);
            n12.setBackgroundColor(getResources().getColor(R.color.bgStatTrain));
            bgOpenN12.setBackgroundResource(R.drawable.bg_stat_normal);
        } else {
            n12.setBackgroundColor(getResources().getColor(R.color.bgStatMain));
            bgCloseN12.setBackgroundResource(R.drawable.bg_stat_main);
        }

        if (statH3 == 1) {
            textH3.setVisibility(View.VISIBLE);
            h3.setBackgroundColor(getResources().getColor(R.color.bgStatTrain));
            bgOpenH3.setBackgroundResource(R.drawable.bg_stat_hard);
        } else {
            h3.setBackgroundColor(getResources().getColor(R.color.bgStatMain));
            bgCloseH3.setBackgroundResource(R.drawable.bg_stat_main);
        }

        if (statH6 == 1) {
            textH6.setVisibility(View.VISIBLE);
            h6.setBackgroundColor(getResources().getColor(R.color.bgStatTrain));
            bgOpenH6.setBackgroundResource(R.drawable.bg_stat_hard);
        } else {
            h6.setBackgroundColor(getResources().getColor(R.color.bgStatMain));
            bgCloseH6.setBackgroundResource(R.drawable.bg_stat_main);
        }

        if (statH9 == 1) {
            textH9.setVisibility(View.VISIBLE);
            h9.setBackgroundColor(getResources().getColor(R.color.bgStatTrain));
            bgOpenH9.setBackgroundResource(R.drawable.bg_stat_hard);
        } else {
            h9.setBackgroundColor(getResources().getColor(R.color.bgStatMain));
            bgCloseH9.setBackgroundResource(R.drawable.bg_stat_main);
        }

        // G tiles are the first to leave bgStatTrain: an unlocked one gets bgStatGame on the
        // container and bg_stat_game on the open image.
        if (statG24 == 1) {
            textG24.setVisibility(View.VISIBLE);
            g24.setBackgroundColor(getResources().getColor(R.color.bgStatGame));
            bgOpenG24.setBackgroundResource(R.drawable.bg_stat_game);
        } else {
            g24.setBackgroundColor(getResources().getColor(R.color.bgStatMain));
            bgCloseG24.setBackgroundResource(R.drawable.bg_stat_main);
        }

        if (statG23 == 1) {
            textG23.setVisibility(View.VISIBLE);
            g23.setBackgroundColor(getResources().getColor(R.color.bgStatGame));
            bgOpenG23.setBackgroundResource(R.drawable.bg_stat_game);
        } else {
            g23.setBackgroundColor(getResources().getColor(R.color.bgStatMain));
            bgCloseG23.setBackgroundResource(R.drawable.bg_stat_main);
        }

        if (statG22 == 1) {
            textG22.setVisibility(View.VISIBLE);
            g22.setBackgroundColor(getResources().getColor(R.color.bgStatGame));
            bgOpenG22.setBackgroundResource(R.drawable.bg_stat_game);
        } else {
            g22.setBackgroundColor(getResources().getColor(R.color.bgStatMain));
            bgCloseG22.setBackgroundResource(R.drawable.bg_stat_main);
        }

        // GS tiles keep the G colour bgStatGame but switch the drawable to bg_stat_sgame.
        if (statGS1 == 1) {
            textGS1.setVisibility(View.VISIBLE);
            gs1.setBackgroundColor(getResources().getColor(R.color.bgStatGame));
            bgOpenGS1.setBackgroundResource(R.drawable.bg_stat_sgame);
        } else {
            gs1.setBackgroundColor(getResources().getColor(R.color.bgStatMain));
            bgCloseGS1.setBackgroundResource(R.drawable.bg_stat_main);
        }

        if (statGS2 == 1) {
            textGS2.setVisibility(View.VISIBLE);
            gs2.setBackgroundColor(getResources().getColor(R.color.bgStatGame));
            bgOpenGS2.setBackgroundResource(R.drawable.bg_stat_sgame);
        } else {
            gs2.setBackgroundColor(getResources().getColor(R.color.bgStatMain));
            bgCloseGS2.setBackgroundResource(R.drawable.bg_stat_main);
        }



        // B tiles use bgStatBit; each of the seven flags is tested on its own, so any mix of
        // unlocked and locked B tiles can appear, for example statB25 = 1 and statB100 = 0 leaves
        // only the first tile lit.
        if (statB25 == 1) {
            textB25.setVisibility(View.VISIBLE);
            b25.setBackgroundColor(getResources().getColor(R.color.bgStatBit));
            bgOpenB25.setBackgroundResource(R.drawable.bg_stat_bit);
        } else {
            b25.setBackgroundColor(getResources().getColor(R.color.bgStatMain));
            bgCloseB25.setBackgroundResource(R.drawable.bg_stat_main);
        }

        if (statB100 == 1) {
            textB100.setVisibility(View.VISIBLE);
            b100.setBackgroundColor(getResources().getColor(R.color.bgStatBit));
            bgOpenB100.setBackgroundResource(R.drawable.bg_stat_bit);
        } else {
            b100.setBackgroundColor(getResources().getColor(R.color.bgStatMain));
            bgCloseB100.setBackgroundResource(R.drawable.bg_stat_main);
        }

        if (statB250 == 1) {
            textB250.setVisibility(View.VISIBLE);
            b250.setBackgroundColor(getResources().getColor(R.color.bgStatBit));
            bgOpenB250.setBackgroundResource(R.drawable.bg_stat_bit);
        } else {
            b250.setBackgroundColor(getResources().getColor(R.color.bgStatMain));
            bgCloseB250.setBackgroundResource(R.drawable.bg_stat_main);
        }

        if (statB500 == 1) {
            textB500.setVisibility(View.VISIBLE);
            b500.setBackgroundColor(getResources().getColor(R.color.bgStatBit));
            bgOpenB500.setBackgroundResource(R.drawable.bg_stat_bit);
        } else {
            b500.setBackgroundColor(getResources().getColor(R.color.bgStatMain));
            bgCloseB500.setBackgroundResource(R.drawable.bg_stat_main);
        }

        if (statB1000 == 1) {
            textB1000.setVisibility(View.VISIBLE);
            b1000.setBackgroundColor(getResources().getColor(R.color.bgStatBit));
            bgOpenB1000.setBackgroundResource(R.drawable.bg_stat_bit);
        } else {
            b1000.setBackgroundColor(getResources().getColor(R.color.bgStatMain));
            bgCloseB1000.setBackgroundResource(R.drawable.bg_stat_main);
        }

        if (statB2500 == 1) {
            textB2500.setVisibility(View.VISIBLE);
            b2500.setBackgroundColor(getResources().getColor(R.color.bgStatBit));
            bgOpenB2500.setBackgroundResource(R.drawable.bg_stat_bit);
        } else {
            b2500.setBackgroundColor(getResources().getColor(R.color.bgStatMain));
            bgCloseB2500.setBackgroundResource(R.drawable.bg_stat_main);
        }

        // The last B tile follows the same rule: statB5000 must be exactly 1 for bg_stat_bit to
        // appear.
        if (statB5000 == 1) {
            textB5000.setVisibility(View.VISIBLE);
            b5000.setBackgroundColor(getResources().getColor(R.color.bgStatBit));
            bgOpenB5000.setBackgroundResource(R.drawable.bg_stat_bit);
        } else {
            b5000.setBackgroundColor(getResources().getColor(R.color.bgStatMain));
            bgCloseB5000.setBackgroundResource(R.drawable.bg_stat_main);
        }

        // Bank tiles use bgStatBank and bg_stat_bank when unlocked.
        if (statBank10 == 1) {
            textBank10.setVisibility(View.VISIBLE);
            bank10.setBackgroundColor(getResources().getColor(R.color.bgStatBank));
            bgOpenBank10.setBackgroundResource(R.drawable.bg_stat_bank);
        } else {
            bank10.setBackgroundColor(getResources().getColor(R.color.bgStatMain));
            bgCloseBank10.setBackgroundResource(R.drawable.bg_stat_main);
        }

        if (statBank50 == 1) {
            textBank50.setVisibility(View.VISIBLE);
            bank50.setBackgroundColor(getResources().getColor(R.color.bgStatBank));
            bgOpenBank50.setBackgroundResource(R.drawable.bg_stat_bank);
        } else {
            bank50.setBackgroundColor(getResources().getColor(R.color.bgStatMain));
            bgCloseBank50.setBackgroundResource(R.drawable.bg_stat_main);
        }

        // statBank250 is the last flag applied; once this branch ends, every one of the 25 tiles
        // has been styled as locked or unlocked and onCreate returns.
        if (statBank250 == 1) {
            textBank250.setVisibility(View.VISIBLE);
            bank250.setBackgroundColor(getResources().getColor(R.color.bgStatBank));
            bgOpenBank250.setBackgroundResource(R.drawable.bg_stat_bank);
        } else {
            bank250.setBackgroundColor(getResources().getColor(R.color.bgStatMain));
            bgCloseBank250.setBackgroundResource(R.drawable.bg_stat_main);
        }
    }
}
