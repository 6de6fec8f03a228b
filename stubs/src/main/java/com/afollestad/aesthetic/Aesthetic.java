// Stand-in for Aesthetic (com.afollestad:aesthetic), the runtime theming library, which no registry serves.
// It keeps the colours it is given and hands them back: each colour is an Rx stream that replays the
// last applied value to every subscriber and emits again whenever apply() changes it. The applied status and
// navigation bar colours are set on the current activity.
package com.afollestad.aesthetic;

import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.StyleRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * A single shared instance stages each setter's value in a map keyed by its subject, where a later
 * call for the same subject overwrites the earlier value, and keeps the dark flag separately.
 * apply() drains that map, pushes only values that differ from each subject's current one, and
 * then repaints the bars. attach(), resume() and setContext() set the activity used for painting
 * and for resolving colour resources, and pause() clears it only if it is still that activity. The
 * *Res setters throw when no activity is set, so attach() must come first. Only three of the
 * colours can be read back as streams.
 */
public class Aesthetic {

    private static Aesthetic instance;

    private final BehaviorSubject<Integer> colorPrimary = BehaviorSubject.create();
    private final BehaviorSubject<Integer> colorStatusBar = BehaviorSubject.create();
    private final BehaviorSubject<Integer> colorNavigationBar = BehaviorSubject.create();
    private final BehaviorSubject<Integer> colorAccent = BehaviorSubject.create();
    private final BehaviorSubject<Integer> textColorPrimary = BehaviorSubject.create();
    private final BehaviorSubject<Integer> textColorPrimaryInverse = BehaviorSubject.create();
    private final BehaviorSubject<Integer> textColorSecondary = BehaviorSubject.create();
    private final BehaviorSubject<Integer> textColorSecondaryInverse = BehaviorSubject.create();
    private final BehaviorSubject<Integer> colorCardViewBackground = BehaviorSubject.create();
    private final BehaviorSubject<Integer> activityTheme = BehaviorSubject.create();
    private final BehaviorSubject<Boolean> isDark = BehaviorSubject.create();
    private final BehaviorSubject<Integer> tabLayoutBackgroundMode = BehaviorSubject.create();
    private final BehaviorSubject<Integer> tabLayoutIndicatorMode = BehaviorSubject.create();
    private final BehaviorSubject<Integer> navigationViewMode = BehaviorSubject.create();
    private final BehaviorSubject<Integer> bottomNavigationBackgroundMode = BehaviorSubject.create();
    private final BehaviorSubject<Integer> bottomNavigationIconTextMode = BehaviorSubject.create();

    /** Values set since the last apply(); they reach the streams only when apply() is called. */
    private final Map<BehaviorSubject<Integer>, Integer> pending = new LinkedHashMap<>();
    private Boolean pendingDark;
    private AppCompatActivity context;

    private Aesthetic() {
    }

    public static synchronized Aesthetic get() {
        if (instance == null) {
            instance = new Aesthetic();
        }
        return instance;
    }

    /** Makes the activity the current one; its manifest theme is left as it is. */
    public static Aesthetic attach(AppCompatActivity activity) {
        return get().setContext(activity);
    }

    public static void resume(AppCompatActivity activity) {
        get().setContext(activity).paintBars();
    }

    public static void pause(AppCompatActivity activity) {
        Aesthetic aesthetic = get();
        if (aesthetic.context == activity) {
            aesthetic.context = null;
        }
    }

    public Aesthetic setContext(AppCompatActivity activity) {
        this.context = activity;
        return this;
    }

    // ---- editing: values are staged until apply() ----

    public Aesthetic activityTheme(@StyleRes int theme) {
        return stage(activityTheme, theme);
    }

    public Aesthetic isDark(boolean dark) {
        pendingDark = dark;
        return this;
    }

    public Aesthetic colorPrimary(@ColorInt int color) {
        return stage(colorPrimary, color);
    }

    public Aesthetic colorStatusBar(@ColorInt int color) {
        return stage(colorStatusBar, color);
    }

    public Aesthetic colorNavigationBar(@ColorInt int color) {
        return stage(colorNavigationBar, color);
    }

    public Aesthetic colorAccent(@ColorInt int color) {
        return stage(colorAccent, color);
    }

    public Aesthetic textColorPrimary(@ColorInt int color) {
        return stage(textColorPrimary, color);
    }

    public Aesthetic textColorPrimaryRes(@ColorRes int res) {
        return stage(textColorPrimary, resolve(res));
    }

    public Aesthetic textColorPrimaryInverse(@ColorInt int color) {
        return stage(textColorPrimaryInverse, color);
    }

    public Aesthetic textColorPrimaryInverseRes(@ColorRes int res) {
        return stage(textColorPrimaryInverse, resolve(res));
    }

    public Aesthetic textColorSecondary(@ColorInt int color) {
        return stage(textColorSecondary, color);
    }

    public Aesthetic textColorSecondaryRes(@ColorRes int res) {
        return stage(textColorSecondary, resolve(res));
    }

    public Aesthetic textColorSecondaryInverse(@ColorInt int color) {
        return stage(textColorSecondaryInverse, color);
    }

    public Aesthetic textColorSecondaryInverseRes(@ColorRes int res) {
        return stage(textColorSecondaryInverse, resolve(res));
    }

    public Aesthetic colorCardViewBackground(@ColorInt int color) {
        return stage(colorCardViewBackground, color);
    }

    public Aesthetic colorCardViewBackgroundRes(@ColorRes int res) {
        return stage(colorCardViewBackground, resolve(res));
    }

    public Aesthetic tabLayoutBackgroundMode(int mode) {
        return stage(tabLayoutBackgroundMode, mode);
    }

    public Aesthetic tabLayoutIndicatorMode(int mode) {
        return stage(tabLayoutIndicatorMode, mode);
    }

    public Aesthetic navigationViewMode(int mode) {
        return stage(navigationViewMode, mode);
    }

    public Aesthetic bottomNavigationBackgroundMode(int mode) {
        return stage(bottomNavigationBackgroundMode, mode);
    }

    public Aesthetic bottomNavigationIconTextMode(int mode) {
        return stage(bottomNavigationIconTextMode, mode);
    }

    /** Publishes every staged value; subscribers see only values that changed. */
    public void apply() {
        Map<BehaviorSubject<Integer>, Integer> values = new LinkedHashMap<>(pending);
        pending.clear();
        for (Map.Entry<BehaviorSubject<Integer>, Integer> entry : values.entrySet()) {
            publish(entry.getKey(), entry.getValue());
        }
        if (pendingDark != null) {
            if (!pendingDark.equals(isDark.getValue())) {
                isDark.onNext(pendingDark);
            }
            pendingDark = null;
        }
        paintBars();
    }

    // ---- reading: each stream replays the last applied value ----

    public Observable<Integer> colorPrimary() {
        return colorPrimary.hide();
    }

    public Observable<Integer> colorAccent() {
        return colorAccent.hide();
    }

    public Observable<Integer> textColorPrimary() {
        return textColorPrimary.hide();
    }

    private Aesthetic stage(BehaviorSubject<Integer> subject, int value) {
        pending.put(subject, value);
        return this;
    }

    private int resolve(@ColorRes int res) {
        if (context == null) {
            throw new IllegalStateException("Aesthetic: no context set to resolve a colour resource");
        }
        return ContextCompat.getColor(context, res);
    }

    /** Colours the current activity's status and navigation bars with the applied colours. */
    private void paintBars() {
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = context.getWindow();
        if (colorStatusBar.getValue() != null) {
            window.setStatusBarColor(colorStatusBar.getValue());
        }
        if (colorNavigationBar.getValue() != null) {
            window.setNavigationBarColor(colorNavigationBar.getValue());
        }
    }

    private static void publish(BehaviorSubject<Integer> subject, int value) {
        Integer current = subject.getValue();
        if (current == null || current != value) {
            subject.onNext(value);
        }
    }
}
