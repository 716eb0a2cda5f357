/*
 * Controls the frame around the message card by acting on the activity's static InnerRelative view
 * rather than on anything in this layout. A horizontal color list, backed by
 * cm_BorderColorAdapter, recolors that card. One seek bar sets equal padding on all four sides of
 * the card. A second seek bar, held in a static field, calls cm_CustomFeature.ResetAllFeature on
 * every change.
 */
package com.evmerio.wifemessages.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmerio.wifemessages.R;
import com.evmerio.wifemessages.activity.cm_CustomActivity;
import com.evmerio.wifemessages.adapters.cm_BorderColorAdapter;
import com.evmerio.wifemessages.cm_CustomFeature;

public class cm_BgBlurFragment extends Fragment {
    ImageView bgImageView;
    RelativeLayout msgInnerCard;
    public SeekBar border_seekbar;
    cm_BorderColorAdapter cmBorderColorAdapter;
    Context mContext;
    /**
     * Static, so it can be reached without an instance of this fragment; it points at the seek bar
     * from the most recently created view.
     */
    public static SeekBar bgblur_seekbar;
    public cm_BgBlurFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.cm_fragment_bgblur, container, false);
        bgImageView = cm_CustomActivity.messageBgImageView;
        msgInnerCard = cm_CustomActivity.InnerRelative;
        // The adapter is given the activity's inner card so a color pick applies to it directly;
        // its colors come from the shared cm_CustomFeature.colorArray.
        cmBorderColorAdapter=new cm_BorderColorAdapter(mContext, cm_CustomFeature.colorArray, msgInnerCard);
        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        RecyclerView bordercolor_recycler =  view.findViewById(R.id.borderColorRecycler);
        bordercolor_recycler.setLayoutManager(layoutManager);
        bordercolor_recycler.setAdapter(cmBorderColorAdapter);

        border_seekbar =  view.findViewById(R.id.borderSeekbar);
        border_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // The same value goes on every side, so progress 12 gives 12 pixels of padding all
                // round; requestLayout makes the card measure again with the new padding.
                msgInnerCard.setPadding(i,i,i,i);
                msgInnerCard.requestLayout();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        bgblur_seekbar = view.findViewById(R.id.blurSeekbar);
        bgblur_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // The progress value is not read here; each change only triggers ResetAllFeature
                // with this fragment's context.
                cm_CustomFeature.ResetAllFeature(mContext);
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

}
