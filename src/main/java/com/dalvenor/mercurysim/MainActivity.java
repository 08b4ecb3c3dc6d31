/*
 * Menu screen that shows the menu layout and handles button clicks in checkBTN. Each click starts
 * one of four screens chosen by the clicked view's id: the simulator, the rocket builder, the
 * model viewer or the support page.
 */
package com.dalvenor.mercurysim;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalvenor.mercurysim.mercurycapsule.RenderActivity;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu);
    }

    /**
     * Click handler that takes the clicked View. Each case returns as soon as its activity is
     * started, so one click starts at most one screen. Ids with no case fall to default and do
     * nothing.
     */
    public void checkBTN(View view) {
        switch (view.getId()) {
            case R.id.LaunchBTN:
                Intent simulator = new Intent(this, RenderActivity.class);
                startActivity(simulator);
                return;
            case R.id.createRocket:
                Intent createrocket = new Intent(this, CreateRocket.class);
                startActivity(createrocket);
                return;
            case R.id.ModelsBTN:
                Intent models = new Intent(this, RenderModels.class);
                startActivity(models);
                return;
            case R.id.SupportBTN:
                Intent support = new Intent(this, SupportPage.class);
                startActivity(support);
                return;
            default:
                return;
        }
    }
}
