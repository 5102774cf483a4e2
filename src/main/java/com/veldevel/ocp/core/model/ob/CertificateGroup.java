/*
 * Names a certificate group and holds its files and an expired flag.
 */
package com.veldevel.ocp.core.model.ob;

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
public class CertificateGroup {

    private Long id;

    private String name;

    private String description;

    /**
     * Without Builder.Default, the builder would leave this list null.
     */
    @Builder.Default
    private List<CertificateFile> fileMetas = new ArrayList<>();

    private Boolean isExpired;

}
