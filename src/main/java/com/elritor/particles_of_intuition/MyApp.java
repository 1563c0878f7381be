/*
 * Opens the shared Bank preferences once when the app starts.
 */
package com.elritor.particles_of_intuition;

import android.app.Application;

public class MyApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Bank.getInstance(this);
    }
}
