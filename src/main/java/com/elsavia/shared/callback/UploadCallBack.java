/*
 * Upload callback: patch gets a string-to-string URL map, and upFail reports failure.
 */
package com.elsavia.shared.callback;

import java.util.HashMap;

public interface UploadCallBack {
    void patch(HashMap<String, String> urls);
    void upFail();
}
