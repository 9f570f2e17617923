/*
 * Fills a list of videoitem into cards that show the title and a thumbnail built from the video
 * id. Tapping a card opens a dialog with the title and a larger thumbnail. Its Play button closes
 * the dialog and hands the video and the whole list to myadmobads.show_AdLoader, which runs the ad
 * flow before opening the player. The context must be an Activity, since the dialog code casts it.
 */
package com.dalterix.chalisa.video.song.aarti.mantra.hanumanchalisavideosong;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class recyclerview_adapter extends RecyclerView.Adapter<recyclerview_adapter.ViewHolder> {
    private Context mContext;
    private ArrayList<videoitem> mData;
    /**
     * Shared field that is overwritten on every bind and every dialog, so it holds only the last
     * address built.
     */
    String img_url = null;
    /**
     * show_AdLoader is called on this, so it has to come from the two-argument myadmobads
     * constructor that creates adloader.
     */
    public myadmobads objAd;

    public recyclerview_adapter(Context mContext, ArrayList<videoitem> _data,myadmobads objAdd) {
        this.mContext = mContext;
        this.mData = _data;
        this.objAd = objAdd;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.cardview_video_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.video_title_id.setText(mData.get(position).getTitle());
        // The thumbnail address is built from the item id alone; Picasso shows the app icon while
        // loading and if the load fails.
        img_url = "http://img.youtube.com/vi/" + mData.get(position).getId() + "/0.jpg";
        Picasso.get().load(img_url).placeholder(R.drawable.icon).error(R.drawable.icon).into(holder.video_image_id);

        // At click time the item is read again by the position captured at bind time, and its id,
        // title, description and the full list are passed on.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowMessage(mData.get(position).getId(),mData.get(position).getTitle(),position,mData.get(position).getDescription(),mData);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return mData != null ? mData.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView video_title_id;
        ImageView video_image_id;
        CardView cardView;
        public ViewHolder(View itemView) {
            super(itemView);
            video_title_id = itemView.findViewById(R.id.video_title_id);
            video_image_id = itemView.findViewById(R.id.video_img_id);
            cardView=itemView.findViewById(R.id.cardviewItem);
        }
    }

    /**
     * Casts mContext to Activity to find the content view, then inflates the dialog; Play closes
     * the dialog before the ad flow starts, and a cancel simply drops the choice.
     */
    private void ShowMessage(String VideoId,String vTitle,int vPosition,String vDesc,ArrayList vdata) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

            Activity activity = (Activity) mContext;
            ViewGroup viewGroup = activity.findViewById(android.R.id.content);
            final View dialogView = LayoutInflater.from(activity.getBaseContext()).inflate(R.layout.customdailog, viewGroup, false);
            ((TextView) dialogView.findViewById(R.id.title)).setText(vTitle);
            ImageView img=dialogView.findViewById(R.id.imgdialog);
            Button play = dialogView.findViewById(R.id.buttonPlay);
            img_url = "http://img.youtube.com/vi/" + VideoId + "/0.jpg";
            Picasso.get().load(img_url).placeholder(R.drawable.icon).error(R.drawable.icon).into(img);
            builder.setView(dialogView);
            builder.setCancelable(true);
            final AlertDialog dialog1 = builder.create();

            play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog1.dismiss();
                    objAd.show_AdLoader (VideoId,vTitle,vPosition,vDesc,vdata);
                }
            });
            dialog1.show();
    }
}
