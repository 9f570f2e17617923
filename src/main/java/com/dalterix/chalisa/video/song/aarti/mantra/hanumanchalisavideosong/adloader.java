/*
 * Full-screen, untitled dialog tied to an Activity that shows the ad-loader layout and exposes its
 * container as rlayout.
 */
package com.dalterix.chalisa.video.song.aarti.mantra.hanumanchalisavideosong;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

public class adloader extends Dialog {

    public Activity varAct;
    public RelativeLayout rlayout;

    public adloader(Activity Act) {
        super(Act);
        varAct=Act;
    }

    @Override
    protected void onCreate(Bundle savedInstanceAtate)
    {
        super.onCreate(savedInstanceAtate);
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.adloader);
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // rlayout stays null until onCreate runs, which happens when the dialog is first shown.
        rlayout=findViewById(R.id.ad_loader);
    }
}
