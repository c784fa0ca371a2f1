/*
 * A bridge callback that ignores every call; it is used where no initialization result is wanted.
 */
package com.ralmetix.freemovies.zads.unitysad;

import com.facebook.react.bridge.Callback;

final class SilentCallback implements Callback {
    @Override
    public void invoke(Object... args) {

    }
}
