// Stand-in for SoLoader's native library loading: Robolectric's app has no native library folder
// for SoLoader.init to scan, and React Native's native half does not run here.
package reactnative;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(SoLoader.class)
public class ShadowSoLoader {
    @Implementation
    protected static void init(Context context, boolean nativeExopackage) {
    }
}
