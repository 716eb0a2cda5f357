// Stand-in for the maker's cross-promotion feed library (an ad service, not served): the feed is
// never fetched, so it never has data and every list is empty.
package com.moreappslibrary;

import android.content.Context;

import java.util.ArrayList;

public class MoreappsData {
    public MoreappsData(Context context) {
    }

    public void getXMLString(Context context, String url, String type, int a, int b, int c, int d) {
    }

    /** True once the feed has its data: never here. */
    public boolean getVAlBool() {
        return false;
    }

    public void CloseParserMA() {
    }

    public void DownloadImageAgain(String type) {
    }

    public ArrayList<String> getAppName() {
        return new ArrayList<>();
    }

    public ArrayList<String> getIcon() {
        return new ArrayList<>();
    }

    public ArrayList<String> getButtonText() {
        return new ArrayList<>();
    }

    public ArrayList<String> getBigBanner1() {
        return new ArrayList<>();
    }

    public ArrayList<String> getAppLink() {
        return new ArrayList<>();
    }

    public ArrayList<String> getCampaignName() {
        return new ArrayList<>();
    }

    public ArrayList<String> getShortDescription() {
        return new ArrayList<>();
    }

    public ArrayList<String> getLongDescription() {
        return new ArrayList<>();
    }

    public ArrayList<String> getInstallButtonColor() {
        return new ArrayList<>();
    }

    public ArrayList<String> getInstallTextColor() {
        return new ArrayList<>();
    }
}
