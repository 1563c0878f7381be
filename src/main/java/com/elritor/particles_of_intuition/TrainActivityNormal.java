/*
 * Runs the medium training round: three buttons, one of which is picked at random as the correct
 * one each time any of them is tapped. Each tap disables the buttons, calls randomThree, and
 * starts a worker thread. That thread updates the shared counters (count, streak, bonus, bank,
 * bit, recordCount) and posts UI runnables to the main-thread handler, ending with resetButton
 * about a second later, which re-enables the buttons. A run of correct answers builds a tripling
 * bonus from the third answer on and awards bits at 4, 8, 12 and 16; a miss moves the pending
 * bonus into the bank and resets the run. Unlock flags, bank, bits and the ad counter are read
 * from bankStore in onCreate and written back as they change, and an interstitial ad is posted
 * when the miss counter reaches 20.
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
import android.view.MenuInflater;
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
 * Per-round state lives in instance fields, while the unlock flags and the current answer are
 * static fields, so they are shared with any other instance of this activity.
 */
public class TrainActivityNormal extends AppCompatActivity {

    private InterstitialAd mInterstitialAd; //переменная для получения экзкмпляра рекламы
    /**
     * Only used on a miss, and only while vibrateMode is 1.
     */
    Vibrator mVibrator;
    /**
     * Only the value 1 makes a miss vibrate; any other value leaves the vibrator alone.
     */
    int vibrateMode; //режим вибрации

    /**
     * Loaded from bankStore in onCreate. It grows only when a miss ends a streak, by the pending
     * bonus, and textBank saves it.
     */
    public int bank; //количество бс
    /**Список всех переменных*/
    private Button mButton1, mButton2, mButton3, mButtonNext, mButtonPrev, mButtonOut; //кнопки
    private TextView countText, bankText, bonusText, bitChangeTrainN, bitTrainN; //текстовые поля
    ProgressBar pg; //прогрессбар
    static ObjectAnimator pgAnim; //анимация прогрессбара
    Handler handler; //объект многопоточности
    ImageView bg1, bg2, bg3, bg4; //ссылки на 4 фона

    /**
     * Correct answers since the last miss. It drives the progress bar, the start of the streak and
     * the bit awards, and is reset to 0 on every miss.
     */
    private int count; //переменная счета
    /**
     * Set by randomThree to 0, 1 or 2 for buttons one to three; trueAnswer reads it after a miss
     * to mark the right button.
     */
    static int correctIndex; //переменная для отображения правильного ответа
    /**
     * After randomThree, exactly one of correct1, correct2 and correct3 is 1 and the other two are
     * 0.
     */
    static int correct1; //первая кнопка с правильным ответом
    static int correct2; //вторая кнопка с правильным ответом
    static int correct3; //третья кнопка с правильным ответом
    /**
     * Pending reward for the current run: 40 times 3 to the power (streak minus 1). It is shown
     * while the run lasts and added to bank only on the next miss.
     */
    public int bonus; //бонус
    private String plusB; //переменная для текстового поля бонуса
    private int spareT, spareP; //буферные переменные
    /**
     * Starts counting at the third correct answer, so count 3 gives streak 1, count 5 gives streak
     * 3, and a miss sets it back to 0.
     */
    private int streak; //переменная серии правильных ответов
    /**
     * Running bit total, loaded from bankStore and saved by bitAnim after each award.
     */
    private int bit; //переменная для гаечек
    /**
     * Each flag is 0 until its goal is first reached, then set to 1 and saved, so its unlock toast
     * appears once across sessions.
     */
    static int statN4, statN8, statN12, statB25, statB100, statB250, statB500, statB1000, statB2500, statB5000; //переменные для статистике бит
    static int statBank10, statBank50, statBank250; //переменные для бс
    /**
     * Misses counted toward the next interstitial ad; it is read from bankStore so the spacing
     * carries over between sessions.
     */
    private int recordCount; //счетчик рекламы

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_normal);

        //вибрация
        mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // Declared final because the anonymous runnables and listeners below capture bankStore.
        final Bank bankStore = Bank.getInstance(this); //экземляр класса банка
        recordCount = bankStore.getRec(); //счетчик рекламы

        // The first ad starts loading here, so one may be ready by the time the miss counter
        // reaches 20; reclama shows it only if loading has finished.
        mInterstitialAd = new InterstitialAd(this); //получаем рекламу
        //передаем ссылку на рекламу
        mInterstitialAd.setAdUnitId(getString(R.string.window));
        //загружаем рекламу по запросу
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        /**проверки для статистики бит*/
        statN4 = bankStore.getStatN4();
        // The unlock flags are copied into the static fields, which the runnables compare with 0
        // before unlocking and saving.
        statN8 = bankStore.getStatN8();
        statN12 = bankStore.getStatN12();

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

        bg1 = findViewById(R.id.bg_easy_1); //получаеем 4 фона, ссылки на картинки позже будут меняться
        bg2 = findViewById(R.id.bg_easy_2);
        bg3 = findViewById(R.id.bg_easy_3);
        bg4 = findViewById(R.id.bg_easy_4);

        //устанавливаем начальные картинки 4 фонов
        bg1.setBackgroundResource(R.drawable.bg_train_norm_1);
        bg2.setBackgroundResource(R.drawable.bg_train_norm_2);
        bg3.setBackgroundResource(R.drawable.bg_train_norm_3);
        bg4.setBackgroundResource(R.drawable.bg_train_norm_4);

        countText = findViewById(R.id.countEasy); //счет
        bankText = findViewById(R.id.bankMoney); //сумма банка

        bitChangeTrainN = findViewById(R.id.bitChangeTrainNormal); //текущие гаечки
        bitTrainN = findViewById(R.id.bitTrainNormal); //следующая цель

        bonusText = findViewById(R.id.bonus); //бонус
        bonusText.setText("0"); //изначально 0, скрыт, потом анимируется

        // The score always starts at 0 on entry, while bank and bit carry over from bankStore.
        count = 0; //изначально нулевой счет
        countText.setText( "" + count); //устанавливаем значение в текстовое поле
        bank = bankStore.getBank(); //получаеем всю сумму банка
        bit = bankStore.getBit(); //получаеем всю сумму гаечек
        bankText.setText("" + bank); //устанавливаем сумму банка в тектовое поле

        /**отображение целей гаек*/
        if (bit < 25) { bitChangeTrainN.setText( bit + " "); bitTrainN.setText("/ 25"); }
        if (bit >= 25) { bitChangeTrainN.setText( bit + " "); bitTrainN.setText("/ 100"); }
        if (bit >= 100) { bitChangeTrainN.setText( bit + " "); bitTrainN.setText("/ 250"); }
        // The purple colour is set only from 250 up; lower totals keep the colour from the layout,
        // and higher totals keep purple because this test also passes for them.
        if (bit >= 250) { bitChangeTrainN.setTextColor(Color.parseColor( "#981AB8")); bitChangeTrainN.setText( bit + " "); bitTrainN.setText("/ 500"); }
        if (bit >= 500) { bitChangeTrainN.setTextColor(Color.parseColor( "#981AB8")); bitChangeTrainN.setText( bit + " "); bitTrainN.setText("/ 1000"); }
        if (bit >= 1000) { bitChangeTrainN.setText( bit + " "); bitTrainN.setText("/ 2500"); }
        if (bit >= 2500) { bitChangeTrainN.setText( bit + " "); bitTrainN.setText("/ 5000"); }
        if (bit >= 5000) { bitChangeTrainN.setText( bit + " "); bitTrainN.setText(" "); }

        pg = findViewById(R.id.progressBar); //ссылка на полоску

        // Created on the UI thread in onCreate, so every runnable posted to it from the worker
        // threads runs on the main thread, in the order it was posted.
        handler = new Handler(); //инициализируем хэндлер

        mButtonNext = findViewById(R.id.buttonToHard); //получаем доступ к кнопкам
        mButtonPrev = findViewById(R.id.buttonToEasy);
        mButtonOut = findViewById(R.id.buttonOutNormal);

        mButton1 = findViewById(R.id.buttonNormal1);
        mButton2 = findViewById(R.id.buttonNormal2);
        mButton3 = findViewById(R.id.buttonNormal3);

        /**кнопки имеют фон-анимацию, наша задача установить начальный кард*/
        mButton1.setBackgroundResource(R.drawable.button_train);
        mButton2.setBackgroundResource(R.drawable.button_train);
        mButton3.setBackgroundResource(R.drawable.button_train);

        /**кнопка следующая*/
        mButtonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starting the next screen and calling finish removes this activity, so the back
                // key does not return to it.
                Intent intent = new Intent(TrainActivityNormal.this, TrainActivityHard.class);
                startActivity(intent);
                finish();
            }
        });

        /**кнопка прошлая*/
        mButtonPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern as the next button, going to the easier screen and finishing this
                // one.
                Intent intent = new Intent(TrainActivityNormal.this, TrainActivityEasy.class);
                startActivity(intent);
                finish();
            }
        });

        /**кнопка выйти*/
        mButtonOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to the main screen and finishes this activity.
                Intent intent = new Intent(TrainActivityNormal.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        //потоки на анимации кнопок бросков
        final Runnable animPlusB1 = new Runnable() { //настройка одного броска, только верного - плюсовик
            public void run() {
                mButton1.setBackgroundResource(R.drawable.anim_button_plus);
                AnimationDrawable animPlusB1 = (AnimationDrawable) mButton1.getBackground();
                animPlusB1.setVisible(true, true);
                animPlusB1.start();
            }
        };
        // Played on the tapped button after a miss, while trueAnswer marks the correct one.
        final Runnable animMinusB1 = new Runnable() { //настройка одного броска, только минусовый
            public void run() {
                mButton1.setBackgroundResource(R.drawable.anim_button_minus);
                AnimationDrawable animMinusB1 = (AnimationDrawable) mButton1.getBackground();
                animMinusB1.setVisible(true, true);
                animMinusB1.start();
            }
        };
        final Runnable animPlusB2 = new Runnable() { //настройка одного броска, только верного - плюсовый
            public void run() {
                mButton2.setBackgroundResource(R.drawable.anim_button_plus);
                AnimationDrawable animPlusB2 = (AnimationDrawable) mButton2.getBackground();
                animPlusB2.setVisible(true, true);
                animPlusB2.start();
            }
        };
        final Runnable animMinusB2 = new Runnable() { //настройка одного броска, только неверный - минусовый
            public void run() {
                mButton2.setBackgroundResource(R.drawable.anim_button_minus);
                AnimationDrawable animMinusB2 = (AnimationDrawable) mButton2.getBackground();
                animMinusB2.setVisible(true, true);
                animMinusB2.start();
            }
        };
        final Runnable animPlusB3 = new Runnable() {
            public void run() {
                mButton3.setBackgroundResource(R.drawable.anim_button_plus);
                AnimationDrawable animPlusB3 = (AnimationDrawable) mButton3.getBackground();
                animPlusB3.setVisible(true, true);
                animPlusB3.start();
            }
        };
        final Runnable animMinusB3 = new Runnable() {
            public void run() {
                mButton3.setBackgroundResource(R.drawable.anim_button_minus);
                AnimationDrawable animMinusB3 = (AnimationDrawable) mButton3.getBackground();
                animMinusB3.setVisible(true, true);
                animMinusB3.start();
            }
        };

        //запуск потока, который меняет параметры кнопок
        final Runnable resetButton = new Runnable() {
            public void run() {

                // Each flag is checked for 0 first, so a threshold's toast appears only once. On a
                // miss this runs before bankStat in the queue, so whichever of the two first finds
                // a flag still 0 sets it and the other skips it.
                if(bank >= 10000 && statBank10 == 0) { //в зависимости от банка и его уровня, отображение статистики и ее сохранение, так же для всех других
                    statBank10 = 1;
                    bankStore.saveStatBank10(statBank10);
                    statOpenP(); //на весь блок метод выводит сообщение об открытии статистики
                }
                if(bank >= 50000 && statBank50 == 0) {
                    statBank50 = 1;
                    bankStore.saveStatBank50(statBank50);
                    statOpenP();
                }
                if(bank >= 250000 && statBank250 == 0) {
                    statBank250 = 1;
                    bankStore.saveStatBank250(statBank250);
                    statOpenP();
                }

                // Unlike onCreate, purple is also set below 25 here, replacing the green colour
                // that bitAnim applied a second earlier.
                if (bit < 25) { bitChangeTrainN.setTextColor(Color.parseColor( "#981AB8")); bitChangeTrainN.setText( bit + " "); bitTrainN.setText("/ 25"); }
                // Each unlock check sits inside its threshold test, and the tests cascade. A
                // single award can therefore unlock several goals: bit 20 plus 100 gives 120,
                // which passes both the 25 and 100 tests and shows two toasts.
                if (bit >= 25)
                    {
                    if (statB25 == 0) {
                        statB25 = 1;
                        bankStore.saveStatB25(statB25);
                        statOpenP();}
                    bitChangeTrainN.setTextColor(Color.parseColor( "#981AB8")); bitChangeTrainN.setText( bit + " "); bitTrainN.setText("/ 100");
                    }
                if (bit >= 100)
                    {
                    if (statB100 == 0) {
                        statB100 = 1;
                        bankStore.saveStatB100(statB100);
                        statOpenP();}
                    bitChangeTrainN.setTextColor(Color.parseColor( "#981AB8")); bitChangeTrainN.setText( bit + " "); bitTrainN.setText("/ 250");
                    }
                if (bit >= 250)
                    {
                    if (statB250 == 0) {
                        statB250 = 1;
                        bankStore.saveStatB250(statB250);
                        statOpenP();}
                    bitChangeTrainN.setTextColor(Color.parseColor( "#981AB8")); bitChangeTrainN.setText( bit + " "); bitTrainN.setText("/ 500");
                    }
                if (bit >= 500)
                    {
                    if (statB500 == 0) {
                        statB500 = 1;
                        bankStore.saveStatB500(statB500);
                        statOpenP();}
                    bitChangeTrainN.setTextColor(Color.parseColor( "#981AB8")); bitChangeTrainN.setText( bit + " "); bitTrainN.setText("/ 1000");
                    }
                if (bit >= 1000)
                    {
                    if (statB1000 == 0) {
                        statB1000 = 1;
                        bankStore.saveStatB1000(statB1000);
                        statOpenP();}
                    bitChangeTrainN.setTextColor(Color.parseColor( "#981AB8")); bitChangeTrainN.setText( bit + " "); bitTrainN.setText("/ 2500");
                    }
                if (bit >= 2500)
                    {
                    if (statB2500 == 0) {
                        statB2500 = 1;
                        bankStore.saveStatB2500(statB2500);
                        statOpenP();}
                    bitChangeTrainN.setTextColor(Color.parseColor( "#981AB8")); bitChangeTrainN.setText( bit + " "); bitTrainN.setText("/ 5000");
                    }
                // At 5000 or more the target text is blanked, because no further goal follows.
                if (bit >= 5000)
                    {
                    if (statB5000 == 0) {
                        statB5000 = 1;
                        bankStore.saveStatB5000(statB5000);
                        statOpenP();}
                    bitChangeTrainN.setText( bit + " "); bitTrainN.setText(" ");
                    }

                mButton1.setEnabled(true); //здесь снова делаем кнопки доступными
                mButton2.setEnabled(true);
                mButton3.setEnabled(true);
                mButton1.setBackgroundResource(R.drawable.button_train); //перезаписываем после анимации
                mButton2.setBackgroundResource(R.drawable.button_train);
                mButton3.setBackgroundResource(R.drawable.button_train);
            }
        };
        //Изменение счета
        final Runnable textChange = new Runnable() {
            public void run() {
                countText.setText(""+count + " ");
            }
        };
        //Изменение бонуса
        final Runnable textBonus = new Runnable() {
            public void run() {
                bonusText.setTextColor(Color.parseColor( "#981AB8"));
                bonusText.setText( "" + bonus);
            }
        };
        //изменение банка
        final Runnable textBank = new Runnable() {
            public void run() {
                bankText.setText(""+ bank);
                bankStore.saveBank(bank);
                bonus = 0;
                bonusText.setText( "" + bonus);
            }
        };
        //изменение шкалы
        final Runnable BarPlus = new Runnable() {
            public void run() {
                if (count >= 3) {
                    pg.setProgressDrawable(getResources().getDrawable(R.drawable.pg_easy_good));

                    bg1.setBackgroundResource(R.drawable.bg_train_norm_1_ch);
                    bg2.setBackgroundResource(R.drawable.bg_train_norm_2_ch);
                    bg3.setBackgroundResource(R.drawable.bg_train_norm_3_ch);
                    bg4.setBackgroundResource(R.drawable.bg_train_norm_4_ch);
                }
                pg.setProgress(count);
            }
        };
        // Posted after count has been set to 0 on the worker thread, so the bar drops to 0 and the
        // backgrounds return to their starting images.
        final Runnable BarMinus = new Runnable() {
            public void run() {
                pg.setProgressDrawable(getResources().getDrawable(R.drawable.pg_easy));

                bg1.setBackgroundResource(R.drawable.bg_train_norm_1);
                bg2.setBackgroundResource(R.drawable.bg_train_norm_2);
                bg3.setBackgroundResource(R.drawable.bg_train_norm_3);
                bg4.setBackgroundResource(R.drawable.bg_train_norm_4);
                pg.setProgress(count);
            }
        };

        // Shows the amount being added to the bank as "+N" in green with the bonus animation; on a
        // miss it is followed a second later by textBonus.
        final Runnable animBonus = new Runnable() { //анимация бонуса
            public void run() {
                plusB = "+" + bonus;
                bonusText.setText( plusB);
                bonusText.setTextColor(Color.parseColor( "#00ED24"));
                startAnim();
            }
        };
        /**правильный ответ*/
        final Runnable trueAnswer = new Runnable() {
            public void run() {
                if (TrainActivityNormal.correctIndex == 0) {
                    mButton1.setBackgroundResource(R.drawable.button_netral);
                }
                if (TrainActivityNormal.correctIndex == 1) {
                    mButton2.setBackgroundResource(R.drawable.button_netral);
                }
                if (TrainActivityNormal.correctIndex == 2) {
                    mButton3.setBackgroundResource(R.drawable.button_netral);
                }
            }
        };

        // Builds the same toast as statOpenP, but as a Runnable, so the worker threads can post it
        // to the UI thread instead of building views and a Toast off the main thread.
        final Runnable openStat = new Runnable() {
            public void run() {
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.open_stat,
                        findViewById(R.id.toast_layout_stat));

                Toast toast = new Toast(getApplicationContext());
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
            }
        };

        // Repeats the bank unlock checks from resetButton; it is posted after a miss has raised
        // bank on the worker thread.
        final Runnable bankStat = new Runnable() {
            public void run() {
                if(bank >= 10000 && statBank10 == 0) {
                    statBank10 = 1;
                    bankStore.saveStatBank10(statBank10);
                    statOpenP();
                }
                if(bank >= 50000 && statBank50 == 0) {
                    statBank50 = 1;
                    bankStore.saveStatBank50(statBank50);
                    statOpenP();
                }
                if(bank >= 250000 && statBank250 == 0) {
                    statBank250 = 1;
                    bankStore.saveStatBank250(statBank250);
                    statOpenP();
                }
            }
        };

        // Shows the ad only if one has already loaded; a load that is still in progress is just
        // logged and skipped. Then it starts loading the next ad.
        final Runnable reclama = new Runnable() {
            public void run() {
                recordCount = 0; //обнуляем рекламу
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show(); //показвыаем рекламу
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                mInterstitialAd.loadAd(new AdRequest.Builder().build());}};

        // Posted after reclama in the same round, so when the ad runnable fired, the counter saved
        // here has already been set back to 0.
        final Runnable saveR = new Runnable() {
            public void run() {
                bankStore.saveRec(recordCount);}}; //сохраняем значение счетчика рекламы

        // Vibrates for 300 ms; it is posted only when vibrateMode is 1.
        final Runnable vib = new Runnable() { //вибро при ошибке
            public void run() {
                mVibrator.vibrate(300);
            }
        };

        // Reads count when it runs; the worker has already incremented it and then sleeps for a
        // second, so the value matches this answer. Awards are 3, 30, 100 and 300 at counts 4, 8,
        // 12 and 16, so 16 straight answers add 433 bits, each award saved at once.
        final Runnable bitAnim = new Runnable() { //анимация зарабатывания гаечек
            public void run() {
                if(count >= 4) { //4,8,12,16 результатов + соответствующее количество гаечек
                    if(count == 4) {
                        bit+=3;
                        bankStore.saveBit(bit);
                        bitChangeTrainN.setText( "+3 ");
                        bitChangeTrainN.setTextColor(Color.parseColor( "#00ED24"));
                        Animation bitAnim = AnimationUtils.loadAnimation(TrainActivityNormal.this, R.anim.bit_anim);
                        bitChangeTrainN.startAnimation(bitAnim);
                    }
                    if(count == 8) {
                        bit+=30;
                        bankStore.saveBit(bit);
                        bitChangeTrainN.setText( "+30 ");
                        bitChangeTrainN.setTextColor(Color.parseColor( "#00ED24"));
                        Animation bitAnim = AnimationUtils.loadAnimation(TrainActivityNormal.this, R.anim.bit_anim);
                        bitChangeTrainN.startAnimation(bitAnim);
                    }
                    if(count == 12) {
                        bit+=100;
                        bankStore.saveBit(bit);
                        bitChangeTrainN.setText( "+100 ");
                        bitChangeTrainN.setTextColor(Color.parseColor( "#00ED24"));
                        Animation bitAnim = AnimationUtils.loadAnimation(TrainActivityNormal.this, R.anim.bit_anim);
                        bitChangeTrainN.startAnimation(bitAnim);
                    }
                    if(count == 16) {
                        bit+=300;
                        bankStore.saveBit(bit);
                        bitChangeTrainN.setText( "+300 ");
                        bitChangeTrainN.setTextColor(Color.parseColor( "#00ED24"));
                        Animation bitAnim = AnimationUtils.loadAnimation(TrainActivityNormal.this, R.anim.bit_anim);
                        bitChangeTrainN.startAnimation(bitAnim);
                    }
                }
            }
        };

        // All three listeners follow the same flow and differ only in which correct flag they test
        // and which button they animate.
        mButton1.setOnClickListener(new View.OnClickListener() { //правило для первой кнопки
            public void onClick(View v) {

                // Disabling all three buttons before starting the thread allows only one worker
                // per round; resetButton re-enables them after the one-second pause.
                mButton1.setEnabled(false);
                mButton2.setEnabled(false);//параметры кнопки
                mButton3.setEnabled(false);

                // The correct button is chosen after the tap and before the thread starts, so the
                // thread reads the flags already set for this round.
                randomThree(); //вызываем метод случайных ответов (по сути лотки с элементом)

                // The round runs off the UI thread because it sleeps. Counters are changed here
                // directly, while every view change is posted to handler.
                new Thread(new Runnable() { //потоки переносят потяжелее функции и всякие задержки
                    public void run() {
                        //здесь идут задержки между показаниями кадров анимации
                        try {
                            // Correct answer on the first button: the score rises and, from the
                            // third answer on, the pending bonus grows, but nothing is added to
                            // bank yet.
                            if (correct1 == 1) {
                                // A correct answer never increases recordCount; this only keeps
                                // it inside the wrap range.
                                if (recordCount > 41) { //счетчик рекламы
                                    recordCount = 0;
                                }
                                handler.post(animPlusB1); //вызываеем поток анимации кнопки
                                count++; //счет +1
                                handler.post(BarPlus); //анимируем полоску
                                handler.post(textChange); //анимация счета
                                if (count >= 3) { //после 3 правильного ответа идет серия, она нужна для высчетов комбо-бонуса
                                    streak++; //счет для высчета комбо-бонуса
                                    if(count >= 4) { //4,8,12,16 результатов + соответствующее количество гаечек
                                        // The unlock flags for 4, 8 and 12 correct answers are set
                                        // and saved here on the worker thread, while their toast
                                        // is posted to the UI thread.
                                        if(count == 4 && statN4 == 0) {
                                            statN4 = 1; //проверка на открепленность статистики 4 результата в бит (на всю будет)
                                            bankStore.saveStatN4(statN4);
                                            handler.post(openStat);
                                        }
                                        if(count == 8 && statN8 == 0) {
                                            statN8 = 1;
                                            bankStore.saveStatN8(statN8);
                                            handler.post(openStat);
                                        }
                                        if(count == 12 && statN12 == 0) {
                                            statN12 = 1;
                                            bankStore.saveStatN12(statN12);
                                            handler.post(openStat);
                                        }
                                        handler.post(bitAnim); //вызываем поток анимации гаечек
                                    }
                                    // Worked example: streak 1 gives 40, streak 2 gives 120,
                                    // streak 3 gives 360; the loop multiplies by 3 once for each
                                    // step after the first.
                                    if (streak == 1) {
                                        bonus = 40; //всегда первый бонус равен 40
                                        handler.post(textBonus); //перезаписываем в виджет сообщений
                                    } else { //дальше алгоритм увеличения
                                        bonus = 40;
                                        for (int t = 1; t < streak; t++) {
                                            bonus = bonus * 3;
                                        } //множим исходя из числа серии
                                        handler.post(textBonus); //то же самое записываем в виджет сообщений
                                    }
                                }
                                // The one-second pause lets the plus animation play before
                                // resetButton restores the buttons.
                                TimeUnit.MILLISECONDS.sleep(1000);
                                handler.post(resetButton);

                                //если ошибиться
                            } else {
                                // vibrateMode starts at 0, so there is no vibration until the menu
                                // item is checked (1 means on, 2 means off). cancel() runs here on
                                // the worker thread before vib is posted, so it stops only an
                                // earlier vibration.
                                if (vibrateMode == 1) {
                                    mVibrator.cancel(); //завершение вибрации, в случае, если она не спонтанно завершилась
                                    handler.post(vib); //вызываем поток вибрации на ошибку (1 - включено, 2 - выключено)
                                }
                                // The counter wraps before it is incremented, so after this step
                                // it always lies between 1 and 42: a stored 42 becomes 0 and then
                                // 1.
                                if (recordCount > 41) {
                                    recordCount = 0;
                                }
                                recordCount += 1;
                                handler.post(animMinusB1); //анимация поиможаем кнопки
                                handler.post(trueAnswer);
                                // A streak of 1 or more means a pending bonus, which is now added
                                // to bank; with streak 2 the bank grows by 120. With no streak,
                                // nothing is added.
                                if (streak >= 1) {
                                    if (streak == 1) { //если в серии было 1
                                        bank += 40; //ибо нет бонуса 40 прибавляем к БС
                                        bonus = 40; //записываем в виджет 40
                                        handler.post(animBonus); //вызываем поток анимации бонуса
                                        // animBonus shows "+N" for about a second; textBonus,
                                        // resetButton and bankStat are posted only after that
                                        // pause.
                                        TimeUnit.MILLISECONDS.sleep(1000);
                                        handler.post(textBonus);
                                        handler.post(resetButton);
                                        handler.post(bankStat); //проверка статистики на прибавление к банку
                                    } else { //если серия вообще была
                                        bonus = 40;
                                        for (int t = 1; t < streak; t++) {
                                            bonus = bonus * 3;
                                        }
                                        bank += bonus; //прибавляем к банку
                                        handler.post(animBonus);
                                        TimeUnit.MILLISECONDS.sleep(1000);
                                        handler.post(textBonus);
                                        handler.post(resetButton);
                                        handler.post(bankStat);
                                    }
                                } else {
                                    // With no pending bonus there is only the pause before the
                                    // buttons are restored.
                                    TimeUnit.MILLISECONDS.sleep(1000);
                                    handler.post(resetButton);
                                }

                                handler.post(textBank); //вфтоматом и банку
                                // count and streak are cleared on the worker thread before
                                // BarMinus and the final textChange run, so those show 0.
                                count = 0; //аналог засчитанной серии
                                streak = 0;
                                handler.post(BarMinus); //заполненность шкалы обнуляется
                                // The ad runnable sets recordCount to 0 when it runs on the UI
                                // thread. Until then, recordCount stays at 20 here.
                                if (recordCount == 20) { //рекламка на 20-ой ошибке
                                    handler.post(reclama);
                                }
                                // Runs on every miss, so the counter is saved even when no ad was
                                // due.
                                handler.post(saveR);
                            }
                            // Runs for both outcomes: on a hit it repeats the new score, and on a
                            // miss it shows the reset score of 0.
                            handler.post(textChange);
                        } catch (InterruptedException e) {
                            // An interrupted sleep only prints the trace; the runnables not yet
                            // posted, including resetButton, are skipped.
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });

        mButton2.setOnClickListener(new View.OnClickListener() { //при нажатии на вторую кнопку
            public void onClick(View v) {

                mButton1.setEnabled(false);
                mButton2.setEnabled(false);
                mButton3.setEnabled(false);

                randomThree();

                new Thread(new Runnable() {
                    public void run() {
                        try {
                            // Same flow as the first button, testing correct2 and animating
                            // mButton2.
                            if (correct2 == 1) {
                                if (recordCount > 41) {
                                    recordCount = 0;
                                }
                                handler.post(animPlusB2);
                                count++;
                                handler.post(BarPlus);
                                handler.post(textChange);
                                if (count >= 3) {
                                    streak++;
                                    if(count >= 4) {
                                        if(count == 4 && statN4 == 0) {
                                            statN4 = 1;
                                            bankStore.saveStatN4(statN4);
                                            handler.post(openStat);
                                        }
                                        if(count == 8 && statN8 == 0) {
                                            statN8 = 1;
                                            bankStore.saveStatN8(statN8);
                                            handler.post(openStat);
                                        }
                                        if(count == 12 && statN12 == 0) {
                                            statN12 = 1;
                                            bankStore.saveStatN12(statN12);
                                            handler.post(openStat);
                                        }
                                        handler.post(bitAnim);
                                    }
                                    if (streak == 1) {
                                        bonus = 40;
                                        handler.post(textBonus);
                                    } else {
                                        bonus = 40;
                                        for (int t = 1; t < streak; t++) {
                                            bonus = bonus * 3;
                                        }
                                        handler.post(textBonus);
                                    }
                                }
                                TimeUnit.MILLISECONDS.sleep(1000);
                                handler.post(resetButton);
                            } else {
                                if (vibrateMode == 1) {
                                    mVibrator.cancel();
                                    handler.post(vib);
                                }
                                if (recordCount > 41) {
                                    recordCount = 0;
                                }
                                recordCount += 1;
                                handler.post(animMinusB2);
                                handler.post(trueAnswer);
                                if (streak >= 1) {
                                    if (streak == 1) {
                                        bank += 40;
                                        bonus = 40;
                                        handler.post(animBonus);
                                        TimeUnit.MILLISECONDS.sleep(1000);
                                        handler.post(textBonus);
                                        handler.post(resetButton);
                                        handler.post(bankStat);
                                    } else {
                                        bonus = 40;
                                        for (int t = 1; t < streak; t++) {
                                            bonus = bonus * 3;
                                        }
                                        bank += bonus;
                                        handler.post(animBonus);
                                        TimeUnit.MILLISECONDS.sleep(1000);
                                        handler.post(textBonus);
                                        handler.post(resetButton);
                                        handler.post(bankStat);
                                    }
                                } else {
                                    TimeUnit.MILLISECONDS.sleep(1000);
                                    handler.post(resetButton);
                                }
                                handler.post(textBank);
                                count = 0;
                                streak = 0;
                                handler.post(BarMinus);
                                if (recordCount == 20) {
                                    handler.post(reclama);
                                }
                                handler.post(saveR);
                            }
                            handler.post(textChange);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });

        mButton3.setOnClickListener(new View.OnClickListener() { //правило третьей кнопки
            public void onClick(View v) {

                mButton1.setEnabled(false);
                mButton2.setEnabled(false);
                mButton3.setEnabled(false);

                randomThree();

                new Thread(new Runnable() {
                    public void run() {
                        try {
                            // Same flow as the first button, testing correct3 and animating
                            // mButton3.
                            if (correct3 == 1) {
                                if (recordCount > 41) {
                                    recordCount = 0;
                                }
                                handler.post(animPlusB3);
                                count++;
                                handler.post(BarPlus);
                                handler.post(textChange);
                                if (count >= 3) {
                                    streak++;
                                    if(count >= 4) {
                                        if(count == 4 && statN4 == 0) {
                                            statN4 = 1;
                                            bankStore.saveStatN4(statN4);
                                            handler.post(openStat);
                                        }
                                        if(count == 8 && statN8 == 0) {
                                            statN8 = 1;
                                            bankStore.saveStatN8(statN8);
                                            handler.post(openStat);
                                        }
                                        if(count == 12 && statN12 == 0) {
                                            statN12 = 1;
                                            bankStore.saveStatN12(statN12);
                                            handler.post(openStat);
                                        }
                                        handler.post(bitAnim);
                                    }
                                    if (streak == 1) {
                                        bonus = 40;
                                        handler.post(textBonus);
                                    } else {
                                        bonus = 40;
                                        for (int t = 1; t < streak; t++) {
                                            bonus = bonus * 3;
                                        }
                                        handler.post(textBonus);
                                    }
                                }
                                TimeUnit.MILLISECONDS.sleep(1000);
                                handler.post(resetButton);
                            } else {

                                // Miss on the third button: vibration, ad counter, payout and
                                // reset follow the same order as for the other two buttons.
                                if (vibrateMode == 1) {
                                    mVibrator.cancel();
                                    handler.post(vib);
                                }

                                if (recordCount > 41) {
                                    recordCount = 0;
                                }
                                recordCount += 1;
                                handler.post(animMinusB3);
                                handler.post(trueAnswer);
                                if (streak >= 1) {
                                    if (streak == 1) {
                                        bank += 40;
                                        bonus = 40;
                                        handler.post(animBonus);
                                        TimeUnit.MILLISECONDS.sleep(1000);
                                        handler.post(textBonus);
                                        handler.post(resetButton);
                                        handler.post(bankStat);
                                    } else {
                                        bonus = 40;
                                        for (int t = 1; t < streak; t++) {
                                            bonus = bonus * 3;
                                        }
                                        bank += bonus;
                                        handler.post(animBonus);
                                        TimeUnit.MILLISECONDS.sleep(1000);
                                        handler.post(textBonus);
                                        handler.post(resetButton);
                                        handler.post(bankStat);
                                    }
                                } else {
                                    TimeUnit.MILLISECONDS.sleep(1000);
                                    handler.post(resetButton);
                                }
                                handler.post(textBank);
                                count = 0;
                                streak = 0;
                                handler.post(BarMinus);
                                if (recordCount == 20) {
                                    handler.post(reclama);
                                }
                                handler.post(saveR);
                            }
                            handler.post(textChange);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });

    }

    //меню
    @Override
    public boolean onCreateOptionsMenu (Menu menu){
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.train_menu, menu);
        // menu.add without an id gives the item id 0 (Menu.NONE), which is the id that case 0 in
        // onOptionsItemSelected matches.
        menu.add(R.string.vib).setCheckable(true);
        return true;
    }

    //у вибора свои условия
    @Override
    public boolean onOptionsItemSelected (MenuItem item){
        switch (item.getItemId()){
            // Any item whose id is 0 lands here; items from train_menu with other ids fall through
            // to super.
            case 0:
                // A checkable menu item does not change its own state when selected, so the code
                // flips it and then maps the new state to vibrateMode 1 or 2.
                item.setChecked(!item.isChecked());
                if(item.isChecked()){
                    vibrateMode = 1;
                }
                else vibrateMode = 2;
                break;

        }
        // The superclass handles the item afterwards as well, including after the vibration
        // toggle.
        return super.onOptionsItemSelected(item);
    }

    //метод рандомизации бросков
    static void randomThree(){
    // All three flags are cleared first, so the flag from the previous round does not stay set
    // beside the new one.
    correct1 = 0;
    correct2 = 0;
    correct3 = 0;
    correctIndex = (int) (Math.random() * 3);
        if (correctIndex == 0) {
            correct1 = 1;
        }
        if (correctIndex == 1) {
            correct2 = 1;
        }
        if (correctIndex == 2) {
            correct3 = 1;
        }
    }

    @Override
    protected void onUserLeaveHint () {
        super.onUserLeaveHint();}

    //обработка нажатия кнопки назад
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  {
        // Back goes to the easier screen and finishes this one, consuming the key; any other key
        // returns false without calling the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, TrainActivityEasy.class);
            startActivity(intent);
            finish();
            return true;
        }
        return false;
        }

    //анимация вывода бонуса
    private void startAnim(){
        // Called from animBonus on the UI thread each time a "+N" bonus is shown.
        Animation bAnim = AnimationUtils.loadAnimation(this, R.anim.bonus_anim);
        bonusText.startAnimation(bAnim);
    }

    //вывод сообщения об открытии статистики
    public void statOpenP() {

        // Called only from runnables that already run on the UI thread (resetButton and bankStat);
        // the worker threads post openStat instead. It inflates the open_stat layout into a long
        // toast centred vertically.
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.open_stat,
                findViewById(R.id.toast_layout_stat));

        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }
}
