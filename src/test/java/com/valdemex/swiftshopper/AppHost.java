package com.valdemex.swiftshopper;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdemex.swiftshopper.utils.instore.InStoreDeviceUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does the host's part for tests and the start commands: starts the backend replacement, creates
 * activities, runs the services the app starts, idles the main looper and follows the activity that
 * the app starts next.
 */
public final class AppHost implements TestRule {

    /**
     * Per-process state that a device loses when the app's process ends; Robolectric keeps one
     * process for many tests, so it is cleared after each test.
     */
    private static final String[][] PROCESS_STATE = {
            {"com.valdemex.swiftshopper.database.AppDatabase", "INSTANCE"},
            {"com.valdemex.swiftshopper.database.BSADatabaseManager", "sSingleton"},
            {"com.valdemex.swiftshopper.MySwiftShopper", "strDeeplinkData"},
            {"com.valdemex.swiftshopper.utils.Utility", "strDeeplinkData"},
            {"com.valdemex.swiftshopper.sociallogin.SocialLogin", "sInstance"},
            {"com.valdemex.swiftshopper.service.amazon.AWSManager", "snsClient"},
            {"com.valdemex.swiftshopper.utils.instore.LaserScanner", "sBarcodeManager"},
            {"com.valdemex.swiftshopper.utils.instore.InStoreDeviceUtil", "sFixedStoreCheckInBean"},
            {"io.branch.referral.Branch", "branchReferral_"},
            {"org.greenrobot.eventbus.EventBus", "defaultInstance"},
            {"com.afollestad.aesthetic.Aesthetic", "instance"},
    };

    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    public AppHost() {
        backend.Backend.start();
        DeviceKeyStore.install();
        // A device grants the manifest's install-time permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET);
        // A device gives the app's media a player; Robolectric needs each source described.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    @Override
    public Statement apply(Statement base, Description description) {
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                try {
                    base.evaluate();
                } finally {
                    endProcess();
                }
            }
        };
    }

    private static void endProcess() throws ReflectiveOperationException {
        // The process ends: its background work stops with it, so none of it writes into the next test's app.
        io.reactivex.schedulers.Schedulers.shutdown();
        io.reactivex.schedulers.Schedulers.start();
        for (String[] state : PROCESS_STATE) {
            Field field = Class.forName(state[0]).getDeclaredField(state[1]);
            field.setAccessible(true);
            Object value = field.get(null);
            if (value instanceof android.arch.persistence.room.RoomDatabase) {
                ((android.arch.persistence.room.RoomDatabase) value).close();
            }
            field.set(null, null);
        }
    }

    /** Creates, starts and resumes the activity for this intent, then lets the app settle. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            controllers.add(controller);
            settle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public <T extends Activity> T launch(Class<T> type) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Follows the activity that {@code from} started last, or returns null when it started none. */
    public Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : launch(next);
    }

    /** Follows started activities from {@code from} until one starts no other; returns that one. */
    public Activity followAll(Activity from) {
        Activity current = from;
        for (Activity next = follow(current); next != null; next = follow(next)) {
            current = next;
        }
        return current;
    }

    /** Runs started services and due main-thread tasks until nothing is left to run. */
    public void settle() {
        for (int round = 0; round < 50; round++) {
            boolean ran = runStartedServices();
            ShadowLooper main = shadowOf(Looper.getMainLooper());
            if (!main.isIdle()) {
                main.idle();
                ran = true;
            }
            if (!ran) {
                return;
            }
        }
    }

    /** Settles and also runs tasks delayed up to {@code millis} from now. */
    public void advance(long millis) {
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        settle();
    }

    /** Settles until the condition holds (work on background threads included), or fails after 10 s. */
    public void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            settle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            // The main looper's clock follows the time that passed, so delayed tasks come due.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    /**
     * Starts every service the app started, as the host would, and waits until each intent service
     * has handled its intent on its own worker thread; true when one ran.
     */
    @SuppressWarnings("unchecked")
    public boolean runStartedServices() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        boolean ran = false;
        for (Intent intent = app.getNextStartedService(); intent != null; intent = app.getNextStartedService()) {
            if (intent.getComponent() == null) {
                System.out.println("host: no service for " + intent);
                continue;
            }
            ran = true;
            try {
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                Service service = Robolectric.buildService(type, intent).create().get();
                service.onStartCommand(intent, 0, 1);
                if (service instanceof IntentService) {
                    long end = System.currentTimeMillis() + 15_000;
                    while (!shadowOf(service).isStoppedBySelf() && System.currentTimeMillis() < end) {
                        shadowOf(Looper.getMainLooper()).idle();
                        Thread.sleep(5);
                    }
                    service.onDestroy();
                }
            } catch (ReflectiveOperationException | InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return ran;
    }

    /** The device's location: allowed to the app, with a GPS fix at this place. */
    public static void locate(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Makes this an in-store device (Datalogic) fixed to the store its check-in file describes. */
    public static void fixToStore(String checkInJson) throws IOException {
        ShadowBuild.setManufacturer("Datalogic");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        try (FileWriter out = new FileWriter(new File(Environment.getExternalStorageDirectory(),
                InStoreDeviceUtil.FIXED_STORE_CHECK_IN_FILE))) {
            out.write(checkInJson);
        }
    }

    /** The screen as a person sees it: the activity's class and its visible texts. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getName());
        collectTexts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    public static List<String> visibleTexts(View root) {
        StringBuilder out = new StringBuilder();
        collectTexts(root, out);
        List<String> texts = new ArrayList<>();
        for (String line : out.toString().split("\n")) {
            if (!line.trim().isEmpty()) {
                texts.add(line.trim());
            }
        }
        return texts;
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.append('\n').append("  ").append(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }
}
