/*
 * Runs an easy guessing round with two buttons. Each press picks at random which button counts as
 * the hit, then a worker thread scores the press, sleeps one second and posts every view change
 * back through a main-thread Handler. Hits build a run in count and, from the third hit, a streak
 * whose bonus doubles each time. A miss pays the pending bonus into bank, clears the run and
 * re-enables the buttons. Bank, bit, the miss counter and one-time achievement flags are loaded
 * from the Bank store in onCreate and saved back as they change.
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

import java.util.concurrent.TimeUnit;

/**
 * Fields are written by the press worker threads and read by runnables posted to the main thread.
 * Both buttons stay disabled from the click until resetButton runs after the worker's one-second
 * pause.
 */
public class TrainActivityEasy extends AppCompatActivity {

    private Button mButtonOut;
    private Button mButtonToNormal;
    private Button mButton1;
    private Button mButton2;
    ProgressBar progressBar;
    static ObjectAnimator progressAnim;
    /**
     * Hits in the current run. It drives the progress bar, the bit rewards and the count
     * achievements, and a miss sets it back to 0.
     */
    private int count;
    /**
     * Pending payout shown in bonusText, computed as 10 doubled streak-1 times, so streak 3 gives
     * 40. textBank sets it back to 0 after each miss.
     */
    public int bonus;
    /**
     * Hits counted from the third hit of a run, so count 5 means streak 3. A miss clears it.
     */
    private int streak;
    /**
     * Running total loaded from bankStore. Misses that end a streak add the bonus to it, and
     * textBank saves it.
     */
    public int bank;
    /**
     * Reward counter saved through bankStore.saveBit. Its value picks the next milestone shown as
     * "/ N" and the bit flags resetButton unlocks.
     */
    private int bit;
    /**
     * Misses counted across rounds and saved through saveRec. Values above 41 go back to 0 before
     * the next count.
     */
    private int recordCount;
    private int p;
    private int t;
    /**
     * Set by randomButton to 0 or 1, always opposite to each other. The button whose value is 1
     * scores a hit on this press.
     */
    static int chanceButton1;
    static int chanceButton2;
    /**
     * Created on the main thread in onCreate, so runnables posted from the worker threads run
     * there in the order they were posted.
     */
    Handler uiHandler;
    /**
     * Achievement flags loaded from bankStore, where 0 means locked and 1 unlocked. Each is set to
     * 1 and saved the first time its condition holds, and that moment also shows the open_stat
     * toast.
     */
    static int statEasy5;
    static int statEasy10;
    static int statEasy15;
    static int statEasy20;
    static int statBank10;
    static int statBank50;
    static int statBank250;
    static int statB25;
    static int statB100;
    static int statB250;
    static int statB500;
    static int statB1000;
    static int statB2500;
    static int statB5000;
    Vibrator mVibrator;
    /**
     * Starts at 0, the menu item sets 1 or 2, and only 1 makes a miss vibrate, so misses stay
     * silent until the item is checked.
     */
    int vibrateMode;
    ImageView bg1;
    ImageView bg2;
    ImageView bg3;

    /**
     * Text shown by animBonus, a plus sign followed by the bonus, e.g. "+40".
     */
    private String plusB;

    private TextView countText;
    private TextView bankText;
    private TextView bonusText;
    private TextView bitTrain;
    private TextView bitChangeTrain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_easy);

        mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // The store is read before any view is touched, so bank, bit, the miss counter and every
        // flag continue from earlier sessions. count and bonus always start at 0.
        Bank bankStore = Bank.getInstance(this);
        recordCount = bankStore.getRec();
        statEasy5 = bankStore.getStatEasy5();
        statEasy10 = bankStore.getStatEasy10();
        statEasy15 = bankStore.getStatEasy15();
        statEasy20 = bankStore.getStatEasy20();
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

        bg1 = findViewById(R.id.bg_easy_1);
        bg2 = findViewById(R.id.bg_easy_2);
        bg3 = findViewById(R.id.bg_easy_3);

        bg1.setBackgroundResource(R.drawable.bg_train_easy_1);
        bg2.setBackgroundResource(R.drawable.bg_train_easy_2);
        bg3.setBackgroundResource(R.drawable.bg_train_easy_3);

        countText = findViewById(R.id.countEasy);
        bankText = findViewById(R.id.bankMoney);
        bitChangeTrain = findViewById(R.id.bitChangeTrainEasy);
        bitTrain = findViewById(R.id.bitTrainEasy);
        bonusText = findViewById(R.id.bonus);
        bonusText.setText("0");
        count = 0;
        countText.setText("" + count);
        bank = bankStore.getBank();
        bit = bankStore.getBit();
        bankText.setText("" + bank);
        // Thresholds are tested in rising order without else, so the last one that holds sets the
        // label. For example, bit 300 passes 25, 100 and 250 and ends on "/ 500". Unlike
        // resetButton, this pass only labels and never unlocks flags.
        if(bit < 25){
            bitChangeTrain.setText(bit+" ");
            bitTrain.setText("/ 25");
        }
        if(bit >= 25){
            bitChangeTrain.setText(bit+" ");
            bitTrain.setText("/ 100");
        }
        if(bit >= 100){
            bitChangeTrain.setText(bit+" ");
            bitTrain.setText("/ 250");
        }
        if(bit >= 250){
            bitChangeTrain.setText(bit+" ");
            bitTrain.setText("/ 500");
        }
        if(bit >= 500){
            bitChangeTrain.setText(bit+" ");
            bitTrain.setText("/ 1000");
        }
        if(bit >= 1000){
            bitChangeTrain.setText(bit+" ");
            bitTrain.setText("/ 2500");
        }
        if(bit >= 2500){
            bitChangeTrain.setText(bit+" ");
            bitTrain.setText("/ 5000");
        }
        if(bit >= 5000){
            bitChangeTrain.setText(bit+" ");
            bitTrain.setText(" ");
        }

        progressBar = findViewById(R.id.progressBar);
        // Every view change made by a worker thread goes through this handler rather than touching
        // views directly.
        uiHandler = new Handler();

        mButtonToNormal = findViewById(R.id.buttonToNormal);
        mButtonOut = findViewById(R.id.buttonOutEasy);
        mButton1 = findViewById(R.id.buttonEasy1);
        mButton2 = findViewById(R.id.buttonEasy2);
        // Both buttons start on the plain drawable. resetButton restores it after the animated
        // backgrounds of each press.
        mButton1.setBackgroundResource(R.drawable.button_train);
        mButton2.setBackgroundResource(R.drawable.button_train);

        // Runs when the miss counter reaches exactly 20 and sets it back to 0. Because saveR is
        // posted after it on the same handler, the stored value becomes 0 too.
        Runnable reclama = new Runnable() {
            @Override
            public void run() {
                recordCount = 0;
                Log.d("TAG", "The interstitial wasn't loaded yet.");

            }
        };

        // Persists recordCount as it stands when this runs on the main thread, after any reclama
        // posted before it.
        Runnable saveR = new Runnable() {
            @Override
            public void run() {
                bankStore.saveRec(recordCount);
            }
        };

        // A 300 ms vibration, posted only from the miss branches while vibrateMode is 1.
        Runnable vib =  new Runnable() {
            @Override
            public void run() {
                mVibrator.vibrate(300);
            }
        };

        // Bit rewards fire only at exact counts 5, 10, 15 and 20, adding 1, 10, 50 and 200;
        // any other count of 5 or more changes nothing. Because the runnable reads count when
        // it runs, a reset already applied by then skips the reward.
        Runnable bitAnim =  new Runnable() {
            @Override
            public void run() {
                if(count >= 5){
                    if(count == 5){
                        bit = bit + 1;
                        bankStore.saveBit(bit);
                        bitChangeTrain.setText("+1 ");
                        bitChangeTrain.setTextColor(Color.parseColor("#00ED24"));
                        Animation a = AnimationUtils.loadAnimation(TrainActivityEasy.this, R.anim.bit_anim);
                        bitChangeTrain.startAnimation(a);
                    }
                    if(count == 10){
                        bit = bit + 10;
                        bankStore.saveBit(bit);
                        bitChangeTrain.setText("+10 ");
                        bitChangeTrain.setTextColor(Color.parseColor("#00ED24"));
                        Animation a = AnimationUtils.loadAnimation(TrainActivityEasy.this, R.anim.bit_anim);
                        bitChangeTrain.startAnimation(a);
                    }
                    if(count == 15){
                        bit = bit + 50;
                        bankStore.saveBit(bit);
                        bitChangeTrain.setText("+50 ");
                        bitChangeTrain.setTextColor(Color.parseColor("#00ED24"));
                        Animation a = AnimationUtils.loadAnimation(TrainActivityEasy.this, R.anim.bit_anim);
                        bitChangeTrain.startAnimation(a);
                    }
                    if(count == 20){
                        bit = bit + 200;
                        bankStore.saveBit(bit);
                        bitChangeTrain.setText("+200 ");
                        bitChangeTrain.setTextColor(Color.parseColor("#00ED24"));
                        Animation a = AnimationUtils.loadAnimation(TrainActivityEasy.this, R.anim.bit_anim);
                        bitChangeTrain.startAnimation(a);
                    }
                }

            }
        };

        // finish removes this screen, so back from the normal mode does not return here.
        mButtonToNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ins = new Intent(TrainActivityEasy.this, TrainActivityNormal.class);
                startActivity(ins);
                finish();
            }
        });

        // Leaves for MainActivity the same way the back key does.
        mButtonOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent out = new Intent(TrainActivityEasy.this, MainActivity.class);
                startActivity(out);
                finish();
            }
        });

        // Swaps in the animated background and starts it. setVisible with restart true makes each
        // press replay the frames from the start.
        Runnable animPlusB1 = new Runnable() {
            @Override
            public void run() {
                mButton1.setBackgroundResource(R.drawable.anim_button_plus);
                AnimationDrawable anim = (AnimationDrawable) mButton1.getBackground();
                anim.setVisible(true,true);
                anim.start();
            }
        };

        // Same as animPlusB1 but with the miss animation on the first button.
        Runnable animMinusB1 = new Runnable() {
            @Override
            public void run() {
                mButton1.setBackgroundResource(R.drawable.anim_button_minus);
                AnimationDrawable anim = (AnimationDrawable) mButton1.getBackground();
                anim.setVisible(true,true);
                anim.start();
            }
        };

        // The second button's copy of animPlusB1.
        Runnable animPlusB2 = new Runnable() {
            @Override
            public void run() {
                mButton2.setBackgroundResource(R.drawable.anim_button_plus);
                AnimationDrawable anim = (AnimationDrawable) mButton2.getBackground();
                anim.setVisible(true,true);
                anim.start();
            }
        };

        // The second button's copy of animMinusB1.
        Runnable animMinusB2 = new Runnable() {
            @Override
            public void run() {
                mButton2.setBackgroundResource(R.drawable.anim_button_minus);
                AnimationDrawable anim = (AnimationDrawable) mButton2.getBackground();
                anim.setVisible(true,true);
                anim.start();
            }
        };

        // Runs after each press's one-second pause. It relabels the bit milestone like onCreate,
        // unlocks and saves each bit flag whose threshold is now met for the first time, with one
        // toast per newly set flag, then re-enables both buttons with their plain background.
        Runnable resetButton = new Runnable() {
            @Override
            public void run() {
                if(bit < 25){
                    bitChangeTrain.setTextColor(Color.parseColor("#981AB8"));
                    bitChangeTrain.setText(bit+" ");
                    bitTrain.setText("/ 25");
                }
                if(bit >= 25){
                    // A jump past several thresholds at once unlocks every passed flag in this one
                    // run. For example, bit going from 20 to 120 sets both statB25 and statB100.
                    if(statB25 == 0){
                        statB25 = 1;
                        bankStore.saveStatB25(statB25);
                        statOpenP();
                    }
                    bitChangeTrain.setTextColor(Color.parseColor("#981AB8"));
                    bitChangeTrain.setText(bit+" ");
                    bitTrain.setText("/ 100");
                }
                if(bit >= 100){
                    if(statB100 == 0){
                        statB100 = 1;
                        bankStore.saveStatB100(statB100);
                        statOpenP();
                    }
                    bitChangeTrain.setTextColor(Color.parseColor("#981AB8"));
                    bitChangeTrain.setText(bit+" ");
                    bitTrain.setText("/ 250");
                }
                if(bit >= 250){
                    if(statB250 == 0){
                        statB250 = 1;
                        bankStore.saveStatB250(statB250);
                        statOpenP();
                    }
                    bitChangeTrain.setTextColor(Color.parseColor("#981AB8"));
                    bitChangeTrain.setText(bit+" ");
                    bitTrain.setText("/ 500");
                }
                if(bit >= 500){
                    if(statB500 == 0){
                        statB500 = 1;
                        bankStore.saveStatB500(statB500);
                        statOpenP();
                    }
                    bitChangeTrain.setTextColor(Color.parseColor("#981AB8"));
                    bitChangeTrain.setText(bit+" ");
                    bitTrain.setText("/ 1000");
                }
                if(bit >= 1000){
                    if(statB1000 == 0){
                        statB1000 = 1;
                        bankStore.saveStatB1000(statB1000);
                        statOpenP();
                    }
                    bitChangeTrain.setTextColor(Color.parseColor("#981AB8"));
                    bitChangeTrain.setText(bit+" ");
                    bitTrain.setText("/ 2500");
                }
                if(bit >= 2500){
                    if(statB2500 == 0){
                        statB2500 = 1;
                        bankStore.saveStatB2500(statB2500);
                        statOpenP();
                    }
                    bitChangeTrain.setTextColor(Color.parseColor("#981AB8"));
                    bitChangeTrain.setText(bit+" ");
                    bitTrain.setText("/ 5000");
                }
                // This branch sets no color, so the text keeps the color the 2500 branch just
                // applied.
                if(bit >= 5000){
                    if(statB5000 == 0){
                        statB5000 = 1;
                        bankStore.saveStatB5000(statB5000);
                        statOpenP();
                    }
                    bitChangeTrain.setText(bit+" ");
                    bitTrain.setText(" ");
                }
                // Re-enabling here is what ends the lock set in onClick. Until this runs, no new
                // press can start.
                mButton1.setEnabled(true);
                mButton2.setEnabled(true);
                mButton1.setBackgroundResource(R.drawable.button_train);
                mButton2.setBackgroundResource(R.drawable.button_train);
            }
        };

        // Reads count when it runs on the main thread, so after a miss it shows the already
        // cleared 0.
        Runnable textChange = new Runnable() {
            @Override
            public void run() {
                countText.setText(count + " ");

            }
        };

        // Puts the bonus back in the base color, replacing the highlight set by animBonus.
        Runnable textBonus = new Runnable() {
            @Override
            public void run() {
                bonusText.setTextColor(Color.parseColor("#981AB8"));
                bonusText.setText(bonus + "");
            }
        };

        // Posted after every miss: shows and saves bank, then clears the pending bonus so the paid
        // amount leaves the display.
        Runnable textBank = new Runnable() {
            @Override
            public void run() {
                bankText.setText(bank + "");
                bankStore.saveBank(bank);
                bonus = 0;
                bonusText.setText(bonus + "");
            }
        };

        // Progress equals count, so the bar grows one step per hit. From the third hit, the same
        // point where streak starts, the bar and the three background layers switch to their
        // alternate drawables.
        Runnable BarPlus = new Runnable() {
            @Override
            public void run() {
                if(count >= 3){
                    progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.pg_easy_good));
                    bg1.setBackgroundResource(R.drawable.bg_train_easy_1_ch);
                    bg2.setBackgroundResource(R.drawable.bg_train_easy_2_ch);
                    bg3.setBackgroundResource(R.drawable.bg_train_easy_3_ch);
                }
                progressBar.setProgress(count);
            }
        };

        // Restores the base bar and backgrounds. The worker clears count right after posting this,
        // so the bar reads 0 when it runs.
        Runnable BarMinus = new Runnable() {
            @Override
            public void run() {
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.pg_easy));
                bg1.setBackgroundResource(R.drawable.bg_train_easy_1);
                bg2.setBackgroundResource(R.drawable.bg_train_easy_2);
                bg3.setBackgroundResource(R.drawable.bg_train_easy_3);
                progressBar.setProgress(count);
            }
        };

        // Shows the amount being paid with a plus sign in the highlight color and plays the bonus
        // animation. The worker then waits a second before textBonus replaces it.
        Runnable animBonus = new Runnable() {
            @Override
            public void run() {
                plusB = "+"+bonus;
                bonusText.setText(plusB);
                bonusText.setTextColor(Color.parseColor("#00ED24"));
                startAnim();
            }
        };

        // The same toast as statOpenP, wrapped in a Runnable so a worker thread can post it to the
        // main thread.
        Runnable openStat = new Runnable() {
            @Override
            public void run() {
                LayoutInflater inflat = getLayoutInflater();
                View layoutStat = inflat.inflate(R.layout.open_stat, findViewById(R.id.toast_layout_stat));

                Toast toastST = new Toast(getApplicationContext());
                toastST.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toastST.setDuration(Toast.LENGTH_LONG);
                toastST.setView(layoutStat);
                toastST.show();
            }
        };

        // Runs after bank has been updated on the worker. The three thresholds are checked
        // independently, so one payout that crosses two of them unlocks both, each with its own
        // toast.
        Runnable bankStat = new Runnable() {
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

            }
        };


        // Both buttons are disabled before anything else, so a second press cannot start while
        // this one's worker sleeps. randomButton runs here on the main thread before the worker
        // reads chanceButton1.
        mButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mButton1.setEnabled(false);
                mButton2.setEnabled(false);

                randomButton();

                // The scoring runs on a new thread because it sleeps; all view work is posted
                // through uiHandler.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            if(chanceButton1 == 1){//если кнопка 1 выпала
                                // Keeps the miss counter within 0 to 42, checking on hits as well
                                // as misses.
                                if(recordCount > 41) {
                                    recordCount = 0;
                                }

                                uiHandler.post(animPlusB1);

                                // count changes on this thread before BarPlus and textChange run,
                                // and they read the new value when they do.
                                count++;
                                uiHandler.post(BarPlus);
                                uiHandler.post(textChange);
                                // The first two hits in a row only move the progress bar;
                                // streak, and with it any bonus, starts counting from the third
                                // hit, so four hits in a row pay 20.
                                if(count >= 3){

                                    streak++;
                                    // Each count flag fires only at its exact count and only while
                                    // still 0. A run that reaches 20 unlocks all four in turn, one
                                    // per press.
                                    if(count >= 5){
                                        if(count == 5 && statEasy5 == 0){
                                            statEasy5 = 1;
                                            bankStore.saveStatEasy5(statEasy5);
                                            uiHandler.post(openStat);
                                        }
                                        if(count == 10 && statEasy10 == 0){
                                            statEasy10 = 1;
                                            bankStore.saveStatEasy10(statEasy10);
                                            uiHandler.post(openStat);
                                        }
                                        if(count == 15 && statEasy15 == 0){
                                            statEasy15 = 1;
                                            bankStore.saveStatEasy15(statEasy15);
                                            uiHandler.post(openStat);
                                        }
                                        if(count == 20 && statEasy20 == 0){
                                            statEasy20 = 1;
                                            bankStore.saveStatEasy20(statEasy20);
                                            uiHandler.post(openStat);
                                        }
                                        uiHandler.post(bitAnim);
                                    }
                                    // streak 1 gives 10. Otherwise the loop doubles 10 once per
                                    // extra streak step, so streak 4 gives 80.
                                    if(streak == 1){
                                        bonus = 10;
                                        uiHandler.post(textBonus);
                                    }
                                    else{
                                        bonus = 10;
                                        for(int i = 1; i < streak; i++){
                                            bonus = bonus * 2;
                                        }
                                        uiHandler.post(textBonus);
                                    }
                                }
                                // The pause lets the hit animation play. resetButton re-enables
                                // the buttons only after it.
                                TimeUnit.MILLISECONDS.sleep(1000);
                                uiHandler.post(resetButton);
                            }
                            else{//если кнопка 1 не выпала
                                if(vibrateMode == 1) {
                                    // cancel runs on the worker before vib is posted, so it
                                    // stops only an earlier vibration, not this one.
                                    mVibrator.cancel();
                                    uiHandler.post(vib);
                                }
                                if(recordCount > 41) {
                                    recordCount = 0;
                                }
                                // Counted after the range check, so the stored value is between 1
                                // and 42 at this point.
                                recordCount++;

                                uiHandler.post(animMinusB1);

                                // A miss with a streak pays into bank the same bonus the last hit
                                // displayed, so streak 3 adds 40. Without a streak the press only
                                // waits and re-enables.
                                if(streak >= 1){
                                    if (streak == 1){
                                        bank = bank + 10;
                                        bonus = 10;
                                        uiHandler.post(animBonus);
                                        // After the pause, the posts run in order: the bonus in
                                        // base color, the button reset, then the bank achievements
                                        // checked against the new total.
                                        TimeUnit.MILLISECONDS.sleep(1000);
                                        uiHandler.post(textBonus);
                                        uiHandler.post(resetButton);
                                        uiHandler.post(bankStat);
                                    }
                                    else{
                                        bonus = 10;
                                        for(int i = 1; i < streak; i++){
                                            bonus = bonus * 2;
                                        }
                                        bank = bank + bonus;
                                        uiHandler.post(animBonus);
                                        TimeUnit.MILLISECONDS.sleep(1000);
                                        uiHandler.post(textBonus);
                                        uiHandler.post(resetButton);
                                        uiHandler.post(bankStat);
                                    }
                                }
                                else{
                                    TimeUnit.MILLISECONDS.sleep(1000);
                                    uiHandler.post(resetButton);
                                }
                                // Posted after the branch above, so the bank saves and the bonus
                                // text clears only after the paid amount has been shown for a
                                // second.
                                uiHandler.post(textBank);
                                // The streak counters are cleared on the worker thread right after
                                // posting; UI runnables still queued, such as BarMinus, read
                                // count after this reset and so show an empty bar.
                                count = 0;
                                streak = 0;
                                uiHandler.post(BarMinus);
                                if(recordCount == 20){
                                    uiHandler.post(reclama);
                                }

                                // Posted after reclama, so when the counter hit 20 the saved value
                                // is the cleared 0.
                                uiHandler.post(saveR);
                            }
                            // Runs after both branches and shows the current run length, 0 after a
                            // miss.
                            uiHandler.post(textChange);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });
        // Mirrors mButton1's handler with chanceButton2 and the second button's animations.
        // Because randomButton makes the two chances opposite, either button hits with the same
        // even odds.
        mButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mButton1.setEnabled(false);
                mButton2.setEnabled(false);
                randomButton();

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            // Same flow as the hit branch for mButton1: count and streak grow, the
                            // bar and bonus update, count flags unlock at 5, 10, 15 and 20, then a
                            // one-second pause precedes resetButton.
                            if(chanceButton2 == 1){//если кнопка 1 выпала(здесь 2). Она же считается 'правильной'
                                if(recordCount > 41) {
                                    recordCount = 0;
                                }

                                uiHandler.post(animPlusB2);

                                count++;
                                uiHandler.post(BarPlus);
                                uiHandler.post(textChange);
                                if(count >= 3){

                                    streak++;
                                    if(count >= 5){
                                        if(count == 5 && statEasy5 == 0){
                                            statEasy5 = 1;
                                            bankStore.saveStatEasy5(statEasy5);
                                            uiHandler.post(openStat);
                                        }
                                        if(count == 10 && statEasy10 == 0){
                                            statEasy10 = 1;
                                            bankStore.saveStatEasy10(statEasy10);
                                            uiHandler.post(openStat);
                                        }
                                        if(count == 15 && statEasy15 == 0){
                                            statEasy15 = 1;
                                            bankStore.saveStatEasy15(statEasy15);
                                            uiHandler.post(openStat);
                                        }
                                        if(count == 20 && statEasy20 == 0){
                                            statEasy20 = 1;
                                            bankStore.saveStatEasy20(statEasy20);
                                            uiHandler.post(openStat);
                                        }
                                            uiHandler.post(bitAnim);
                                    }
                                    if(streak == 1){
                                        bonus = 10;
                                        uiHandler.post(textBonus);
                                    }
                                    else{
                                        bonus = 10;
                                        for(int i = 1; i < streak; i++){
                                            bonus = bonus * 2;
                                        }
                                        uiHandler.post(textBonus);
                                    }
                                }

                                TimeUnit.MILLISECONDS.sleep(1000);
                                uiHandler.post(resetButton);
                            }
                            else{//если кнопка 2 выпала(здесь 1). Она же считается 'неправильной'

                                // As for the first button, cancel runs on the worker before vib is
                                // posted.
                                if(vibrateMode == 1) {
                                    mVibrator.cancel();
                                    uiHandler.post(vib);
                                }
                                if(recordCount > 41) {
                                    recordCount = 0;
                                }
                                recordCount++;

                                uiHandler.post(animMinusB2);

                                // The same payout rule as for the first button: 10 doubled
                                // streak-1 times goes into bank.
                                if(streak >= 1){
                                    if (streak == 1){
                                        bank = bank + 10;
                                        bonus = 10;
                                        uiHandler.post(animBonus);
                                        TimeUnit.MILLISECONDS.sleep(1000);
                                        uiHandler.post(textBonus);
                                        uiHandler.post(resetButton);
                                        uiHandler.post(bankStat);
                                    }
                                    else{
                                        bonus = 10;
                                        for(int i = 1; i < streak; i++){
                                            bonus = bonus * 2;
                                        }
                                        bank = bank + bonus;
                                        uiHandler.post(animBonus);
                                        TimeUnit.MILLISECONDS.sleep(1000);
                                        uiHandler.post(textBonus);
                                        uiHandler.post(resetButton);
                                        uiHandler.post(bankStat);
                                    }
                                }
                                else{
                                    TimeUnit.MILLISECONDS.sleep(1000);
                                    uiHandler.post(resetButton);
                                }
                                uiHandler.post(textBank);
                                // Cleared on the worker after textBank is posted but before
                                // BarMinus, which therefore shows an empty bar.
                                count = 0;
                                streak = 0;
                                uiHandler.post(BarMinus);
                                // reclama, which clears recordCount, is posted only when the
                                // count reaches exactly 20.
                                if(recordCount == 20){
                                    uiHandler.post(reclama);
                                }

                                // Saves the miss counter after any reclama reset queued above.
                                uiHandler.post(saveR);
                            }
                            uiHandler.post(textChange);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });

    }

    /**
     * menu.add with only a title resource gives the new item id 0, the id onOptionsItemSelected
     * checks for.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.train_menu, menu);

        menu.add(R.string.vib).setCheckable(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // Toggles the check mark by hand, since a checkable item does not flip itself, then maps
        // checked to 1 and unchecked to 2.
        if (item.getItemId() == 0){
            item.setChecked(!item.isChecked());
            if(item.isChecked()){
                vibrateMode = 1;
            }
            else{
                vibrateMode = 2;
            }

        }
        // Other items fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }
    /**
     * Casting Math.random()*2 to int yields 0 or 1 with equal odds. chanceButton2 is always set to
     * the other value, so exactly one button is the hit for each press.
     */
    static void randomButton(){
        chanceButton1 = (int)(Math.random()*2);

        if(chanceButton1 == 1){
            chanceButton2 = 0;
        }
        else{
            chanceButton2 = 1;
        }
    }

    /**
     * Only calls the default behavior, so leaving the app keeps the current run in memory.
     */
    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();

    }

    /**
     * Back opens MainActivity and finishes this screen. Any other key returns false without
     * calling super, so it is not handled here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(TrainActivityEasy.this, MainActivity.class);
            startActivity(intent);
            finish();
            return true;
        }

        return false;
    }
    /**
     * Plays the bonus animation on bonusText. It is called from animBonus on the main thread.
     */
    private void startAnim(){
        Animation a = AnimationUtils.loadAnimation(TrainActivityEasy.this, R.anim.bonus_anim);
        bonusText.startAnimation(a);
    }
    /**
     * Shows the open_stat layout as a long, vertically centered custom toast. resetButton and
     * bankStat call it directly because they already run on the main thread.
     */
    public void statOpenP(){

        LayoutInflater inflat = getLayoutInflater();
        View layoutStat = inflat.inflate(R.layout.open_stat, findViewById(R.id.toast_layout_stat));

        Toast toastST = new Toast(getApplicationContext());
        toastST.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toastST.setDuration(Toast.LENGTH_LONG);
        toastST.setView(layoutStat);
        toastST.show();

    }
}
