/*
 * Lets the user set the alignment, text size and shadow of the message text shown by
 * cm_CustomActivity. The fragment borrows the activity's static messageTextView instead of owning
 * a text view, so alignment and shadow changes appear straight on the activity's preview. The
 * alignment choice lives in the shared static cm_CustomFeature.selectedAlignment: the three
 * buttons write it and ChangeAlignment reads it to set gravity and highlight the matching button.
 * Because the value is static, a recreated fragment picks up the earlier choice. Size changes are
 * handed to cm_CustomFeature.changeTextSize, while the shadow is applied here.
 */
package com.evmerio.wifemessages.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evmerio.wifemessages.R;
import com.evmerio.wifemessages.activity.cm_CustomActivity;
import com.evmerio.wifemessages.cm_CustomFeature;

public class cm_AlignmentFragment extends Fragment {
    Context mContext;
    TextView messageTextView;
    ImageView rightalign_image,leftalign_button,centeralign_button;

    public cm_AlignmentFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured once here so the size seek-bar listener can pass it to
        // cm_CustomFeature.changeTextSize later.
        mContext = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.cm_fragment_alignment, container, false);

        // Comes from the activity's static field rather than this layout, so the activity must
        // have set it before this view is created.
        messageTextView = cm_CustomActivity.messageTextView;

        rightalign_image= view.findViewById(R.id.rightalign_image);
        leftalign_button = view.findViewById(R.id.leftalign_image);
        centeralign_button = view.findViewById(R.id.centeralign_image);
        final SeekBar sizeSeekbar = view.findViewById(R.id.sizeSeekbar);
        final SeekBar shadowSeekbar = view.findViewById(R.id.shadowSeekbar);
        // Called once at creation so the gravity and gray highlight match whatever alignment was
        // stored earlier, before any button is pressed.
        ChangeAlignment();

        leftalign_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cm_CustomFeature.selectedAlignment ="left";
                ChangeAlignment();
            }
        });
        rightalign_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cm_CustomFeature.selectedAlignment ="right";
                ChangeAlignment();
            }
        });
        centeralign_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cm_CustomFeature.selectedAlignment ="center";
                ChangeAlignment();
            }
        });
        sizeSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // The raw progress value goes straight to the shared helper, which decides how it
                // maps to a text size.
                cm_CustomFeature.changeTextSize(mContext,i);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });



        shadowSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                // Progress is the shadow blur radius with zero offsets in black, so progress 10
                // gives a 10-pixel glow centered on the text; on API 19 and above the text view is
                // switched to a software layer first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    messageTextView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }
                    messageTextView.setShadowLayer(i, 0, 0, Color.BLACK);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        return view;
    }

    /**
     * The chosen button gets a #D8D8D8 background and the other two white. Left and right also
     * keep the text vertically centered. If selectedAlignment holds none of the three values,
     * nothing is changed.
     */
    public void ChangeAlignment()
    {
        if (cm_CustomFeature.selectedAlignment == "center"){
            messageTextView.setGravity(Gravity.CENTER);
            rightalign_image.setBackgroundColor(Color.parseColor("#FFFFFF"));
            leftalign_button.setBackgroundColor(Color.parseColor("#FFFFFF"));
            centeralign_button.setBackgroundColor(Color.parseColor("#D8D8D8"));

        }
        if (cm_CustomFeature.selectedAlignment == "left"){
            messageTextView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            rightalign_image.setBackgroundColor(Color.parseColor("#FFFFFF"));
            leftalign_button.setBackgroundColor(Color.parseColor("#D8D8D8"));
            centeralign_button.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        if (cm_CustomFeature.selectedAlignment == "right"){
            messageTextView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            rightalign_image.setBackgroundColor(Color.parseColor("#D8D8D8"));
            leftalign_button.setBackgroundColor(Color.parseColor("#FFFFFF"));
            centeralign_button.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }


}
