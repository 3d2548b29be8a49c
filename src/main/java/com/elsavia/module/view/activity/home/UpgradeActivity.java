package com.elsavia.module.view.activity.home;

/**
 * 升级: the mine tab's way to upgrade to an organisation account, the form of
 * UpgradeInputActivity.
 */
public class UpgradeActivity extends UpgradeInputActivity {
}
