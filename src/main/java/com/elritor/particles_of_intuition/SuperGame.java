/*
 * Runs a pick-two guessing round on a grid of twenty buttons: the player marks exactly two cells,
 * the start button draws two hidden winning cells, and the payout depends on how many marks match.
 * Taps and long taps edit the shared answers array and the counter contnAns. The start tap fills
 * trueAns through superGame, then a worker thread posts five Runnables to the main-thread handler,
 * so comparison counts matches before the animation and bonus steps read trueAnswer. Bank, bit and
 * achievement flags are loaded from the Bank store at creation and saved after every change. A
 * rewarded video ad, offered after enough rounds, adds 1000 to the bank.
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
 * Activity that also listens to its own rewarded video ad, so ad callbacks such as onRewarded and
 * onRewardedVideoAdClosed arrive in this instance and can change bank and the views directly.
 */
public class SuperGame extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * Persistent store obtained in onCreate. Every change to bank, bit, rg and the achievement
     * flags is written through it at once, so leaving the screen at any point keeps the last saved
     * values.
     */
    Bank bankStore;

    /**
     * Twenty answer cells. The number in each name matches its index in answers and trueAns, and
     * each cell is wired by hand to that index in the click, long-click, comparison and reset
     * code, so adding a cell means changing all of those places.
     */
    private Button mButton0, mButton1, mButton2, mButton3, mButton4, mButton5, mButton6, mButton7, mButton8, mButton9, mButton10,
            mButton11, mButton12, mButton13, mButton14, mButton15, mButton16, mButton17, mButton18, mButton19;

    /**
     * Full-screen background. bitAndBonusAnim swaps it to the lose or win image, and the reset
     * handler puts the default image back.
     */
    private ImageView bgS;
    /**
     * Shows the bank total, except for one second after a round starts, when it shows the signed
     * change until bonusCalculation writes the new total back.
     */
    private TextView textBank;
    /**
     * Holds the slash-and-next-threshold part of the bit display, such as "/ 250", while BitChange
     * holds the current count, so together they read like "120 / 250".
     */
    private TextView Bit;
    private TextView BitChange;
    /**
     * Shows the entry cost only while exactly two cells are marked. It is hidden again when a mark
     * is removed or the round starts.
     */
    private TextView textPrice;
    /**
     * mGame and mResetGame take turns: changeButton hides mGame once a round is paid out, and
     * changeButtonReset swaps them back, so a new round can begin only after a reset.
     */
    private Button mGame;
    private Button mResetGame;

    private Button mButtonOutSuperGame;
    private Button mButtonBackGame;


    /**
     * In-memory bank total. It is loaded once from bankStore and saved after every change, and a
     * round needs at least 500 to start.
     */
    private int bank;
    /**
     * Bit count. It grows only by 100 per round with two matches, and its value selects the next
     * threshold shown in Bit.
     */
    private int bit;
    /**
     * Count of rounds started since the last ad offer. It wraps to 0 once it passes 20 and
     * triggers the ad dialog on reset from 15 upward. Any answer to that dialog sets it to 0.
     */
    public int rg;

    /**
     * Matches found in the current round, from 0 to 2. comparison raises it, bitAndBonusAnim and
     * bonusCalculation read it, and bonusCalculation sets it back to 0 as its last step.
     */
    private int trueAnswer;
    /**
     * Signed change that bonusCalculation applies to bank: -500, 1000 or 5000.
     */
    private int bonus;
    private int price;


    /**
     * Achievement flags for the first round with one match and the first with two matches, where 0
     * means locked and 1 unlocked. They are static, so all instances of this screen share them,
     * and onCreate overwrites them from bankStore each time.
     */
    static int statGS1;
    static int statGS2;

    /**
     * Achievement flags for bank totals of 10000, 50000 and 250000, checked by bankStat after each
     * payout.
     */
    static int statBank10;
    static int statBank50;
    static int statBank250;

    /**
     * Achievement flags for each bit threshold from 25 to 5000. Each is set the first time bit
     * reaches its threshold and then stays at 1.
     */
    static int statB25;
    static int statB100;
    static int statB250;
    static int statB500;
    static int statB1000;
    static int statB2500;
    static int statB5000;

    /**
     * Holds the activity as a Context for the dialog builder below.
     */
    Context context;
    /**
     * Built once in onCreate and shown again on each reset while rg is 15 or more. Every way out
     * of the dialog sets rg to 0.
     */
    AlertDialog.Builder rewardDialog;


    private int b;
    //Количество нажатий на кнопку
    private int contnAns;

    //переменная для хранения правильных ответов
    int[] trueAns;

    /**
     * Player marks by cell index, 1 for marked and 0 otherwise. At most two entries are 1, because
     * the click handlers refuse new marks once contnAns reaches 2. It is static, so other
     * instances share it, and it is rebuilt on creation and on every reset.
     */
    static int[] answers;

    /**
     * Created on the main thread in onCreate, so Runnables posted from worker threads run there
     * and may touch views. Posts run in the order they were made, which the round sequence depends
     * on.
     */
    Handler handler;

    /**
     * Rewarded video ad for this activity. The lifecycle overrides pass resume, pause and destroy
     * on to it.
     */
    private RewardedVideoAd mRewardedVideoAd;

    /**
     * Builds the whole screen in order: ad setup, the reward dialog, view lookups, state loaded
     * from bankStore, the round Runnables, then all listeners. Nothing is played until the player
     * marks cells and taps mGame.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super_game);

        // Initialises the Mobile Ads SDK with the app id before an ad instance is requested from
        // it.
        MobileAds.initialize( this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        // Gets the rewarded ad instance and registers this activity as its listener, so reward and
        // close events come back here.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);

        // Starts loading at once, so an ad may be ready by the time the dialog is first offered.
        loadRewardedVideoAd();


        context = this;

        String titleDialog = getString(R.string.titleRecToast);
        String message = getString(R.string.massageRecToast);
        String ok = getString(R.string.okRecToast);
        String no = getString(R.string.NoRecToast);
        rewardDialog = new AlertDialog.Builder(context);
        rewardDialog.setTitle(titleDialog);
        rewardDialog.setMessage(message);
        // Agreeing tries to play the ad and resets rg. If no ad has loaded yet, startVideoAdS does
        // nothing, but rg is still reset.
        rewardDialog.setPositiveButton(ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int arg1) {
                SuperGame.this.startVideoAdS(dialog);
                rg = 0;
                bankStore.saveRecGame(rg);
            }
        });
        rewardDialog.setNegativeButton(no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int arg1) {
                // Declining also resets rg.
                rg = 0;
                bankStore.saveRecGame(rg);
            }
        });
        // Back or an outside tap closes the dialog through the cancel listener rather than the
        // buttons, so that path also has to reset rg.
        rewardDialog.setCancelable(true);
        rewardDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            public void onCancel(DialogInterface dialog) {
                rg = 0;
                bankStore.saveRecGame(rg);
            }
        });

        //Находим задний фон
        bgS = findViewById(R.id.bg_s);
        //Устанавливаем задний фон из файла
        bgS.setBackgroundResource(R.drawable.bgs);

        //Банк
        textBank = findViewById(R.id.bankGame);
        //Цена
        textPrice = findViewById(R.id.price);
        //Поле для битов
        Bit = findViewById(R.id.bit);
        //Изменяение битов
        BitChange = findViewById(R.id.bitChange);
        //Кнопка игры
        mGame = findViewById(R.id.start_game_super);
        mResetGame = findViewById(R.id.reset_game_super);
        //Кнопка вопросов
        mButton0 = findViewById(R.id.buttonSuper0);
        mButton1 = findViewById(R.id.buttonSuper1);
        mButton2 = findViewById(R.id.buttonSuper2);
        mButton3 = findViewById(R.id.buttonSuper3);
        mButton4 = findViewById(R.id.buttonSuper4);
        mButton5 = findViewById(R.id.buttonSuper5);
        mButton6 = findViewById(R.id.buttonSuper6);
        mButton7 = findViewById(R.id.buttonSuper7);
        mButton8 = findViewById(R.id.buttonSuper8);
        mButton9 = findViewById(R.id.buttonSuper9);
        mButton10 = findViewById(R.id.buttonSuper10);
        mButton11 = findViewById(R.id.buttonSuper11);
        mButton12 = findViewById(R.id.buttonSuper12);
        mButton13 = findViewById(R.id.buttonSuper13);
        mButton14 = findViewById(R.id.buttonSuper14);
        mButton15 = findViewById(R.id.buttonSuper15);
        mButton16 = findViewById(R.id.buttonSuper16);
        mButton17 = findViewById(R.id.buttonSuper17);
        mButton18 = findViewById(R.id.buttonSuper18);
        mButton19 = findViewById(R.id.buttonSuper19);

        //Кнопка выхода
        mButtonOutSuperGame = findViewById(R.id.buttonOutGame);
        //Кнопка возврата
        mButtonBackGame = findViewById(R.id.buttonToPred);
        //Показывем цену (убираем)
        textPrice.setVisibility(View.INVISIBLE);

        // The store's saved values seed the fields below, so the screen resumes with the bank,
        // bits and flags left by earlier sessions.
        bankStore = Bank.getInstance(this);
        // Restores the rounds-since-offer counter, so progress toward the ad offer carries across
        // visits.
        rg = bankStore.getRecGame();

        // Copies each achievement flag into the static fields, so the round code can test them
        // without reading the store again.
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

        // bank and bit drive the display below and the checks in every round.
        bank = bankStore.getBank();
        bit = bankStore.getBit();


        //Выводим текстовый банк
        textBank.setText(bank + "");

        //Выводим текст поля битов
        if (bit < 25) {
            BitChange.setText(bit + " ");
            Bit.setText("/ 25");
        }
        // The checks are not exclusive: every threshold the value has reached overwrites Bit, so
        // the last match wins. For bit = 600 the text goes "/ 100", "/ 250", "/ 500", "/ 1000" and
        // stops there, since 600 is below 1000.
        if (bit >= 25) {
            BitChange.setText(bit + " ");
            Bit.setText("/ 100");
        }
        if (bit >= 100) {
            BitChange.setText(bit + " ");
            Bit.setText("/ 250");

        }
        if (bit >= 250) {
            BitChange.setText(bit + " ");
            Bit.setText("/ 500");

        }
        if (bit >= 500) {
            BitChange.setText(bit + " ");
            Bit.setText("/ 1000");

        }
        if (bit >= 1000) {
            BitChange.setText(bit + " ");
            Bit.setText("/ 2500");
        }
        if (bit >= 2500) {
            BitChange.setText(bit + " ");
            Bit.setText("/ 5000");
        }
        // From 5000 on there is no further target, so Bit is blanked and only the count remains.
        if (bit >= 5000) {
            BitChange.setText(bit + " ");
            Bit.setText(" ");
        }

        // Fresh selection for this screen: no cells marked and contnAns at 0.
        answers = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        contnAns = 0;

        handler = new Handler();


        // Shows the round's outcome for one second before bonusCalculation replaces it: the signed
        // bank change tinted red or green, and for two matches the win background and "+100" on
        // the bit counter. It must run after comparison, which fills trueAnswer, and the post
        // order in the start handler guarantees that.
        Runnable bitAndBonusAnim = new Runnable() {
            @Override
            public void run() {

                // No match shows the lose background and the 500 loss. The background stays until
                // the reset handler restores the default.
                if (trueAnswer == 0) {


                    bgS.setBackgroundResource(R.drawable.bgs_lose);
                    textBank.setText("- 500");
                    textBank.setTextColor(Color.parseColor("#CF3476"));

                    final Animation animdown = AnimationUtils.loadAnimation(SuperGame.this, R.anim.bit_anim);
                    textBank.startAnimation(animdown);

                }
                // One match keeps the default background and only tints and animates the bank
                // change.
                if (trueAnswer == 1) {
                    textBank.setText("+ 1000");
                    textBank.setTextColor(Color.parseColor("#027658"));
                    final Animation animdown = AnimationUtils.loadAnimation(SuperGame.this, R.anim.bit_anim);
                    textBank.startAnimation(animdown);

                }
                // Two matches change both counters, so an animation is loaded separately for each
                // view and both play together.
                if (trueAnswer == 2) {

                    bgS.setBackgroundResource(R.drawable.bgs_win);
                    textBank.setText("+ 5000");
                    BitChange.setText("+100 ");
                    textBank.setTextColor(Color.parseColor("#027658"));
                    BitChange.setTextColor(Color.parseColor("#027658"));

                    final Animation animdown = AnimationUtils.loadAnimation(SuperGame.this, R.anim.bit_anim);
                    textBank.startAnimation(animdown);

                    final Animation animBit = AnimationUtils.loadAnimation(SuperGame.this, R.anim.bit_anim);
                    BitChange.startAnimation(animBit);

                }
            }
        };


        // Scores the round against trueAns and marks the drawn cells. Only the two drawn cells get
        // an animation: plus frames when the player also marked that cell, minus frames when the
        // player missed it. Marked cells that were not drawn keep their checked look. Example:
        // drawn 4 and 11, marked 4 and 7 gives trueAnswer 1, plus on cell 4 and minus on cell 11.
        Runnable comparison = new Runnable() {
            @Override
            public void run() {

                // Blocks a second start while this round is still playing out. The reset handler
                // enables the button again.
                mGame.setEnabled(false);


                // The same block repeats for every index. trueAnswer is not cleared here, so a
                // correct count depends on bonusCalculation having set it to 0 after the previous
                // round.
                if (trueAns[0] == 1) {
                    if (answers[0] == 1) {
                        trueAnswer += 1;
                        mButton0.setBackgroundResource(R.drawable.anim_plus_game);
                        // The background just set is an animation-list resource, hence the cast.
                        // setVisible with restart true rewinds it before start, so each round
                        // plays from the first frame.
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
                    if (answers[1] == 1) {
                        trueAnswer += 1;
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
                    if (answers[2] == 1) {
                        trueAnswer += 1;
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
                    if (answers[3] == 1) {
                        trueAnswer += 1;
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
                    if (answers[4] == 1) {
                        trueAnswer += 1;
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
                    if (answers[5] == 1) {
                        trueAnswer += 1;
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
                    if (answers[6] == 1) {
                        trueAnswer += 1;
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
                    if (answers[7] == 1) {
                        trueAnswer += 1;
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

                if (trueAns[8] == 1) {
                    if (answers[8] == 1) {
                        trueAnswer += 1;
                        mButton8.setBackgroundResource(R.drawable.anim_plus_game);
                        AnimationDrawable frameAnimation = (AnimationDrawable) mButton8.getBackground();
                        frameAnimation.setVisible(true, true);
                        frameAnimation.start();

                    } else {

                        mButton8.setBackgroundResource(R.drawable.anim_minus_game);
                        AnimationDrawable frameAnimation = (AnimationDrawable) mButton8.getBackground();
                        frameAnimation.setVisible(true, true);
                        frameAnimation.start();

                    }
                }

                if (trueAns[9] == 1) {
                    if (answers[9] == 1) {
                        trueAnswer += 1;
                        mButton9.setBackgroundResource(R.drawable.anim_plus_game);
                        AnimationDrawable frameAnimation = (AnimationDrawable) mButton9.getBackground();
                        frameAnimation.setVisible(true, true);
                        frameAnimation.start();

                    } else {

                        mButton9.setBackgroundResource(R.drawable.anim_minus_game);
                        AnimationDrawable frameAnimation = (AnimationDrawable) mButton9.getBackground();
                        frameAnimation.setVisible(true, true);
                        frameAnimation.start();

                    }
                }

                if (trueAns[10] == 1) {
                    if (answers[10] == 1) {
                        trueAnswer += 1;
                        mButton10.setBackgroundResource(R.drawable.anim_plus_game);
                        AnimationDrawable frameAnimation = (AnimationDrawable) mButton10.getBackground();
                        frameAnimation.setVisible(true, true);
                        frameAnimation.start();

                    } else {

                        mButton10.setBackgroundResource(R.drawable.anim_minus_game);
                        AnimationDrawable frameAnimation = (AnimationDrawable) mButton10.getBackground();
                        frameAnimation.setVisible(true, true);
                        frameAnimation.start();

                    }
                }

                if (trueAns[11] == 1) {
                    if (answers[11] == 1) {
                        trueAnswer += 1;
                        mButton11.setBackgroundResource(R.drawable.anim_plus_game);
                        AnimationDrawable frameAnimation = (AnimationDrawable) mButton11.getBackground();
                        frameAnimation.setVisible(true, true);
                        frameAnimation.start();

                    } else {

                        mButton11.setBackgroundResource(R.drawable.anim_minus_game);
                        AnimationDrawable frameAnimation = (AnimationDrawable) mButton11.getBackground();
                        frameAnimation.setVisible(true, true);
                        frameAnimation.start();

                    }
                }

                if (trueAns[12] == 1) {
                    if (answers[12] == 1) {
                        trueAnswer += 1;
                        mButton12.setBackgroundResource(R.drawable.anim_plus_game);
                        AnimationDrawable frameAnimation = (AnimationDrawable) mButton12.getBackground();
                        frameAnimation.setVisible(true, true);
                        frameAnimation.start();

                    } else {

                        mButton12.setBackgroundResource(R.drawable.anim_minus_game);
                        AnimationDrawable frameAnimation = (AnimationDrawable) mButton12.getBackground();
                        frameAnimation.setVisible(true, true);
                        frameAnimation.start();

                    }
                }

                if (trueAns[13] == 1) {
                    if (answers[13] == 1) {
                        trueAnswer += 1;
                        mButton13.setBackgroundResource(R.drawable.anim_plus_game);
                        AnimationDrawable frameAnimation = (AnimationDrawable) mButton13.getBackground();
                        frameAnimation.setVisible(true, true);
                        frameAnimation.start();

                    } else {

                        mButton13.setBackgroundResource(R.drawable.anim_minus_game);
                        AnimationDrawable frameAnimation = (AnimationDrawable) mButton13.getBackground();
                        frameAnimation.setVisible(true, true);
                        frameAnimation.start();

                    }
                }

                if (trueAns[14] == 1) {
                    if (answers[14] == 1) {
                        trueAnswer += 1;
                        mButton14.setBackgroundResource(R.drawable.anim_plus_game);
                        AnimationDrawable frameAnimation = (AnimationDrawable) mButton14.getBackground();
                        frameAnimation.setVisible(true, true);
                        frameAnimation.start();

                    } else {

                        mButton14.setBackgroundResource(R.drawable.anim_minus_game);
                        AnimationDrawable frameAnimation = (AnimationDrawable) mButton14.getBackground();
                        frameAnimation.setVisible(true, true);
                        frameAnimation.start();

                    }
                }

                if (trueAns[15] == 1) {
                    if (answers[15] == 1) {
                        trueAnswer += 1;
                        mButton15.setBackgroundResource(R.drawable.anim_plus_game);
                        AnimationDrawable frameAnimation = (AnimationDrawable) mButton15.getBackground();
                        frameAnimation.setVisible(true, true);
                        frameAnimation.start();

                    } else {

                        mButton15.setBackgroundResource(R.drawable.anim_minus_game);
                        AnimationDrawable frameAnimation = (AnimationDrawable) mButton15.getBackground();
                        frameAnimation.setVisible(true, true);
                        frameAnimation.start();

                    }
                }

                if (trueAns[16] == 1) {
                    if (answers[16] == 1) {
                        trueAnswer += 1;
                        mButton16.setBackgroundResource(R.drawable.anim_plus_game);
                        AnimationDrawable frameAnimation = (AnimationDrawable) mButton16.getBackground();
                        frameAnimation.setVisible(true, true);
                        frameAnimation.start();

                    } else {

                        mButton16.setBackgroundResource(R.drawable.anim_minus_game);
                        AnimationDrawable frameAnimation = (AnimationDrawable) mButton16.getBackground();
                        frameAnimation.setVisible(true, true);
                        frameAnimation.start();

                    }
                }

                if (trueAns[17] == 1) {
                    if (answers[17] == 1) {
                        trueAnswer += 1;
                        mButton17.setBackgroundResource(R.drawable.anim_plus_game);
                        AnimationDrawable frameAnimation = (AnimationDrawable) mButton17.getBackground();
                        frameAnimation.setVisible(true, true);
                        frameAnimation.start();

                    } else {

                        mButton17.setBackgroundResource(R.drawable.anim_minus_game);
                        AnimationDrawable frameAnimation = (AnimationDrawable) mButton17.getBackground();
                        frameAnimation.setVisible(true, true);
                        frameAnimation.start();

                    }
                }

                if (trueAns[18] == 1) {
                    if (answers[18] == 1) {
                        trueAnswer += 1;
                        mButton18.setBackgroundResource(R.drawable.anim_plus_game);
                        AnimationDrawable frameAnimation = (AnimationDrawable) mButton18.getBackground();
                        frameAnimation.setVisible(true, true);
                        frameAnimation.start();

                    } else {

                        mButton18.setBackgroundResource(R.drawable.anim_minus_game);
                        AnimationDrawable frameAnimation = (AnimationDrawable) mButton18.getBackground();
                        frameAnimation.setVisible(true, true);
                        frameAnimation.start();

                    }
                }

                // Last index; after this block trueAnswer holds the final 0, 1 or 2 for the steps
                // posted after this one.
                if (trueAns[19] == 1) {
                    if (answers[19] == 1) {
                        trueAnswer += 1;
                        mButton19.setBackgroundResource(R.drawable.anim_plus_game);
                        AnimationDrawable frameAnimation = (AnimationDrawable) mButton19.getBackground();
                        frameAnimation.setVisible(true, true);
                        frameAnimation.start();

                    } else {

                        mButton19.setBackgroundResource(R.drawable.anim_minus_game);
                        AnimationDrawable frameAnimation = (AnimationDrawable) mButton19.getBackground();
                        frameAnimation.setVisible(true, true);
                        frameAnimation.start();

                    }
                }


                // All cells stay locked until reset, so marks cannot change after scoring and the
                // click handlers cannot fire.
                mButton0.setEnabled(false);
                mButton1.setEnabled(false);
                mButton2.setEnabled(false);
                mButton3.setEnabled(false);
                mButton4.setEnabled(false);
                mButton5.setEnabled(false);
                mButton6.setEnabled(false);
                mButton7.setEnabled(false);
                mButton8.setEnabled(false);
                mButton9.setEnabled(false);
                mButton10.setEnabled(false);
                mButton11.setEnabled(false);
                mButton12.setEnabled(false);
                mButton13.setEnabled(false);
                mButton14.setEnabled(false);
                mButton15.setEnabled(false);
                mButton16.setEnabled(false);
                mButton17.setEnabled(false);
                mButton18.setEnabled(false);
                mButton19.setEnabled(false);


            }
        };


        // Applies the payout for trueAnswer one second after scoring, saves it at once and writes
        // the new totals over the delta texts. Net change per round: 0 matches costs 500, 1 match
        // adds 1000, and 2 matches add 5000 and 100 bits. Example: bank 2000 and bit 40 with two
        // matches become 7000 and 140.
        Runnable bonusCalculation = new Runnable() {
            @Override
            public void run() {


                //возварашаем цвет текста бонуса в исходное состояние
                BitChange.setTextColor(Color.parseColor("#666666"));

                //Если нет правильных ответов
                if (trueAnswer == 0) {
                    // Only the no-match case subtracts; the 500 shown as the price is not taken in
                    // the other cases.
                    bonus = -500;
                    bank = bank + bonus;
                    bankStore.saveBank(bank);
                    textBank.setText(bank + "");
                }

                if (trueAnswer == 1) {

                    // The first one-match round unlocks this achievement, saves the flag and shows
                    // the unlock toast. Afterwards the flag is 1 and the toast does not repeat.
                    if (statGS1 == 0) {
                        statGS1 = 1;
                        bankStore.saveStatGS1(statGS1);
                        statOpen();
                    }


                    bonus = 1000;
                    bank = bank + bonus;

                    bankStore.saveBank(bank);
                    textBank.setText(bank + "");
                }

                if (trueAnswer == 2) {

                    // Same one-time unlock as the one-match case, for the first round with both
                    // cells matched.
                    if (statGS2 == 0) {
                        statGS2 = 1;
                        bankStore.saveStatGS2(statGS2);
                        statOpen();
                    }


                    // The bit award is saved immediately, like the bank, so leaving the screen now
                    // keeps it.
                    bit = bit + 100;

                    bankStore.saveBit(bit);

                    //Выводим текст поля битов
                    if (bit < 25) {
                        BitChange.setText(bit + " ");
                        Bit.setText("/ 25");
                    }
                    // Same cascade as in onCreate, but each threshold now also unlocks its
                    // achievement the first time it is reached. Several can unlock at once: bit
                    // going from 0 to 100 flips both statB25 and statB100 and shows two toasts.
                    if (bit >= 25) {

                        if (statB25 == 0) {
                            statB25 = 1;
                            bankStore.saveStatB25(statB25);
                            statOpen();
                        }
                        // The count written here replaces the "+100" that bitAndBonusAnim put in
                        // BitChange.
                        BitChange.setText(bit + " ");
                        Bit.setText("/ 100");
                    }
                    if (bit >= 100) {

                        if (statB100 == 0) {
                            statB100 = 1;
                            bankStore.saveStatB100(statB100);
                            statOpen();
                        }
                        BitChange.setText(bit + " ");
                        Bit.setText("/ 250");

                    }
                    if (bit >= 250) {

                        if (statB250 == 0) {
                            statB250 = 1;
                            bankStore.saveStatB250(statB250);
                            statOpen();
                        }
                        BitChange.setText(bit + " ");
                        Bit.setText("/ 500");

                    }
                    if (bit >= 500) {

                        if (statB500 == 0) {
                            statB500 = 1;
                            bankStore.saveStatB500(statB500);
                            statOpen();
                        }
                        BitChange.setText(bit + " ");
                        Bit.setText("/ 1000");

                    }
                    if (bit >= 1000) {

                        if (statB1000 == 0) {
                            statB1000 = 1;
                            bankStore.saveStatB1000(statB1000);
                            statOpen();
                        }
                        BitChange.setText(bit + " ");
                        Bit.setText("/ 2500");
                    }
                    if (bit >= 2500) {

                        if (statB2500 == 0) {
                            statB2500 = 1;
                            bankStore.saveStatB2500(statB2500);
                            statOpen();
                        }
                        BitChange.setText(bit + " ");
                        Bit.setText("/ 5000");
                    }
                    // At 5000 and above Bit is cleared, and the counter keeps growing with no
                    // further target.
                    if (bit >= 5000) {

                        if (statB5000 == 0) {
                            statB5000 = 1;
                            bankStore.saveStatB5000(statB5000);
                            statOpen();
                        }
                        BitChange.setText(bit + " ");
                        Bit.setText(" ");
                    }

                    // Two matches give the largest bank award, applied after the bit update and
                    // saved the same way.
                    bonus = 5000;
                    bank = bank + bonus;

                    bankStore.saveBank(bank);
                    textBank.setText(bank + "");
                }

                // Reset for the next round, because comparison adds to this counter without
                // clearing it first.
                trueAnswer = 0;

            }

        };


        // Runs last in the start sequence and hides the start button, so only reset is available
        // until the board is cleared.
        Runnable changeButton = new Runnable() {
            @Override
            public void run() {
                mGame.setVisibility(View.INVISIBLE);
                mResetGame.setVisibility(View.VISIBLE);

            }
        };

        // Returns the screen to its idle look: the bank text goes back to grey after the round's
        // red or green, and the start button reappears with its unarmed background.
        Runnable changeButtonReset = new Runnable() {
            @Override
            public void run() {
                textBank.setTextColor(Color.parseColor("#666666"));
                mResetGame.setVisibility(View.INVISIBLE);
                mGame.setBackgroundResource(R.drawable.button_game_start);
                mGame.setVisibility(View.VISIBLE);

            }
        };

        // Checks bank milestones. It is posted right after bonusCalculation, so it sees the
        // updated bank. Each threshold is tested on its own, so a single payout can unlock more
        // than one.
        Runnable bankStat = new Runnable() {
            @Override
            public void run() {
                if (bank >= 10000) {
                    if (statBank10 == 0) {
                        statBank10 = 1;
                        bankStore.saveStatBank10(statBank10);
                        statOpen();
                    }
                }


                if (bank >= 50000) {
                    if (statBank50 == 0) {
                        statBank50 = 1;
                        bankStore.saveStatBank50(statBank50);
                        statOpen();
                    }
                }


                if (bank >= 250000) {
                    if (statBank250 == 0) {
                        statBank250 = 1;
                        bankStore.saveStatBank250(statBank250);
                        statOpen();
                    }
                }


            }
        };

        //Проверка и увеличение количесва отвеета 0
        mButton0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // A tap marks the cell only while fewer than two are marked and this cell is not
                // marked yet; extra or repeated taps do nothing. The second mark arms mGame with
                // its ready background and shows the price.
                if (contnAns < 2) {
                    if (answers[0] == 0) {
                        answers[0] = 1;
                        contnAns = contnAns + 1;

                        // The pressed state is set by hand, and the long-click handler checks it
                        // as a sign that this cell is marked.
                        mButton0.setPressed(true);
                        mButton0.setBackgroundResource(R.drawable.button_q_check_game);

                        // Exactly two marks are reached, so the round may start.
                        if (contnAns == 2) {
                            mGame.setBackgroundResource(R.drawable.button_game_start1);
                            priceVisS();
                        }
                    }
                }
            }
        });

        // A long press unmarks the cell: it lowers contnAns, clears the answers entry and restores
        // the plain background. Whether the count falls to 0 or 1, the price is hidden and mGame
        // is disarmed, since a round needs two marks again.
        mButton0.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mButton0.isPressed() && contnAns <= 2 && answers[0] == 1) {
                    contnAns--;
                    answers[0] = 0;
                    mButton0.setPressed(false);
                    mButton0.setBackgroundResource(R.drawable.button_game);
                    if (contnAns == 0) {
                        textPrice.setVisibility(View.INVISIBLE);
                        mGame.setBackgroundResource(R.drawable.button_game_start);
                    }
                    if (contnAns == 1) {
                        textPrice.setVisibility(View.INVISIBLE);
                        mGame.setBackgroundResource(R.drawable.button_game_start);

                    }
                }

                return false;
            }
        });


        //Проверка и увеличение количесва отвеета 1
        mButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Index 1 follows the same marking rule as cell 0; contnAns++ here has the same
                // effect as contnAns + 1 there.
                if (contnAns < 2) {
                    if (answers[1] == 0) {
                        answers[1] = 1;
                        contnAns++;

                        mButton1.setPressed(true);
                        mButton1.setBackgroundResource(R.drawable.button_q_check_game);

                        if (contnAns == 2) {
                            mGame.setBackgroundResource(R.drawable.button_game_start1);
                            priceVisS();
                        }
                    }
                }
            }
        });

        mButton1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Unmarking needs all three conditions: the hand-set pressed state, a count of at
                // most 2 and answers[1] == 1, so a cell that was never marked cannot push contnAns
                // below 0.
                if (mButton1.isPressed() && contnAns <= 2 && answers[1] == 1) {
                    contnAns--;
                    answers[1] = 0;
                    mButton1.setPressed(false);
                    mButton1.setBackgroundResource(R.drawable.button_game);
                    if (contnAns == 0) {
                        textPrice.setVisibility(View.INVISIBLE);
                        mGame.setBackgroundResource(R.drawable.button_game_start);
                    }
                    if (contnAns == 1) {
                        textPrice.setVisibility(View.INVISIBLE);
                        mGame.setBackgroundResource(R.drawable.button_game_start);

                    }
                }

                return false;
            }
        });


        //Проверка и увеличение количесва отвеета 2
        mButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Index 2. Example: with cells 0 and 5 already marked, contnAns is 2 and a tap
                // here changes nothing.
                if (contnAns < 2) {
                    if (answers[2] == 0) {
                        answers[2] = 1;
                        contnAns++;

                        mButton2.setPressed(true);
                        mButton2.setBackgroundResource(R.drawable.button_q_check_game);


                        if (contnAns == 2) {
                            mGame.setBackgroundResource(R.drawable.button_game_start1);
                            priceVisS();
                        }
                    }
                }
            }
        });

        mButton2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Example: with marks at 2 and 9, a long press here leaves contnAns at 1, hides
                // the price and disarms mGame; one more tap on any free cell arms it again.
                if (mButton2.isPressed() && contnAns <= 2 && answers[2] == 1) {
                    contnAns--;
                    answers[2] = 0;
                    mButton2.setPressed(false);
                    mButton2.setBackgroundResource(R.drawable.button_game);
                    if (contnAns == 0) {
                        textPrice.setVisibility(View.INVISIBLE);
                        mGame.setBackgroundResource(R.drawable.button_game_start);
                    }
                    if (contnAns == 1) {
                        textPrice.setVisibility(View.INVISIBLE);
                        mGame.setBackgroundResource(R.drawable.button_game_start);

                    }
                }

                return false;
            }
        });


        //Проверка и увеличение количесва отвеета 3
        mButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Index 3. A repeated tap on this marked cell is ignored because answers[3] is
                // already 1, so one cell is never counted twice.
                if (contnAns < 2) {
                    if (answers[3] == 0) {
                        answers[3] = 1;
                        contnAns++;

                        mButton3.setPressed(true);
                        mButton3.setBackgroundResource(R.drawable.button_q_check_game);

                        if (contnAns == 2) {
                            mGame.setBackgroundResource(R.drawable.button_game_start1);
                            priceVisS();
                        }
                    }
                }
            }
        });

        mButton3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Index 3. The count drops before the checks, so only 0 or 1 can follow, and both
                // restore the unarmed start button.
                if (mButton3.isPressed() && contnAns <= 2 && answers[3] == 1) {
                    contnAns--;
                    answers[3] = 0;
                    mButton3.setPressed(false);
                    mButton3.setBackgroundResource(R.drawable.button_game);
                    if (contnAns == 0) {
                        textPrice.setVisibility(View.INVISIBLE);
                        mGame.setBackgroundResource(R.drawable.button_game_start);
                    }
                    if (contnAns == 1) {
                        textPrice.setVisibility(View.INVISIBLE);
                        mGame.setBackgroundResource(R.drawable.button_game_start);

                    }
                }

                return false;
            }
        });


        //Проверка и увеличение количесва отвеета 4
        mButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Index 4. Marking changes only the selection on screen and in answers; nothing is
                // saved and no money moves until mGame starts the round.
                if (contnAns < 2) {
                    if (answers[4] == 0) {
                        answers[4] = 1;
                        contnAns++;

                        mButton4.setPressed(true);
                        mButton4.setBackgroundResource(R.drawable.button_q_check_game);



                        if (contnAns == 2) {
                            mGame.setBackgroundResource(R.drawable.button_game_start1);
                            priceVisS();
                        }
                    }
                }
            }
        });

        mButton4.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Index 4 unmark reverses exactly what its click handler set: the count, the
                // answers entry, the pressed state and the background.
                if (mButton4.isPressed() && contnAns <= 2 && answers[4] == 1) {
                    contnAns--;
                    answers[4] = 0;
                    mButton4.setPressed(false);
                    mButton4.setBackgroundResource(R.drawable.button_game);
                    if (contnAns == 0) {
                        textPrice.setVisibility(View.INVISIBLE);
                        mGame.setBackgroundResource(R.drawable.button_game_start);
                    }
                    if (contnAns == 1) {
                        textPrice.setVisibility(View.INVISIBLE);
                        mGame.setBackgroundResource(R.drawable.button_game_start);

                    }
                }

                return false;
            }
        });


        //Проверка и увеличение количесва отвеета 5
        mButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Index 5. The check background set here is replaced later by the plus or minus
                // animation only if this cell is one of the two drawn.
                if (contnAns < 2) {
                    if (answers[5] == 0) {
                        answers[5] = 1;
                        contnAns++;

                        mButton5.setPressed(true);
                        mButton5.setBackgroundResource(R.drawable.button_q_check_game);


                        if (contnAns == 2) {
                            mGame.setBackgroundResource(R.drawable.button_game_start1);
                            priceVisS();
                        }
                    }
                }
            }
        });

        mButton5.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Index 5 unmark. The price is hidden in both branches, because it is shown only
                // while two cells are marked.
                if (mButton5.isPressed() && contnAns <= 2 && answers[5] == 1) {
                    contnAns--;
                    answers[5] = 0;
                    mButton5.setPressed(false);
                    mButton5.setBackgroundResource(R.drawable.button_game);
                    if (contnAns == 0) {
                        textPrice.setVisibility(View.INVISIBLE);
                        mGame.setBackgroundResource(R.drawable.button_game_start);
                    }
                    if (contnAns == 1) {
                        textPrice.setVisibility(View.INVISIBLE);
                        mGame.setBackgroundResource(R.drawable.button_game_start);

                    }
                }

                return false;
            }
        });

        //Проверка и увеличение количесва отвеета 6
        mButton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Index 6. After scoring, all cells are disabled, so this handler cannot fire
                // again until reset clears answers and contnAns.
                if (contnAns < 2) {
                    if (answers[6] == 0) {
                        answers[6] = 1;
                        contnAns++;

                        mButton6.setPressed(true);
                        mButton6.setBackgroundResource(R.drawable.button_q_check_game);


                        if (contnAns == 2) {
                            mGame.setBackgroundResource(R.drawable.button_game_start1);
                            priceVisS();
                        }
                    }
                }
            }
        });

        mButton6.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Index 6 unmark, using the same three-part guard as the other cells.
                if (mButton6.isPressed() && contnAns <= 2 && answers[6] == 1) {
                    contnAns--;
                    answers[6] = 0;
                    mButton6.setPressed(false);
                    mButton6.setBackgroundResource(R.drawable.button_game);
                    if (contnAns == 0) {
                        textPrice.setVisibility(View.INVISIBLE);
                        mGame.setBackgroundResource(R.drawable.button_game_start);
                    }
                    if (contnAns == 1) {
                        textPrice.setVisibility(View.INVISIBLE);
                        mGame.setBackgroundResource(R.drawable.button_game_start);

                    }
                }

                return false;
            }
        });

        //Проверка и увеличение количесва отвеета 7
        mButton7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Index 7. Once contnAns reaches 2 through this tap, priceVisS shows "- 500" next
                // to the armed start button.
                if (contnAns < 2) {
                    if (answers[7] == 0) {
                        answers[7] = 1;
                        contnAns++;

                        mButton7.setPressed(true);
                        mButton7.setBackgroundResource(R.drawable.button_q_check_game);


                        if (contnAns == 2) {
                            mGame.setBackgroundResource(R.drawable.button_game_start1);
                            priceVisS();
                        }
                    }
                }
            }
        });

        mButton7.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Index 7 unmark. mGame goes back to its unarmed background, and a tap on it now
                // shows the hint toast instead of starting.
                if (mButton7.isPressed() && contnAns <= 2 && answers[7] == 1) {
                    contnAns--;
                    answers[7] = 0;
                    mButton7.setPressed(false);
                    mButton7.setBackgroundResource(R.drawable.button_game);
                    if (contnAns == 0) {
                        textPrice.setVisibility(View.INVISIBLE);
                        mGame.setBackgroundResource(R.drawable.button_game_start);
                    }
                    if (contnAns == 1) {
                        textPrice.setVisibility(View.INVISIBLE);
                        mGame.setBackgroundResource(R.drawable.button_game_start);

                    }
                }

                return false;
            }
        });


        //Проверка и увеличение количесва отвеета 8
        mButton8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Index 8 uses the same rule: mark only below two picks and only if not already
                // marked.
                if (contnAns < 2) {
                    if (answers[8] == 0) {
                        answers[8] = 1;
                        contnAns++;

                        mButton8.setPressed(true);
                        mButton8.setBackgroundResource(R.drawable.button_q_check_game);


                        if (contnAns == 2) {
                            mGame.setBackgroundResource(R.drawable.button_game_start1);
                            priceVisS();
                        }
                    }
                }
            }
        });

        mButton8.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Index 8 unmark restores the plain cell background that reset also uses.
                if (mButton8.isPressed() && contnAns <= 2 && answers[8] == 1) {
                    contnAns--;
                    answers[8] = 0;
                    mButton8.setPressed(false);
                    mButton8.setBackgroundResource(R.drawable.button_game);
                    if (contnAns == 0) {
                        textPrice.setVisibility(View.INVISIBLE);
                        mGame.setBackgroundResource(R.drawable.button_game_start);
                    }
                    if (contnAns == 1) {
                        textPrice.setVisibility(View.INVISIBLE);
                        mGame.setBackgroundResource(R.drawable.button_game_start);

                    }
                }

                return false;
            }
        });


        //Проверка и увеличение количесва отвеета 9
        mButton9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Index 9. Example: a first tap here gives contnAns 1 and no price; a second tap
                // on a different cell gives 2 and arms mGame.
                if (contnAns < 2) {
                    if (answers[9] == 0) {
                        answers[9] = 1;
                        contnAns++;

                        mButton9.setPressed(true);
                        mButton9.setBackgroundResource(R.drawable.button_q_check_game);


                        if (contnAns == 2) {
                            mGame.setBackgroundResource(R.drawable.button_game_start1);
                            priceVisS();
                        }
                    }
                }
            }
        });

        mButton9.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Index 9 unmark.
                if (mButton9.isPressed() && contnAns <= 2 && answers[9] == 1) {
                    contnAns--;
                    answers[9] = 0;
                    mButton9.setPressed(false);
                    mButton9.setBackgroundResource(R.drawable.button_game);
                    if (contnAns == 0) {
                        textPrice.setVisibility(View.INVISIBLE);
                        mGame.setBackgroundResource(R.drawable.button_game_start);
                    }
                    if (contnAns == 1) {
                        textPrice.setVisibility(View.INVISIBLE);
                        mGame.setBackgroundResource(R.drawable.button_game_start);

                    }
                }

                return false;
            }
        });


        //Проверка и увеличение количесва отвеета 10
        mButton10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Index 10. The marked state lives only in answers and the button's look;
                // superGame never reads it, so the draw does not depend on the marks.
                if (contnAns < 2) {
                    if (answers[10] == 0) {
                        answers[10] = 1;
                        contnAns++;

                        mButton10.setPressed(true);
                        mButton10.setBackgroundResource(R.drawable.button_q_check_game);


                        if (contnAns == 2) {
                            mGame.setBackgroundResource(R.drawable.button_game_start1);
                            priceVisS();
                        }
                    }
                }
            }
        });

        mButton10.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Index 10 unmark.
                if (mButton10.isPressed() && contnAns <= 2 && answers[10] == 1) {
                    contnAns--;
                    answers[10] = 0;
                    mButton10.setPressed(false);
                    mButton10.setBackgroundResource(R.drawable.button_game);
                    if (contnAns == 0) {
                        textPrice.setVisibility(View.INVISIBLE);
                        mGame.setBackgroundResource(R.drawable.button_game_start);
                    }
                    if (contnAns == 1) {
                        textPrice.setVisibility(View.INVISIBLE);
                        mGame.setBackgroundResource(R.drawable.button_game_start);

                    }
                }

                return false;
            }
        });


        //Проверка и увеличение количесва отвеета 11
        mButton11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Index 11 follows the same marking rule; the cell's index in answers must match
                // the index comparison checks for mButton11.
                if (contnAns < 2) {
                    if (answers[11] == 0) {
                        answers[11] = 1;
                        contnAns++;

                        mButton11.setPressed(true);
                        mButton11.setBackgroundResource(R.drawable.button_q_check_game);


                        if (contnAns == 2) {
                            mGame.setBackgroundResource(R.drawable.button_game_start1);
                            priceVisS();
                        }
                    }
                }
            }
        });

        mButton11.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Index 11 unmark.
                if (mButton11.isPressed() && contnAns <= 2 && answers[11] == 1) {
                    contnAns--;
                    answers[11] = 0;
                    mButton11.setPressed(false);
                    mButton11.setBackgroundResource(R.drawable.button_game);
                    if (contnAns == 0) {
                        textPrice.setVisibility(View.INVISIBLE);
                        mGame.setBackgroundResource(R.drawable.button_game_start);
                    }
                    if (contnAns == 1) {
                        textPrice.setVisibility(View.INVISIBLE);
                        mGame.setBackgroundResource(R.drawable.button_game_start);

                    }
                }

                return false;
            }
        });


        //Проверка и увеличение количесва отвеета 12
        mButton12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Index 12. The cap of two marks is what keeps at most two entries of answers at
                // 1.
                if (contnAns < 2) {
                    if (answers[12] == 0) {
                        answers[12] = 1;
                        contnAns++;

                        mButton12.setPressed(true);
                        mButton12.setBackgroundResource(R.drawable.button_q_check_game);

                        if (contnAns == 2) {
                            mGame.setBackgroundResource(R.drawable.button_game_start1);
                            priceVisS();
                        }
                    }
                }
            }
        });

        mButton12.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Index 12 unmark.
                if (mButton12.isPressed() && contnAns <= 2 && answers[12] == 1) {
                    contnAns--;
                    answers[12] = 0;
                    mButton12.setPressed(false);
                    mButton12.setBackgroundResource(R.drawable.button_game);
                    if (contnAns == 0) {
                        textPrice.setVisibility(View.INVISIBLE);
                        mGame.setBackgroundResource(R.drawable.button_game_start);
                    }
                    if (contnAns == 1) {
                        textPrice.setVisibility(View.INVISIBLE);
                        mGame.setBackgroundResource(R.drawable.button_game_start);

                    }
                }

                return false;
            }
        });


        //Проверка и увеличение количесва отвеета 13
        mButton13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Index 13 follows the same marking rule.
                if (contnAns < 2) {
                    if (answers[13] == 0) {
                        answers[13] = 1;
                        contnAns++;

                        mButton13.setPressed(true);
                        mButton13.setBackgroundResource(R.drawable.button_q_check_game);


                        if (contnAns == 2) {
                            mGame.setBackgroundResource(R.drawable.button_game_start1);
                            priceVisS();
                        }
                    }
                }
            }
        });

        mButton13.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Index 13 unmark. With contnAns at 1 after this, one new tap on any free cell
                // arms the round again.
                if (mButton13.isPressed() && contnAns <= 2 && answers[13] == 1) {
                    contnAns--;
                    answers[13] = 0;
                    mButton13.setPressed(false);
                    mButton13.setBackgroundResource(R.drawable.button_game);
                    if (contnAns == 0) {
                        textPrice.setVisibility(View.INVISIBLE);
                        mGame.setBackgroundResource(R.drawable.button_game_start);
                    }
                    if (contnAns == 1) {
                        textPrice.setVisibility(View.INVISIBLE);
                        mGame.setBackgroundResource(R.drawable.button_game_start);

                    }
                }

                return false;
            }
        });


        //Проверка и увеличение количесва отвеета 14
        mButton14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Index 14 follows the same marking rule.
                if (contnAns < 2) {
                    if (answers[14] == 0) {
                        answers[14] = 1;
                        contnAns++;

                        mButton14.setPressed(true);
                        mButton14.setBackgroundResource(R.drawable.button_q_check_game);


                        if (contnAns == 2) {
                            mGame.setBackgroundResource(R.drawable.button_game_start1);
                            priceVisS();
                        }
                    }
                }
            }
        });

        mButton14.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Index 14 unmark.
                if (mButton14.isPressed() && contnAns <= 2 && answers[14] == 1) {
                    contnAns--;
                    answers[14] = 0;
                    mButton14.setPressed(false);
                    mButton14.setBackgroundResource(R.drawable.button_game);
                    if (contnAns == 0) {
                        textPrice.setVisibility(View.INVISIBLE);
                        mGame.setBackgroundResource(R.drawable.button_game_start);
                    }
                    if (contnAns == 1) {
                        textPrice.setVisibility(View.INVISIBLE);
                        mGame.setBackgroundResource(R.drawable.button_game_start);

                    }
                }

                return false;
            }
        });


        //Проверка и увеличение количесва отвеета 15
        mButton15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Index 15 follows the same marking rule.
                if (contnAns < 2) {
                    if (answers[15] == 0) {
                        answers[15] = 1;
                        contnAns++;

                        mButton15.setPressed(true);
                        mButton15.setBackgroundResource(R.drawable.button_q_check_game);


                        if (contnAns == 2) {
                            mGame.setBackgroundResource(R.drawable.button_game_start1);
                            priceVisS();
                        }
                    }
                }
            }
        });

        mButton15.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Index 15 unmark.
                if (mButton15.isPressed() && contnAns <= 2 && answers[15] == 1) {
                    contnAns--;
                    answers[15] = 0;
                    mButton15.setPressed(false);
                    mButton15.setBackgroundResource(R.drawable.button_game);
                    if (contnAns == 0) {
                        textPrice.setVisibility(View.INVISIBLE);
                        mGame.setBackgroundResource(R.drawable.button_game_start);
                    }
                    if (contnAns == 1) {
                        textPrice.setVisibility(View.INVISIBLE);
                        mGame.setBackgroundResource(R.drawable.button_game_start);

                    }
                }

                return false;
            }
        });


        //Проверка и увеличение количесва отвеета 16
        mButton16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Index 16 follows the same marking rule.
                if (contnAns < 2) {
                    if (answers[16] == 0) {
                        answers[16] = 1;
                        contnAns++;

                        mButton16.setPressed(true);
                        mButton16.setBackgroundResource(R.drawable.button_q_check_game);


                        if (contnAns == 2) {
                            mGame.setBackgroundResource(R.drawable.button_game_start1);
                            priceVisS();
                        }
                    }
                }
            }
        });

        mButton16.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Index 16 unmark.
                if (mButton16.isPressed() && contnAns <= 2 && answers[16] == 1) {
                    contnAns--;
                    answers[16] = 0;
                    mButton16.setPressed(false);
                    mButton16.setBackgroundResource(R.drawable.button_game);
                    if (contnAns == 0) {
                        textPrice.setVisibility(View.INVISIBLE);
                        mGame.setBackgroundResource(R.drawable.button_game_start);
                    }
                    if (contnAns == 1) {
                        textPrice.setVisibility(View.INVISIBLE);
                        mGame.setBackgroundResource(R.drawable.button_game_start);

                    }
                }

                return false;
            }
        });


        //Проверка и увеличение количесва отвеета 17
        mButton17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Index 17 follows the same marking rule.
                if (contnAns < 2) {
                    if (answers[17] == 0) {
                        answers[17] = 1;
                        contnAns++;

                        mButton17.setPressed(true);
                        mButton17.setBackgroundResource(R.drawable.button_q_check_game);


                        if (contnAns == 2) {
                            mGame.setBackgroundResource(R.drawable.button_game_start1);
                            priceVisS();
                        }
                    }
                }
            }
        });

        mButton17.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Index 17 unmark.
                if (mButton17.isPressed() && contnAns <= 2 && answers[17] == 1) {
                    contnAns--;
                    answers[17] = 0;
                    mButton17.setPressed(false);
                    mButton17.setBackgroundResource(R.drawable.button_game);
                    if (contnAns == 0) {
                        textPrice.setVisibility(View.INVISIBLE);
                        mGame.setBackgroundResource(R.drawable.button_game_start);
                    }
                    if (contnAns == 1) {
                        textPrice.setVisibility(View.INVISIBLE);
                        mGame.setBackgroundResource(R.drawable.button_game_start);

                    }
                }

                return false;
            }
        });

        //Проверка и увеличение количесва отвеета 18
        mButton18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Index 18 follows the same marking rule.
                if (contnAns < 2) {
                    if (answers[18] == 0) {
                        answers[18] = 1;
                        contnAns++;

                        mButton18.setPressed(true);
                        mButton18.setBackgroundResource(R.drawable.button_q_check_game);


                        if (contnAns == 2) {
                            mGame.setBackgroundResource(R.drawable.button_game_start1);
                            priceVisS();
                        }
                    }
                }
            }
        });

        mButton18.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Index 18 unmark.
                if (mButton18.isPressed() && contnAns <= 2 && answers[18] == 1) {
                    contnAns--;
                    answers[18] = 0;
                    mButton18.setPressed(false);
                    mButton18.setBackgroundResource(R.drawable.button_game);
                    if (contnAns == 0) {
                        textPrice.setVisibility(View.INVISIBLE);
                        mGame.setBackgroundResource(R.drawable.button_game_start);
                    }
                    if (contnAns == 1) {
                        textPrice.setVisibility(View.INVISIBLE);
                        mGame.setBackgroundResource(R.drawable.button_game_start);

                    }
                }

                return false;
            }
        });


        //Проверка и увеличение количесва отвеета 19
        mButton19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Index 19, the last cell, matching the final index that superGame can draw.
                if (contnAns < 2) {
                    if (answers[19] == 0) {
                        answers[19] = 1;
                        contnAns++;

                        mButton19.setPressed(true);
                        mButton19.setBackgroundResource(R.drawable.button_q_check_game);


                        if (contnAns == 2) {
                            mGame.setBackgroundResource(R.drawable.button_game_start1);
                            priceVisS();
                        }
                    }
                }
            }
        });

        mButton19.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Index 19 unmark.
                if (mButton19.isPressed() && contnAns <= 2 && answers[19] == 1) {
                    contnAns--;
                    answers[19] = 0;
                    mButton19.setPressed(false);
                    mButton19.setBackgroundResource(R.drawable.button_game);
                    if (contnAns == 0) {
                        textPrice.setVisibility(View.INVISIBLE);
                        mGame.setBackgroundResource(R.drawable.button_game_start);
                    }
                    if (contnAns == 1) {
                        textPrice.setVisibility(View.INVISIBLE);
                        mGame.setBackgroundResource(R.drawable.button_game_start);

                    }
                }

                return false;
            }
        });


        //Проверка количества ответов и запуск игры
        mGame.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // rg wraps to 0 once it is above 20, before this tap is counted.
                if (rg > 20) {
                    rg = 0;
                }


                // With fewer than two marks a hint toast appears and the tap is not counted.
                // Otherwise rg counts the tap, even if the bank check below then refuses the
                // round.
                if (contnAns < 2) {
                    showToastS(v);
                } else {
                    rg = rg + 1;
                }

                // A round is refused below 500 because a losing round takes exactly 500, and the
                // funds toast shows instead. Example: a bank of 499 with two marks shows the
                // toast, and nothing is drawn or scored.
                if (bank < 500) {
                    showToastLessMoney(v);
                } else if (contnAns >= 2) {

                    textPrice.setVisibility(View.INVISIBLE);

                    // Draws the two winning cells now, before any Runnable reads trueAns.
                    trueAns = superGame();

                    // A worker thread supplies the one-second pause so the main thread stays
                    // responsive, while all view work still runs on the main thread through
                    // handler. Posting comparison before bitAndBonusAnim means trueAnswer is ready
                    // when the animation reads it, and posting bonusCalculation before bankStat
                    // means the milestone check sees the new bank.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            try {

                                //Первыми запускаем анимацию правильных и неправильных ответов
                                //Стартуем сразу без задержки
                                handler.post(comparison);
                                handler.post(bitAndBonusAnim);
                                TimeUnit.MILLISECONDS.sleep(1000);

                                //После задержки выполняем анимацию и начисление бонусов
                                handler.post(bonusCalculation);
                                handler.post(bankStat);
                                handler.post(changeButton);

                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
                // Saved on every start tap, whether or not a round began, so the new count reaches
                // storage here.
                bankStore.saveRecGame(rg);
            }
        });

        // Clears the board for a new round: plain backgrounds, cells and start button enabled,
        // marks and counter at zero, and the default background.
        mResetGame.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The plain background replaces both the check marks and the plus or minus
                // animation frames.
                mButton0.setBackgroundResource(R.drawable.button_game);
                mButton1.setBackgroundResource(R.drawable.button_game);
                mButton2.setBackgroundResource(R.drawable.button_game);
                mButton3.setBackgroundResource(R.drawable.button_game);
                mButton4.setBackgroundResource(R.drawable.button_game);
                mButton5.setBackgroundResource(R.drawable.button_game);
                mButton6.setBackgroundResource(R.drawable.button_game);
                mButton7.setBackgroundResource(R.drawable.button_game);
                mButton8.setBackgroundResource(R.drawable.button_game);
                mButton9.setBackgroundResource(R.drawable.button_game);
                mButton10.setBackgroundResource(R.drawable.button_game);
                mButton11.setBackgroundResource(R.drawable.button_game);
                mButton12.setBackgroundResource(R.drawable.button_game);
                mButton13.setBackgroundResource(R.drawable.button_game);
                mButton14.setBackgroundResource(R.drawable.button_game);
                mButton15.setBackgroundResource(R.drawable.button_game);
                mButton16.setBackgroundResource(R.drawable.button_game);
                mButton17.setBackgroundResource(R.drawable.button_game);
                mButton18.setBackgroundResource(R.drawable.button_game);
                mButton19.setBackgroundResource(R.drawable.button_game);

                // comparison disabled the cells; they are enabled again here so new marks can be
                // made.
                mButton0.setEnabled(true);
                mButton1.setEnabled(true);
                mButton2.setEnabled(true);
                mButton3.setEnabled(true);
                mButton4.setEnabled(true);
                mButton5.setEnabled(true);
                mButton6.setEnabled(true);
                mButton7.setEnabled(true);
                mButton8.setEnabled(true);
                mButton9.setEnabled(true);
                mButton10.setEnabled(true);
                mButton11.setEnabled(true);
                mButton12.setEnabled(true);
                mButton13.setEnabled(true);
                mButton14.setEnabled(true);
                mButton15.setEnabled(true);
                mButton16.setEnabled(true);
                mButton17.setEnabled(true);
                mButton18.setEnabled(true);
                mButton19.setEnabled(true);

                // The default background replaces the win or lose image.
                bgS.setBackgroundResource(R.drawable.bgs);

                // Re-enables the start button that comparison disabled.
                mGame.setEnabled(true);

                //Заново пишем массив с ответами
                answers = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
                //Обнуляем счетчик ответов
                contnAns = 0;


                // Posts changeButtonReset through the handler like the round steps; with no delay
                // it only waits behind work already queued on the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            handler.post(changeButtonReset);
                            TimeUnit.MILLISECONDS.sleep(0);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();

                // Offers the reward ad once at least 15 rounds have been started since the last
                // offer. rg is not changed here, so the dialog returns on every reset until one of
                // its buttons or a cancel sets rg to 0.
                if (rg >= 15) {
                    rewardDialog.show();
                }


            }
        });

        //Кнопка выхода
        mButtonOutSuperGame.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //Вызываем активити с меню
                Intent intent = new Intent(SuperGame.this, MainActivity.class);
                // Finishing this screen means back from the menu does not return to it.
                startActivity(intent);
                finish();
            }
        });


        //Кнопка возвращения
        mButtonBackGame.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //Возвращаемся к обычной игре
                Intent intent = new Intent(SuperGame.this, GameActivity.class);
                // Going back opens the regular game screen and closes this one, the same as the
                // back key.
                startActivity(intent);
                finish();
            }
        });
    }


    /**
     * Draws two different cells at random and returns them as a fresh 20-entry array with 1 at
     * both. Math.random() lies in [0, 1), so the product truncates to an index from 0 to 19, and j
     * is redrawn until it differs from i. Example: i = 7, a first j of 7 is rejected, then j = 13
     * gives ones at 7 and 13.
     */
    public int[] superGame() {

        // The length of 20 must match the number of cells, since comparison reads indexes 0 to 19.
        int[] answer2 = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

        int i = (int) (Math.random() * answer2.length);
        int j = i;
        while (i == j) {
            j = (int) (Math.random() * answer2.length);
        }
        answer2[i] = 1;
        answer2[j] = 1;

        return answer2;
    }





    //******************************Делаем видимой цену******************************

    public void priceVisS() {
        //Цвет цены
        textPrice.setTextColor(Color.parseColor("#CF3476"));
        //Называем цену
        textPrice.setVisibility(View.VISIBLE);
        //Выводим цену
        textPrice.setText("- " + 500);
    }





    //******************************Всплывающее окно при отсутствии ответов******************************

    public void showToastS(View v) {
        // Inflates a custom layout into a Toast centred vertically. The no-money and achievement
        // toasts below use the same pattern with their own layouts.
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast_super_game,
                findViewById(R.id.toast_layout_super_game));

        // The toast is created with the application context rather than the activity, and its
        // content comes entirely from the inflated layout.
        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();

    }


    //******************************Всплывающее окно при недостатке денег******************************

    public void showToastLessMoney(View v) {
        // Shown when bank is below the 500 needed to start a round.
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast_no_money,
                findViewById(R.id.toast_layout_game_no_money));

        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();

    }

    //******************************Всплывающее окно при открытии новой статистики******************************
    public void statOpen() {
        // Called once for each achievement flag as it flips from 0 to 1. Several calls in one step
        // each show a toast, one after another.
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.open_stat,
                findViewById(R.id.toast_layout_stat));

        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();

    }



    // Вызывается, когда Activity уходит в фон по действию пользователя (например, кнопка "Домой")
    @Override
    protected void onUserLeaveHint() {
        // Only forwards to the base class; nothing extra happens when the user leaves.
        super.onUserLeaveHint();
    }

    //******************************Установка действия при нажатии "Назад"******************************
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always goes to the regular game screen rather than the previous activity, and the
        // key is consumed; other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) //Переход Назад
        {
            Intent intent = new Intent(SuperGame.this, GameActivity.class);
            startActivity(intent);
            finish();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onRewarded(RewardItem reward) {
        // A watched ad credits a fixed 1000 without reading the reward item. It is saved at once
        // so the credit survives leaving the screen, and shown so the display matches.
        bank = bank + 1000;
        //сразу сохраняем результат
        bankStore.saveBank(bank);

        //Выводим текстовый банк
        textBank.setText(bank + "");
    }

    /**
     * The remaining listener methods are required by the interface and do nothing here.
     */
    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override

    public void onRewardedVideoAdClosed() {
        // Loads the next ad as soon as one closes, so a later offer has something to play.
        loadRewardedVideoAd();
    }


    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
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
    public void onRewardedVideoCompleted() {
    }


    @Override
    public void onResume() {
        // Forwards the lifecycle event to the ad instance before the base call.
        mRewardedVideoAd.resume(this);
        super.onResume();

    }

    @Override
    public void onPause() {
        // Pauses the ad instance along with the activity.
        mRewardedVideoAd.pause(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the ad instance when the activity is destroyed.
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
    }

    private void loadRewardedVideoAd() {
        // Skips the request when an ad is already loaded, so the calls from onCreate and the close
        // callback do not reload a ready ad.
        if (!mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                    new AdRequest.Builder().build());
        }
    }

    public void startVideoAdS(DialogInterface dialog) {
        // Plays only a loaded ad; otherwise the dialog's positive button has no visible effect
        // beyond resetting rg.
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }
}
