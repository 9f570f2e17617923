/*
 * Sets up and shows full-screen interstitial ads from AdMob, Facebook Audience Network and
 * StartApp around video playback and screen changes. The one-argument constructor only initialises
 * the three SDKs and reads the ad ids. The two-argument constructor also creates adloader and
 * preloads ads chosen by an integer status. Later calls show adloader, wait 3500 ms, then show
 * whichever network's ad is ready, falling back from one network to the next. They end by
 * dismissing the loader and then opening playercontrol, going back to layout_first, or leaving the
 * video to play. The video fields are shared state that show_facebook_interstital must fill before
 * any path reaches TransferActivity.
 */
package com.dalterix.chalisa.video.song.aarti.mantra.hanumanchalisavideosong;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.youtube.player.YouTubePlayer;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import java.util.ArrayList;

public class myadmobads {
    private String app_interstitial_id;
    private  StartAppAd startAppInterstitial;
    /**
     * Filled by loadIntersitial_admob and shown by showInterstitial; it stays null until a load
     * succeeds and is set back to null when a load fails.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;
    /**
     * Kept apart from mInterstitialAd because the callbacks on this ad also navigate back to
     * layout_first after the ad closes.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd_Main;
    //for facebook
    private InterstitialAd facebookInterstital;
    private String testdeviceid,facebook_Interstitial_Id;

    //for alertdailog
    private Activity activityObj;
    /**
     * Only the two-argument constructor assigns this, so after the one-argument constructor it
     * stays null and closeAdloader does nothing.
     */
    adloader adloader;

    //for parse data
    String VideoId, VideoTitle, Description;
    int Position;
    ArrayList datalist;


    //call constructor from splash
    myadmobads(Activity activity) {
        activityObj = activity;
        app_interstitial_id =activityObj.getString(R.string.app_interstitial_id);
        facebook_Interstitial_Id =activityObj.getString(R.string.facebook_Interstitial_Id);
        testdeviceid = activityObj.getString(R.string.app_test_device_Id);

       // initilize startapp
        StartAppSDK.init(activityObj, activityObj.getString(R.string.startAppId), false);
        // Together with the next line, this turns off StartApp's own splash and automatic
        // interstitials, so a StartApp ad appears only when this class calls showAd.
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        StartAppSDK.setUserConsent (activityObj,  "pas", System.currentTimeMillis(), false);
        startAppInterstitial = new StartAppAd(activityObj);

        //admob
        MobileAds.initialize(activityObj, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        //facebook
        AudienceNetworkAds.initialize(activityObj);
    }

    //loads the ads that belong to the given status & creates the adloader
    myadmobads(Activity activity, int currentstatus) {
        activityObj = activity;
        facebook_Interstitial_Id =activityObj.getString(R.string.facebook_Interstitial_Id);
        app_interstitial_id=activityObj.getString(R.string.app_interstitial_id);
        startAppInterstitial=new StartAppAd(activityObj);
        adloader = new adloader(activityObj);

        //load here
        if(currentstatus==1) {
            //load facebook Interstital
            load_facebook_Interstital();
            // The isReady check avoids requesting a second StartApp ad while one is already
            // loaded.
            if(!startAppInterstitial.isReady()) startAppInterstitial.loadAd();
        }else if(currentstatus==2 ) {
            if (!startAppInterstitial.isReady()) startAppInterstitial.loadAd();
        }else if(currentstatus==3) {
            loadIntersitial_admob_mainpage();
        }
    }


    /**
     * Loads an AdMob ad into mInterstitialAd for the player screen; showInterstitial displays it
     * later, and both its dismissal and a failure to show only dismiss the loader.
     */
    public void loadIntersitial_admob() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        com.google.android.gms.ads.interstitial.InterstitialAd.load(activityObj,app_interstitial_id, adRequest, new InterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    public void onAdFailedToShowFullScreenContent(AdError e) {
                        super.onAdFailedToShowFullScreenContent(e);
                        closeAdloader();
                    }

                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        closeAdloader();
                    }

                    public void onAdImpression() {
                        super.onAdImpression();
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // With the field cleared, showInterstitial skips the ad and just dismisses the
                // loader.
                mInterstitialAd = null;
            }
        });
    }


    /**
     * Same load as loadIntersitial_admob but into mInterstitialAd_Main, whose dismissal or failure
     * to show also calls TransferActivity_Back, so the screen is left only after the ad closes.
     */
    public void loadIntersitial_admob_mainpage() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        com.google.android.gms.ads.interstitial.InterstitialAd.load(activityObj,app_interstitial_id, adRequest, new InterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                mInterstitialAd_Main = interstitialAd;
                mInterstitialAd_Main.setFullScreenContentCallback(new FullScreenContentCallback(){
                    public void onAdFailedToShowFullScreenContent(AdError e) {
                        super.onAdFailedToShowFullScreenContent(e);
                        closeAdloader();
                        TransferActivity_Back();
                    }

                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        closeAdloader();
                        TransferActivity_Back();
                    }

                    public void onAdImpression() {
                        super.onAdImpression();
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitialAd_Main = null;
            }
        });
    }

    public void showInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(activityObj);
        } else {
            // No loaded ad: the loader is dismissed at once so it does not stay on screen.
            closeAdloader();
        }
    }

    public void showInterstitial_main() {
        if (mInterstitialAd_Main != null) {
            mInterstitialAd_Main.show(activityObj);
        } else {
            // Without a loaded ad the user goes back straight away instead of waiting for one.
            TransferActivity_Back();
        }
    }

    /**
     * Opens layout_first and finishes the current activity, so the current activity does not stay
     * on the back stack.
     */
    public void TransferActivity_Back() {
        Intent i = new Intent(activityObj, layout_first.class);
        activityObj.startActivity(i);
        activityObj.finish();
    }

    /**
     * Shows a StartApp ad on the player path; in the listener, the ad being hidden, displayed or
     * not displayed each dismisses the loader.
     */
    public void createAndShowStartApp(final YouTubePlayer youTubePlayer, final String videoId) {
        if(startAppInterstitial.isReady()) {
            startAppInterstitial.showAd(new AdDisplayListener() {
                @Override
                public void adHidden(Ad arg0) {
                        closeAdloader();
                }

                @Override
                public void adDisplayed(Ad arg0) {
                    closeAdloader();
                }

                @Override
                public void adClicked(Ad arg0) {

                }

                @Override
                public void adNotDisplayed(Ad arg0) {
                    closeAdloader();
                }

            });

            startAppInterstitial.showAd();
        }else {
            // No ad is ready, so a new StartApp ad is requested for next time, and unless the
            // video is already playing it is reloaded with loadVideo, which undoes the pause made
            // in ActiveProgressDialog.
            closeAdloader();
            startAppInterstitial.loadAd();
            if(youTubePlayer!=null) {
               if(!youTubePlayer.isPlaying())  youTubePlayer.loadVideo(videoId);
           }
        }
    }

    /**
     * Last fallback on the list-click path: it opens playercontrol after the StartApp ad is hidden
     * or not displayed, or at once when no StartApp ad is ready.
     */
    public void createAndShowStartApp_Main() {
        if(startAppInterstitial.isReady()) {
            startAppInterstitial.showAd(new AdDisplayListener() {
                @Override
                public void adHidden(Ad arg0) {
                    closeAdloader();
                    TransferActivity();
                }

                @Override
                public void adDisplayed(Ad arg0) {
                }

                @Override
                public void adClicked(Ad arg0) {

                }

                @Override
                public void adNotDisplayed(Ad arg0) {
                    closeAdloader();
                    TransferActivity();
                }
            });

        }else {
            closeAdloader();
            TransferActivity();
        }
    }

    /**
     * Picks the action by status: 3 only loads the AdMob ad for a later show, 6, 9 and 12 go
     * through ActiveProgressDialog, and other values do nothing. For example, status 6 shows the
     * loader, pauses the player and calls showInterstitial 3500 ms later.
     */
    public void loadAndShowAds(int currentstatus, final YouTubePlayer youTubePlayer, String videoId){
        if(currentstatus==3) loadIntersitial_admob();
        else if(currentstatus==6)  ActiveProgressDialog(currentstatus,youTubePlayer,videoId);
        else if(currentstatus==9)  ActiveProgressDialog(currentstatus,youTubePlayer,videoId);
        else if(currentstatus==12)  ActiveProgressDialog(currentstatus,youTubePlayer,videoId);
    }



    /**
     * Called from the list dialog: it shows the loader and, after 3500 ms, tries the Facebook ad
     * with the clicked video's data. It needs an instance from the two-argument constructor, since
     * that constructor creates adloader.
     */
    public void show_AdLoader(final String VideoId, final String VideoTitle, final int Position, final String Description, final ArrayList datalist) {
        adloader.show();
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                show_facebook_interstital(VideoId,VideoTitle,Position,Description,datalist);
            }
        }, 3500);
    }

    /**
     * Passes the stored video under the keys Ids, Title, Position, Description and arr; datalist
     * goes in as a parcelable list, which the videoitem elements passed from the adapter support.
     */
    private void TransferActivity() {
        Intent i = new Intent(activityObj, playercontrol.class);
        i.putExtra("Ids", VideoId);
        i.putExtra("Title", VideoTitle);
        i.putExtra("Position", Position);
        i.putExtra("Description", Description);
        i.putParcelableArrayListExtra("arr", datalist);
        activityObj.startActivity(i);
    }

    /**
     * Stores the arguments in fields first, so that onInterstitialDismissed and the StartApp
     * fallback can later open playercontrol with them. The Facebook ad is shown only if it has
     * loaded and is not invalidated; otherwise control passes to createAndShowStartApp_Main.
     */
    private void show_facebook_interstital(String Ids, String Title, int Position, String Description, ArrayList datalist) {
        this.VideoId = Ids;
        this.VideoTitle = Title;
        this.Position = Position;
        this.Description = Description;
        this.datalist = datalist;
        if ( facebookInterstital != null && facebookInterstital.isAdLoaded() && !facebookInterstital.isAdInvalidated()) {
            facebookInterstital.show();
        } else {
            closeAdloader();
            createAndShowStartApp_Main();
        }
    }

    /**
     * Creates the Facebook ad and its listener: an error or the ad being displayed dismisses the
     * loader, and dismissing the ad opens playercontrol.
     */
    private void load_facebook_Interstital() {
        facebookInterstital = new InterstitialAd(activityObj, facebook_Interstitial_Id);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                closeAdloader();
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
                closeAdloader();
            }

            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                TransferActivity();
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
            }
        };
        if (!facebookInterstital.isAdLoaded()) {
            facebookInterstital.loadAd(facebookInterstital.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
        }
    }

    /**
     * Shows the loader and pauses the player at once, so youTubePlayer must not be null, then
     * picks the ad by status 3500 ms later. For 9 and 12 the loader is closed before
     * createAndShowStartApp; for 6, showInterstitial closes it when no ad is loaded, and otherwise
     * the ad's callbacks close it.
     */
    protected void ActiveProgressDialog(final int currentstatus, final YouTubePlayer youTubePlayer,final String videoId) {
        adloader.show();
        youTubePlayer.pause();
        final Handler handler = new Handler();
        handler.postDelayed(() -> {
            if(currentstatus==6) {
                showInterstitial();
            }else if(currentstatus==9) {
                closeAdloader();
                createAndShowStartApp(youTubePlayer,videoId);
            }
            else if(currentstatus==12) {
                closeAdloader();
                createAndShowStartApp(youTubePlayer,videoId);
            }
        }, 3500);
    }

    /**
     * Frees the Facebook ad if one was created and does nothing otherwise.
     */
    public void destory_facebook() {
        if(facebookInterstital!=null) {
            facebookInterstital.destroy();
        }
    }

    /**
     * The null check covers instances from the one-argument constructor, where adloader is never
     * assigned.
     */
    private  void closeAdloader() {
        if(adloader!=null)  adloader.dismiss();
    }
}
