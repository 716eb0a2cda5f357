/*
 * Lists the font files in the asset folder when the view is created, turns each file name into a
 * full asset path, and hands the array, together with cm_CustomActivity.messageTextView, to
 * cm_FontStyleListAdapter, which the RecyclerView shows in three columns. The context is taken in
 * onCreate, so onCreateView depends on onCreate having run first. A folder that cannot be listed
 * gives an empty grid instead of a crash.
 */
package com.evmerio.wifemessages.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmerio.wifemessages.R;
import com.evmerio.wifemessages.activity.cm_CustomActivity;
import com.evmerio.wifemessages.adapters.cm_FontStyleListAdapter;

import java.io.IOException;

/**
 * Fragment listing the fonts the app ships under assets/fonts/customfeature/; a tap sets that font
 * on the message TextView shared through cm_CustomActivity.
 */
public class cm_FontStyleFragment extends Fragment {
    /**
     * The path is relative to the assets root and has no leading or trailing slash, so adding "/"
     * and a file name gives a full asset path.
     */
    static final String FONT_FOLDER = "fonts/customfeature";
    Context mContext;
    cm_FontStyleListAdapter cmFontStyleListAdapter;

    public cm_FontStyleFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getContext() is set once the fragment is attached, and attachment comes before onCreate.
        mContext = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.cm_fragment_fontstyle, container, false);

        // The adapter opens each entry as an asset path, so the file names get the folder prefix.
        String[] fonts;
        try {
            // list returns bare names such as "a.ttf"; the loop below turns that into
            // "fonts/customfeature/a.ttf".
            fonts = mContext.getAssets().list(FONT_FOLDER);
        } catch (IOException e) {
            Log.e("FontStyle", e.toString());
            // An empty array gives the loop and the adapter zero items instead of a null.
            fonts = new String[0];
        }
        for (int i = 0; i < fonts.length; i++) {
            fonts[i] = FONT_FOLDER + "/" + fonts[i];
        }

        cmFontStyleListAdapter = new cm_FontStyleListAdapter(mContext, fonts, cm_CustomActivity.messageTextView);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        RecyclerView fontstyle_recycler = view.findViewById(R.id.fontStyleReycler);
        fontstyle_recycler.setLayoutManager(layoutManager);
        fontstyle_recycler.setAdapter(cmFontStyleListAdapter);
        return view;
    }
}
