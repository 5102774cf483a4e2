package com.veldevel.ocp.core.constant.compute;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Host architectures, by the name that install packages carry.
 */
@Getter
@AllArgsConstructor
public enum Architecture {
    X86_64("x86_64"),
    ARM("aarch64");

    private final String architecture;
}
