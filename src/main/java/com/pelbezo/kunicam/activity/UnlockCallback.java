package com.pelbezo.kunicam.activity;

import unnamed.ik0;

/**
 * Shared stateless callback registered on the album picker. It ignores the string it receives.
 */
public final class UnlockCallback<T> implements ik0<String> {
    public static final UnlockCallback INSTANCE = new UnlockCallback<>();

    @Override
    public final void a(String it) {}
}
