/*
 * One file of a certificate group: its kind, name, text content and expiry, with a reference to
 * the owning group.
 */
package com.veldevel.ocp.core.metadb.repo.certificate;

import com.veldevel.ocp.core.constant.certificate.FileType;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
public class CertificateFileEntity {

    private Long id;

    private FileType fileType;

    private String fileName;

    private String content;

    /**
     * Epoch seconds.
     */
    private Long expireTime;

    /**
     * Excluded because the group's toString and equals include its file list; keeping it would
     * recurse between the two.
     */
    @ToString.Exclude
    @EqualsAndHashCode.Exclude
    private CertificateGroupEntity certificateGroup;

}
