/*
 * Encryption state of a tenant: encrypted, encrypting, or unencrypted.
 */
package com.veldevel.ocp.core.constant.ob.tenant;

public enum EncryptionStatus {
    ENCRYPTED,
    ENCRYPTING,
    UNENCRYPTED;
}
