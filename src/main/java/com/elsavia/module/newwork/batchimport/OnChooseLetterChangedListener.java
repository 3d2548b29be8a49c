/*
 * Side-bar callbacks: a letter is chosen, or the touch has ended.
 */
package com.elsavia.module.newwork.batchimport;

public interface OnChooseLetterChangedListener {
    public abstract void onChooseLetter(String s);

    public abstract void onNoChooseLetter();
}
