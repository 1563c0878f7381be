package com.elritor.particles_of_intuition;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Start screen. Training and Game replace it, the same way every other screen's Out button and
 * Back key start a new one; Statistics opens over it, so Back there comes back here.
 */
public class MainActivity extends AppCompatActivity {

    private Button mButtonTrain, mButtonGame, mButtonStat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mButtonTrain = findViewById(R.id.buttonToTrain);
        mButtonGame = findViewById(R.id.buttonToGame);
        mButtonStat = findViewById(R.id.buttonToStat);

        mButtonTrain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, TrainActivityEasy.class);
                startActivity(intent);
                finish();
            }
        });

        mButtonGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, GameActivity.class);
                startActivity(intent);
                finish();
            }
        });

        mButtonStat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, StatActivity.class);
                startActivity(intent);
            }
        });
    }
}
