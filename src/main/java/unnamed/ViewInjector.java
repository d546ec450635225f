/*
 * Fills an object's annotated members from a view tree, activity or preference hierarchy found
 * through a ViewLocator, and binds its annotated methods as event handlers. Every public entry
 * point builds a locator and calls injectInto, which works in three fixed steps: set the content
 * view from a class-level ContentView annotation, fill annotated fields, then bind methods. Each
 * failure is logged and skipped, so one bad field or method does not stop the rest.
 */
package unnamed;

import android.app.Activity;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;
import android.view.View;

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ViewInjector {

    /**
     * Uses the view both as the object to inject and as the place where ids are looked up.
     */
    public static void injectView(View view) {
        injectInto(view, new ViewLocator(view));
    }

    public static void injectActivity(Activity activity) {
        injectInto(activity, new ViewLocator(activity));
    }

    public static void injectPreferenceActivity(PreferenceActivity preferenceActivity) {
        injectInto(preferenceActivity, new ViewLocator(preferenceActivity));
    }

    /**
     * The Into variants inject a separate handler while searching the given view, activity or
     * preference group.
     */
    public static void injectViewsInto(Object handler, View view) {
        injectInto(handler, new ViewLocator(view));
    }

    public static void injectActivityInto(Object handler, Activity activity) {
        injectInto(handler, new ViewLocator(activity));
    }

    public static void injectGroupInto(Object handler, PreferenceGroup preferenceGroup) {
        injectInto(handler, new ViewLocator(preferenceGroup));
    }

    public static void injectPreferenceActivityInto(Object handler, PreferenceActivity preferenceActivity) {
        injectInto(handler, new ViewLocator(preferenceActivity));
    }

    /**
     * Only members declared on the handler's own class are scanned; annotated fields or methods of
     * a superclass are not injected, though setContentView may be inherited since getMethod
     * searches public methods up the hierarchy.
     */
    public static void injectInto(Object handler, ViewLocator finder) {

        Class<?> handlerType = handler.getClass();

        // inject ContentView
        ContentView contentView = handlerType.getAnnotation(ContentView.class);
        // Done first so that views from this layout can be found when fields are filled below.
        if (contentView != null) {
            try {
                Method setContentViewMethod = handlerType.getMethod("setContentView", int.class);
                setContentViewMethod.invoke(handler, contentView.value());
            } catch (Throwable e) {
                LogUtil.error(e.getMessage(), e);
            }
        }

        // inject view
        Field[] fields = handlerType.getDeclaredFields();
        if (fields != null && fields.length > 0) {
            for (Field field : fields) {
                ViewInject viewInject = field.getAnnotation(ViewInject.class);
                // A field takes at most one kind of injection, checked in the order view,
                // resource, preference; if the lookup returns null the field keeps its current
                // value.
                if (viewInject != null) {
                    try {
                        View view = finder.findView(viewInject.value(), viewInject.parentId());
                        if (view != null) {
                            field.setAccessible(true);
                            field.set(handler, view);
                        }
                    } catch (Throwable e) {
                        LogUtil.error(e.getMessage(), e);
                    }
                } else {
                    ResourceInject resInject = field.getAnnotation(ResourceInject.class);
                    if (resInject != null) {
                        try {
                            // The resource kind and id come from the annotation, and the context
                            // comes from the locator.
                            Object res = ResourceLoader.load(resInject.type(), finder.getContext(), resInject.id());
                            if (res != null) {
                                field.setAccessible(true);
                                field.set(handler, res);
                            }
                        } catch (Throwable e) {
                            LogUtil.error(e.getMessage(), e);
                        }
                    } else {
                        PreferenceInject preferenceInject = field.getAnnotation(PreferenceInject.class);
                        if (preferenceInject != null) {
                            try {
                                Preference preference = finder.findPreference(preferenceInject.value());
                                if (preference != null) {
                                    field.setAccessible(true);
                                    field.set(handler, preference);
                                }
                            } catch (Throwable e) {
                                LogUtil.error(e.getMessage(), e);
                            }
                        }
                    }
                }
            }
        }

        // inject event
        Method[] methods = handlerType.getDeclaredMethods();
        if (methods != null && methods.length > 0) {
            for (Method method : methods) {
                Annotation[] annotations = method.getDeclaredAnnotations();
                if (annotations != null && annotations.length > 0) {
                    for (Annotation annotation : annotations) {
                        Class<?> annType = annotation.annotationType();
                        // 注解需要有注解@EventBase
                        if (annType.getAnnotation(EventBase.class) == null) continue;

                        // Made accessible before binding so private handler methods can be invoked
                        // later.
                        method.setAccessible(true);

                        try {
                            // id
                            Method valueMethod = annType.getDeclaredMethod("value");
                            Method parentIdMethod = null;
                            // parentId is optional on an event annotation; a missing method is
                            // ignored and leaves parentIds null.
                            try {
                                // parentId
                                parentIdMethod = annType.getDeclaredMethod("parentId");
                            } catch (Throwable e) {
                            }

                            Object values = valueMethod.invoke(annotation);
                            Object parentIds = null;
                            if (parentIdMethod != null) {
                                parentIds = parentIdMethod.invoke(annotation);
                            }
                            // Each value gets its own binding. With value {10, 11, 12} and
                            // parentId {5}, the three bindings get parent ids 5, 0 and 0, since
                            // missing entries default to 0.
                            int parentIdsLen = parentIds == null ? 0 : Array.getLength(parentIds);
                            int len = Array.getLength(values);
                            for (int i = 0; i < len; i++) {
                                EventParam param = new EventParam();
                                param.value = Array.get(values, i);
                                param.parentId = parentIdsLen > i ? (Integer) Array.get(parentIds, i) : 0;
                                EventBinder.bind(finder, param, annotation, handler, method);
                            }
                        } catch (Throwable e) {
                            // A value that is not an array, or a failing bind, ends this
                            // annotation's bindings here; calls to EventBinder.bind already made
                            // are not undone.
                            LogUtil.error(e.getMessage(), e);
                        }
                    }
                }
            }
        }
    }
}
