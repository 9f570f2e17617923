/*
 * RecyclerView adapter that shows videoitems as cards, each with a trimmed title and a YouTube
 * thumbnail loaded by Picasso. The app icon stands in while the image loads and when it fails. One
 * View.OnClickListener is shared by every card. Each card's tag holds its ViewHolder, so the
 * listener can work out which item was clicked.
 */
package com.dalterix.chalisa.video.song.aarti.mantra.hanumanchalisavideosong;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class bottom_playlist_cardview_adapter extends RecyclerView.Adapter<bottom_playlist_cardview_adapter.ViewHolder> {

    private ArrayList<videoitem> mData;
    private View.OnClickListener mOnItemClickListener;
     private Context mContext;

    String img_url=null;

    public bottom_playlist_cardview_adapter(Context mContext, ArrayList<videoitem> mData) {

        this.mContext=mContext;
        this.mData=mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        LayoutInflater inflater=LayoutInflater.from(mContext);
        View view=inflater.inflate(R.layout.cardview_bottom_playlist, viewGroup, false);
        return new bottom_playlist_cardview_adapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        viewHolder.video_title_id.setText(mData.get(i).getTitle().trim());
        // The thumbnail address is built from the item's id alone, so two items with the same id
        // show the same image.
        img_url="http://img.youtube.com/vi/"+mData.get(i).getId()+"/mqdefault.jpg";
        Picasso.get().load(img_url).placeholder(R.drawable.icon).error(R.drawable.icon).into(viewHolder.video_img_id);

    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, so the adapter can be built before any data exists.
        return mData!=null?mData.size():0;
    }

    //onclick listener
    public void setOnItemClickListener(View.OnClickListener itemClickListener) {

        // Each holder reads this field when it is built, so it must be set before the list creates
        // its cards. Cards already built keep the listener they got.
        this.mOnItemClickListener=itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView video_title_id;
        ImageView video_img_id;
        CardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);

            video_title_id=itemView.findViewById(R.id.video_title_id);
            video_img_id=itemView.findViewById(R.id.video_img_id);
            cardView=itemView.findViewById(R.id.cardview_bottom_playlist);

            // The tag lets the shared listener call getTag on the clicked view to reach this
            // holder and its adapter position.
            itemView.setTag(this);
            itemView.setOnClickListener(mOnItemClickListener);
        }
    }

}
