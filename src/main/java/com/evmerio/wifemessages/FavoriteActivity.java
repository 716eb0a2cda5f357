/*
 * Shows every favourite message in one list, using the shared MessagesActivity flow for the list
 * and its ads. The empty-state text is set from the query result. It is also handed to
 * MessagesAdapter along with the items, so the adapter can update it later.
 */
package com.evmerio.wifemessages;

import android.view.View;

import com.evmerio.wifemessages.databinding.ActivityFavoriteBinding;

import java.util.ArrayList;

/** The favourite messages of every category; noFavoriteText shows while there are none. */
public class FavoriteActivity extends MessagesActivity {

    @Override
    protected void setContent() {
        ActivityFavoriteBinding binding = ActivityFavoriteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ArrayList<Msg_Item> items = db.getFavoriteMessages();
        binding.noFavoriteText.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        String title = getString(R.string.favorites);
        show(title, binding.favlist, new MessagesAdapter(this, items, title, binding.noFavoriteText, null),
                binding.adslayoutq, binding.flAdplaceholder);
    }
}
