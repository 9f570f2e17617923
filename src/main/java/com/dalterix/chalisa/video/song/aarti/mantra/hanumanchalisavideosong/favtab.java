/*
 * Fragment tab that shows the favourite videos saved through AppPreferences in a two-column grid,
 * or a no-favourites text when there are none. Each view creation first checks connectivity.
 * Online, it reads the favourites, but only when FileName is "Favorite". Offline, it shows a modal
 * dialog: Try Again rebuilds the view to repeat the check, and Exit closes the activity. onResume
 * reads the list again, so favourites changed elsewhere show when the user returns.
 */
package com.dalterix.chalisa.video.song.aarti.mantra.hanumanchalisavideosong;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class favtab extends Fragment {

    private RecyclerView mrecyclerView;
    recyclerview_adapter myAdapter;
    /**
     * Static, so it holds the context of whichever instance of this tab created its view last.
     */
    private static Context mContecxt;

    ArrayList<videoitem> favouriteList=new ArrayList<>();
    ArrayList<videoitem> trakbox;
    Dialog dialog;
    myadmobads objAd;

    TextView txtnofav;

    public favtab() { }

    /**
     * FileName stays null with this constructor, so onCreateView skips loading and only onResume
     * fills the list.
     */
    favtab(myadmobads objAd){
        this.objAd=objAd;
    }

    /**
     * FileName must be exactly "Favorite" for onCreateView to load the list.
     */
    public favtab(String file,String tag_name,myadmobads objAd) {
        FileName=file;
        tagName=tag_name;
        this.objAd=objAd;
    }

    private String FileName;
    String tagName;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        System.out.println("onCreateView Called");
        View view = inflater.inflate(R.layout.favtab, container,false);
        mrecyclerView=view.findViewById(R.id.recyclerviewid);
        txtnofav=view.findViewById(R.id.no_favt_text);

        trakbox=new ArrayList<>();
        mContecxt=getContext();

        // Favourites are read from the "Hanuman_Chalisa" preference file, so code that saves
        // favourites has to use the same file name.
        SharedPreferences sharedPreferences = mContecxt.getSharedPreferences("Hanuman_Chalisa", Context.MODE_PRIVATE);
        PreferenceManager preferenceManager = new PreferenceManager(sharedPreferences);
        appPreferences = new AppPreferences(preferenceManager);

        if(checkInternet.isInternetAvailable(getContext())) {

            if ("Favorite".equals(FileName)) {
                ReadFromPreferences();
            }

        }else {
            ShowMessage();
        }

        return view;
    }
    AppPreferences appPreferences;
    /**
     * favouriteList may be null. The adapter is built with it before the null check, but it is
     * attached only when items exist.
     */
    public void ReadFromPreferences() {

        trakbox = new ArrayList<>();

        favouriteList=appPreferences.getFavouriteCardList();
        myAdapter = new recyclerview_adapter(getContext(), favouriteList,objAd);

        if ((favouriteList != null) && (favouriteList.size() > 0)) {

            showNoFavtText(false);

            mrecyclerView.setHasFixedSize(true);
            // Two columns: five favourites fill three rows, with one card in the last row.
            mrecyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
            mrecyclerView.setAdapter(myAdapter);

        } else {

            showNoFavtText(true);
        }
    }

    private void showNoFavtText(boolean show) {

        // The text and the grid are always opposite, so exactly one of them is visible.
        txtnofav.setVisibility(show ? View.VISIBLE : View.GONE);
        mrecyclerView.setVisibility(show ? View.GONE : View.VISIBLE);

    }


    public void Restart() {
        // Detaching and then attaching rebuilds the view. That reruns onCreateView and its
        // connectivity check.
        // Two transactions: since androidx fragment 1.3, a detach and attach in one are a no-op.
        getFragmentManager().beginTransaction().detach(this).commitNow();
        getFragmentManager().beginTransaction().attach(this).commitNow();

    }

    private void ShowMessage(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Check Your Connection");
        // Not cancelable, so Back cannot close it and the user must choose Try Again or Exit.
        builder.setCancelable(false);
        builder.setMessage("Make sure Wi-Fi/Mobile Data is turned on."+
                "It seem you don't have active internet connection, Then Try Again.");

        builder.setNegativeButton("Try Again", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Restart runs fragment transactions, which throw if the fragment is detached
                    // or its state is already saved. The catch keeps a dialog click from crashing
                    // the app.
                    Restart();

                }catch(Exception e){
                    System.out.println(e.getMessage());
                }
            }
        });

        builder.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                getActivity().finish();
            }
        });

        // Kept in a field so onDestroy can find and dismiss it.
        dialog=builder.create();
        dialog.show();

    }

    @Override
    public void onResume() {

        // Runs whatever FileName is and even when offline. It relies on onCreateView having
        // already set appPreferences and the views, which holds because onCreateView runs before
        // onResume.
        ReadFromPreferences();
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Dismissing a still-showing dialog here keeps its window from outliving the fragment.
        if(dialog!= null && dialog.isShowing()){
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
