/*
 * Carries media-control status between components as a Parcelable: a flag saying whether media
 * control is active, a list of active player names and a list of integer playback states. Callers
 * fill it through the setter and the two add methods. Android then writes it with writeToParcel
 * and rebuilds it through CREATOR, which calls the Parcel constructor.
 */
package com.samsung.phoebus.utils;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.ArrayList;

public class MediaControlActiveInfo implements Parcelable {
    private boolean isMediaControlActive = false;
    private ArrayList<String> activeMediaPlayerList = new ArrayList<>();
    private ArrayList<Integer> mediaPlaybackStateList = new ArrayList<>();

    public boolean isMediaControlActive() {
        return isMediaControlActive;
    }

    public MediaControlActiveInfo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them (byte, string list,
     * serializable), so changing one side without the other misreads the parcel.
     */
    protected MediaControlActiveInfo(Parcel in) {
        // Any nonzero byte means true, matching the 1 or 0 written by writeToParcel.
        isMediaControlActive = in.readByte() != 0;
        activeMediaPlayerList = in.createStringArrayList();
        mediaPlaybackStateList = (ArrayList<Integer>) in.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isMediaControlActive ? 1 : 0));
        dest.writeStringList(activeMediaPlayerList);
        dest.writeSerializable(mediaPlaybackStateList);
    }

    public static final Creator<MediaControlActiveInfo> CREATOR = new Creator<MediaControlActiveInfo>() {
        @Override
        public MediaControlActiveInfo createFromParcel(Parcel in) {
            return new MediaControlActiveInfo(in);
        }

        @Override
        public MediaControlActiveInfo[] newArray(int size) {
            return new MediaControlActiveInfo[size];
        }
    };

    public void setIsMediaControlActive(boolean isActive) {
        isMediaControlActive = isActive;
    }

    /**
     * Returns the internal list itself, so changes made by the caller alter this object.
     */
    public ArrayList<String> getActiveMediaPlayerList() {
        return activeMediaPlayerList;
    }

    public void addActiveMediaPlayerList(String activePlayer) {
        activeMediaPlayerList.add(activePlayer);
    }

    public ArrayList<Integer> getmMediaPlaybackStateList() {
        return mediaPlaybackStateList;
    }

    public void addMediaPlaybackStateList(Integer mediaState) {
        mediaPlaybackStateList.add(mediaState);
    }

    @NonNull
    @Override
    public String toString() {
        return "isMediaControlActive: " + isMediaControlActive + ", activeMediaPlayerList: "
                + activeMediaPlayerList.toString() + ", mediaPlaybackStateList: " + mediaPlaybackStateList.toString();
    }
}
