// Stand-in for the bot client's task description: a name and a priority, highest first.
package gg.squire.client.plugins.fw;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TaskDesc {
    String name();

    int priority() default 0;
}
