/*
 * Exercises CertificateHelper on PEM fixtures read from the /certificate/ classpath folder:
 * ordering an uploaded CA, server certificate and key, rejecting bad sets with specific error
 * codes, zipping a CA as PEM, PKCS7 and JKS, and mapping to entities with encrypted content and
 * back to content-free models. Upload names are fixture file names, so a new case needs a new file
 * there.
 */
package com.veldevel.ocp.obops.cluster.helper;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.assertj.core.api.Assertions.tuple;

import com.veldevel.ocp.core.constant.certificate.FileType;
import com.veldevel.ocp.core.exception.IllegalArgumentException;
import com.veldevel.ocp.core.exception.UnexpectedException;
import com.veldevel.ocp.core.i18n.ErrorCodes;
import com.veldevel.ocp.core.metadb.repo.certificate.CertificateFileEntity;
import com.veldevel.ocp.core.metadb.repo.certificate.CertificateGroupEntity;
import com.veldevel.ocp.core.model.ob.CertificateFile;
import com.veldevel.ocp.core.model.ob.CertificateGroup;
import com.veldevel.ocp.obops.common.param.CreateCertificateGroupParam;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.Test;
import org.springframework.core.io.Resource;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.web.multipart.MultipartFile;

class CertificateHelperTest {

    @Test
    void parsesCaServerCertificateAndKeyWhateverTheUploadOrder() throws IOException {
        // Upload order is key, server certificate, CA; the result still comes back CA first, then
        // server certificate, then key.
        List<CertificateFile> files =
                CertificateHelper.parseCertificateFiles(upload("server.key", "server.pem", "ca.pem"));

        assertThat(files).extracting(CertificateFile::getFileType, CertificateFile::getFileName).containsExactly(
                tuple(FileType.CA_CERTIFICATE, "ca.pem"), tuple(FileType.SERVER_CERTIFICATE, "server.pem"),
                tuple(FileType.SERVER_PRIVATE_KEY, "server.key"));
        // Only the two certificates carry expiry times; the fixtures must stay valid more than 50
        // years past the test run or these checks fail.
        assertThat(files.get(0).getExpireTime()).isAfter(OffsetDateTime.now().plusYears(50));
        assertThat(files.get(1).getExpireTime()).isAfter(OffsetDateTime.now().plusYears(50));
    }

    @Test
    void rejectsUploadsThatAreNotAValidCaServerCertificateAndKey() {
        // Each case changes one file: an expired server certificate, no key, an encrypted key, no
        // CA, or a key from another pair; all raise the core IllegalArgumentException with the
        // matching code.
        assertRejected(ErrorCodes.CERTIFICATE_FILE_IS_ALREADY_EXPIRED, "ca.pem", "expired.pem", "server.key");
        assertRejected(ErrorCodes.CERTIFICATE_FILE_PRIVATE_KEY_NOT_FOUND, "ca.pem", "server.pem");
        assertRejected(ErrorCodes.CERTIFICATE_PRIVATE_KEY_ENCRYPTED_UNSUPPORTED,
                "ca.pem", "server.pem", "server-encrypted.key");
        assertRejected(ErrorCodes.CERTIFICATE_FILE_CA_OR_SERVER_CERT_NOT_FOUND, "server.pem", "server.key");
        assertRejected(ErrorCodes.CERTIFICATE_FILE_SERVER_CERT_AND_PRIVATE_KEY_NOT_MATCH,
                "ca.pem", "server.pem", "other.key");
        // A CA that does not match the server certificate is the one case reported as
        // UnexpectedException rather than IllegalArgumentException.
        assertThatThrownBy(() -> CertificateHelper.parseCertificateFiles(
                upload("other-ca.pem", "server.pem", "server.key")))
                .isInstanceOf(UnexpectedException.class)
                .hasFieldOrPropertyWithValue("errorCode", ErrorCodes.CERTIFICATE_FILE_CA_AND_SERVER_CERT_NOT_MATCH);
    }

    @Test
    void compressesCaIntoZipOfPemP7bAndJks() throws Exception {
        // The last argument is the JKS password; loading ca.jks below with any other password
        // fails.
        Resource zip = CertificateHelper.compressCaContentToZipResource(pem("ca.pem"), "ca.pem", "changeit");

        assertThat(zip.getDescription()).contains("[ca.zip]");
        Map<String, byte[]> entries = new HashMap<>();
        try (ZipInputStream in = new ZipInputStream(zip.getInputStream())) {
            // Each entry is read in full before moving on, because ZipInputStream only reads up to
            // the end of the current entry.
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                entries.put(entry.getName(), in.readAllBytes());
            }
        }
        assertThat(entries).containsOnlyKeys("ca.pem", "ca.p7b", "ca.jks");
        CertificateFactory factory = CertificateFactory.getInstance("X.509");
        Certificate ca = factory.generateCertificate(new ByteArrayInputStream(entries.get("ca.pem")));
        // The p7b entry, parsed as a PKCS7 path, must hold exactly the PEM certificate and nothing
        // more.
        assertThat(factory.generateCertPath(new ByteArrayInputStream(entries.get("ca.p7b")), "PKCS7")
                .getCertificates()).isEqualTo(List.of(ca));
        KeyStore jks = KeyStore.getInstance("JKS");
        jks.load(new ByteArrayInputStream(entries.get("ca.jks")), "changeit".toCharArray());
        // getCertificateAlias returns null when no entry holds the certificate, so non-null proves
        // the CA is in the keystore.
        assertThat(jks.getCertificateAlias(ca)).isNotNull();
    }

    @Test
    void mapsCertificatesToEncryptedEntitiesAndBackWithoutContent() throws Exception {
        CreateCertificateGroupParam param = new CreateCertificateGroupParam();
        param.setName("group");
        CertificateGroupEntity group = CertificateHelper.mapToCertificateGroupEntity(param);
        assertThat(group.getName()).isEqualTo("group");

        // Nanos are cut because the entity keeps epoch seconds; a fractional part would be lost
        // and the later equality on expireTime would fail.
        OffsetDateTime expireTime = OffsetDateTime.now().plusDays(1).withNano(0);
        CertificateFile file = CertificateFile.builder().fileType(FileType.CA_CERTIFICATE).fileName("ca.pem")
                .content(pem("ca.pem")).expireTime(expireTime).build();
        // 7 becomes the certificate group id on the mapped metas below, and the secret given here
        // is the one decrypt must reuse.
        CertificateFileEntity entity = CertificateHelper.mapToCertificateFileEntity(7L, file, "secret");
        assertThat(entity.getExpireTime()).isEqualTo(expireTime.toEpochSecond());
        assertThat(decrypt(entity.getContent(), "secret")).isEqualTo(pem("ca.pem"));

        group.getCertificateFiles().add(entity);
        CertificateGroup model = CertificateHelper.mapToCertificateGroup(group);
        assertThat(model.getIsExpired()).isFalse();
        // The expected meta has no content, so mapping back to the model leaves the stored text
        // out.
        assertThat(model.getFileMetas()).containsExactly(CertificateFile.builder().certificateGroupId(7L)
                .fileType(FileType.CA_CERTIFICATE).fileName("ca.pem").expireTime(expireTime).build());

        // Moving expiry a day into the past flips isExpired on the next mapping, so expiry is
        // judged against the clock when mapping.
        entity.setExpireTime(OffsetDateTime.now().minusDays(1).toEpochSecond());
        assertThat(CertificateHelper.mapToCertificateGroup(group).getIsExpired()).isTrue();
    }

    private static void assertRejected(ErrorCodes code, String... names) {
        assertThatThrownBy(() -> CertificateHelper.parseCertificateFiles(upload(names)))
                .isInstanceOf(IllegalArgumentException.class)
                .hasFieldOrPropertyWithValue("errorCode", code);
    }

    private static List<MultipartFile> upload(String... names) throws IOException {
        List<MultipartFile> files = new ArrayList<>();
        for (String name : names) {
            files.add(new MockMultipartFile(name, name, null, pem(name).getBytes(StandardCharsets.UTF_8)));
        }
        return files;
    }

    private static String pem(String name) throws IOException {
        // A missing fixture makes getResourceAsStream return null, which surfaces as a
        // NullPointerException on readAllBytes; stripping makes comparisons ignore trailing
        // newlines in the files.
        try (InputStream in = CertificateHelperTest.class.getResourceAsStream("/certificate/" + name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).strip();
        }
    }

    /**
     * Reverses the encryption this test expects: Base64 text whose first 12 bytes are the GCM
     * nonce, then ciphertext and a 128-bit tag, under an AES key that is the SHA-256 of the
     * secret. A 20-byte plaintext decodes to 12 + 20 + 16 = 48 bytes.
     */
    private static String decrypt(String encrypted, String secret) throws Exception {
        byte[] bytes = Base64.getDecoder().decode(encrypted);
        byte[] key = MessageDigest.getInstance("SHA-256").digest(secret.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"),
                new GCMParameterSpec(128, Arrays.copyOf(bytes, 12)));
        // GCM checks the tag in doFinal, so a wrong secret or altered content throws instead of
        // returning garbage.
        return new String(cipher.doFinal(bytes, 12, bytes.length - 12), StandardCharsets.UTF_8);
    }
}
