/*
 * Checks a JvmEnvConfigParam before one of four operations, each method requiring a different
 * subset of fields. Create cluster, start service and modify service need a non-empty service list
 * and a positive memory size. Create and start also need a non-blank Java home path. Start, modify
 * and disable need restartMode and freezeServer. Each failed check raises COMMON_ILLEGAL_ARGUMENT
 * with a message naming the field and the operation, so callers can tell which requirement was
 * broken.
 */
package com.veldevel.ocp.obops.cluster.helper;

import com.veldevel.ocp.core.constant.ob.cluster.JvmEnvServiceType;
import com.veldevel.ocp.core.constant.ob.cluster.RestartMode;
import com.veldevel.ocp.core.i18n.ErrorCodes;
import com.veldevel.ocp.core.util.ExceptionUtils;
import com.veldevel.ocp.obops.cluster.param.JvmEnvConfigParam;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Validator for JVM environment configuration.
 */
@Slf4j
public class JvmEnvConfigValidator {

    /**
     * Validates JVM environment config for create cluster operation.
     * Validates that: jvmEnvServices is not empty (required), maxJvmMemoryGiB is required,
     * and javaHomePath is not empty (required).
     *
     * @param jvmEnvConfig the JVM environment configuration
     */
    public static void validateForCreateCluster(JvmEnvConfigParam jvmEnvConfig) {
        log.info("Validating JVM environment config for create cluster");

        List<JvmEnvServiceType> jvmEnvServices = jvmEnvConfig.getJvmEnvServices();
        // CollectionUtils.isNotEmpty treats null and an empty list alike, so both fail.
        ExceptionUtils.require(
                CollectionUtils.isNotEmpty(jvmEnvServices),
                ErrorCodes.COMMON_ILLEGAL_ARGUMENT,
                "jvmEnvServices field is required and cannot be empty for create cluster");

        Integer maxJvmMemoryGiB = jvmEnvConfig.getMaxJvmMemoryGiB();
        // The value must be positive as well as present: null, 0 and -1 fail, while 1 passes.
        ExceptionUtils.require(
                maxJvmMemoryGiB != null && maxJvmMemoryGiB > 0,
                ErrorCodes.COMMON_ILLEGAL_ARGUMENT,
                "maxJvmMemoryGiB field is required and must be greater than 0 for create cluster");

        String javaHomePath = jvmEnvConfig.getJavaHomePath();
        // isNotBlank also rejects whitespace-only paths such as "  ", not just null or "".
        ExceptionUtils.require(
                StringUtils.isNotBlank(javaHomePath),
                ErrorCodes.COMMON_ILLEGAL_ARGUMENT,
                "javaHomePath field is required and cannot be empty for create cluster");

        // Logged after every preceding check in this method has been passed.
        log.info("JVM environment config validation for create cluster completed successfully");
    }

    /**
     * Validates JVM environment config for start service operation.
     * Validates that: jvmEnvServices is not empty (required), maxJvmMemoryGiB is required,
     * javaHomePath is not empty (required), restartMode is required, and freezeServer is required.
     *
     * @param jvmEnvConfig the JVM environment configuration
     */
    public static void validateForStartService(JvmEnvConfigParam jvmEnvConfig) {
        log.info("Validating JVM environment config for start service");

        // A null param gets its own message here before any getter is called on it.
        if (jvmEnvConfig == null) {
            ExceptionUtils.illegalArgs(
                    false,
                    ErrorCodes.COMMON_ILLEGAL_ARGUMENT,
                    "JVM environment config is required for start service");
            return;
        }

        List<JvmEnvServiceType> jvmEnvServices = jvmEnvConfig.getJvmEnvServices();
        // Same service-list rule as for create cluster, with a start-specific message.
        ExceptionUtils.require(
                CollectionUtils.isNotEmpty(jvmEnvServices),
                ErrorCodes.COMMON_ILLEGAL_ARGUMENT,
                "jvmEnvServices field is required and cannot be empty for start service");

        Integer maxJvmMemoryGiB = jvmEnvConfig.getMaxJvmMemoryGiB();
        ExceptionUtils.require(
                maxJvmMemoryGiB != null && maxJvmMemoryGiB > 0,
                ErrorCodes.COMMON_ILLEGAL_ARGUMENT,
                "maxJvmMemoryGiB field is required and must be greater than 0 for start service");

        String javaHomePath = jvmEnvConfig.getJavaHomePath();
        ExceptionUtils.require(
                StringUtils.isNotBlank(javaHomePath),
                ErrorCodes.COMMON_ILLEGAL_ARGUMENT,
                "javaHomePath field is required and cannot be empty for start service");

        // Only presence is checked; any RestartMode value is accepted.
        RestartMode restartMode = jvmEnvConfig.getRestartMode();
        ExceptionUtils.require(
                restartMode != null,
                ErrorCodes.COMMON_ILLEGAL_ARGUMENT,
                "restartMode field is required for start service");

        // freezeServer is a boxed Boolean, so an absent value (null) is told apart from false;
        // both true and false pass.
        Boolean freezeServer = jvmEnvConfig.getFreezeServer();
        ExceptionUtils.require(
                freezeServer != null,
                ErrorCodes.COMMON_ILLEGAL_ARGUMENT,
                "freezeServer field is required for start service");

        log.info("JVM environment config validation for start service completed successfully");
    }

    /**
     * Validates JVM environment config for modify service operation.
     * Validates that: jvmEnvServices is not empty (required), maxJvmMemoryGiB is required,
     * restartMode is required, and freezeServer is required.
     *
     * @param jvmEnvConfig the JVM environment configuration
     */
    public static void validateForModifyService(JvmEnvConfigParam jvmEnvConfig) {
        log.info("Validating JVM environment config for modify service");

        if (jvmEnvConfig == null) {
            ExceptionUtils.illegalArgs(
                    false,
                    ErrorCodes.COMMON_ILLEGAL_ARGUMENT,
                    "JVM environment config is required for modify service");
            return;
        }

        // javaHomePath is not checked for modify, so a modify request may leave it unset.
        List<JvmEnvServiceType> jvmEnvServices = jvmEnvConfig.getJvmEnvServices();
        ExceptionUtils.require(
                CollectionUtils.isNotEmpty(jvmEnvServices),
                ErrorCodes.COMMON_ILLEGAL_ARGUMENT,
                "jvmEnvServices field is required and cannot be empty for modify service");

        Integer maxJvmMemoryGiB = jvmEnvConfig.getMaxJvmMemoryGiB();
        // Same positivity rule as create and start: 0 fails even though it is non-null.
        ExceptionUtils.require(
                maxJvmMemoryGiB != null && maxJvmMemoryGiB > 0,
                ErrorCodes.COMMON_ILLEGAL_ARGUMENT,
                "maxJvmMemoryGiB field is required and must be greater than 0 for modify service");

        RestartMode restartMode = jvmEnvConfig.getRestartMode();
        ExceptionUtils.require(
                restartMode != null,
                ErrorCodes.COMMON_ILLEGAL_ARGUMENT,
                "restartMode field is required for modify service");

        // As with start, an explicit false is valid; only null is rejected.
        Boolean freezeServer = jvmEnvConfig.getFreezeServer();
        ExceptionUtils.require(
                freezeServer != null,
                ErrorCodes.COMMON_ILLEGAL_ARGUMENT,
                "freezeServer field is required for modify service");

        log.info("JVM environment config validation for modify service completed successfully");
    }

    /**
     * Validates JVM environment config for disable service operation.
     * Validates that: jvmEnvServices, maxJvmMemoryGiB, and javaHomePath are not required,
     * but restartMode and freezeServer are required.
     *
     * @param jvmEnvConfig the JVM environment configuration
     */
    public static void validateForDisableService(JvmEnvConfigParam jvmEnvConfig) {
        // The null check precedes the start log, so a null param produces no log line from this
        // method.
        if (jvmEnvConfig == null) {
            ExceptionUtils.illegalArgs(
                    false,
                    ErrorCodes.COMMON_ILLEGAL_ARGUMENT,
                    "JVM environment config is required for disable service");
            return;
        }

        log.info("Validating JVM environment config for disable service");

        // Service list, memory size and Java home are ignored here; a config with only restartMode
        // and freezeServer set passes.
        RestartMode restartMode = jvmEnvConfig.getRestartMode();
        ExceptionUtils.require(
                restartMode != null,
                ErrorCodes.COMMON_ILLEGAL_ARGUMENT,
                "restartMode field is required for disable service");

        // Unlike the other three methods, no completion message is logged after the last check.
        Boolean freezeServer = jvmEnvConfig.getFreezeServer();
        ExceptionUtils.require(
                freezeServer != null,
                ErrorCodes.COMMON_ILLEGAL_ARGUMENT,
                "freezeServer field is required for disable service");

    }
}
