/*
 * Exercises the customer demand screens: the reports and plan of a profile, the demand test that
 * builds a report from picked symptoms, and the projects a customer has done. A demand test
 * started from a customer profile saves the report and opens DemandActivity. One started from the
 * archive, with no customer, opens BeautifulPlantActivity with the picked symptoms in its
 * reportProject extra. The tests read DemandActivity's beanList and skintypeEntity fields
 * directly. skintypeEntity stays null until the plan has loaded, so the tests poll on it.
 */
package com.elsavia.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.SkintypeEntity;
import com.elsavia.module.bean.responsebean.GetReportEntity;
import com.elsavia.module.customer.demand.DemandActivity;
import com.elsavia.module.customer.demand.had.EvaluationActivity;
import com.elsavia.module.customer.demand.had.HadProjectListActivity;
import com.elsavia.module.customer.demand.had.HadProjectListDetailActivity;
import com.elsavia.module.customer.demand.paln.BeautifulPlantActivity;
import com.elsavia.module.customer.demand.test.DemandTestActivity;
import com.elsavia.module.customer.demand.test.DemandTestContentActivity;
import com.elsavia.module.customer.detail.DetailCustomerActivity;
import com.elsavia.module.customer.CustomerFileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomerDemandTest extends CustomerAppTest {

    /** Picks the first two symptoms of the first tab (rows 1 and 2 under the first heading). */
    private static void pickTwoSymptoms(DemandTestContentActivity content) {
        // Row 0 of rv_content holds the first heading, so rows 1 and 2 are its first two symptoms.
        // The tests expect these two to yield the report project of two comma-joined types.
        row(content, R.id.rv_content, 1).findViewById(R.id.tv_name).performClick();
        row(content, R.id.rv_content, 2).findViewById(R.id.tv_name).performClick();
    }

    @Test
    public void demandShowsReportsAndThePlanOfTheLatestReport() throws Exception {
        DetailCustomerActivity detail = profile("王丽");
        tapHeader(detail, R.id.tv_demand);
        final DemandActivity demand = next(detail, DemandActivity.class);
        waitFor("the plan", () -> demand.skintypeEntity != null);
        // The newest report is entry 0 of beanList.
        GetReportEntity.DataBean latest = demand.beanList.get(0);
        assertTrue(latest.getReportProject().contains("干性"));
        // The plan holds one skin type per comma-separated entry of the newest report's project;
        // for example, a project of two types gives a plan of two entries.
        assertEquals(latest.getReportProject().split(",").length, demand.skintypeEntity.getData().size());
    }

    @Test
    public void demandTestOfACustomerSavesAReportAndOpensTheDemand() throws Exception {
        DetailCustomerActivity detail = profile("陈静");
        tapHeader(detail, R.id.tv_test);
        DemandTestActivity test = next(detail, DemandTestActivity.class);
        // The test screen offers three categories, and row 0 opens the content screen titled with
        // the first of them.
        assertEquals(3, data(test, R.id.rv).size());
        row(test, R.id.rv, 0).findViewById(R.id.root).performClick();
        final DemandTestContentActivity content = next(test, DemandTestContentActivity.class);
        assertEquals("美容", ((TextView) content.findViewById(R.id.tv_title)).getText().toString());

        click(content, R.id.tv_cash);
        assertEquals("请选择症状", lastToast());

        pickTwoSymptoms(content);
        click(content, R.id.tv_cash);
        // Saving is a backend round trip, so the test waits until a next activity has been started
        // before next() takes it.
        waitFor("the saved report", () -> org.robolectric.Shadows.shadowOf(content).peekNextStartedActivity() != null);
        final DemandActivity demand = next(content, DemandActivity.class);
        waitFor("the plan", () -> demand.skintypeEntity != null);
        assertEquals("干性,油性", demand.beanList.get(0).getReportProject());
        assertEquals("干性", ((SkintypeEntity.DataBean) demand.skintypeEntity.getData().get(0)).getPropertyType());
    }

    @Test
    public void demandTestWithoutACustomerOpensTheBeautyPlan() throws Exception {
        CustomerFileActivity archive = archive();
        click(archive, R.id.ll_3);
        DemandTestActivity test = next(archive, DemandTestActivity.class);
        row(test, R.id.rv, 0).findViewById(R.id.root).performClick();
        DemandTestContentActivity content = next(test, DemandTestContentActivity.class);
        pickTwoSymptoms(content);
        click(content, R.id.tv_cash);
        final BeautifulPlantActivity plan = next(content, BeautifulPlantActivity.class);
        assertEquals("干性,油性", plan.getIntent().getStringExtra("reportProject"));
        waitFor("the skin types", () -> data(plan, R.id.rv_radio).size() == 2);
    }

    @Test
    public void doneProjectsListTheCustomersProjectsAndOpenTheirDetail() throws Exception {
        DetailCustomerActivity detail = profile("王丽");
        tapHeader(detail, R.id.tv_had_project);
        final HadProjectListActivity done = next(detail, HadProjectListActivity.class);
        waitFor("the done projects", () -> data(done, R.id.rv).size() == 2);
        row(done, R.id.rv, 0).findViewById(R.id.root).performClick();
        HadProjectListDetailActivity visits = next(done, HadProjectListDetailActivity.class);
        click(visits, R.id.tv_evaluation);
        next(visits, EvaluationActivity.class);
    }
}
