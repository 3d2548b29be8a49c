package com.elsavia.module.user;

import com.elsavia.shared.util.SelectPicActivity;

/**
 * The picture chooser for avatars and shop photos; the caller reads the picture's "uri" and crops
 * it. It is the same chooser as SelectPicActivity.
 */
public class SelectPersonPicActivity extends SelectPicActivity {
}
