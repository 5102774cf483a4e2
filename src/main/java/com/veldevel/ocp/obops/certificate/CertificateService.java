/*
 * Service-level certificate operations: building a group from uploaded multipart files plus
 * parameters, downloading a group's certificate as a Spring Resource, paging groups as model
 * objects, and deleting a group by its id.
 */
package com.veldevel.ocp.obops.certificate;

import com.veldevel.ocp.core.model.ob.CertificateGroup;
import com.veldevel.ocp.obops.common.param.CreateCertificateGroupParam;

import java.util.List;

import org.springframework.core.io.Resource;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.web.multipart.MultipartFile;

public interface CertificateService {

    CertificateGroup createCertificateGroup(List<MultipartFile> files, CreateCertificateGroupParam param);

    Resource downloadCertificate(Long groupId);

    Page<CertificateGroup> listCertificateGroups(Pageable pageable);

    void deleteCertificateGroup(Long groupId);

}
