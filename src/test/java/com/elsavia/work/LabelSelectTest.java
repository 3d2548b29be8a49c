package com.elsavia.work;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elsavia.AppTest;
import com.elsavia.R;
import com.elsavia.module.bean.FindInformationSeltypeEntity;
import com.elsavia.module.view.activity.LabelSelectActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class LabelSelectTest extends AppTest {

    @Test
    public void theTappedTagIsReturned() {
        ArrayList<FindInformationSeltypeEntity.DataBean> labels = new ArrayList<>();
        for (String name : new String[]{"护肤", "美体", "彩妆"}) {
            labels.add(new Gson().fromJson("{\"typeName\":\"" + name + "\"}", FindInformationSeltypeEntity.DataBean.class));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LabelSelectActivity.class).putExtra("labels", labels);
        LabelSelectActivity select = Robolectric.buildActivity(LabelSelectActivity.class, intent).setup().get();
        WorkPartTest.tapRow(select.getWindow().getDecorView(), R.id.rv, 1, R.id.tv_city);
        FindInformationSeltypeEntity.DataBean chosen = (FindInformationSeltypeEntity.DataBean)
                shadowOf(select).getResultIntent().getSerializableExtra("label");
        assertEquals(labels.get(1).getTypeName(), chosen.getTypeName());
    }
}
