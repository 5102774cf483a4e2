/*
 * Bucket kinds; each value string equals its constant's name.
 */
package com.veldevel.ocp.core.metadb.repo.storage;

import lombok.Getter;

@Getter
public enum BucketType {
    LOCAL("LOCAL"),
    OSS("OSS");

    private final String value;

    BucketType(String value) {
        this.value = value;
    }
}
