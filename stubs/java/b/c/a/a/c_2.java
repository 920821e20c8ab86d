// Stand-in for the b.c.a.a utility library (app language switch), in a release no registry here serves:
// only the members this app calls.
package b.c.a.a;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import java.util.Locale;

public final class c_2 {
    private static final String KEY = "locale";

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

    /**
     * Started with the app, as the library's own provider is (declared in the app's manifest):
     * applies the stored language to the application and to every screen created from then on.
     */
    public static final class Start extends ContentProvider {
        @Override
        public boolean onCreate() {
            final Application app = (Application) getContext().getApplicationContext();
            String tag = prefs(app).getString(KEY, null);
            if (tag != null) {
                apply(app.getResources(), Locale.forLanguageTag(tag));
            }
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
            return true;
        }

        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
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
