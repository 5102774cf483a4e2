/*
 * Carries the endpoint, access key pair, region and app id for object storage, checked by Bean
 * Validation and built by hand or copied from a stored model.
 */
package com.veldevel.ocp.obops.tenant.param;

import com.veldevel.ocp.obops.tenant.model.ObjectStorageSecretModel;

import jakarta.validation.constraints.NotEmpty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ObjectStorageSecretParam {

    @NotEmpty
    private String endpoint;

    /**
     * Left out of the Lombok toString, like the secret below, so logging this object does not
     * print credentials, though equals and hashCode still compare them.
     */
    @NotEmpty
    @ToString.Exclude
    private String accessKeyId;

    @NotEmpty
    @ToString.Exclude
    private String accessKeySecret;

    private String region;

    private String appId;

    public static ObjectStorageSecretParam fromModel(ObjectStorageSecretModel model) {
        // A null model yields null rather than an empty param; otherwise all five fields are
        // copied one to one.
        return model == null ? null : ObjectStorageSecretParam.builder()
                .endpoint(model.getEndpoint())
                .accessKeyId(model.getAccessKeyId())
                .accessKeySecret(model.getAccessKeySecret())
                .region(model.getRegion())
                .appId(model.getAppId())
                .build();
    }
}
