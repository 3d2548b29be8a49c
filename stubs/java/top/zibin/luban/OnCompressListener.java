// Stand-in for the Luban image compressor (top.zibin.luban), not served by any registry: only the members this app calls.
package top.zibin.luban;

import java.io.File;

/** Callbacks of one compression, all on the main thread. */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
