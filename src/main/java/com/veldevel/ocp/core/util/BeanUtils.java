/*
 * Exposes Spring's bean lookup through static methods once Spring has injected the context.
 */
package com.veldevel.ocp.core.util;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * Holds the host's Spring context, so that static helpers can reach its beans.
 */
@Component
public class BeanUtils implements ApplicationContextAware {

    /**
     * Null until Spring sets it, so a getBean call before then throws NullPointerException.
     */
    private static ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext context) {
        BeanUtils.applicationContext = context;
    }

    /**
     * Spring throws when no bean, or more than one bean, matches.
     */
    public static <T> T getBean(Class<T> clazz) {
        return applicationContext.getBean(clazz);
    }

    public static Object getBean(String name) {
        return applicationContext.getBean(name);
    }
}
