package com.veldevel.ocp.core.i18n;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.springframework.stereotype.Component;

/**
 * Resolves a message key to its text in the message bundle, with {0}-style arguments filled in. A
 * key the bundle does not hold resolves to itself.
 */
@Component
public class I18nService {

    private static final String BUNDLE = "i18n/messages";

    public String i18n(String key, Object... args) {
        String pattern;
        try {
            pattern = ResourceBundle.getBundle(BUNDLE, Locale.ROOT).getString(key);
        } catch (MissingResourceException e) {
            return key;
        }
        return new MessageFormat(pattern, Locale.ROOT).format(args == null ? new Object[0] : args);
    }
}
