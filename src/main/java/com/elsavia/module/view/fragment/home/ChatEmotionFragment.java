package com.elsavia.module.view.fragment.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.elsavia.R;
import com.elsavia.shared.util.GlobalOnItemClickManagerUtils;

/**
 * The chat screen's emotion panel: a grid of emoji; a tap puts the emoji into the chat's input,
 * the last (empty) cell deletes the character before the cursor.
 */
public class ChatEmotionFragment extends Fragment {

    private static final String[] EMOTIONS = {
            "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0A", "\uD83D\uDE0D", "\uD83D\uDE18", "\uD83D\uDE1C",
            "\uD83D\uDE0E", "\uD83D\uDE22", "\uD83D\uDE21", "\uD83D\uDC4D", "\uD83D\uDC4F", "\uD83C\uDF39",
            "\u2764", "\uD83C\uDF89", ""};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_emotion, container, false);
        GridView grid = (GridView) view.findViewById(R.id.gv_emotion);
        grid.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.item_chat_emotion, EMOTIONS));
        grid.setOnItemClickListener(GlobalOnItemClickManagerUtils.getInstance(getActivity()).getOnItemClickListener());
        return view;
    }
}
