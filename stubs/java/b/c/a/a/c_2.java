// Stand-in for the b.c.a.a utility library (app language switch), which no registry here serves:
// only the members this app calls.
package b.c.a.a;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import java.util.Locale;

public final class c_2 {
    private static final String KEY = "locale";
    private static boolean registered;

    private c_2() {
    }

    /**
     * Stores locale, applies it to the application's resources and restarts the screen: the
     * launch activity when activityName is empty, else that activity class, in a new cleared task.
     */
    public static void a(Locale locale, String activityName) {
        final Application app = g.app();
        prefs(app).edit().putString(KEY, locale.toLanguageTag()).apply();
        apply(app.getResources(), locale);
        if (!registered) {
            registered = true;
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle state) {
                    String tag = prefs(app).getString(KEY, null);
                    if (tag != null) {
                        apply(activity.getResources(), Locale.forLanguageTag(tag));
                    }
                }

                @Override public void onActivityStarted(Activity activity) { }
                @Override public void onActivityResumed(Activity activity) { }
                @Override public void onActivityPaused(Activity activity) { }
                @Override public void onActivityStopped(Activity activity) { }
                @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
                @Override public void onActivityDestroyed(Activity activity) { }
            });
        }
        Intent intent;
        if (activityName == null || activityName.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (intent == null) {
                return;
            }
        } else {
            intent = new Intent().setClassName(app, activityName);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        app.startActivity(intent);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("language", Context.MODE_PRIVATE);
    }

    @SuppressWarnings("deprecation")
    private static void apply(Resources res, Locale locale) {
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }
}
