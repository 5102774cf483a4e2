/*
 * Persistence operations for certificate groups and the files that belong to them, linked by group
 * id. It can save either kind, fetch a group, delete a group or its files separately, page through
 * groups, and check whether a name exists.
 */
package com.veldevel.ocp.obops.certificate;

import com.veldevel.ocp.core.metadb.repo.certificate.CertificateFileEntity;
import com.veldevel.ocp.core.metadb.repo.certificate.CertificateGroupEntity;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

public interface CertificateDaoManager {

    CertificateGroupEntity saveCertificateGroup(CertificateGroupEntity entity);

    List<CertificateFileEntity> saveCertificateFiles(List<CertificateFileEntity> entities);

    CertificateGroupEntity nullSafeGet(Long groupId);

    void deleteGroupById(Long groupId);

    void deleteFilesByGroupId(Long groupId);

    Page<CertificateGroupEntity> listCertificateGroups(Pageable pageable);

    boolean exists(String name);

}
