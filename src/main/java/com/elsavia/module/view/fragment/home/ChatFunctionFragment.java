/*
 * Inflates the function panel and makes its photo button start SelectPicActivity. No state is
 * kept, and each tap starts a new picker.
 */
package com.elsavia.module.view.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elsavia.R;
import com.elsavia.shared.util.SelectPicActivity;

/**
 * The chat screen's function panel: "图片" picks a picture, whose result (request 2) the chat
 * screen crops and sends.
 */
public class ChatFunctionFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_function, container, false);
        view.findViewById(R.id.tv_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started through the activity, not the fragment, so the result with request code
                // 2 reaches the activity's onActivityResult rather than this fragment's.
                getActivity().startActivityForResult(new Intent(getActivity(), SelectPicActivity.class), 2);
            }
        });
        return view;
    }
}
