package cn.jointly.primary.exam.base;

import android.app.Application;
import android.content.Context;

import unnamed.ModelJsonUtil;

public class AppContext extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // The channel comes from the bundled config as soon as the app starts.
        ModelJsonUtil.loadGlobeConfig();
    }
}
