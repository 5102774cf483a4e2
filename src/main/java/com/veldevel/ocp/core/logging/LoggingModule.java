package com.veldevel.ocp.core.logging;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * The handle of a logging-status module: its number and the catalog that declares it.
 */
@Data
@AllArgsConstructor
public class LoggingModule {

    private int num;
    private String name;
}
