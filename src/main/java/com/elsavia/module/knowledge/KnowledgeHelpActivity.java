package com.elsavia.module.knowledge;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.elsavia.R;

/**
 * 帮助: how the knowledge list is used; the return text closes this screen.
 */
public class KnowledgeHelpActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_help);
        findViewById(R.id.returnTv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
