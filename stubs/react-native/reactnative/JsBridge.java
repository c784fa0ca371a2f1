// Stand-in for React Native's native half (the JavaScript engine and the JNI bridge), which does not
// run on a desktop JVM. It does the bridge's part: takes the packages from the app's ReactNativeHost,
// creates their native modules and view managers with a ReactApplicationContext joined to it, makes
// the calls and views that JavaScript would, and records what JavaScript receives.
package reactnative;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.TurboReactPackage;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.queue.ReactQueueConfiguration;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.react.touch.JSResponderHandler;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

import org.robolectric.Robolectric;

import java.io.PrintStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import static org.robolectric.Shadows.shadowOf;

public final class JsBridge {
    /** What JavaScript received, one line each: JS module calls (device events, view events) and callback answers. */
    public final List<String> received = new ArrayList<>();
    /** When set, each line received is printed on it as well. */
    public PrintStream echo;
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    public final ReactApplicationContext context;
    public final List<ReactPackage> packages;
    public final Map<String, Supplier<NativeModule>> modules = new LinkedHashMap<>();
    public final Map<String, ViewManager> viewManagers = new LinkedHashMap<>();
    private final ThemedReactContext themedContext;
    private int nextTag = 2;

    @SuppressWarnings("unchecked")
    public JsBridge(ReactApplication application) throws Exception {
        context = new ReactApplicationContext((Context) application);
        context.initializeWithInstance(proxy(CatalystInstance.class, (method, args) ->
                method.getName().equals("getJSModule") ? recorder((Class<?>) args[0])
                        : method.getName().equals("getReactQueueConfiguration")
                        ? proxy(ReactQueueConfiguration.class, (m, a) -> null) : null));
        context.onHostResume(activity);
        themedContext = new ThemedReactContext(context, activity);
        // React Native's instance manager takes the packages from the host's getPackages().
        Method getPackages = ReactNativeHost.class.getDeclaredMethod("getPackages");
        getPackages.setAccessible(true);
        packages = (List<ReactPackage>) getPackages.invoke(application.getReactNativeHost());
        for (ReactPackage reactPackage : packages) {
            if (reactPackage instanceof TurboReactPackage) {
                // Made on first use, as React Native makes all but FrescoModule, which Fresco would need.
                TurboReactPackage turboPackage = (TurboReactPackage) reactPackage;
                for (String name : turboPackage.getReactModuleInfoProvider().getReactModuleInfos().keySet()) {
                    modules.put(name, () -> turboPackage.getModule(name, context));
                }
            } else {
                for (NativeModule module : reactPackage.createNativeModules(context)) {
                    modules.put(module.getName(), () -> module);
                }
            }
            // React Native's core view managers need AndroidX AppCompat and Fresco, which are not here.
            if (!(reactPackage instanceof MainReactPackage)) {
                for (ViewManager<?, ?> viewManager : reactPackage.createViewManagers(context)) {
                    viewManagers.put(viewManager.getName(), viewManager);
                }
            }
        }
    }

    /**
     * Calls a module's @ReactMethod as JavaScript does: numbers are JS numbers (doubles), which React
     * Native casts for int parameters, and each Callback parameter gets one that records its answer.
     */
    public void call(String module, String method, Object... jsArgs) throws Exception {
        NativeModule nativeModule = modules.get(module).get();
        Method target = Arrays.stream(nativeModule.getClass().getMethods())
                .filter(m -> m.getName().equals(method) && m.isAnnotationPresent(ReactMethod.class))
                .findFirst().orElseThrow(() -> new NoSuchMethodException(module + "." + method));
        Class<?>[] types = target.getParameterTypes();
        Object[] args = new Object[types.length];
        int next = 0;
        for (int i = 0; i < types.length; i++) {
            if (types[i] == Callback.class) {
                args[i] = (Callback) answer -> receive("callback " + format(answer, ", "));
            } else {
                Object jsArg = jsArgs[next++];
                args[i] = types[i] == int.class ? (int) (double) (Double) jsArg : jsArg;
            }
        }
        target.invoke(nativeModule, args);
        idle();
    }

    /**
     * Makes a view as React Native does: createView, the tag as its id, then the props (name, value,
     * name, value, ...) through the manager's @ReactProp setters; then adds it to the screen.
     */
    @SuppressWarnings("unchecked")
    public View view(String name, Object... props) {
        ViewManager<View, ?> viewManager = viewManagers.get(name);
        View view = viewManager.createView(themedContext, null, null, new JSResponderHandler());
        view.setId(nextTag);
        nextTag += 2;
        viewManager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of(props)));
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
        idle();
        return view;
    }

    /** The UI thread runs what was posted to it. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Object recorder(Class<?> jsModule) {
        return proxy(jsModule, (method, args) -> {
            receive(jsModule.getSimpleName() + "." + method.getName() + " " + format(args, " "));
            return null;
        });
    }

    private void receive(String line) {
        received.add(line);
        if (echo != null) {
            echo.println(line);
        }
    }

    private static String format(Object[] values, String separator) {
        return Arrays.stream(values).map(v -> v instanceof String ? '"' + (String) v + '"' : String.valueOf(v))
                .collect(Collectors.joining(separator));
    }

    private interface Handler {
        Object invoke(Method method, Object[] args);
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Handler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> handler.invoke(method, args));
    }
}
