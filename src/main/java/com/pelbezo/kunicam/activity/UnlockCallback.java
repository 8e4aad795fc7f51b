/*
 * Stateless picker callback kept as one static instance; it ignores the result string and does
 * nothing.
 */
package com.pelbezo.kunicam.activity;

import com.yanzhenjie.album.Action;

public final class UnlockCallback<T> implements Action<String> {
    public static final UnlockCallback INSTANCE = new UnlockCallback<>();

    @Override
    public final void onAction(String result) {}
}
