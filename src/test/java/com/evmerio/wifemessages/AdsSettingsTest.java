package com.evmerio.wifemessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import com.evmerio.wifemessages.databinding.ActivityPremiumItemBinding;
import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J12 Settings from the home menu, and J13's rewarded unlock when another RewardLockAds holds the ad. */
@RunWith(RobolectricTestRunner.class)
public class AdsSettingsTest {

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void settingsOpensFromHomeMenuAndBothRowsAct() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MenuBuilder menu = new MenuBuilder(main);
        main.onCreateOptionsMenu(menu);
        MenuItem settingsItem = menu.findItem(R.id.settingsmenu);
        assertTrue(settingsItem.isVisible());
        main.onOptionsItemSelected(settingsItem);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        RecyclerView list = settings.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        row(list, 0).itemView.findViewById(R.id.textsettings).performClick();
        Intent policy = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(Uri.parse("http://www.appmaker.example/privacy/"), policy.getData());

        // The privacy options form closes without error; no consent is stored, so ads go non-personalised.
        SharedPreferences prefs = settings.getSharedPreferences("MYPREFERENCE", Context.MODE_PRIVATE);
        assertFalse(prefs.getBoolean("googleads_consent_np", false));
        row(list, 1).itemView.findViewById(R.id.textsettings).performClick();
        assertTrue(prefs.getBoolean("googleads_consent_np", false));
    }

    @Test
    public void rewardUnlocksPremiumRowWhenAnotherInstanceLoadedTheAd() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.gridview);
        row(grid, MainActivity.pg_title.indexOf("Best Messages")).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        shadowOf(Looper.getMainLooper()).idle();

        // Another screen's RewardLockAds loads the one shared ad (the test makes that load fill).
        MobileAds.fillNextLoads(1);
        new RewardLockAds().loadRewardedAd(main);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(RewardLockAds.rewardedAd);

        // The premium screen's own instance finds the ad held and returns early; its reward still writes.
        PremiumMessagesActivity premium = Robolectric.buildActivity(PremiumMessagesActivity.class, intent).setup().get();
        assertEquals(3, PremiumMessagesActivity.lockedcount);
        RecyclerView list = premium.findViewById(R.id.recylerview);
        ActivityPremiumItemBinding.bind(list.findViewHolderForAdapterPosition(1).itemView).myImageLock.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(premium.getSharedPreferences("MYPREFERENCE", Context.MODE_PRIVATE)
                .getBoolean(PremiumMessagesActivity.premiumKey + 1, false));
        assertEquals(2, PremiumMessagesActivity.lockedcount);
        assertNull(RewardLockAds.rewardedAd);
    }
}
