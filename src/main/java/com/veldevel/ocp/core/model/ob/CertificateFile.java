/*
 * One file of a certificate group, linked by group id: its type, name, content and an offset
 * expiry time; made by the builder or either Lombok constructor.
 */
package com.veldevel.ocp.core.model.ob;

import com.veldevel.ocp.core.constant.certificate.FileType;

import java.time.OffsetDateTime;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CertificateFile {

    private Long id;

    private Long certificateGroupId;

    private FileType fileType;

    private String fileName;

    private String content;

    private OffsetDateTime expireTime;

}
