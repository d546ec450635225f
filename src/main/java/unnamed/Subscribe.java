package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Marks a method as a receiver of a subscribed event.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Subscribe {

    /** Defines on which thread this subscriber will be called. */
    ThreadMode threadMode() default ThreadMode.POSTING;

    // Whether the subscriber wants sticky events. Defaults to false; read at runtime like the
    // other members.
    boolean sticky() default false;

    /** Subscriber priority. Default priority is 0. */
    int priority() default 0;
}
