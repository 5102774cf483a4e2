package com.veldevel.ocp.common.security;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * PEM certificates and private keys, with the JDK's security APIs: detection, expiry, signature and
 * key-pair checks, and conversion of CA certificates to PKCS#7 and JKS.
 */
public class CertificateUtils {

    private static final Pattern PRIVATE_KEY = Pattern.compile(
            "-----BEGIN ((?:RSA |EC |ENCRYPTED )?PRIVATE KEY)-----(.*?)-----END \\1-----", Pattern.DOTALL);
    private static final String BEGIN_CERTIFICATE = "-----BEGIN CERTIFICATE-----";

    private CertificateUtils() {}

    public static boolean isPrivateKey(String content) {
        return content != null && PRIVATE_KEY.matcher(content).find();
    }

    public static boolean isCertificate(String content) {
        return content != null && content.contains(BEGIN_CERTIFICATE);
    }

    public static boolean isPrivateKeyEncrypted(String content) {
        return content.contains("-----BEGIN ENCRYPTED PRIVATE KEY-----") || content.contains("Proc-Type: 4,ENCRYPTED");
    }

    public static OffsetDateTime parseCertExpireTime(String pem) {
        return OffsetDateTime.ofInstant(parseCertificates(pem).get(0).getNotAfter().toInstant(),
                ZoneId.systemDefault());
    }

    /**
     * Whether the subject certificate is signed by the issuer certificate's key.
     */
    public static boolean verifySign(String issuerPem, String subjectPem) {
        try {
            X509Certificate issuer = parseCertificates(issuerPem).get(0);
            X509Certificate subject = parseCertificates(subjectPem).get(0);
            subject.verify(issuer.getPublicKey());
            return true;
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * Whether the private key belongs to the certificate: data signed with the key verifies with the
     * certificate's public key.
     */
    public static boolean verifyServerCertAndPrivateKey(String certPem, String privateKeyPem) {
        try {
            X509Certificate certificate = parseCertificates(certPem).get(0);
            PrivateKey privateKey = parsePrivateKey(privateKeyPem, certificate.getPublicKey());
            String algorithm = "EC".equals(privateKey.getAlgorithm()) ? "SHA256withECDSA" : "SHA256withRSA";
            byte[] data = new byte[32];
            new SecureRandom().nextBytes(data);
            Signature signer = Signature.getInstance(algorithm);
            signer.initSign(privateKey);
            signer.update(data);
            byte[] signature = signer.sign();
            Signature verifier = Signature.getInstance(algorithm);
            verifier.initVerify(certificate.getPublicKey());
            verifier.update(data);
            return verifier.verify(signature);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }

    public static byte[] convertPemCaCertToP7b(String pem) {
        try {
            return CertificateFactory.getInstance("X.509").generateCertPath(parseCertificates(pem)).getEncoded("PKCS7");
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("convert certificate to p7b failed", e);
        }
    }

    public static byte[] convertPemCaCertToJks(String pem, String password) {
        try {
            KeyStore keyStore = KeyStore.getInstance("JKS");
            keyStore.load(null, null);
            List<X509Certificate> certificates = parseCertificates(pem);
            for (int i = 0; i < certificates.size(); i++) {
                keyStore.setCertificateEntry("ca" + (i == 0 ? "" : String.valueOf(i)), certificates.get(i));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            keyStore.store(out, password.toCharArray());
            return out.toByteArray();
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalArgumentException("convert certificate to jks failed", e);
        }
    }

    private static List<X509Certificate> parseCertificates(String pem) {
        try {
            List<X509Certificate> certificates = new ArrayList<>();
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            factory.generateCertificates(new ByteArrayInputStream(pem.getBytes(StandardCharsets.UTF_8)))
                    .forEach(c -> certificates.add((X509Certificate) c));
            if (certificates.isEmpty()) {
                throw new IllegalArgumentException("no certificate found");
            }
            return certificates;
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("invalid certificate", e);
        }
    }

    private static PrivateKey parsePrivateKey(String pem, PublicKey publicKey) throws GeneralSecurityException {
        Matcher matcher = PRIVATE_KEY.matcher(pem);
        if (!matcher.find()) {
            throw new IllegalArgumentException("no private key found");
        }
        byte[] der = Base64.getMimeDecoder().decode(matcher.group(2).trim());
        if ("RSA PRIVATE KEY".equals(matcher.group(1)) || "EC PRIVATE KEY".equals(matcher.group(1))) {
            der = wrapPkcs8(der, publicKey);
        }
        return KeyFactory.getInstance(publicKey.getAlgorithm()).generatePrivate(new PKCS8EncodedKeySpec(der));
    }

    /**
     * Wraps a PKCS#1 RSA or SEC1 EC key into the PKCS#8 structure that the JDK reads, with the
     * algorithm identifier (and so the curve) of the certificate's public key.
     */
    private static byte[] wrapPkcs8(byte[] key, PublicKey publicKey) {
        byte[] publicKeyInfo = publicKey.getEncoded();
        int start = (publicKeyInfo[1] & 0x80) == 0 ? 2 : 2 + (publicKeyInfo[1] & 0x7f);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.writeBytes(new byte[] {0x02, 0x01, 0x00});
        body.write(publicKeyInfo, start, 2 + publicKeyInfo[start + 1]);
        body.writeBytes(derHeader(0x04, key.length));
        body.writeBytes(key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(derHeader(0x30, body.size()));
        out.writeBytes(body.toByteArray());
        return out.toByteArray();
    }

    private static byte[] derHeader(int tag, int length) {
        if (length < 0x80) {
            return new byte[] {(byte) tag, (byte) length};
        }
        if (length < 0x100) {
            return new byte[] {(byte) tag, (byte) 0x81, (byte) length};
        }
        if (length < 0x10000) {
            return new byte[] {(byte) tag, (byte) 0x82, (byte) (length >> 8), (byte) length};
        }
        return new byte[] {(byte) tag, (byte) 0x83, (byte) (length >> 16), (byte) (length >> 8), (byte) length};
    }
}
