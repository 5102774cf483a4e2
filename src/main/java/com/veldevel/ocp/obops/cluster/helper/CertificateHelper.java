/*
 * Static helpers for TLS certificate groups. They parse uploaded PEM files into a CA certificate,
 * a server certificate and a server private key, package a CA certificate as a zip of PEM, P7B and
 * JKS forms, and map between request params, database entities and API models.
 * parseCertificateFiles reads each upload as text and sorts it by content. It then uses signature
 * checks to tell the CA certificate from the server certificate, and last checks that the key
 * matches. Stored content is encrypted with a key the caller supplies, while the entity-to-model
 * mappings copy only metadata and expiry times.
 */
package com.veldevel.ocp.obops.cluster.helper;

import com.google.common.collect.Lists;
import com.veldevel.ocp.common.security.CertificateUtils;
import com.veldevel.ocp.common.time.TimeUtils;
import com.veldevel.ocp.core.constant.certificate.FileType;
import com.veldevel.ocp.core.i18n.ErrorCodes;
import com.veldevel.ocp.core.metadb.repo.certificate.CertificateFileEntity;
import com.veldevel.ocp.core.metadb.repo.certificate.CertificateGroupEntity;
import com.veldevel.ocp.core.model.ob.CertificateFile;
import com.veldevel.ocp.core.model.ob.CertificateGroup;
import com.veldevel.ocp.core.util.CryptoUtils;
import com.veldevel.ocp.core.util.ExceptionUtils;
import com.veldevel.ocp.obops.common.param.CreateCertificateGroupParam;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.io.IOUtils;
import org.springframework.core.io.InputStreamResource;
import org.springframework.core.io.Resource;
import org.springframework.web.multipart.MultipartFile;

@Slf4j
public class CertificateHelper {

    /**
     * Returns the files in the order CA certificate, server certificate, private key, each tagged
     * with its FileType. Uploads that are neither a key nor a certificate are skipped, and a later
     * private key replaces an earlier one.
     */
    public static List<CertificateFile> parseCertificateFiles(List<MultipartFile> files) {
        List<CertificateFile> certificates = new ArrayList<>();
        CertificateFile serverPrivateKey = null;
        for (MultipartFile file : files) {
            String filename = file.getOriginalFilename();
            String content = readMultipartFile(file);
            // Files are classified by their PEM content, not by their names or extensions.
            if (CertificateUtils.isPrivateKey(content)) {
                serverPrivateKey = CertificateFile.builder()
                        .fileName(filename)
                        .content(content)
                        .build();
            } else if (CertificateUtils.isCertificate(content)) {
                certificates.add(CertificateFile.builder()
                        .fileName(filename)
                        .content(content)
                        .build());
                // Each certificate is checked for expiry as soon as it is read, so one expired
                // file rejects the whole upload.
                OffsetDateTime expireTime = CertificateUtils.parseCertExpireTime(content);
                ExceptionUtils.require(expireTime.isAfter(OffsetDateTime.now()),
                        ErrorCodes.CERTIFICATE_FILE_IS_ALREADY_EXPIRED, filename);
            }
        }

        ExceptionUtils.require(serverPrivateKey != null, ErrorCodes.CERTIFICATE_FILE_PRIVATE_KEY_NOT_FOUND);
        ExceptionUtils.require(!CertificateUtils.isPrivateKeyEncrypted(serverPrivateKey.getContent()),
                ErrorCodes.CERTIFICATE_PRIVATE_KEY_ENCRYPTED_UNSUPPORTED, serverPrivateKey.getFileName());
        // Exactly two certificates are required. For example, a CA, a server certificate and an
        // extra chain certificate make three, which fails this check.
        ExceptionUtils.require(certificates.size() == 2,
                ErrorCodes.CERTIFICATE_FILE_CA_OR_SERVER_CERT_NOT_FOUND);

        // distinguish ca and server
        CertificateFile[] caAndServerCert = distinguishCaAndServerCert(certificates.get(0), certificates.get(1));
        assert caAndServerCert != null;

        // verify match
        boolean verifyOk =
                CertificateUtils.verifyServerCertAndPrivateKey(caAndServerCert[1].getContent(),
                        serverPrivateKey.getContent());
        ExceptionUtils.require(verifyOk,
                ErrorCodes.CERTIFICATE_FILE_SERVER_CERT_AND_PRIVATE_KEY_NOT_MATCH,
                caAndServerCert[1].getFileName(), serverPrivateKey.getFileName());

        // File types and expiry times are set only after every check has passed. The private key
        // gets no expiry time.
        serverPrivateKey.setFileType(FileType.SERVER_PRIVATE_KEY);
        caAndServerCert[0].setFileType(FileType.CA_CERTIFICATE);
        caAndServerCert[0].setExpireTime(CertificateUtils.parseCertExpireTime(caAndServerCert[0].getContent()));
        caAndServerCert[1].setFileType(FileType.SERVER_CERTIFICATE);
        caAndServerCert[1].setExpireTime(CertificateUtils.parseCertExpireTime(caAndServerCert[1].getContent()));
        return Lists.newArrayList(caAndServerCert[0], caAndServerCert[1], serverPrivateKey);
    }

    public static Resource compressCaContentToZipResource(String pemContent, String filename, String jksPass) {
        // e.g. filename: aaa.pem, return aaa.zip with members: aaa.jks,aaa.pem,aaa.p7b
        String filenamePrefix = filename.substring(0, filename.indexOf("."));
        String zipName = filenamePrefix + ".zip";
        // The P7B and JKS forms are both built from the same PEM text, and jksPass protects the
        // JKS store.
        byte[] p7bContent = CertificateUtils.convertPemCaCertToP7b(pemContent);
        byte[] jksContent = CertificateUtils.convertPemCaCertToJks(pemContent, jksPass);
        // compress to zip
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (ZipOutputStream zos = new ZipOutputStream(bos)) {
            putZipEntryToZip(zos, pemContent.getBytes(StandardCharsets.UTF_8), filenamePrefix + ".pem");
            putZipEntryToZip(zos, p7bContent, filenamePrefix + ".p7b");
            putZipEntryToZip(zos, jksContent, filenamePrefix + ".jks");
            // finish writes the zip's central directory into bos before its bytes are read, and
            // closing the stream also happens inside the try.
            zos.finish();
        } catch (Throwable th) {
            log.warn("Failed to compress ca certificate to zip resource", th);
            throw new RuntimeException(th);
        }

        // The archive is held fully in memory, and zipName is passed as the resource description.
        return new InputStreamResource(new ByteArrayInputStream(bos.toByteArray()), zipName);
    }

    private static void putZipEntryToZip(ZipOutputStream zos, byte[] content, String filename) throws IOException {
        ZipEntry zipEntry = new ZipEntry(filename);
        zos.putNextEntry(zipEntry);
        zos.write(content);
        zos.closeEntry();
    }

    public static CertificateGroupEntity mapToCertificateGroupEntity(CreateCertificateGroupParam param) {
        CertificateGroupEntity group = new CertificateGroupEntity();
        group.setName(param.getName());
        group.setDescription(param.getDescription());
        return group;
    }

    /**
     * The group is linked through an entity that carries only its id, so no group lookup is
     * needed. Content is stored encrypted with secretKey.
     */
    public static CertificateFileEntity mapToCertificateFileEntity(Long groupId, CertificateFile file,
            String secretKey) {
        CertificateFileEntity fileEntity = new CertificateFileEntity();
        fileEntity.setFileType(file.getFileType());
        fileEntity.setFileName(file.getFileName());
        fileEntity.setCertificateGroup(CertificateGroupEntity.builder().id(groupId).build());
        // Expiry is stored as epoch seconds and left unset when unknown, as for the private key.
        if (file.getExpireTime() != null) {
            fileEntity.setExpireTime(file.getExpireTime().toEpochSecond());
        }
        fileEntity.setContent(CryptoUtils.encryptToString(file.getContent(), secretKey));
        return fileEntity;
    }

    /**
     * isExpired is true when any file has an expiry time before now. Files without an expiry time
     * are ignored, and an empty group gives false.
     */
    public static CertificateGroup mapToCertificateGroup(CertificateGroupEntity entity) {
        CertificateGroup group = new CertificateGroup();
        group.setId(entity.getId());
        group.setName(entity.getName());
        group.setDescription(entity.getDescription());
        List<CertificateFile> certificateFiles = entity.getCertificateFiles().stream()
                .map(CertificateHelper::mapToCertificateFile)
                .collect(Collectors.toList());
        group.setFileMetas(certificateFiles);
        group.setIsExpired(certificateFiles.stream()
                .anyMatch(
                        file -> file.getExpireTime() != null && file.getExpireTime().isBefore(OffsetDateTime.now())));
        return group;
    }

    /**
     * Content is not copied, so the returned model holds only metadata, the group id and the
     * expiry time.
     */
    public static CertificateFile mapToCertificateFile(CertificateFileEntity entity) {
        CertificateFile file = new CertificateFile();
        file.setId(entity.getId());
        file.setFileType(entity.getFileType());
        file.setFileName(entity.getFileName());
        if (entity.getCertificateGroup() != null) {
            file.setCertificateGroupId(entity.getCertificateGroup().getId());
        }
        if (entity.getExpireTime() != null) {
            // Turns the stored epoch seconds back into an OffsetDateTime, reversing the conversion
            // in mapToCertificateFileEntity.
            file.setExpireTime(TimeUtils.ofEpochSecond(entity.getExpireTime()));
        }
        return file;
    }

    /**
     * distinguish ca and server from certificate.
     */
    private static CertificateFile[] distinguishCaAndServerCert(CertificateFile file1, CertificateFile file2) {
        if (CertificateUtils.verifySign(file1.getContent(), file2.getContent())) {
            // file2 is signed by file1, file1 is ca cert
            return new CertificateFile[] {file1, file2};
        } else {
            // If file1 did not sign file2, the reverse direction is tried. If neither direction
            // holds, the certificates are rejected as an unmatched pair.
            if (CertificateUtils.verifySign(file2.getContent(), file1.getContent())) {
                return new CertificateFile[] {file2, file1};
            }
            ExceptionUtils.unExpected(false,
                    ErrorCodes.CERTIFICATE_FILE_CA_AND_SERVER_CERT_NOT_MATCH);
            return null;
        }
    }

    private static String readMultipartFile(MultipartFile file) {
        try {
            List<String> lines = IOUtils.readLines(file.getInputStream(), StandardCharsets.UTF_8);
            // The lines are rejoined with a single newline, which turns CRLF endings into LF and
            // drops any trailing line break.
            return String.join("\n", lines);
        } catch (IOException ex) {
            log.error("Read multipart file failed", ex);
            ExceptionUtils.unExpected(false, ErrorCodes.COMMON_UNEXPECTED, "read multipart failed",
                    ex.getLocalizedMessage());
            return null;
        }
    }
}
