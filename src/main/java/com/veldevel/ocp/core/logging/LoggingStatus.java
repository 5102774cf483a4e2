package com.veldevel.ocp.core.logging;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A catalog of logging-status codes: the enum carries its module number in {@link Module}, and each
 * constant its number, level and message format in {@link Desc}.
 */
public interface LoggingStatus {

    @Target(ElementType.TYPE)
    @Retention(RetentionPolicy.RUNTIME)
    @interface Module {
        int num();
    }

    @Target(ElementType.FIELD)
    @Retention(RetentionPolicy.RUNTIME)
    @interface Desc {
        int num();

        String format();

        Level level() default Level.INFO;
    }

    enum Level {
        TRACE,
        DEBUG,
        INFO,
        WARN,
        ERROR
    }

    static LoggingModule moduleGeneral(Class<? extends LoggingStatus> clazz) {
        Module module = clazz.getAnnotation(Module.class);
        if (module == null) {
            throw new IllegalArgumentException(clazz.getName() + " has no @Module");
        }
        return new LoggingModule(module.num(), clazz.getSimpleName());
    }
}
