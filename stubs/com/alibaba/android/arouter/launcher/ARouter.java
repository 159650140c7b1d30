/*
 * Stand-in for ARouter (com.alibaba:arouter-api is served, but it can only find its routes in an
 * installed APK's dex files or through a Gradle plugin). This one finds the @Route classes among the
 * app's own classes (the class folder it is built into), starts activities with their extras,
 * flags and request codes, returns fragments with their arguments, and injects @Autowired fields
 * through the X$$ARouter$$Autowired classes.
 */
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

public final class ARouter {
    private static final String TAG = "ARouter";
    private static final byte[] ROUTE = "Lcom/alibaba/android/arouter/facade/annotation/Route;".getBytes(StandardCharsets.UTF_8);
    private static final ARouter INSTANCE = new ARouter();
    private static Application application;
    private static boolean debug;
    private Map<String, Class<?>> routes;

    /**
     * Unlike ARouter, whose getInstance throws until init has been called, this always returns the
     * instance; a missing init shows only when an activity route is started with no context.
     */
    public static ARouter getInstance() {
        return INSTANCE;
    }

    public static void init(Application app) {
        application = app;
    }

    public static void openLog() {
        debug = true;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    public void inject(Object target) {
        try {
            Class<?> syringe = Class.forName(target.getClass().getName() + "$$ARouter$$Autowired", true, target.getClass().getClassLoader());
            ((ISyringe) syringe.getDeclaredConstructor().newInstance()).inject(target);
        } catch (ClassNotFoundException e) {
            // nothing to inject
        } catch (ReflectiveOperationException e) {
            // ARouter's autowired service swallows such failures and skips the class from then on,
            // whereas this stub throws.
            throw new IllegalStateException(e);
        }
    }

    /** A provider of the given type among the routes, or null when none is routed. */
    public <T> T navigation(Class<? extends T> service) {
        for (Class<?> type : routes().values()) {
            if (service.isAssignableFrom(type)) {
                // A new instance is made on each call and init(Context) is never called; ARouter
                // keeps one instance per provider and initializes it once.
                return service.cast(newInstance(type));
            }
        }
        return null;
    }

    public Object navigation(Context context, Postcard postcard, int requestCode) {
        Class<?> type = routes().get(postcard.getPath());
        if (type == null) {
            Log.w(TAG, "There's no route matched, path = " + postcard.getPath());
            return null;
        }
        if (Fragment.class.isAssignableFrom(type)) {
            Fragment fragment = (Fragment) newInstance(type);
            fragment.setArguments(postcard.getExtras());
            return fragment;
        }
        Context from = context != null ? context : application;
        if (from == null) {
            throw new IllegalStateException("ARouter::Init::Invoke init(context) first!");
        }
        Intent intent = new Intent(from, type).putExtras(postcard.getExtras()).addFlags(postcard.getFlags());
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (debug) {
            Log.d(TAG, "navigation " + postcard.getPath() + " -> " + type.getName());
        }
        // This runs on the caller's thread and without interceptors; ARouter runs its interceptors
        // first and posts the start to the main thread, and with a request code but no activity it
        // only warns instead of starting.
        if (requestCode >= 0 && from instanceof Activity) {
            ((Activity) from).startActivityForResult(intent, requestCode);
        } else {
            from.startActivity(intent);
        }
        return null;
    }

    private static Object newInstance(Class<?> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Scans the app's class folder (the one this class was built into) once; only classes whose bytes name @Route are loaded. */
    private synchronized Map<String, Class<?>> routes() {
        if (routes == null) {
            routes = new HashMap<>();
            ClassLoader loader = ARouter.class.getClassLoader();
            String self = ARouter.class.getName().replace('.', '/') + ".class";
            try {
                URL url = loader.getResource(self);
                if ("file".equals(url.getProtocol())) {
                    String file = new File(url.toURI()).getPath();
                    scan(Paths.get(file.substring(0, file.length() - self.length())), loader);
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return routes;
    }

    private void scan(Path root, ClassLoader loader) throws IOException, ClassNotFoundException {
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                if (contains(Files.readAllBytes(file), ROUTE)) {
                    String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                    Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, loader);
                    Route route = type.getAnnotation(Route.class);
                    if (route != null) {
                        routes.put(route.path(), type);
                    }
                }
            }
        }
    }

    private static boolean contains(byte[] data, byte[] part) {
        outer:
        for (int i = 0; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return true;
        }
        return false;
    }
}
