/*
 * A bridge callback that ignores every call and its arguments.
 */
package com.ralmetix.freemovies.zads.audienceNetwork;

import com.facebook.react.bridge.Callback;

final class NoOpCallback implements Callback {
    @Override
    public void invoke(Object... args) {

    }
}
