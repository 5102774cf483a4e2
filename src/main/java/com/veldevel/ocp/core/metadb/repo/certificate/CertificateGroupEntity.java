/*
 * Named group of certificate files. The group's equals and hashCode cover the files, which exclude
 * their back-reference.
 */
package com.veldevel.ocp.core.metadb.repo.certificate;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CertificateGroupEntity {

    private Long id;

    private String name;

    private String description;

    @Builder.Default
    private List<CertificateFileEntity> certificateFiles = new ArrayList<>();

}
