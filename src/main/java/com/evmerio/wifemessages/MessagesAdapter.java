/*
 * Binds a list of messages to cards and turns taps on their buttons into actions. Every control of
 * a row shares one click listener that passes the tapped view id to onControl. onControl finds the
 * row by its current adapter position and then copies, shares, saves, toggles the favourite or
 * opens personalising. In premium mode the row layout carries a lock view, and
 * PremiumMessagesActivity decides for each position whether the row is locked. Favourite changes
 * are written to the database by message text and mirrored into the held list.
 */
package com.evmerio.wifemessages;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evmerio.wifemessages.activity.cm_SelectGreetingActivity;
import com.evmerio.wifemessages.databinding.ActivityPremiumItemBinding;
import com.evmerio.wifemessages.databinding.Messageitem1Binding;

import java.util.ArrayList;

/**
 * Message rows with copy, share, save-as-picture, favourite and personalise controls. Rows are
 * messageitem1, or activity_premium_item with locks when a PremiumMessagesActivity is given. With
 * a noFavoriteText (the favourites list), un-favouriting removes the row.
 */
public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.ViewHolder> {
    private final Activity activity;
    private final ArrayList<Msg_Item> items;
    private final String category;
    /**
     * A helper of its own, separate from the activity's, used here only for favourite writes.
     */
    private final DataBaseHelper db;
    private final TextView noFavoriteText;
    private final PremiumMessagesActivity premium;

    public MessagesAdapter(Activity activity, ArrayList<Msg_Item> items, String category, TextView noFavoriteText, PremiumMessagesActivity premium) {
        this.activity = activity;
        this.items = items;
        this.category = category;
        this.db = new DataBaseHelper(activity);
        this.noFavoriteText = noFavoriteText;
        this.premium = premium;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The layout is chosen by whether a premium activity was passed; only the premium layout
        // supplies a lock view, so plain rows get null there.
        if (premium != null) {
            ActivityPremiumItemBinding b = ActivityPremiumItemBinding.inflate(inflater, parent, false);
            return new ViewHolder(b.getRoot(), b.cardView, b.msgimg, b.imgfav, b.myImageLock,
                    b.copy, b.copyText, b.share, b.shareimage, b.save, b.saveImage, b.personalized, b.greet);
        }
        Messageitem1Binding b = Messageitem1Binding.inflate(inflater, parent, false);
        return new ViewHolder(b.getRoot(), b.cardView, b.msgimg, b.imgfav, null,
                b.copy, b.copyText, b.share, b.shareimage, b.save, b.saveImage, b.personalized, b.greet);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Msg_Item item = items.get(position);
        holder.text.setText(item.getLetter_desc());
        showFavorite(holder.fav, item.getLetter_fav1() == 1);
        // A lock view exists only in premium mode, so premium is set here. The text becomes
        // INVISIBLE rather than GONE, so a locked row keeps its size.
        if (holder.lock != null) {
            boolean locked = premium.isLocked(position);
            holder.lock.setVisibility(locked ? View.VISIBLE : View.GONE);
            holder.text.setVisibility(locked ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private static void showFavorite(ImageView fav, boolean on) {
        fav.setSelected(on);
        fav.setImageResource(on ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
    }

    private void onControl(ViewHolder holder, int id) {
        // The position is read at click time, not captured at bind time, so it stays right after
        // earlier rows were removed; NO_POSITION means the row is being removed or not yet laid
        // out.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        String msg = items.get(position).getLetter_desc();
        // A locked row ignores which control was tapped: every tap on it, the lock included,
        // starts the unlock instead of the action.
        if (premium != null && premium.isLocked(position)) {
            premium.unlock(position);
        } else if (id == R.id.copy || id == R.id.copy_text) {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("label", msg));
            Toast.makeText(activity, activity.getString(R.string.ClipboardCopied), Toast.LENGTH_LONG).show();
        } else if (id == R.id.share || id == R.id.shareimage) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, msg);
            activity.startActivity(share);
        } else if (id == R.id.save || id == R.id.save_image) {
            saveCard(holder.card);
        } else if (id == R.id.imgfav) {
            // Toggles the stored flag: 1 becomes 0, and any other value becomes 1.
            int favorite = items.get(position).getLetter_fav1() == 1 ? 0 : 1;
            db.setFavorite(msg, favorite);
            // Only the favourites list, which passes noFavoriteText, drops an unfavourited row and
            // shows the empty text once the last row is gone. Everywhere else the row stays and
            // its star is redrawn in place.
            if (noFavoriteText != null && favorite == 0) {
                items.remove(position);
                notifyItemRemoved(position);
                noFavoriteText.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            } else {
                // The item is replaced with one carrying the new flag, so the next toggle reads
                // the updated value.
                items.set(position, new Msg_Item(msg, favorite));
                showFavorite(holder.fav, favorite == 1);
            }
        } else if (id == R.id.personalized || id == R.id.greet) {
            Intent intent = new Intent(activity, cm_SelectGreetingActivity.class);
            intent.putExtra("msg", msg);
            // The adapter's title is passed on as the category of the personalised greeting.
            intent.putExtra("category", category);
            activity.startActivity(intent);
        }
    }

    /** Draws the message card to a picture and stores it in Pictures/<app name>. */
    private void saveCard(View card) {
        // The bitmap takes the card's current laid-out size, so it matches what is on screen.
        Bitmap bitmap = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
        card.draw(new Canvas(bitmap));
        Utils.SavePicture(activity, bitmap, false);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final View card;
        final TextView text;
        final ImageView fav;
        final View lock;

        ViewHolder(View root, View card, TextView text, ImageView fav, View lock, View... controls) {
            super(root);
            this.card = card;
            this.text = text;
            this.fav = fav;
            this.lock = lock;
            // One listener serves every control, and onControl tells them apart by view id; a
            // control whose id onControl does not check does nothing.
            View.OnClickListener listener = v -> onControl(this, v.getId());
            fav.setOnClickListener(listener);
            if (lock != null) {
                lock.setOnClickListener(listener);
            }
            for (View control : controls) {
                control.setOnClickListener(listener);
            }
        }
    }
}
