/*
 * Fragment that only inflates a fixed emoji layout; newInstance attaches an empty argument bundle,
 * and nothing here reads it.
 */
package com.welvirex.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welvirex.R;

public class EmojiFragment extends Fragment {


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // With a null root, this inflation gives the layout's root element no layout parameters
        // from a parent.
        View view = inflater.inflate(R.layout.fragment_emoji,null);

        return view;
    }

    public static EmojiFragment newInstance(){
        Bundle args = new Bundle();
        EmojiFragment emojiFragment = new EmojiFragment();
        emojiFragment.setArguments(args);
        return emojiFragment;
    }
}
