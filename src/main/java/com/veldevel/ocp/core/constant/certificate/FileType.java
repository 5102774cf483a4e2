/*
 * Kinds of file held in a CertificateFileEntity of a certificate group.
 */
package com.veldevel.ocp.core.constant.certificate;

public enum FileType {
    CA_CERTIFICATE,
    SERVER_CERTIFICATE,
    SERVER_PRIVATE_KEY;
}
