/*
 * Runs a guessing round on eight cells. The player selects two to four cells and pays 200, 300 or
 * 500 from the bank, then game() marks two distinct random cells as the winners. The cell click
 * and long-click listeners keep ans, contnAns and price in step. The Start listener checks the
 * selection count and the funds, then a worker thread posts comparison and bitAndBonusAnim to the
 * main-thread Handler, waits one second, and posts bonusCalculation, bankStat and changeButton.
 * Reset restores the board and, once enough rounds are counted in rg, offers a rewarded video
 * whose reward adds 1000 to the bank; bank, bit, rg and the one-time stat flags are read from and
 * saved to bankStore.
 */
package com.elritor.particles_of_intuition;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.concurrent.TimeUnit;

/**
 * Acts as its own RewardedVideoAdListener, so the callbacks near the end of the class receive the
 * events of mRewardedVideoAd, including onRewarded, which credits the bank.
 */
public class GameActivity extends AppCompatActivity implements RewardedVideoAdListener {


    private RewardedVideoAd mRewardedVideoAd;
    /**
     * The eight answer cells. Index i of ans and trueAns belongs to mButtoni, and each cell has
     * its own click listener (select) and long-click listener (deselect) in onCreate.
     */
    private Button mButton0, mButton1, mButton2, mButton3,
            mButton4, mButton5, mButton6, mButton7;
    private Button mButtonToSuperGame, mButtonOutGame;
    private ImageView bg1, bg2;
    /**
     * Winning cells of the current round as returned by game(), with exactly two entries set to 1.
     * It stays null until the first funded Start, and comparison only reads it after game() has
     * filled it.
     */
    int[] trueAns;
    private Button mGame;
    private Button mResetGame;
    /**
     * Number of cells currently selected. The click guard (< 4) keeps it between 0 and 4, long
     * presses lower it, and only the reset button sets it back to 0.
     */
    private int contnAns;
    /**
     * Cost of the round, taken from contnAns: 2 cells cost 200, 3 cost 300 and 4 cost 500. While
     * fewer than two cells are selected it may hold a stale value, but Start refuses to play in
     * that state, so only those three prices are ever charged.
     */
    private int price;
    /**
     * Count of winning cells the player had selected, 0 to 2. comparison adds to it,
     * bitAndBonusAnim and bonusCalculation read it, and bonusCalculation sets it back to 0 at its
     * end.
     */
    private int trueAnswer;
    /**
     * Signed bank change of the round: -price on no hits, 300 - price on one or two hits.
     */
    private int bonus;
    /**
     * bit rises by 5 for each round in which both winners were selected, and it drives the bit
     * milestone unlocks. bank is the balance that rounds charge and rewards credit.
     */
    private int bit, bank;
    /**
     * Normally shows the balance, but for about one second after a round it shows the signed
     * change instead.
     */
    private TextView textBank;
    /**
     * BitChange shows the current bit count, and briefly "+5 " after a double hit. Bit shows "/ "
     * plus the next bit milestone, or a blank once 5000 is reached.
     */
    private TextView Bit, BitChange;
    /**
     * Shows the cost as "- 200", "- 300" or "- 500" while at least two cells are selected, and is
     * hidden otherwise.
     */
    private TextView textPrice;
    /**
     * All saved values pass through this object's get and save pairs; it is fetched in onCreate
     * before anything reads it.
     */
    Bank bankStore;

    /**
     * Player's choice per cell, where 1 marks a selected cell. The Start flow does not change it,
     * so comparison scores the choices made before Start, and only the reset button clears it.
     */
    int[] ans;

    /**
     * One-time unlock flags, each 0 or 1 in practice: every check fires only while its flag is 0,
     * then raises it, saves it and shows the statOpen toast. statG22, statG23 and statG24 unlock
     * on a double hit at price 200, 300 and 500. The statB fields unlock at the bit value in their
     * name, and statBank10, statBank50 and statBank250 at balances of 10000, 50000 and 250000.
     * Being static, they are shared by every instance of this activity and are reloaded in
     * onCreate.
     */
    static int statG22, statG23, statG24, statB100, statB250, statB500,
            statBank10, statB25, statB1000, statB2500,
            statBank50, statBank250, statB5000;

    /**
     * rg counts Start taps made with at least two cells selected, including taps refused for lack
     * of funds. It is saved after each such tap, and the reset listener uses it to decide when to
     * offer the video.
     */
    private int rg, b;

    /**
     * Created in onCreate on the main thread, so runnables posted to it from the worker threads
     * run on the UI thread, in the order they were posted.
     */
    Handler h;

    /**
     * Built once in onCreate and shown by the reset listener. Each way out of the dialog (yes, no
     * or cancel) sets rg to 0 and saves it.
     */
    AlertDialog.Builder ad;
    Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);

        // Starts the Mobile Ads SDK, takes the rewarded video instance, registers this activity as
        // its listener and begins loading the first ad, so a video may be ready by the time the
        // dialog is offered.
        MobileAds.initialize(this,
                "ca-app-pub-0000000000000000~0000000000");
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        context = GameActivity.this;
        String title = getString(R.string.titleRecToast);
        String message = getString(R.string.massageRecToast);
        String buttonYes = getString(R.string.okRecToast);
        String buttonNo = getString(R.string.NoRecToast);
        ad = new AlertDialog.Builder(context);
        ad.setTitle(title);
        ad.setMessage(message);
        // Accepting tries to play the video, then zeroes and saves rg. If no ad has loaded yet,
        // startVideoAd does nothing, yet rg is still cleared, so the next offer comes only after
        // another run of rounds.
        ad.setPositiveButton(buttonYes, new DialogInterface
                .OnClickListener() {
            public void onClick(DialogInterface dialog, int arg1) {
                startVideoAd(dialog);
                rg = 0;
                bankStore.saveRecGame(rg);
            }
        });
        // Declining gives no reward and restarts the round count toward the next offer.
        ad.setNegativeButton(buttonNo, new DialogInterface
                .OnClickListener() {
            public void onClick(DialogInterface dialog, int arg1) {
                rg = 0;
                bankStore.saveRecGame(rg);
            }
        });
        // Touching outside the dialog or pressing Back cancels it. The cancel listener zeroes rg
        // just as both buttons do, so the dialog cannot be dismissed without restarting the count.
        ad.setCancelable(true);
        ad.setOnCancelListener(
                new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        rg = 0;
                        bankStore.saveRecGame(rg);

                    }
                }
        );

        textBank = findViewById(R.id.bankGame);
        textPrice = findViewById(R.id.price);
        Bit = findViewById(R.id.bit);
        BitChange = findViewById(R.id.bitChange);

        bg1 = findViewById(R.id.bg_g1);
        bg2 = findViewById(R.id.bg_g2);
        // Neutral backgrounds. bitAndBonusAnim swaps them for the lose or win versions, and the
        // reset listener puts these back.
        bg1.setBackgroundResource(R.drawable.bg_game1);
        bg2.setBackgroundResource(R.drawable.bg_game2);

        mButton0 = findViewById(R.id.button0);
        mButton1 = findViewById(R.id.button1);
        mButton2 = findViewById(R.id.button2);
        mButton3 = findViewById(R.id.button3);
        mButton4 = findViewById(R.id.button4);
        mButton5 = findViewById(R.id.button5);
        mButton6 = findViewById(R.id.button6);
        mButton7 = findViewById(R.id.button7);
        mButtonOutGame = findViewById(R.id.buttonOutGame);
        mButtonToSuperGame = findViewById(R.id.buttonToSuperGame);

        mGame = findViewById(R.id.start_game);
        mResetGame = findViewById(R.id.reset_game);

        // The price stays hidden until a second cell is selected, because one cell cannot be
        // played.
        textPrice.setVisibility(View.INVISIBLE);

        // Must be assigned before the reads below and before any dialog listener or round touches
        // bankStore.
        bankStore = Bank.getInstance(this);

        // rg resumes from the last saved value, so rounds played on earlier visits still count
        // toward the ad offer.
        rg = bankStore.getRecGame();

        // The unlock flags are reloaded so that an unlock already saved is not announced again.
        statG24 = bankStore.getStatG24();
        statG23 = bankStore.getStatG23();
        statG22 = bankStore.getStatG22();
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

        bank = bankStore.getBank();

        // All of the chained ifs run, and the last one whose test passes sets the label, so Bit
        // ends up showing the first milestone above bit. Example: bit = 130 passes >= 25 and >=
        // 100 and fails >= 250, so the label ends as "/ 250". At 5000 or more the goal is blanked.
        bit = bankStore.getBit();
        textBank.setText(bank + "");
        if (bit < 25) {
            BitChange.setText(bit + " ");
            Bit.setText("/ " + 25);
        }
        if (bit >= 25) {
            BitChange.setText(bit + " ");
            Bit.setText("/ " + 100);
        }
        if (bit >= 100) {
            BitChange.setText(bit + " ");
            Bit.setText("/ " + 250);
        }
        if (bit >= 250) {
            BitChange.setText(bit + " ");
            Bit.setText("/ " + 500);
        }
        if (bit >= 500) {
            BitChange.setText(bit + " ");
            Bit.setText("/ " + 1000);
        }
        if (bit >= 1000) {
            BitChange.setText(bit + " ");
            Bit.setText("/ " + 2500);
        }
        if (bit >= 2500) {
            BitChange.setText(bit + " ");
            Bit.setText("/ " + 5000);
        }
        if (bit >= 5000) {
            BitChange.setText(bit + " ");
            Bit.setText(" ");
        }

        // No cell is selected when the screen opens.
        ans = new int[]{0, 0, 0, 0, 0, 0, 0, 0};

        contnAns = 0;

        h = new Handler();

        // Runs on the main thread right after comparison and shows the outcome before any money
        // moves: the balance label is replaced by the signed change, and the backgrounds turn to
        // the lose or win versions for zero or two hits. It relies on comparison having already
        // set trueAnswer, which the posting order on h guarantees.
        Runnable bitAndBonusAnim = new Runnable() {
            @Override
            public void run() {
                // No hits: the full price is shown as lost. For example, three cells show "- 300"
                // in the loss colour.
                if (trueAnswer == 0) {

                    bg1.setBackgroundResource(R.drawable.bg_game1_lose);
                    bg2.setBackgroundResource(R.drawable.bg_game2_lose);

                    textBank.setText("- " + price);

                    textBank.setTextColor(Color.parseColor("#CF3476"));
                    Animation anim = AnimationUtils.loadAnimation(GameActivity.this, R.anim.bit_anim);
                    textBank.startAnimation(anim);
                }
                // One hit: the shown change is 300 - price, so 200 gives "+ 100", 300 gives a grey
                // 0 and 500 gives "- 200". A played round always has one of these three prices, so
                // one branch always matches. The backgrounds stay neutral.
                if (trueAnswer == 1) {

                    bonus = 300 - price;

                    if (bonus == 0) {

                        textBank.setText(bonus + "");

                        textBank.setTextColor(Color.parseColor("#686868"));
                        Animation anim = AnimationUtils.loadAnimation(GameActivity.this, R.anim.bit_anim);
                        textBank.startAnimation(anim);
                    } else if (bonus == 100) {

                        textBank.setText("+ " + bonus);

                        textBank.setTextColor(Color.parseColor("#027658"));
                        Animation anim = AnimationUtils.loadAnimation(GameActivity.this, R.anim.bit_anim);
                        textBank.startAnimation(anim);
                    } else if (bonus == -200) {

                        textBank.setText("- 200");

                        textBank.setTextColor(Color.parseColor("#CF3476"));
                        Animation anim = AnimationUtils.loadAnimation(GameActivity.this, R.anim.bit_anim);
                        textBank.startAnimation(anim);
                    }

                }
                // Two hits: the bank change uses the same 300 - price rule as one hit. In
                // addition, the bit counter flashes "+5 " in green until bonusCalculation writes
                // the new total over it.
                if (trueAnswer == 2) {

                    bg1.setBackgroundResource(R.drawable.bg_game1_win);
                    bg2.setBackgroundResource(R.drawable.bg_game2_win);

                    bonus = 300 - price;

                    if (bonus == 0) {

                        textBank.setText(bonus + "");

                        textBank.setTextColor(Color.parseColor("#686868"));
                        Animation anim = AnimationUtils.loadAnimation(GameActivity.this, R.anim.bit_anim);
                        textBank.startAnimation(anim);
                    } else if (bonus == 100) {

                        textBank.setText("+ " + bonus);

                        textBank.setTextColor(Color.parseColor("#027658"));
                        Animation anim = AnimationUtils.loadAnimation(GameActivity.this, R.anim.bit_anim);
                        textBank.startAnimation(anim);
                    } else if (bonus == -200) {

                        textBank.setText("- 200");

                        textBank.setTextColor(Color.parseColor("#CF3476"));
                        Animation anim = AnimationUtils.loadAnimation(GameActivity.this, R.anim.bit_anim);
                        textBank.startAnimation(anim);
                    }

                    BitChange.setText("+5 ");
                    BitChange.setTextColor(Color.parseColor("#027658"));
                    Animation anim = AnimationUtils.loadAnimation(GameActivity.this, R.anim.bit_anim);
                    BitChange.startAnimation(anim);

                }
            }
        };

        // Runs one second after the outcome display and applies it. It updates and saves bank and,
        // on a double hit, bit and any unlock newly reached, then writes the real totals back into
        // the labels. It ends by clearing trueAnswer; without that, the next comparison would
        // count on top of this round's hits.
        Runnable bonusCalculation = new Runnable() {
            @Override
            public void run() {

                // Undoes the green tint set for "+5 ". textBank keeps its tint until
                // changeButtonReset restores it.
                BitChange.setTextColor(Color.parseColor("#666666"));
                if (trueAnswer == 0) {

                    // Example: with bank 1000, price 500 and no hits, the bank becomes 500.
                    bonus = -price;
                    bank = bank + bonus;
                    bankStore.saveBank(bank);
                    textBank.setText(bank + "");

                }
                if (trueAnswer == 1) {

                    // Example: with bank 1000, price 200 and one hit, the bonus is 100 and the
                    // bank becomes 1100. At price 500 the bonus is -200 and the bank becomes 800.
                    bonus = 300 - price;
                    bank = bank + bonus;
                    bankStore.saveBank(bank);
                    textBank.setText(bank + "");

                }
                if (trueAnswer == 2) {

                    // The first double hit at each price unlocks that price's own flag once. Later
                    // double hits at the same price skip the toast.
                    if (price == 500) {
                        if (statG24 == 0) {
                            statG24++;
                            bankStore.saveStatG24(statG24);
                            statOpen();
                        }
                    }
                    if (price == 300) {
                        if (statG23 == 0) {
                            statG23++;
                            bankStore.saveStatG23(statG23);
                            statOpen();
                        }
                    }
                    if (price == 200) {
                        if (statG22 == 0) {
                            statG22++;
                            bankStore.saveStatG22(statG22);
                            statOpen();
                        }
                    }

                    // Each double hit adds 5. The milestone blocks below run in rising order and
                    // all apply, so every threshold at or below bit whose flag is still 0 unlocks
                    // in the same call, and the last passing block sets the next goal. Example:
                    // bit 20 becomes 25, which unlocks statB25 and shows "25 " with "/ 100".
                    bit = bit + 5;
                    bankStore.saveBit(bit);
                    if (bit < 25) {
                        BitChange.setText(bit + " ");
                        Bit.setText("/ " + 25);
                    }
                    if (bit >= 25) {
                        if (statB25 == 0) {
                            statB25++;
                            bankStore.saveStatB25(statB25);
                            statOpen();
                        }
                        BitChange.setText(bit + " ");
                        Bit.setText("/ " + 100);
                    }
                    if (bit >= 100) {
                        if (statB100 == 0) {
                            statB100++;
                            bankStore.saveStatB100(statB100);
                            statOpen();

                        }
                        BitChange.setText(bit + " ");
                        Bit.setText("/ " + 250);
                    }
                    if (bit >= 250) {
                        if (statB250 == 0) {
                            statB250++;
                            bankStore.saveStatB250(statB250);
                            statOpen();

                        }
                        BitChange.setText(bit + " ");
                        Bit.setText("/ " + 500);
                    }
                    if (bit >= 500) {
                        if (statB500 == 0) {
                            statB500++;
                            bankStore.saveStatB500(statB500);
                            statOpen();

                        }
                        BitChange.setText(bit + " ");
                        Bit.setText("/ " + 1000);
                    }
                    if (bit >= 1000) {
                        if (statB1000 == 0) {
                            statB1000++;
                            bankStore.saveStatB1000(statB1000);
                            statOpen();
                        }
                        BitChange.setText(bit + " ");
                        Bit.setText("/ " + 2500);
                    }
                    if (bit >= 2500) {
                        if (statB2500 == 0) {
                            statB2500++;
                            bankStore.saveStatB2500(statB2500);
                            statOpen();
                        }
                        BitChange.setText(bit + " ");
                        Bit.setText("/ " + 5000);
                    }
                    // From 5000 upward there is no further goal, so the goal label is left blank.
                    if (bit >= 5000) {
                        if (statB5000 == 0) {
                            statB5000++;
                            bankStore.saveStatB5000(statB5000);
                            statOpen();
                        }
                        BitChange.setText(bit + " ");
                        Bit.setText(" ");
                    }

                    // The credit is the same as for a single hit, 300 - price. Example: price 300
                    // with both winners found leaves the bank unchanged and adds 5 to bit.
                    bonus = 300 - price;
                    bank = bank + bonus;
                    bankStore.saveBank(bank);
                    textBank.setText(bank + "");

                }
                // The reset happens here, after both readers have used the value for this round.
                trueAnswer = 0;
            }
        };

        // Posted last in a round. It replaces Start with Reset, so the next round can only begin
        // after the board is reset.
        Runnable changeButton = new Runnable() {
            @Override
            public void run() {

                mGame.setVisibility(View.INVISIBLE);
                mResetGame.setVisibility(View.VISIBLE);

            }
        };

        // Posted by the reset listener. It restores the balance colour left by bitAndBonusAnim,
        // hides Reset and shows Start with its no-price image.
        Runnable changeButtonReset = new Runnable() {
            @Override
            public void run() {

                textBank.setTextColor(Color.parseColor("#666666"));
                mResetGame.setVisibility(View.INVISIBLE);
                mGame.setBackgroundResource(R.drawable.button_game_start);
                mGame.setVisibility(View.VISIBLE);
            }
        };

        // Scores the round on the main thread. For each of the two winning cells, it adds one to
        // trueAnswer and plays the plus animation if the player had selected that cell, or plays
        // the minus animation if not. Selected cells that did not win keep their selected look. It
        // then disables every cell and Start until reset, so the selection and price cannot change
        // while the round settles.
        Runnable comparison = new Runnable() {
            @Override
            public void run() {

                mGame.setEnabled(false);

                if (trueAns[0] == 1) {

                    if (ans[0] == 1) {
                        trueAnswer++;

                        mButton0.setBackgroundResource(R.drawable.anim_plus_game);

                        // The cast needs anim_plus_game and anim_minus_game to be
                        // AnimationDrawables. setVisible(true, true) rewinds the frames to the
                        // first one, and start() then plays them.
                        AnimationDrawable frameAnimation = (AnimationDrawable) mButton0.getBackground();
                        frameAnimation.setVisible(true, true);
                        frameAnimation.start();
                    } else {

                        mButton0.setBackgroundResource(R.drawable.anim_minus_game);

                        AnimationDrawable frameAnimation = (AnimationDrawable) mButton0.getBackground();
                        frameAnimation.setVisible(true, true);
                        frameAnimation.start();
                    }

                }
                if (trueAns[1] == 1) {

                    if (ans[1] == 1) {
                        trueAnswer++;

                        mButton1.setBackgroundResource(R.drawable.anim_plus_game);
                        AnimationDrawable frameAnimation = (AnimationDrawable) mButton1.getBackground();
                        frameAnimation.setVisible(true, true);
                        frameAnimation.start();
                    } else {

                        mButton1.setBackgroundResource(R.drawable.anim_minus_game);

                        AnimationDrawable frameAnimation = (AnimationDrawable) mButton1.getBackground();
                        frameAnimation.setVisible(true, true);
                        frameAnimation.start();
                    }

                }
                if (trueAns[2] == 1) {

                    if (ans[2] == 1) {
                        trueAnswer++;

                        mButton2.setBackgroundResource(R.drawable.anim_plus_game);

                        AnimationDrawable frameAnimation = (AnimationDrawable) mButton2.getBackground();
                        frameAnimation.setVisible(true, true);
                        frameAnimation.start();
                    } else {

                        mButton2.setBackgroundResource(R.drawable.anim_minus_game);

                        AnimationDrawable frameAnimation = (AnimationDrawable) mButton2.getBackground();
                        frameAnimation.setVisible(true, true);
                        frameAnimation.start();
                    }

                }
                if (trueAns[3] == 1) {

                    if (ans[3] == 1) {
                        trueAnswer++;

                        mButton3.setBackgroundResource(R.drawable.anim_plus_game);

                        AnimationDrawable frameAnimation = (AnimationDrawable) mButton3.getBackground();
                        frameAnimation.setVisible(true, true);
                        frameAnimation.start();
                    } else {

                        mButton3.setBackgroundResource(R.drawable.anim_minus_game);

                        AnimationDrawable frameAnimation = (AnimationDrawable) mButton3.getBackground();
                        frameAnimation.setVisible(true, true);
                        frameAnimation.start();
                    }

                }
                if (trueAns[4] == 1) {

                    if (ans[4] == 1) {
                        trueAnswer++;

                        mButton4.setBackgroundResource(R.drawable.anim_plus_game);

                        AnimationDrawable frameAnimation = (AnimationDrawable) mButton4.getBackground();
                        frameAnimation.setVisible(true, true);
                        frameAnimation.start();
                    } else {

                        mButton4.setBackgroundResource(R.drawable.anim_minus_game);

                        AnimationDrawable frameAnimation = (AnimationDrawable) mButton4.getBackground();
                        frameAnimation.setVisible(true, true);
                        frameAnimation.start();
                    }

                }
                if (trueAns[5] == 1) {

                    if (ans[5] == 1) {
                        trueAnswer++;

                        mButton5.setBackgroundResource(R.drawable.anim_plus_game);

                        AnimationDrawable frameAnimation = (AnimationDrawable) mButton5.getBackground();
                        frameAnimation.setVisible(true, true);
                        frameAnimation.start();
                    } else {

                        mButton5.setBackgroundResource(R.drawable.anim_minus_game);

                        AnimationDrawable frameAnimation = (AnimationDrawable) mButton5.getBackground();
                        frameAnimation.setVisible(true, true);
                        frameAnimation.start();
                    }

                }
                if (trueAns[6] == 1) {

                    if (ans[6] == 1) {
                        trueAnswer++;

                        mButton6.setBackgroundResource(R.drawable.anim_plus_game);

                        AnimationDrawable frameAnimation = (AnimationDrawable) mButton6.getBackground();
                        frameAnimation.setVisible(true, true);
                        frameAnimation.start();
                    } else {

                        mButton6.setBackgroundResource(R.drawable.anim_minus_game);

                        AnimationDrawable frameAnimation = (AnimationDrawable) mButton6.getBackground();
                        frameAnimation.setVisible(true, true);
                        frameAnimation.start();
                    }

                }
                if (trueAns[7] == 1) {

                    if (ans[7] == 1) {
                        trueAnswer++;

                        mButton7.setBackgroundResource(R.drawable.anim_plus_game);

                        AnimationDrawable frameAnimation = (AnimationDrawable) mButton7.getBackground();
                        frameAnimation.setVisible(true, true);
                        frameAnimation.start();
                    } else {

                        mButton7.setBackgroundResource(R.drawable.anim_minus_game);

                        AnimationDrawable frameAnimation = (AnimationDrawable) mButton7.getBackground();
                        frameAnimation.setVisible(true, true);
                        frameAnimation.start();
                    }

                }

                // Disabled cells no longer run their click or long-click listeners, so the
                // selection is frozen until reset enables them again.
                mButton0.setEnabled(false);
                mButton1.setEnabled(false);
                mButton2.setEnabled(false);
                mButton3.setEnabled(false);
                mButton4.setEnabled(false);
                mButton5.setEnabled(false);
                mButton6.setEnabled(false);
                mButton7.setEnabled(false);

            }
        };

        // Posted after bonusCalculation, so it sees the updated balance. Each threshold unlocks
        // its flag once, and the checks are independent, so a single balance of 250000 or more can
        // unlock all three in one call, each with its own toast.
        Runnable bankStat = new Runnable() {
            @Override
            public void run() {

                if (bank >= 10000) {
                    if (statBank10 == 0) {
                        statBank10++;
                        bankStore.saveStatBank10(statBank10);
                        statOpen();
                    }
                }
                if (bank >= 50000) {
                    if (statBank50 == 0) {
                        statBank50++;
                        bankStore.saveStatBank50(statBank50);
                        statOpen();
                    }
                }
                if (bank >= 250000) {
                    if (statBank250 == 0) {
                        statBank250++;
                        bankStore.saveStatBank250(statBank250);
                        statOpen();
                    }
                }
            }
        };

        // Selects cell 0 only while fewer than four cells are chosen and this cell is not already
        // chosen, so repeated taps neither count twice nor push the count past 4. Each new count
        // sets the matching price, Start image and price label; a count of 1 changes none of them.
        mButton0.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (contnAns < 4 && ans[0] == 0) {
                    ans[0] = 1;
                    contnAns++;
                    mButton0.setPressed(true);
                    mButton0.setBackgroundResource(R.drawable.button_q_check_game);

                    if (contnAns == 2) {
                        price = 200;
                        mGame.setBackgroundResource(R.drawable.button_game_start1);
                        priceVis(price);
                    }
                    if (contnAns == 3) {
                        price = 300;
                        mGame.setBackgroundResource(R.drawable.button_game_start2);
                        priceVis(price);
                    }
                    if (contnAns == 4) {
                        price = 500;
                        mGame.setBackgroundResource(R.drawable.button_game_start3);
                        priceVis(price);
                    }
                }
            }
        });
        // A long press deselects cell 0 if it is selected and in the pressed state set by its
        // click. The count drops by one and the price follows it: back to 1 hides the price and
        // restores the plain Start image, while 2 and 3 set the price to 200 and 300. A decrement
        // cannot leave 4, and dropping to 0 keeps the image already set at 1.
        mButton0.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {

                if (mButton0.isPressed() && contnAns <= 4 && ans[0] == 1) {
                    contnAns--;
                    ans[0] = 0;
                    mButton0.setPressed(false);
                    mButton0.setBackgroundResource(R.drawable.button_game);

                    if (contnAns == 1) {
                        textPrice.setVisibility(View.INVISIBLE);
                        mGame.setBackgroundResource(R.drawable.button_game_start);
                    }
                    if (contnAns == 2) {
                        price = 200;
                        mGame.setBackgroundResource(R.drawable.button_game_start1);
                        priceVis(price);
                    }
                    if (contnAns == 3) {
                        price = 300;
                        mGame.setBackgroundResource(R.drawable.button_game_start2);
                        priceVis(price);
                    }
                }

                return false;
            }
        });

        // Cells 1 to 7 follow the same select and deselect rules as cell 0, each working on its
        // own index of ans.
        mButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (contnAns < 4 && ans[1] == 0) {
                    ans[1] = 1;
                    contnAns++;
                    mButton1.setPressed(true);
                    mButton1.setBackgroundResource(R.drawable.button_q_check_game);
                    if (contnAns == 2) {
                        price = 200;
                        mGame.setBackgroundResource(R.drawable.button_game_start1);
                        priceVis(price);
                    }
                    if (contnAns == 3) {
                        price = 300;
                        mGame.setBackgroundResource(R.drawable.button_game_start2);
                        priceVis(price);
                    }
                    if (contnAns == 4) {
                        price = 500;
                        mGame.setBackgroundResource(R.drawable.button_game_start3);
                        priceVis(price);
                    }
                }
            }
        });
        mButton1.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {

                if (mButton1.isPressed() && contnAns <= 4 && ans[1] == 1) {
                    contnAns--;
                    ans[1] = 0;
                    mButton1.setPressed(false);
                    mButton1.setBackgroundResource(R.drawable.button_game);

                    if (contnAns == 1) {
                        textPrice.setVisibility(View.INVISIBLE);
                        mGame.setBackgroundResource(R.drawable.button_game_start);
                    }
                    if (contnAns == 2) {
                        price = 200;
                        mGame.setBackgroundResource(R.drawable.button_game_start1);
                        priceVis(price);
                    }
                    if (contnAns == 3) {
                        price = 300;
                        mGame.setBackgroundResource(R.drawable.button_game_start2);
                        priceVis(price);
                    }
                }
                return false;
            }
        });

        mButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (contnAns < 4 && ans[2] == 0) {
                    ans[2] = 1;
                    contnAns++;
                    mButton2.setPressed(true);
                    mButton2.setBackgroundResource(R.drawable.button_q_check_game);
                    if (contnAns == 2) {
                        price = 200;
                        mGame.setBackgroundResource(R.drawable.button_game_start1);
                        priceVis(price);
                    }
                    if (contnAns == 3) {
                        price = 300;
                        mGame.setBackgroundResource(R.drawable.button_game_start2);
                        priceVis(price);
                    }
                    if (contnAns == 4) {
                        price = 500;
                        mGame.setBackgroundResource(R.drawable.button_game_start3);
                        priceVis(price);
                    }
                }
            }
        });
        mButton2.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {

                if (mButton2.isPressed() && contnAns <= 4 && ans[2] == 1) {
                    contnAns--;
                    ans[2] = 0;
                    mButton2.setPressed(false);
                    mButton2.setBackgroundResource(R.drawable.button_game);

                    if (contnAns == 1) {
                        textPrice.setVisibility(View.INVISIBLE);
                        mGame.setBackgroundResource(R.drawable.button_game_start);
                    }
                    if (contnAns == 2) {
                        price = 200;
                        mGame.setBackgroundResource(R.drawable.button_game_start1);
                        priceVis(price);
                    }
                    if (contnAns == 3) {
                        price = 300;
                        mGame.setBackgroundResource(R.drawable.button_game_start2);
                        priceVis(price);
                    }
                }
                return false;
            }
        });

        mButton3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (contnAns < 4 && ans[3] == 0) {
                    ans[3] = 1;
                    contnAns++;
                    mButton3.setPressed(true);
                    mButton3.setBackgroundResource(R.drawable.button_q_check_game);
                    if (contnAns == 2) {
                        price = 200;
                        mGame.setBackgroundResource(R.drawable.button_game_start1);
                        priceVis(price);
                    }
                    if (contnAns == 3) {
                        price = 300;
                        mGame.setBackgroundResource(R.drawable.button_game_start2);
                        priceVis(price);
                    }
                    if (contnAns == 4) {
                        price = 500;
                        mGame.setBackgroundResource(R.drawable.button_game_start3);
                        priceVis(price);
                    }
                }
            }
        });
        mButton3.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {

                if (mButton3.isPressed() && contnAns <= 4 && ans[3] == 1) {
                    contnAns--;
                    ans[3] = 0;
                    mButton3.setPressed(false);
                    mButton3.setBackgroundResource(R.drawable.button_game);

                    if (contnAns == 1) {
                        textPrice.setVisibility(View.INVISIBLE);
                        mGame.setBackgroundResource(R.drawable.button_game_start);
                    }
                    if (contnAns == 2) {
                        price = 200;
                        mGame.setBackgroundResource(R.drawable.button_game_start1);
                        priceVis(price);
                    }
                    if (contnAns == 3) {
                        price = 300;
                        mGame.setBackgroundResource(R.drawable.button_game_start2);
                        priceVis(price);
                    }
                }
                return false;
            }
        });

        mButton4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (contnAns < 4 && ans[4] == 0) {
                    ans[4] = 1;
                    contnAns++;
                    mButton4.setPressed(true);
                    mButton4.setBackgroundResource(R.drawable.button_q_check_game);
                    if (contnAns == 2) {
                        price = 200;
                        mGame.setBackgroundResource(R.drawable.button_game_start1);
                        priceVis(price);
                    }
                    if (contnAns == 3) {
                        price = 300;
                        mGame.setBackgroundResource(R.drawable.button_game_start2);
                        priceVis(price);
                    }
                    if (contnAns == 4) {
                        price = 500;
                        mGame.setBackgroundResource(R.drawable.button_game_start3);
                        priceVis(price);
                    }
                }
            }
        });
        mButton4.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {

                if (mButton4.isPressed() && contnAns <= 4 && ans[4] == 1) {
                    contnAns--;
                    ans[4] = 0;
                    mButton4.setPressed(false);
                    mButton4.setBackgroundResource(R.drawable.button_game);

                    if (contnAns == 1) {
                        textPrice.setVisibility(View.INVISIBLE);
                        mGame.setBackgroundResource(R.drawable.button_game_start);
                    }
                    if (contnAns == 2) {
                        price = 200;
                        mGame.setBackgroundResource(R.drawable.button_game_start1);
                        priceVis(price);
                    }
                    if (contnAns == 3) {
                        price = 300;
                        mGame.setBackgroundResource(R.drawable.button_game_start2);
                        priceVis(price);
                    }
                }
                return false;
            }
        });

        mButton5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (contnAns < 4 && ans[5] == 0) {
                    ans[5] = 1;
                    contnAns++;
                    mButton5.setPressed(true);
                    mButton5.setBackgroundResource(R.drawable.button_q_check_game);
                    if (contnAns == 2) {
                        price = 200;
                        mGame.setBackgroundResource(R.drawable.button_game_start1);
                        priceVis(price);
                    }
                    if (contnAns == 3) {
                        price = 300;
                        mGame.setBackgroundResource(R.drawable.button_game_start2);
                        priceVis(price);
                    }
                    if (contnAns == 4) {
                        price = 500;
                        mGame.setBackgroundResource(R.drawable.button_game_start3);
                        priceVis(price);
                    }
                }
            }
        });
        mButton5.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {

                if (mButton5.isPressed() && contnAns <= 4 && ans[5] == 1) {
                    contnAns--;
                    ans[5] = 0;
                    mButton5.setPressed(false);
                    mButton5.setBackgroundResource(R.drawable.button_game);

                    if (contnAns == 1) {
                        textPrice.setVisibility(View.INVISIBLE);
                        mGame.setBackgroundResource(R.drawable.button_game_start);
                    }
                    if (contnAns == 2) {
                        price = 200;
                        mGame.setBackgroundResource(R.drawable.button_game_start1);
                        priceVis(price);
                    }
                    if (contnAns == 3) {
                        price = 300;
                        mGame.setBackgroundResource(R.drawable.button_game_start2);
                        priceVis(price);
                    }
                }
                return false;
            }
        });

        mButton6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (contnAns < 4 && ans[6] == 0) {
                    ans[6] = 1;
                    contnAns++;
                    mButton6.setPressed(true);
                    mButton6.setBackgroundResource(R.drawable.button_q_check_game);
                    if (contnAns == 2) {
                        price = 200;
                        mGame.setBackgroundResource(R.drawable.button_game_start1);
                        priceVis(price);
                    }
                    if (contnAns == 3) {
                        price = 300;
                        mGame.setBackgroundResource(R.drawable.button_game_start2);
                        priceVis(price);
                    }
                    if (contnAns == 4) {
                        price = 500;
                        mGame.setBackgroundResource(R.drawable.button_game_start3);
                        priceVis(price);
                    }
                }
            }
        });
        mButton6.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {

                if (mButton6.isPressed() && contnAns <= 4 && ans[6] == 1) {
                    contnAns--;
                    ans[6] = 0;
                    mButton6.setPressed(false);
                    mButton6.setBackgroundResource(R.drawable.button_game);

                    if (contnAns == 1) {
                        textPrice.setVisibility(View.INVISIBLE);
                        mGame.setBackgroundResource(R.drawable.button_game_start);
                    }
                    if (contnAns == 2) {
                        price = 200;
                        mGame.setBackgroundResource(R.drawable.button_game_start1);
                        priceVis(price);
                    }
                    if (contnAns == 3) {
                        price = 300;
                        mGame.setBackgroundResource(R.drawable.button_game_start2);
                        priceVis(price);
                    }
                }
                return false;
            }
        });

        mButton7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (contnAns < 4 && ans[7] == 0) {
                    ans[7] = 1;
                    contnAns++;
                    mButton7.setPressed(true);
                    mButton7.setBackgroundResource(R.drawable.button_q_check_game);
                    if (contnAns == 2) {
                        price = 200;
                        mGame.setBackgroundResource(R.drawable.button_game_start1);
                        priceVis(price);
                    }
                    if (contnAns == 3) {
                        price = 300;
                        mGame.setBackgroundResource(R.drawable.button_game_start2);
                        priceVis(price);
                    }
                    if (contnAns == 4) {
                        price = 500;
                        mGame.setBackgroundResource(R.drawable.button_game_start3);
                        priceVis(price);
                    }
                }
            }
        });
        mButton7.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {

                if (mButton7.isPressed() && contnAns <= 4 && ans[7] == 1) {
                    contnAns--;
                    ans[7] = 0;
                    mButton7.setPressed(false);
                    mButton7.setBackgroundResource(R.drawable.button_game);

                    if (contnAns == 1) {
                        textPrice.setVisibility(View.INVISIBLE);
                        mGame.setBackgroundResource(R.drawable.button_game_start);
                    }
                    if (contnAns == 2) {
                        price = 200;
                        mGame.setBackgroundResource(R.drawable.button_game_start1);
                        priceVis(price);
                    }
                    if (contnAns == 3) {
                        price = 300;
                        mGame.setBackgroundResource(R.drawable.button_game_start2);
                        priceVis(price);
                    }
                }
                return false;
            }
        });

        // Under two selected cells, Start only shows a hint toast and counts nothing. Otherwise it
        // adds one to rg, even when the balance turns out to be too low. With enough funds it
        // hides the price, draws the winners and hands the round to a worker thread. rg is saved
        // in both the funded and the refused case.
        mGame.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (contnAns < 2) {
                    showToast(v);
                } else {

                    rg++;

                    // The check compares the price with the balance before any charge, and equal
                    // funds are enough. For example, bank 200 can play two cells and drops to 0 on
                    // a miss. When refused, the selection stays as it is.
                    if (price > bank) {
                        showToastLessMoney(v);
                    } else {

                        textPrice.setVisibility(View.INVISIBLE);
                        // The winners are drawn only at this point, after the player has made the
                        // choice.
                        trueAns = game();

                        // The worker thread only orders the work; every runnable is posted to h
                        // and runs on the main thread. The first two are posted back to back, so
                        // trueAnswer is set before the outcome display reads it. The one-second
                        // sleep keeps that display on screen before the totals replace it. An
                        // interrupt during the sleep skips the three later posts and only prints
                        // the stack trace.
                        new Thread(new Runnable() {
                            public void run() {
                                try {
                                    h.post(comparison);
                                    h.post(bitAndBonusAnim);
                                    TimeUnit.MILLISECONDS.sleep(1000);
                                    h.post(bonusCalculation);
                                    h.post(bankStat);
                                    h.post(changeButton);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();

                    }
                    bankStore.saveRecGame(rg);
                }
            }
        });

        // Returns the board to its state before the round: neutral backgrounds, plain unselected
        // cells, everything enabled, no selection, and zero price and bonus. Because changeButton
        // hid Start, this is the only way to begin another round.
        mResetGame.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Above 20 the counter wraps to 0 before the offer check, so the dialog appears
                // only when rg is between 15 and 20 at reset time.
                if (rg > 20) {
                    rg = 0;
                }

                bg1.setBackgroundResource(R.drawable.bg_game1);
                bg2.setBackgroundResource(R.drawable.bg_game2);

                mButton0.setBackgroundResource(R.drawable.button_game);
                mButton1.setBackgroundResource(R.drawable.button_game);
                mButton2.setBackgroundResource(R.drawable.button_game);
                mButton3.setBackgroundResource(R.drawable.button_game);
                mButton4.setBackgroundResource(R.drawable.button_game);
                mButton5.setBackgroundResource(R.drawable.button_game);
                mButton6.setBackgroundResource(R.drawable.button_game);
                mButton7.setBackgroundResource(R.drawable.button_game);

                mButton0.setEnabled(true);
                mButton1.setEnabled(true);
                mButton2.setEnabled(true);
                mButton3.setEnabled(true);
                mButton4.setEnabled(true);
                mButton5.setEnabled(true);
                mButton6.setEnabled(true);
                mButton7.setEnabled(true);

                mGame.setEnabled(true);

                // A fresh array replaces the old one; the cell listeners read the field on every
                // call, so they see it.
                ans = new int[]{0, 0, 0, 0, 0, 0, 0, 0};
                contnAns = 0;
                bonus = 0;
                price = 0;

                // Posts changeButtonReset through h, the same way the round runnables are posted.
                // The zero sleep adds no wait.
                new Thread(new Runnable() {
                    public void run() {
                        try {
                            h.post(changeButtonReset);
                            TimeUnit.MILLISECONDS.sleep(0);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();

                // Offers the video. Whichever way the dialog closes, rg returns to 0, so the offer
                // does not repeat on the next reset.
                if (rg >= 15) {
                    ad.show();
                }
            }
        });

        // Opens SuperGame and finishes this activity, so this screen is not kept underneath it.
        mButtonToSuperGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(GameActivity.this, SuperGame.class);
                startActivity(i);
                finish();
            }
        });

        // Returns to MainActivity and finishes this screen, as the Back key handler below also
        // does.
        mButtonOutGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(GameActivity.this, MainActivity.class);
                startActivity(i);
                finish();
            }
        });
    }

    /**
     * Plays the video only if one has finished loading. Otherwise the call does nothing and no
     * reward follows.
     */
    public void startVideoAd(DialogInterface dialog) {
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }

    /**
     * Requests an ad only when none is loaded, so an ad already waiting is kept. It runs in
     * onCreate and after each closed video, so the next offer has a video to play.
     */
    private void loadRewardedVideoAd() {
        if (!mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                    new AdRequest.Builder().build());
        }
    }

    // Marks two distinct random cells as the right answers
    public int[] game() {
        // Math.random() * 8 truncated to int gives an index from 0 to 7 with equal odds. The loop
        // draws ans2 again until it differs from ans1, so exactly two entries become 1. This local
        // ans hides the field of the same name and leaves the player's choices untouched.
        int[] ans = new int[]{0, 0, 0, 0, 0, 0, 0, 0};
        int ans1 = (int) (Math.random() * ans.length);
        int ans2 = (int) (Math.random() * ans.length);
        while (ans1 == ans2) {
            ans2 = (int) (Math.random() * ans.length);
        }
        ans[ans1] = 1;
        ans[ans2] = 1;

        return ans;
    }

    /**
     * Shown by Start when fewer than two cells are chosen. It inflates a custom layout and shows
     * it as a long toast centred vertically.
     */
    public void showToast(View view) {
        LayoutInflater layoutInflater = getLayoutInflater();
        View layout = layoutInflater.inflate(R.layout.toast_game_countanswer, findViewById(R.id.toast_layout_game));

        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Shown by Start when the price is above the balance, in the same way. The round is not
     * played, and the selection and price stay as they are.
     */
    public void showToastLessMoney(View view) {
        LayoutInflater layoutInflater = getLayoutInflater();
        View layout = layoutInflater.inflate(R.layout.toast_no_money, findViewById(R.id.toast_layout_game_no_money));

        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Shows the cost as "- pr" in the loss colour for the three valid prices; any other value
     * leaves the label as it is. All three branches do the same work, only for different values.
     */
    public void priceVis(int pr) {

        if (pr == 200) {
            textPrice.setTextColor(Color.parseColor("#CF3476"));
            textPrice.setVisibility(View.VISIBLE);
            textPrice.setText("- " + pr);
        }
        if (pr == 300) {
            textPrice.setTextColor(Color.parseColor("#CF3476"));
            textPrice.setVisibility(View.VISIBLE);
            textPrice.setText("- " + pr);
        }
        if (pr == 500) {
            textPrice.setTextColor(Color.parseColor("#CF3476"));
            textPrice.setVisibility(View.VISIBLE);
            textPrice.setText("- " + pr);
        }

    }

    /**
     * Announces an unlock. Every branch that raises a stat flag calls it once, so one round that
     * crosses several thresholds shows several toasts in turn.
     */
    public void statOpen() {
        LayoutInflater layoutInflater = getLayoutInflater();
        View layout = layoutInflater.inflate(R.layout.open_stat, findViewById(R.id.toast_layout_stat));

        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Starts loading a fresh video once one closes, so a video can be ready for the next
        // offer.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Credits a flat 1000 without reading the RewardItem amount, saves the new balance and
        // shows it. Example: bank 50 becomes 1050.
        bank += 1000;
        bankStore.saveBank(bank);
        textBank.setText(bank + "");
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    /**
     * Back goes to MainActivity and finishes this screen instead of returning to whatever screen
     * is below it. All other keys return false, so they are left to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Intent i = new Intent(this, MainActivity.class);
                startActivity(i);
                finish();
                return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        // The rewarded ad instance is told about resume, pause and destroy alongside the
        // activity's own lifecycle steps.
        mRewardedVideoAd.resume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        mRewardedVideoAd.pause(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
    }

}
