/*
 * Runs a category of messages in which odd positions stay locked until a reward unlocks them.
 * createAdapter is called from the base onCreate, before this class's own onCreate body runs. So
 * it opens the preferences, sets the per-category key prefix and counts the locked rows, and the
 * rewarded ad is created only afterwards. MessagesAdapter calls isLocked while binding and unlock
 * when a locked row is tapped.
 */
package com.evmerio.wifemessages;

import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * A premium category ("cat_id", "cat_name"): every second message is locked until a rewarded ad
 * is watched; RewardLockAds then stores premiumKey + rewarded_position as true.
 */
public class PremiumMessagesActivity extends MessagesActivity {
    public static String premiumKey = "premium";
    public static int rewarded_position;
    public static int lockedcount;
    private SharedPreferences sharedPreferences;
    private RewardLockAds rewardedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rewardedAd = new RewardLockAds();
        rewardedAd.loadRewardedAd(this);
    }

    @Override
    protected String categoryId() {
        // The id arrives as an int extra and is passed on as text; a missing extra gives "0".
        return String.valueOf(getIntent().getIntExtra("cat_id", 0));
    }

    @Override
    protected String categoryTitle() {
        return getIntent().getStringExtra("cat_name");
    }

    @Override
    protected MessagesAdapter createAdapter(ArrayList<Msg_Item> items, String title) {
        sharedPreferences = getSharedPreferences("MYPREFERENCE", MODE_PRIVATE);
        // The static prefix is rebuilt for each category. For example, cat_id 7 gives "premium7_",
        // and row 3 is free once "premium7_3" is stored as true.
        premiumKey = "premium" + categoryId() + "_";
        // For example, with 5 messages the odd positions are 1 and 3; if "premium7_3" is true,
        // lockedcount ends at 1.
        lockedcount = 0;
        for (int i = 0; i < items.size(); i++) {
            if (isLocked(i)) {
                lockedcount++;
            }
        }
        return new MessagesAdapter(this, items, title, null, this);
    }

    boolean isLocked(int position) {
        // Even positions are never locked, and a missing key counts as locked.
        return position % 2 == 1 && !sharedPreferences.getBoolean(premiumKey + position, false);
    }

    void unlock(int position) {
        // Kept static so the reward handling knows which row to free.
        rewarded_position = position;
        rewardedAd.showRewardedAdPremium(this, "PremiumMessagesActivity", String.valueOf(position), premiumKey, MyApplication.AD_UNIT_ID_REWARDS);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A reward earned while the ad was in front unlocks its row.
        adapter.notifyDataSetChanged();
    }
}
