/*
 * Runs a four-button guessing round: when any answer button is pressed, randomFour draws which of
 * the four counts as correct, and a run of correct presses builds a streak bonus. That bonus is
 * added to the bank only when a miss ends the run. Each click disables the buttons and starts a
 * worker thread. The thread updates roundCount, streakLevel, bonus, bank and recordCount, then
 * posts small Runnables in a fixed order to a main-thread Handler. It sleeps one second so the
 * feedback stays visible before a reset Runnable re-enables the buttons. Totals, the miss counter
 * and one-time achievement flags are read from and written through the Bank instance. Each newly
 * set flag pops a custom toast.
 */
package com.elritor.particles_of_intuition;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.concurrent.TimeUnit;

/**
 * Round state lives in plain instance and static fields. The click threads write them, and
 * Runnables on the main thread read them when they run, not when they are posted. The order of
 * handler.post calls inside a worker therefore decides what each Runnable sees.
 */
public class TrainActivityHard extends AppCompatActivity {

    /**
     * mButton1 to mButton4 are the answer buttons. mButtonPrev leaves for the Normal training
     * screen and mButtonOut leaves for the main screen.
     */
    private Button mButton1, mButton2, mButton3, mButton4, mButtonPrev, mButtonOut ;
    /**
     * countText shows roundCount and bankText shows bank. bitChangeTrainH shows either the bit
     * total or a green "+N" gain. bitTrainH shows the next bit target ("/ 25" and so on).
     * bonusText shows the current streak bonus.
     */
    private TextView countText, bankText, bitTrainH, bitChangeTrainH, bonusText, recordHard;
    ProgressBar progressBar;
    /**
     * roundCount counts consecutive correct presses and is zeroed on a miss. streakLevel starts
     * rising only from the second correct press, so while a run lasts it equals roundCount - 1
     * once roundCount >= 2, or 0 before that. recordCount is the miss counter that drives the
     * interstitial.
     */
    private int roundCount, streakLevel, bit, recordCount, pageIndex, timerValue;
    /**
     * Starts at 0 for each new activity instance. onOptionsItemSelected sets it to 1 when the menu
     * item is checked and 2 when it is unchecked. Only 1 makes a miss vibrate.
     */
    int vibrateMode;
    Vibrator mVibrator;
    /**
     * bank is the running total; it grows only when a streak is paid out on a miss. bonus holds
     * the value of the current streak for display, and bankTextRunnable sets it back to 0 after a
     * payout.
     */
    public int bank; public int bonus;

    /**
     * Created in onCreate on the main thread, so every Runnable posted here from a worker thread
     * runs on the UI thread, in the order it was posted.
     */
    Handler handler;

    /**
     * Holds the "+N" text that animBonus puts on bonusText.
     */
    private String plusB;

    //Stat
    static int statH3, statH6, statH9;
    /**
     * Flags for the bank passing 10000, 50000 and 250000.
     */
    static int statBank10, statBank50, statBank250;
    /**
     * Flags for the bit total passing 25, 100, 250, 500, 1000, 2500 and 5000.
     */
    static int statB25, statB100, statB250, statB500, statB1000, statB2500, statB5000;
    /**
     * Written by randomFour on each press: rightAnswerIndex is 0..3, and exactly one of
     * correctAnswer1..4 is 1, namely correctAnswer(rightAnswerIndex + 1).
     */
    static int rightAnswerIndex, correctAnswer1, correctAnswer2, correctAnswer3, correctAnswer4;

    //Фоны
    ImageView bg1, bg2, bg3, bg4;

    static ObjectAnimator pgAnim;

    /**
     * A single interstitial object is reused. Each time reclamaRunnable runs, it reloads the ad
     * after the show attempt.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Wires the whole screen. It reads the stored values, sets the initial texts and backgrounds,
     * and builds every feedback Runnable as a local final variable. The four answer-button
     * listeners capture those Runnables and post them from their worker threads, so the Runnables
     * exist only for this activity instance.
     */
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_hard);
        mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // Bank.getInstance is the single place where bank, bit, recordCount and every stat flag
        // are read and saved for this screen.
        final Bank bankStore = Bank.getInstance(this);
        // recordCount continues from the value saved at the end of the last missed round.
        recordCount = bankStore.getRec();

        // The interstitial ad is loaded early so it can be ready by the time recordCount reaches
        // 20.
        mInterstitialAd = new InterstitialAd(this);
        // The ad unit id comes from a string resource rather than being written in code.
        mInterstitialAd.setAdUnitId(getString(R.string.window));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // Loading the streak flags here means a run-length toast that was already earned in an
        // earlier session does not show again.
        statH3 = bankStore.getStatH3(); statH6 = bankStore.getStatH6(); statH9 = bankStore.getStatH9();

        statBank10 = bankStore.getStatBank10();
        statBank50 = bankStore.getStatBank50();
        statBank250 = bankStore.getStatBank250();

        statB25 = bankStore.getStatB25();
        statB100 = bankStore.getStatB100();
        statB250 = bankStore.getStatB250();
        statB500 = bankStore.getStatB500();
        statB1000 = bankStore.getStatB1000();
        statB2500 = bankStore.getStatB2500();
        statB5000 = bankStore.getStatB5000();

        // Four layered background images. BarPlus swaps them to the "_ch" variants once a run
        // reaches two correct presses, and BarMinus restores these starting images after a miss.
        bg1 = findViewById(R.id.bg_hard_1); bg2 = findViewById(R.id.bg_hard_2);
        bg3 = findViewById(R.id.bg_hard_3); bg4 = findViewById(R.id.bg_hard_4);
        bg1.setBackgroundResource(R.drawable.bg_train_norm_1);
        bg2.setBackgroundResource(R.drawable.bg_train_norm_2);
        bg3.setBackgroundResource(R.drawable.bg_train_hard_3);
        bg4.setBackgroundResource(R.drawable.bg_train_hard_4);


        countText = findViewById(R.id.countEasy);
        bankText = findViewById(R.id.bankMoney);
        bitChangeTrainH = findViewById(R.id.bitChangeTrainHard);
        bitTrainH = findViewById(R.id.bitTrainHard);
        // The bonus display starts at "0" because no streak carries over between activity
        // instances.
        bonusText = findViewById(R.id.bonus); bonusText.setText("0");

        // Each new instance starts a fresh run. roundCount and streakLevel (whose field default is
        // 0) are not restored from storage.
        roundCount = 0;
        countText.setText("" + roundCount);
        // bank and bit are loaded once here. From then on the fields are the working copies, and
        // they are saved back through the Bank instance after each change.
        bank = bankStore.getBank(); bit = bankStore.getBit();
        bankText.setText("" + bank);


        //BIT
        if(bit < 25){
            bitChangeTrainH.setText(bit + " "); bitTrainH.setText("/ 25");
        }
        if(bit >= 25){
            bitChangeTrainH.setText(bit + " "); bitTrainH.setText("/ 100");
        }
        if(bit >= 100){
            bitChangeTrainH.setText(bit + " "); bitTrainH.setText("/ 250");
        }
        if(bit >= 250){
            // The purple colour is set only from 250 up here. Below that, the view keeps its
            // layout colour until a reset Runnable recolours it.
            bitChangeTrainH.setTextColor(Color.parseColor("#981AB8"));
            bitChangeTrainH.setText(bit + " "); bitTrainH.setText("/ 500");
        }
        if(bit >= 500){
            bitChangeTrainH.setTextColor(Color.parseColor("#981AB8"));
            bitChangeTrainH.setText(bit + " "); bitTrainH.setText("/ 1000");
        }
        if(bit >= 1000){
            bitChangeTrainH.setText(bit + " "); bitTrainH.setText("/ 2500");
        }
        if(bit >= 2500){
            bitChangeTrainH.setText(bit + " "); bitTrainH.setText("/ 5000");
        }
        if(bit >= 5000){
            // At 5000 or more there is no further target, so the target label is cleared to a
            // single space.
            bitChangeTrainH.setText(bit + " "); bitTrainH.setText(" ");
        }

        // Used as a per-run meter: every bar Runnable sets its progress to the current roundCount.
        progressBar= findViewById(R.id.progressBar);

        handler = new Handler();

        mButtonPrev = findViewById(R.id.buttonOutHard);
        mButtonOut = findViewById(R.id.buttonOutMain);
        mButton1 = findViewById(R.id.buttonHard1);
        mButton2 = findViewById(R.id.buttonHard2);
        mButton3 = findViewById(R.id.buttonHard3);
        mButton4 = findViewById(R.id.buttonHard4);
        // The neutral button background. The plus and minus animations replace it, and the reset
        // Runnables put it back.
        mButton1.setBackgroundResource(R.drawable.button_train);
        mButton2.setBackgroundResource(R.drawable.button_train);
        mButton3.setBackgroundResource(R.drawable.button_train);
        mButton4.setBackgroundResource(R.drawable.button_train);

        //Вибрация неправильного ответа

        final Runnable vibrateRunnable1 = new Runnable(){
            public void run(){
                mVibrator.vibrate(300);
            }
        };
        // Same body as vibrateRunnable1; only mButton3's listener posts it.
        final Runnable vibrateRunnable2 = new Runnable(){
            public void run(){
                mVibrator.vibrate(300);
            }
        };
        // Same body as vibrateRunnable1; only mButton2's listener posts it.
        final Runnable vibrateRunnable3 = new Runnable(){
            public void run(){
                mVibrator.vibrate(300);
            }
        };
        // Same body as vibrateRunnable1; only mButton1's listener posts it.
        final Runnable vibrateRunnable4 = new Runnable(){
            public void run(){
                mVibrator.vibrate(300);
            }
        };

        //Сохранение Рекурента

        final Runnable saveRecRunnable1 = new Runnable() {
            // Saves recordCount as it stands when this runs on the main thread, after any
            // reclamaRunnable posted before it. Copy 1 is used by mButton4, 2 by mButton3, 3 by
            // mButton2 and 4 by mButton1.
            @Override
            public void run() {
                bankStore.saveRec(recordCount);
            }
        };
        // Identical to saveRecRunnable1; posted by mButton3 after a miss.
        final Runnable saveRecRunnable2 = new Runnable() {
            @Override
            public void run() {
                bankStore.saveRec(recordCount);
            }
        };
        // Identical to saveRecRunnable1; posted by mButton2 after a miss.
        final Runnable saveRecRunnable3 = new Runnable() {
            @Override
            public void run() {
                bankStore.saveRec(recordCount);
            }
        };
        // Identical to saveRecRunnable1; posted by mButton1 after a miss.
        final Runnable saveRecRunnable4 = new Runnable() {
            @Override
            public void run() {
                bankStore.saveRec(recordCount);
            }
        };

        //Выход в режим Нормал
        mButtonPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() closes this screen once the Normal activity is started, so pressing
                // back there does not land here again.
                Intent intent = new Intent(TrainActivityHard.this, TrainActivityNormal.class);
                startActivity(intent);
                finish();
            }
        });

        //Выход в Активити Основную
        mButtonOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes to the main activity and closes this screen, the same way as the
                // Normal-mode button.
                Intent intent = new Intent(TrainActivityHard.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        //ОКНО РЕКЛАМЫ
        final Runnable reclamaRunnable1 = new Runnable() {
            // Posted only when a miss brings recordCount to exactly 20. It zeroes the counter on
            // the main thread before the saveRec Runnable that follows it in the queue runs.
            @Override
            public void run() {
                recordCount = 0;
                // If no ad has finished loading yet, the chance is skipped and only a debug line
                // is logged. The counter is still zeroed, so the next try comes after another 20
                // counted misses.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                // A new load is requested after every attempt, shown or not, so an ad can be ready
                // for the next time.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        };
        // Same body as reclamaRunnable1; mButton3 posts it.
        final Runnable reclamaRunnable2 = new Runnable() {
            @Override
            public void run() {
                recordCount = 0;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        };
        // Same body as reclamaRunnable1; mButton2 posts it.
        final Runnable reclamaRunnable3 = new Runnable() {
            @Override
            public void run() {
                recordCount = 0;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        };
        // Same body as reclamaRunnable1; mButton1 posts it.
        final Runnable reclamaRunnable4 = new Runnable() {
            @Override
            public void run() {
                recordCount = 0;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        };

        //комбинация с бит изменение

        final Runnable bitAnimRunnable1 = new Runnable() {
            // Grants bit at fixed run lengths and shows the gain in green with the bit_anim
            // animation. It reads roundCount when it runs. Awards are 3 → +4, 6 → +40, 9 → +240
            // and 12 → +600, so a run of 12 earns 884 in total, and other lengths earn nothing.
            // The reset Runnable posted about a second later replaces the "+N" text with the new
            // total. Copy 1 is used by mButton4, 2 by mButton3, 3 by mButton2 and 4 by mButton1.
            @Override
            public void run() {
                if(roundCount >= 3){
                    if(roundCount == 3){
                        // The new total is saved at once, so the gain is kept even if the screen
                        // is left before the run ends.
                        bit += 4; bankStore.saveBit(bit);
                        bitChangeTrainH.setText("+4 ");
                        bitChangeTrainH.setTextColor(Color.parseColor("#00ED24"));
                        Animation animation = AnimationUtils.loadAnimation(TrainActivityHard.this, R.anim.bit_anim);
                        bitChangeTrainH.startAnimation(animation);
                    }
                    if(roundCount == 6){
                        bit += 40; bankStore.saveBit(bit);
                        bitChangeTrainH.setText("+40 ");
                        bitChangeTrainH.setTextColor(Color.parseColor("#00ED24"));
                        Animation animation = AnimationUtils.loadAnimation(TrainActivityHard.this, R.anim.bit_anim);
                        bitChangeTrainH.startAnimation(animation);
                    }
                    if(roundCount == 9){
                        bit += 240; bankStore.saveBit(bit);
                        bitChangeTrainH.setText("+240 ");
                        bitChangeTrainH.setTextColor(Color.parseColor("#00ED24"));
                        Animation animation = AnimationUtils.loadAnimation(TrainActivityHard.this, R.anim.bit_anim);
                        bitChangeTrainH.startAnimation(animation);
                    }
                    if(roundCount == 12){
                        bit += 600; bankStore.saveBit(bit);
                        bitChangeTrainH.setText("+600 ");
                        bitChangeTrainH.setTextColor(Color.parseColor("#00ED24"));
                        Animation animation = AnimationUtils.loadAnimation(TrainActivityHard.this, R.anim.bit_anim);
                        bitChangeTrainH.startAnimation(animation);
                    }
                }
            }
        };
        // Identical to bitAnimRunnable1; posted by mButton3 on a correct press with roundCount >=
        // 3.
        final Runnable bitAnimRunnable2 = new Runnable() {
            @Override
            public void run() {
                if(roundCount >= 3){
                    if(roundCount == 3){
                        bit += 4; bankStore.saveBit(bit);
                        bitChangeTrainH.setText("+4 ");
                        bitChangeTrainH.setTextColor(Color.parseColor("#00ED24"));
                        Animation animation = AnimationUtils.loadAnimation(TrainActivityHard.this, R.anim.bit_anim);
                        bitChangeTrainH.startAnimation(animation);
                    }
                    if(roundCount == 6){
                        bit += 40; bankStore.saveBit(bit);
                        bitChangeTrainH.setText("+40 ");
                        bitChangeTrainH.setTextColor(Color.parseColor("#00ED24"));
                        Animation animation = AnimationUtils.loadAnimation(TrainActivityHard.this, R.anim.bit_anim);
                        bitChangeTrainH.startAnimation(animation);
                    }
                    if(roundCount == 9){
                        bit += 240; bankStore.saveBit(bit);
                        bitChangeTrainH.setText("+240 ");
                        bitChangeTrainH.setTextColor(Color.parseColor("#00ED24"));
                        Animation animation = AnimationUtils.loadAnimation(TrainActivityHard.this, R.anim.bit_anim);
                        bitChangeTrainH.startAnimation(animation);
                    }
                    if(roundCount == 12){
                        bit += 600; bankStore.saveBit(bit);
                        bitChangeTrainH.setText("+600 ");
                        bitChangeTrainH.setTextColor(Color.parseColor("#00ED24"));
                        Animation animation = AnimationUtils.loadAnimation(TrainActivityHard.this, R.anim.bit_anim);
                        bitChangeTrainH.startAnimation(animation);
                    }
                }
            }
        };
        // Identical to bitAnimRunnable1; posted by mButton2 on a correct press with roundCount >=
        // 3.
        final Runnable bitAnimRunnable3 = new Runnable() {
            @Override
            public void run() {
                if(roundCount >= 3){
                    if(roundCount == 3){
                        bit += 4; bankStore.saveBit(bit);
                        bitChangeTrainH.setText("+4 ");
                        bitChangeTrainH.setTextColor(Color.parseColor("#00ED24"));
                        Animation animation = AnimationUtils.loadAnimation(TrainActivityHard.this, R.anim.bit_anim);
                        bitChangeTrainH.startAnimation(animation);
                    }
                    if(roundCount == 6){
                        bit += 40; bankStore.saveBit(bit);
                        bitChangeTrainH.setText("+40 ");
                        bitChangeTrainH.setTextColor(Color.parseColor("#00ED24"));
                        Animation animation = AnimationUtils.loadAnimation(TrainActivityHard.this, R.anim.bit_anim);
                        bitChangeTrainH.startAnimation(animation);
                    }
                    if(roundCount == 9){
                        bit += 240; bankStore.saveBit(bit);
                        bitChangeTrainH.setText("+240 ");
                        bitChangeTrainH.setTextColor(Color.parseColor("#00ED24"));
                        Animation animation = AnimationUtils.loadAnimation(TrainActivityHard.this, R.anim.bit_anim);
                        bitChangeTrainH.startAnimation(animation);
                    }
                    if(roundCount == 12){
                        bit += 600; bankStore.saveBit(bit);
                        bitChangeTrainH.setText("+600 ");
                        bitChangeTrainH.setTextColor(Color.parseColor("#00ED24"));
                        Animation animation = AnimationUtils.loadAnimation(TrainActivityHard.this, R.anim.bit_anim);
                        bitChangeTrainH.startAnimation(animation);
                    }
                }
            }
        };
        // Identical to bitAnimRunnable1; posted by mButton1 on a correct press with roundCount >=
        // 3.
        final Runnable bitAnimRunnable4 = new Runnable() {
            @Override
            public void run() {
                if(roundCount >= 3){
                    if(roundCount == 3){
                        bit += 4; bankStore.saveBit(bit);
                        bitChangeTrainH.setText("+4 ");
                        bitChangeTrainH.setTextColor(Color.parseColor("#00ED24"));
                        Animation animation = AnimationUtils.loadAnimation(TrainActivityHard.this, R.anim.bit_anim);
                        bitChangeTrainH.startAnimation(animation);
                    }
                    if(roundCount == 6){
                        bit += 40; bankStore.saveBit(bit);
                        bitChangeTrainH.setText("+40 ");
                        bitChangeTrainH.setTextColor(Color.parseColor("#00ED24"));
                        Animation animation = AnimationUtils.loadAnimation(TrainActivityHard.this, R.anim.bit_anim);
                        bitChangeTrainH.startAnimation(animation);
                    }
                    if(roundCount == 9){
                        bit += 240; bankStore.saveBit(bit);
                        bitChangeTrainH.setText("+240 ");
                        bitChangeTrainH.setTextColor(Color.parseColor("#00ED24"));
                        Animation animation = AnimationUtils.loadAnimation(TrainActivityHard.this, R.anim.bit_anim);
                        bitChangeTrainH.startAnimation(animation);
                    }
                    if(roundCount == 12){
                        bit += 600; bankStore.saveBit(bit);
                        bitChangeTrainH.setText("+600 ");
                        bitChangeTrainH.setTextColor(Color.parseColor("#00ED24"));
                        Animation animation = AnimationUtils.loadAnimation(TrainActivityHard.this, R.anim.bit_anim);
                        bitChangeTrainH.startAnimation(animation);
                    }
                }
            }
        };

        //Баттон кнопки анимация + и -
        final Runnable animPlusB1 = new Runnable() {
            @Override
            public void run() {
                // Shows the correct-press frame animation on the pressed button. The reset
                // Runnable later swaps the background back to button_train.
                mButton1.setBackgroundResource(R.drawable.anim_button_plus);
                // The cast needs anim_button_plus to be an animation-list drawable; any other
                // drawable type would throw ClassCastException here.
                AnimationDrawable frameAnimationImage = (AnimationDrawable) mButton1.getBackground();
                // setVisible(true, true) restarts the frame sequence from its first frame, so a
                // second press replays the animation instead of continuing a finished one.
                frameAnimationImage.setVisible(true, true);
                frameAnimationImage.start();
            }};
        final Runnable animMinusB1 = new Runnable() {
            @Override
            public void run() {
                // Same steps with the miss animation. Each animMinus Runnable is paired with
                // trueAnswer, which colours the correct button at the same time.
                mButton1.setBackgroundResource(R.drawable.anim_button_minus);
                AnimationDrawable frameAnimationImage = (AnimationDrawable) mButton1.getBackground();
                frameAnimationImage.setVisible(true, true);
                frameAnimationImage.start();
            }};
        // Button-2 copy of the plus animation; the numbered pairs differ only in which button they
        // change.
        final Runnable animPlusB2 = new Runnable() {
            @Override
            public void run() {
                mButton2.setBackgroundResource(R.drawable.anim_button_plus);
                AnimationDrawable frameAnimationImage = (AnimationDrawable) mButton2.getBackground();
                frameAnimationImage.setVisible(true, true);
                frameAnimationImage.start();
            }};
        // Miss animation for mButton2.
        final Runnable animMinusB2 = new Runnable() {
            @Override
            public void run() {
                mButton2.setBackgroundResource(R.drawable.anim_button_minus);
                AnimationDrawable frameAnimationImage = (AnimationDrawable) mButton2.getBackground();
                frameAnimationImage.setVisible(true, true);
                frameAnimationImage.start();
            }};
        // Plus animation for mButton3.
        final Runnable animPlusB3 = new Runnable() {
            @Override
            public void run() {
                mButton3.setBackgroundResource(R.drawable.anim_button_plus);
                AnimationDrawable frameAnimationImage = (AnimationDrawable) mButton3.getBackground();
                frameAnimationImage.setVisible(true, true);
                frameAnimationImage.start();
            }};
        // Miss animation for mButton3.
        final Runnable animMinusB3 = new Runnable() {
            @Override
            public void run() {
                mButton3.setBackgroundResource(R.drawable.anim_button_minus);
                AnimationDrawable frameAnimationImage = (AnimationDrawable) mButton3.getBackground();
                frameAnimationImage.setVisible(true, true);
                frameAnimationImage.start();
            }};
        // Plus animation for mButton4.
        final Runnable animPlusB4 = new Runnable() {
            @Override
            public void run() {
                mButton4.setBackgroundResource(R.drawable.anim_button_plus);
                AnimationDrawable frameAnimationImage = (AnimationDrawable) mButton4.getBackground();
                frameAnimationImage.setVisible(true, true);
                frameAnimationImage.start();
            }};
        // Miss animation for mButton4.
        final Runnable animMinusB4 = new Runnable() {
            @Override
            public void run() {
                mButton4.setBackgroundResource(R.drawable.anim_button_minus);
                AnimationDrawable frameAnimationImage = (AnimationDrawable) mButton4.getBackground();
                frameAnimationImage.setVisible(true, true);
                frameAnimationImage.start();
            }};

        //Reset панели и ТЕКСТА
        final Runnable resetRunnable1 = new Runnable(){
            // Ends a round on the main thread. It unlocks any bank and bit achievements now
            // reached, redraws the bit total and its next target, and then re-enables the four
            // buttons. Copy 1 is posted by mButton4, 2 by mButton3, 3 by mButton2 and 4 by
            // mButton1.
            public void run(){
                // Each flag flips from 0 to 1 only once and is saved. A bank jumping past two
                // limits in one payout unlocks both in this single pass and shows two toasts.
                if(bank >= 10000 && statBank10 == 0){
                    statBank10 = 1;
                    bankStore.saveStatBank10(statBank10);
                    statOpenP();
                }
                if(bank >= 50000 && statBank50 == 0){
                    statBank50 = 1;
                    bankStore.saveStatBank50(statBank50);
                    statOpenP();
                }
                if(bank >= 250000 && statBank250 == 0){
                    statBank250 = 1;
                    bankStore.saveStatBank250(statBank250);
                    statOpenP();
                }

                // The cascade works like the one in onCreate, and here each passed threshold also
                // sets its flag. For example, bit going from 20 to 260 at run length 9 unlocks
                // statB25, statB100 and statB250 together and ends with "260 / 500".
                if(bit < 25){
                    bitChangeTrainH.setTextColor(Color.parseColor("#981AB8"));
                    bitChangeTrainH.setText(bit + " ");
                    bitTrainH.setText("/ 25");
                }
                if(bit >= 25) {
                    // Flags already equal to 1 skip the toast, so only a newly crossed threshold
                    // calls statOpenP.
                    if(statB25 == 0){
                        statB25 = 1;
                        bankStore.saveStatB25(statB25);
                        statOpenP();
                    }
                    bitChangeTrainH.setTextColor(Color.parseColor("#981AB8"));
                    bitChangeTrainH.setText(bit + " ");
                    bitTrainH.setText("/ 100");
                }
                if(bit >= 100) {
                    if(statB100 == 0){
                        statB100 = 1;
                        bankStore.saveStatB100(statB100);
                        statOpenP();
                    }
                    bitChangeTrainH.setTextColor(Color.parseColor("#981AB8"));
                    bitChangeTrainH.setText(bit + " ");
                    bitTrainH.setText("/ 250");
                }
                if(bit >= 250){
                    if(statB250 == 0){
                        statB250 = 1;
                        bankStore.saveStatB250(statB250);
                        statOpenP();
                    }
                    bitChangeTrainH.setTextColor(Color.parseColor("#981AB8"));
                    bitChangeTrainH.setText(bit + " ");
                    bitTrainH.setText("/ 500");
                }
                if(bit >= 500){
                    if(statB500 == 0){
                        statB500 = 1;
                        bankStore.saveStatB500(statB500);
                        statOpenP();
                    }
                    bitChangeTrainH.setTextColor(Color.parseColor("#981AB8"));
                    bitChangeTrainH.setText(bit + " ");
                    bitTrainH.setText("/ 1000");
                }
                if(bit >= 1000) {
                    if(statB1000 == 0){
                        statB1000 = 1;
                        bankStore.saveStatB1000(statB1000);
                        statOpenP();
                    }
                    bitChangeTrainH.setTextColor(Color.parseColor("#981AB8"));
                    bitChangeTrainH.setText(bit + " ");
                    bitTrainH.setText("/ 2500");
                }
                if(bit >= 2500) {
                    if(statB2500 == 0){
                        statB2500 = 1;
                        bankStore.saveStatB2500(statB2500);
                        statOpenP();
                    }
                    bitChangeTrainH.setTextColor(Color.parseColor("#981AB8"));
                    bitChangeTrainH.setText(bit + " ");
                    bitTrainH.setText("/ 5000");
                }
                // This block sets no colour, so the purple from the earlier blocks remains.
                if(bit >= 5000){
                    if(statB5000 == 0){
                        statB5000 = 1;
                        bankStore.saveStatB5000(statB5000);
                        statOpenP();
                    }
                    bitChangeTrainH.setText(bit + " ");
                    bitTrainH.setText(" ");
                }

                // The buttons are enabled only here, so the buttons stay disabled from the click
                // until this Runnable runs. That limits each round to one worker thread at a time.
                mButton1.setEnabled(true); mButton2.setEnabled(true); mButton3.setEnabled(true); mButton4.setEnabled(true);
                mButton1.setBackgroundResource(R.drawable.button_train); mButton2.setBackgroundResource(R.drawable.button_train);
                mButton3.setBackgroundResource(R.drawable.button_train); mButton4.setBackgroundResource(R.drawable.button_train);
            }
        };
        // Identical to resetRunnable1; mButton3 posts it after its one-second pause.
        final Runnable resetRunnable2 = new Runnable(){
            public void run(){
                if(bank >= 10000 && statBank10 == 0){
                    statBank10 = 1;
                    bankStore.saveStatBank10(statBank10);
                    statOpenP();
                }
                if(bank >= 50000 && statBank50 == 0){
                    statBank50 = 1;
                    bankStore.saveStatBank50(statBank50);
                    statOpenP();
                }
                if(bank >= 250000 && statBank250 == 0){
                    statBank250 = 1;
                    bankStore.saveStatBank250(statBank250);
                    statOpenP();
                }

                if(bit < 25){
                    bitChangeTrainH.setTextColor(Color.parseColor("#981AB8"));
                    bitChangeTrainH.setText(bit + " ");
                    bitTrainH.setText("/ 25");
                }
                if(bit >= 25) {
                    if(statB25 == 0){
                        statB25 = 1;
                        bankStore.saveStatB25(statB25);
                        statOpenP();
                    }
                    bitChangeTrainH.setTextColor(Color.parseColor("#981AB8"));
                    bitChangeTrainH.setText(bit + " ");
                    bitTrainH.setText("/ 100");
                }
                if(bit >= 100) {
                    if(statB100 == 0){
                        statB100 = 1;
                        bankStore.saveStatB100(statB100);
                        statOpenP();
                    }
                    bitChangeTrainH.setTextColor(Color.parseColor("#981AB8"));//981AB8 - ФИОЛЕТОВЫЙ
                    bitChangeTrainH.setText(bit + " ");
                    bitTrainH.setText("/ 250");
                }
                if(bit >= 250){
                    if(statB250 == 0){
                        statB250 = 1;
                        bankStore.saveStatB250(statB250);
                        statOpenP();
                    }
                    bitChangeTrainH.setTextColor(Color.parseColor("#981AB8"));
                    bitChangeTrainH.setText(bit + " ");
                    bitTrainH.setText("/ 500");
                }
                if(bit >= 500){
                    if(statB500 == 0){
                        statB500 = 1;
                        bankStore.saveStatB500(statB500);
                        statOpenP();
                    }
                    bitChangeTrainH.setTextColor(Color.parseColor("#981AB8"));
                    bitChangeTrainH.setText(bit + " ");
                    bitTrainH.setText("/ 1000");
                }
                if(bit >= 1000) {
                    if(statB1000 == 0){
                        statB1000 = 1;
                        bankStore.saveStatB1000(statB1000);
                        statOpenP();
                    }
                    bitChangeTrainH.setTextColor(Color.parseColor("#981AB8"));
                    bitChangeTrainH.setText(bit + " ");
                    bitTrainH.setText("/ 2500");
                }
                if(bit >= 2500) {
                    if(statB2500 == 0){
                        statB2500 = 1;
                        bankStore.saveStatB2500(statB2500);
                        statOpenP();
                    }
                    bitChangeTrainH.setTextColor(Color.parseColor("#981AB8"));
                    bitChangeTrainH.setText(bit + " ");
                    bitTrainH.setText("/ 5000");
                }
                if(bit >= 5000){
                    if(statB5000 == 0){
                        statB5000 = 1;
                        bankStore.saveStatB5000(statB5000);
                        statOpenP();
                    }
                    bitChangeTrainH.setText(bit + " ");
                    bitTrainH.setText(" ");
                }

                mButton1.setEnabled(true); mButton2.setEnabled(true); mButton3.setEnabled(true); mButton4.setEnabled(true);
                mButton1.setBackgroundResource(R.drawable.button_train); mButton2.setBackgroundResource(R.drawable.button_train);
                mButton3.setBackgroundResource(R.drawable.button_train); mButton4.setBackgroundResource(R.drawable.button_train);
            }
        };
        // Identical to resetRunnable1; mButton2 posts it after its one-second pause.
        final Runnable resetRunnable3 = new Runnable(){
            public void run(){
                if(bank >= 10000 && statBank10 == 0){
                    statBank10 = 1;
                    bankStore.saveStatBank10(statBank10);
                    statOpenP();
                }
                if(bank >= 50000 && statBank50 == 0){
                    statBank50 = 1;
                    bankStore.saveStatBank50(statBank50);
                    statOpenP();
                }
                if(bank >= 250000 && statBank250 == 0){
                    statBank250 = 1;
                    bankStore.saveStatBank250(statBank250);
                    statOpenP();
                }

                if(bit < 25){
                    bitChangeTrainH.setTextColor(Color.parseColor("#981AB8"));
                    bitChangeTrainH.setText(bit + " ");
                    bitTrainH.setText("/ 25");
                }
                if(bit >= 25) {
                    if(statB25 == 0){
                        statB25 = 1;
                        bankStore.saveStatB25(statB25);
                        statOpenP();
                    }
                    bitChangeTrainH.setTextColor(Color.parseColor("#981AB8"));
                    bitChangeTrainH.setText(bit + " ");
                    bitTrainH.setText("/ 100");
                }
                if(bit >= 100) {
                    if(statB100 == 0){
                        statB100 = 1;
                        bankStore.saveStatB100(statB100);
                        statOpenP();
                    }
                    bitChangeTrainH.setTextColor(Color.parseColor("#981AB8"));
                    bitChangeTrainH.setText(bit + " ");
                    bitTrainH.setText("/ 250");
                }
                if(bit >= 250){
                    if(statB250 == 0){
                        statB250 = 1;
                        bankStore.saveStatB250(statB250);
                        statOpenP();
                    }
                    bitChangeTrainH.setTextColor(Color.parseColor("#981AB8"));
                    bitChangeTrainH.setText(bit + " ");
                    bitTrainH.setText("/ 500");
                }
                if(bit >= 500){
                    if(statB500 == 0){
                        statB500 = 1;
                        bankStore.saveStatB500(statB500);
                        statOpenP();
                    }
                    bitChangeTrainH.setTextColor(Color.parseColor("#981AB8"));
                    bitChangeTrainH.setText(bit + " ");
                    bitTrainH.setText("/ 1000");
                }
                if(bit >= 1000) {
                    if(statB1000 == 0){
                        statB1000 = 1;
                        bankStore.saveStatB1000(statB1000);
                        statOpenP();
                    }
                    bitChangeTrainH.setTextColor(Color.parseColor("#981AB8"));
                    bitChangeTrainH.setText(bit + " ");
                    bitTrainH.setText("/ 2500");
                }
                if(bit >= 2500) {
                    if(statB2500 == 0){
                        statB2500 = 1;
                        bankStore.saveStatB2500(statB2500);
                        statOpenP();
                    }
                    bitChangeTrainH.setTextColor(Color.parseColor("#981AB8"));
                    bitChangeTrainH.setText(bit + " ");
                    bitTrainH.setText("/ 5000");
                }
                if(bit >= 5000){
                    if(statB5000 == 0){
                        statB5000 = 1;
                        bankStore.saveStatB5000(statB5000);
                        statOpenP();
                    }
                    bitChangeTrainH.setText(bit + " ");
                    bitTrainH.setText(" ");
                }

                mButton1.setEnabled(true); mButton2.setEnabled(true); mButton3.setEnabled(true); mButton4.setEnabled(true);
                mButton1.setBackgroundResource(R.drawable.button_train); mButton2.setBackgroundResource(R.drawable.button_train);
                mButton3.setBackgroundResource(R.drawable.button_train); mButton4.setBackgroundResource(R.drawable.button_train);
            }
        };
        // Identical to resetRunnable1; mButton1 posts it after its one-second pause.
        final Runnable resetRunnable4 = new Runnable(){
            public void run(){
                if(bank >= 10000 && statBank10 == 0){
                    statBank10 = 1;
                    bankStore.saveStatBank10(statBank10);
                    statOpenP();
                }
                if(bank >= 50000 && statBank50 == 0){
                    statBank50 = 1;
                    bankStore.saveStatBank50(statBank50);
                    statOpenP();
                }
                if(bank >= 250000 && statBank250 == 0){
                    statBank250 = 1;
                    bankStore.saveStatBank250(statBank250);
                    statOpenP();
                }

                if(bit < 25){
                    bitChangeTrainH.setTextColor(Color.parseColor("#981AB8"));
                    bitChangeTrainH.setText(bit + " ");
                    bitTrainH.setText("/ 25");
                }
                if(bit >= 25) {
                    if(statB25 == 0){
                        statB25 = 1;
                        bankStore.saveStatB25(statB25);
                        statOpenP();
                    }
                    bitChangeTrainH.setTextColor(Color.parseColor("#981AB8"));
                    bitChangeTrainH.setText(bit + " ");
                    bitTrainH.setText("/ 100");
                }
                if(bit >= 100) {
                    if(statB100 == 0){
                        statB100 = 1;
                        bankStore.saveStatB100(statB100);
                        statOpenP();
                    }
                    bitChangeTrainH.setTextColor(Color.parseColor("#981AB8"));
                    bitChangeTrainH.setText(bit + " ");
                    bitTrainH.setText("/ 250");
                }
                if(bit >= 250){
                    if(statB250 == 0){
                        statB250 = 1;
                        bankStore.saveStatB250(statB250);
                        statOpenP();
                    }
                    bitChangeTrainH.setTextColor(Color.parseColor("#981AB8"));
                    bitChangeTrainH.setText(bit + " ");
                    bitTrainH.setText("/ 500");
                }
                if(bit >= 500){
                    if(statB500 == 0){
                        statB500 = 1;
                        bankStore.saveStatB500(statB500);
                        statOpenP();
                    }
                    bitChangeTrainH.setTextColor(Color.parseColor("#981AB8"));
                    bitChangeTrainH.setText(bit + " ");
                    bitTrainH.setText("/ 1000");
                }
                if(bit >= 1000) {
                    if(statB1000 == 0){
                        statB1000 = 1;
                        bankStore.saveStatB1000(statB1000);
                        statOpenP();
                    }
                    bitChangeTrainH.setTextColor(Color.parseColor("#981AB8"));
                    bitChangeTrainH.setText(bit + " ");
                    bitTrainH.setText("/ 2500");
                }
                if(bit >= 2500) {
                    if(statB2500 == 0){
                        statB2500 = 1;
                        bankStore.saveStatB2500(statB2500);
                        statOpenP();
                    }
                    bitChangeTrainH.setTextColor(Color.parseColor("#981AB8"));
                    bitChangeTrainH.setText(bit + " ");
                    bitTrainH.setText("/ 5000");
                }
                if(bit >= 5000){
                    if(statB5000 == 0){
                        statB5000 = 1;
                        bankStore.saveStatB5000(statB5000);
                        statOpenP();
                    }
                    bitChangeTrainH.setText(bit + " ");
                    bitTrainH.setText(" ");
                }

                mButton1.setEnabled(true); mButton2.setEnabled(true); mButton3.setEnabled(true); mButton4.setEnabled(true);
                mButton1.setBackgroundResource(R.drawable.button_train); mButton2.setBackgroundResource(R.drawable.button_train);
                mButton3.setBackgroundResource(R.drawable.button_train); mButton4.setBackgroundResource(R.drawable.button_train);
            }
        };

        //Счётчик ходов
        final Runnable textChangeRunnable1 = new Runnable() {
            // Shows roundCount at run time. When it is posted at the end of a miss, roundCount has
            // already been set to 0, so the counter shows "0 ". Copy 1 is used by mButton1 and
            // mButton4, 2 by mButton3, 3 by mButton2, and 4 by mButton1's final post.
            @Override
            public void run() {
                countText.setText(roundCount + " ");
            }};
        final Runnable textChangeRunnable2 = new Runnable() {
            @Override
            public void run() {
                countText.setText(roundCount + " ");
            }};
        final Runnable textChangeRunnable3 = new Runnable() {
            @Override
            public void run() {
                countText.setText(roundCount + " ");
            }};
        final Runnable textChangeRunnable4 = new Runnable() {
            @Override
            public void run() {
                countText.setText(roundCount + " ");
            }};

        // Shows the current bonus in purple, reading the field when it runs. The worker sets bonus
        // before posting this, so the value matches that press.
        final Runnable bonusTextRunnable1 = new Runnable() {
            @Override
            public void run() {
                bonusText.setTextColor(Color.parseColor("#981AB8"));
                bonusText.setText(bonus + "");
            }};
        final Runnable bonusTextRunnable2 = new Runnable() {
            @Override
            public void run() {
                bonusText.setTextColor(Color.parseColor("#981AB8"));
                bonusText.setText(bonus + "");
            }};
        final Runnable bonusTextRunnable3 = new Runnable() {
            @Override
            public void run() {
                bonusText.setTextColor(Color.parseColor("#981AB8"));
                bonusText.setText(bonus + "");
            }};
        final Runnable bonusTextRunnable4 = new Runnable() {
            @Override
            public void run() {
                bonusText.setTextColor(Color.parseColor("#981AB8"));
                bonusText.setText(bonus + "");
            }};

        // Shows the updated bank, saves it, and then clears the bonus display to 0. It runs only
        // on the miss path, after the payout and the reset. Copy 1 is used by mButton1, 2 by
        // mButton3, and 3 by mButton2 and mButton4.
        final Runnable bankTextRunnable1 = new Runnable() {
            @Override
            public void run() {
                bankText.setText(bank + "");
                bankStore.saveBank(bank);
                // bonus is zeroed on the main thread here, and the worker thread of the next press
                // overwrites it again if a new streak forms.
                bonus = 0; bonusText.setText(bonus + "");
            }};
        final Runnable bankTextRunnable2 = new Runnable() {
            @Override
            public void run() {
                bankText.setText(bank + "");
                bankStore.saveBank(bank);
                bonus = 0; bonusText.setText(bonus + "");
            }};
        final Runnable bankTextRunnable3 = new Runnable() {
            @Override
            public void run() {
                bankText.setText(bank + "");
                bankStore.saveBank(bank);
                bonus = 0; bonusText.setText(bonus + "");
            }};

        //Прогресс бар хода
        final Runnable barPlusRunnable = new Runnable() {
            // Only mButton4 posts this copy; BarPlus has the same body and serves the other three
            // buttons.
            @Override
            public void run() {
                // From the second correct press onward, the bar drawable switches to pg_easy_good
                // and the four backgrounds to their "_ch" variants. A first correct press only
                // moves the bar to 1.
                if(roundCount >=2){
                    progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.pg_easy_good));

                    //Фоны изменения
                    bg1.setBackgroundResource(R.drawable.bg_train_norm_1_ch);
                    bg2.setBackgroundResource(R.drawable.bg_train_norm_2_ch);
                    bg3.setBackgroundResource(R.drawable.bg_train_hard_3_ch);
                    bg4.setBackgroundResource(R.drawable.bg_train_hard_4_ch);
                }
                progressBar.setProgress(roundCount);

            }};
        // Posted right after roundCount++, so the progress it sets is the new run length.
        final Runnable BarPlus = new Runnable() {
            @Override
            public void run() {
                if(roundCount >=2){
                    progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.pg_easy_good));

                    //Фоны изменения
                    bg1.setBackgroundResource(R.drawable.bg_train_norm_1_ch);
                    bg2.setBackgroundResource(R.drawable.bg_train_norm_2_ch);
                    bg3.setBackgroundResource(R.drawable.bg_train_hard_3_ch);
                    bg4.setBackgroundResource(R.drawable.bg_train_hard_4_ch);
                }
                progressBar.setProgress(roundCount);

            }};
        // Posted after the worker has zeroed roundCount, so the bar drops to 0. The starting
        // drawable and backgrounds are restored.
        final Runnable BarMinus = new Runnable() {
            @Override
            public void run() {
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.pg_easy));

                //Фоны изменения
                bg1.setBackgroundResource(R.drawable.bg_train_norm_1);
                bg2.setBackgroundResource(R.drawable.bg_train_norm_2);
                bg3.setBackgroundResource(R.drawable.bg_train_hard_3);
                bg4.setBackgroundResource(R.drawable.bg_train_hard_4);

                progressBar.setProgress(roundCount);

            }};

        //Анимация бонуса
        final Runnable animBonus = new Runnable() {
            // Shows the paid bonus as "+N" in green and plays bonus_anim. About a second later
            // bonusTextRunnable shows the plain number in purple, and bankTextRunnable then sets
            // it to 0.
            @Override
            public void run() {
                plusB = "+" + bonus;
                bonusText.setText(plusB);
                bonusText.setTextColor(Color.parseColor("#00ED24"));
                startAnim();
            }};

        //Красит верный ответ
        final Runnable trueAnswer = new Runnable() {
            // Marks the button that was correct, using the index randomFour drew for this press.
            // It uses the button_netral background, which the reset Runnable replaces again.
            @Override
            public void run() {
                if(rightAnswerIndex == 0){mButton1.setBackgroundResource(R.drawable.button_netral);}
                if(rightAnswerIndex == 1){mButton2.setBackgroundResource(R.drawable.button_netral);}
                if(rightAnswerIndex == 2){mButton3.setBackgroundResource(R.drawable.button_netral);}
                if(rightAnswerIndex == 3){mButton4.setBackgroundResource(R.drawable.button_netral);}
            }};

        //Оповещение об открытии статистики
        final Runnable openStat = new Runnable() {
            // Shows the same custom toast as statOpenP; the worker threads post this copy because
            // the toast must be built on the main thread.
            @Override
            public void run() {
                LayoutInflater inflater = getLayoutInflater();
                View customToastView = inflater.inflate(R.layout.open_stat, findViewById(R.id.toast_layout_stat));
                Toast toast = new Toast(getApplicationContext());
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(customToastView);
                toast.show();
            }};

        //БАНК СТАТ
        final Runnable bankStat = new Runnable() {
            // The same bank-limit checks that open each reset Runnable. It is posted only after a
            // streak payout.
            @Override
            public void run() {
                if(bank >= 10000 && statBank10 == 0){
                    statBank10 = 1;
                    bankStore.saveStatBank10(statBank10);
                    statOpenP();
                }
                if(bank >= 50000 && statBank50 == 0){
                    statBank50 = 1;
                    bankStore.saveStatBank50(statBank50);
                    statOpenP();
                }
                if(bank >= 250000 && statBank250 == 0){
                    statBank250 = 1;
                    bankStore.saveStatBank250(statBank250);
                    statOpenP();
                }
            }};

        // Handles a press on mButton1. The buttons are disabled, the correct index is drawn, and a
        // worker thread runs the round so it can sleep without blocking the UI.
        mButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling all four at once stops a second press from starting another worker
                // before resetRunnable re-enables them.
                mButton1.setEnabled(false); mButton2.setEnabled(false); mButton3.setEnabled(false); mButton4.setEnabled(false);
                // The draw happens after the press and before the thread starts, so each button
                // has a one-in-four chance. The worker then reads the flags that were just set.
                randomFour();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Only correctAnswer1 decides this button's result.
                            if(correctAnswer1 == 1){
                                // recordCount wraps to 0 once it is past 41. Because the
                                // wrong-answer branch wraps before it increments, the stored value
                                // stays in 1..42 after a miss.
                                if(recordCount > 41) {recordCount = 0;}

                                // Any vibration and wrong-answer handling are skipped on this
                                // path. The miss counter is not advanced.
                                handler.post(animPlusB1);

                                // roundCount is changed on this worker thread before the bar and
                                // counter Runnables are posted, so they display the new length.
                                roundCount++;
                                handler.post(BarPlus); handler.post(textChangeRunnable1);

                                // The streak starts on the second correct press. Examples:
                                // roundCount 2 gives streakLevel 1, and roundCount 4 gives
                                // streakLevel 3.
                                if(roundCount >= 2){
                                    streakLevel++;
                                    if(roundCount >= 3) {

                                        // Each run-length achievement fires at most once per
                                        // stored flag. Reaching 6 also passes 3, and that flag was
                                        // already set on the way, so only the new one shows a
                                        // toast.
                                        if(roundCount == 3 && statH3 == 0){
                                            statH3 = 1;
                                            bankStore.saveStatH3(statH3);
                                            handler.post(openStat);
                                        }
                                        if(roundCount == 6 && statH6 == 0){
                                            statH6 = 1;
                                            bankStore.saveStatH6(statH6);
                                            handler.post(openStat);
                                        }
                                        if(roundCount == 9 && statH9 == 0){
                                            statH9 = 1;
                                            bankStore.saveStatH9(statH9);
                                            handler.post(openStat);
                                        }

                                        // Posted for every run length of 3 or more;
                                        // bitAnimRunnable itself ignores lengths other than 3, 6,
                                        // 9 and 12.
                                        handler.post(bitAnimRunnable4);
                                    }
                                    // The bonus is 20 × 4^(streakLevel − 1): 20, 80, 320, 1280 and
                                    // so on. It is only shown here; bank changes only when a miss
                                    // ends the run. In int arithmetic, the largest value that
                                    // still fits is at streakLevel 14, where 20 × 4^13 =
                                    // 1,342,177,280.
                                    if(streakLevel == 1){
                                        bonus = 20; handler.post(bonusTextRunnable4);
                                    }
                                    else{
                                        bonus = 20;
                                        // Worked through for streakLevel 3: the loop runs for i =
                                        // 1 and 2, giving 20 → 80 → 320.
                                        for(int i = 1; i < streakLevel; i++){
                                            bonus = bonus * 4;
                                        }
                                        handler.post(bonusTextRunnable4);
                                    }
                                }
                                // The pause keeps the plus animation and "+N" texts visible for a
                                // second before the reset Runnable restores the buttons.
                                TimeUnit.MILLISECONDS.sleep(1000);
                                handler.post(resetRunnable4);
                            }
                            else{
                                // cancel() stops any vibration still running from an earlier miss
                                // so the new 300 ms pulse starts cleanly.
                                if(vibrateMode == 1) {mVibrator.cancel(); handler.post(vibrateRunnable4);} //Простая вибрация

                                if(recordCount > 41) {recordCount = 0;}
                                recordCount++;

                                // The pressed button shows the minus animation, and
                                // trueAnswer marks the button that was correct, using
                                // rightAnswerIndex.
                                handler.post(animMinusB1); handler.post(trueAnswer);

                                // A miss pays out the streak that just ended. With streakLevel 0,
                                // meaning fewer than two correct presses, nothing is added to the
                                // bank.
                                if(streakLevel >= 1){
                                    if(streakLevel == 1){
                                        // streakLevel 1 means the run was exactly two correct
                                        // presses, and 20 is paid.
                                        bank += 20; bonus = 20;
                                        handler.post(animBonus);
                                        TimeUnit.MILLISECONDS.sleep(1000); handler.post(bonusTextRunnable4);
                                        handler.post(resetRunnable4);
                                        handler.post(bankStat);
                                    }
                                    else {
                                        // Same formula as on the correct path. For example, a run
                                        // of 4 correct presses (streakLevel 3) followed by this
                                        // miss adds 320 to bank.
                                        bonus = 20;
                                        for (int i = 1; i < streakLevel; i++) {
                                            bonus = bonus * 4;
                                        }
                                        bank += bonus;
                                        // animBonus is posted before the sleep so "+N" shows
                                        // during the pause. The reset and bank-limit checks follow
                                        // after the pause.
                                        handler.post(animBonus);
                                        TimeUnit.MILLISECONDS.sleep(1000); handler.post(bonusTextRunnable4);
                                        handler.post(resetRunnable4);
                                        handler.post(bankStat);
                                    }
                                }
                                else {TimeUnit.MILLISECONDS.sleep(1000);
                                    handler.post(resetRunnable4);}
                                // Posted on both miss paths. It shows and saves the bank and
                                // clears the bonus display.
                                handler.post(bankTextRunnable1);

                                // The run ends: both counters return to 0 before BarMinus and the
                                // final counter text are posted, so those show 0.
                                roundCount = 0; streakLevel = 0;
                                handler.post(BarMinus);

                                // When the count reaches 20, the ad runnable sets recordCount
                                // back to 0. It is posted before saveRecRunnable on the same
                                // queue, so the saved value is 0 in that case.
                                if(recordCount == 20){handler.post(reclamaRunnable4);}
                                // Always posted on a miss. After a 20th miss it saves 0, and
                                // otherwise it saves the incremented count.
                                handler.post(saveRecRunnable4);
                            }
                            // Runs for both outcomes, after everything else this press posted.
                            handler.post(textChangeRunnable4);

                        }catch (InterruptedException e) {
                            // An interrupted sleep skips the posts after it, including the reset
                            // Runnable that re-enables the buttons.
                            e.printStackTrace();
                        }
                    }}).start();
            }
        });
        // Same round logic for mButton2, decided by correctAnswer2. It uses the number-3 copies of
        // the shared Runnables, and textChangeRunnable3 for the counter.
        mButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mButton1.setEnabled(false); mButton2.setEnabled(false); mButton3.setEnabled(false); mButton4.setEnabled(false);
                randomFour();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Correct press on mButton2: it extends the run, and no money moves
                            // until a miss.
                            if(correctAnswer2 == 1){
                               if(recordCount > 41) {recordCount = 0;}

                                handler.post(animPlusB2);

                                roundCount++;
                                handler.post(BarPlus); handler.post(textChangeRunnable3);

                                if(roundCount >= 2){
                                    streakLevel++;

                                    if(roundCount >= 3) {
                                        if(roundCount == 3 && statH3 == 0){
                                            statH3 = 1;
                                            bankStore.saveStatH3(statH3);
                                            handler.post(openStat);
                                        }
                                        if(roundCount == 6 && statH6 == 0){
                                            statH6 = 1;
                                            bankStore.saveStatH6(statH6);
                                            handler.post(openStat);
                                        }
                                        if(roundCount == 9 && statH9 == 0){
                                            statH9 = 1;
                                            bankStore.saveStatH9(statH9);
                                            handler.post(openStat);
                                        }

                                        // Awards bit for run lengths 3, 6, 9 and 12 through the
                                        // number-3 copy.
                                        handler.post(bitAnimRunnable3);
                                    }
                                    if(streakLevel == 1){
                                        bonus = 20; handler.post(bonusTextRunnable3);
                                    }
                                    else{
                                        bonus = 20;
                                        for(int i = 1; i < streakLevel; i++){
                                            bonus = bonus * 4;
                                        }
                                        handler.post(bonusTextRunnable3);
                                    }
                                }
                                TimeUnit.MILLISECONDS.sleep(1000);
                                handler.post(resetRunnable3);
                            }
                            else{
                                // This is the wrong-answer branch. It pays out the streak bonus,
                                // resets the streak and saves recordCount.
                                if(vibrateMode == 1) {mVibrator.cancel(); handler.post(vibrateRunnable3);}

                                if(recordCount > 41) {recordCount = 0;}
                                recordCount++;

                                handler.post(animMinusB2); handler.post(trueAnswer);

                                // Pays the ended streak into bank, as in mButton1's listener.
                                if(streakLevel >= 1){
                                    if(streakLevel == 1){
                                        bank += 20; bonus = 20;
                                        handler.post(animBonus);
                                        TimeUnit.MILLISECONDS.sleep(1000); handler.post(bonusTextRunnable3);
                                        handler.post(resetRunnable3);
                                        handler.post(bankStat);
                                    }
                                    else {
                                        bonus = 20;
                                        for (int i = 1; i < streakLevel; i++) {
                                            bonus = bonus * 4;
                                        }
                                        bank += bonus;
                                        handler.post(animBonus);
                                        TimeUnit.MILLISECONDS.sleep(1000); handler.post(bonusTextRunnable3);
                                        handler.post(resetRunnable3);
                                        handler.post(bankStat);
                                    }
                                }
                                else {TimeUnit.MILLISECONDS.sleep(1000);
                                    handler.post(resetRunnable3);}
                                handler.post(bankTextRunnable3);

                                roundCount = 0; streakLevel = 0;
                                handler.post(BarMinus);

                                // Hands over to the ad Runnable when the miss counter hits exactly
                                // 20; the save posted next then stores 0.
                                if(recordCount == 20){handler.post(reclamaRunnable3);}
                                handler.post(saveRecRunnable3);
                            }
                            handler.post(textChangeRunnable3);

                        }catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }}).start();
            }
        });
        // Same round logic for mButton3, decided by correctAnswer3, using the number-2 Runnable
        // copies.
        mButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mButton1.setEnabled(false); mButton2.setEnabled(false); mButton3.setEnabled(false); mButton4.setEnabled(false);
                randomFour();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Correct press on mButton3.
                            if(correctAnswer3 == 1){
                                if(recordCount > 41) {recordCount = 0;}

                                handler.post(animPlusB3);

                                roundCount++;
                                handler.post(BarPlus); handler.post(textChangeRunnable2);

                                if(roundCount >= 2){
                                    if(roundCount >= 3) {
                                        if(roundCount == 3 && statH3 == 0){
                                            statH3 = 1;
                                            bankStore.saveStatH3(statH3);
                                            handler.post(openStat);
                                        }
                                        if(roundCount == 6 && statH6 == 0){
                                            statH6 = 1;
                                            bankStore.saveStatH6(statH6);
                                            handler.post(openStat);
                                        }
                                        if(roundCount == 9 && statH9 == 0){
                                            statH9 = 1;
                                            bankStore.saveStatH9(statH9);
                                            handler.post(openStat);
                                        }

                                        handler.post(bitAnimRunnable2);
                                    }
                                    // Here streakLevel is raised after the achievement checks.
                                    // Those checks read only roundCount and the bonus is computed
                                    // afterwards, so the result matches the other buttons.
                                    streakLevel++;
                                    if(streakLevel == 1){
                                        bonus = 20; handler.post(bonusTextRunnable2);
                                    }
                                    else{
                                        bonus = 20;
                                        for(int i = 1; i < streakLevel; i++){
                                            bonus = bonus * 4;
                                        }
                                        handler.post(bonusTextRunnable2);
                                    }
                                }
                                TimeUnit.MILLISECONDS.sleep(1000);
                                handler.post(resetRunnable2);
                            }
                            else{
                                if(vibrateMode == 1) {mVibrator.cancel(); handler.post(vibrateRunnable2);}

                                if(recordCount > 41){recordCount = 0; }
                                recordCount++;

                                handler.post(animMinusB3); handler.post(trueAnswer);

                                // Payout of the ended streak for mButton3.
                                if(streakLevel >= 1){
                                    if(streakLevel == 1){
                                        bank += 20; bonus = 20;
                                        handler.post(animBonus);
                                        TimeUnit.MILLISECONDS.sleep(1000); handler.post(bonusTextRunnable2);
                                        handler.post(resetRunnable2);
                                        handler.post(bankStat);
                                    }
                                    else {
                                        bonus = 20;
                                        for (int i = 1; i < streakLevel; i++) {
                                            bonus = bonus * 4;
                                        }
                                        bank += bonus;
                                        handler.post(animBonus);
                                        TimeUnit.MILLISECONDS.sleep(1000); handler.post(bonusTextRunnable2);
                                        handler.post(resetRunnable2);
                                        handler.post(bankStat);
                                    }
                                }
                                else {TimeUnit.MILLISECONDS.sleep(1000);
                                    handler.post(resetRunnable2);}
                                handler.post(bankTextRunnable2);

                                roundCount = 0; streakLevel = 0;
                                handler.post(BarMinus);

                                // Ad chance when the miss counter reaches 20.
                                if(recordCount == 20){handler.post(reclamaRunnable2);}
                                handler.post(saveRecRunnable2);
                            }
                            handler.post(textChangeRunnable2);

                        }catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }}).start();
            }
        });
        // Same round logic for mButton4, decided by correctAnswer4. It uses the number-1 copies,
        // barPlusRunnable for the bar, and bankTextRunnable3 for the bank update.
        mButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mButton1.setEnabled(false); mButton2.setEnabled(false); mButton3.setEnabled(false); mButton4.setEnabled(false);
                randomFour();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Correct press on mButton4.
                            if(correctAnswer4 == 1){
                                if(recordCount > 41) {recordCount = 0;}

                                handler.post(animPlusB4);

                                roundCount++;
                                handler.post(barPlusRunnable); handler.post(textChangeRunnable1);

                                if(roundCount >= 2){
                                    streakLevel++;

                                    if(roundCount >= 3) {
                                        if(roundCount == 3 && statH3 == 0){
                                            statH3 = 1;
                                            bankStore.saveStatH3(statH3);
                                            handler.post(openStat);
                                        }
                                        if(roundCount == 6 && statH6 == 0){
                                            statH6 = 1;
                                            bankStore.saveStatH6(statH6);
                                            handler.post(openStat);
                                        }
                                        if(roundCount == 9 && statH9 == 0){
                                            statH9 = 1;
                                            bankStore.saveStatH9(statH9);
                                            handler.post(openStat);
                                        }

                                        // Bit award through bitAnimRunnable1 for run lengths 3, 6,
                                        // 9 and 12.
                                        handler.post(bitAnimRunnable1);
                                    }
                                    if(streakLevel == 1){
                                        bonus = 20; handler.post(bonusTextRunnable1);
                                    }
                                    else{
                                        bonus = 20;
                                        for(int i = 1; i < streakLevel; i++){
                                            bonus = bonus * 4;
                                        }
                                        handler.post(bonusTextRunnable1);
                                    }
                                }
                                TimeUnit.MILLISECONDS.sleep(1000);
                                handler.post(resetRunnable1);
                            }
                            else{
                                if(vibrateMode == 1) {mVibrator.cancel(); handler.post(vibrateRunnable1);}

                                if(recordCount > 41) {recordCount = 0;}
                                recordCount++;

                                handler.post(animMinusB4); handler.post(trueAnswer);

                                // Payout of the ended streak for mButton4.
                                if(streakLevel >= 1){
                                    if(streakLevel == 1){
                                        bank += 20; bonus = 20;
                                        handler.post(animBonus);
                                        TimeUnit.MILLISECONDS.sleep(1000); handler.post(bonusTextRunnable1);
                                        handler.post(resetRunnable1);
                                        handler.post(bankStat);
                                    }
                                    else {
                                        bonus = 20;
                                        for (int i = 1; i < streakLevel; i++) {
                                            bonus = bonus * 4;
                                        }
                                        bank += bonus;
                                        handler.post(animBonus);
                                        TimeUnit.MILLISECONDS.sleep(1000); handler.post(bonusTextRunnable1);
                                        handler.post(resetRunnable1);
                                        handler.post(bankStat);
                                    }
                                }
                                else {TimeUnit.MILLISECONDS.sleep(1000);
                                    handler.post(resetRunnable1);}
                                handler.post(bankTextRunnable3);

                                roundCount = 0; streakLevel = 0;
                                handler.post(BarMinus);

                                // Ad chance when the miss counter reaches 20.
                                if(recordCount == 20){handler.post(reclamaRunnable1);}
                                handler.post(saveRecRunnable1);
                            }
                            handler.post(textChangeRunnable1);

                        }catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }}).start();
            }
        });
    }

    //Вибрация
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the inflated train_menu items, then a checkable vibration item created from a title
        // string alone.
        getMenuInflater().inflate(R.menu.train_menu, menu);
        // Created with a title only, the item gets id Menu.NONE, which is 0. That is the id
        // onOptionsItemSelected matches.
        menu.add(R.string.vib).setCheckable(true);
        return true;
    }
    /**
     * Toggles the vibration item's check mark and maps it onto vibrateMode. Any other item falls
     * through to the superclass handler.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Matches the vibration item created in onCreateOptionsMenu, whose id is 0.
            case 0:
                item.setChecked(!item.isChecked());

                // The check state is flipped first and then read, so the first tap turns vibration
                // on (1), the next off (2), and so on.
                if (item.isChecked()) vibrateMode = 1;
                else vibrateMode = 2;
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Picks the correct button for one press. All four flags are cleared first so exactly one ends
     * up 1. It is static because it writes only static fields.
     */
    static void randomFour(){
        correctAnswer1 = 0; correctAnswer2 = 0; correctAnswer3 = 0; correctAnswer4 = 0;
        // Math.random() is in [0, 1), so the truncated product is 0..3. For example, 0.62 × 4 =
        // 2.48 gives 2, which sets correctAnswer3 and makes mButton3 the correct one.
        rightAnswerIndex = (int) (Math.random() * 4);
        if(rightAnswerIndex == 0){
            correctAnswer1 = 1;
        }
        if(rightAnswerIndex == 1){
            correctAnswer2 = 1;
        }
        if(rightAnswerIndex == 2){
            correctAnswer3 = 1;
        }
        if(rightAnswerIndex == 3){
            correctAnswer4 = 1;
        }
    }
    protected void onUserLeaveHint(){
        super.onUserLeaveHint();
    }

    /**
     * Back returns to the Normal training screen and closes this one, and returning true consumes
     * the key. Any other key returns false here.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, TrainActivityNormal.class);
            startActivity(intent);
            finish();
            return true; }
        return false;
    }

    /**
     * Builds and shows the achievement toast from the open_stat layout, centred vertically and
     * shown for the long duration. It is called from the reset and bankStat Runnables on the main
     * thread, once per newly set flag.
     */
    public void statOpenP(){
        LayoutInflater inflater = getLayoutInflater();
        // The toast_layout_stat view looked up in this activity is passed as the root for the
        // inflated toast view.
        View customToastView = inflater.inflate(R.layout.open_stat,findViewById(R.id.toast_layout_stat));
        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.CENTER_VERTICAL,0,0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(customToastView);
        toast.show();
    }
    /**
     * Plays bonus_anim on bonusText; animBonus calls it right after setting the "+N" text so the
     * animation runs on the new value.
     */
    private void startAnim(){
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bonus_anim);
        bonusText.startAnimation(animation);
    }
}
