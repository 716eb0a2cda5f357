/*
 * Shows a three-column grid of the shared cm_CustomFeature.colorArray. It hands the activity's
 * static messageTextView to cm_FontColorAdapter, so a color pick acts on the preview text
 * directly. The fragment keeps no selection of its own: its fields hold the context from onCreate
 * and the references set in onCreateView.
 */
package com.evmerio.wifemessages.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmerio.wifemessages.R;
import com.evmerio.wifemessages.activity.cm_CustomActivity;
import com.evmerio.wifemessages.adapters.cm_FontColorAdapter;
import com.evmerio.wifemessages.cm_CustomFeature;

public class cm_FontColorFragment extends Fragment {
    Context mContext;
    TextView messageTextView;
    cm_FontColorAdapter cmFontColorAdapter;

    public cm_FontColorFragment() {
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
        View view= inflater.inflate(R.layout.cm_fragment_fontcolor, container, false);

        // Taken from the activity's static field, so the activity must have set it before this
        // view is inflated.
        messageTextView = cm_CustomActivity.messageTextView;

        cmFontColorAdapter = new cm_FontColorAdapter(mContext, cm_CustomFeature.colorArray, messageTextView);
        GridLayoutManager layoutManager=new GridLayoutManager(mContext,3);
        RecyclerView fontcolor_recycler =  view.findViewById(R.id.fontColorReycler);
        fontcolor_recycler.setLayoutManager(layoutManager);
        fontcolor_recycler.setAdapter(cmFontColorAdapter);
        return view;
    }


}
