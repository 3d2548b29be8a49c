package com.elsavia.module.view.activity.home;

/**
 * The web page opened from the home tab's sweepstakes image: the same page as WebActivity
 * (extras "linkPath" and "title").
 */
public class WebActivity3 extends WebActivity {
}
