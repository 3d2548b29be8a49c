/*
 * Callback reporting a loaded file's URL string, or a load failure.
 */
package com.elsavia.shared.callback;

public interface FileCallBack {
    void FileUrl(String s);

    void loadFailure();
}
