package com.dalvenor.mercurysim;

import android.app.Activity;
import android.os.Bundle;

public class SupportPage extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.support);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause drops this screen from the back stack, so it is never resumed and is
        // rebuilt on each visit.
        finish();
    }
}
