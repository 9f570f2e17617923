/*
 * Fragment tab that loads a video list from an XML asset and shows it as a two-column grid.
 * newInstance stores the asset's base name and an element tag in the arguments. onCreateView reads
 * them back, checks connectivity, then parses the file, turning each element with that tag into
 * one videoitem built from its vid and vtitle children. Offline, it shows a modal dialog: Try
 * Again rebuilds the view to retry, and Exit closes the activity. The ad helper lives in a static
 * field, so every instance uses the one set last.
 */
package com.dalterix.chalisa.video.song.aarti.mantra.hanumanchalisavideosong;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class firsttab extends Fragment {


    private RecyclerView mrecyclerView;

    private static Context mContecxt;

    ArrayList<videoitem> lstVideo;

    /**
     * Static and set by both the constructor and newInstance, so every tab shares whichever object
     * was passed last. It is kept only in memory, outside the arguments Bundle.
     */
    static myadmobads objAd;

    public firsttab() { }

    /**
     * Sets only objAd. FileName and tagName come from the arguments, so they stay null unless
     * arguments are set as well.
     */
    firsttab(myadmobads objad){
        objAd=objad;
    }

    private String FileName;
    private String tagName;
    private String Title;

    private RelativeLayout layout;
    AlertDialog dialog;

    /**
     * Example: newInstance("songs", "video", ad) makes onCreateView parse the asset songs.xml and
     * build one item per video element.
     */
    public static firsttab newInstance(String FileName,String tagName,myadmobads objAd) {
        firsttab fragment = new firsttab ();
        Bundle args = new Bundle();
        args.putString("FileName", FileName);
        args.putString("tagName", tagName);
        firsttab.objAd=objAd;
        fragment.setArguments(args);
        return fragment;
    }

    private void readBundle(Bundle bundle) {
        // With no arguments both fields stay null, and ReadXML then asks for an asset named
        // null.xml.
        if (bundle != null) {
            FileName = bundle.getString("FileName");
            tagName= bundle.getString("tagName");
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.firsttab, container,false);
        mrecyclerView=view.findViewById(R.id.recyclerview_id);
        lstVideo=new ArrayList<>();
        mContecxt=getContext();

        readBundle(getArguments());

        if (checkInternet.isInternetAvailable(getContext())) {
            ReadXML(FileName);

        } else {
            ShowMessage();

        }

        return view;
    }


    public void ReadXML(String filename) {

        try {
            System.out.println("Withing ReadXML");
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            Document doc = dBuilder.parse(getActivity().getAssets().open(filename+".xml"));
            // normalize merges adjacent text nodes, so the first child that getValue reads holds
            // the whole text of a tag.
            doc.getDocumentElement().normalize();

            NodeList nList = doc.getElementsByTagName(tagName);

            for(int temp=0; temp < nList.getLength(); temp++) {


                videoitem lv=new videoitem();

                Node node = nList.item(temp);

                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    Element eElement = (Element) node;
                    lv.setId(getValue("vid", eElement));
                    lv.setTitle(getValue("vtitle", eElement));
                    lv.setDescription(getValue("vtitle", eElement));

                }

                lstVideo.add(lv);

            }

            // With no matching elements no adapter is set, and the grid stays empty.
            if(lstVideo.size()>=1){
                recyclerview_adapter myAdapter = new recyclerview_adapter(getContext(),lstVideo,objAd);
                // The check lets ReadXML run before the view exists; the list is still filled but
                // not shown.
                if((mrecyclerView!=null)){
                    mrecyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
                    mrecyclerView.setAdapter(myAdapter);
                }

            }

        }catch(Exception ex){

            // Any failure, such as a missing asset, malformed XML or a missing vid or vtitle
            // child, is printed here. Because the adapter is set only after the loop, items parsed
            // before the failure are not shown.
            ex.printStackTrace();
        }
    }

    private static String getValue(String sTag, Element eElement) {
        // item(0) is null when sTag is absent, and nValue is null for an empty tag such as an
        // empty vid. Either way a NullPointerException is thrown, and ReadXML catches it.
        NodeList nlList = eElement.getElementsByTagName(sTag).item(0).getChildNodes();
        Node nValue = nlList.item(0);
        return nValue.getNodeValue();

    }

    public void Restart() {

        // Rebuilds the view so onCreateView checks connectivity and reads the file again.
        // Two transactions: since androidx fragment 1.3, a detach and attach in one are a no-op.
        getFragmentManager().beginTransaction().detach(this).commitNow();
        getFragmentManager().beginTransaction().attach(this).commitNow();

    }

    private void ShowMessage(){

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Check Your Connection");
        builder.setCancelable(false);
        builder.setMessage("Make sure Wi-Fi or Mobile Data is turned on. You don't seem to have active internet connection, Then Try Again.");

        builder.setNegativeButton("Try Again", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Restart's transactions throw if the fragment is detached or its state is
                    // saved; the catch keeps the click from crashing.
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

        // Kept in a field so onDestroy can dismiss it if it is still showing.
        dialog=builder.create();
        dialog.show();
    }

    @Override
    public void onResume() {

        // Unlike favtab, nothing is reloaded here; the list is read only when the view is created.
        super.onResume();

    }

    @Override
    public void onDestroy() {
        if(dialog!= null && dialog.isShowing()){
            dialog.dismiss();
        }
        super.onDestroy();
    }

}
