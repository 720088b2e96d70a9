/*
 * Keeps an in-process stack of live activities and offers lookups and bulk finishing over it. init
 * installs lifecycle callbacks that push each activity when created and remove it when destroyed,
 * so the stack tracks what is alive. init must run before the first activity is created, or
 * earlier ones are missing. The bulk finish methods loop over a copy because finishActivity
 * removes entries from the stack while looping, and AppExit finishes everything and then kills the
 * process.
 */
package com.obtetix.mindcherish.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Activity 栈管理：每个页面创建时入栈、销毁时出栈（由 MindApplication 启动时 init 注册）
 */
public class AppManager {

    /**
     * finishOtherActivity2 保留的主页
     */
    private static final String MAIN_ACTIVITY = "com.obtetix.mindcherish.ui.MainActivity";

    /**
     * Set by init. If getAppManager runs first it creates a bare instance with no callbacks
     * feeding it, and a later init replaces that instance.
     */
    private static AppManager instance;
    /**
     * Ordered oldest to newest; the last element is the most recently created live activity.
     */
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    /**
     * 应用启动时调用：新建栈，并随页面的创建与销毁入栈、出栈
     */
    public static void init(Application application) {
        // The callbacks capture this local reference, so they keep filling this instance.
        final AppManager manager = new AppManager();
        instance = manager;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                manager.addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                manager.removeActivity(activity);
            }
        });
    }

    public static AppManager getAppManager() {
        // A lazily created instance starts with an empty stack and no lifecycle callbacks add to
        // it.
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 栈中该类的最后一个页面，没有则为 null
     */
    public static Activity getActivity(Class<?> cls) {
        Stack<Activity> activityStack = getAppManager().activityStack;
        // Scans from the newest entry, so the most recently created instance wins. The class must
        // match exactly; subclasses do not count.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    private void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    private void removeActivity(Activity activity) {
        // Removes the first equal element; an activity already removed by finishActivity is simply
        // not found.
        activityStack.remove(activity);
    }

    /**
     * 当前页面（最后入栈的）
     */
    public Activity currentActivity() {
        if (activityStack.isEmpty()) {
            return null;
        }
        // Returns the most recently created live activity.
        return activityStack.lastElement();
    }

    /**
     * 结束当前页面
     */
    public void finishActivity() {
        finishActivity(currentActivity());
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            // Removed before finish so the stack changes at once; the later onActivityDestroyed
            // finds nothing to remove.
            activityStack.remove(activity);
            // An activity that is already finishing is not told to finish again.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 结束该类的所有页面
     */
    public void finishActivity(Class<?> cls) {
        // Loops over a copy because finishActivity removes from activityStack, and changing a
        // collection while iterating it directly throws ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 结束主页以外的所有页面
     */
    public void finishOtherActivity2() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            // Matched by full class name, so only that exact class is kept, and every instance of
            // it survives.
            if (!activity.getClass().getName().equals(MAIN_ACTIVITY)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 从栈顶起结束 stackPosition 个页面
     */
    public void finishOtherActivity3(int stackPosition) {
        List<Activity> activities = new ArrayList<>(activityStack);
        // Walks from the newest entry. With five activities and stackPosition 2, indices 4 and 3
        // are finished; zero or a negative value finishes nothing, and a value above the size
        // finishes all.
        for (int i = activities.size() - 1, n = 0; i >= 0 && n < stackPosition; i--, n++) {
            finishActivity(activities.get(i));
        }
    }

    public int sizeOfActivity() {
        return activityStack.size();
    }

    public boolean hasActivity(Class<?> cls) {
        return getActivity(cls) != null;
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            finishActivity(activity);
        }
        // Each entry was already removed by finishActivity; clearing makes sure the stack is
        // empty.
        activityStack.clear();
    }

    /**
     * 退出应用
     */
    public void AppExit() {
        finishAllActivity();
        // Kills the process right after the finish requests, without waiting for the activities'
        // onDestroy.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
