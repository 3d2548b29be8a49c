package com.elsavia.module.photoview;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.elsavia.shared.widget.photoview.PhotoView;

/**
 * The target of PhotoViewUtil.transition: a picture viewer whose view carries the transition name
 * "test", so the tapped picture grows into it. A tap closes it.
 */
public class ActivityTransitionToActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PhotoView photoView = new PhotoView(this);
        photoView.setBackgroundColor(Color.BLACK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            photoView.setTransitionName("test");
        }
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                supportFinishAfterTransition();
            }
        });
        setContentView(photoView);
    }
}
