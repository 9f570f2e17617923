/*
 * Holds one video's id, title, description, thumbnail address and liked value, and is Parcelable
 * so that lists of it can travel in an Intent, as myadmobads does when it opens playercontrol.
 * toString returns the text produced by GsonUtils.convertToJSON.
 */
package com.dalterix.chalisa.video.song.aarti.mantra.hanumanchalisavideosong;

import android.os.Parcel;
import android.os.Parcelable;

public class videoitem  implements Parcelable
{
    /**
     * Used by Android to rebuild items from a Parcel, for example when the receiving activity
     * reads the arr extra.
     */
    public static final Parcelable.Creator<videoitem> CREATOR = new Parcelable.Creator<videoitem>() {
        @Override
        public videoitem createFromParcel(Parcel source) {
            return new videoitem(source);
        }

        @Override
        public videoitem[] newArray(int size) {
            return new videoitem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor exactly (Id, Title, Description,
     * ThumbnailURL, isLiked); swapping the first two writes would put the title into Id on the
     * receiving side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.Title);
        dest.writeString(this.Description);
        dest.writeString(this.ThumbnailURL);
        dest.writeInt(this.isLiked);
    }
    /**
     * Reads the fields back in the same order that writeToParcel wrote them.
     */
    public videoitem(Parcel in) {
        this.Id = in.readString();
        this.Title = in.readString();
        this.Description = in.readString();
        this.ThumbnailURL = in.readString();
        this.isLiked =in.readInt();
    }

    private  String Id;
    private  String Title;
    private  String Description;
    private  String ThumbnailURL;

    /**
     * Stored as an int, not a boolean; nothing here limits it to 0 or 1.
     */
    private  int  isLiked;

    public videoitem(String Id, String Title, String Description, String ThumbnailURL,int isLiked) {
        this.Id=Id;
        this.Title=Title;
        this.Description=Description;
        this.ThumbnailURL=ThumbnailURL;
        this.isLiked=isLiked;
    }

    /**
     * Leaves every String null and isLiked at zero.
     */
    public videoitem() {
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getThumbnailURL() {
        return ThumbnailURL;
    }

    public void setThumbnailURL(String thumbnailURL) {
        ThumbnailURL = thumbnailURL;
    }


    public int getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(int isLiked) {
        this.isLiked = isLiked;
    }

    @Override
    public String toString() {
      return  GsonUtils.convertToJSON(this);
    }
}
