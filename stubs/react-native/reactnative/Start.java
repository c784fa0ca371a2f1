// The example start. The app is hosted: Android (here Robolectric) creates MainApplication from the
// manifest, and this plays React Native's bridge (JsBridge), then makes the JavaScript calls given in
// the system property "calls", printing what JavaScript receives and the app's log lines. Run it with
// mvn -q test -Dtest=Start -Dcalls='ZAds.initInterstitial 1; view ZAdAdmobBannerView size=250 unitId=u'
package reactnative;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.ReactApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        JsBridge bridge = new JsBridge((ReactApplication) RuntimeEnvironment.getApplication());
        bridge.echo = System.out;
        ShadowLog.stream = System.out;
        for (String call : System.getProperty("calls", "").split(";")) {
            String[] words = call.trim().split("\\s+");
            if (words[0].isEmpty()) {
                continue;
            }
            System.out.println("> " + call.trim());
            List<Object> args = new ArrayList<>();
            for (int i = 1; i < words.length; i++) {
                String[] prop = words[0].equals("view") ? words[i].split("=", 2) : new String[]{words[i]};
                if (prop.length == 2) {
                    args.add(prop[0]);
                }
                args.add(jsValue(prop[prop.length - 1]));
            }
            try {
                if (words[0].equals("view")) {
                    ViewGroup view = (ViewGroup) bridge.view((String) args.remove(0), args.toArray());
                    for (int i = 0; i < view.getChildCount(); i++) {
                        View child = view.getChildAt(i);
                        System.out.println("view " + view.getId() + " holds " + child.getClass().getName()
                                + " " + child.getWidth() + "x" + child.getHeight());
                    }
                } else {
                    String[] target = words[0].split("\\.", 2);
                    bridge.call(target[0], target[1], args.toArray());
                }
            } catch (Exception e) {
                System.out.println("error " + (e.getCause() != null ? e.getCause() : e));
            }
        }
    }

    /** A number is a JS number; anything else a string, "" the empty one. */
    private static Object jsValue(String word) {
        try {
            return Double.parseDouble(word);
        } catch (NumberFormatException e) {
            return word.equals("\"\"") ? "" : word;
        }
    }
}
