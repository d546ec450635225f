/*
 * Connects a view event to a handler method by reflection. bind finds the view, creates a dynamic
 * proxy of the listener type named by the annotation's EventBase, and installs it through the
 * named setter. Calls on the proxy come to invoke, which forwards the named listener method to the
 * handler's method.
 */
package unnamed;

import android.view.View;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Sets on a view a listener that calls the handler's annotated method.
 */
public class EventBinder implements InvocationHandler {

    public final Object handler;
    public final Method method;
    public final String methodName;

    public EventBinder(Object handler, Method method, String methodName) {
        this.handler = handler;
        this.method = method;
        this.methodName = methodName;
    }

    /**
     * A view that is not found is left alone.
     */
    public static void bind(ViewLocator finder, EventParam param, Annotation annotation, Object handler, Method method) throws Exception {
        // param.value must hold an Integer view id; a parentId of 0 means no parent.
        View view = finder.findView((Integer) param.value, param.parentId);
        if (view == null) return;
        // The annotation's type must carry EventBase, or eventBase is null here.
        EventBase eventBase = annotation.annotationType().getAnnotation(EventBase.class);
        Class<?> listenerType = eventBase.listenerType();
        Object listener = Proxy.newProxyInstance(listenerType.getClassLoader(), new Class<?>[]{listenerType},
                new EventBinder(handler, method, eventBase.methodName()));
        // getMethod finds only a public setter whose parameter type is exactly listenerType.
        view.getClass().getMethod(eventBase.listenerSetter(), listenerType).invoke(view, listener);
    }

    @Override
    public Object invoke(Object proxy, Method called, Object[] args) throws Throwable {
        if (called.getName().equals(methodName)) {
            // The method is matched by name only, and the arguments pass unchanged, so the handler
            // method must take the listener method's parameters. For onClick of
            // View.OnClickListener, it receives the clicked View.
            return method.invoke(handler, args);
        }
        // toString, hashCode and equals of the listener.
        return called.invoke(this, args);
    }
}
